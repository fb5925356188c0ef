package imserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM stand-in's file server: a file goes up (FUP, answered with where to go on, then FDD blocks, answered with
 * 628 once whole and its MD5 matches, else 629) and comes down (FGT: its info; FST: FDD blocks from a point), each
 * transfer on its own connection. Files are kept in memory by their id (fguid).
 */
public class ImFiles {
    /** One file: its name, the MD5 and size the uploader gave, and the bytes received. */
    public static class StoredFile {
        public final String name;
        final String md5;
        final long size;
        public final ByteArrayOutputStream data = new ByteArrayOutputStream();

        StoredFile(String name, String md5, long size) {
            this.name = name;
            this.md5 = md5;
            this.size = size;
        }

        boolean complete() {
            return data.size() == size;
        }
    }

    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final ServerSocket socket;

    ImFiles(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    void start() {
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "im-file-transfer");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im-file-server");
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket client) {
        try (Socket c = client; DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()))) {
            OutputStream out = c.getOutputStream();
            Frame f;
            while ((f = Frame.read(in)) != null) {
                StoredFile file = files.get(f.prop("fguid"));
                if (f.code == 624) {
                    if (file == null || !file.complete()) {
                        file = new StoredFile(f.prop("fname"), f.prop("fmd5"), Long.parseLong(f.prop("fsize")));
                        files.put(f.prop("fguid"), file);
                        out.write(new Frame(627, f.order).prop("fguid", f.prop("fguid")).prop("fpointer", 0).toBytes());
                    } else {
                        out.write(new Frame(628, f.order).toBytes());
                    }
                } else if (f.code == 625 && file != null) {
                    file.data.write(f.content);
                    if (file.data.size() >= file.size) {
                        boolean ok = file.complete() && md5(file.data.toByteArray()).equalsIgnoreCase(file.md5);
                        out.write(new Frame(ok ? 628 : 629, f.order).toBytes());
                    }
                } else if (f.code == 626) {
                    Frame info = new Frame(630, f.order).prop("fguid", f.prop("fguid"));
                    out.write((file == null || !file.complete() ? info.prop("ferror", 2) : info.prop("ferror", 0)
                            .prop("fmd5", file.md5).prop("fname", file.name).prop("fsize", file.size)).toBytes());
                } else if (f.code == 627 && file != null) {
                    byte[] data = file.data.toByteArray();
                    for (int at = Integer.parseInt(f.prop("fpoint")); at < data.length; at += 4096) {
                        Frame block = new Frame(625, f.order).prop("fguid", f.prop("fguid")).prop("fpointer", at);
                        block.content = Arrays.copyOfRange(data, at, Math.min(at + 4096, data.length));
                        out.write(block.toBytes());
                    }
                }
                out.flush();
            }
        } catch (Exception e) {
            // the transfer ended
        }
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}
