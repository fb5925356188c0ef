package com.sp.uhfg.util;

import com.gg.reader.api.dal.GClient;

/**
 * The app's one connection to the GG RFID reader, shared by its users.
 */
public class GlobalClient {
    private static final GClient client = new GClient();

    public static GClient getClient() {
        return client;
    }
}
