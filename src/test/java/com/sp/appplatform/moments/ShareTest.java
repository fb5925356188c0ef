/*
 * Checks two share entry points when no share platform is present. One is the daily saying card
 * reached from the work tab; the other is a banner of type share. The first test grants storage
 * permission and deletes the saying's picture, so the picture must be downloaded again after
 * login. The second adds a banner to the stub store before login so the main screen lists it.
 * Outcomes are read from the latest toast and from whether the screen is finishing.
 */
package com.sp.appplatform.moments;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.ConstValuesInApp;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.ImageShareActivity;
import com.sp.appplatform.activity.work.PositiveShareActivity;
import com.sp.appplatform.contact.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** Sharing the day's saying and a banner's picture to WeChat (no share platform here: the share reports it). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final TestRule data = Screens.freshData();

    @Test
    public void theDaysSayingIsSharedFromTheWorkTab() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File picture = new File(ConstValuesInApp.POSITIVE_IMG_PATH);
        // Deleting the file first means that a length above zero below can only come from a fresh
        // download after login.
        picture.delete();
        MainActivity main = TestSupport.mainScreen("lisi", "abc123");
        waitFor("the day's picture from the cloud server", () -> picture.length() > 0);
        main.findViewById(R.id.rbWork).performClick();
        waitFor("the saying", () -> showsText(main, "每一天都是新的开始，加油！"));
        main.findViewById(R.id.rlText).performClick();
        PositiveShareActivity card = opened(PositiveShareActivity.class);
        assertTrue(showsText(card, "每一天都是新的开始，加油！"));
        assertTrue(showsText(card, "来自李四的"));
        card.findViewById(R.id.ivWechat).performClick();
        // The WeChat button shows the 分享成功 toast, and the card is finishing right after the click.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void aBannersPictureIsOfferedForSharing() {
        StubServer server = TestSupport.server();
        // Inserted at index 0 before the main screen loads, so the new banner comes first and is
        // tapped by its title.
        server.store.list("banners").add(0, new JSONObject().fluentPut("title", "企业文化海报").fluentPut("type", "share")
                .fluentPut("pictureUrl", server.base() + "/download.php?p=positive.png"));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        tap(main, "企业文化海报");
        ImageShareActivity picture = opened(ImageShareActivity.class);
        assertEquals(server.base() + "/download.php?p=positive.png", picture.getIntent().getStringExtra("url"));
        picture.findViewById(R.id.ivWxCircle).performClick();
        // The moments-circle button reports failure in a toast. ivCancel then closes the screen.
        assertEquals("分享失败：分享不可用", ShadowToast.getTextOfLatestToast());
        picture.findViewById(R.id.ivCancel).performClick();
        assertTrue(picture.isFinishing());
    }
}
