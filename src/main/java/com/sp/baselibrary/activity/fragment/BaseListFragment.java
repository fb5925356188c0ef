/*
 * Sets up a pull-to-refresh layout and a vertical RecyclerView and leaves the actual page loading
 * to subclasses through initData. Pull-to-refresh and a tap on the empty view both reload page 1,
 * and load-more asks for page + 1. This class never advances page itself, so a subclass must store
 * the page number once that page has loaded. The empty view's icon and text come from dataType,
 * which is read once during init, so setDataType has to be called before init runs.
 */
package com.sp.baselibrary.activity.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.tools.CommonTools;

/**
 * @Description: 基础列表页面
 */
public abstract class BaseListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout swipeLayout;
    protected RecyclerView rvList;
    protected BaseQuickAdapter adapter;

    protected OnRefreshCountListener onRefreshCountListener;

    protected int page = 1;
    protected View vNoData; // 无数据
    protected boolean isNeedItemDecoration = true;
    protected DataType dataType = DataType.Table;

    /**
     * Load-more is switched off while page 1 reloads, so reaching the list bottom cannot start a
     * second request. The subclass has to switch it back on when the result arrives.
     */
    @Override
    public void onRefresh() {
        if(adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        page = 1;
        initData(page);
    }



    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page loads, so the two requests cannot
        // overlap. page is left unchanged here, so a failed request keeps the last page that
        // loaded.
        swipeLayout.setEnabled(false);
        initData(page + 1);
    }

    @Override
    protected void init() {
        swipeLayout = rootView.findViewById(R.id.swipeLayout);
        rvList = rootView.findViewById(R.id.rvList);
        // Inflated against listRoot only to get layout params and not attached (false). The view
        // is later given to the adapter as its empty view.
        vNoData = acty.getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) acty.findViewById(R.id.listRoot), false);
        // Must come after vNoData is inflated, because it sets that view's image and text.
        setNoDataRes();
        swipeLayout.setOnRefreshListener(this);
        // Clicks reach onClick below, which reloads only when the clicked id is rlNoData.
        vNoData.setOnClickListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setDistanceToTriggerSync(600);// 用于设置触发下拉刷新的距离

        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);

        if (isNeedItemDecoration) {
            // The divider height is 1dp converted to pixels for the current screen density.
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, CommonTools.dip2px(acty, 1)));
        }

        // The first load uses page, which is still 1 unless a subclass changed it before calling
        // init.
        initData(page);
    }

    /**
     * Implementations load pageNum (1-based) and are responsible for updating page and the refresh
     * and load-more states when the request finishes.
     */
    protected abstract void initData(final int pageNum);

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rlNoData) {
            page = 1;
            initData(page);
        }
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Each DataType sets a matching icon and text pair. Any constant not listed in the switch
     * keeps the no_data defaults set first.
     */
    protected void setNoDataRes() {
        int resId = R.mipmap.no_data;
        int txtId = R.string.no_data;
        switch (dataType) {
            case Flow:
                resId = R.mipmap.no_flow;
                txtId = R.string.no_flow;
                break;
            case Table:
                resId = R.mipmap.no_data;
                txtId = R.string.no_data;
                break;
            case Mail:
                resId = R.mipmap.no_mail;
                txtId = R.string.no_mail;
                break;
            case Message:
                resId = R.mipmap.no_message;
                txtId = R.string.no_message;
                break;
        }
        ((ImageView) vNoData.findViewById(R.id.ivNoData)).setImageResource(resId);
        ((TextView) vNoData.findViewById(R.id.tvNoData)).setText(txtId);
    }

    public void setOnRefreshCountListener(OnRefreshCountListener onRefreshCountListener) {
        this.onRefreshCountListener = onRefreshCountListener;
    }

    /**
     * Callback for a record count; this class only stores it.
     */
    public interface OnRefreshCountListener {
        void onRefreshCount(int count);
    }

}
