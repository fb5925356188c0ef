/*
 * Exercises file transfer between the app's user zhangsan and lisi through the test server's file
 * store. An upload goes through BAFileULManager, which stores the bytes on the server and sends a
 * file message that lisi receives. A download starts from a Text/Btf file message lisi sends. The
 * SDK stores an attachment from that message, and BAFileDLManager then fetches the bytes to the
 * attachment's path. The received helper stages a file and delivers its message, and the empty
 * Listener plays a chat screen's listener. The last two tests use both.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.filetransfer.download.BAFileDLManager;
import com.bellelin.basdk.filetransfer.download.BIFileDldListener;
import com.bellelin.basdk.filetransfer.upload.BAFileULManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import imserver.Frame;
import imserver.ImServer;

/** Files sent and received through BAIM against the IM stand-in's file server. */
@RunWith(RobolectricTestRunner.class)
public class ImFileTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void fileGoesUpAndItsMessageReachesThePeer() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            File file = new File(app.getFilesDir(), "报告.txt");
            byte[] data = new byte[10000];
            // Each byte is its index modulo 256. Across 10000 bytes the pattern repeats about 39
            // times, so a truncated or reordered upload would not match.
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) i;
            }
            Files.write(file.toPath(), data);
            BAUser to = new BAUser();
            to.setID("E0002");
            to.setName("李四");
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnAttachUploadSuccess", "onMessageSendOK");
            // The manager returns the message it creates for the file, and its ID is used to find
            // the stored attachment and the frame lisi gets.
            BAMessage msg = BAFileULManager.getInstance().addUploadFile(to, file.getPath(), 0, false, null);
            waitFor("the upload and its message", () -> b.has("OnAttachUploadSuccess") && b.has("onMessageSendOK"));

            BAAttach attach = BADataHelper.getAttachs(app, msg.getId()).get(0);
            // The stored attachment must reach status 4, and the server must hold exactly the
            // bytes written.
            assertEquals(4, attach.getStatus());
            assertArrayEquals(data, im().files.files.get(attach.getId()).data.toByteArray());
            // Frame 800 tells lisi of the new message by its ID in param 0. Fetching that message
            // shows the file reference in the form name;fileID.
            assertEquals(msg.getId(), lisi.await(800).param(0));
            assertTrue(lisi.fetch(msg.getId()).contains("报告.txt;" + attach.getId()));
        }
    }

    @Test
    public void receivedFileComesDown() throws Exception {
        loggedIn("zhangsan", "123456");
        byte[] data = "季度报表内容".getBytes(StandardCharsets.UTF_8);
        // The file is put on the server before any message refers to it, so the download has
        // something to fetch.
        ImPeer.upload("f-1", "报表.txt", data);
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived", "OnAttachDownloadSuccess");
            // The BTF body ends with the reference 报表.txt;f-1, which the SDK turns into an
            // attachment. The size is the UTF-8 byte length: 18 for these six characters.
            lisi.call(new Frame(601, 0).params("E0001@" + ImServer.SSID, "").prop("msgid", "m-file").prop("subject", "报表.txt")
                    .prop("content-type", "Text/Btf").content("<BTF><File name=\"报表.txt\" size=\"" + data.length
                            + "\" fshost=\"\" type=\"0\">报表.txt;f-1</File></BTF>"), 601);
            waitFor("the file message", () -> b.has("msgReceived"));

            BAAttach attach = BADataHelper.getAttachs(app, "m-file").get(0);
            // The download target is set on the attachment before it is queued.
            attach.setPath(new File(app.getFilesDir(), "下载/报表.txt").getPath());
            // A one-element array lets the anonymous listener record the error code. Because it
            // starts at 0, waitFor also stops on any failure instead of running until timeout.
            int[] failed = {0};
            BAFileDLManager.getInstance().addDownloadFile(attach, new BIFileDldListener() {
                @Override
                public void onDownloading(BAAttach a, int percent) {
                }

                @Override
                public void onDownloadOk(BAAttach a) {
                }

                @Override
                public void onDownloadFailed(BAAttach a, int errCode) {
                    failed[0] = errCode;
                }
            });
            waitFor("the download", () -> b.has("OnAttachDownloadSuccess") || failed[0] != 0);
            assertEquals(0, failed[0]);
            assertArrayEquals(data, Files.readAllBytes(new File(attach.getPath()).toPath()));
            // The attachment stored for f-1 is expected to reach status 1 once the download is
            // done.
            assertEquals(1, BADataHelper.getAttachByID(app, "f-1").getStatus());
        }
    }

    /** A file lisi sends zhangsan (the app's user), as stored from its message. */
    private BAAttach received(ImPeer lisi, String fguid, String name, byte[] data) throws Exception {
        // Stages the bytes under fguid and has lisi send a message with ID m-<fguid>. It returns
        // the attachment the SDK stored from that message. Callers set the download path
        // themselves.
        ImPeer.upload(fguid, name, data);
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived");
        lisi.call(new Frame(601, 0).params("E0001@" + ImServer.SSID, "").prop("msgid", "m-" + fguid).prop("subject", name)
                .prop("content-type", "Text/Btf").content("<BTF><File name=\"" + name + "\" size=\"" + data.length
                        + "\" fshost=\"\" type=\"0\">" + name + ";" + fguid + "</File></BTF>"), 601);
        waitFor("the file message", () -> b.has("msgReceived"));
        return BADataHelper.getAttachs(app, "m-" + fguid).get(0);
    }

    /** A chat screen's download listener. */
    private static class Listener implements BIFileDldListener {
        @Override
        public void onDownloading(BAAttach a, int percent) {
        }

        @Override
        public void onDownloadOk(BAAttach a) {
        }

        @Override
        public void onDownloadFailed(BAAttach a, int errCode) {
        }
    }

    @Test
    public void fileWithoutExtensionBesideAnOlderOneComesDownInItsFolder() throws Exception {
        loggedIn("zhangsan", "123456");
        byte[] data = "新的纪要".getBytes(StandardCharsets.UTF_8);
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAAttach attach = received(lisi, "f-2", "纪要", data);
            // A file with the same name and no extension already sits at the target path, holding
            // different content.
            File older = new File(app.getFilesDir(), "com.sp.appplatform/纪要");
            older.getParentFile().mkdirs();
            Files.write(older.toPath(), "旧的纪要".getBytes(StandardCharsets.UTF_8));
            attach.setPath(older.getPath());
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnAttachDownloadSuccess", "OnAttachDownloadFailed");
            BAFileDLManager.getInstance().addDownloadFile(attach, new Listener());
            // The wait ends on either outcome, so a failure shows up in the next assertion rather
            // than as a timeout.
            waitFor("the download", () -> b.has("OnAttachDownloadSuccess") || b.has("OnAttachDownloadFailed"));
            assertTrue(b.has("OnAttachDownloadSuccess"));
            // The path is read from the attachment again after the download. Only its folder is
            // compared with the older file's, so the name the file was saved under is left open.
            assertEquals(older.getParent(), new File(attach.getPath()).getParent());
            assertArrayEquals(data, Files.readAllBytes(new File(attach.getPath()).toPath()));
        }
    }

    @Test
    public void fileComesDownAgainAfterItsListenerLeft() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAAttach attach = received(lisi, "f-3", "记录.txt", "会议记录".getBytes(StandardCharsets.UTF_8));
            attach.setPath(new File(app.getFilesDir(), "下载/记录.txt").getPath());
            Listener screen = new Listener();
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnAttachDownloadSuccess");
            BAFileDLManager.getInstance().addDownloadFile(attach, screen);
            // The listener is removed right after queueing, as when a screen closes. The download
            // must still finish and broadcast.
            BAFileDLManager.getInstance().removeListener(attach.getId(), screen);
            waitFor("the download", () -> b.has("OnAttachDownloadSuccess"));

            // Clearing the recorded broadcasts makes the second wait depend on a new success
            // rather than the first one.
            b.received.clear();
            // Queueing the same attachment again with the same listener must lead to another
            // OnAttachDownloadSuccess.
            BAFileDLManager.getInstance().addDownloadFile(attach, screen);
            waitFor("the download asked again", () -> b.has("OnAttachDownloadSuccess"));
        }
    }
}
