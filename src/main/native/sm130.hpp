#pragma once

#include <stdint.h>
#include <string>

namespace normenix {

/**
 * Driver of the SM130 13.56 MHz Mifare RFID read/write module on a UART. UART n is the device
 * ${SM130_TTY_PREFIX}n (default /dev/ttyS); the module's RESET line is wired to the port's DTR.
 */
class SM130 {
public:
  /** Command bytes of the module. */
  typedef enum {
    CMD_RESET = 0x80, CMD_VERSION = 0x81, CMD_SEEK_TAG = 0x82, CMD_SELECT_TAG = 0x83,
    CMD_AUTHENTICATE = 0x85, CMD_READ16 = 0x86, CMD_READ_VALUE = 0x87, CMD_WRITE16 = 0x89,
    CMD_WRITE_VALUE = 0x8a, CMD_WRITE4 = 0x8b, CMD_WRITE_KEY = 0x8c, CMD_INC_VALUE = 0x8d,
    CMD_DEC_VALUE = 0x8e, CMD_ANTENNA_POWER = 0x90, CMD_READ_PORT = 0x91, CMD_WRITE_PORT = 0x92,
    CMD_HALT_TAG = 0x93, CMD_SET_BAUD = 0x94, CMD_SLEEP = 0x96
  } CMD_T;

  /** Tag types as the module reports them. */
  typedef enum {
    TAG_NONE = 0x00, TAG_MIFARE_ULTRALIGHT = 0x01, TAG_MIFARE_1K = 0x02, TAG_MIFARE_4K = 0x03,
    TAG_UNKNOWN = 0xff
  } TAG_TYPE_T;

  /** Key selectors: EEPROM slots 0-15 of key A or B, a key sent along, or the transport key. */
  typedef enum {
    KEY_TYPE_EEPROM_A0 = 0x10, KEY_TYPE_EEPROM_A1 = 0x11, KEY_TYPE_EEPROM_A2 = 0x12,
    KEY_TYPE_EEPROM_A3 = 0x13, KEY_TYPE_EEPROM_A4 = 0x14, KEY_TYPE_EEPROM_A5 = 0x15,
    KEY_TYPE_EEPROM_A6 = 0x16, KEY_TYPE_EEPROM_A7 = 0x17, KEY_TYPE_EEPROM_A8 = 0x18,
    KEY_TYPE_EEPROM_A9 = 0x19, KEY_TYPE_EEPROM_A10 = 0x1a, KEY_TYPE_EEPROM_A11 = 0x1b,
    KEY_TYPE_EEPROM_A12 = 0x1c, KEY_TYPE_EEPROM_A13 = 0x1d, KEY_TYPE_EEPROM_A14 = 0x1e,
    KEY_TYPE_EEPROM_A15 = 0x1f,
    KEY_TYPE_EEPROM_B0 = 0x20, KEY_TYPE_EEPROM_B1 = 0x21, KEY_TYPE_EEPROM_B2 = 0x22,
    KEY_TYPE_EEPROM_B3 = 0x23, KEY_TYPE_EEPROM_B4 = 0x24, KEY_TYPE_EEPROM_B5 = 0x25,
    KEY_TYPE_EEPROM_B6 = 0x26, KEY_TYPE_EEPROM_B7 = 0x27, KEY_TYPE_EEPROM_B8 = 0x28,
    KEY_TYPE_EEPROM_B9 = 0x29, KEY_TYPE_EEPROM_B10 = 0x2a, KEY_TYPE_EEPROM_B11 = 0x2b,
    KEY_TYPE_EEPROM_B12 = 0x2c, KEY_TYPE_EEPROM_B13 = 0x2d, KEY_TYPE_EEPROM_B14 = 0x2e,
    KEY_TYPE_EEPROM_B15 = 0x2f,
    KEY_TYPE_A = 0xaa, KEY_TYPE_B = 0xbb, KEY_TYPE_A_AND_TRANSPORT_F = 0xff
  } KEY_TYPES_T;

  /** Opens the UART on these header pins: 0 (RX) and 1 (TX) are UART 0; other pins throw. */
  SM130(int RXPin, int TXPin);
  /** Opens UART uartDevice at 19200 baud, 8N1; throws std::runtime_error when it can't. */
  SM130(int uartDevice = 0);
  /** Closes the UART. */
  ~SM130();

  /** Sets the host's line speed to one of the module's rates; 0 on success. */
  int setBaudRate(int baudRate = 19200);
  /** The module's firmware version, or "" on failure. */
  std::string getFirmwareVersion();
  /** Soft reset; true when the module answers with its version. */
  bool reset();
  /** Pulses RESET (DTR) and forgets the tag; the only way out of sleep. */
  void hardwareReset();
  /** Selects the tag in the field and keeps its type and UID. */
  bool select();
  /** Seeks a tag; true when one came within timeout ms, keeping its type and UID. */
  bool waitForTag(uint32_t timeout);
  /** Logs in to the block's sector; key holds 6 bytes for KEY_TYPE_A and KEY_TYPE_B only. */
  bool authenticate(uint8_t block, KEY_TYPES_T keyType, std::string key = "");
  /** The 16 bytes from startBlock, or "" on failure. */
  std::string readBlock16(uint8_t startBlock);
  /** The value of a value block, or 0 on failure. */
  int32_t readValueBlock(uint8_t block);
  /** Writes 16 bytes; true when they read back the same. */
  bool writeBlock16(uint8_t startBlock, std::string contents);
  /** Formats block as a value block holding value. */
  bool writeValueBlock(uint8_t block, int32_t value);
  /** Writes a 4-byte page; true when it reads back the same. */
  bool writeBlock4(uint8_t block, std::string contents);
  /** Stores a 6-byte key A or B (keyType KEY_TYPE_A or KEY_TYPE_B) in EEPROM slot eepromSector. */
  bool writeKey(uint8_t eepromSector, KEY_TYPES_T keyType, std::string key);
  /** Adds value to a value block, or subtracts it; the new value, or 0 on failure. */
  int32_t adjustValueBlock(uint8_t block, int32_t value, bool incr);
  /** Switches the RF field; true when it is in the state asked for. */
  bool setAntennaPower(bool on);
  /** The input bits: bit 0 INPUT1, bit 1 INPUT2. */
  uint8_t readPorts();
  /** Sets OUTPUT1 (bit 0) and OUTPUT2 (bit 1). */
  bool writePorts(uint8_t val);
  /** Halts the tag. */
  bool haltTag();
  /** Changes the module's line speed, and the host's with it. */
  bool setSM130BaudRate(int baud);
  /** Puts the module to sleep. */
  bool sleep();
  /** The last error: a status letter of the module or T, B, D, R of the driver; 0 for none. */
  char getLastErrorCode();
  /** Text for the last error. */
  std::string getLastErrorString();
  /** UID length of the last tag found, 0 for none. */
  int getUIDLen();
  /** UID bytes of the last tag found, in the order received. */
  std::string getUID();
  /** Type of the last tag found. */
  TAG_TYPE_T getTagType();
  /** Name of a tag type. */
  std::string tag2String(TAG_TYPE_T tag);
  /** Two hex digits a byte, separated by spaces. */
  std::string string2HexString(std::string input);

private:
  std::string m_path, m_uid, m_reply;
  int m_fd, m_baud = 19200;
  char m_lastErrorCode = 0;
  TAG_TYPE_T m_tagType = TAG_NONE;

  void openPort();
  bool fail(char code);
  bool send(CMD_T cmd, const std::string &data);
  bool readFrame(int cmd, int64_t deadline);
  bool command(CMD_T cmd, const std::string &data = "");
  bool storeTag();
  bool writeBlock(CMD_T cmd, uint8_t block, const std::string &data, size_t size);
};

}
