import normenix.SM130;

/** Opens the reader on the UART given (0 by default), prints its firmware and the tag it finds. */
public class SM130Example {
  public static void main(String[] args) {
    SM130 reader = new SM130(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("Firmware: " + reader.getFirmwareVersion());
    if (reader.waitForTag(5000))
      System.out.println(reader.tag2String(reader.getTagType()) + ", UID " + reader.string2HexString(reader.getUID()));
    else
      System.out.println("No tag: " + reader.getLastErrorString());
    reader.delete();
  }
}
