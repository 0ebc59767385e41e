// A stand-in for the SM130 RFID module, not a part of the driver: it serves the module's serial
// protocol on a pseudo-terminal, with one tag in its field whose memory it keeps.
// Start: sm130-device LINK UID (4 hex bytes: a Mifare Classic 1K, 7: a Mifare Ultralight).
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <termios.h>
#include <unistd.h>
#include <string>

static const speed_t speeds[] = {B9600, B19200, B38400, B57600, B115200};
static const std::string version = "STANDIN 1.0";
static int pty;
static speed_t rate = B19200;
static std::string uid, mem, keys[2][16];  // keys[0]: EEPROM key A slots, keys[1]: key B slots
static bool classic, asleep, fieldOn, halted;
static int sector, outputs;  // sector logged in, -1 for none

/** True while the host's line runs at the module's rate. */
static bool heard() {
  termios t;
  tcgetattr(pty, &t);
  return cfgetospeed(&t) == rate;
}

/** Sum of the bytes after the FF header up to end: the frame checksum. */
static unsigned char checksum(const std::string &frame, size_t end) {
  unsigned char sum = 0;
  for (size_t i = 1; i < end; i++)
    sum += frame[i];
  return sum;
}

/** Sends a reply frame, when the host can hear it, and logs it. */
static void answer(int cmd, const std::string &data) {
  std::string frame = std::string("\xff\x00", 2) + (char)(data.size() + 1) + (char)cmd + data;
  frame += (char)checksum(frame, frame.size());
  if (heard())
    write(pty, frame.data(), frame.size());
  printf("%02X %s\n", cmd, data.size() == 1 && data[0] >= 'A' ? data.c_str() : "ok");
}

/** What a RESET does: awake, field on, tag not halted, no login. */
static void reset() {
  asleep = halted = false;
  fieldOn = true;
  sector = -1;
}

/** Address of byte i from a block (16 bytes) or page (4) on. */
static size_t address(int block, size_t i) {
  return (block * (classic ? 16 : 4) + i) % mem.size();
}

/** n bytes from a block or page on; key A of a sector trailer reads as zeros. */
static std::string readMem(int block, int n) {
  std::string s;
  for (int i = 0; i < n; i++) {
    size_t a = address(block, i);
    s += classic && a % 64 >= 48 && a % 64 < 54 ? '\0' : mem[a];
  }
  return s;
}

/** Writes from a block or page on; block 0 (pages 0-1) holds the UID and stays. */
static void writeMem(int block, const std::string &data) {
  for (size_t i = 0; i < data.size(); i++)
    if (address(block, i) >= (classic ? 16u : 8u))
      mem[address(block, i)] = data[i];
}

static std::string le32(int v) {
  return {(char)v, (char)(v >> 8), (char)(v >> 16), (char)(v >> 24)};
}

static int le32(const std::string &s, size_t pos) {
  return (unsigned char)s[pos] | (unsigned char)s[pos + 1] << 8 | (unsigned char)s[pos + 2] << 16 |
         (unsigned char)s[pos + 3] << 24;
}

/** A value block: value, its inverse, value, then address, inverse, address, inverse. */
static std::string valueBlock(int block, int v) {
  return le32(v) + le32(~v) + le32(v) + (char)block + (char)~block + (char)block + (char)~block;
}

/** Reads the value of a block; false when the block is not in the value format. */
static bool readValue(int block, int &v) {
  std::string s = readMem(block, 16);
  v = le32(s, 0);
  return s == valueBlock((unsigned char)s[12], v);
}

/** Carries out one command frame. */
static void serve(int cmd, const std::string &d) {
  int b = d.empty() ? 0 : (unsigned char)d[0], v;
  auto status = [cmd](char c) { answer(cmd, std::string(1, c)); };
  std::string tag = (classic ? "\x02" : "\x01") + uid;
  bool tagCmd = cmd >= 0x85 && cmd <= 0x8e && cmd != 0x8c;
  if (tagCmd && (!fieldOn || halted))
    return status('N');
  if (tagCmd && cmd != 0x85 && classic && sector != b / 4)
    return status('F');
  switch (cmd) {
  case 0x80:
    reset();
    return answer(0x81, version);
  case 0x81:
    return answer(cmd, version);
  case 0x82:
  case 0x83:
    if (!fieldOn)
      return status('U');
    if (cmd == 0x82)
      status('L');
    if (!halted)
      answer(cmd, tag);
    else if (cmd == 0x83)
      status('N');
    return;
  case 0x85: {
    if (!classic || b > 63)
      return status('N');
    int k = (unsigned char)d[1];
    bool keyB = k == 0xbb || k >> 4 == 2;
    std::string key = k == 0xff ? std::string(6, '\xff') : k >> 4 == 1 || k >> 4 == 2 ? keys[keyB][k & 15] : d.substr(2);
    if (key.empty())
      return status('E');
    sector = key == mem.substr((b / 4 * 4 + 3) * 16 + (keyB ? 10 : 0), 6) ? b / 4 : -1;
    return status(sector < 0 ? 'U' : 'L');
  }
  case 0x86:
    return answer(cmd, (char)b + readMem(b, 16));
  case 0x87:
    if (!readValue(b, v))
      return status('I');
    return answer(cmd, (char)b + le32(v));
  case 0x89:
  case 0x8b:
    writeMem(b, d.substr(1));
    if (readMem(b, d.size() - 1) != d.substr(1))
      return status('U');
    return answer(cmd, d);  // block and the bytes read back, equal to those written
  case 0x8a:
    writeMem(b, valueBlock(b, le32(d, 1)));
    if (!readValue(b, v) || v != le32(d, 1))
      return status('F');
    return answer(cmd, (char)b + le32(v));
  case 0x8d:
  case 0x8e:
    if (!readValue(b, v))
      return status('I');
    v += cmd == 0x8d ? le32(d, 1) : -le32(d, 1);
    writeMem(b, valueBlock(b, v));
    return answer(cmd, (char)b + le32(v));
  case 0x8c:
    if (b > 15 || (d[1] != '\xaa' && d[1] != '\xbb'))
      return status('N');
    keys[d[1] == '\xbb'][b] = d.substr(2, 6);
    return status('L');
  case 0x90:
    fieldOn = b;
    halted = halted && fieldOn;
    sector = -1;
    return answer(cmd, std::string(1, fieldOn));
  case 0x92:
    outputs = b & 3;
  case 0x91:  // OUTPUT1/2 are wired back to INPUT1/2
    return answer(cmd, std::string(1, outputs));
  case 0x93:
    if (!fieldOn)
      return status('U');
    halted = true;
    sector = -1;
    return status('L');
  case 0x94:
    if (b > 4)
      return status('N');
    rate = speeds[b];
    usleep(500000);
    return status('L');
  case 0x96:
    answer(cmd, std::string(1, '\0'));
    asleep = true;
  }
}

int main(int argc, char **argv) {
  if (argc != 3) {
    fprintf(stderr, "usage: sm130-device LINK UID\n");
    return 2;
  }
  for (int i = 0; argv[2][i] && argv[2][i + 1]; i += 2)
    uid += (char)std::stoi(std::string(argv[2] + i, 2), nullptr, 16);
  classic = uid.size() == 4;
  mem = uid + std::string(classic ? 1024 - 4 : 64 - 7, '\0');
  for (int s = 0; classic && s < 16; s++)
    mem.replace(s * 64 + 48, 16, std::string(6, '\xff') + "\xff\x07\x80\x69" + std::string(6, '\xff'));
  pty = posix_openpt(O_RDWR | O_NOCTTY);
  grantpt(pty);
  unlockpt(pty);
  unlink(argv[1]);
  if (symlink(ptsname(pty), argv[1]) != 0) {
    perror(argv[1]);
    return 1;
  }
  setvbuf(stdout, nullptr, _IOLBF, 0);
  reset();
  std::string in;
  bool hostOpen = false;
  for (;;) {
    pollfd p = {pty, POLLIN, 0};
    poll(&p, 1, -1);
    if (p.revents & POLLHUP) {  // the host closed the line: DTR drops, RESET
      if (hostOpen)
        reset();
      hostOpen = false;
      usleep(10000);
      continue;
    }
    hostOpen = true;
    char buf[256];
    ssize_t n = read(pty, buf, sizeof buf);
    if (n <= 0 || asleep || !heard())
      continue;
    in.append(buf, n);
    for (;;) {
      in.erase(0, in.find('\xff'));  // drops all without a header
      if (in.size() < 4 || in.size() < (unsigned char)in[2] + 4u)
        break;
      std::string frame = in.substr(0, (unsigned char)in[2] + 4);
      in.erase(0, frame.size());
      if (checksum(frame, frame.size() - 1) == (unsigned char)frame.back())
        serve((unsigned char)frame[3], frame.substr(4, frame.size() - 5));
    }
  }
}
