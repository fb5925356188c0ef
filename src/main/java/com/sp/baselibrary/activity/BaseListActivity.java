/*
 * Base for paged record lists shown in a SwipeRefreshLayout and a RecyclerView, with subclasses
 * loading data in initData(p). init() calls it with page 1. Pull-to-refresh resets page to 1 and
 * turns load-more off, load-more turns swipe refresh off and asks for page + 1, and a tap on the
 * empty view reloads page 1. Nothing in this class advances page or turns either paused gesture
 * back on.
 */
package com.sp.baselibrary.activity;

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
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.enums.DataType;

import java.util.List;

/**
 * Description:   列表activity基类<br/>
 */
public abstract class BaseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String EXTRA_QUERY_STR = "querystr" ;
    public static final String EXTRA_QUERY_INDEX = "queryindex" ;

    protected RecyclerView rvList ;


    protected String baseCondition = "" ;
    protected String queryStr = "" ;
    /**
     * 1-based page number; onRefresh and a tap on the no-data view set it back to 1.
     */
    protected int page = 1 ;
    protected int queryIndex = 1 ;
    protected BaseQuickAdapter adapter ;


    protected List<List<TableListEntity.Field>> lstRecords ;
    protected boolean isNeedItemDecoration = true ;
    protected View vNoData ;
    /**
     * Read once by setNoDataRes during init(), so setDataType affects the empty view only if it is
     * called before init().
     */
    protected DataType dataType = DataType.Table ;

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // adapter is set by subclasses and may still be null here.
            adapter.setEnableLoadMore(false);
        }
        page = 1 ;
        initData(1);

    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is switched off so that a pull cannot start a page-1 reload while the next
        // page is loading.
        swipeLayout.setEnabled(false);
        initData(page + 1);
    }
    protected SwipeRefreshLayout swipeLayout ;
    @Override
    protected void init() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        // Inflated with listRoot only for its layout parameters and not attached here.
        vNoData = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) acty.findViewById(R.id.listRoot), false);
        setNoDataRes() ;
        // getStringExtra returns null when the extra is missing, replacing the "" default;
        // queryIndex falls back to 1.
        baseCondition = getIntent().getStringExtra(EXTRA_QUERY_STR) ;
        queryIndex = getIntent().getIntExtra(EXTRA_QUERY_INDEX,1) ;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setDistanceToTriggerSync(600);// 设置手指在屏幕下拉多少距离会触发下拉刷新

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        if(isNeedItemDecoration)
            rvList.addItemDecoration(new SimpleDividerItemDecoration(this,R.drawable.list_gray_block_divider,(int)getResources().getDimension(R.dimen.height_item_divider)));
        vNoData.setOnClickListener(this);
        initData(1) ;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.rlNoData){
            page = 1;
            initData(1);
        }
    }

    protected abstract void  initData(int p) ;

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Example: dataType Mail picks no_mail for both the image and the text; any case the switch
     * does not list keeps the no_data defaults.
     */
    private void setNoDataRes(){
        int id_ivTop = R.mipmap.no_data;
        int id_tvHint = R.string.no_data;
        switch (dataType){
            case Flow:
                id_ivTop = R.mipmap.no_flow;
                id_tvHint = R.string.no_flow;
                break;
            case Table:
                id_ivTop = R.mipmap.no_data;
                id_tvHint = R.string.no_data;
                break;
            case Mail:
                id_ivTop = R.mipmap.no_mail;
                id_tvHint = R.string.no_mail;
                break;
            case Message:
                id_ivTop = R.mipmap.no_message;
                id_tvHint = R.string.no_message;
                break;
        }
        ((ImageView) vNoData.findViewById(R.id.ivNoData)).setImageResource(id_ivTop);
        ((TextView) vNoData.findViewById(R.id.tvNoData)).setText(id_tvHint);

    }
}
