package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.FilePreviewActivity;
import com.sp.baselibrary.activity.VideoActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.TicketRecognitionListActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;

import com.zp.z_file.ui.ZFileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.Tables;

/** The tools a record opens: file preview, image viewer, video, invoices, scanning, printing, maps. */
@RunWith(RobolectricTestRunner.class)
public class RecordToolsTest {

    /** Opens the record of table 109 with this title, stored first with these values (file fields: the uploaded files' ids). */
    static TableDetailActivity record(String title, Map<String, String> values) {
        Tables tables = new Tables(server().store);
        Map<String, String> form = new java.util.HashMap<>();
        form.put("TABLE_109_f_input", title);
        values.forEach((k, v) -> form.put("TABLE_109_" + k, v));
        tables.save("109", "0", form, "zhangsan");
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "109");
        Screens.tap(list, title);
        TableDetailActivity detail = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record", () -> showsText(detail, "单行文本"));
        return detail;
    }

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
        waitFor("the downloaded file", () -> downloaded.isFile() && downloaded.length() > 0);
        assertEquals("甲方：华东贸易公司", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        assertEquals("合同.txt", preview.getIntent().getStringExtra("title"));
    }

    @Test
    public void aPictureOfARecordOpensInTheImageViewer() {
        String id = upload("门头.png", "PNG");
        TableDetailActivity detail = record("门店照片", Map.of("f_uploadfile", id));
        List<ImageView> pictures = Screens.all(Screens.field(detail, "附件"), ImageView.class);
        pictures.removeIf(v -> !v.hasOnClickListeners());
        pictures.get(0).performClick();
        ImagesViewPagerActivity viewer = (ImagesViewPagerActivity) Screens.start(ImagesViewPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.pager);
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
        Files.write(invoice.toPath(), "InvoiceNumber=04400123\nTotalAmount=1280.00\nSellerName=华东贸易公司\n".getBytes(StandardCharsets.UTF_8));
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "110");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "报销事由"));
        Screens.type(form, "报销事由", "三月差旅");
        Fragment sub = Screens.fragment(form, TableDetailSubFragment.class);
        Screens.tap(sub.getView(), "新增/批量识别");
        Screens.tapInDialog("批量识别");
        TicketRecognitionListActivity batch = (TicketRecognitionListActivity) Screens.start(TicketRecognitionListActivity.class);
        batch.findViewById(R.id.ibRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapInDialog("所有文件");
        Intent pick = nextStarted();
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "发票1.pdf");
        Screens.tap(picker, "OK");
        shadowOf(batch).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the uploaded invoice", () -> server().store.find("tableFiles", "name", "发票1.pdf") != null);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(batch, "开始识别");
        waitFor("the recognised invoice", () -> showsText(batch, "识别成功"));
        Screens.tap(batch, "完成");
        waitFor("the invoice row", () -> hasValue(sub.getView(), "04400123"));
        Screens.tap(form, "保存");
        Tables tables = new Tables(server().store);
        waitFor("the stored invoice", () -> !tables.records("111").isEmpty());
        JSONObject row = tables.records("111").get(0).getJSONObject("values");
        assertEquals("04400123", row.getString("invoiceno"));
        assertEquals("1280.00", row.getString("amount"));
        assertEquals("华东贸易公司", row.getString("seller"));
    }

    private static boolean hasValue(View root, String value) {
        for (EditText e : Screens.all(root, EditText.class)) {
            if (value.equals(e.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
