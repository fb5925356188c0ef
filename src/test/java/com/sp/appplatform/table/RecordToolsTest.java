/*
 * Checks the tools a record's fields start: file and document preview, the image viewer, video,
 * batch invoice recognition into sub-table rows, label printing over Bluetooth and the scan
 * screen. The helpers record and upload write files and rows straight into the test server's
 * store, then open the record through the work-menu list. This means each test begins from a known
 * record without filling in a form. Every screen the app starts is taken with nextStarted and
 * built with Robolectric by Screens.start or by hand. Results the started screen returns are
 * passed back with receiveResult.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.DeviceListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.fragment.OCRCaptureFragment;
import com.sp.baselibrary.activity.FilePreviewActivity;
import com.sp.baselibrary.activity.VideoActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.TicketRecognitionListActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zp.z_file.ui.ZFileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Tables;

/** The tools a record opens: file preview, image viewer, video, invoices, scanning, printing, maps. */
@RunWith(RobolectricTestRunner.class)
public class RecordToolsTest {

    /** Opens the record of table 109 with this title, stored first with these values (file fields: the uploaded files' ids). */
    static TableDetailActivity record(String title, Map<String, String> values) {
        // Keys are prefixed with the table's field prefix, so "f_uploadfile" becomes
        // "TABLE_109_f_uploadfile". Because the title is put first, a value given for "f_input"
        // replaces it.
        Tables tables = new Tables(server().store);
        Map<String, String> form = new java.util.HashMap<>();
        form.put("TABLE_109_f_input", title);
        values.forEach((k, v) -> form.put("TABLE_109_" + k, v));
        tables.save("109", "0", form, "zhangsan");
        // Opens the list and taps the row showing the title. Seeing the text field's label means
        // the detail has loaded.
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "109");
        Screens.tap(list, title);
        TableDetailActivity detail = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record", () -> showsText(detail, "单行文本"));
        return detail;
    }

    /**
     * The content is encoded as UTF-8 bytes and then Base64 before the store adds it to table
     * 109's file field. The returned id is what a file field value holds; several ids are joined
     * with commas.
     */
    static String upload(String name, String content) {
        JSONObject file = new Tables(server().store).addFile("109", "0", "f_uploadfile", name,
                Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)), "zhangsan");
        return file.getString("id");
    }

    @Test
    public void previewOfAnAttachedFileDownloadsItFromTheServer() throws Exception {
        TableDetailActivity detail = record("合同附件", Map.of("f_uploadfile", upload("合同.txt", "甲方：华东贸易公司")));
        Screens.tap(Screens.field(detail, "附件"), "预览");
        FilePreviewActivity preview = (FilePreviewActivity) Screens.start(FilePreviewActivity.class);
        File downloaded = new File(AppParamsOperator.ATTACH_PATH + "合同.txt");
        // The offer to open the file in another app appears only after the download. Waiting for
        // it means the file exists before its bytes are read from ATTACH_PATH plus the file name.
        waitFor("the downloaded file offered to other apps", () -> Screens.dialogShows("用其他应用打开"));
        assertEquals("甲方：华东贸易公司", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        assertEquals("合同.txt", preview.getIntent().getStringExtra("title"));
    }

    @Test
    public void aDocumentOfADocumentCollectionDownloadsFromItsOwnRoute() throws Exception {
        TableDetailActivity detail = record("制度汇编", Map.of("f_collectiondocument", upload("考勤制度.txt", "九点上班")));
        Screens.tap(Screens.field(detail, "文档集"), "预览");
        FilePreviewActivity preview = (FilePreviewActivity) Screens.start(FilePreviewActivity.class);
        // A collection document is fetched through a URL containing "downCollectionDocumentFile"
        // rather than the table file route that plain attachments use.
        assertTrue(preview.getIntent().getStringExtra("url").contains("downCollectionDocumentFile"));
        waitFor("the downloaded document offered to other apps", () -> Screens.dialogShows("用其他应用打开"));
        assertEquals("九点上班", new String(Files.readAllBytes(new File(AppParamsOperator.ATTACH_PATH + "考勤制度.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPictureOfARecordOpensInTheImageViewer() {
        String id = upload("门头.png", "PNG");
        TableDetailActivity detail = record("门店照片", Map.of("f_uploadfile", id));
        List<ImageView> pictures = Screens.all(Screens.field(detail, "附件"), ImageView.class);
        // Keeps only image views that react to taps, so the click goes to the first picture the
        // field shows.
        pictures.removeIf(v -> !v.hasOnClickListeners());
        pictures.get(0).performClick();
        ImagesViewPagerActivity viewer = (ImagesViewPagerActivity) Screens.start(ImagesViewPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // One picture gives a pager with one page, and its URL goes through the table file
        // download route.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(viewer.getIntent().getStringArrayListExtra("imgURLs").get(0).contains("downTableFile"));
    }

    @Test
    public void aVideoOfARecordPlaysInTheVideoScreen() {
        TableDetailActivity detail = record("培训录像", Map.of("f_uploadfile", upload("培训.mp4", "MP4")));
        Screens.tap(Screens.field(detail, "附件"), "预览");
        VideoActivity video = (VideoActivity) Screens.start(VideoActivity.class);
        assertTrue(showsText(video, "培训.mp4"));
    }

    @Test
    public void invoicesPickedInBatchAreRecognisedByTheServerAndFillSubTableRows() throws Exception {
        File invoice = new File(Environment.getExternalStorageDirectory(), "发票1.pdf");
        // The stored sub-table row later carries exactly these numbers and seller, so the lines
        // written here are what the recognition yields.
        Files.write(invoice.toPath(), "InvoiceNumber=04400123\nTotalAmount=1280.00\nSellerName=华东贸易公司\n".getBytes(StandardCharsets.UTF_8));
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "113");
        // On a list the last title button adds a record, so this opens an empty form of table 113.
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "报销事由"));
        Screens.type(form, "报销事由", "三月差旅");
        Fragment sub = Screens.fragment(form, TableDetailSubFragment.class);
        Screens.tap(sub.getView(), "新增/批量识别");
        Screens.tapInDialog("批量识别");
        TicketRecognitionListActivity batch = (TicketRecognitionListActivity) Screens.start(TicketRecognitionListActivity.class);
        // The right button opens a choice of sources; idling the main looper lets that dialog show
        // before it is tapped.
        batch.findViewById(R.id.ibRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapInDialog("所有文件");
        Intent pick = nextStarted();
        // The file picker is built from the intent the app started. Its result is then handed back
        // to the batch screen by receiveResult, because Robolectric does not run the round trip.
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "发票1.pdf");
        Screens.tap(picker, "OK");
        shadowOf(batch).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the uploaded invoice", () -> {
            // The list binds its rows only on layout, so every poll lays the window out before
            // looking for the upload status.
            Screens.layout(batch.getWindow().getDecorView());
            return showsText(batch, "上传成功");
        });
        Screens.tap(batch, "开始识别");
        waitFor("the recognised invoice", () -> showsText(batch, "识别成功"));
        Screens.tap(batch, "完成");
        waitFor("the invoice row", () -> hasValue(sub.getView(), "04400123"));
        Screens.tap(form, "保存");
        Tables tables = new Tables(server().store);
        // Sub-table rows are stored in table 111. The wait also needs the form to finish, so the
        // save is complete before the row is read.
        waitFor("the stored invoice", () -> !tables.records("111").isEmpty() && form.isFinishing());
        JSONObject row = tables.records("111").get(0).getJSONObject("values");
        assertEquals("04400123", row.getString("invoiceno"));
        assertEquals("1280.00", row.getString("amount"));
        assertEquals("华东贸易公司", row.getString("seller"));
    }

    @Test
    public void twoInvoicesRecognisedTogetherBecomeTwoSubTableRows() throws Exception {
        // Writes two invoices with numbers 04400122 and 04400123 and amounts 200.00 and 300.00.
        for (String n : new String[]{"2", "3"}) {
            Files.write(new File(Environment.getExternalStorageDirectory(), "发票" + n + ".pdf").toPath(),
                    ("InvoiceNumber=0440012" + n + "\nTotalAmount=" + n + "00.00\nSellerName=南山科技\n").getBytes(StandardCharsets.UTF_8));
        }
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "113");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "报销事由"));
        Screens.type(form, "报销事由", "四月差旅");
        Fragment sub = Screens.fragment(form, TableDetailSubFragment.class);
        Screens.tap(sub.getView(), "新增/批量识别");
        Screens.tapInDialog("批量识别");
        TicketRecognitionListActivity batch = (TicketRecognitionListActivity) Screens.start(TicketRecognitionListActivity.class);
        batch.findViewById(R.id.ibRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapInDialog("所有文件");
        Intent pick = nextStarted();
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "发票2.pdf");
        Screens.tap(picker, "发票3.pdf");
        Screens.tap(picker, "OK");
        shadowOf(batch).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Each picked file shows its own status text, so two matches mean both uploads succeeded.
        waitFor("the uploaded invoices", () -> count(batch, "上传成功") == 2);
        Screens.tap(batch, "开始识别");
        waitFor("the recognised invoices", () -> count(batch, "识别成功") == 2);
        Screens.tap(batch, "完成");
        waitFor("the invoice rows", () -> hasValue(sub.getView(), "04400122") && hasValue(sub.getView(), "04400123"));
        Screens.tap(form, "保存");
        waitFor("the form saved", form::isFinishing);
        List<String> stored = new Tables(server().store).records("111").stream()
                .map(r -> r.getJSONObject("values").getString("invoiceno")).collect(Collectors.toList());
        // containsAll does not depend on the order the rows were stored in. The message prints the
        // stored numbers if one is missing.
        assertTrue(stored.toString(), stored.containsAll(List.of("04400122", "04400123")));
    }

    /**
     * Counts shown and hidden text views whose text equals text exactly, after laying the window
     * out so that list rows exist; the result is 0 when none match.
     */
    private static long count(Activity activity, String text) {
        Screens.layout(activity.getWindow().getDecorView());
        return Screens.all(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> text.equals(t.getText().toString())).count();
    }

    @Test
    public void labelsOfCheckedRecordsGoToTheChosenBluetoothPrinter() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.enable(); // the phone's Bluetooth is on, the label printer paired
        // The device list shows a paired device as its name and address on two lines, which is the
        // text the later tap must match.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("标签打印机");
        shadowOf(bluetooth).setBondedDevices(Set.of(printer));
        // Starts the test server before logging in, as tableList does.
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        Screens.menu(main, "table_112_print", "标签打印");
        CommonDataListActivity labels = (CommonDataListActivity) Screens.start(CommonDataListActivity.class);
        waitFor("the labels", () -> Screens.shown(labels.findViewById(R.id.rvList)) > 0 && showsText(labels, "客户标签"));
        Screens.tap(labels, "客户标签");
        CommonDataListActivity records = (CommonDataListActivity) Screens.start(CommonDataListActivity.class);
        waitFor("the records to print", () -> Screens.shown(records.findViewById(R.id.rvList)) > 0 && showsText(records, "北方机械厂"));
        Screens.tap(records, "北方机械厂");
        Screens.tap(records, "打印");
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the last started intent. Polling skips
        // started screens other than the device list until the printer chooser appears.
        waitFor("the printer list", () -> (chooser[0] = nextStarted()) != null
                && chooser[0].getComponent() != null && chooser[0].getComponent().getClassName().equals(DeviceListActivity.class.getName()));
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, chooser[0]).setup().get();
        Screens.tap(devices, "标签打印机\n00:11:22:33:44:55");
        shadowOf(records).receiveResult(chooser[0], shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        // No printer answers at the chosen address, so the connection fails and the latest toast
        // says so.
        assertEquals("连接失败，请确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanScreenSaysScanningIsUnavailableAndOffersTheCardCamera() {
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // Built directly from an intent rather than through a menu. Without a working scanner the
        // screen reports scanning as unavailable and can still switch to card recognition.
        QrOcrActivity scan = Robolectric.buildActivity(QrOcrActivity.class, new Intent(main, QrOcrActivity.class)).setup().get();
        assertTrue(showsText(scan, "扫码不可用"));
        Screens.tap(scan, "名片识别");
        assertTrue(Screens.fragment(scan, OCRCaptureFragment.class).isAdded());
        assertTrue(showsText(scan, "拍照"));
        Screens.tap(scan, "扫码");
        // Cancelling the scan finishes the screen with a result of type TYPE_QR and RESULT_FAILED.
        // The default of 0 used in the reads keeps a missing extra from passing the check.
        Screens.tap(scan, "Cancel");
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(QrOcrActivity.TYPE_QR, result.getIntExtra(QrOcrActivity.ARG_TYPE, 0));
        assertEquals(CodeUtils.RESULT_FAILED, result.getIntExtra(CodeUtils.RESULT_TYPE, 0));
    }

    /**
     * True as soon as any edit box under root holds exactly this value, and false when none does.
     */
    private static boolean hasValue(View root, String value) {
        for (EditText e : Screens.all(root, EditText.class)) {
            if (value.equals(e.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
