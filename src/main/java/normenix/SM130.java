/*
 * Wraps one native SM130 object, held by its address in swigCPtr, so that Java code can drive it.
 * Every instance method passes that address and this to a static method on javaupm_sm130JNI and
 * returns the result unchanged, with no checks or caching in Java. Three nested enum-like classes
 * (CMD_T, TAG_TYPE_T and KEY_TYPES_T) name integer values that are read from the native side when
 * each class is first initialized. Methods that take a KEY_TYPES_T or TAG_TYPE_T pass its
 * swigValue(), and getTagType turns the returned integer back into a constant through swigToEnum.
 * A wrapper should be used only until delete() has run, whether it is called directly or from
 * finalize; after that every call passes a zero address.
 */
package normenix;

public class SM130 {
  /**
   * Address of the native object, or zero once delete() has run or when no object is wrapped. It
   * is transient, so it is not serialized with the object.
   */
  private transient long swigCPtr;
  /**
   * Tells delete() whether this wrapper must free the native object. The three public constructors
   * always set it true; the protected constructor lets a caller wrap an address it does not own.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Stores an existing native address with the given ownership flag. All three public constructors
   * route through here, each with ownership set to true.
   */
  protected SM130(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets native glue code get a raw address from a possibly null wrapper. A null argument yields 0
   * instead of a NullPointerException.
   */
  protected static long getCPtr(SM130 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the garbage collector reclaims the wrapper, so owned native memory is not
   * leaked if delete() was never called. The timing of this depends on the collector, so call
   * delete() directly for prompt release.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Being synchronized means a direct delete() and the finalizer cannot both free the same object.
   * The ownership flag is cleared before the native free, and the address is zeroed whether or not
   * it was owned. A second call therefore sees zero and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_sm130JNI.delete_SM130(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates and owns a native object through the overload that takes an RX and a TX pin number.
   */
  public SM130(int RXPin, int TXPin) {
    this(javaupm_sm130JNI.new_SM130__SWIG_0(RXPin, TXPin), true);
  }

  /**
   * Creates and owns a native object through the overload that takes one UART device number.
   */
  public SM130(int uartDevice) {
    this(javaupm_sm130JNI.new_SM130__SWIG_1(uartDevice), true);
  }

  /**
   * Creates and owns a native object through the overload with no arguments. Any defaults it
   * applies are decided on the native side.
   */
  public SM130() {
    this(javaupm_sm130JNI.new_SM130__SWIG_2(), true);
  }

  /**
   * The two setBaudRate overloads call separate native entry points. This one passes the given
   * rate, and the result is returned as the native side reports it.
   */
  public int setBaudRate(int baudRate) {
    return javaupm_sm130JNI.SM130_setBaudRate__SWIG_0(swigCPtr, this, baudRate);
  }

  /**
   * Calls the native overload that takes no rate, so the rate used is whatever that overload
   * chooses.
   */
  public int setBaudRate() {
    return javaupm_sm130JNI.SM130_setBaudRate__SWIG_1(swigCPtr, this);
  }

  public String getFirmwareVersion() {
    return javaupm_sm130JNI.SM130_getFirmwareVersion(swigCPtr, this);
  }

  public boolean reset() {
    return javaupm_sm130JNI.SM130_reset(swigCPtr, this);
  }

  public void hardwareReset() {
    javaupm_sm130JNI.SM130_hardwareReset(swigCPtr, this);
  }

  public boolean select() {
    return javaupm_sm130JNI.SM130_select(swigCPtr, this);
  }

  /**
   * The timeout is handed to the native side as is. Its unit and meaning are set there.
   */
  public boolean waitForTag(long timeout) {
    return javaupm_sm130JNI.SM130_waitForTag(swigCPtr, this, timeout);
  }

  /**
   * keyType is unwrapped with swigValue(), so a null keyType throws NullPointerException before
   * any native call is made. The key string is passed through as is.
   */
  public boolean authenticate(short block, KEY_TYPES_T keyType, String key) {
    return javaupm_sm130JNI.SM130_authenticate__SWIG_0(swigCPtr, this, block, keyType.swigValue(), key);
  }

  /**
   * Same as the three-argument form but uses the native overload that takes no key string.
   */
  public boolean authenticate(short block, KEY_TYPES_T keyType) {
    return javaupm_sm130JNI.SM130_authenticate__SWIG_1(swigCPtr, this, block, keyType.swigValue());
  }

  public String readBlock16(short startBlock) {
    return javaupm_sm130JNI.SM130_readBlock16(swigCPtr, this, startBlock);
  }

  public int readValueBlock(short block) {
    return javaupm_sm130JNI.SM130_readValueBlock(swigCPtr, this, block);
  }

  public boolean writeBlock16(short startBlock, String data) {
    return javaupm_sm130JNI.SM130_writeBlock16(swigCPtr, this, startBlock, data);
  }

  public boolean writeValueBlock(short block, int value) {
    return javaupm_sm130JNI.SM130_writeValueBlock(swigCPtr, this, block, value);
  }

  public boolean writeBlock4(short block, String data) {
    return javaupm_sm130JNI.SM130_writeBlock4(swigCPtr, this, block, data);
  }

  /**
   * Like authenticate, this dereferences keyType before the native call, so a null keyType fails
   * in Java.
   */
  public boolean writeKey(short eepromSector, KEY_TYPES_T keyType, String data) {
    return javaupm_sm130JNI.SM130_writeKey(swigCPtr, this, eepromSector, keyType.swigValue(), data);
  }

  /**
   * A single native call serves both directions. The increment flag chooses between them, and the
   * int result comes straight from the native side.
   */
  public int adjustValueBlock(short block, int value, boolean increment) {
    return javaupm_sm130JNI.SM130_adjustValueBlock(swigCPtr, this, block, value, increment);
  }

  public boolean setAntennaPower(boolean on) {
    return javaupm_sm130JNI.SM130_setAntennaPower(swigCPtr, this, on);
  }

  public short readPorts() {
    return javaupm_sm130JNI.SM130_readPorts(swigCPtr, this);
  }

  public boolean writePorts(short data) {
    return javaupm_sm130JNI.SM130_writePorts(swigCPtr, this, data);
  }

  public boolean haltTag() {
    return javaupm_sm130JNI.SM130_haltTag(swigCPtr, this);
  }

  public boolean setSM130BaudRate(int baudRate) {
    return javaupm_sm130JNI.SM130_setSM130BaudRate(swigCPtr, this, baudRate);
  }

  public boolean sleep() {
    return javaupm_sm130JNI.SM130_sleep(swigCPtr, this);
  }

  public char getLastErrorCode() {
    return javaupm_sm130JNI.SM130_getLastErrorCode(swigCPtr, this);
  }

  public String getLastErrorString() {
    return javaupm_sm130JNI.SM130_getLastErrorString(swigCPtr, this);
  }

  public int getUIDLen() {
    return javaupm_sm130JNI.SM130_getUIDLen(swigCPtr, this);
  }

  public String getUID() {
    return javaupm_sm130JNI.SM130_getUID(swigCPtr, this);
  }

  /**
   * The native side returns a plain int, which swigToEnum maps to one of the five TAG_TYPE_T
   * constants. If the int matches none of them, IllegalArgumentException is thrown.
   */
  public TAG_TYPE_T getTagType() {
    return TAG_TYPE_T.swigToEnum(javaupm_sm130JNI.SM130_getTagType(swigCPtr, this));
  }

  /**
   * type is unwrapped with swigValue(), so null throws NullPointerException in Java.
   */
  public String tag2String(TAG_TYPE_T type) {
    return javaupm_sm130JNI.SM130_tag2String(swigCPtr, this, type.swigValue());
  }

  public String string2HexString(String string) {
    return javaupm_sm130JNI.SM130_string2HexString(swigCPtr, this, string);
  }

  /**
   * An enum-like class with a private constructor, so the static constants are the only instances.
   * Each constant's integer comes from a native getter when this class is initialized.
   */
  public final static class CMD_T {
    public final static CMD_T CMD_RESET = new CMD_T("CMD_RESET", javaupm_sm130JNI.SM130_CMD_RESET_get());
    public final static CMD_T CMD_VERSION = new CMD_T("CMD_VERSION", javaupm_sm130JNI.SM130_CMD_VERSION_get());
    public final static CMD_T CMD_SEEK_TAG = new CMD_T("CMD_SEEK_TAG", javaupm_sm130JNI.SM130_CMD_SEEK_TAG_get());
    public final static CMD_T CMD_SELECT_TAG = new CMD_T("CMD_SELECT_TAG", javaupm_sm130JNI.SM130_CMD_SELECT_TAG_get());
    public final static CMD_T CMD_AUTHENTICATE = new CMD_T("CMD_AUTHENTICATE", javaupm_sm130JNI.SM130_CMD_AUTHENTICATE_get());
    public final static CMD_T CMD_READ16 = new CMD_T("CMD_READ16", javaupm_sm130JNI.SM130_CMD_READ16_get());
    public final static CMD_T CMD_READ_VALUE = new CMD_T("CMD_READ_VALUE", javaupm_sm130JNI.SM130_CMD_READ_VALUE_get());
    public final static CMD_T CMD_WRITE16 = new CMD_T("CMD_WRITE16", javaupm_sm130JNI.SM130_CMD_WRITE16_get());
    public final static CMD_T CMD_WRITE_VALUE = new CMD_T("CMD_WRITE_VALUE", javaupm_sm130JNI.SM130_CMD_WRITE_VALUE_get());
    public final static CMD_T CMD_WRITE4 = new CMD_T("CMD_WRITE4", javaupm_sm130JNI.SM130_CMD_WRITE4_get());
    public final static CMD_T CMD_WRITE_KEY = new CMD_T("CMD_WRITE_KEY", javaupm_sm130JNI.SM130_CMD_WRITE_KEY_get());
    public final static CMD_T CMD_INC_VALUE = new CMD_T("CMD_INC_VALUE", javaupm_sm130JNI.SM130_CMD_INC_VALUE_get());
    public final static CMD_T CMD_DEC_VALUE = new CMD_T("CMD_DEC_VALUE", javaupm_sm130JNI.SM130_CMD_DEC_VALUE_get());
    public final static CMD_T CMD_ANTENNA_POWER = new CMD_T("CMD_ANTENNA_POWER", javaupm_sm130JNI.SM130_CMD_ANTENNA_POWER_get());
    public final static CMD_T CMD_READ_PORT = new CMD_T("CMD_READ_PORT", javaupm_sm130JNI.SM130_CMD_READ_PORT_get());
    public final static CMD_T CMD_WRITE_PORT = new CMD_T("CMD_WRITE_PORT", javaupm_sm130JNI.SM130_CMD_WRITE_PORT_get());
    public final static CMD_T CMD_HALT_TAG = new CMD_T("CMD_HALT_TAG", javaupm_sm130JNI.SM130_CMD_HALT_TAG_get());
    public final static CMD_T CMD_SET_BAUD = new CMD_T("CMD_SET_BAUD", javaupm_sm130JNI.SM130_CMD_SET_BAUD_get());
    public final static CMD_T CMD_SLEEP = new CMD_T("CMD_SLEEP", javaupm_sm130JNI.SM130_CMD_SLEEP_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The fast path assumes a constant's value equals its index in swigValues. For example, a
     * value of 3 whose slot 3 holds a constant with value 3 returns at once. If the index is out
     * of range or holds a different value, such as 200 against a 19-entry array, a linear scan
     * follows. If the scan finds no match, it throws.
     */
    public static CMD_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + CMD_T.class + " with value " + swigValue);
    }

    /**
     * Gives the next implicit value from swigNext and advances it. None of the constants here use
     * this form.
     */
    private CMD_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit value and sets swigNext one past it. This is the constructor every constant
     * above uses.
     */
    private CMD_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Copies another constant's value, making an alias with the same integer. swigNext then moves
     * one past that value.
     */
    private CMD_T(String swigName, CMD_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must list every constant for swigToEnum to find it. It must also be declared after the
     * constants so that none of its entries are still null when the array is built. Keeping
     * declaration order makes the indexed fast path hit whenever the native values run 0, 1, 2 and
     * so on.
     */
    private static CMD_T[] swigValues = { CMD_RESET, CMD_VERSION, CMD_SEEK_TAG, CMD_SELECT_TAG, CMD_AUTHENTICATE, CMD_READ16, CMD_READ_VALUE, CMD_WRITE16, CMD_WRITE_VALUE, CMD_WRITE4, CMD_WRITE_KEY, CMD_INC_VALUE, CMD_DEC_VALUE, CMD_ANTENNA_POWER, CMD_READ_PORT, CMD_WRITE_PORT, CMD_HALT_TAG, CMD_SET_BAUD, CMD_SLEEP };
    /**
     * Static initializers run in textual order, so this assignment runs after all the constants
     * are built. It leaves swigNext at zero whatever the constructors set.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Enum-like tag kinds whose integers come from the native side at class initialization.
   * getTagType and tag2String convert between these constants and those integers.
   */
  public final static class TAG_TYPE_T {
    public final static TAG_TYPE_T TAG_NONE = new TAG_TYPE_T("TAG_NONE", javaupm_sm130JNI.SM130_TAG_NONE_get());
    public final static TAG_TYPE_T TAG_MIFARE_ULTRALIGHT = new TAG_TYPE_T("TAG_MIFARE_ULTRALIGHT", javaupm_sm130JNI.SM130_TAG_MIFARE_ULTRALIGHT_get());
    public final static TAG_TYPE_T TAG_MIFARE_1K = new TAG_TYPE_T("TAG_MIFARE_1K", javaupm_sm130JNI.SM130_TAG_MIFARE_1K_get());
    public final static TAG_TYPE_T TAG_MIFARE_4K = new TAG_TYPE_T("TAG_MIFARE_4K", javaupm_sm130JNI.SM130_TAG_MIFARE_4K_get());
    public final static TAG_TYPE_T TAG_UNKNOWN = new TAG_TYPE_T("TAG_UNKNOWN", javaupm_sm130JNI.SM130_TAG_UNKNOWN_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Same lookup as CMD_T.swigToEnum but over the five tag constants. An integer outside them
     * throws IllegalArgumentException.
     */
    public static TAG_TYPE_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + TAG_TYPE_T.class + " with value " + swigValue);
    }

    private TAG_TYPE_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private TAG_TYPE_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private TAG_TYPE_T(String swigName, TAG_TYPE_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Order and contents must match the five constants declared above, or swigToEnum will miss
     * entries.
     */
    private static TAG_TYPE_T[] swigValues = { TAG_NONE, TAG_MIFARE_ULTRALIGHT, TAG_MIFARE_1K, TAG_MIFARE_4K, TAG_UNKNOWN };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Enum-like key selectors: sixteen A and sixteen B entries followed by three named types. Only
   * their swigValue() is passed to authenticate and writeKey.
   */
  public final static class KEY_TYPES_T {
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A0 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A0", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A0_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A1 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A1", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A1_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A2 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A2", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A2_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A3 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A3", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A3_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A4 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A4", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A4_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A5 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A5", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A5_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A6 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A6", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A6_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A7 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A7", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A7_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A8 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A8", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A8_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A9 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A9", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A9_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A10 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A10", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A10_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A11 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A11", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A11_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A12 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A12", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A12_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A13 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A13", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A13_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A14 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A14", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A14_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_A15 = new KEY_TYPES_T("KEY_TYPE_EEPROM_A15", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_A15_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B0 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B0", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B0_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B1 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B1", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B1_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B2 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B2", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B2_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B3 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B3", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B3_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B4 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B4", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B4_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B5 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B5", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B5_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B6 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B6", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B6_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B7 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B7", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B7_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B8 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B8", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B8_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B9 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B9", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B9_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B10 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B10", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B10_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B11 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B11", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B11_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B12 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B12", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B12_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B13 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B13", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B13_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B14 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B14", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B14_get());
    public final static KEY_TYPES_T KEY_TYPE_EEPROM_B15 = new KEY_TYPES_T("KEY_TYPE_EEPROM_B15", javaupm_sm130JNI.SM130_KEY_TYPE_EEPROM_B15_get());
    public final static KEY_TYPES_T KEY_TYPE_A = new KEY_TYPES_T("KEY_TYPE_A", javaupm_sm130JNI.SM130_KEY_TYPE_A_get());
    public final static KEY_TYPES_T KEY_TYPE_B = new KEY_TYPES_T("KEY_TYPE_B", javaupm_sm130JNI.SM130_KEY_TYPE_B_get());
    public final static KEY_TYPES_T KEY_TYPE_A_AND_TRANSPORT_F = new KEY_TYPES_T("KEY_TYPE_A_AND_TRANSPORT_F", javaupm_sm130JNI.SM130_KEY_TYPE_A_AND_TRANSPORT_F_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Same lookup as CMD_T.swigToEnum over the 35 key constants. The fast path works only if the
     * native value of each constant equals its position in swigValues.
     */
    public static KEY_TYPES_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + KEY_TYPES_T.class + " with value " + swigValue);
    }

    private KEY_TYPES_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private KEY_TYPES_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private KEY_TYPES_T(String swigName, KEY_TYPES_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Lists all 35 constants in declaration order. A constant added above but left out of this
     * list can be passed to native calls but cannot be found by swigToEnum.
     */
    private static KEY_TYPES_T[] swigValues = { KEY_TYPE_EEPROM_A0, KEY_TYPE_EEPROM_A1, KEY_TYPE_EEPROM_A2, KEY_TYPE_EEPROM_A3, KEY_TYPE_EEPROM_A4, KEY_TYPE_EEPROM_A5, KEY_TYPE_EEPROM_A6, KEY_TYPE_EEPROM_A7, KEY_TYPE_EEPROM_A8, KEY_TYPE_EEPROM_A9, KEY_TYPE_EEPROM_A10, KEY_TYPE_EEPROM_A11, KEY_TYPE_EEPROM_A12, KEY_TYPE_EEPROM_A13, KEY_TYPE_EEPROM_A14, KEY_TYPE_EEPROM_A15, KEY_TYPE_EEPROM_B0, KEY_TYPE_EEPROM_B1, KEY_TYPE_EEPROM_B2, KEY_TYPE_EEPROM_B3, KEY_TYPE_EEPROM_B4, KEY_TYPE_EEPROM_B5, KEY_TYPE_EEPROM_B6, KEY_TYPE_EEPROM_B7, KEY_TYPE_EEPROM_B8, KEY_TYPE_EEPROM_B9, KEY_TYPE_EEPROM_B10, KEY_TYPE_EEPROM_B11, KEY_TYPE_EEPROM_B12, KEY_TYPE_EEPROM_B13, KEY_TYPE_EEPROM_B14, KEY_TYPE_EEPROM_B15, KEY_TYPE_A, KEY_TYPE_B, KEY_TYPE_A_AND_TRANSPORT_F };
    /**
     * Like the other two swigNext fields, this runs after the constants are built and leaves the
     * counter at zero.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
