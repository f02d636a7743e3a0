%module javaupm_h803x
%include "std_string.i"

%exception {
  try {
    $action
  } catch (std::exception &e) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what());
    return $null;
  }
}

%{
#include "h803x.hpp"
%}
%include "h803x.hpp"
