/** Stand-in for the UHF RFID reader API (not served): a tag read by the reader (none are read here). */
package com.uhf.api.cls;

public class Reader {

    public static class TAGINFO {
        public byte[] EpcId;
        public int RSSI;
        public byte[] EmbededData;
        public short EmbededDatalen;
    }
}
