#include <cerrno>
#include <cmath>
#include <cstdlib>
#include <cstring>
#include <fcntl.h>
#include <map>
#include <stdexcept>
#include <unistd.h>
#include <vector>

#include "h803x.hpp"

using namespace lannevia;

static void throwError(const std::string &step)
{
  throw std::runtime_error(step + ": " + modbus_strerror(errno));
}

// The value files of each context's wired RE/DE lines: libmodbus's RTS
// callback has no user pointer, so it finds them from the context.
static std::map<modbus_t *, std::vector<std::string> > s_rtsLines;

static bool writeFile(const std::string &path, const std::string &text)
{
  int fd = open(path.c_str(), O_WRONLY | O_TRUNC);
  if (fd < 0)
    return false;
  bool written = write(fd, text.c_str(), text.size()) == (ssize_t)text.size();
  close(fd);
  return written;
}

// Exports a GPIO line if needed, makes it an output and holds it at 0.
static std::string setupGpio(int pin)
{
  const char *root = getenv("H803X_GPIO_ROOT");
  std::string gpio = root ? root : "/sys/class/gpio";
  std::string dir = gpio + "/gpio" + std::to_string(pin);
  std::string steps[3][2] = { { gpio + "/export", std::to_string(pin) },
                              { dir + "/direction", "out" },
                              { dir + "/value", "0" } };

  for (int i = access(dir.c_str(), F_OK) ? 0 : 1; i < 3; i++)
    if (!writeFile(steps[i][0], steps[i][1]))
      throw std::runtime_error("gpio " + std::to_string(pin) + ": "
                               + steps[i][0] + ": " + strerror(errno));
  return steps[2][0];
}

// libmodbus calls this around every request: the wired lines go to 1 while
// the request is on the wire (driver on, receiver off), then back to 0.
static void setRTS(modbus_t *ctx, int on)
{
  for (const std::string &value : s_rtsLines[ctx])
    writeFile(value, on ? "1" : "0");
}

// Closes the port and frees the context and its pins.
static void release(modbus_t *ctx)
{
  s_rtsLines.erase(ctx);
  modbus_close(ctx);
  modbus_free(ctx);
}

H803X::H803X(std::string port, int slaveAddr, int serialRE, int serialDE,
             char parity, int stopbit) : m_isH8036(false)
{
  if (!(m_mbContext = modbus_new_rtu(port.c_str(), 9600, parity, 8,
                                     stopbit)))
    throwError("modbus_new_rtu");

  try
    {
      std::vector<std::string> lines;
      for (int pin : { serialRE, serialDE })
        if (pin >= 0)
          lines.push_back(setupGpio(pin));
      if (!lines.empty())
        {
          s_rtsLines[m_mbContext] = lines;
          modbus_rtu_set_custom_rts(m_mbContext, setRTS);
          if (modbus_rtu_set_rts(m_mbContext, MODBUS_RTU_RTS_UP))
            throwError("modbus_rtu_set_rts");
        }

      if (modbus_connect(m_mbContext))
        throwError("modbus_connect");
      setSlaveAddress(slaveAddr);

      // Report Slave ID: the ID byte, the run indicator, then the ID text
      uint8_t id[MODBUS_MAX_PDU_LENGTH];
      int rc = modbus_report_slave_id(m_mbContext, sizeof(id), id);
      if (rc < 0)
        throwError("modbus_report_slave_id");
      if (rc > 2)
        m_slaveID = std::string((char *)id + 2, rc - 2);
      m_isH8036 = m_slaveID.find("8036") != std::string::npos;
    }
  catch (...)
    {
      release(m_mbContext);
      throw;
    }
}

H803X::~H803X()
{
  release(m_mbContext);
}

void H803X::update()
{
  // an H8035 has the first 8 values, an H8036 all 26
  int count = m_isH8036 ? 26 : 8;
  uint16_t regs[2 * 26];

  if (modbus_read_registers(m_mbContext, HOLDING_CONSUMPTION_KWH, 2 * count,
                            regs) != 2 * count)
    throwError("modbus_read_registers");

  for (int i = 0; i < count; i++)
    m_values[i] = modbus_get_float(regs + 2 * i);
}

void H803X::setSlaveAddress(int addr)
{
  if (modbus_set_slave(m_mbContext, addr))
    throwError("modbus_set_slave");
}

void H803X::presetConsumption(float consumption, MULTIPLIERS_T mult)
{
  uint32_t count = (uint32_t)lround(consumption * mult);
  uint16_t regs[2] = { (uint16_t)(count & 0xffff), (uint16_t)(count >> 16) };

  if (modbus_write_registers(m_mbContext, HOLDING_CONSUMPTION_KWH_INT_L, 2,
                             regs) != 2)
    throwError("modbus_write_registers");
}

void H803X::setDebug(bool debug)
{
  modbus_set_debug(m_mbContext, debug);
}
