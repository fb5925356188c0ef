/*
 * Lists the IM directory's colleagues and, on a tap, opens the chat with that person as a
 * one-to-one target, passing on every extra this screen was started with, then closes itself. It
 * starts the IM session the chat screen's way. Once logged in it asks the SDK for the whole
 * organisation, and each getAllGroupsDone broadcast redraws the list from the local user store.
 */
package com.sp.officeautomation.activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the colleague (from the IM directory) to send a flow or a file to, then opens the chat with the opener's
 * extras (messageType, msgTitle, content, fileName, fileUrl...).
 */
@Route(path = "/spmobile_oa/selectSendTarget")
public class SelectSendTargetActivity extends BaseActivity {
    /**
     * Kept parallel to the adapter's rows: index i in both is the same user, which the item click
     * relies on.
     */
    private final List<BAUser> colleagues = new ArrayList<>();
    private ArrayAdapter<String> names;

    private final BroadcastReceiver directory = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Login triggers a directory fetch; the other registered action, getAllGroupsDone,
            // redraws the list.
            if (intent.getAction().endsWith("loginOK")) {
                sync();
            } else {
                showColleagues();
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_im_select_target;
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.im_select_target));
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.lvColleagues);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            BAUser user = colleagues.get(position);
            // The opener's extras are added first, so targetId, title and targetType put
            // afterwards override any extras of the same name.
            ARouter.getInstance().build("/spmobile_oa/chat").with(getIntent().getExtras())
                    .withString("targetId", user.getID()).withString("title", user.getName()).withInt("targetType", 1)
                    .navigation();
            finish();
        });
        IntentFilter filter = new IntentFilter("com.bellelin.imm.loginOK");
        filter.addAction("com.bellelin.imm.getAllGroupsDone");
        registerReceiver(directory, filter);
        IMConversationActivity.startSession(this);
        // startSession does not log in again when a session is up, so no loginOK is awaited: the
        // list is drawn from the store now and a fresh fetch started.
        if (BAIM.getInstance().isLogined()) {
            showColleagues();
            sync();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(directory);
        super.onDestroy();
    }

    private void sync() {
        try {
            BAIM.getInstance().getService().getEntireOrg();
        } catch (RemoteException e) {
            // the service runs in this process
        }
    }

    /**
     * The directory's users but the signed-in one, once their details are in (the SDK's administrator accounts have
     * no department).
     */
    private void showColleagues() {
        String me = BAIM.getInstance().getLoginInfo().getUserID();
        colleagues.clear();
        names.clear();
        for (BAUser user : BADataHelper.getAllMapUsers(this).values()) {
            if (!user.getID().equals(me) && !TextUtils.isEmpty(user.getDepartment())) {
                colleagues.add(user);
                names.add(user.getName() + "  " + user.getDepartment());
            }
        }
    }
}
