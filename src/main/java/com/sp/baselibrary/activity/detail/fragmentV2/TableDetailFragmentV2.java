/*
 * Provides the base panel for editing or viewing one table record's fields. init reads the ids,
 * mode flags, the InfoType and the TableRecordEntity from the arguments, then wires the header bar
 * to fold the field container. Subclasses fill lstFieldMakers and append their views to llFields.
 * entity2Map turns one field into the map that FieldMaker consumes. checkNotNull, getAllCodes and
 * getAllCodes4Query gather results from the makers. onActivityResult routes results returned by
 * picker, file, location and relation screens to the maker at the index those screens pass back.
 * initView must run before init, and reinitialize clears llFields before calling init again.
 */
package com.sp.baselibrary.activity.detail.fragmentV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.bluemoon.cardocr.lib.bean.GeneralBean;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableDetailFragmentV2 extends BaseFragment {
    /**
     * Passed into entity2Map, where it decides whether a prefilled value counts as modified.
     */
    public boolean isNewRecord = false;
    /**
     * Forces every field read-only in entity2Map and hides the add-sub-record button.
     */
    public boolean isReadonly = true;
    public boolean isQuery = false;

    public static final String EXTRA_NAME_ISNEWRECORD = "isNewRecord"; //表明该 Fragment 是用于新增新记录
    public static final String EXTRA_NAME_ISREADONLY = "isReadonly";//所有的控件都不可编辑，而只能查看
    public static final String EXTRA_NAME_ISQUERY = "isQuery"; //表明是查询，也是控件不可编辑，只能查看

    protected String tid; //表id
    protected String rid; //记录id
    protected String fid; //流程id
    protected String step; //流程步骤
    /**
     * Source of the displayed table name and, in subclasses, of the fields to render.
     */
    protected TableRecordEntity entity;
    protected InfoType infoType;
    /**
     * Recreated empty on every init, so makers from an earlier init are dropped.
     */
    protected List<FieldMaker> lstFieldMakers;
    /**
     * Field maps built by subclasses from entity2Map and handed to a FieldMaker.
     */
    protected List<Map<String, Object>> listFields;
    protected LinearLayout llFields;
    TextView tvTableName;//表名
    ImageView ivFold;//折叠图标
    LinearLayout layoutTableTag;//表头点击条
    /**
     * Only ever made visible for the sub-table subclass.
     */
    RelativeLayout rlAddSubRecord;//新增子表数据


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_detail_v2, container, false);
        llFields = view.findViewById(R.id.llFields);
        layoutTableTag = view.findViewById(R.id.layoutTableTag);
        tvTableName = view.findViewById(R.id.tvTableName);
        ivFold = view.findViewById(R.id.ivFold);
        rlAddSubRecord = view.findViewById(R.id.rlAddSubRecord);
        return view;
    }

    //子表新增按钮是否显示
    protected boolean isShowAddButton = true;

    @Override
    protected void init() {
        // A missing argument defaults to true, so the add button is allowed unless explicitly
        // turned off.
        isShowAddButton = getArguments().getBoolean("isShowAddButton", true);
        this.tid = getArguments().getString("tid");
        this.rid = getArguments().getString("rid");
        this.fid = getArguments().getString("fid");
        this.step = getArguments().getString("step");
        this.infoType = (InfoType) getArguments().getSerializable("infoType");
        this.entity = getArguments().getParcelable("entity");
        this.lstFieldMakers = new ArrayList<>();

        this.isNewRecord = getArguments().getBoolean(EXTRA_NAME_ISNEWRECORD, false);
        // A missing argument defaults to read-only.
        this.isReadonly = getArguments().getBoolean(EXTRA_NAME_ISREADONLY, true);
        this.isQuery = getArguments().getBoolean(EXTRA_NAME_ISQUERY, false);

        // This single picture-type entity is reused by both the picture-choose and camera result
        // branches.
        uploadFileSelectEntity = new UploadFileSelectEntity();
        uploadFileSelectEntity.setFileType(FileType.Picture);

        layoutTableTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibility = llFields.getVisibility();//未折叠时为零
                llFields.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The add button is only shown while the panel is open, the flag allows it, the
                // fragment is editable, and this is a TableDetailSubFragmentV2.
                int i = llFields.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
                if (i == View.VISIBLE) {
                    i = (isShowAddButton && !isReadonly && isTableDetailSubFragmentV2()) ? View.VISIBLE : View.GONE;//子表才有此按钮
                }

                ivFold.setImageResource(llFields.getVisibility() == View.VISIBLE ? R.mipmap.expand : R.mipmap.fold_up);
                rlAddSubRecord.setVisibility(i);
            }
        });
        // Concatenating with "" shows a null name as the text null instead of throwing.
        tvTableName.setText(entity.getCnname() + "");
        ivFold.setImageResource(llFields.getVisibility() == View.VISIBLE ? R.mipmap.expand : R.mipmap.fold_up);
    }

    /**
     * True only for the sub-table subclass, which makes the add button available.
     */
    private boolean isTableDetailSubFragmentV2() {
        return this instanceof TableDetailSubFragmentV2;
    }

    //重新刷新 fragment 内容
    public void reinitialize() {
        // Removing views first matters because subclass init appends to llFields, so a rerun would
        // otherwise duplicate every field.
        llFields.removeAllViews();
        init();
    }


    protected UploadFileSelectEntity uploadFileSelectEntity;//专门用于处理Picture的处理


    /**
     * Builds one field's map. value and code both start as fieldValue. readonly is true when the
     * fragment is read-only or isedit is not "1". required is true when notnull is "1". For
     * example, on a new record with value "abc", modified becomes true so the prefilled value is
     * reported. The String cast in that check is only evaluated when isNewRecord is true.
     */
    protected Map entity2Map(final TableRecordEntity.Field field, final Object fieldValue, final boolean isNewRecord) {
        final String classValue = field.getClassvalue();
        Map map = new HashMap<String, Object>() {{
            put("type", field.getFieldclass());//类型 String
            put("inputType", 1); //默认可以填写任何文字
            put("name", field.getFieldname()); //中文含义  String
            put("enname", field.getEnfield()); //字段名 String
            put("value", fieldValue); //字段值  Object
            put("code", fieldValue); //字段值  Object
            put("readonly", isReadonly || !"1".equals(field.getIsedit())); //只读  boolean
            put("required", "1".equals(field.getNotnull())); //必填  boolean
            put("modified", (isNewRecord && !TextUtils.isEmpty((String) fieldValue))); //是否已修改  boolean
            put("classvalue", classValue);//供选择框使用 String
            put("relateInfo", field.getRelateInfo());//供选择框与较赋值框使用
        }};
        String fieldclass = field.getFieldclass();
        // Only "UploadFile" fields get the two extra file-permission keys. Other classes return
        // the base map.
        switch (fieldclass) {
            case "UploadFile":
                map.put("fileContentReadonly", field.isFileContentReadonly());
                map.put("fileDeleteEnable", field.isFileDeleteEnable());
                break;
        }

        return map;
    }

    //检查必填项是否填写 返回错误描述  如果返回的是""，则表示正确
    public String checkNotNull() {
        // Returns the message from the first maker that reports one. An empty string means every
        // maker passed.
        String error = "";
        if (lstFieldMakers != null) {
            int size = lstFieldMakers.size();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(lstFieldMakers.get(i).checkNotNull())) {
                    error = lstFieldMakers.get(i).checkNotNull();
                    break;
                }
            }
        }
        return error;
    }

    //获取所有字段的字段名和code（需要指定 表id）
    public Map<String, String> getAllCodes(boolean isOnlyModify) {
        // Merges each maker's codes for tid. If two makers return the same key, the later maker's
        // value wins.
        Map<String, String> lst = new HashMap<>();
        if (lstFieldMakers != null) {
            int size = lstFieldMakers.size();
            for (int i = 0; i < size; i++) {
                lst.putAll(lstFieldMakers.get(i).getAllCodes(tid, isOnlyModify));
            }
        }

        return lst;
    }

    /**
     * 获取查询语句
     *
     * @return 例如 a like '%k%' and b=1一般返回后面跟的语句
     */
    public String getAllCodes4Query() {
        // Only the first maker builds the query clause. With no makers the clause is empty.
        if (lstFieldMakers != null && lstFieldMakers.size() > 0) {
            return lstFieldMakers.get(0).getAllCodes4Query();
        }

        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // Joins every returned item, each followed by CRLF. For example, items A and B give
            // "A\r\nB\r\n". The text always goes to maker 0, under the field named by
            // ocrFieldName.
            if (requestCode == 4352) {
                GeneralBean bean = (GeneralBean) data.getSerializableExtra("bean");
                Bundle bundle = data.getBundleExtra("customArguments");// 读取 Extras

                if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (GeneralBean.Item item : bean.getItems()) {
                        stringBuffer.append(item.getItemstring());
                        stringBuffer.append("\r\n");
                    }
                    lstFieldMakers.get(0).setValue(bundle.getString("ocrFieldName"), stringBuffer.toString());
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Stores the chosen media in the shared picture entity, then gives it to the maker
                // at the record index from customArguments, which defaults to 0.
                List<LocalMedia> bitmapList = PictureSelector.obtainMultipleResult(data);
                Bundle bundle = data.getBundleExtra("customArguments");// 读取 Extras

                uploadFileSelectEntity.setLstPictures(bitmapList);
                int recordIndex = bundle.getInt("pictureSelectorRecordIndex", 0);
                lstFieldMakers.get(recordIndex).setCode(bundle.getString("pictureSelectorFieldName"), uploadFileSelectEntity);
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // Handled the same way as the choose branch, using the same shared entity and the
                // same bundle keys.
                List<LocalMedia> bitmapList = PictureSelector.obtainMultipleResult(data);
                Bundle bundle = data.getBundleExtra("customArguments");// 读取 Extras

                uploadFileSelectEntity.setLstPictures(bitmapList);
                int recordIndex = bundle.getInt("pictureSelectorRecordIndex", 0);
                lstFieldMakers.get(recordIndex).setCode(bundle.getString("pictureSelectorFieldName"), uploadFileSelectEntity);
            } else if (requestCode == 4096) {
                // Builds a fresh File-type entity that shadows the shared picture one. The field
                // name and index are read straight from the intent extras, not from a bundle.
                String ZFILE_SELECT_RESULT_DATA = "ZFILE_SELECT_RESULT_DATA";
                UploadFileSelectEntity uploadFileSelectEntity = new UploadFileSelectEntity();
                uploadFileSelectEntity.setFileType(FileType.File);
                uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra(ZFILE_SELECT_RESULT_DATA));
                uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                uploadFileSelectEntity.setIndex(data.getIntExtra("pictureSelectorRecordIndex", 0));
                lstFieldMakers.get(uploadFileSelectEntity.getIndex()).setCode(uploadFileSelectEntity.getFieldName(), uploadFileSelectEntity);
            } else if (requestCode == 4353) {
                // Writes "longitude,latitude" to the field named by the customArguments string.
                // The JSON in other maps address parts to target field names. For example,
                // {"city":"c1"} writes the city into field c1.
                ReverseGeoCodeResult reverseGeoCodeResult = data.getParcelableExtra("name");
                String arg_custom = data.getStringExtra("customArguments");
                int arg_index_back = data.getIntExtra("arg_index_back", 0);
                lstFieldMakers.get(arg_index_back).setValue(arg_custom, reverseGeoCodeResult.getLocation().longitude + "," + reverseGeoCodeResult.getLocation().latitude);

                Map other = JSON.parseObject(data.getStringExtra("other"), HashMap.class);
                if (other != null && other.containsKey("city")) {
                    lstFieldMakers.get(arg_index_back).setValue((String) other.get("city"), reverseGeoCodeResult.getAddressDetail().city);
                }

                if (other != null && other.containsKey("point")) {
                    lstFieldMakers.get(arg_index_back).setValue((String) other.get("point"), reverseGeoCodeResult.getLocation().longitude + "," + reverseGeoCodeResult.getLocation().latitude);
                }
                if (other != null && other.containsKey("formatted_address")) {
                    lstFieldMakers.get(arg_index_back).setValue((String) other.get("formatted_address"), reverseGeoCodeResult.getAddress());
                }

                if (other != null && other.containsKey("district")) {
                    lstFieldMakers.get(arg_index_back).setValue((String) other.get("district"), reverseGeoCodeResult.getAddressDetail().district);
                }

                if (other != null && other.containsKey("street")) {
                    lstFieldMakers.get(arg_index_back).setValue((String) other.get("street"), reverseGeoCodeResult.getAddressDetail().street);
                }
            } else if (requestCode == 1000) {
                // Returns early when there is no intent data or no target field name.
                if (data == null) return;
                String field_name = data.getStringExtra("smre_request_enname");
                if (field_name == null || field_name.length() < 1) return;
                // Reads the shared selection from AppParamsOperator. Each entry becomes a JSON
                // object with israndom "0", and the objects are joined by "|". For example, two
                // entries give "{...}|{...}", and no entries give an empty code.
                List<SmreRelationShowData> selectMultiRelationExtFieldData = AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData();
                String s = "";
                if (selectMultiRelationExtFieldData != null) {
                    for (SmreRelationShowData smreRelationShowData : selectMultiRelationExtFieldData) {
                        Map map = new HashMap();
                        map.put("type", smreRelationShowData.getType() + "");
                        map.put("flowid", smreRelationShowData.getFlowid() + "");
                        map.put("tableid", smreRelationShowData.getTableid() + "");
                        map.put("recordid", smreRelationShowData.getRecordid() + "");
                        map.put("showfieldValue", smreRelationShowData.getShowfieldValue() + "");
                        map.put("israndom", "0");
                        if (TextUtils.isEmpty(s)) {
                            s = JSON.toJSONString(map);
                        } else {
                            s += "|" + JSON.toJSONString(map);
                        }
                    }
                }

                int arg_index_back = data.getIntExtra("smre_selector_record_index", 0);

                lstFieldMakers.get(arg_index_back).setCode(field_name, s);
            }


        }
    }

    //判断 数据是否为空 如果为空则显示暂无数据界面
    protected void isShowNullView() {
        // Uses getView, so it must be called after the view exists. It swaps the zwsj placeholder
        // against the fold icon.
        if (lstFieldMakers == null || lstFieldMakers.size() < 1) {
            getView().findViewById(R.id.zwsj).setVisibility(View.VISIBLE);
            ivFold.setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.zwsj).setVisibility(View.GONE);
            ivFold.setVisibility(View.VISIBLE);
        }
    }
}
