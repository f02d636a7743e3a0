#!/bin/sh
# Stand-in for the Linux sysfs GPIO folder (/sys/class/gpio; GPIO lines are a device this machine
# lacks): lays out ROOT/export and, for each number N given, ROOT/gpioN/direction and ROOT/gpioN/value.
# Usage: gpio-sysfs.sh ROOT N...
set -e
root=$1
shift
mkdir -p "$root"
: > "$root/export"
for n in "$@"; do
  mkdir -p "$root/gpio$n"
  echo in > "$root/gpio$n/direction"
  echo 0 > "$root/gpio$n/value"
done
