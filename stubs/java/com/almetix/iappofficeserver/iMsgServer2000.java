/**
 * Stand-in for the iAppOffice SDK's binary message packet (not served): a text part of NAME=VALUE lines, an error
 * text and a file body. As bytes: a first line with the three lengths ("text error file"), then the three parts.
 */
package com.almetix.iappofficeserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class iMsgServer2000 {
    private final Map<String, String> text = new LinkedHashMap<>();
    private String error = "";
    private byte[] file = new byte[0];

    public void SetMsgByName(String name, String value) {
        text.put(name, value);
    }

    public String MsgTextBody() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : text.entrySet()) {
            body.append(e.getKey()).append('=').append(e.getValue()).append("\r\n");
        }
        return body.toString();
    }

    public byte[] MsgVariant() {
        byte[] t = MsgTextBody().getBytes(StandardCharsets.UTF_8);
        byte[] e = error.getBytes(StandardCharsets.UTF_8);
        byte[] head = (t.length + " " + e.length + " " + file.length + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] all = Arrays.copyOf(head, head.length + t.length + e.length + file.length);
        System.arraycopy(t, 0, all, head.length, t.length);
        System.arraycopy(e, 0, all, head.length + t.length, e.length);
        System.arraycopy(file, 0, all, head.length + t.length + e.length, file.length);
        return all;
    }

    /** Reads a packet; one that is not a packet leaves its text as the error. */
    public void MsgVariant(byte[] packet) {
        int nl = 0;
        while (nl < packet.length && packet[nl] != '\n') {
            nl++;
        }
        String[] lengths = new String(packet, 0, nl, StandardCharsets.UTF_8).split(" ");
        try {
            int t = Integer.parseInt(lengths[0]), e = Integer.parseInt(lengths[1]), f = Integer.parseInt(lengths[2]);
            for (String line : new String(packet, nl + 1, t, StandardCharsets.UTF_8).split("\r\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    text.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            error = new String(packet, nl + 1 + t, e, StandardCharsets.UTF_8);
            file = Arrays.copyOfRange(packet, nl + 1 + t + e, nl + 1 + t + e + f);
        } catch (RuntimeException notAPacket) {
            error = packet.length == 0 ? "empty reply" : new String(packet, StandardCharsets.UTF_8);
        }
    }

    public void MsgTextClear() {
        text.clear();
    }

    public void MsgErrorClear() {
        error = "";
    }

    public void MsgFileClear() {
        file = new byte[0];
    }

    public String MsgError() {
        return error;
    }

    public byte[] MsgFileBody() {
        return file;
    }

    public void MsgFileLoad(String path) throws IOException {
        file = Files.readAllBytes(Paths.get(path));
    }
}
