/*
 * Shows a centred dialog where the user first picks a table and then browses, searches and pages
 * through that table's records. show() clears old records, switches the list to table mode and
 * fetches the tables only when none are cached yet; tapping a table swaps in a record adapter and
 * loads page 1. The TabLayout acts as a breadcrumb, and choosing its first tab returns to the
 * table list. Pull-to-refresh and load-more share the page field and switch each other off while a
 * request runs, and both go through initData, which does nothing until a table has been chosen.
 */
package com.sp.baselibrary.customview;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.adapter.RefUploadFileListAdapter;
import com.sp.baselibrary.adapter.RefUploadTableListAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.RefUploadFileTablesEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the record list's load-more and refresh listener, so both gestures come back into
 * initData through onLoadMoreRequested and onRefresh.
 */
public class RefUploadFileDialog implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private BaseActivity acty;
    private BaseDialog dialog;
    private View vMain;
    private TabLayout gvOpinionArr;
    private Button btnOk;
    private Button btnCancel;
    private TextView tvTitle;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rvList;
    private BaseBaseQuickAdapter dataAdapter;
    private BaseBaseQuickAdapter tableAdapter;
    private EditText etSearch;
    private Button btnSearch;
    private LinearLayout llSearch;
    /**
     * Last page number passed to initData. Load-more asks for page + 1, while refresh and search
     * reset it to 1.
     */
    private int page = 0;
    /**
     * -1 means the dialog uses three quarters of the screen height. The tid constructor keeps this
     * default.
     */
    private int height = -1;
    /**
     * Backing list given to each new RefUploadFileListAdapter; the height-only constructor leaves
     * it null.
     */
    private List<List<TableListEntity.Field>> listData;
    RefUploadFileListAdapter.MyOnItemClickListener myOnItemClickListener = null;
    private List<RefUploadFileTablesEntity> tableListData;
    /**
     * Table last tapped in the table list and sent with every record query. It is set before
     * dataAdapter is first created, so initData never runs without it.
     */
    private RefUploadFileTablesEntity selectTable;
    String tid;
    private String fieldName;

    /**
     * Uses a fixed dialog height in pixels. tid, fieldName and both lists stay null here, and
     * initTableAdapter creates the table list when it is needed.
     */
    public RefUploadFileDialog(BaseActivity acty, int height) {
        this.acty = acty;
        this.height = height;
        this.vMain = acty.getLayoutInflater().inflate(R.layout.dialog_ref_upload_file, null);
        init();
    }

    /**
     * Keeps the default height and stores the tid and fieldName that are sent with the table-list
     * request.
     */
    public RefUploadFileDialog(BaseActivity acty, String tid, String fieldName) {
        this.acty = acty;
        this.vMain = acty.getLayoutInflater().inflate(R.layout.dialog_ref_upload_file, null);
        tableListData = new ArrayList<>();
        listData = new ArrayList<>();

        this.tid = tid;
        this.fieldName = fieldName;
        init();
    }

    public void setMyOnItemClickListener(RefUploadFileListAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Turns load-more off while page 1 reloads so the two kinds of request do not overlap. The
     * page-1 branch of initData turns it back on.
     */
    @Override
    public void onRefresh() {
        dataAdapter.setEnableLoadMore(false);
        LogUtils.e("asfasffsssfsa page=onRefresh");
        initData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        LogUtils.e("asfasffsssfsa page=onLoadMoreRequested");
        initData(page + 1);
    }


    /**
     * Binds the views and builds the dialog window. Both constructors call it first because every
     * other method uses these fields.
     */
    protected void init() {

        gvOpinionArr = vMain.findViewById(R.id.gvOpinionArr);

        btnOk = vMain.findViewById(R.id.btnOk);
        btnCancel = vMain.findViewById(R.id.btnCancel);

        tvTitle = vMain.findViewById(R.id.tvTitle);

        swipeLayout = vMain.findViewById(R.id.swipeLayout);
        rvList = vMain.findViewById(R.id.rvList);

        etSearch = vMain.findViewById(R.id.etSearch);
        btnSearch = vMain.findViewById(R.id.btnSearch);

        llSearch = vMain.findViewById(R.id.llSearch);



        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A refresh fires only after a 600 px pull.
        swipeLayout.setDistanceToTriggerSync(600);
        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)));


        // Position 0 is the root breadcrumb label, so choosing it rebuilds the table list.
        // Choosing any other tab does nothing here.
        gvOpinionArr.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    initTableAdapter();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Gives the tab that loses selection the unselected text colour and border. Tabs
                // without a custom view or label are skipped.
                View customView = tab.getCustomView();
                TextView tvOpinion = customView != null ? (TextView) customView.findViewById(R.id.tvOpinion) : null;
                if (tvOpinion != null) {
                    tvOpinion.setTextColor(ContextCompat.getColor(acty, R.color.rtp_lightgray));
                    tvOpinion.setBackgroundResource(R.drawable.shope_srtoke_label_no_select);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The dialog is three quarters of the screen wide; for example, a 1080 x 1920 screen gives
        // a default size of 810 x 1440.
        DisplayMetrics dm = new DisplayMetrics();
        acty.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog = new BaseDialog.Builder(acty)
                .setWidth(dm.widthPixels * 3 / 4)
                .setHeight(height == -1 ? (dm.heightPixels * 3 / 4) : height)
                .setGravity(Gravity.CENTER)
                .setContentView(vMain)
                .create();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Search restarts at page 1 with the current, trimmed text of etSearch.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData(1);
            }
        });
    }

    /**
     * Puts the list back into table mode: hides search, installs a fresh table adapter over
     * tableListData, disables pull-to-refresh and resets the breadcrumb to the single root tab.
     * Tables are requested only when the cached list is empty, so reopening the dialog reuses the
     * earlier result.
     */
    private void initTableAdapter() {
        if (tableListData == null) {
            tableListData = new ArrayList<>();
        }
        llSearch.setVisibility(View.GONE);
        tableAdapter = new RefUploadTableListAdapter(tableListData);

        rvList.setAdapter(tableAdapter);
        tableAdapter.setEnableLoadMore(true);
        swipeLayout.setEnabled(false);

        List<String> list = new ArrayList<>();
        list.add("表单列表");
        addOpinionArr(list);
        if (tableListData.size() <= 0) {
            acty.showLoadingDialog();
            BaseHttpRequsetUtisV3
                    .getRefUploadFileTables(tid, fieldName)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<List<RefUploadFileTablesEntity>>>() {

                        @Override
                        public void onNext(ResEnv<List<RefUploadFileTablesEntity>> resEnv) {
                            // A null envelope or null content becomes an empty list, so the
                            // adapter always gets a non-null list.
                            List<RefUploadFileTablesEntity> content = resEnv != null ? resEnv.getContent() : null;
                            content = content == null ? new ArrayList<>() : content;
                            // Refills the same list object the adapter was built with rather than
                            // replacing it.
                            tableListData.clear();
                            tableListData.addAll(content);
                            tableAdapter.setNewData(tableListData);

                        }


                        @Override
                        protected boolean handleError(AppException e) {
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            acty.dismissLoadingDialog();
                        }
                    });

        }

        // Choosing a table adds its name to the breadcrumb and builds a new record adapter wired
        // to this dialog's refresh and load-more callbacks. It then loads page 1, with load-more
        // off until that page arrives.
        tableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTable = (RefUploadFileTablesEntity) adapter.getItem(position);

                List<String> list = new ArrayList<>();
                list.add("表单列表");
                list.add(selectTable.getName());
                addOpinionArr(list);
                dataAdapter = new RefUploadFileListAdapter(acty, listData);

                dataAdapter.setOnLoadMoreListener(RefUploadFileDialog.this, rvList);
                swipeLayout.setOnRefreshListener(RefUploadFileDialog.this);

                rvList.setAdapter(dataAdapter);
                dataAdapter.setEnableLoadMore(false);
                swipeLayout.setEnabled(true);
                // The caller's item listener is copied onto each new record adapter.
                // setMyOnItemClickListener therefore has to be called before a table is chosen for
                // it to take effect.
                if (myOnItemClickListener != null) {
                    ((RefUploadFileListAdapter) dataAdapter).setMyOnItemClickListener(myOnItemClickListener);
                }
                initData(1);
            }
        });


    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Clears records left over from the previous opening, then returns to table mode and shows the
     * window.
     */
    public void show() {
        if (dataAdapter != null) {
            dataAdapter.setNewData(null);
        }
        initTableAdapter();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Loads one page of records for selectTable, filtered by the trimmed search text. It returns
     * at once while dataAdapter is still null, meaning no table has been chosen. The search bar
     * becomes visible on every call.
     */
    protected void initData(int page) {
        if (dataAdapter == null)
            return;
        this.page = page;

        llSearch.setVisibility(View.VISIBLE);

        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3
                .getRefUploadTableList(etSearch.getText().toString().trim(), page, selectTable)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {

                               @Override
                               public void onNext(ResEnv<TableListEntity> resEnv) {
                                   TableListEntity content = resEnv != null && resEnv.getContent() != null ? resEnv.getContent() : null;
                                   List<List<TableListEntity.Field>> lstRecords = (content != null) ? content.getLstRecords() : null;
                                   // Here page is the method argument captured by the observer,
                                   // not the field, so a later call cannot change which branch
                                   // this response takes. Page 1 replaces the rows and stops the
                                   // refresh spinner, and later pages append and finish the
                                   // load-more spinner.
                                   if (page == 1) {
                                       dataAdapter.setNewData(lstRecords);
                                       swipeLayout.setRefreshing(false);
                                       dataAdapter.setEnableLoadMore(true);
                                   } else {
                                       if (lstRecords != null) {
                                           dataAdapter.addData(lstRecords);
                                       }
                                       swipeLayout.setEnabled(true);
                                       dataAdapter.loadMoreComplete();
                                   }

                                   // When the result code is 1 and no rows came back, load-more is
                                   // ended so no further page is requested. For example, an empty
                                   // page 4 stops paging after page 3.
                                   if (resEnv != null && resEnv.getResult() == 1 && (lstRecords == null || lstRecords.size() < 1)) {
                                       dataAdapter.loadMoreEnd(false);
                                   }

                               }

                               @Override
                               protected boolean handleError(AppException e) {
                                   return false;
                               }

                               @Override
                               public void onComplete() {
                                   super.onComplete();
                                   acty.dismissLoadingDialog();
                               }
                           }
                );
    }


    /**
     * Rebuilds the breadcrumb tabs from the labels in order. The last label is highlighted and its
     * arrow image hidden, and earlier labels get the plain colour. For example, [root, table name]
     * gives a plain root tab followed by a highlighted table tab.
     */
    private void addOpinionArr(List<String> opinionArr) {
        gvOpinionArr.removeAllTabs();

        for (int i = 0; i < opinionArr.size(); i++) {
            final String text = opinionArr.get(i);
            TabLayout.Tab tab = gvOpinionArr.newTab();
            View tabView = LayoutInflater.from(acty).inflate(R.layout.adapter_ref_uoload_gv_opinion_arr, null);
            TextView tvOpinion = tabView.findViewById(R.id.tvOpinion);
            ImageView imgOpinion = tabView.findViewById(R.id.imgOpinion);
            tvOpinion.setText(text + "");
            tab.setCustomView(tabView);
            gvOpinionArr.addTab(tab, false);

            if (i == opinionArr.size() - 1) {
                tvOpinion.setTextColor(ContextCompat.getColor(acty, R.color.tablayout_indicator_textselectcolor));
                imgOpinion.setVisibility(View.GONE);
            } else {
                tvOpinion.setTextColor(ContextCompat.getColor(acty, R.color.mtgui_be_host_text_color));
            }
        }
    }

    public interface OnAdapterCreatedListener {
        void onAdapterCreated();
    }

    private OnAdapterCreatedListener onAdapterCreatedListener;

    public void setOnAdapterCreatedListener(OnAdapterCreatedListener l) {
        onAdapterCreatedListener = l;
    }

}
