package imserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One command of the IM protocol, both ways: a 16-byte big-endian head (length, order, two key indices, code,
 * status, encryption, two reserved bytes), then a text body: the params line (space-separated), "key:value" prop
 * lines, a blank line and the content. Params and prop values travel escaped ("%%", "%20", "%0A"); prop keys are
 * lower case. The stand-in never encrypts (its login answers msgencrypt:0).
 */
public class Frame {
    public final short code;
    public final int order;
    public byte status;
    public final List<String> params = new ArrayList<>();
    public final Map<String, String> props = new LinkedHashMap<>();
    public byte[] content = new byte[0];

    public Frame(int code, int order) {
        this.code = (short) code;
        this.order = order;
    }

    /** The reply to this command: same code and order (the client matches replies by order). */
    public Frame reply() {
        return new Frame(code, order);
    }

    public String param(int i) {
        return i < params.size() ? params.get(i) : "";
    }

    public String prop(String key) {
        String v = props.get(key.toLowerCase());
        return v == null ? "" : v;
    }

    public String text() {
        return new String(content, StandardCharsets.UTF_8);
    }

    public Frame params(Object... values) {
        for (Object v : values) {
            params.add(String.valueOf(v));
        }
        return this;
    }

    public Frame prop(String key, Object value) {
        props.put(key.toLowerCase(), String.valueOf(value));
        return this;
    }

    public Frame content(String text) {
        content = text.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    /** A failed reply: status 1, the error code as its first param. */
    public Frame error(int errorCode) {
        status = 1;
        params.clear();
        params.add(String.valueOf(errorCode));
        return this;
    }

    /** Reads the next command, or null at the end of the stream. */
    public static Frame read(DataInputStream in) throws IOException {
        int length;
        try {
            length = in.readInt();
        } catch (EOFException e) {
            return null;
        }
        int order = in.readInt();
        in.readShort();
        Frame frame = new Frame(in.readShort(), order);
        frame.status = in.readByte();
        in.readByte();
        in.readShort();
        byte[] body = new byte[length - 16];
        in.readFully(body);
        int pos = frame.parseLine(body, 0, true);
        while (pos < body.length && body[pos] != '\n') {
            pos = frame.parseLine(body, pos, false);
        }
        pos++;
        int size = Math.min(Integer.parseInt(frame.props.getOrDefault("content-length", "0")), body.length - pos);
        frame.content = new byte[Math.max(size, 0)];
        System.arraycopy(body, Math.min(pos, body.length), frame.content, 0, frame.content.length);
        return frame;
    }

    private int parseLine(byte[] body, int start, boolean paramsLine) {
        int end = start;
        while (end < body.length && body[end] != '\n') {
            end++;
        }
        String line = new String(body, start, end - start, StandardCharsets.UTF_8);
        if (paramsLine) {
            for (String p : line.split(" ", -1)) {
                params.add(decode(p));
            }
        } else if (line.indexOf(':') > 0) {
            props.put(line.substring(0, line.indexOf(':')).toLowerCase(), decode(line.substring(line.indexOf(':') + 1)));
        }
        return end + 1;
    }

    public byte[] toBytes() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            text.append(i == 0 ? "" : " ").append(encode(params.get(i)));
        }
        text.append('\n');
        if (content.length > 0) {
            props.put("content-length", String.valueOf(content.length));
        }
        for (Map.Entry<String, String> e : props.entrySet()) {
            text.append(e.getKey()).append(':').append(encode(e.getValue())).append('\n');
        }
        text.append('\n');
        byte[] head = text.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(16 + head.length + content.length);
        out.putInt(16 + head.length + content.length).putInt(order).putShort((short) 0).putShort(code).put(status)
                .put((byte) 0).putShort((short) 0).put(head).put(content);
        return out.array();
    }

    static String encode(String s) {
        return s.replace("%", "%%").replace(" ", "%20").replace("\n", "%0A");
    }

    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 1 < b.length && b[i + 1] == '%') {
                out.write('%');
                i++;
            } else if (b[i] == '%' && i + 2 < b.length) {
                out.write(Integer.parseInt("" + (char) b[i + 1] + (char) b[i + 2], 16));
                i += 2;
            } else {
                out.write(b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
