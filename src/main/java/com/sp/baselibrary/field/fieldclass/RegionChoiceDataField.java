/*
 * A form field for picking a region by drilling down through levels loaded from the server. The
 * constructor turns the classvalue JSON into a where entity and builds a row that holds the value
 * text and an icon. A tap opens a dialog with a list adapter, a centeredButtonContainer and a
 * search box. Tapping a lazy item passes it to centeredButtonContainer.addData and loads its
 * children through contactDetail. Tapping a container item reloads that level. Selecting an item
 * joins the titles from getSelectData with the chosen item's title into selectValue.
 * listResEnvContent holds the level last loaded, and search filters only that level.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.RegionChoiceDataEntity;
import com.sp.baselibrary.entity.RegionChoiceDataWhereEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableDataWhereEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.RegionChoiceRecyclerView;
import com.sp.baselibrary.field.adapter.RegionChoiceAdapter;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *
 * description：区域选择
 */
public class RegionChoiceDataField extends BaseField {
    /**
     * Holds ctx cast to BaseActivity. Every request, dialog and lifecycle binding below uses it,
     * so each entry point first checks that it is not null.
     */
    BaseActivity activity = null;

    /**数据获取过滤条件*/
    RegionChoiceDataWhereEntity regionChoiceDataWhereEntity = null;

    /**设置给dialog的数据：当前的List<RegionChoiceDataEntity>的数据*/
    List<RegionChoiceDataEntity> listResEnvContent;

    private List<RegionChoiceDataEntity> regionChoiceDataEntities = new ArrayList<>();


    private List<TableDataWhereEntity> lstTableDataWhere;

    private TextView rcTitle;


    /**
     * The empty view for the adapter. showDialog inflates a new one on every open, because each
     * open also builds a new adapter.
     */
    private View vNoData = null;

    private View dialogView = null;
    private RecyclerView rvList;
    private BaseDialog dialog;
    RegionChoiceRecyclerView centeredButtonContainer;
    private RegionChoiceAdapter adapter;
    private TextView tvQx;
    private ImageView imgSearch;
    private EditText etSearch;


    RelativeLayout rlPick;
    ImageView ivShowList;

    /**
     * The single text used for display, getValue and getCode4Save. The constructor and setValue
     * overwrite it, and selectClick rebuilds it from scratch.
     */
    String selectValue = "";

    /**classvalue里面存储的数据*/
    private Map<String, String> mapClassValue;

    public RegionChoiceDataField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);
        // If the host is not a BaseActivity, activity stays null and contactDetail returns before
        // any request.
        try{
            activity = (BaseActivity) ctx;
        }catch (Exception e){
            e.printStackTrace();
        }

        // classvalue holds the JSON filter for the region query. It is converted through Gson into
        // the where entity. When no map results, the filter stays null and clicks do nothing.
        this.mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"),HashMap.class);
        fieldCNName = (String) (fieldParams.get("name")!=null?fieldParams.get("name"):"");
        if(mapClassValue!=null) {
            String js = GsonUtil.toJsonString(mapClassValue);
            regionChoiceDataWhereEntity = GsonUtil.fromJsonObject(js,new TypeReference<RegionChoiceDataWhereEntity>() {});
        }
        // The inherited value gives the starting selection, so an existing record opens with its
        // stored text.
        selectValue = value;
        tvValue.setText(selectValue);

        rlPick = new RelativeLayout(ctx);
        ivShowList = new ImageView(ctx);
        // The id has to be set before tvps refers to it with LEFT_OF.
        ivShowList.setId(R.id.ivShowList);
        //设置添加一个按钮显示的大小
        int h = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30,h,0,h);

        RelativeLayout.LayoutParams imgps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RelativeLayout.TRUE switches on rules that take no anchor.
        imgps.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        imgps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        imgps.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);//对应ALIGN_PARENT_RIGHT属性

        RelativeLayout.LayoutParams tvps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvps.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tvps.addRule(RelativeLayout.LEFT_OF,R.id.ivShowList);
        //新建表单时，只显示图标，其他时候都添加编辑图标
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_table_data);
        } else {
            tvps.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            tvps.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);//对应ALIGN_PARENT_LEFT属性
            if (!isReadonly)ivShowList.setImageResource(R.mipmap.icon_edit);
        }
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        //添加图标
        rlPick.addView(ivShowList,imgps);
        //添加显示值
        rlPick.addView(tvValue,tvps);
        //如果是只读模式将无法使用控件了
        tvValue.setEnabled(!isReadonly);

        // Must come after the layout is built, because it attaches listeners to rlPick and
        // tvValue.
        setClickAct();
    }

    @Override
    public View show() {
        // The base field's tvValue now lives inside rlPick, so the form must place rlPick and not
        // the bare text.
        return rlPick;
    }

    @Override
    public String getValue() {
        return selectValue;
    }

    /**
     * The saved code is the joined display text, the same as getValue.
     */
    @Override
    public String getCode4Save() {
        return selectValue;
    }

    @Override
    public void setValue(String value) {
        // A null value is stored in selectValue but leaves the displayed text as it was.
        super.setValue(value);
        selectValue = value;
        // Text is set only when it differs, so the same value is not written again.
        if (value != null && !value.equals(tvValue.getText().toString())) {
            tvValue.setText(value);
        }
    }

    @Override
    public void setValueChangeListener(OnValueChangeListener listener) {
        super.setValueChangeListener(listener);
    }

    private void setClickAct() {
        // The hint is set only once, at construction, and only when editable and empty. Later
        // setValue calls do not change it.
        if (!isReadonly && TextUtils.isEmpty(value)) {
            tvValue.setHint("请选择");
        }

        // The same handler is attached to the row and to the text, so a tap on either opens the
        // picker.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是只读模式，不能操作
                if (isReadonly) {
                    return;
                }

                if(regionChoiceDataWhereEntity==null || activity==null){
                    return;
                }

                // showDialog must run before contactDetail, because onNext writes to the adapter
                // that initDialogView creates. A null key loads the top level.
                showDialog();
                //获取一级数据
                contactDetail(regionChoiceDataWhereEntity, null);
            }
        };

        rlPick.setOnClickListener(clickListener);
        tvValue.setOnClickListener(clickListener);

    }


    /**
     * 获取对应的下级数据
     */
    private void contactDetail(RegionChoiceDataWhereEntity whereEntity, String key) {
        if(activity==null){
            return;
        }
        // The loading dialog is shown before the request and closed in onComplete.
        activity.showLoadingDialog();
        // The request is bound to the activity's ON_DESTROY, so a response that arrives after the
        // activity is destroyed is not delivered.
        BaseHttpRequsetUtisV3.regionChoice(whereEntity,key).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<RegionChoiceDataEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<RegionChoiceDataEntity>> stringResEnv) {
                        // A null envelope leaves both the list and the adapter as they were.
                        if(stringResEnv==null){
                            return;
                        }
                        // Replacing listResEnvContent here is what makes search filter the newest
                        // level rather than an earlier one.
                        listResEnvContent = stringResEnv.getContent();
                        // A null content becomes an empty list, so the adapter shows vNoData
                        // instead of stale items.
                        if (listResEnvContent==null){
                            listResEnvContent =new ArrayList<>();
                        }
                        // adapter is the instance built by the most recent showDialog. This is why
                        // the dialog has to exist before the first request.
                        adapter.setNewData(listResEnvContent);
                    }

                    @Override
                    protected boolean handleError(AppException ex) {
                        activity.showSnackbarLong(""+ex.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        activity.dismissLoadingDialog();
                    }
                });
    }



    /**
     * Every open rebuilds the dialog, adapter and breadcrumb, so no drill-down state carries over
     * from an earlier open.
     */
    private void showDialog() {
        // listRoot is passed only to supply layout params; the empty view is not attached to it.
        vNoData = activity.getLayoutInflater().inflate(R.layout.layout_no_data,
                (ViewGroup) ((BaseActivity) ctx).findViewById(R.id.listRoot), false);
        // Inflated without a parent. It becomes the dialog content below.
        dialogView = View.inflate(activity, R.layout.dialog_region_choice, null);
        initDialogView();

        // The width fills the window minus margin_right15 on the left and right. The height wraps
        // the content, and the dialog is centred.
        dialog = new BaseDialog.Builder(activity)
                .setFillWidth (true)
                .setMargin(activity.getResources().getDimensionPixelOffset(R.dimen.margin_right15),0,
                        activity.getResources().getDimensionPixelOffset(R.dimen.margin_right15),0)
                .setFillHeight(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setContentView(dialogView)
                .create();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.show();
    }

    private void initDialogView() {
        // Runs only from showDialog, after dialogView and vNoData are assigned. Both are used
        // here.
        rvList = dialogView.findViewById(R.id.rvList);
        rcTitle = dialogView.findViewById(R.id.rcTitle);
        tvQx = dialogView.findViewById(R.id.tvQx);
        imgSearch = dialogView.findViewById(R.id.imgSearch);
        etSearch = dialogView.findViewById(R.id.etSearch);

        rcTitle.setText(""+ fieldCNName);
        centeredButtonContainer = dialogView.findViewById(R.id.centeredButtonContainer);
        centeredButtonContainer.init(fieldCNName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        adapter = new RegionChoiceAdapter();
        adapter.setEnableLoadMore(false);
        // The empty view must be set before any data arrives, so an empty first response shows it.
        adapter.setEmptyView(vNoData);
        //RecyclerView分隔线
        rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        // The listener fields are instance initializers, so they are already assigned when any
        // dialog is built.
        adapter.setOnRegionChoiceAdapterClickListener(onItemChildClickListener);

        centeredButtonContainer.setContainerViewItemClickListener(onCenteredViewContainerViewItemClickListener);
        centeredButtonContainer.addData(null);
        tvQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
        // The search icon filters at once and bypasses the throttled stream used for typing.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key =  etSearch.getText().toString().trim();
                search(key);
            }
        });

        // Clearing the box with setText("") in the click handlers also fires this watcher, so an
        // empty key also flows through the stream.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    // The text is trimmed, so " abc " and "abc" filter the same way.
                    searchObservable(s.toString().trim());
                }
            }
        });
    }

    /**
     * Handles taps inside the list. itemClick drills down, and selectClick finishes the choice.
     */
    RegionChoiceAdapter.OnRegionChoiceAdapterClickListener onItemChildClickListener = new RegionChoiceAdapter.OnRegionChoiceAdapterClickListener() {
        @Override
        public void itemClick(int position, RegionChoiceDataEntity data) {
            // The id, not the title, is the key sent for the child level, even though the local
            // variable is named title.
            String title = data.getId();
            boolean lazy = data.isLazy();
            etSearch.setText("");
            // A non-lazy item only clears the search box and loads nothing. It can then only be
            // chosen through selectClick.
            if(lazy){
                //如果有下级目录，点击后将载入对应数据，否则点击不加载数据
                centeredButtonContainer.addData(data);
                contactDetail(regionChoiceDataWhereEntity,title);
            }
        }

        @Override
        public void selectClick(int position, RegionChoiceDataEntity data) {
            //选择完成后附值
            if(dialog!=null){
                dialog.dismiss();
            }
            // Reset so that repeated selections do not pile up titles.
            selectValue = "";
            List<RegionChoiceDataEntity> selectData = centeredButtonContainer.getSelectData();
            if(selectData!=null){
                for (RegionChoiceDataEntity selectedRegion:selectData){
                    if(selectedRegion==null){
                        continue;
                    }
                    String title = selectedRegion.getTitle();
                    selectValue += title;
                }
            }
            if(data!=null){
                String title = data.getTitle();
                selectValue += title;
            }
            tvValue.setText(""+selectValue);
            // setCode receives the same joined text that tvValue shows.
            setCode(""+selectValue);
        }
    };


    /**
     * Handles taps on centeredButtonContainer items and reloads the level for the tapped entry.
     */
    RegionChoiceRecyclerView.OnCenteredViewContainerViewItemClickListener onCenteredViewContainerViewItemClickListener = new RegionChoiceRecyclerView.OnCenteredViewContainerViewItemClickListener() {
        @Override
        public void itemClick(View itemView, RegionChoiceDataEntity itemData) {
            String key = null;
            // A null itemData leaves the key null, which contactDetail treats as the top level.
            if(itemData!=null){
                key = itemData.getId();
            }
            etSearch.setText("");
            contactDetail(regionChoiceDataWhereEntity,key);
        }
    };

    /**
     * Captured when the search stream is subscribed. It lets later keystrokes push into the one
     * existing stream instead of creating another.
     */
    private ObservableEmitter<String> searchEmitter;

    private void searchObservable(String s) {
        // One stream carries the text of every keystroke; the stream is disposed on ON_DESTROY.
        if (searchEmitter != null && !searchEmitter.isDisposed()) {
            searchEmitter.onNext(s);
            return;
        }
        // The create callback runs when the stream is subscribed below. It stores the emitter and
        // sends the first key, so the text that started the stream is not lost.
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                searchEmitter = emitter;
                emitter.onNext(s);
            }
        });

        // The stream is passed through RxJavaUtils.throttleLastEvents with 200. It outlives each
        // dialog, and onNext calls search, which reads the current adapter field. After a reopen,
        // its results therefore go to the new dialog's adapter.
        RxJavaUtils.throttleLastEvents(observable,200)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<String>() {
                    @Override
                    protected boolean handleError(AppException ex) {
                        Log.e("okhttp:","er="+ex.getMsg());
                        return false;
                    }

                    @Override
                    public void onNext(String s) {
                        Log.e("okhttp:","onNext="+s);
                        // Each emitted key filters the level that is loaded when it is handled,
                        // not when it was typed.
                        search(s);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.e("okhttp:","sss="+1111);
                    }

                });
    }

    /**
     * Filters the last loaded level, and never the whole tree. quote() makes regex characters in
     * the key match literally, and ".*key.*" with matches() amounts to a contains test. The test
     * runs on the item's whole JSON, so ids and other fields can match as well as titles. An empty
     * key matches every item.
     */
    private void search(String key) {
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(key) + ".*");
        List<RegionChoiceDataEntity> disPalyResult = new ArrayList<>();

        if(listResEnvContent!=null){
            for (RegionChoiceDataEntity regionChoiceDataEntity:listResEnvContent){
                if(regionChoiceDataEntity==null){
                    continue;
                }
                // Gson output includes property names and punctuation, so a key that appears in a
                // property name matches every item.
                String json = GsonUtil.toJsonString(regionChoiceDataEntity);
                if (pattern.matcher(json).matches()) {
                    disPalyResult.add(regionChoiceDataEntity);
                }
            }
        }

        // Only the adapter receives the filtered list, and listResEnvContent stays whole. Clearing
        // the key therefore brings back the full level without a new request.
        adapter.setNewData(disPalyResult);
    }





}
