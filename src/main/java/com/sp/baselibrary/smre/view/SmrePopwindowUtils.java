/*
 * Shows the same related-records list as a PopupWindow that slides in from the right edge and dims
 * the host activity. showPopwindow creates the window lazily through createPopwindow, which
 * inflates the shared layout and calls initView to build the adapter, listeners and status-bar
 * spacer. It then lowers the activity's window alpha, and the dismiss listener restores it. Rows
 * arrive through addSmreRelationShowDataList. Selecting a row recounts the selection, confirming
 * posts the selected rows on RxBusUtils, and a row's details action opens a table or flow detail
 * activity. setReadonly only takes effect if called before the window is created.
 */
package com.sp.baselibrary.smre.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SmreSaveRelationShowDataList;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.smre.adapter.SmrePopwindowAdapter;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;

public class SmrePopwindowUtils {
    Activity activity;
    PopupWindow window;
    View positionView;
    Button btnConfirm;
    ImageView ivClose;
    View contentView;
    protected RecyclerView rvList;
    protected BaseQuickAdapter adapter;
    TextView tvYxz;
    private boolean isReadonly = false;
    /**
     * Defaults to true here, unlike the dialog, and is read once in initView.
     */
    protected boolean isNeedItemDecoration = true;

    public SmrePopwindowUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new window and adapter on each call, replacing fields such as adapter, so data
     * added before a second call is lost.
     */
    public PopupWindow createPopwindow() {
        int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        contentView = LayoutInflater.from(activity).
                inflate(R.layout.dialog_smre_relation_data, null, false);
        // Width is 85% of the screen, truncated; for example 1080 px gives 918. Height adds the
        // status bar to the screen height so the panel can reach the top edge.
        window = new PopupWindow(contentView, (int) (widthPixels * 0.85),
                heightPixels + CommonTools.getStatusBarHeight(activity), true);
        // A semi-transparent black background; PopupWindow needs a background drawable to show it.
        ColorDrawable cd = new ColorDrawable(0x8F000000);
        window.setBackgroundDrawable(cd);

        window.setTouchable(true);
        window.setClippingEnabled(false);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        // Restores full opacity on the host activity however the window is dismissed, undoing
        // showPopwindow's dimming.
        window.setOnDismissListener(() -> {
            //恢复窗口背景
            bgAlpha(1f);
        });
        // 设置PopupWindow不获取焦点
        window.setFocusable(false);
        // 设置popWindow进出动画
        window.setAnimationStyle(R.style.PopAnimation);
        // Views and adapter must exist before addSmreRelationShowDataList or a show call touches
        // them.
        initView();
        return window;
    }

    /**
     * Guards against dismiss before the window was created.
     */
    private void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    private void initView() {
        rvList = (RecyclerView) contentView.findViewById(R.id.rvList);
        btnConfirm = (Button) contentView.findViewById(R.id.btnConfirm);
        positionView = contentView.findViewById(R.id.position_view);
        ivClose = (ImageView) contentView.findViewById(R.id.ivClose);
        tvYxz = (TextView) contentView.findViewById(R.id.tvYxz);
        // Sizes the top spacer to the status bar so the content starts below it when the window
        // covers that area.
        dealStatusBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        if(isNeedItemDecoration) {
            rvList.addItemDecoration(new SimpleDividerItemDecoration(activity, R.drawable.
                    list_gray_block_divider, CommonTools.dip2px(activity, 1.0F)));
        }
        // The adapter captures isReadonly now, so later setReadonly calls don't change it.
        adapter = new SmrePopwindowAdapter(new ArrayList<>(), isReadonly);
        ((SmrePopwindowAdapter) adapter).setOnOnClickSelectListener(onItemChildClickListener);
        rvList.setAdapter(adapter);

        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects every row whose isSelect is set and posts them, even when none are,
                // then closes the window.
                List<SmreRelationShowData> allDataList = adapter.getData();
                List<SmreRelationShowData> selectDataList = new ArrayList<>();
                for (SmreRelationShowData showData : allDataList) {
                    if (showData.isSelect()) {
                        selectDataList.add(showData);
                    }
                }
                SmreSaveRelationShowDataList saveRelationShowDataList =
                        new SmreSaveRelationShowDataList();
                saveRelationShowDataList.setData(selectDataList);
                RxBusUtils.post(saveRelationShowDataList);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (isReadonly) {
            btnConfirm.setVisibility(View.GONE);
        } else {
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires createPopwindow or showPopwindow to have run first so adapter exists; a null list
     * becomes empty.
     */
    public void addSmreRelationShowDataList(List<SmreRelationShowData> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<SmreRelationShowData>();
        }
        adapter.setNewData(dataList);
        int count = dataList.size();
        // Editable mode shows how many incoming rows are already selected; for example 5 rows with
        // 2 selected show 2. Read-only mode shows the total, 5.
        if (!isReadonly) {
            count = 0;
            for (SmreRelationShowData showData : dataList) {
                if (showData.isSelect()) {
                    count++;
                }
            }
        }
        setTextBySpannable(count);
    }

    /**
     * Recounts selected rows from the adapter's current data on every selection change, keeping
     * the counter in step with the list.
     */
    SmrePopwindowAdapter.OnOnClickSelectListener onItemChildClickListener = new SmrePopwindowAdapter.OnOnClickSelectListener() {
        @Override
        public void select(int position, SmreRelationShowData entity) {
            List<SmreRelationShowData> allDataList = adapter.getData();
            List<SmreRelationShowData> selectDataList = new ArrayList<>();
            for (SmreRelationShowData showData : allDataList) {
                if (showData.isSelect()) {
                    selectDataList.add(showData);
                }
            }
            setTextBySpannable(selectDataList.size());
        }

        @Override
        public void details(int position, SmreRelationShowData entity) {
            toDetails(entity);
        }
    };

    /**
     * Only a positive number is tinted opaque blue. Example, editable with size 2: "已选中(2)" gets a
     * span from 4 to 5; read-only with size 10: span from 7 to 9.
     */
    private void setTextBySpannable(int size) {
        String content = "" + size;
        String prefix = "";
        String suffix = "";
        if (isReadonly) {
            prefix = "关联信息数量:";
            suffix = "条";
        } else {
            prefix = "已选中(";
            suffix = ")";
        }
        SpannableString spannableString = new SpannableString(prefix + content + suffix);
        if (size > 0) {
            spannableString.setSpan(new ForegroundColorSpan(0xFF0000FF),
                    prefix.length(), (prefix + content).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvYxz.setText(spannableString);
    }

    /**
     * description：显示popwindow
     */
    public void showPopwindow() {
        // The window is built once and reused, so later shows keep the existing adapter and button
        // setup.
        if (window == null) {
            createPopwindow();
        }
        // 产生背景变暗效果
        bgAlpha(0.5f);
        // Anchored on the decor view at right, vertically centered, with no offset; the window
        // must not be showing already.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * 设置窗口透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the host activity's own window alpha, not the popup's. 1 clears the dim-behind
        // flag, and any other value sets it.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact float comparison; callers pass only 1f and 0.5f.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置头部占位view高度
     */
    private void dealStatusBar() {
        // The spacer is resized only on KITKAT and newer; on older versions it keeps its layout
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = CommonTools.getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = positionView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            positionView.setLayoutParams(layoutParams);
        }
    }

    public boolean isReadonly() {
        return isReadonly;
    }

    public void setReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    private void toDetails(SmreRelationShowData entity) {
        String isWorkflow = entity.getType();
        // An empty type or anything other than "0" opens the table detail screen, resolved through
        // ARouter's completion into an explicit activity class.
        if (TextUtils.isEmpty(isWorkflow) || !isWorkflow.equals("0")) {
            String rowid = entity.getRecordid();
            Postcard postcard = ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl());
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(activity, destination);
            intent.putExtra("tid", entity.getTableid());
            intent.putExtra("rid", rowid);
            intent.putExtra("ACT", "DETAIL");
            intent.putExtra("title", "" + entity.getTablename());
            activity.startActivity(intent);
        } else {
            String flowid = entity.getFlowid();
            // A flow row without a flow id opens nothing.
            if (TextUtils.isEmpty(flowid)) {
                return;
            }
            // "9999" picks the random-flow detail activity with israndomflow true and the
            // show-field value as flowName; other ids use the ordinary flow activity with the
            // table name.
            if (flowid.equals("9999")) {
                Intent intent = FlowDetailManagement.getRandomFlowDetailActivity(activity);
                intent.putExtra("fid", flowid);
                intent.putExtra("rid", entity.getRecordid());
                intent.putExtra("tid", entity.getTableid());
                intent.putExtra("israndomflow", true);
                intent.putExtra("flowTitle", entity.getShowfieldValue());
                intent.putExtra("flowName", entity.getShowfieldValue());
                // The result comes back to the host activity's onActivityResult under request code
                // 4486; the popup stays visible.
                activity.startActivityForResult(intent, 4486);
            } else {
                Intent intent = FlowDetailManagement.getFlowDetailActivity(activity);
                intent.putExtra("fid", flowid);
                intent.putExtra("rid", entity.getRecordid());
                intent.putExtra("tid", entity.getTableid());
                intent.putExtra("israndomflow", false);
                intent.putExtra("flowTitle", entity.getShowfieldValue());
                intent.putExtra("flowName", entity.getTablename());
                activity.startActivityForResult(intent, 4486);
            }
        }
    }

}
