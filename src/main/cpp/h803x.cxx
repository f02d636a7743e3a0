#include <cerrno>
#include <cmath>
#include <stdexcept>

#include "h803x.hpp"

using namespace lannevia;

static void throwError(const std::string &step)
{
  throw std::runtime_error(step + ": " + modbus_strerror(errno));
}

H803X::H803X(std::string port, int slaveAddr, int serialRE, int serialDE,
             char parity, int stopbit) : m_isH8036(false)
{
  if (!(m_mbContext = modbus_new_rtu(port.c_str(), 9600, parity, 8,
                                     stopbit)))
    throwError("modbus_new_rtu");

  try
    {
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
      modbus_close(m_mbContext);
      modbus_free(m_mbContext);
      throw;
    }
}

H803X::~H803X()
{
  modbus_close(m_mbContext);
  modbus_free(m_mbContext);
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
