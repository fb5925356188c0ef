/*
 * Shows a paged list of table records fetched from the server, with an optional search screen, an
 * add button, detail navigation and Bluetooth label printing. init reads the intent extras and
 * builds the header views before the base class runs; initData requests one page, adds the add and
 * print buttons from the response, creates or updates the adapter and sets the load-more state. In
 * selected mode the print button fetches print data for the checked record ids, then prints at
 * once on an open connection or goes through printAct and onActivityResult to pick and connect a
 * printer. printLabel asks for a copy count and draws the labels on a background thread, and
 * isSending stops a second job from overlapping one still running.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.application.print.PrintPort;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.CommonDataListAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging and view state such as page, adapter, swipeLayout, rvList, lstRecords and llRightMenus
 * are not declared here and come from BaseListActivity; the extras keyed by the constants below
 * are read once, in init.
 */
public class CommonDataListActivity extends BaseListActivity {
    /**
     * Used for both the create screen and the detail screen; any result from either, whatever its
     * result code, triggers onRefresh.
     */
    public static final int REQUEST_DETAIL = 256;
    /**
     * The Parcelable TableListEntity.Request is read into request, and initData dereferences it on
     * every page, so the launching intent must supply it.
     */
    public static final String PARAM_REQUEST = "request";
    /**
     * When true, no add button is created, even if the server offers an add controller.
     */
    public static final String ARG_IS_READONLY = "readonly";
    /**
     * Selected mode gives the adapter check boxes, adds the print button and turns off item-click
     * navigation.
     */
    public static final String ARG_SELECTED_MODE = "isSelectedMode";
    public static final String ARG_PRINT_MODE = "isPrintMode";
    /**
     * Defaults to true, so the search icon is shown unless the caller passes false.
     */
    public static final String ARG_QUERY = "isShowQuery";
    private boolean isReadonly;
    private TableListEntity.Request request;
    private boolean isSelectedMode = false;
    private boolean isPrintMode = false;
    private boolean isShowQuery = true;
    /**
     * initData runs on every page and every refresh, so these flags keep the add icon and the
     * print text from being added to llRightMenus more than once.
     */
    private boolean isAddBtnAdded, isAddPrintButton;

    /**
     * Shared by the search icon and the print text: wrap-content width and full header height.
     */
    LinearLayout.LayoutParams lp;
    TextView tvPrint;
    /**
     * Record ids checked when print was tapped. They are sent to the print-data request and also
     * cap how many rows the print thread prints.
     */
    private ArrayList<String> records;

    /**
     * Kept so that onActivityResult can still print these records once a device has been chosen
     * and connected.
     */
    private TableListEntity selectedTableListEntity;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_CONNECT_DEVICE = 3;
    /**
     * Created in printAct the first time printing is needed without a connection, and reused after
     * that; it stays null until then.
     */
    PrintPort printPort;
    private boolean isConnected = false;
    /**
     * Volatile because the print thread clears it while printLabel and the dialog read it on the
     * main thread.
     */
    private volatile boolean isSending = false;
    /**
     * textCnf and textValue are parallel lists holding the label names and values of one label;
     * the print thread fills them and clears them after each label.
     */
    private ArrayList<String> textCnf = new ArrayList<>();
    private ArrayList<String> textValue = new ArrayList<>();
    private int interval;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void init() {
        // Only the Parcelable is read here; a missing extra leaves request null, and initData
        // would then fail when it sets the page.
        request = getIntent().getParcelableExtra(PARAM_REQUEST);
        isReadonly = getIntent().getBooleanExtra(ARG_IS_READONLY, false);
        isSelectedMode = getIntent().getBooleanExtra(ARG_SELECTED_MODE,false);
        isPrintMode = getIntent().getBooleanExtra(ARG_PRINT_MODE, false);
        isShowQuery = getIntent().getBooleanExtra(ARG_QUERY, true);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView img = new ImageView(this);
        // Horizontal padding on both sides, from the same dimension used by the other header
        // items.
        img.setPadding((int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0, (int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0);
        img.setImageResource(R.mipmap.search);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with request code 1; if the query screen returns RESULT_OK, case 1 in
                // onActivityResult finishes this list.
                Intent intent = new Intent(acty, QueryActivity.class);
                //用Intent传递查询参数
                intent.putExtra("request", request);
                intent.putExtra("readonly", isReadonly);
                intent.putExtra("title", getIntent().getStringExtra("title"));
                // In selected mode an open printer connection is closed before leaving, so the
                // next print after coming back goes through printAct and reconnects.
                if (isSelectedMode) {
                    intent.putExtra("isSelectedMode", true);
                    if (isConnected & printPort != null) {
                        printPort.disconnect();
                        isConnected = false;
                    }
                }
                startActivityForResult(intent, 1);
            }
        });

        if (isShowQuery) {
            llRightMenus.addView(img, lp);
        }

        // The print text is built here, but it is only added to the header after the first
        // successful page in initData, where its click listener is also set.
        if (isSelectedMode) {
            tvPrint = new TextView(this);
            tvPrint.setText("打印");
            tvPrint.setGravity(Gravity.CENTER);
            tvPrint.setPadding((int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0, (int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0);
        }
        getWindow().setBackgroundDrawableResource(R.color.bg_data_list);
        // Called last, so request, the mode flags and the header views are already set when the
        // base class init runs.
        super.init();

    }


    @Override
    protected void initData(final int pageNum) {
        //服务端页码从0开始
        request.setPage("" + (pageNum - 1));
        // The loading dialog is dismissed in onComplete below.
        showLoadingDialog();
        // AutoDispose ends the subscription at ON_DESTROY, so no response touches the views after
        // the activity is destroyed.
        BaseHttpRequsetUtisV3.queryTableList(request).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableListEntity> resEnv) {
                        // page is only advanced on success, so after a failed load-more the next
                        // attempt asks for the same page again.
                        swipeLayout.setEnabled(true);
                        page = pageNum;
                        // Stays null when the envelope or its content is missing; the checks
                        // further down then end load-more.
                        List<List<TableListEntity.Field>> lstRecords = null;

                        if (resEnv != null && resEnv.getContent() != null) {

                            TableListEntity content = resEnv.getContent();

                            //从某些清单界面中添加添加按钮
                            if (!isAddBtnAdded && !isReadonly && content.getController() != null && content.getController().size() > 0) {
                                for (TableListEntity.Controller controller : content.getController()) {

                                    if ("add".equals(controller.getEnName()) && controller.getIsShow().equals("1")) {
                                        ImageView img = new ImageView(acty);
                                        //设置布局参数
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        params.setMargins((int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0, (int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0);
                                        img.setImageResource(R.mipmap.ico_add);
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Create mode is signalled by rid "0" and ACT
                                                // CREATE; the result comes back under REQUEST_DETAIL
                                                // and refreshes the list.
                                                Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                                                //用Intent传递新增参数
                                                intent.putExtra("tid", request.getTableid());
                                                //用0代替rid
                                                intent.putExtra("rid", "0");
                                                intent.putExtra("ACT", "CREATE");
                                                intent.putExtra("title", "新增");
                                                acty.startActivityForResult(intent, REQUEST_DETAIL);
                                            }
                                        });
                                        llRightMenus.addView(img, params);
                                        isAddBtnAdded = true;
                                    }
                                }
                            }

                            //加上打印按钮
                            if (isSelectedMode) {
                                // The view is added once, but its listener is set again on every
                                // response, so the latest listener replaces the earlier one.
                                if (!isAddPrintButton) {
                                    llRightMenus.addView(tvPrint, lp);
                                    isAddPrintButton = true;
                                }
                                tvPrint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Read at tap time, so the checked state of the adapter at
                                        // that moment decides what is printed.
                                        records = ((CommonDataListAdapter) adapter).getLstCheckedRecords();
                                        //请求用于打印标签的数据，返回成功后根据是否已经连接蓝牙设置判断
                                        if (records.size() > 0) {
                                            // The ids are joined through List.toString with the
                                            // brackets removed: ids 12 and 15 give "[12, 15]" and
                                            // then "12, 15", keeping the space after the comma.
                                            BaseHttpRequestUtil.getPrintData(request.getTableid(), records.toString().replace("[", "").replace("]", ""), new BaseHttpRequestUtil.SuccessCallback() {
                                                @Override
                                                public void onSuccess(Object resObj) {
                                                    ResEnv<TableListEntity> tableListEntityResEnv = (ResEnv<TableListEntity>) resObj;
                                                    selectedTableListEntity = tableListEntityResEnv.getContent();
                                                    if (selectedTableListEntity != null) {
                                                        // With a live connection the dialog opens straight
                                                        // away; otherwise printAct opens the device list,
                                                        // and printing resumes in onActivityResult after the
                                                        // device connects.
                                                        if (isConnected) {
                                                            //如果已经连接，直接打印
                                                            printLabel(selectedTableListEntity);
                                                        } else {
                                                            //启动蓝牙设备的选择、连接和打印。
                                                            printAct();
                                                        }
                                                    }
                                                }
                                            }, new BaseHttpRequestUtil.FailCallback() {
                                                @Override
                                                public void onFail(String errMsg) {

                                                }
                                            }, acty);
                                        } else {
                                            // Nothing was checked, so no request is sent.
                                            showSnackbarShort("请选择");
                                        }
                                    }
                                });
                            }

                            if (content != null) {
                                lstRecords = content.getLstRecords();
                            }
                        }


                        // The first response creates the adapter with its page; later responses
                        // either replace the data or append to it, in the else branch.
                        if (adapter == null) {
                            CommonDataListActivity.this.lstRecords = lstRecords;
                            adapter = new CommonDataListAdapter(acty,request.getTableid(), CommonDataListActivity.this.lstRecords, isSelectedMode);
                            adapter.setEnableLoadMore(true);
                            adapter.setOnLoadMoreListener(CommonDataListActivity.this, rvList);
                            // Item clicks are wired only outside selected mode, where a tap should
                            // check a record rather than open it.
                            if (!isSelectedMode) {
                                ((CommonDataListAdapter) adapter).setMyOnItemClickListener(new CommonDataListAdapter.MyOnItemClickListener() {
                                    @Override
                                    public void onItemClick(List<TableListEntity.Field> record) {
                                        // Print mode expects at least four fields per record, with
                                        // the fourth (index 3) having enf "tableid"; its value
                                        // becomes the table id of a new list opened in selected,
                                        // non-print mode, and this screen finishes.
                                        if (isPrintMode) {
                                            //判断是不是含有tableid，若有，则传递
                                            if (record.get(3).getEnf().equals("tableid")) {
                                                TableListEntity.Request request= new TableListEntity.Request();
                                                request.setTableid(record.get(3).getVal());

                                                Intent intent = new Intent(acty, CommonDataListActivity.class);
                                                intent.putExtra(CommonDataListActivity.PARAM_REQUEST, request);
                                                intent.putExtra(CommonDataListActivity.ARG_SELECTED_MODE, true);
                                                intent.putExtra(CommonDataListActivity.ARG_PRINT_MODE, false);
                                                acty.startActivity(intent);
                                                finish();
                                            }else{
                                                showToastShort("返回数据有误!");
                                            }
                                        } else {
                                            Intent intent =null;
                                            // The choice of detail screen works as follows:
                                            // template "high" with tableMenu true opens the high
                                            // template with table menu; "high" without it opens
                                            // the table-menu detail; tableMenu true alone also
                                            // opens the table-menu detail; anything else opens the
                                            // plain detail. The options come from the response
                                            // that created the adapter, because this listener is
                                            // only set then.
                                            if (resEnv.getOptions().containsKey("template") && resEnv.getOptions().get("template").equals("high")) {
                                                if(resEnv.getOptions().containsKey("tableMenu") && (Boolean)resEnv.getOptions().get("tableMenu")){
                                                    intent = FlowDetailManagement.getTableDetailHighTplWithTableMenuActivity(acty);
                                                }else {
                                                    intent = FlowDetailManagement.getTableDetailWithTableMenuActivity(acty);
                                                }
                                            } else if (resEnv.getOptions().containsKey("tableMenu") && (Boolean)resEnv.getOptions().get("tableMenu")) {
                                                intent = FlowDetailManagement.getTableDetailWithTableMenuActivity(acty);
                                            } else {
                                                intent = FlowDetailManagement.getTableDetailActivity(acty);
                                            }

                                            //用Intent传递查询参数
                                            intent.putExtra("tid", request.getTableid());
                                            //最后一个字段为rid
                                            intent.putExtra("rid", record.get(record.size() - 1).getVal());
                                            intent.putExtra("ACT", "DETAIL");
                                            // The value of the first field is used as the detail
                                            // screen's title.
                                            intent.putExtra("title", record.get(0).getVal());
                                            acty.startActivityForResult(intent, REQUEST_DETAIL);
                                        }
                                    }
                                });
                            }
                            //设置无数据动画
                            adapter.setEmptyView(vNoData);
                            //设置适配器
                            rvList.setAdapter(adapter);
                        } else {//在加载第n+1页

                            // A refresh (pageNum 1), or a list that was never set, replaces the
                            // data; any later page is appended only if it came back non-null.
                            if (CommonDataListActivity.this.lstRecords == null || pageNum == 1) {// 或者在初次加载数据
                                CommonDataListActivity.this.lstRecords = lstRecords;
                                ((CommonDataListAdapter) adapter).setData(CommonDataListActivity.this.lstRecords);
                            } else {
                                if (lstRecords != null) {
                                    ((CommonDataListAdapter) adapter).addData(lstRecords);
                                }
                            }
                        }


                        //判断是否新的一页的初次加载完毕
                        if (page == 1) {//如果是第一页
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {//如果不是第一页
                            // Load-more responses re-enable swipe refresh and close the load-more
                            // footer.
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }


                        //判断是否加载了所有记录
                        if (lstRecords != null && resEnv.getOptions().containsKey("countPerPage")) {

                            // A short page means there are no more: with countPerPage 20 and 7
                            // records returned, 7 < 20, so load-more ends.
                            if (lstRecords.size() < (int) resEnv.getOptions().get("countPerPage")) {
                                adapter.loadMoreEnd(false);
                            }
                        }


                        //判断是否加载了所有记录
                        if (lstRecords == null || lstRecords.size() == 0) {
                            adapter.loadMoreEnd(false);
                        }

                        // Shown only on the first page and only when count is not "0": a count of
                        // 35 shows the toast with 35 filled in as the number of records.
                        if (resEnv != null && resEnv.getOptions() != null && pageNum == 1) {//显示总共有多少记录
                            if (resEnv.getOptions().containsKey("count") && !(resEnv.getOptions().get("count") + "").equals("0")) {
                                showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                            }
                        }


                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // page is left unchanged, and the swipe and load-more state is restored
                        // the same way as on success, split by first page or later page.
                        showSnackbarLong(e.getMsg() + "");
                        if (pageNum == 1) {
                            swipeLayout.setRefreshing(false);
                            if (adapter != null) {
                                adapter.setEnableLoadMore(true);
                            }
                        } else {
                            swipeLayout.setEnabled(true);
                            if (adapter != null) {
                                // Marks the footer as failed, so the user can trigger the same
                                // page again.
                                adapter.loadMoreFail();
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog opened in initData is dismissed here.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                // Any return from the create or detail screen reloads from page 1, whatever the
                // result code.
                onRefresh();
                break;
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    String info = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // The extra is taken to end in a 17-character Bluetooth MAC address:
                    // "Printer00:11:22:33:44:55" gives address "00:11:22:33:44:55" and name
                    // "Printer".
                    String address = info.substring(info.length() - 17);
                    String name = info.substring(0, info.length() - 17);

                    // If a connection is already open, printing starts without connecting again.
                    if (!isConnected) {
                        // On a successful connect, the data fetched by the print button is printed
                        // straight away.
                        if (printPort.connect(name, address)) {
                            isConnected = true;
                            showToastLong("已连接设备" + name);
                            printLabel(selectedTableListEntity);
                        } else {
                            showToastLong("连接失败，请确认");
                        }
                    } else {
                        printLabel(selectedTableListEntity);
                    }

                }
                break;
            case REQUEST_ENABLE_BT:
                // This toast is shown whatever resultCode the enable request returned.
                showToastLong("蓝牙已打开");
                break;
            case 1:
                // RESULT_OK from QueryActivity means the query screen has taken over, so this list
                // closes.
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
        }
        // The base class also receives every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void printLabel(final TableListEntity tableListEntity) {
        // While a job is running, the whole call does nothing, so the tap is simply dropped.
        if (!isSending) {

            final EditText et = new EditText(this);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);

            //修改显示内容，如果记录只有一条，同时含有打印份数字段，则显示该份数
            if (tableListEntity.getLstRecords().size() == 1) {
                List<TableListEntity.Field> fieldList = tableListEntity.getLstRecords().get(0);
                for (int i = 0; i < fieldList.size(); i++) {
                    TableListEntity.Field field = fieldList.get(i);
                    if (field.getCnf().equals("打印份数")) {
                        //设置输入框内容
                        et.setText(field.getVal());
                    }
                }
            }

            AlertDialog.Builder inputDialog =
                    new AlertDialog.Builder(acty);
            inputDialog.setTitle("打印").setMessage("请输入需要打印的份数").setView(et).setPositiveButton
                    ("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The typed text is turned into a number by CommonTools.string2Int;
                            // only a value above 0 starts a job, anything else shows the toast
                            // below.
                            final int number = CommonTools.string2Int(et.getText().toString());
                            if (number > 0) {
                                dialog.dismiss();
                                // Checked again after the dialog closes, because two dialogs can
                                // be open before either job starts.
                                if (isSending) {
                                    return;
                                }
                                isSending = true;
                                textCnf.clear();
                                textValue.clear();
                                if (tableListEntity != null) {
                                    if (tableListEntity.getLstRecords() != null) {
                                        final List<List<TableListEntity.Field>> lstField = tableListEntity.getLstRecords();
                                        // The logo address is built from the runtime server IP and
                                        // port, so it follows whichever server the app is using.
                                        final String logoUrl = "http://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/images/print/print_logo.png";
                                        // Printing is capped by both counts: 3 checked ids but
                                        // only 2 returned rows print 2 labels per copy.
                                        final int recordCount = Math.min(records.size(), lstField.size());
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Also set when the job is confirmed, and cleared only
                                                // after the whole job plus a short pause.
                                                isSending = true;

                                                if (isConnected) {
                                                    // Copies form the outer loop, so 2 copies of records
                                                    // A, B, C print A, B, C, A, B, C. Checked records
                                                    // without a row in lstField are skipped.
                                                    for (int j = 0; j < number; j++) {
                                                        for (int i = 0; i < recordCount; i++) {
                                                            // Rows are taken in the order the print-data
                                                            // response returned them, by index, not matched to
                                                            // the checked ids.
                                                            List<TableListEntity.Field> list = lstField.get(i);
                                                            String rid = "";
                                                            for (int k = 0; k < list.size(); k++) {
                                                                TableListEntity.Field field = list.get(k);
                                                                //中文字段名为rid的字段保存记录id
                                                                if (field.getCnf().equals("rid")) {
                                                                    rid = field.getVal();
                                                                } else if (!field.getCnf().equals("打印份数")) {
                                                                    //不打印左边的份数字段
                                                                    textCnf.add(field.getCnf());
                                                                    textValue.add(field.getVal());
                                                                }
                                                            }

                                                            //获取二维码内容
                                                            String text = "spmycmp://table?tid=" + request.getTableid() + "&rid=" + rid;
                                                            // Each label is a 520 by 395 page, with a box and
                                                            // lines drawn inside it at y 10 and y 355.
                                                            printPort.pageSetup(520, 395);
                                                            printPort.drawBox(1, 10, 10, 510, 355);
                                                            // submit() gives a future and get() blocks, which is
                                                            // allowed here because this runs off the main
                                                            // thread; the logo is loaded again for every label.
                                                            FutureTarget<Bitmap> futureTarget =
                                                                    Glide.with(acty)
                                                                            .asBitmap()
                                                                            .load(logoUrl)
                                                                            .submit();
                                                            Bitmap bitmap;
                                                            try {
                                                                bitmap = futureTarget.get();
                                                                //判断logo存不存在
                                                                if (bitmap != null) {
                                                                    // Centered across the 520-wide page: a 200-pixel
                                                                    // logo is drawn at x (520 - 200) / 2 = 160.
                                                                    printPort.drawGraphic2((520 - bitmap.getWidth()) / 2, 20, bitmap.getWidth(), bitmap.getHeight(), bitmap);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            printPort.drawLine(1, 10, 10, 510, 10, true);
                                                            printPort.drawLine(1, 10, 355, 510, 355, true);
                                                            // Each name and value pair takes one row 40 apart
                                                            // starting at y 120, so row 0 is at 120 and row 3 at
                                                            // 240; names start at x 25 and values at x 130.
                                                            for (int l = 0; l < textCnf.size(); l++) {
                                                                printPort.drawText(25, 120 + l * 40, 510, 385, textCnf.get(l), 2, 0, 0, false, false);
                                                                printPort.drawText(130, 120 + l * 40, 510, 385, textValue.get(l), 2, 0, 0, true, true);
                                                            }
                                                            // The QR code at x 350 carries the table id and this
                                                            // record's rid.
                                                            printPort.drawQrCode(350, 130, text, 0, 5, 1);
                                                            printPort.print(0, 0);
                                                            // Cleared so the next label starts with empty lists
                                                            // and does not repeat the fields of this one.
                                                            textCnf.clear();
                                                            textValue.clear();
                                                        }
                                                    }
                                                }
                                                try {
                                                    // A 20 ms pause after the whole job, before
                                                    // isSending is cleared and a new job is allowed.
                                                    interval = 20;
                                                    Thread.sleep(interval);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                // Cleared even when no connection was open, so a
                                                // later tap can open the dialog again.
                                                isSending = false;
                                            }
                                        }).start();


                                    }
                                }
                            } else {
                                showToastLong("请输入大于0的整数");
                            }
                        }
                    }).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Opens the device list for choosing a printer; the connection itself is made in
     * onActivityResult under REQUEST_CONNECT_DEVICE.
     */
    private void printAct() {
        //检查蓝牙是否打开
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            showToastLong("蓝牙不可用");
            return;
        }

        // The enable request is launched, but the code does not wait for it; the device list below
        // is started right after it.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        }

        // One PrintPort is created and kept for all later connections and disconnections.
        if (printPort==null) {
            printPort = new PrintPort();
        }
        //搜索蓝牙
        Intent serverIntent = new Intent(acty, DeviceListActivity.class);
        // The chosen device comes back under REQUEST_CONNECT_DEVICE, where it is connected and the
        // stored selectedTableListEntity is printed.
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    @Override
    protected void onDestroy() {
        // An open printer connection is closed when the screen is destroyed.
        if (isConnected && printPort != null) {
            printPort.disconnect();
            isConnected = false;
        }
        super.onDestroy();
    }
}
