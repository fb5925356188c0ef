/*
 * Shows a form field whose value is chosen from a server-side tree and table picker. The
 * "classvalue" JSON sets the picker and, through "isOnlySelect", whether the value is only picked
 * into a text view or can also be typed into an EditText. The constructor builds a RelativeLayout
 * holding the value view and an icon, then calls setClickAct, which wires a click that opens
 * SingleTableDataListDialog. The dialog loads tree levels with getTree and table pages with
 * queryTableList, both filtered by its current condition. Picking a row writes the chosen column
 * into this field and can copy other columns into sibling fields through fieldMaker.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.TreeListAdapter;
import com.sp.baselibrary.adapter.TreePathAdapter;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SelectTreeEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.BaseTreeListDialog;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.SinglePickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTreeField extends BaseField{

    /**
     * When true, clicks on the field open no dialog, so the picker must be shown some other way.
     */
    private boolean isShowInActy;
    /**
     * Parsed picker configuration; keys read here are isOnlySelect, localfield1, tableCondition,
     * selectfield4 and other.
     */
    private Map<String, String> mapClassValue;
    /**
     * Created only when isOnlySelect is false; in select-only mode it stays null and tvValue is
     * used instead.
     */
    protected EditText editText;//微编辑
    private String tid;
    private String fieldName;
    /**
     * True means the value can only be picked into tvValue; false adds a free-typing EditText
     * whose text is returned directly as value and code.
     */
    private boolean isOnlySelect = true;
    public String code ;
    private Map<String, String> oneMapClassValue;
    private BaseTreeListDialog dialog;
    private RelativeLayout rlPick;
    private ImageView ivShowList;

    public SelectTreeField(Activity ctx, Map<String, Object> fieldMap, final FieldMaker fieldMaker) {
        super(ctx, fieldMap, fieldMaker);
        // An absent flag counts as false, so by default a click opens the dialog.
        isShowInActy = fieldMap.get("isShowInActy") != null?(boolean)fieldMap.get("isShowInActy"):false;

        mapClassValue = JSON.parseObject((String) fieldMap.get("classvalue"), HashMap.class);
        // A per-field "tid" overrides the form's table id; getTree sends tid and fieldName to the
        // server.
        tid = fieldMap.get("tid") != null ? fieldMap.get("tid") + "" : fieldMaker.getTid();
        fieldName = fieldMap.get("enname") != null ? fieldMap.get("enname") + "" : "";
        boolean hasClassValue = (mapClassValue != null);
        if (hasClassValue && mapClassValue.containsKey("isOnlySelect")) {
            // A read-only field always falls back to select-only mode, whatever the configuration
            // says; with no key at all, the default true also applies.
            if (mapClassValue.get("isOnlySelect").equals("1") || isReadonly){
                isOnlySelect = true;
            }else{
                isOnlySelect = false;
            }
        }
        fieldCNName = (String) (fieldMap.get("name") != null?fieldMap.get("name"):"");

        //初始化微编辑控件
        tvValue.setText(value);

        // In editable mode the EditText is styled to look like the plain value text: transparent
        // background, single line, right-aligned, 15sp.
        if (isOnlySelect){
            tvValue.setText(value);
        }else{
            //提示字体的颜色
            editText = new EditText(ctx);
            editText.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));
            editText.setPadding(0,0,5,0);//右边留出点距离
            editText.setBackgroundResource(android.R.color.transparent); //设置透明背景
            editText.setSingleLine(true);//单行显示
            editText.setGravity(Gravity.END);//提字靠右
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);//代码添加字体大小
            editText.setText(value);
        }

        // The dialog reads oneMapClassValue; when it is null the user is warned here and no
        // condition is built later.
        oneMapClassValue = mapClassValue;
        if (oneMapClassValue == null) {
            showSnackbarShort(fieldCNName + " 未配置选择表单信息！");
        }

        RelativeLayout.LayoutParams params1;
        rlPick = new RelativeLayout(ctx);

        RelativeLayout.LayoutParams params0;

        ivShowList = new ImageView(ctx);
        // The id is needed so params1 can place the value view LEFT_OF the icon.
        ivShowList.setId(R.id.ivShowList);
        // New records get 50px of top and bottom padding around the icon, giving a taller touch
        // area; existing records get none.
        int p = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, p, 0, p);

        params0 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both RIGHT and END are set so that the icon stays at the
        // trailing edge in either layout direction.
        params0.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params0.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params1.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
        //若为添加状态，则分别用文本框和提字标明
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_table_data);
        } else {
            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params1.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            // Read-only existing records get no icon image, so only the empty ImageView remains.
            if (!isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }
        //整体提字和微编辑控件配置
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlPick.addView(ivShowList, params0);
        // Only the view for the current mode is added, so exactly one of tvValue or editText is on
        // screen.
        if (isOnlySelect){
            rlPick.addView(tvValue, params1);
            tvValue.setEnabled(!isReadonly);
            // Keeps isReadonly in step when tvValue is enabled or disabled later, then rewires or
            // removes the click handlers to match.
            tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {
                @Override
                public void onEnableChanged(boolean enable) {
                    isReadonly =!enable;
                    setClickAct();
                }
            });
        }else {
            rlPick.addView(editText, params1);
        }

        setClickAct();
    }

    @Override
    public View show() {
        return rlPick;
    }

    /**
     * Shows a hint and attaches the dialog-opening click when the field is writable; when
     * read-only it removes both click listeners. It runs from the constructor and again on every
     * enable change.
     */
    private void setClickAct(){
        if (!isReadonly ){
            // The hint only shows while no value is held.
            if (TextUtils.isEmpty(value)) {
                if (isOnlySelect){
                    tvValue.setHint("请选择");
                }else{
                    editText.setHint("请选择或输入");
                }
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isShowInActy){
                        // The condition stays empty unless both localfield1 and tableCondition are
                        // set and the condition text contains the local field's name.
                        String condition = "";
                        if (oneMapClassValue != null){
                            String localField = oneMapClassValue.get("localfield1");
                            String tableCondition = oneMapClassValue.get("tableCondition");

                            if (!TextUtils.isEmpty(localField) && !TextUtils.isEmpty(tableCondition)) {
                                if (tableCondition.contains(localField)) {
                                    String localCode = fieldMaker.getCode4Save(localField);
                                    if (localCode == null) {
                                        localCode = "";
                                    }
                                    // Every occurrence of the local field's name is replaced by
                                    // that field's saved code. For example, tableCondition
                                    // "dept='deptid'" with localfield1 "deptid" and code "D01"
                                    // gives "dept='D01'". A null code becomes "", giving
                                    // "dept=''".
                                    condition = tableCondition.replace(localField, localCode);
                                }
                            }
                        }

                        // A new dialog is built on each click, so search text, path and paging
                        // start fresh every time.
                        dialog = new SingleTableDataListDialog(ctx,condition);
                        dialog.setTitle(fieldCNName);
                        dialog.show();
                    }
                }
            };
            // Both views get the same listener; in editable mode tvValue is not laid out, so the
            // container catches the click.
            rlPick.setOnClickListener(onClickListener);
            tvValue.setOnClickListener(onClickListener);
        } else {
            // Clearing the listeners matters when a field becomes read-only after having been
            // writable.
            rlPick.setOnClickListener(null);
            tvValue.setOnClickListener(null);
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // Compares against the text currently shown in the active view. Setting identical text
        // would still fire any TextWatcher and mark the field modified, so the widget is only
        // updated when the text differs. A null value updates the base field but leaves the view
        // unchanged.
        String current = isOnlySelect ? tvValue.getText().toString() : editText.getText().toString();
        if (value != null && !value.equals(current)) {
            if (isOnlySelect){
                tvValue.setText(value);
            }else{
                editText.setText(value);
            }
        }
    }

    @Override
    public String getCode4Save() {
        // In editable mode the typed text is both the saved code and the displayed value, so the
        // two cannot differ.
        if (isOnlySelect){
            return super.getCode4Save();
        }else{
            return editText.getText().toString();
        }
    }

    @Override
    public String getValue() {
        if (isOnlySelect){
            return super.getValue();
        }else{
            return editText.getText().toString();
        }
    }

    /**
     * Attaches a TextWatcher to the active view. Each call adds another watcher, so repeated calls
     * give repeated notifications.
     */
    @Override
    public void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
        super.setValueChangeListener(onValueChangeListener);
        if (isOnlySelect){
            tvValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The previous value is saved before overwriting, so the listener gets both
                    // old and new text.
                    preValue = value;
                    value = editable.toString();
                    if (SelectTreeField.this.onValueChangeListener != null) {
                        SelectTreeField.this.onValueChangeListener.onChange(tvValue, preValue, value);
                    }
                    // Any text change, including one made by a dialog pick, marks the field
                    // modified.
                    isModified = true;
                }
            });
        }else {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Mirrors the select-only watcher, but reports editText as the source view.
                @Override
                public void afterTextChanged(Editable editable) {
                    preValue = value;
                    value = editable.toString();
                    if (SelectTreeField.this.onValueChangeListener != null) {
                        SelectTreeField.this.onValueChangeListener.onChange(editText, preValue, value);
                    }
                    isModified = true;
                }
            });
        }
    }


    /***
     * 表单数据数据显示的界面
     * */
    class SingleTableDataListDialog extends BaseTreeListDialog {
        /**
         * Code of the tree node now open; "" stands for the root, which is also the code given to
         * the root path entry.
         */
        String code = "";
        String uppercode = "";
        private TreePathAdapter orgPathAdapter;
        /**
         * Breadcrumb of opened tree nodes, shown horizontally in rvOrg; index 0 is the root entry.
         */
        private List<SelectTreeEntity> lstPathSelectTreeEntity = new ArrayList<>();
        private List<SelectTreeEntity> lstTreeSelectTreeEntity = new ArrayList<>();
        private TreeListAdapter orgTreeAdapter;
        /**
         * Set true just before a child node is added to the path; set false when a path entry
         * truncates it.
         */
        private boolean isClickSubDept;

        /**
         * Filter sent with each table request; it starts as the substituted tableCondition and is
         * replaced by the condition of each node the user opens.
         */
        private String condition;
        public SingleTableDataListDialog(Activity acty,String condition) {
            super(acty);
            this.condition = condition;
        }



        @Override
        protected void init() {
            super.init();
            llSearch.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A search always reloads from page 0 with the current condition plus the
                    // search text.
                    initData(0);
                }
            });

            lstPathSelectTreeEntity = new ArrayList<>();
            //等于点击之后的路径的适配器
            orgPathAdapter = new TreePathAdapter(acty, lstPathSelectTreeEntity);
            //确定布局方式，是沿着水平还是垂直的
            LinearLayoutManager ms = new LinearLayoutManager(acty);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOrg.setLayoutManager(ms);
            rvOrg.setAdapter(orgPathAdapter);
            //当选择的点击路径时候就会把之后的路径给去掉
            orgPathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking the node already open does nothing. Otherwise the path is cut after
                    // the clicked entry, that entry's condition is applied, and its tree level is
                    // reloaded. For example, on path [root, A, B], clicking A leaves [root, A].
                    SelectTreeEntity entity = lstPathSelectTreeEntity.get(position);
                    String code = entity.getCode();
                    if (!SingleTableDataListDialog.this.code.equals(code)) {//code里面为上一次点击成功后返回来的code
                        isClickSubDept = false;
                        SingleTableDataListDialog.this.code =code;
                        condition = entity.getCondition();
                        //每次点击都会把之后的视图给删除
                        lstPathSelectTreeEntity = lstPathSelectTreeEntity.subList(0, position + 1);
                        orgPathAdapter.setNewData(lstPathSelectTreeEntity);
                        initTree(SingleTableDataListDialog.this.code);//此时的code为点击之后得到的code
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(acty);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvTreeList.setLayoutManager(layoutManager);

        }

        /**
         * Loads one tree level for mycode, filtered by the current code of the local field when
         * localfield1 is set. Each success also reloads table page 0 and rebinds the tree list, so
         * the list and the table stay in step.
         */
        @Override
        public void initTree(final String mycode) {
            String localCode = null;
            if (oneMapClassValue!=null){
                String localfield = oneMapClassValue.get("localfield1");
                if (!TextUtils.isEmpty(localfield)){
                    localCode = fieldMaker.getCode4Save(localfield);
                }
            }
            BaseHttpRequestUtil.getTree(tid, fieldName, mycode,localCode, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    // A root load adds the root breadcrumb named after the field, but only into an
                    // empty path, so reloading the root never duplicates it.
                    if (TextUtils.isEmpty(mycode)) {
                        SelectTreeEntity rootSelectTreeEntity = new SelectTreeEntity();
                        rootSelectTreeEntity.setCode("");
                        rootSelectTreeEntity.setName(fieldCNName);
                        if (lstPathSelectTreeEntity.isEmpty()) {
                            //添加新的实体
                            lstPathSelectTreeEntity.add(0, rootSelectTreeEntity);
                            orgPathAdapter.setNewData(lstPathSelectTreeEntity);
                        }
                    }

                    // uppercode is read from the first node of the level and stays unchanged when
                    // the level is empty.
                    lstTreeSelectTreeEntity = (List<SelectTreeEntity>) res.getContent();
                    if (lstTreeSelectTreeEntity.size() > 0) {
                        uppercode = lstTreeSelectTreeEntity.get(0).getUppercode();
                    }

                    initData(0);

                    // A new adapter is made on every load; its click handler reads
                    // lstTreeSelectTreeEntity, which now points at this level's nodes.
                    orgTreeAdapter = new TreeListAdapter(acty, lstTreeSelectTreeEntity);
                    //设置适配器
                    rvTreeList.setAdapter(orgTreeAdapter);
                    //点击子节点时加载下一级并把该节点加入路径
                    orgTreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SelectTreeEntity entity = lstTreeSelectTreeEntity.get(position);
                            // Opening a child loads its level and applies its condition for the
                            // table, then appends it to the breadcrumb and scrolls the breadcrumb
                            // to the end. Clicking the node already open only shows a toast.
                            if (!code.equals(entity.getCode())) {
                                code = entity.getCode();
                                isClickSubDept = true;
                                initTree(code);
                                condition = entity.getCondition();
                                if (isClickSubDept) {
                                    lstPathSelectTreeEntity.add(entity);
                                    orgPathAdapter.setNewData(lstPathSelectTreeEntity);
                                    rvOrg.smoothScrollToPosition(lstPathSelectTreeEntity.size() - 1);
                                }
                            } else {
                                showToastShort("无需点击");
                            }
                        }
                    });
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // A failed tree load still refreshes the table, so rows remain visible.
                    initData(0);//如果之后的树形列表失败的话还可以显示数据
                }
            }, SelectTreeField.this.ctx);

        }
        private TableListEntity.Request request;

        /**
         * Fetches one page of table rows for the current condition and optional search text. Page
         * 0 replaces the list and later pages append to it. The adapter is built lazily on the
         * first non-empty result, and the dialog itself serves as its load-more listener.
         */
        @Override
        protected void initData(final int pageNum) {
            // A new request is built from the picker configuration each time, so no earlier search
            // or page carries over.
            request = new TableListEntity.Request(oneMapClassValue);

            String searchStr = etSearch.getText().toString();//得到额外的搜索数据
            request.setCondition(condition);
            if (!TextUtils.isEmpty(searchStr)) {
                //设置搜索文本
                request.setSearchValue(searchStr);
            }
            request.setPage(pageNum + "");

            BaseHttpRequestUtil.queryTableList(request,
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            //如果成功了，那么可以加载更多
                            if (adapter != null) {
                                adapter.setEnableLoadMore(true);//开启上拉加载更多
                            }
                            // page changes only on success; a failed load uses the requested page
                            // to choose between re-enabling load-more and marking it failed.
                            page = pageNum;

                            ResEnv res = (ResEnv) resObj;
                            // When the response or its content is missing, the method returns with
                            // load-more already re-enabled and the list unchanged.
                            if (res == null || res.getContent() == null) {
                                return;
                            }
                            TableListEntity entity = (TableListEntity) res.getContent();
                            if (entity == null) {
                                return;
                            }

                            final List<List<TableListEntity.Field>> lstData = entity.getLstRecords();
                            // An empty page clears any shown rows and ends load-more. This holds
                            // even for a later page, so paging past the last row empties the list.
                            if (lstData == null || lstData.size() == 0) {
                                showToastLong("无数据");
                                //数据为0的时候清空表单
                                if (adapter != null) {
                                    adapter.setNewData(new ArrayList<List<TableListEntity.Field>>());
                                    adapter.loadMoreEnd(false);//没有数据了

                                }
                                return;
                            }

                            if (adapter == null) {
                                adapter = new SinglePickAdapter(acty, lstData);
                                adapter.setOnLoadMoreListener(SingleTableDataListDialog.this, rvList);
                                ((SinglePickAdapter) adapter).setMyOnItemClickListener(new SinglePickAdapter.MyOnItemClickListener() {
                                    @Override
                                    public void onItemClick(HashMap<String, TableListEntity.Field> oneRecord) {
                                        // The column named by selectfield4 supplies both the shown
                                        // text and the saved code. If the row lacks that column,
                                        // this field is left unchanged, but the "other" copying
                                        // below still runs.
                                        if (oneRecord.containsKey(oneMapClassValue.get("selectfield4"))) {
                                            if (isOnlySelect){//可选择系统
                                                tvValue.setText(oneRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                            }else{//可选择和编辑的系统
                                                editText.setText(oneRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                            }
                                            setCode(oneRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                        }
                                        // "other" lists pairs as target=source column, separated
                                        // by commas. For "bz=sft_csdw", the row's sft_csdw value
                                        // is written as both value and code of field bz. Pairs
                                        // without exactly one "=", and columns missing from the
                                        // row, are skipped.
                                        if (oneMapClassValue.containsKey("other") && !TextUtils.isEmpty(oneMapClassValue.get("other"))) {
                                            //"other": "bz=sft_csdw,inputstring=sft_csdw,"
                                            String otherStr = oneMapClassValue.get("other");
                                            String[] otherFields = otherStr.split(",");
                                            for (String field : otherFields) {
                                                String[] arr = field.split("=");
                                                if (arr.length == 2) {
                                                    String fieldTarget = arr[1];
                                                    String fieldSource = arr[0];
                                                    if (oneRecord.containsKey(fieldTarget)) {
                                                        fieldMaker.setValue(fieldSource, oneRecord.get(fieldTarget).getVal());
                                                        fieldMaker.setCode(fieldSource, oneRecord.get(fieldTarget).getVal());
                                                    }
                                                }
                                            }
                                        }
                                        // The dialog closes after any pick, whether or not
                                        // anything was copied.
                                        dialog.dismiss();
                                    }
                                });
                                rvList.setAdapter(adapter);//当adapter为空的时候需要设置适配器
                            } else {
                                // page was just set to pageNum, so this tells a fresh load from a
                                // next page.
                                if (page == 0) {
                                    adapter.setNewData(lstData);//把最新的数据放上去
                                } else {
                                    adapter.addData(lstData);//把数据一个一个加上去
                                }
                            }

                            if (page == 0) {
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();//完成了加载更多的事件
                            }
                            if (lstData != null) {
                                // A page shorter than countPerPage is taken as the last one. For
                                // example, with countPerPage 20 and 12 rows returned, load-more is
                                // ended.
                                if (res.getOptions().containsKey("countPerPage")) {
                                    if (lstData.size() < (int) res.getOptions().get("countPerPage")) {
                                        if (adapter != null){
                                            adapter.loadMoreEnd(false);//没有数据了
                                        }
                                    }
                                }
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            showSnackbarLong(msg);
                            // A failed first page leaves load-more enabled. A failed later page is
                            // marked failed so the adapter can offer a retry, and page keeps its
                            // last successful value.
                            if (pageNum == 0) {
                                if (adapter != null) {
                                    adapter.setEnableLoadMore(true);
                                }
                            } else {
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }, acty);
        }
    }
}
