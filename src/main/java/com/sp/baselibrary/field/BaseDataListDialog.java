/*
 * Holds the shared frame for pop-up dialogs that pick items from a paged list. The constructor
 * inflates one layout, finds its views, and builds a centred dialog sized from the screen.
 * Subclasses supply initData(pageNum) to fill the adapter. show clears old rows and loads page 0,
 * pull-to-refresh reloads page 0, and load-more asks for page + 1. The cancel button only
 * dismisses the dialog; the OK and search views are left for subclasses to wire.
 */
package com.sp.baselibrary.field;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;

/**
 * 从list中选择数据的对话框
 */
public abstract class BaseDataListDialog<T> implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    protected Button btnOk, btnCancel,btnSearch;
    protected TextView tvTitle;
    protected RecyclerView rvList;
    protected BaseDialog dialog;
    protected View vMain;
    protected Activity acty;
    protected BaseBaseQuickAdapter adapter;
    /**
     * This class only reads the page number: load-more requests page + 1 from it, and nothing here
     * advances it.
     */
    protected int page = 0;
    protected EditText etSearch;
    protected LinearLayout llSearch;
    protected OnAdapterCreatedListener onAdapterCreatedListener;
    /**
     * Stays at -1 unless the two-argument constructor supplies an explicit pixel height; init then
     * uses the default 3/4 of the screen.
     */
    private int height = -1;


    public BaseDataListDialog(Activity acty) {
        this.acty = acty;
        // vMain must be inflated before init runs, because init looks up every child view from it.
        this.vMain = acty.getLayoutInflater().inflate(R.layout.dialog_content_listview_multipick, null);
        init();
    }

    public BaseDataListDialog(Activity acty, int height) {
        this.acty = acty;
        this.height = height;
        this.vMain = acty.getLayoutInflater().inflate(R.layout.dialog_content_listview_multipick, null);
        init();
    }

    /**
     * Turns off load-more on adapter before reloading page 0, so a paging request does not run
     * alongside the refresh; adapter must already be assigned by the subclass.
     */
    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        initData(0);
    }

    /**
     * Asks the subclass for the page after the current one, e.g. page 2 when page is 1.
     */
    @Override
    public void onLoadMoreRequested() {
        initData(page + 1);
    }

    protected void init() {
        btnOk = vMain.findViewById(R.id.btnOk);
        btnCancel = vMain.findViewById(R.id.btnCancel);
        tvTitle = vMain.findViewById(R.id.tvTitle);
        // 查询相关
        rvList = vMain.findViewById(R.id.rvList);
        etSearch = vMain.findViewById(R.id.etSearch);
        btnSearch = vMain.findViewById(R.id.btnSearch);
        llSearch = vMain.findViewById(R.id.llSearch);

        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(
                new SimpleDividerItemDecoration(
                        acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)
                )
        );

        DisplayMetrics metrics = new DisplayMetrics();

        acty.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is always 3/4 of the screen; the height is 3/4 unless a height was given. On a
        // 1080x1920 display this gives 810x1440.
        dialog = new BaseDialog.Builder(acty)
                .setWidth(metrics.widthPixels * 3 / 4)
                .setHeight(height == -1 ? metrics.heightPixels * 3 / 4 : height)
                .setGravity(Gravity.CENTER)
                .setContentView(vMain)
                .create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Drops any rows left from the last opening before loading page 0, so a reopened dialog does
     * not show stale data; adapter may still be null the first time.
     */
    public void show() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        initData(0);
        dialog.show();;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Subclasses load page pageNum here and fill adapter; 0 means start over.
     */
    protected abstract void initData(int pageNum);

    public void setOnAdapterCreatedListener(OnAdapterCreatedListener onAdapterCreatedListener) {
        this.onAdapterCreatedListener = onAdapterCreatedListener;
    }

    public interface OnAdapterCreatedListener {
        void onAdapterCreated();
    }


}
