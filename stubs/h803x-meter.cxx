// Stand-in for an H8035/H8036 energy meter (a device this machine lacks): plays one on a pseudo-terminal.
// Usage: h803x-meter SLAVE_ADDRESS ID_TEXT [FLOAT...]; the floats fill the float registers in order
// from HOLDING_CONSUMPTION_KWH (8 for an H8035, 26 for an H8036). Prints the terminal's path first,
// then one line "register N = VALUE" for each register that a request writes. Runs until killed.
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>

#include "h803x.hpp"

using lannevia::H803X;

int main(int argc, char **argv)
{
  if (argc < 3)
    {
      fprintf(stderr, "usage: %s SLAVE_ADDRESS ID_TEXT [FLOAT...]\n", argv[0]);
      return 2;
    }

  int master = posix_openpt(O_RDWR | O_NOCTTY);
  if (master < 0 || grantpt(master) || unlockpt(master))
    {
      perror("posix_openpt");
      return 1;
    }
  const char *path = ptsname(master);

  // hold the slave side open, raw, so the master lives on between drivers
  int slave = open(path, O_RDWR | O_NOCTTY);
  struct termios tio;
  tcgetattr(slave, &tio);
  cfmakeraw(&tio);
  tcsetattr(slave, TCSANOW, &tio);

  int floats = argc - 3;
  modbus_mapping_t *map = modbus_mapping_new(0, 0, H803X::HOLDING_CONSUMPTION_KWH + 2 * floats, 0);
  for (int i = 0; i < floats; i++)
    modbus_set_float(strtof(argv[3 + i], NULL),
                          map->tab_registers + H803X::HOLDING_CONSUMPTION_KWH + 2 * i);

  modbus_t *ctx = modbus_new_rtu(path, 9600, 'N', 8, 1);
  int address = atoi(argv[1]);
  modbus_set_slave(ctx, address);
  modbus_set_socket(ctx, master);
  // after a request for another address libmodbus waits this long for that meter's answer,
  // which never comes here: keep it well below the driver's timeout
  modbus_set_response_timeout(ctx, 0, 100000);

  setvbuf(stdout, NULL, _IOLBF, 0);
  printf("%s\n", path);

  uint8_t req[MODBUS_RTU_MAX_ADU_LENGTH];
  for (;;)
    {
      int rc = modbus_receive(ctx, req);
      if (rc <= 0)
        continue; // not for this address, or a broken frame

      int function = req[1];
      if (function == MODBUS_FC_REPORT_SLAVE_ID)
        {
          // answered here: libmodbus's own reply would carry libmodbus's ID
          uint8_t rsp[MODBUS_MAX_PDU_LENGTH] = { (uint8_t)address, MODBUS_FC_REPORT_SLAVE_ID };
          int len = strnlen(argv[2], sizeof(rsp) - 5);
          rsp[2] = len + 2;
          rsp[3] = address;
          rsp[4] = 0xff; // running
          memcpy(rsp + 5, argv[2], len);
          modbus_send_raw_request(ctx, rsp, len + 5);
          continue;
        }

      int first = MODBUS_GET_INT16_FROM_INT8(req, 2);
      int count = function == MODBUS_FC_WRITE_MULTIPLE_REGISTERS ? MODBUS_GET_INT16_FROM_INT8(req, 4)
        : function == MODBUS_FC_WRITE_SINGLE_REGISTER;
      modbus_reply(ctx, req, rc, map);
      for (int i = first; i < first + count && i < map->nb_registers; i++)
        printf("register %d = %d\n", i, map->tab_registers[i]);
    }
}
