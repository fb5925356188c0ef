/*
 * Robolectric tests that reach OfficeService as an outside app would. bind() resolves the
 * manifest's service for the action, creates it and routes bindService to its onBind; each test
 * then calls through the AIDL stub. caller() builds the encrypted package-name extra, and only the
 * expected package gets a binder. The tests cover creating and opening documents, refusing other
 * callers, rendering PDF pages to PNG and BMP, pixel-to-point conversion and a print whose output
 * cannot be written.
 */
package cn.norvavio.moffice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;

import cn.norvavio.moffice.print.IPrintDocument;
import cn.norvavio.moffice.print.PrintDocuments;
import cn.norvavio.moffice.print.PrintSettingImpl;
import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.service.doc.PictureFormat;
import cn.norvavio.moffice.service.pdf.PdfDocument;
import cn.norvavio.moffice.service.presentation.Presentation;
import cn.norvavio.moffice.service.spreadsheet.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The calling program's part: the office program's partner (package cn.norvavio.moffice.demo) binds
 * the office service with its action, names itself as the service asks (its package, encrypted with
 * the shared key), and calls it through the binder; the engines are the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeServiceTest {
    /**
     * Must match the action the manifest declares for the service, or resolveService in bind finds
     * nothing.
     */
    static final String ACTION = "cn.norvavio.moffice.service.OfficeService";
    final Application app = RuntimeEnvironment.getApplication();

    /** EXTRA_CALLER_PKGNAME as a caller writes it: "package#time", encrypted as AesUtil reads it. */
    static String caller(String pkg) throws Exception {
        // The AES key is the first 16 bytes of the SHA-256 digest of the shared passphrase, so
        // AES-128; ECB, PKCS5 padding and NO_WRAP Base64 must match what the service decrypts.
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
        // The clock is appended after '#', so the plaintext, and with it the ciphertext, changes
        // from call to call.
        byte[] text = (pkg + "#" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(cipher.doFinal(text), Base64.NO_WRAP);
    }

    Intent intent(String caller) {
        return new Intent(ACTION).setPackage(app.getPackageName()).putExtra("EXTRA_CALLER_PKGNAME", caller).putExtra("DisplayView", true);
    }

    /** Binds as the system does: the service the manifest declares for the action answers the intent. */
    IBinder bind(Intent intent) throws Exception {
        // Resolution uses the real manifest, so a renamed or undeclared service yields null here
        // and the test fails.
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        Class<? extends Service> type = Class.forName(declared.serviceInfo.name).asSubclass(Service.class);
        Service service = Robolectric.buildService(type, intent).create().get();
        ComponentName name = new ComponentName(app, type);
        // Tells Robolectric's shadow which component and binder to return for this intent;
        // onBind's result, null for a refused caller, is what the connection receives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        IBinder[] bound = new IBinder[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection callback runs on the main looper, so it must be idled before bound[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return bound[0];
    }

    File file(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), new byte[0]);
        return f;
    }

    @Test
    public void theDemoProgramOpensDocumentsThroughTheService() throws Exception {
        OfficeService office = OfficeService.Stub.asInterface(bind(intent(caller("cn.norvavio.moffice.demo"))));

        // The new folder does not exist beforehand; the isFile check shows newDocument creates the
        // file, folder included, from its blank template.
        String path = new File(app.getFilesDir(), "new/report.doc").getPath();
        Document document = office.newDocument(path, null);
        assertTrue("made from the blank template", new File(path).isFile());
        // Compared by binder, the identity an AIDL object keeps across interface wrappers.
        assertEquals(document.asBinder(), office.getActiveDocument().asBinder());
        assertNotNull(office.getSelection());
        assertEquals("stand-in", office.getVersion());

        Workbook workbook = office.openSpreadsheet(file("sales.xls").getPath(), "", null);
        assertEquals(workbook.asBinder(), office.getActiveWorkbook().asBinder());
        Presentation slides = office.openPresentation(file("plan.pptx").getPath(), "", null);
        assertEquals(slides.asBinder(), office.getActivePresentation().asBinder());

        office.disconnect();
        assertNull(office.getActiveDocument());
    }

    @Test
    public void onlyTheDemoProgramMayBind() throws Exception {
        // Each refused caller gets a null binder: the right cipher naming this app's own package,
        // text that is not ciphertext, and no extra at all.
        assertNull(bind(intent(caller(app.getPackageName()))));
        assertNull(bind(intent("not encrypted")));
        assertNull(bind(intent(null)));
    }

    @Test
    public void pdfPagesAreSavedAsImages() throws Exception {
        OfficeService office = OfficeService.Stub.asInterface(bind(intent(caller("cn.norvavio.moffice.demo"))));
        File pdf = new File(app.getFilesDir(), "two.pdf");
        // A minimal two-page PDF: a Pages node with two Kids and a 200 x 100 pt MediaBox.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 /MediaBox [0 0 200 100] >> endobj\n"
                + "2 0 obj << /Type /Page /Parent 1 0 R >> endobj\n3 0 obj << /Type /Page /Parent 1 0 R >> endobj\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        PdfDocument document = office.openPdfDocument(pdf.getPath(), "");
        assertEquals(2, document.getPageCount());

        File png = new File(app.getFilesDir(), "page.png");
        // At factor 2 page 0 must be 400 x 200 px; PNG stores width and height big-endian at bytes
        // 16 and 20 of the IHDR, so le() plus reverseBytes reads them.
        assertTrue(document.getPage(0).saveToImage(png.getPath(), PictureFormat.PNG, 2, 100, 0));
        byte[] p = Files.readAllBytes(png.toPath());
        assertEquals("PNG", new String(p, 1, 3, StandardCharsets.ISO_8859_1));
        assertEquals(400, Integer.reverseBytes(le(p, 16)));
        assertEquals(200, Integer.reverseBytes(le(p, 20)));

        // At factor 1 each BMP must be 200 x 100 with the matching bit depth; BMP fields are
        // little-endian: file size at 2, width at 18, height at 22, bit count at 28.
        for (PictureFormat format : new PictureFormat[]{PictureFormat.BMP24, PictureFormat.BMP8GRAY, PictureFormat.BMP1}) {
            File bmp = new File(app.getFilesDir(), "page." + format);
            assertTrue(document.getPage(1).saveToImage(bmp.getPath(), format, 1, 100, 0));
            byte[] b = Files.readAllBytes(bmp.toPath());
            assertEquals("BM", new String(b, 0, 2, StandardCharsets.ISO_8859_1));
            assertEquals(b.length, le(b, 2));
            assertEquals(200, le(b, 18));
            assertEquals(100, le(b, 22));
            assertEquals(format == PictureFormat.BMP24 ? 24 : format == PictureFormat.BMP8GRAY ? 8 : 1, b[28]);
        }
    }

    @Test
    public void bmpHeadersGiveTheirPixelDataSizeAndAFailedSaveIsReported() throws Exception {
        OfficeService office = OfficeService.Stub.asInterface(bind(intent(caller("cn.norvavio.moffice.demo"))));
        File pdf = new File(app.getFilesDir(), "one.pdf");
        // A one-page PDF of 30 x 20 pt, whose rows need padding in the BMP formats.
        Files.write(pdf.toPath(), "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 30 20] >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        PdfDocument document = office.openPdfDocument(pdf.getPath(), "");
        for (PictureFormat format : new PictureFormat[]{PictureFormat.BMP24, PictureFormat.BMP8GRAY, PictureFormat.BMP1}) {
            File bmp = new File(app.getFilesDir(), "one." + format);
            assertTrue(document.getPage(0).saveToImage(bmp.getPath(), format, 1, 100, 0));
            byte[] b = Files.readAllBytes(bmp.toPath());
            // The image size at offset 34 must equal file length minus the pixel-data offset at
            // 10; for BMP24, 30 px rows are 90 bytes padded to 92, so 20 rows give 1840.
            assertEquals(format.toString(), b.length - le(b, 10), le(b, 34));
        }
        // Saving into a folder that does not exist must return false rather than throw.
        assertFalse(document.getPage(0).saveToImage(new File(app.getFilesDir(), "missing/one.bmp").getPath(), PictureFormat.BMP24, 1, 100, 0));
    }

    @Test
    public void pixelsBecomePointsByTheirOwnDirection() throws Exception {
        OfficeService office = OfficeService.Stub.asInterface(bind(intent(caller("cn.norvavio.moffice.demo"))));
        // The system display metrics are changed in place so x and y densities differ; each
        // direction uses its own dpi: 144 px at 144 xdpi and 288 px at 288 ydpi both give 72 pt.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        metrics.xdpi = 144;
        metrics.ydpi = 288;
        assertEquals(72f, office.pixelsToPoints(144, true), 0.01f);
        assertEquals(72f, office.pixelsToPoints(288, false), 0.01f);
    }

    /** A print to a PDF whose folder is missing writes nothing, so closing it is no success. */
    @Test
    public void aPdfThatCannotBeWrittenIsNotReportedAsClosed() throws Exception {
        // Every IPrintDocument method on this proxy returns null, so only PrintDocuments' own
        // output-file handling is exercised.
        PrintSettingImpl setting = new PrintSettingImpl();
        setting.setOutputPath(new File(app.getFilesDir(), "missing/out.pdf").getPath());
        IPrintDocument document = (IPrintDocument) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IPrintDocument.class}, (proxy, method, args) -> null);
        PrintDocuments print = new PrintDocuments(document, app);
        // init succeeds although the output folder is missing; only close reports the failure.
        assertTrue(print.init(setting));
        assertFalse(print.close());
    }

    /**
     * Reads four bytes at 'at' as a little-endian int; masking with 0xff stops sign extension, so
     * bytes C8 00 00 00 give 200.
     */
    static int le(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }
}
