package Decoder;

import java.util.Base64;

/**
 * Stand-in for Decoder.BASE64Encoder (a copy of the old sun.misc encoder, jar not served): Base64
 * text of a byte array via java.util.Base64, broken into lines of 76 characters with "\n" as that
 * encoder wrote them.
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes);
    }
}
