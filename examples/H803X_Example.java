/*
 * Runs in a fixed order: the constructor opens the port, update reads the meter once, the getters
 * print what that read stored, and delete releases the port; until update runs the getters return
 * 0.
 */
import lannevia.H803X;

/** Opens an H8035 or H8036 meter on the port and address given, and prints its ID and readings. */
public class H803X_Example {
  public static void main(String[] args) {
    // Exactly two arguments are needed, and exit status 2 marks a usage error.
    if (args.length != 2) {
      System.err.println("usage: H803X_Example PORT SLAVE_ADDRESS");
      System.exit(2);
    }
    // A non-numeric address makes Integer.parseInt throw before any port is opened, and the
    // constructor throws a RuntimeException when the port cannot be opened or no meter answers at
    // that address.
    H803X meter = new H803X(args[0], Integer.parseInt(args[1]));
    System.out.println("Slave ID: " + meter.getSlaveID());
    System.out.println("Model: " + (meter.isH8036() ? "H8036" : "H8035"));

    meter.update();
    System.out.println("Consumption (kWh): " + meter.getConsumption());
    System.out.println("Real power (kW): " + meter.getRealPower());
    System.out.println("Reactive power (kVAR): " + meter.getReactivePower());
    System.out.println("Apparent power (kVA): " + meter.getApparentPower());
    System.out.println("Power factor: " + meter.getPowerFactor());
    System.out.println("Volts line to line: " + meter.getVoltsLineToLine());
    System.out.println("Volts line to neutral: " + meter.getVoltsLineToNeutral());
    System.out.println("Current (A): " + meter.getCurrent());
    // On an H8035 these getters stay 0 after update, so they are printed only for an H8036.
    if (meter.isH8036()) {
      System.out.println("Real power phase A, B, C (kW): " + meter.getRealPowerPhaseA() + " "
          + meter.getRealPowerPhaseB() + " " + meter.getRealPowerPhaseC());
      System.out.println("Power factor phase A, B, C: " + meter.getPowerFactorPhaseA() + " "
          + meter.getPowerFactorPhaseB() + " " + meter.getPowerFactorPhaseC());
      System.out.println("Volts phase A-B, B-C, A-C: " + meter.getVoltsPhaseAToB() + " "
          + meter.getVoltsPhaseBToC() + " " + meter.getVoltsPhaseAToC());
      System.out.println("Volts phase A, B, C to neutral: " + meter.getVoltsPhaseAToNeutral() + " "
          + meter.getVoltsPhaseBToNeutral() + " " + meter.getVoltsPhaseCToNeutral());
      System.out.println("Current phase A, B, C (A): " + meter.getCurrentPhaseA() + " "
          + meter.getCurrentPhaseB() + " " + meter.getCurrentPhaseC());
      System.out.println("Real power avg, min, max (kW): " + meter.getAvgRealPower() + " "
          + meter.getMinRealPower() + " " + meter.getMaxRealPower());
    }
    // A second delete does nothing harmful, and the port can be opened again afterwards.
    meter.delete();
  }
}
