package normenix;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import normenix.SM130.KEY_TYPES_T;
import normenix.SM130.TAG_TYPE_T;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every job of SM130.java, through the native driver, against module stand-ins on UART 0 (1K) and 1 (Ultralight). */
public class SM130Test {
  static final String PREFIX = System.getenv("SM130_TTY_PREFIX");
  static final String FF6 = "\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff";
  static Process classic, ultralight;
  SM130 reader;

  static Process start(int uart, String uid) throws Exception {
    Process p = new ProcessBuilder("target/sm130-device", PREFIX + uart, uid)
        .redirectOutput(new File("target/sm130-device" + uart + ".log")).start();
    while (!Files.exists(Paths.get(PREFIX + uart)))
      Thread.sleep(20);
    return p;
  }

  @BeforeClass
  public static void startModules() throws Exception {
    Files.deleteIfExists(Paths.get(PREFIX + 0));
    Files.deleteIfExists(Paths.get(PREFIX + 1));
    classic = start(0, "8E00F1A2");
    ultralight = start(1, "04A1B2C3D4E5F6");
  }

  @AfterClass
  public static void stopModules() {
    classic.destroy();
    ultralight.destroy();
  }

  @Before
  public void open() {
    reader = new SM130();
  }

  @After
  public void close() {
    reader.hardwareReset();
    reader.delete();
  }

  @Test
  public void opensByNumberAndPinsAndRefusesOthers() {
    SM130 byPins = new SM130(0, 1);
    assertEquals("STANDIN 1.0", byPins.getFirmwareVersion());
    byPins.delete();
    assertThrows(RuntimeException.class, () -> new SM130(9));
    assertThrows(RuntimeException.class, () -> new SM130(2, 3));
  }

  @Test
  public void hostLineSpeedMustMatchTheModule() {
    assertEquals(0, reader.setBaudRate(9600));
    assertEquals("", reader.getFirmwareVersion());
    assertEquals('T', reader.getLastErrorCode());
    assertEquals(0, reader.setBaudRate());
    assertEquals("STANDIN 1.0", reader.getFirmwareVersion());
    assertNotEquals(0, reader.setBaudRate(1234));
  }

  @Test
  public void findsTheTagAndTellsItsType() {
    assertTrue(reader.reset());
    assertTrue(reader.waitForTag(1000));
    assertEquals(TAG_TYPE_T.TAG_MIFARE_1K, reader.getTagType());
    assertEquals("8e 00 f1 a2", reader.string2HexString(reader.getUID()));
    assertEquals("Mifare Classic 1K", reader.tag2String(reader.getTagType()));
    SM130 ul = new SM130(1);
    assertTrue(ul.select());
    assertEquals(7, ul.getUIDLen());
    assertEquals("\u0004\u00a1\u00b2\u00c3\u00d4\u00e5\u00f6", ul.getUID());
    assertEquals(TAG_TYPE_T.TAG_MIFARE_ULTRALIGHT, ul.getTagType());
    ul.delete();
  }

  @Test
  public void writesUltralightPages() {
    SM130 ul = new SM130(1);
    String page = "\u0000\u00ff\u0012\u0080";
    assertTrue(ul.writeBlock4((short) 5, page));
    assertEquals(page, ul.readBlock16((short) 4).substring(4, 8));
    assertFalse(ul.writeBlock4((short) 5, "abc"));
    assertEquals('D', ul.getLastErrorCode());
    ul.delete();
  }

  @Test
  public void readsAndWritesBlocksAfterLogin() {
    assertTrue(reader.select());
    assertEquals("", reader.readBlock16((short) 4));
    assertEquals('F', reader.getLastErrorCode());
    assertFalse(reader.authenticate((short) 4, KEY_TYPES_T.KEY_TYPE_A, "123456"));
    assertEquals('U', reader.getLastErrorCode());
    assertTrue(reader.authenticate((short) 4, KEY_TYPES_T.KEY_TYPE_A, FF6));
    String data = "\u0000\u00ffblock sixteen\u0080";
    assertTrue(reader.writeBlock16((short) 5, data));
    assertEquals(data, reader.readBlock16((short) 5));
    assertTrue(reader.authenticate((short) 0, KEY_TYPES_T.KEY_TYPE_A_AND_TRANSPORT_F));
    assertFalse(reader.writeBlock16((short) 0, data));
  }

  @Test
  public void keepsValueBlocks() {
    assertTrue(reader.select());
    assertTrue(reader.authenticate((short) 8, KEY_TYPES_T.KEY_TYPE_B, FF6));
    assertTrue(reader.writeValueBlock((short) 9, 10000));
    assertEquals(10000, reader.readValueBlock((short) 9));
    assertEquals(10005, reader.adjustValueBlock((short) 9, 5, true));
    assertEquals(-5, reader.adjustValueBlock((short) 9, 10010, false));
    assertEquals(-5, reader.readValueBlock((short) 9));
    reader.readValueBlock((short) 10);
    assertEquals('I', reader.getLastErrorCode());
  }

  @Test
  public void logsInWithKeysStoredInEeprom() {
    assertTrue(reader.select());
    assertTrue(reader.writeKey((short) 3, KEY_TYPES_T.KEY_TYPE_A, FF6));
    assertTrue(reader.writeKey((short) 4, KEY_TYPES_T.KEY_TYPE_B, "123456"));
    assertTrue(reader.authenticate((short) 12, KEY_TYPES_T.KEY_TYPE_EEPROM_A3));
    assertFalse(reader.authenticate((short) 12, KEY_TYPES_T.KEY_TYPE_EEPROM_B4));
    assertFalse(reader.authenticate((short) 12, KEY_TYPES_T.KEY_TYPE_EEPROM_B9));
    assertEquals('E', reader.getLastErrorCode());
  }

  @Test
  public void noTagWithTheFieldOffOrAfterHalt() {
    assertTrue(reader.setAntennaPower(false));
    assertFalse(reader.select());
    assertEquals('U', reader.getLastErrorCode());
    assertTrue(reader.setAntennaPower(true));
    assertTrue(reader.haltTag());
    assertFalse(reader.select());
    assertEquals('N', reader.getLastErrorCode());
    assertFalse(reader.getLastErrorString().isEmpty());
    assertFalse(reader.waitForTag(200));
  }

  @Test
  public void outputsReadBackOnTheInputs() {
    assertTrue(reader.writePorts((short) 2));
    assertEquals(2, reader.readPorts());
    assertTrue(reader.writePorts((short) 1));
    assertEquals(1, reader.readPorts());
  }

  @Test
  public void changesTheModuleLineSpeed() {
    assertTrue(reader.setSM130BaudRate(38400));
    assertEquals("STANDIN 1.0", reader.getFirmwareVersion());
    assertTrue(reader.setSM130BaudRate(19200));
    assertFalse(reader.setSM130BaudRate(1234));
  }

  @Test
  public void onlyHardwareResetEndsSleep() {
    assertTrue(reader.select());
    assertTrue(reader.sleep());
    assertFalse(reader.reset());
    reader.hardwareReset();
    assertEquals(0, reader.getUIDLen());
    assertEquals(TAG_TYPE_T.TAG_NONE, reader.getTagType());
    assertTrue(reader.reset());
  }

  @Test
  public void enumsCarryTheModuleCodes() {
    assertEquals(0x82, SM130.CMD_T.CMD_SEEK_TAG.swigValue());
    assertEquals(0x96, SM130.CMD_T.CMD_SLEEP.swigValue());
    assertSame(TAG_TYPE_T.TAG_MIFARE_1K, TAG_TYPE_T.swigToEnum(2));
    assertEquals(0x2f, KEY_TYPES_T.KEY_TYPE_EEPROM_B15.swigValue());
    assertSame(KEY_TYPES_T.KEY_TYPE_B, KEY_TYPES_T.swigToEnum(0xbb));
  }
}
