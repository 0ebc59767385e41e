#include "sm130.hpp"

#include <fcntl.h>
#include <poll.h>
#include <termios.h>
#include <time.h>
#include <unistd.h>
#include <algorithm>
#include <cstdio>
#include <cstdlib>
#include <stdexcept>

using namespace normenix;

static const int rates[] = {9600, 19200, 38400, 57600, 115200};
static const speed_t speeds[] = {B9600, B19200, B38400, B57600, B115200};

/** Index of a module line speed in rates (its Set Baud code), or -1. */
static int rateCode(int baud) {
  const int *r = std::find(rates, rates + 5, baud);
  return r == rates + 5 ? -1 : r - rates;
}

/** Milliseconds on the monotonic clock. */
static int64_t nowMs() {
  timespec t;
  clock_gettime(CLOCK_MONOTONIC, &t);
  return t.tv_sec * 1000LL + t.tv_nsec / 1000000;
}

/** A value as 4 bytes, least significant first. */
static std::string le32(int32_t v) {
  return {(char)v, (char)(v >> 8), (char)(v >> 16), (char)(v >> 24)};
}

/** The 4 bytes at pos, least significant first, as a signed value. */
static int32_t le32(const std::string &s, size_t pos) {
  uint32_t v = 0;
  for (int i = 3; i >= 0; i--)
    v = v << 8 | (uint8_t)s[pos + i];
  return v;
}

/** Sum of the bytes after the FF header up to end: the frame checksum. */
static uint8_t checksum(const std::string &frame, size_t end) {
  uint8_t sum = 0;
  for (size_t i = 1; i < end; i++)
    sum += frame[i];
  return sum;
}

/** Throws unless the pins are those of UART 0 (RX 0, TX 1). */
static int uartOnPins(int RXPin, int TXPin) {
  if (RXPin != 0 || TXPin != 1)
    throw std::runtime_error("no UART on pins " + std::to_string(RXPin) + "/" + std::to_string(TXPin));
  return 0;
}

SM130::SM130(int RXPin, int TXPin) : SM130(uartOnPins(RXPin, TXPin)) {}

SM130::SM130(int uartDevice) {
  const char *prefix = getenv("SM130_TTY_PREFIX");
  m_path = (prefix ? prefix : "/dev/ttyS") + std::to_string(uartDevice);
  openPort();
}

SM130::~SM130() {
  close(m_fd);
}

/** Opens m_path raw, 8N1, at m_baud. */
void SM130::openPort() {
  if ((m_fd = open(m_path.c_str(), O_RDWR | O_NOCTTY)) < 0)
    throw std::runtime_error("cannot open " + m_path);
  termios t;
  tcgetattr(m_fd, &t);
  cfmakeraw(&t);
  t.c_cflag = (t.c_cflag & ~(CSTOPB | CRTSCTS)) | CLOCAL | CREAD | HUPCL;
  cfsetspeed(&t, speeds[rateCode(m_baud)]);
  tcsetattr(m_fd, TCSANOW, &t);
}

int SM130::setBaudRate(int baudRate) {
  int code = rateCode(baudRate);
  if (code < 0)
    return !fail('R');
  m_baud = baudRate;
  termios t;
  tcgetattr(m_fd, &t);
  cfsetspeed(&t, speeds[code]);
  return tcsetattr(m_fd, TCSADRAIN, &t);
}

bool SM130::fail(char code) {
  m_lastErrorCode = code;
  return false;
}

/** Drops stale input and sends one frame: FF 00 LEN CMD DATA CSUM. */
bool SM130::send(CMD_T cmd, const std::string &data) {
  m_lastErrorCode = 0;
  std::string frame = std::string("\xff\x00", 2) + (char)(data.size() + 1) + (char)cmd + data;
  frame += (char)checksum(frame, frame.size());
  tcflush(m_fd, TCIFLUSH);
  return write(m_fd, frame.data(), frame.size()) == (ssize_t)frame.size() || fail('T');
}

/** Reads a reply frame of command cmd before the deadline; its data goes to m_reply. */
bool SM130::readFrame(int cmd, int64_t deadline) {
  std::string frame;
  size_t size = 4;  // FF, 00, LEN, then LEN bytes and CSUM
  while (frame.size() < size) {
    pollfd p = {m_fd, POLLIN, 0};
    uint8_t b;
    if (poll(&p, 1, std::max<int64_t>(0, deadline - nowMs())) < 1 || read(m_fd, &b, 1) != 1)
      return fail('T');
    if (!frame.empty() || b == 0xff)
      frame += (char)b;
    if (frame.size() == 3)
      size = b + 4;
  }
  if (frame[1] || size < 5 || (uint8_t)frame[3] != cmd ||
      checksum(frame, size - 1) != (uint8_t)frame.back())
    return fail('B');
  m_reply = frame.substr(4, size - 5);
  if (m_reply.size() == 1 && std::string("NUFEXI").find(m_reply[0]) != std::string::npos)
    return fail(m_reply[0]);
  return true;
}

/** Sends a command and reads its reply within a second. */
bool SM130::command(CMD_T cmd, const std::string &data) {
  return send(cmd, data) && readFrame(cmd == CMD_RESET ? CMD_VERSION : cmd, nowMs() + 1000);
}

std::string SM130::getFirmwareVersion() {
  return command(CMD_VERSION) ? m_reply : "";
}

bool SM130::reset() {
  return command(CMD_RESET);
}

void SM130::hardwareReset() {
  close(m_fd);
  usleep(100000);
  openPort();
  usleep(100000);  // boot; send() drops what the module sent meanwhile
  m_uid.clear();
  m_tagType = TAG_NONE;
}

/** Keeps tag type and UID from a seek or select reply. */
bool SM130::storeTag() {
  if (m_reply.size() != 5 && m_reply.size() != 8)
    return fail('B');
  m_tagType = (TAG_TYPE_T)(uint8_t)m_reply[0];
  m_uid = m_reply.substr(1);
  return true;
}

bool SM130::select() {
  return command(CMD_SELECT_TAG) && storeTag();
}

bool SM130::waitForTag(uint32_t timeout) {
  return command(CMD_SEEK_TAG) && readFrame(CMD_SEEK_TAG, nowMs() + timeout) && storeTag();
}

bool SM130::authenticate(uint8_t block, KEY_TYPES_T keyType, std::string key) {
  bool keySent = keyType == KEY_TYPE_A || keyType == KEY_TYPE_B;
  if (keySent && key.size() != 6)
    return fail('D');
  return command(CMD_AUTHENTICATE, std::string{(char)block, (char)keyType} + (keySent ? key : ""));
}

std::string SM130::readBlock16(uint8_t startBlock) {
  return command(CMD_READ16, {(char)startBlock}) ? m_reply.substr(1) : "";
}

int32_t SM130::readValueBlock(uint8_t block) {
  return command(CMD_READ_VALUE, {(char)block}) ? le32(m_reply, 1) : 0;
}

/** Writes size bytes with cmd; true when the module reads back the same. */
bool SM130::writeBlock(CMD_T cmd, uint8_t block, const std::string &data, size_t size) {
  if (data.size() != size)
    return fail('D');
  return command(cmd, (char)block + data) && m_reply.substr(1) == data;
}

bool SM130::writeBlock16(uint8_t startBlock, std::string contents) {
  return writeBlock(CMD_WRITE16, startBlock, contents, 16);
}

bool SM130::writeBlock4(uint8_t block, std::string contents) {
  return writeBlock(CMD_WRITE4, block, contents, 4);
}

bool SM130::writeValueBlock(uint8_t block, int32_t value) {
  return command(CMD_WRITE_VALUE, (char)block + le32(value));
}

int32_t SM130::adjustValueBlock(uint8_t block, int32_t value, bool incr) {
  return command(incr ? CMD_INC_VALUE : CMD_DEC_VALUE, (char)block + le32(value)) ? le32(m_reply, 1) : 0;
}

bool SM130::writeKey(uint8_t eepromSector, KEY_TYPES_T keyType, std::string key) {
  if (key.size() != 6)
    return fail('D');
  return command(CMD_WRITE_KEY, std::string{(char)eepromSector, (char)keyType} + key);
}

bool SM130::setAntennaPower(bool on) {
  return command(CMD_ANTENNA_POWER, {(char)on}) && m_reply[0] == on;
}

uint8_t SM130::readPorts() {
  return command(CMD_READ_PORT) ? m_reply[0] : 0;
}

bool SM130::writePorts(uint8_t val) {
  return command(CMD_WRITE_PORT, {(char)val});
}

bool SM130::haltTag() {
  return command(CMD_HALT_TAG);
}

bool SM130::setSM130BaudRate(int baud) {
  int code = rateCode(baud);
  if (code < 0)
    return fail('R');
  // The module answers about half a second later at the new rate: the host switches once the
  // frame is surely out, then reads.
  if (!send(CMD_SET_BAUD, {(char)code}))
    return false;
  usleep(100000);
  return setBaudRate(baud) == 0 && readFrame(CMD_SET_BAUD, nowMs() + 1500);
}

bool SM130::sleep() {
  return command(CMD_SLEEP);
}

char SM130::getLastErrorCode() {
  return m_lastErrorCode;
}

std::string SM130::getLastErrorString() {
  switch (m_lastErrorCode) {
  case 0: return "no error";
  case 'N': return "no tag present, or the command failed";
  case 'U': return "RF field off, login failed, or the data read back differs";
  case 'F': return "read or write failed (not logged in?)";
  case 'E': return "invalid key format in EEPROM";
  case 'X': return "block could not be read back";
  case 'I': return "not a valid value block";
  case 'T': return "no reply from the module in time";
  case 'B': return "bad reply frame";
  case 'D': return "data has the wrong length";
  case 'R': return "line speed not supported by the module";
  default: return std::string("unknown error ") + m_lastErrorCode;
  }
}

int SM130::getUIDLen() {
  return m_uid.size();
}

std::string SM130::getUID() {
  return m_uid;
}

SM130::TAG_TYPE_T SM130::getTagType() {
  return m_tagType;
}

std::string SM130::tag2String(TAG_TYPE_T tag) {
  switch (tag) {
  case TAG_NONE: return "none";
  case TAG_MIFARE_ULTRALIGHT: return "Mifare Ultralight";
  case TAG_MIFARE_1K: return "Mifare Classic 1K";
  case TAG_MIFARE_4K: return "Mifare Classic 4K";
  default: return "unknown";
  }
}

std::string SM130::string2HexString(std::string input) {
  std::string hex;
  char buf[4];
  for (unsigned char c : input) {
    snprintf(buf, sizeof buf, hex.empty() ? "%02x" : " %02x", c);
    hex += buf;
  }
  return hex;
}
