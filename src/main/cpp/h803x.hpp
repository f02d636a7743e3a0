#pragma once

#include <string>
#include <modbus/modbus.h>

namespace lannevia {

  /**
   * Driver for the H8035 and H8036 energy meters, which answer Modbus RTU
   * on an RS-485 serial line.  Every libmodbus failure throws
   * std::runtime_error naming the step and the reason.
   */
  class H803X {
  public:
    /**
     * The meter's registers: the kWh count as two integer registers (low
     * word first), then one IEEE float (two registers) per value.  An
     * H8035 has the values from HOLDING_CONSUMPTION_KWH to
     * HOLDING_CURRENT, an H8036 all of them.
     */
    typedef enum {
      HOLDING_CONSUMPTION_KWH_INT_L = 0,
      HOLDING_CONSUMPTION_KWH_INT_H = 1,
      HOLDING_CONSUMPTION_KWH = 2,
      HOLDING_REAL_POWER_KW = 4,
      HOLDING_REACTIVE_POWER_KVAR = 6,
      HOLDING_APPARENT_POWER_KVA = 8,
      HOLDING_POWER_FACTOR = 10,
      HOLDING_VOLTS_LINE_TO_LINE = 12,
      HOLDING_VOLTS_LINE_TO_NEUTRAL = 14,
      HOLDING_CURRENT = 16,
      // H8036 only from here on
      HOLDING_REAL_POWER_PHASE_A_KWH = 18,
      HOLDING_REAL_POWER_PHASE_B_KWH = 20,
      HOLDING_REAL_POWER_PHASE_C_KWH = 22,
      HOLDING_POWER_FACTOR_PHASE_A = 24,
      HOLDING_POWER_FACTOR_PHASE_B = 26,
      HOLDING_POWER_FACTOR_PHASE_C = 28,
      HOLDING_VOLTS_PHASE_AB = 30,
      HOLDING_VOLTS_PHASE_BC = 32,
      HOLDING_VOLTS_PHASE_AC = 34,
      HOLDING_VOLTS_PHASE_AN = 36,
      HOLDING_VOLTS_PHASE_BN = 38,
      HOLDING_VOLTS_PHASE_CN = 40,
      HOLDING_CURRENT_PHASE_A = 42,
      HOLDING_CURRENT_PHASE_B = 44,
      HOLDING_CURRENT_PHASE_C = 46,
      HOLDING_AVG_REAL_POWER_KW = 48,
      HOLDING_MIN_REAL_POWER_KW = 50,
      HOLDING_MAX_REAL_POWER_KW = 52
    } HOLDING_REGS_T;

    /**
     * The factor by which the meter counts kWh in its integer registers,
     * for each current-transformer size.
     */
    typedef enum {
      MULT_100A = 128,
      MULT_300A_400A = 32,
      MULT_800A = 16,
      MULT_1600A = 8,
      MULT_2400A = 4
    } MULTIPLIERS_T;

    /**
     * Opens the meter on a serial port at 9600 baud, 8 data bits, and reads
     * its ID.  serialRE and serialDE are the sysfs GPIO numbers of the RS-485
     * transceiver's RE and DE pins, negative meaning not wired: wired lines
     * are held at 0, and go to 1 while a request is sent.  The environment
     * variable H803X_GPIO_ROOT replaces /sys/class/gpio.
     */
    H803X(std::string port, int slaveAddr, int serialRE=-1, int serialDE=-1,
          char parity='N', int stopbit=1);
    ~H803X();

    /** Reads the meter's values into this object. */
    void update();
    std::string getSlaveID() { return m_slaveID; }
    void setSlaveAddress(int addr);
    /** Writes consumption * mult, rounded, into the kWh count. */
    void presetConsumption(float consumption, MULTIPLIERS_T mult);

    // The values that the last update() read: 0 before it, and 0 on an
    // H8035 for the H8036-only ones.
    float getConsumption() { return value(HOLDING_CONSUMPTION_KWH); }
    float getRealPower() { return value(HOLDING_REAL_POWER_KW); }
    float getReactivePower() { return value(HOLDING_REACTIVE_POWER_KVAR); }
    float getApparentPower() { return value(HOLDING_APPARENT_POWER_KVA); }
    float getPowerFactor() { return value(HOLDING_POWER_FACTOR); }
    float getVoltsLineToLine() { return value(HOLDING_VOLTS_LINE_TO_LINE); }
    float getVoltsLineToNeutral() { return value(HOLDING_VOLTS_LINE_TO_NEUTRAL); }
    float getCurrent() { return value(HOLDING_CURRENT); }
    float getRealPowerPhaseA() { return value(HOLDING_REAL_POWER_PHASE_A_KWH); }
    float getRealPowerPhaseB() { return value(HOLDING_REAL_POWER_PHASE_B_KWH); }
    float getRealPowerPhaseC() { return value(HOLDING_REAL_POWER_PHASE_C_KWH); }
    float getPowerFactorPhaseA() { return value(HOLDING_POWER_FACTOR_PHASE_A); }
    float getPowerFactorPhaseB() { return value(HOLDING_POWER_FACTOR_PHASE_B); }
    float getPowerFactorPhaseC() { return value(HOLDING_POWER_FACTOR_PHASE_C); }
    float getVoltsPhaseAToB() { return value(HOLDING_VOLTS_PHASE_AB); }
    float getVoltsPhaseBToC() { return value(HOLDING_VOLTS_PHASE_BC); }
    float getVoltsPhaseAToC() { return value(HOLDING_VOLTS_PHASE_AC); }
    float getVoltsPhaseAToNeutral() { return value(HOLDING_VOLTS_PHASE_AN); }
    float getVoltsPhaseBToNeutral() { return value(HOLDING_VOLTS_PHASE_BN); }
    float getVoltsPhaseCToNeutral() { return value(HOLDING_VOLTS_PHASE_CN); }
    float getCurrentPhaseA() { return value(HOLDING_CURRENT_PHASE_A); }
    float getCurrentPhaseB() { return value(HOLDING_CURRENT_PHASE_B); }
    float getCurrentPhaseC() { return value(HOLDING_CURRENT_PHASE_C); }
    float getAvgRealPower() { return value(HOLDING_AVG_REAL_POWER_KW); }
    float getMinRealPower() { return value(HOLDING_MIN_REAL_POWER_KW); }
    float getMaxRealPower() { return value(HOLDING_MAX_REAL_POWER_KW); }

    /** Turns libmodbus's frame trace on or off. */
    void setDebug(bool debug);
    bool isH8036() { return m_isH8036; }

  private:
    float value(HOLDING_REGS_T reg) {
      return m_values[(reg - HOLDING_CONSUMPTION_KWH) / 2];
    }

    modbus_t *m_mbContext;
    std::string m_slaveID;
    bool m_isH8036;
    float m_values[26] = {};
  };
}
