/*
 * Declares the native entry points for an H803X power-meter binding; the class has no Java logic
 * beyond loading its native library. The static block loads that library the first time the class
 * is initialized, so every method below depends on that load having succeeded. Integer getters
 * expose native constants, and the `new_H803X` overloads return a native object address as a
 * `long`. Every instance method takes that address back, together with an `H803X` reference, and
 * `delete_H803X` releases the object; no call with the address is valid after that.
 */
package lannevia;

public class javaupm_h803xJNI {
  static {
    try {
        // The bare name is mapped to a platform-specific file name (for example
        // `libjavaupm_h803x.so` on Linux) and searched for on `java.library.path`.
        System.loadLibrary("javaupm_h803x");
    } catch (UnsatisfiedLinkError e) {
      // A failed load ends the whole JVM with status 1 rather than rethrowing, so callers never
      // get to handle the error themselves.
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
  }




  /**
   * Register constants come from the native side on each call instead of being Java literals, so
   * they always match the loaded library.
   */
  public final static native int H803X_HOLDING_CONSUMPTION_KWH_INT_L_get();
  public final static native int H803X_HOLDING_CONSUMPTION_KWH_INT_H_get();
  public final static native int H803X_HOLDING_CONSUMPTION_KWH_get();
  public final static native int H803X_HOLDING_REAL_POWER_KW_get();
  public final static native int H803X_HOLDING_REACTIVE_POWER_KVAR_get();
  public final static native int H803X_HOLDING_APPARENT_POWER_KVA_get();
  public final static native int H803X_HOLDING_POWER_FACTOR_get();
  public final static native int H803X_HOLDING_VOLTS_LINE_TO_LINE_get();
  public final static native int H803X_HOLDING_VOLTS_LINE_TO_NEUTRAL_get();
  public final static native int H803X_HOLDING_CURRENT_get();
  public final static native int H803X_HOLDING_REAL_POWER_PHASE_A_KWH_get();
  public final static native int H803X_HOLDING_REAL_POWER_PHASE_B_KWH_get();
  public final static native int H803X_HOLDING_REAL_POWER_PHASE_C_KWH_get();
  public final static native int H803X_HOLDING_POWER_FACTOR_PHASE_A_get();
  public final static native int H803X_HOLDING_POWER_FACTOR_PHASE_B_get();
  public final static native int H803X_HOLDING_POWER_FACTOR_PHASE_C_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_AB_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_BC_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_AC_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_AN_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_BN_get();
  public final static native int H803X_HOLDING_VOLTS_PHASE_CN_get();
  public final static native int H803X_HOLDING_CURRENT_PHASE_A_get();
  public final static native int H803X_HOLDING_CURRENT_PHASE_B_get();
  public final static native int H803X_HOLDING_CURRENT_PHASE_C_get();
  public final static native int H803X_HOLDING_AVG_REAL_POWER_KW_get();
  public final static native int H803X_HOLDING_MIN_REAL_POWER_KW_get();
  public final static native int H803X_HOLDING_MAX_REAL_POWER_KW_get();
  /**
   * Multiplier constants, likewise read from native code; their values are not visible here.
   */
  public final static native int H803X_MULT_100A_get();
  public final static native int H803X_MULT_300A_400A_get();
  public final static native int H803X_MULT_800A_get();
  public final static native int H803X_MULT_1600A_get();
  public final static native int H803X_MULT_2400A_get();
  /**
   * Each shorter overload below drops the last parameter of the one above, from six arguments down
   * to two; the returned `long` is the native object's address and is what every later call takes
   * as `jarg1`.
   */
  public final static native long new_H803X__SWIG_0(String jarg1, int jarg2, int jarg3, int jarg4, char jarg5, int jarg6);
  public final static native long new_H803X__SWIG_1(String jarg1, int jarg2, int jarg3, int jarg4, char jarg5);
  public final static native long new_H803X__SWIG_2(String jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long new_H803X__SWIG_3(String jarg1, int jarg2, int jarg3);
  public final static native long new_H803X__SWIG_4(String jarg1, int jarg2);
  /**
   * Frees the native object at address `jarg1`; that address must not be passed to any other
   * method here afterwards.
   */
  public final static native void delete_H803X(long jarg1);
  /**
   * Instance-method pattern: `jarg1` selects the native object and `jarg1_` is its Java `H803X`
   * object, which stays reachable because it is a live argument for the duration of the call.
   */
  public final static native void H803X_update(long jarg1, H803X jarg1_);
  /**
   * Returns a Java `String` built on the native side.
   */
  public final static native String H803X_getSlaveID(long jarg1, H803X jarg1_);
  public final static native void H803X_setSlaveAddress(long jarg1, H803X jarg1_, int jarg2);
  /**
   * Takes a `float` value together with an `int`; both are passed unchanged to native code.
   */
  public final static native void H803X_presetConsumption(long jarg1, H803X jarg1_, float jarg2, int jarg3);
  /**
   * The float getters from here down take no arguments beyond the object address and return
   * whatever native code reports.
   */
  public final static native float H803X_getConsumption(long jarg1, H803X jarg1_);
  public final static native float H803X_getRealPower(long jarg1, H803X jarg1_);
  public final static native float H803X_getReactivePower(long jarg1, H803X jarg1_);
  public final static native float H803X_getApparentPower(long jarg1, H803X jarg1_);
  public final static native float H803X_getPowerFactor(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsLineToLine(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsLineToNeutral(long jarg1, H803X jarg1_);
  public final static native float H803X_getCurrent(long jarg1, H803X jarg1_);
  public final static native float H803X_getRealPowerPhaseA(long jarg1, H803X jarg1_);
  public final static native float H803X_getRealPowerPhaseB(long jarg1, H803X jarg1_);
  public final static native float H803X_getRealPowerPhaseC(long jarg1, H803X jarg1_);
  public final static native float H803X_getPowerFactorPhaseA(long jarg1, H803X jarg1_);
  public final static native float H803X_getPowerFactorPhaseB(long jarg1, H803X jarg1_);
  public final static native float H803X_getPowerFactorPhaseC(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseAToB(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseBToC(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseAToC(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseAToNeutral(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseBToNeutral(long jarg1, H803X jarg1_);
  public final static native float H803X_getVoltsPhaseCToNeutral(long jarg1, H803X jarg1_);
  public final static native float H803X_getCurrentPhaseA(long jarg1, H803X jarg1_);
  public final static native float H803X_getCurrentPhaseB(long jarg1, H803X jarg1_);
  public final static native float H803X_getCurrentPhaseC(long jarg1, H803X jarg1_);
  public final static native float H803X_getAvgRealPower(long jarg1, H803X jarg1_);
  public final static native float H803X_getMinRealPower(long jarg1, H803X jarg1_);
  public final static native float H803X_getMaxRealPower(long jarg1, H803X jarg1_);
  /**
   * The boolean crosses JNI as a `jboolean` and is passed straight through.
   */
  public final static native void H803X_setDebug(long jarg1, H803X jarg1_, boolean jarg2);
  /**
   * Returns a native-side flag for the object at `jarg1`.
   */
  public final static native boolean H803X_isH8036(long jarg1, H803X jarg1_);
}
