/*
 * Holds the shared frame for pick dialogs that combine an organisation tree with a paged result
 * list. It inflates the tree layout, binds the list, search, path and tree views, and builds a
 * centred dialog sized from the screen. Subclasses implement initTree to fill the tree views and
 * initData to load list pages. show starts from the tree root, while refresh and load-more go
 * through initData with page 0 or page + 1. Cancel only dismisses the dialog.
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
 * 从树形结构和list中选择数据的对话框
 */
public abstract class BaseTreeListDialog implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    protected Button btnOk, btnCancel,btnSearch;
    protected TextView tvTitle;
    protected RecyclerView rvList;
    protected BaseDialog dialog;
    protected View vMain;
    protected Activity acty;
    protected BaseBaseQuickAdapter adapter;
    /**
     * This class only reads the page number, to request page + 1; it never advances it.
     */
    protected int page = 0;
    protected EditText etSearch;
    protected LinearLayout llSearch;
    //以下用于自己的tree设计
    protected RecyclerView rvOrg,rvTreeList;
    protected OnAdapterCreatedListener onAdapterCreatedListener;
    /**
     * A value of -1 means no explicit height was given, so the dialog uses 5/6 of the screen
     * height.
     */
    private int height = -1;


    public BaseTreeListDialog(Activity acty) {
        this.acty = acty;
        vMain = acty.getLayoutInflater().inflate(R.layout.dialog_content_tree, null);
        init();
    }

    public BaseTreeListDialog(Activity acty, int height) {
        this.acty = acty;
        this.height = height;
        vMain = acty.getLayoutInflater().inflate(R.layout.dialog_content_tree, null);
        init();
    }

    /**
     * Stops load-more on adapter and reloads page 0; adapter must already be assigned by the
     * subclass.
     */
    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        initData(0);
    }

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

        //left
        rvOrg = vMain.findViewById(R.id.rvOrgPath);
        rvTreeList = vMain.findViewById(R.id.rvOrgTree);

        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(
                new SimpleDividerItemDecoration(
                        acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)
                )
        );
        DisplayMetrics metrics = new DisplayMetrics();

        acty.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This dialog is larger than the plain list dialog: 5/6 of the screen each way. On a
        // 1080x1920 screen that is 900x1600, unless a height was given.
        dialog = new BaseDialog.Builder(acty)
                .setWidth(metrics.widthPixels *5/6)
                .setHeight(height == -1 ? metrics.heightPixels *5/6 : height)
                .setGravity(Gravity.CENTER)
                .setContentView(vMain)
                .create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks for a missing title view, because the layout may leave tvTitle null.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Clears stale rows, then loads the tree from an empty flag instead of loading list page 0;
     * the list is filled later from the tree.
     */
    public void show() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        initTree("");
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Subclasses load page pageNum of the list into adapter; 0 means start over.
     */
    protected abstract void initData(int pageNum);

    /**
     * Subclasses fill the tree for the given node flag; show passes "" for the starting level.
     */
    protected abstract void initTree(String treeFlag);


    public void setOnAdapterCreatedListener(OnAdapterCreatedListener onAdapterCreatedListener) {
        this.onAdapterCreatedListener = onAdapterCreatedListener;
    }

    public interface OnAdapterCreatedListener {
        void onAdapterCreated();
    }

}
