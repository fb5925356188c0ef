/*
 * Takes a favourite through its whole life: the app's user saves a message from lisi as a
 * favourite, lists favourites back into the local database, then deletes it. The server assigns
 * the favourite's ID and returns it in the onCollectOK broadcast. That ID links the three steps,
 * so they must run in this order. The final check reads the server's own favourites for E0001 to
 * show the delete reached it.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites through BAIM against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImFavouriteTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void messageKeptAsFavouriteIsListedAndDeleted() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onCollectOK", "onGetCollectOK", "deleteCollectOK");
        // The favourite describes a rich-text message from E0002, with its BTF body kept as the
        // content.
        BACollect collect = new BACollect();
        collect.setId("m-fav");
        collect.setSendID("E0002");
        collect.setSendName("李四");
        collect.setContentType("Text/Btf");
        collect.setSource("李四");
        collect.setContent("<BTF><Text>会议纪要</Text></BTF>");
        service.collectMsg(collect);
        waitFor("the favourite", () -> b.has("onCollectOK"));
        // The later lookups and the delete use this collectID from the broadcast, not the m-fav ID
        // set above.
        String id = b.last("onCollectOK").getStringExtra("collectID");

        service.getCollectMsgList();
        waitFor("the list", () -> b.has("onGetCollectOK"));
        // The stored copy is read only after onGetCollectOK, once the list has come back.
        BACollect stored = BADataHelper.getCollectById(app, id);
        assertEquals("李四", stored.getSendName());
        assertTrue(stored.getContent().contains("会议纪要"));

        service.deleteCollectMsg(id);
        waitFor("the deletion", () -> b.has("deleteCollectOK"));
        // -1 is the default when collectErrCode is missing, so only an explicit 0 passes.
        assertEquals(0, b.last("deleteCollectOK").getIntExtra("collectErrCode", -1));
        assertTrue(im().chat.favourites.get("E0001").isEmpty());
    }
}
