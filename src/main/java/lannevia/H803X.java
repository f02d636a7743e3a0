/*
 * Wraps a native object, held as a long handle, behind Java methods that each forward to
 * javaupm_h803xJNI together with that handle. The public constructors create the native object and
 * own it. delete, called directly or by finalize, frees it at most once and then zeroes the
 * handle. Two nested enum-like classes pair names with integer codes read from native calls when
 * each class loads, and presetConsumption passes a MULTIPLIERS_T as its code. The getters return
 * floats from native calls, while update and the setters pass their arguments through with no
 * checks on the Java side.
 */
package lannevia;

public 
class H803X {
  /**
   * Address of the native object that every method hands to native code. It is 0 once delete has
   * run, or when no object is wrapped.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native object. A pointer wrapped through the protected constructor
   * with false is never freed by this class.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Wraps an existing native pointer as it is. With cMemoryOwn false, delete only zeroes the
   * handle and leaves the native object alive.
   */
  protected H803X(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Turns a wrapper into its raw handle so it can be passed back to native code, and maps a null
   * wrapper to 0.
   */
  protected static long getCPtr(H803X obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Garbage collection goes through delete, so an object already deleted by hand is not freed a
   * second time.
   */
  protected void finalize() { 
    delete();
  }
  
  /**
   * Synchronized so a direct call and the finalizer cannot both free the object. Ownership is
   * cleared before the native delete and the handle is zeroed after it, so a repeat call finds a 0
   * handle and does nothing. After this runs, every later method call passes 0 as the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_h803xJNI.delete_H803X(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Enum-like class whose constants each carry a name and an integer code supplied by native code.
   * The Java side therefore holds no register numbers of its own.
   */
  public final static class HOLDING_REGS_T {
    /**
     * Each of the 28 constants fetches its code through its own native call while the class
     * initializes, in the order written here.
     */
    public final static HOLDING_REGS_T HOLDING_CONSUMPTION_KWH_INT_L = new HOLDING_REGS_T("HOLDING_CONSUMPTION_KWH_INT_L", javaupm_h803xJNI.H803X_HOLDING_CONSUMPTION_KWH_INT_L_get());
    public final static HOLDING_REGS_T HOLDING_CONSUMPTION_KWH_INT_H = new HOLDING_REGS_T("HOLDING_CONSUMPTION_KWH_INT_H", javaupm_h803xJNI.H803X_HOLDING_CONSUMPTION_KWH_INT_H_get());
    public final static HOLDING_REGS_T HOLDING_CONSUMPTION_KWH = new HOLDING_REGS_T("HOLDING_CONSUMPTION_KWH", javaupm_h803xJNI.H803X_HOLDING_CONSUMPTION_KWH_get());
    public final static HOLDING_REGS_T HOLDING_REAL_POWER_KW = new HOLDING_REGS_T("HOLDING_REAL_POWER_KW", javaupm_h803xJNI.H803X_HOLDING_REAL_POWER_KW_get());
    public final static HOLDING_REGS_T HOLDING_REACTIVE_POWER_KVAR = new HOLDING_REGS_T("HOLDING_REACTIVE_POWER_KVAR", javaupm_h803xJNI.H803X_HOLDING_REACTIVE_POWER_KVAR_get());
    public final static HOLDING_REGS_T HOLDING_APPARENT_POWER_KVA = new HOLDING_REGS_T("HOLDING_APPARENT_POWER_KVA", javaupm_h803xJNI.H803X_HOLDING_APPARENT_POWER_KVA_get());
    public final static HOLDING_REGS_T HOLDING_POWER_FACTOR = new HOLDING_REGS_T("HOLDING_POWER_FACTOR", javaupm_h803xJNI.H803X_HOLDING_POWER_FACTOR_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_LINE_TO_LINE = new HOLDING_REGS_T("HOLDING_VOLTS_LINE_TO_LINE", javaupm_h803xJNI.H803X_HOLDING_VOLTS_LINE_TO_LINE_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_LINE_TO_NEUTRAL = new HOLDING_REGS_T("HOLDING_VOLTS_LINE_TO_NEUTRAL", javaupm_h803xJNI.H803X_HOLDING_VOLTS_LINE_TO_NEUTRAL_get());
    public final static HOLDING_REGS_T HOLDING_CURRENT = new HOLDING_REGS_T("HOLDING_CURRENT", javaupm_h803xJNI.H803X_HOLDING_CURRENT_get());
    public final static HOLDING_REGS_T HOLDING_REAL_POWER_PHASE_A_KWH = new HOLDING_REGS_T("HOLDING_REAL_POWER_PHASE_A_KWH", javaupm_h803xJNI.H803X_HOLDING_REAL_POWER_PHASE_A_KWH_get());
    public final static HOLDING_REGS_T HOLDING_REAL_POWER_PHASE_B_KWH = new HOLDING_REGS_T("HOLDING_REAL_POWER_PHASE_B_KWH", javaupm_h803xJNI.H803X_HOLDING_REAL_POWER_PHASE_B_KWH_get());
    public final static HOLDING_REGS_T HOLDING_REAL_POWER_PHASE_C_KWH = new HOLDING_REGS_T("HOLDING_REAL_POWER_PHASE_C_KWH", javaupm_h803xJNI.H803X_HOLDING_REAL_POWER_PHASE_C_KWH_get());
    public final static HOLDING_REGS_T HOLDING_POWER_FACTOR_PHASE_A = new HOLDING_REGS_T("HOLDING_POWER_FACTOR_PHASE_A", javaupm_h803xJNI.H803X_HOLDING_POWER_FACTOR_PHASE_A_get());
    public final static HOLDING_REGS_T HOLDING_POWER_FACTOR_PHASE_B = new HOLDING_REGS_T("HOLDING_POWER_FACTOR_PHASE_B", javaupm_h803xJNI.H803X_HOLDING_POWER_FACTOR_PHASE_B_get());
    public final static HOLDING_REGS_T HOLDING_POWER_FACTOR_PHASE_C = new HOLDING_REGS_T("HOLDING_POWER_FACTOR_PHASE_C", javaupm_h803xJNI.H803X_HOLDING_POWER_FACTOR_PHASE_C_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_AB = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_AB", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_AB_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_BC = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_BC", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_BC_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_AC = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_AC", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_AC_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_AN = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_AN", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_AN_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_BN = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_BN", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_BN_get());
    public final static HOLDING_REGS_T HOLDING_VOLTS_PHASE_CN = new HOLDING_REGS_T("HOLDING_VOLTS_PHASE_CN", javaupm_h803xJNI.H803X_HOLDING_VOLTS_PHASE_CN_get());
    public final static HOLDING_REGS_T HOLDING_CURRENT_PHASE_A = new HOLDING_REGS_T("HOLDING_CURRENT_PHASE_A", javaupm_h803xJNI.H803X_HOLDING_CURRENT_PHASE_A_get());
    public final static HOLDING_REGS_T HOLDING_CURRENT_PHASE_B = new HOLDING_REGS_T("HOLDING_CURRENT_PHASE_B", javaupm_h803xJNI.H803X_HOLDING_CURRENT_PHASE_B_get());
    public final static HOLDING_REGS_T HOLDING_CURRENT_PHASE_C = new HOLDING_REGS_T("HOLDING_CURRENT_PHASE_C", javaupm_h803xJNI.H803X_HOLDING_CURRENT_PHASE_C_get());
    public final static HOLDING_REGS_T HOLDING_AVG_REAL_POWER_KW = new HOLDING_REGS_T("HOLDING_AVG_REAL_POWER_KW", javaupm_h803xJNI.H803X_HOLDING_AVG_REAL_POWER_KW_get());
    public final static HOLDING_REGS_T HOLDING_MIN_REAL_POWER_KW = new HOLDING_REGS_T("HOLDING_MIN_REAL_POWER_KW", javaupm_h803xJNI.H803X_HOLDING_MIN_REAL_POWER_KW_get());
    public final static HOLDING_REGS_T HOLDING_MAX_REAL_POWER_KW = new HOLDING_REGS_T("HOLDING_MAX_REAL_POWER_KW", javaupm_h803xJNI.H803X_HOLDING_MAX_REAL_POWER_KW_get());

    /**
     * Code that methods taking this type pass to native calls.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Returns the constant's name, not its code, so printing a constant shows the name.
     */
    public String toString() {
      return swigName;
    }

    /**
     * Tries the code as an array index first, then falls back to a linear scan, so codes need not
     * be contiguous or start at 0. If code 3 sits at index 3, it returns at once. If codes began
     * at 100, the index test fails and the loop finds the match. An unknown code throws
     * IllegalArgumentException.
     */
    public static HOLDING_REGS_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + HOLDING_REGS_T.class + " with value " + swigValue);
    }

    /**
     * Gives the constant a code one above the last code assigned, taken from swigNext.
     */
    private HOLDING_REGS_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Sets swigNext to one past this code, so a later name-only constant would carry on the
     * sequence.
     */
    private HOLDING_REGS_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Copies another constant's code, giving two names to one value.
     */
    private HOLDING_REGS_T(String swigName, HOLDING_REGS_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Lookup table for swigToEnum, kept in declaration order. A constant left out of this list can
     * never be found by its code.
     */
    private static HOLDING_REGS_T[] swigValues = { HOLDING_CONSUMPTION_KWH_INT_L, HOLDING_CONSUMPTION_KWH_INT_H, HOLDING_CONSUMPTION_KWH, HOLDING_REAL_POWER_KW, HOLDING_REACTIVE_POWER_KVAR, HOLDING_APPARENT_POWER_KVA, HOLDING_POWER_FACTOR, HOLDING_VOLTS_LINE_TO_LINE, HOLDING_VOLTS_LINE_TO_NEUTRAL, HOLDING_CURRENT, HOLDING_REAL_POWER_PHASE_A_KWH, HOLDING_REAL_POWER_PHASE_B_KWH, HOLDING_REAL_POWER_PHASE_C_KWH, HOLDING_POWER_FACTOR_PHASE_A, HOLDING_POWER_FACTOR_PHASE_B, HOLDING_POWER_FACTOR_PHASE_C, HOLDING_VOLTS_PHASE_AB, HOLDING_VOLTS_PHASE_BC, HOLDING_VOLTS_PHASE_AC, HOLDING_VOLTS_PHASE_AN, HOLDING_VOLTS_PHASE_BN, HOLDING_VOLTS_PHASE_CN, HOLDING_CURRENT_PHASE_A, HOLDING_CURRENT_PHASE_B, HOLDING_CURRENT_PHASE_C, HOLDING_AVG_REAL_POWER_KW, HOLDING_MIN_REAL_POWER_KW, HOLDING_MAX_REAL_POWER_KW };
    /**
     * Static fields initialize in textual order, so this initializer runs after every constant is
     * built and leaves the counter at 0, whatever the constructors stored.
     */
    private static int swigNext = 0;
    /**
     * Fixed at construction and compared by swigToEnum on every lookup.
     */
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Uses the same lookup scheme as HOLDING_REGS_T and holds the multiplier codes that
   * presetConsumption forwards.
   */
  public final static class MULTIPLIERS_T {
    /**
     * Codes come from native calls, so their numbers are known only once this class has loaded.
     */
    public final static MULTIPLIERS_T MULT_100A = new MULTIPLIERS_T("MULT_100A", javaupm_h803xJNI.H803X_MULT_100A_get());
    public final static MULTIPLIERS_T MULT_300A_400A = new MULTIPLIERS_T("MULT_300A_400A", javaupm_h803xJNI.H803X_MULT_300A_400A_get());
    public final static MULTIPLIERS_T MULT_800A = new MULTIPLIERS_T("MULT_800A", javaupm_h803xJNI.H803X_MULT_800A_get());
    public final static MULTIPLIERS_T MULT_1600A = new MULTIPLIERS_T("MULT_1600A", javaupm_h803xJNI.H803X_MULT_1600A_get());
    public final static MULTIPLIERS_T MULT_2400A = new MULTIPLIERS_T("MULT_2400A", javaupm_h803xJNI.H803X_MULT_2400A_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Uses the index fast path, then a linear scan, then throws IllegalArgumentException for a
     * code that no constant carries.
     */
    public static MULTIPLIERS_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + MULTIPLIERS_T.class + " with value " + swigValue);
    }

    private MULTIPLIERS_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private MULTIPLIERS_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private MULTIPLIERS_T(String swigName, MULTIPLIERS_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must list every multiplier, or swigToEnum cannot resolve that multiplier's code.
     */
    private static MULTIPLIERS_T[] swigValues = { MULT_100A, MULT_300A_400A, MULT_800A, MULT_1600A, MULT_2400A };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Creates a native object from all six settings and takes ownership of it, so delete or
   * finalization frees it.
   */
  public H803X(String port, int slaveAddr, int serialRE, int serialDE, char parity, int stopbit) {
    this(javaupm_h803xJNI.new_H803X__SWIG_0(port, slaveAddr, serialRE, serialDE, parity, stopbit), true);
  }
  /**
   * Each shorter overload calls its own native constructor with only the arguments it receives.
   * The Java side fills in no defaults.
   */
  public H803X(String port, int slaveAddr, int serialRE, int serialDE, char parity) {
    this(javaupm_h803xJNI.new_H803X__SWIG_1(port, slaveAddr, serialRE, serialDE, parity), true);
  }
  public H803X(String port, int slaveAddr, int serialRE, int serialDE) {
    this(javaupm_h803xJNI.new_H803X__SWIG_2(port, slaveAddr, serialRE, serialDE), true);
  }
  public H803X(String port, int slaveAddr, int serialRE) {
    this(javaupm_h803xJNI.new_H803X__SWIG_3(port, slaveAddr, serialRE), true);
  }
  public H803X(String port, int slaveAddr) {
    this(javaupm_h803xJNI.new_H803X__SWIG_4(port, slaveAddr), true);
  }
  /**
   * Forwards to native code with the handle. Nothing comes back to Java, so results can only be
   * seen through the other methods.
   */
  public void update() {
    javaupm_h803xJNI.H803X_update(swigCPtr, this);
  }
  /**
   * Returns the string produced by the native call unchanged.
   */
  public String getSlaveID() {
    return javaupm_h803xJNI.H803X_getSlaveID(swigCPtr, this);
  }
  /**
   * The new address exists only on the native side, because the wrapper keeps no copy of it.
   */
  public void setSlaveAddress(int addr) {
    javaupm_h803xJNI.H803X_setSlaveAddress(swigCPtr, this, addr);
  }
  /**
   * mult is unwrapped to its integer code before the native call, so a null mult throws
   * NullPointerException in Java and native code is never reached.
   */
  public void presetConsumption(float consumption, MULTIPLIERS_T mult) {
    javaupm_h803xJNI.H803X_presetConsumption(swigCPtr, this, consumption, mult.swigValue());
  }
  /**
   * This getter and the ones below each return the float that a single native call yields for this
   * handle, with no conversion or caching in Java.
   */
  public float getConsumption() {
    return javaupm_h803xJNI.H803X_getConsumption(swigCPtr, this);
  }
  public float getRealPower() {
    return javaupm_h803xJNI.H803X_getRealPower(swigCPtr, this);
  }
  public float getReactivePower() {
    return javaupm_h803xJNI.H803X_getReactivePower(swigCPtr, this);
  }
  public float getApparentPower() {
    return javaupm_h803xJNI.H803X_getApparentPower(swigCPtr, this);
  }
  public float getPowerFactor() {
    return javaupm_h803xJNI.H803X_getPowerFactor(swigCPtr, this);
  }
  public float getVoltsLineToLine() {
    return javaupm_h803xJNI.H803X_getVoltsLineToLine(swigCPtr, this);
  }
  public float getVoltsLineToNeutral() {
    return javaupm_h803xJNI.H803X_getVoltsLineToNeutral(swigCPtr, this);
  }
  public float getCurrent() {
    return javaupm_h803xJNI.H803X_getCurrent(swigCPtr, this);
  }
  /**
   * Per-phase readings follow the same pattern, with one native call per phase and quantity.
   */
  public float getRealPowerPhaseA() {
    return javaupm_h803xJNI.H803X_getRealPowerPhaseA(swigCPtr, this);
  }
  public float getRealPowerPhaseB() {
    return javaupm_h803xJNI.H803X_getRealPowerPhaseB(swigCPtr, this);
  }
  public float getRealPowerPhaseC() {
    return javaupm_h803xJNI.H803X_getRealPowerPhaseC(swigCPtr, this);
  }
  public float getPowerFactorPhaseA() {
    return javaupm_h803xJNI.H803X_getPowerFactorPhaseA(swigCPtr, this);
  }
  public float getPowerFactorPhaseB() {
    return javaupm_h803xJNI.H803X_getPowerFactorPhaseB(swigCPtr, this);
  }
  public float getPowerFactorPhaseC() {
    return javaupm_h803xJNI.H803X_getPowerFactorPhaseC(swigCPtr, this);
  }
  public float getVoltsPhaseAToB() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseAToB(swigCPtr, this);
  }
  public float getVoltsPhaseBToC() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseBToC(swigCPtr, this);
  }
  public float getVoltsPhaseAToC() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseAToC(swigCPtr, this);
  }
  public float getVoltsPhaseAToNeutral() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseAToNeutral(swigCPtr, this);
  }
  public float getVoltsPhaseBToNeutral() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseBToNeutral(swigCPtr, this);
  }
  public float getVoltsPhaseCToNeutral() {
    return javaupm_h803xJNI.H803X_getVoltsPhaseCToNeutral(swigCPtr, this);
  }
  public float getCurrentPhaseA() {
    return javaupm_h803xJNI.H803X_getCurrentPhaseA(swigCPtr, this);
  }
  public float getCurrentPhaseB() {
    return javaupm_h803xJNI.H803X_getCurrentPhaseB(swigCPtr, this);
  }
  public float getCurrentPhaseC() {
    return javaupm_h803xJNI.H803X_getCurrentPhaseC(swigCPtr, this);
  }
  /**
   * The average, minimum and maximum readings are each a separate native call.
   */
  public float getAvgRealPower() {
    return javaupm_h803xJNI.H803X_getAvgRealPower(swigCPtr, this);
  }
  public float getMinRealPower() {
    return javaupm_h803xJNI.H803X_getMinRealPower(swigCPtr, this);
  }
  public float getMaxRealPower() {
    return javaupm_h803xJNI.H803X_getMaxRealPower(swigCPtr, this);
  }
  /**
   * Passes the flag straight to the native object.
   */
  public void setDebug(boolean debug) {
    javaupm_h803xJNI.H803X_setDebug(swigCPtr, this, debug);
  }
  /**
   * Returns the boolean reported by the native object.
   */
  public boolean isH8036() {
    return javaupm_h803xJNI.H803X_isH8036(swigCPtr, this);
  }
}
