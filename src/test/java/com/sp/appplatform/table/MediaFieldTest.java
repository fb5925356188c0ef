/*
 * Tests the form fields fed by the phone: location and check-in on record 1 of table 115, pictures
 * picked from the album or taken with the camera, and rich text. Outside screens are answered
 * through Screens.pickPictures or receiveResult, and uploads are awaited with Screens.uploaded.
 * Saving and reopening reuse FormFieldTest's newForm, save and reopened, so the stored values are
 * read back from the stub server's store.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;
import stubserver.Tables;

/** Form fields that take the phone's location, pictures and photos, and rich text. */
@RunWith(RobolectricTestRunner.class)
public class MediaFieldTest {

    @Test
    public void theLocationFillsPointAndAddressAndTheCheckInIsInRangeOfTheReferencePoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION); // the user allowed location before
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "115");
        // The stored record is opened from the list and then switched to editing through its title
        // menu.
        Screens.tap(list, "总部");
        TableDetailActivity record = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record", () -> showsText(record, "参考点"));
        Screens.tapTitleMenu(record);
        Screens.tapInDialog("编辑");
        Screens.tap(Screens.field(record, "当前位置"), "获取位置信息");
        // Getting the location must fill the point field, and the address field is checked right
        // after.
        waitFor("the located point", () -> showsText(Screens.field(record, "当前位置"), "116.404,39.915"));
        assertTrue(showsText(Screens.field(record, "当前地址"), "北京市东城区"));
        Screens.tap(Screens.field(record, "签到记录"), "签到");
        // The check-in text must start with the in-range result and the reference point's name
        // followed by a space; what comes after is not checked.
        waitFor("the check-in", () -> showsText(Screens.field(record, "签到记录"), "范围内 总部 "));
        Screens.tap(record, "保存");
        JSONObject values = new Tables(server().store).record("115", "1").getJSONObject("values");
        // The stored values are read again on each check until the sign value exists and the form
        // has closed.
        waitFor("the saved record", () -> values.getString("sign") != null && record.isFinishing());
        // startsWith is used because the saved check-in text goes on after the reference point's
        // name.
        assertTrue(values.getString("sign").startsWith("范围内 总部 "));
        assertEquals("116.404,39.915", values.getString("gps"));
        assertEquals("北京市东城区", values.getString("addr"));
    }

    @Test
    public void picturesPickedForTheCarouselAreUploadedAndTurnInItsBanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allowed the album before
        TableDetailActivity form = FormFieldTest.newForm();
        Screens.type(form, "单行文本", "门店轮播");
        ViewGroup row = Screens.field(form, "轮播图");
        // The album's answer is a ClipData holding two file URIs; the first item comes from
        // newRawUri with an empty label, and the second is added to it.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(Screens.picture("门头.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(Screens.picture("店内.png"))));
        Screens.pickPictures(form, row, gallery -> {
            Intent result = new Intent();
            result.setClipData(picked);
            return result;
        });
        Screens.tap(row, "上传");
        // Both pictures must be uploaded before saving.
        Screens.uploaded(row, 2);
        String ids = FormFieldTest.save(form, "门店轮播").getString("f_carousel");
        // The field stores the ids comma-separated, one per picture.
        assertEquals(2, ids.split(",").length);
        // Each uploaded file is tagged in the store with the field it belongs to.
        assertEquals("f_carousel", server().store.find("tableFiles", "id", ids.split(",")[1]).getString("enfield"));

        TableDetailActivity record = FormFieldTest.reopened();
        // The banner is a ViewPager inside the field that appears only after the reopened record
        // loads, so the test waits for it.
        waitFor("the banner", () -> Screens.first(Screens.field(record, "轮播图"), ViewPager.class) != null);
        ViewPager banner = Screens.first(Screens.field(record, "轮播图"), ViewPager.class);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        ImagesViewPagerActivity viewer = (ImagesViewPagerActivity) Screens.start(ImagesViewPagerActivity.class);
        // Tapping one page opens the image viewer with the URLs of all pictures, not just the
        // tapped one.
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("imgURLs").size());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndStoredWithTheRecord() throws Exception {
        TableDetailActivity form = FormFieldTest.newForm();
        // Camera and storage permissions are granted after the form exists but before the field is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE); // allowed before
        Screens.type(form, "单行文本", "现场照片");
        ViewGroup row = Screens.field(form, "现场拍照");
        Screens.pickPictures(form, row, capture -> {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // the camera app writes its photo where it was asked to
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            // A 4 by 4 bitmap is compressed as JPEG at quality 90 to give the photo's bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            // Reading the EXTRA_OUTPUT URI then yields these bytes, as if the camera had written
            // there.
            shadowOf(form.getContentResolver()).registerInputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                    new ByteArrayInputStream(photo.toByteArray()));
            // No result intent is returned; the photo is found only at the output URI.
            return null;
        });
        Screens.tap(row, "上传");
        Screens.uploaded(row, 1);
        String id = FormFieldTest.save(form, "现场照片").getString("f_camera");
        assertEquals("f_camera", server().store.find("tableFiles", "id", id).getString("enfield"));
    }

    @Test
    public void richTextIsShownWithTheServersPicturesAndSavedWithoutTheServersAddress() throws Exception {
        // RecordToolsTest.record stores a record with these values and opens it; the rich text's
        // picture uses a server-relative path.
        TableDetailActivity detail = RecordToolsTest.record("图文记录",
                Map.of("f_ueditor", "<p>门店<img src=\"/h5/door.png\"></p>", "f_webcontent", "<p>网页正文</p>"));
        WebView page = Screens.first(Screens.field(detail, "网页内容"), WebView.class);
        assertEquals("<p>网页正文</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The web content is loaded with the server's base URL, so relative paths in it resolve
        // against the server.
        assertEquals(server().base(), shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("编辑");
        RichEditor editor = Screens.first(Screens.field(detail, "富文本"), RichEditor.class);
        // In the editor, the relative src is prefixed with the base; for example, /h5/door.png
        // becomes the base followed by /h5/door.png.
        assertTrue(editor.getHtml().contains("src=\"" + server().base() + "/h5/door.png\""));
        // what the editor's page reports as the user types
        String typed = editor.getHtml().replace("门店", "门店已装修");
        // The change is handed over as the editor's re-callback URL with the HTML URL-encoded; +
        // is replaced by %20 because URLEncoder writes spaces as +.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(typed, "UTF-8").replace("+", "%20"));
        // On save the base is stripped again, so the picture's src goes back to /h5/door.png.
        assertEquals(typed.replace(server().base(), ""), FormFieldTest.save(detail, "图文记录").getString("f_ueditor"));
    }
}
