/*
 * A modal picker that lists records fetched page by page from getCustList, filtered by the search
 * text and by a table id chosen in a spinner. On confirm, it hands the selected record's field2
 * value and the table id to a listener. The constructor builds the views, wires the events, then
 * posts the first refresh. Every new search goes through refreshing, which bumps requestGen,
 * clears the list and asks for page 1. initData captures that generation so replies to superseded
 * requests are dropped. The spinner is built once, from the "tablelist" option of the first reply
 * that carries it.
 */
package com.sp.appplatform.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.SelectUserAdapter;
import com.sp.appplatform.entity.KhEntity;
import com.sp.appplatform.entity.KhTableEntity;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SelectUserDialog extends Dialog {

    /**
     * Serves as the Android context and as the lifecycle owner, so pending requests are disposed
     * on its ON_DESTROY.
     */
    private BaseActivity context;

    private EditText etSearch;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rvList;
    private Button btnCancel;
    private Button btnConfirm;
    private OnUserSelectedListener listener;
    Spinner spinner;

    /**
     * Last page number that loaded successfully. It is written only in onNext of a current
     * request, so load-more asks for this value plus one.
     */
    private int page = 1;
    /**
     * Incremented by each refreshing call; a reply whose captured generation differs is ignored.
     * For example, search A is sent with gen 1 and search B with gen 2, so A's late reply sees 1
     * != 2 and changes nothing.
     */
    private int requestGen;
    private SelectUserAdapter adapter;
    /**
     * Null until a reply with a table list arrives; it is sent with every request as it stands,
     * and confirm refuses while it is empty.
     */
    String tableid;
    private ImageView arrowIcon;
    private Button btSearch;
    ArrayAdapter<String> spinnerAdapter;
    public SelectUserDialog(BaseActivity context) {
        super(context, R.style.CustomDialog);
        this.context = context;

        initView(); // 初始化UI
        initEvent(); // 初始化事件
        // Runs the first load from the message queue, after the constructor has finished building
        // and wiring the views.
        swipeLayout.post(() -> {
            refreshing(); // 刷新数据

        });
    }

    private void refreshing(){
        // Bumped before anything else so callbacks still pending from earlier pages or searches no
        // longer match and are discarded.
        requestGen++;
        swipeLayout.setEnabled(true);
        if (adapter != null) {
            // Load-more stays off while the list is empty and page 1 is loading; onNext or
            // handleError for page 1 turns it back on.
            adapter.setEnableLoadMore(false);
            adapter.setNewData(new ArrayList<>());
        }
        // 设置下拉刷新进度条显示并开始刷新
        swipeLayout.setRefreshing(true);
        initData(1);
    }
    private void initView() {
        setContentView(R.layout.dialog_select_user);

        etSearch = findViewById(R.id.et_search);
        swipeLayout = findViewById(R.id.swipeLayout);
        rvList = findViewById(R.id.rvList);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        spinner = findViewById(R.id.spinner);
        arrowIcon = findViewById(R.id.arrowIcon);
        btSearch = findViewById(R.id.btSearch);

        adapter = new SelectUserAdapter(context, new ArrayList<>());
        rvList.addItemDecoration(new SimpleDividerItemDecoration(context, R.drawable.list_gray_block_divider, CommonTools.dip2px(context, 1)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Acts only on the first non-empty list, because spinnerAdapter is set here and never cleared.
     * Later table lists are ignored.
     */
    private void initSpinner(List<KhTableEntity> list) {
        if (list != null && list.size() > 0){
            if(spinnerAdapter == null){
                List<String> tableNames = new ArrayList<>();
                for (KhTableEntity km : list) {
                    tableNames.add(km.getTablename());
                }

                try {
                    // Defaults tableid to the first entry before the listener is attached, so the
                    // spinner's initial selection of position 0 matches it and does not start a
                    // second refresh.
                    tableid = list.get(0).getTableid() + "";
                }catch (Exception e){
                    e.printStackTrace();
                }

                spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tableNames);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 下拉列表项的布局样式
                spinner.setAdapter(spinnerAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // An empty tableid is adopted without reloading; only a change to a
                        // different id reloads the list.
                        int tableid = list.get(position).getTableid();
                        if(StringUtils.isEmpty(SelectUserDialog.this.tableid)){
                            SelectUserDialog.this.tableid = tableid + "";
                        }else {
                            if(!StringUtils.isEmpty(SelectUserDialog.this.tableid)){
                                if (!SelectUserDialog.this.tableid.equals(tableid + "")) {
                                    SelectUserDialog.this.tableid = tableid + "";
                                    refreshing();
                                }
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is kept in the adapter, and confirm reads it back from there.
                KhEntity khEntity = (KhEntity) SelectUserDialog.this.adapter.getItem(position);
                SelectUserDialog.this.adapter.setSelectedKhEntity(khEntity);
            }

        });
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshing();
            }
        });
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed; other actions return false so
                // default handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){// 处理搜索按钮点击事件
                    refreshing();
                    InputMethodManager imm =  (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                    return true;
                }
                return false;
            }
        });

        // With no listener set, the dialog simply dismisses. With one, a missing selection, an
        // empty field2 or an empty tableid shows a toast and keeps the dialog open.
        btnConfirm.setOnClickListener(view -> {
            // 在确定按钮点击后，通过listener将选中的值传递出去
            if (listener != null) {
                KhEntity selectedKhEntity = adapter.getSelectedKhEntity();
                if(selectedKhEntity == null){
                    ToastUtils.s(context, "还未选择数据");
                    return;
                }
                String value = selectedKhEntity.getField2();
                if(StringUtils.isEmpty(value) || StringUtils.isEmpty(tableid)){
                    ToastUtils.s(context, "还未选择数据");
                    return;
                }
                listener.onUserSelected(value, tableid);
            }
            dismiss();
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing();
            }
        });

        // 为适配器设置加载更多的监听器，当列表需要加载更多数据时会触发此回调
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a further page loads; onNext or handleError
                // for that page re-enables it.
                swipeLayout.setEnabled(false);
                initData(page + 1);
            }
        }, rvList);
    }

    /**
     * The page parameter shadows the field. Page 1 replaces the list and later pages append to it.
     */
    private void initData(int page) {
        String etSearchString = etSearch.getText().toString().trim();
        // Snapshot of the generation this request belongs to, compared against requestGen in both
        // callbacks.
        final int gen = requestGen;
        // The observable is bound to the activity's ON_DESTROY, so a reply arriving after that
        // never reaches these callbacks.
        BaseHttpRequsetUtisV3.getCustList(page, tableid, etSearchString)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> response) {
                        if (gen != requestGen) {
                            return;
                        }
                        // The field advances only when a current reply succeeds, so a failed page
                        // is requested again with the same number on the next load-more.
                        SelectUserDialog.this.page = page;

                        Object content = response.getContent();
                        List<KhEntity> dataList = new ArrayList<>();
                        if (content != null) {
                            // The untyped content is turned into JSON with Gson and then parsed by
                            // fastjson into KhEntity objects. Null content yields an empty page.
                            dataList.addAll(JSON.parseObject(GsonUtil.toJsonString(content), new TypeReference<List<KhEntity>>() {
                            }));
                        }
                        if (page == 1) {
                            adapter.setNewData(dataList);
                        } else {
                            adapter.addData(dataList);
                        }

                        // The table list is read only until the spinner exists, so tableid stays
                        // null until a reply carries a non-empty list.
                        if(null == spinnerAdapter){
                            if (response.getOptions().containsKey("tablelist")) {
                                Object o = response.getOptions().get("tablelist");
                                if(o != null){
                                    List<KhTableEntity> infoList = JSON.parseObject(GsonUtil.toJsonString(o), new TypeReference<List<KhTableEntity>>() {
                                    });
                                    initSpinner(infoList);
                                }
                            }
                        }

                        // Page 1 stops the refresh animation and re-enables load-more. Later pages
                        // restore pull-to-refresh and mark the load-more as done.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }
                        // Fewer items than countPerPage marks the last page. For example, with
                        // countPerPage 20 and 7 items returned, loadMoreEnd stops further
                        // requests. The option is cast to Integer.
                        if(response.getOptions().containsKey("countPerPage")) {
                            if (dataList.size() < ((Integer) response.getOptions().get("countPerPage"))) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        // Errors from stale requests skip the UI resets, since a newer load now
                        // owns the refresh and load-more state, but still go to the base handling.
                        if (gen != requestGen) {
                            return super.handleError(exception);
                        }
                        // Mirrors the success path, so neither the refresh animation nor a
                        // disabled swipe stays stuck after a failure.
                        if (page == 1) {
                            // 如果是第一页的错误，停止下拉刷新的动画，并启用加载更多功能
                            swipeLayout.setRefreshing(false);
                            if (adapter != null) {
                                adapter.setEnableLoadMore(true);
                            }
                        } else {
                            // 如果不是第一页的错误，启用下拉刷新功能，并标记加载更多失败
                            swipeLayout.setEnabled(true);
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                        }
                        return super.handleError(exception);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Receives the selected record's field2 value and the table id that was active when confirm
     * was pressed.
     */
    public interface OnUserSelectedListener {
        void onUserSelected(String value, String tableid);
    }

    public void setOnUserSelectedListener(OnUserSelectedListener listener) {
        this.listener = listener;
    }
}
