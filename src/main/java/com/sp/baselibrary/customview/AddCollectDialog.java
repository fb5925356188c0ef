/*
 * Shows a centered dialog where the user names an item and picks a favorites folder, then saves it
 * as a collect through the server. The constructor inflates the layout, and init wires the views,
 * starts loading the folder list and builds the BaseDialog. Tapping a folder row copies its name
 * into the folder field; OK validates both fields and sends type, params, name and folder. Both
 * requests show the activity's loading dialog and are disposed when the activity is destroyed. A
 * successful save hands the new collect id to the registered listener.
 */
package com.sp.baselibrary.customview;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.AddCollectDialogAdapter;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.adapter.RefUploadFileListAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.CollectEntity;
import com.sp.baselibrary.entity.FavoritesEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCollectDialog {

    private int height = -1;//-1表示使用屏幕高度的3/5
    private View vMain;
    private BaseDialog dialog;
    private EditText etName, etFavorites;
    private Button btnOk, btnCancel;
    private RecyclerView rvList;
    private int page = 0;
    /**
     * Starts empty; setNewData replaces the adapter's list once the folders load.
     */
    private List<FavoritesEntity> data = new ArrayList<>();
    private BaseBaseQuickAdapter tableAdapter;
    AddCollectDialogAdapter adapter;
    private BaseActivity acty;
    RefUploadFileListAdapter.MyOnItemClickListener myOnItemClickListener = null;//监听
    /**
     * type and params are not read locally; addCollect forwards them unchanged with the request.
     */
    final String type;
    HashMap<String, String> params;
    String msgTitle;
    /**
     * Prefilled folder name, also used as the only entry when the server returns no folders.
     */
    String defaultFavoritStr = "默认收藏夹";

    public AddCollectDialog(BaseActivity activity, String type, HashMap<String, String> params, String msgTitle) {
        this.acty = activity;
        this.type = type;
        this.params = params;
        this.msgTitle = msgTitle;
        vMain = activity.getLayoutInflater().inflate(R.layout.dialog_add_collect, null);
        // init looks up views inside vMain, so it must run after the inflate above.
        init();
    }
    public void setMyOnItemClickListener(RefUploadFileListAdapter.MyOnItemClickListener listener) {
        this.myOnItemClickListener = listener;

    }
    protected void init() {
        btnOk = vMain.findViewById(R.id.btnOk);
        btnCancel = vMain.findViewById(R.id.btnCancel);
        etName = vMain.findViewById(R.id.etName);
        etFavorites = vMain.findViewById(R.id.etFavorites);
        rvList = vMain.findViewById(R.id.rvList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)));

        // Appending "" turns a null title into the text "null".
        etName.setText(msgTitle + "");
        adapter = new AddCollectDialogAdapter(acty,data);

        etFavorites.setText(defaultFavoritStr);
        // The request runs asynchronously; until it answers, the field keeps the default name set
        // just above.
        getFavoritesList();

        rvList.setAdapter(adapter);
        // A row tap only fills etFavorites; addCollect reads the folder name from that field, so
        // typed text works too.
        adapter.setMyOnItemClickListener(new AddCollectDialogAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(String favoritesName) {
                etFavorites.setText(favoritesName + "");
            }
        });

        DisplayMetrics outMetrics = new DisplayMetrics();
        acty.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: on a 1080×1920 screen the dialog is 810 wide and 1152 tall; passing both sizes
        // means BaseDialog's own 3/4 defaults are not used.
        BaseDialog.Builder builder = new BaseDialog.Builder(acty).setWidth(outMetrics.widthPixels * 3 / 4)
                .setHeight(height == -1 ? outMetrics.heightPixels * 3 / 5 : height).setGravity(Gravity.CENTER)
                .setContentView(vMain);
        dialog = builder.create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCollect();
            }
        });
    }

    /**
     *  获取收藏夹列表
     */
    private void getFavoritesList() {
        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3.getFavoritesList().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<FavoritesEntity>>>() {
            @Override
            public void onNext(ResEnv<List<FavoritesEntity>> stringResEnv) {
                // A null envelope or an empty list becomes one default-folder entry, so
                // list.get(0) below always has an element.
                List<FavoritesEntity> list = stringResEnv != null ? stringResEnv.getContent() : null;
                if (list == null || list.size() == 0) {
                    list = new ArrayList<>();
                    list.add(new FavoritesEntity(defaultFavoritStr));
                }
                adapter.setNewData(list);
                // The first folder is preselected, replacing any name the user typed before the
                // reply arrived.
                etFavorites.setText(list.get(0).getName() + "");
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                acty.dismissLoadingDialog();
            }
        });
    }

    /**
     * addcollect
     */
    private void addCollect() {
        String msgtitle = etName.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces is rejected with a toast and no
        // request is sent.
        if (StringUtils.isEmpty(msgtitle)) {
            acty.showToastLong("名称不能为空");
            return;
        }
        String favorites = etFavorites.getText().toString().trim();
        if (StringUtils.isEmpty(favorites)) {
            acty.showToastLong("收藏夹不能为空");
            return;
        }
        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3.addCollect(type, params, msgtitle, favorites).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<CollectEntity>>() {
            @Override
            public void onNext(ResEnv<CollectEntity> resEnv) {
                CollectEntity  entity = resEnv.getContent();
                    // Success needs result 1 and a collect id above zero; e.g. result 1 with id 0
                    // or null is shown as a failure.
                    if (resEnv.getResult() == 1 && entity!=null&& entity.getCollectId()!=null &&entity.getCollectId()> 0) {
                        Integer id = entity.getCollectId();
                        // The dialog closes only when a listener is registered; without one, the
                        // success toast shows and the dialog stays open.
                        if (onAddCollectDialogClickListener != null) {
                            onAddCollectDialogClickListener.result(id);
                            dismiss();
                        }
                        // The server's info text wins over the default message whenever it is
                        // non-empty.
                        acty.showToastLong(StringUtils.isEmpty(resEnv.getInfo()) ? "收藏成功" : resEnv.getInfo());
                    } else {
                        acty.showToastLong(StringUtils.isEmpty(resEnv.getInfo()) ? "收藏失败" : resEnv.getInfo());
                    }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                acty.dismissLoadingDialog();
            }
        });
    }

    public void show() {
        // Skips the call when no dialog exists; BaseDialog.show adds its own check on the activity
        // state.
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void setOnAddCollectDialogClickListener(OnAddCollectDialogClickListener listener) {
        this.onAddCollectDialogClickListener = listener;
    }

    /**
     * Null until setOnAddCollectDialogClickListener is called.
     */
    OnAddCollectDialogClickListener onAddCollectDialogClickListener;

    public interface OnAddCollectDialogClickListener {
        void result(Integer collectId);
    }
}
