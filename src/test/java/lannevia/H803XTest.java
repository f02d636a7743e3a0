/*
 * Tests the H803X binding against a separate process, target/h803x-meter, which serves one slave
 * address, an ID string and a list of float values. It prints the path of its port as its first
 * line of output, then one line for each register written to it. startMeter launches it and
 * records it so that stopMeters kills it after each test, and keeps meterOut so a test can read
 * those write reports. Register i holds value(i), so each getter's result shows which register it
 * read, and GETTERS follows that order. openCount uses /proc/self/fd to check whether the library
 * left the port open.
 */
package lannevia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;
import lannevia.H803X.HOLDING_REGS_T;
import lannevia.H803X.MULTIPLIERS_T;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs the library against the meter stand-in, target/h803x-meter, on a pseudo-terminal. */
class H803XTest {
  /** The getters in the order of the float registers. */
  private static final List<Function<H803X, Float>> GETTERS = List.of(H803X::getConsumption,
      H803X::getRealPower, H803X::getReactivePower, H803X::getApparentPower, H803X::getPowerFactor,
      H803X::getVoltsLineToLine, H803X::getVoltsLineToNeutral, H803X::getCurrent,
      H803X::getRealPowerPhaseA, H803X::getRealPowerPhaseB, H803X::getRealPowerPhaseC,
      H803X::getPowerFactorPhaseA, H803X::getPowerFactorPhaseB, H803X::getPowerFactorPhaseC,
      H803X::getVoltsPhaseAToB, H803X::getVoltsPhaseBToC, H803X::getVoltsPhaseAToC,
      H803X::getVoltsPhaseAToNeutral, H803X::getVoltsPhaseBToNeutral,
      H803X::getVoltsPhaseCToNeutral, H803X::getCurrentPhaseA, H803X::getCurrentPhaseB,
      H803X::getCurrentPhaseC, H803X::getAvgRealPower, H803X::getMinRealPower,
      H803X::getMaxRealPower);

  /**
   * Collects every meter started during one test, not just the latest, so all of them get
   * destroyed.
   */
  private final List<Process> meters = new ArrayList<>();
  /**
   * Reads only the most recently started meter; after the port line it carries that meter's
   * register-write reports.
   */
  private BufferedReader meterOut;

  /** Starts a stand-in meter holding value(i) in its i-th float register; returns its port. */
  private String startMeter(int address, String id, int values) throws IOException {
    // The address and ID become the meter's first two arguments, followed by one argument for each
    // float value.
    List<String> command = new ArrayList<>(List.of("target/h803x-meter", "" + address, id));
    for (int i = 0; i < values; i++)
      command.add("" + value(i));
    Process meter = new ProcessBuilder(command).redirectError(Redirect.INHERIT).start();
    meters.add(meter);
    meterOut = new BufferedReader(new InputStreamReader(meter.getInputStream()));
    // Blocks until the meter prints its port path; this returns null if the process exits first.
    return meterOut.readLine();
  }

  private static float value(int i) {
    // For example, value(3) is 30.25. Quarters are exact in float, so the tests can compare values
    // exactly.
    return 10 * i + 0.25f;
  }

  /** How many of this process's file descriptors are open on the port. */
  private static long openCount(String port) throws IOException {
    // Each entry is a symbolic link to whatever that descriptor has open, so matching the link
    // target against the port counts this JVM's own handles on it (Linux only).
    try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
      return fds.filter(fd -> {
        try {
          return Files.readSymbolicLink(fd).toString().equals(port);
        } catch (IOException gone) {
          return false;
        }
      }).count();
    }
  }

  @AfterEach
  void stopMeters() {
    meters.forEach(Process::destroy);
  }

  @Test
  void constantsAndSwigToEnum() {
    assertEquals(0, HOLDING_REGS_T.HOLDING_CONSUMPTION_KWH_INT_L.swigValue());
    assertEquals(1, HOLDING_REGS_T.HOLDING_CONSUMPTION_KWH_INT_H.swigValue());
    // There are 26 float values, each two registers wide, so the last one starts 50 registers
    // after consumption; this matches the 26 entries of GETTERS.
    assertEquals(HOLDING_REGS_T.HOLDING_CONSUMPTION_KWH.swigValue() + 2 * 25,
        HOLDING_REGS_T.HOLDING_MAX_REAL_POWER_KW.swigValue());
    assertSame(HOLDING_REGS_T.HOLDING_CURRENT,
        HOLDING_REGS_T.swigToEnum(HOLDING_REGS_T.HOLDING_CURRENT.swigValue()));
    assertEquals("MULT_800A", MULTIPLIERS_T.swigToEnum(MULTIPLIERS_T.MULT_800A.swigValue()).toString());
    // swigToEnum throws for any value that matches no constant, and MULTIPLIERS_T has no constant
    // with value 0.
    assertThrows(IllegalArgumentException.class, () -> HOLDING_REGS_T.swigToEnum(-1));
    assertThrows(IllegalArgumentException.class, () -> MULTIPLIERS_T.swigToEnum(0));
  }

  @Test
  void opensInEveryConstructorForm() throws IOException {
    String port = startMeter(1, "H8035", 8);
    // Every overload opens the same meter in turn, and each meter is deleted before the next one
    // is built.
    List<Supplier<H803X>> forms = List.of(() -> new H803X(port, 1), () -> new H803X(port, 1, -1),
        () -> new H803X(port, 1, -1, -1), () -> new H803X(port, 1, -1, -1, 'N'),
        () -> new H803X(port, 1, -1, -1, 'E', 2));
    for (Supplier<H803X> form : forms) {
      H803X meter = form.get();
      assertEquals("H8035", meter.getSlaveID());
      meter.delete();
    }
  }

  @Test
  void aBadPortOrASilentMeterThrows() throws IOException {
    RuntimeException e = assertThrows(RuntimeException.class, () -> new H803X("/dev/no-such-port", 1));
    assertTrue(e.getMessage().contains("modbus_connect"), e.getMessage());
    String port = startMeter(1, "H8035", 8);
    // The meter serves only address 1, so a request to address 2 gets no reply and the constructor
    // throws; openCount then shows the failed constructor did not leave the port open.
    assertThrows(RuntimeException.class, () -> new H803X(port, 2));
    assertEquals(0, openCount(port));
  }

  @Test
  void identifiesTheModel() throws IOException {
    H803X h8035 = new H803X(startMeter(1, "H8035 energy meter", 8), 1);
    // The ID is returned whole, including any text after the model name.
    assertEquals("H8035 energy meter", h8035.getSlaveID());
    assertFalse(h8035.isH8036());
    H803X h8036 = new H803X(startMeter(1, "H8036-0100-2", 26), 1);
    assertEquals("H8036-0100-2", h8036.getSlaveID());
    assertTrue(h8036.isH8036());
    h8035.delete();
    h8036.delete();
  }

  @Test
  void updateReadsEveryValueOfTheModel() throws IOException {
    for (int values : new int[] {8, 26}) {
      // Builds "H8035" when there are 8 values and "H8036" when there are 26.
      H803X meter = new H803X(startMeter(1, "H803" + (values == 8 ? 5 : 6), values), 1);
      assertEquals(0, meter.getConsumption());
      meter.update();
      for (int i = 0; i < GETTERS.size(); i++)
        assertEquals(i < values ? value(i) : 0, (float) GETTERS.get(i).apply(meter), "value " + i);
      meter.delete();
    }
  }

  @Test
  void presetConsumptionWritesTheCount() throws IOException {
    H803X meter = new H803X(startMeter(1, "H8035", 8), 1);
    meter.presetConsumption(98765.5f, MULTIPLIERS_T.MULT_300A_400A);
    // The low 16 bits go to register INT_L first, then the high bits to INT_H. A count of 70000,
    // for example, would be reported as 4464 and then 1.
    long count = Math.round(98765.5 * MULTIPLIERS_T.MULT_300A_400A.swigValue());
    assertEquals("register " + HOLDING_REGS_T.HOLDING_CONSUMPTION_KWH_INT_L.swigValue() + " = "
        + (count & 0xffff), meterOut.readLine());
    assertEquals("register " + HOLDING_REGS_T.HOLDING_CONSUMPTION_KWH_INT_H.swigValue() + " = "
        + (count >> 16), meterOut.readLine());
    meter.delete();
  }

  @Test
  void setSlaveAddressRedirectsRequests() throws IOException {
    H803X meter = new H803X(startMeter(1, "H8035", 8), 1);
    meter.setSlaveAddress(2);
    // No meter answers at address 2, so update throws; setting the address back to 1 restores
    // reads on the same open port.
    assertThrows(RuntimeException.class, meter::update);
    meter.setSlaveAddress(1);
    meter.update();
    assertEquals(value(0), meter.getConsumption());
    // An address of 300 is rejected with a RuntimeException.
    assertThrows(RuntimeException.class, () -> meter.setSlaveAddress(300));
    meter.delete();
  }

  @Test
  void deleteFreesThePort() throws IOException {
    String port = startMeter(1, "H8035", 8);
    H803X meter = new H803X(port, 1);
    assertEquals(1, openCount(port));
    meter.delete();
    // A second delete must not throw, and both calls together must leave no descriptor open on the
    // port.
    meter.delete();
    assertEquals(0, openCount(port));
    // Proves the port can be opened again and used after it has been freed.
    H803X again = new H803X(port, 1);
    again.update();
    again.delete();
  }

  @Test
  void drivesTheTransceiverPins() throws IOException, InterruptedException {
    Path gpio = Path.of(System.getenv("H803X_GPIO_ROOT"));
    // The script sets up pins 20 and 21 under the directory named by H803X_GPIO_ROOT and must exit
    // with status 0.
    assertEquals(0, new ProcessBuilder("stubs/gpio-sysfs.sh", "" + gpio, "20", "21").start().waitFor());
    String port = startMeter(1, "H8035", 8);
    H803X meter = new H803X(port, 1, 20, 21);
    for (String pin : new String[] {"gpio20", "gpio21"})
      Files.writeString(gpio.resolve(pin + "/value"), "x"); // update() must drive them again
    meter.update();
    assertEquals(value(0), meter.getConsumption());
    for (String pin : new String[] {"gpio20", "gpio21"}) {
      // After update, each pin must be set as an output holding 0.
      assertEquals("out", Files.readString(gpio.resolve(pin + "/direction")).trim());
      assertEquals("0", Files.readString(gpio.resolve(pin + "/value")).trim());
    }
    meter.delete();
    // Pin 22 was never set up, so the constructor fails, and its message names that pin.
    RuntimeException e = assertThrows(RuntimeException.class, () -> new H803X(port, 1, 20, 22));
    assertTrue(e.getMessage().startsWith("gpio 22: "), e.getMessage());
  }
}
