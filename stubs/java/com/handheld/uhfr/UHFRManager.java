/** Stand-in for the handheld UHF RFID reader SDK (not served): there is no reader, so getInstance() returns null (no reader found). */
package com.handheld.uhfr;

import com.uhf.api.cls.Reader;

import java.util.List;

public class UHFRManager {

    public static UHFRManager getInstance() {
        return null;
    }

    public String getHardware() {
        return null;
    }

    public int getGen2session() {
        return -1;
    }

    public boolean setGen2session(boolean isMulti) {
        return false;
    }

    public boolean asyncStartReading() {
        return false;
    }

    public boolean asyncStopReading() {
        return false;
    }

    public List<Reader.TAGINFO> tagInventoryRealTime() {
        return null;
    }

    public List<Reader.TAGINFO> tagEpcTidInventoryByTimer(short readTime) {
        return null;
    }

    public List<Reader.TAGINFO> tagInventoryByTimer(short readTime) {
        return null;
    }
}
