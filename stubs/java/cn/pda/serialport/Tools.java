/** Stand-in for the PDA serial port helper (not served): byte/hex conversion. */
package cn.pda.serialport;

public class Tools {

    /** The first len bytes as upper-case hex, e.g. {0x0A, 0xFF} gives "0AFF". */
    public static String Bytes2HexString(byte[] b, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", b[i] & 0xFF));
        }
        return sb.toString();
    }
}
