package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import imserver.Frame;
import imserver.ImServer;

/**
 * Another user's IM client in a test: a plain connection to the IM stand-in that logs in, sends commands and keeps
 * what the server sends it (the app under test holds the one SDK client of its process).
 */
public class ImPeer implements AutoCloseable {
    public final List<Frame> received = new CopyOnWriteArrayList<>();
    private final Socket socket;
    private final OutputStream out;
    private final AtomicInteger order = new AtomicInteger();

    public ImPeer(String account, String password) throws IOException {
        socket = new Socket("127.0.0.1", im().port);
        out = socket.getOutputStream();
        Thread reader = new Thread(() -> {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                Frame f;
                while ((f = Frame.read(in)) != null) {
                    received.add(f);
                }
            } catch (IOException e) {
                // closed
            }
        }, "im-peer");
        reader.setDaemon(true);
        reader.start();
        Frame ok = call(new Frame(8, 0).params(account, ImServer.SSID, 5, password, 0, 0, "", 0), 8);
        if (ok.status != 0) {
            throw new IllegalStateException("peer login refused");
        }
    }

    /** Sends a command and waits for the server's command of that code with its order. */
    public Frame call(Frame request, int replyCode) throws IOException {
        Frame sent = send(request);
        return await(f -> f.code == replyCode && f.order == sent.order);
    }

    public Frame send(Frame request) throws IOException {
        Frame f = new Frame(request.code, order.incrementAndGet());
        f.params.addAll(request.params);
        f.props.putAll(request.props);
        f.content = request.content;
        synchronized (out) {
            out.write(f.toBytes());
            out.flush();
        }
        return f;
    }

    /** Waits for a command from the server. */
    public Frame await(Predicate<Frame> which) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Frame f : received) {
                if (which.test(f)) {
                    return f;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("the IM peer got no such command");
    }

    public Frame await(int code) {
        return await(f -> f.code == code);
    }

    /** Sends a text message to a user, as the SDK does; returns its id. */
    public String sendText(String to, String text) throws IOException {
        String id = UUID.randomUUID().toString();
        call(new Frame(601, 0).params(to + "@" + ImServer.SSID, "").prop("msgid", id).prop("subject", text)
                .prop("msgtype", 0).prop("msgflag", 0).prop("content-type", "Text/Btf")
                .content("<BTF><Text>" + text + "</Text></BTF>"), 601);
        return id;
    }

    /** Fetches a message whose notice came (RCM) and acknowledges it; returns its body. */
    public String fetch(String msgID) throws IOException {
        Frame msg = call(new Frame(602, 0).params(msgID, 0, 0), 602);
        send(new Frame(604, 0).params(msgID, 0));
        return msg.text();
    }

    /** Puts a file on the IM file server, as the SDK's upload does. */
    public static void upload(String fguid, String name, byte[] data) throws Exception {
        try (Socket files = new Socket("127.0.0.1", im().port + 6)) {
            DataInputStream in = new DataInputStream(files.getInputStream());
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
            files.getOutputStream().write(new Frame(624, 1).prop("fguid", fguid).prop("fname", name).prop("fmd5", md5)
                    .prop("fsize", data.length).toBytes());
            Frame.read(in);
            Frame block = new Frame(625, 2).prop("fguid", fguid).prop("fpointer", 0);
            block.content = data;
            files.getOutputStream().write(block.toBytes());
            if (Frame.read(in).code != 628) {
                throw new IllegalStateException("upload refused");
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
