/*
 * Shows one table record as a vertical list of field views, with each field built by a FieldMaker
 * held in lstFieldMakers. init() reads the record identity and the mode flags from the fragment
 * arguments, and subclasses extend it to create the makers and their views. entity2Map turns one
 * record field into the description map that a maker consumes. Validation and value collection go
 * through the makers in list order. onActivityResult sends results from OCR, picture, camera,
 * file, map and multi-relation pickers back to one maker, picked by an index carried in the
 * result.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * 预览基类.
 *
 */
public class TableDetailFragment extends BaseFragment {
    /**
     * 是否是新增，true表示新增，否则表示修改
     */
    public static final String EXTRA_NAME_ISNEWRECORD = "isNewRecord";
    public boolean isNewRecord = false;

    /**
     * 是否是只读模式
     */
    public static final String EXTRA_NAME_ISREADONLY = "isReadonly";
    /**
     * Defaults to true when the argument is absent, and it forces every map from entity2Map to be
     * read-only.
     */
    public boolean isReadonly = true;

    /**
     * 是否是查询页面
     */
    public static final String EXTRA_NAME_ISQUERY = "isQuery";
    public boolean isQuery = false;

    /**
     * Passed to every maker's getAllCodes together with the modified-only flag.
     */
    protected String tid;
    protected String rid;
    protected String fid;
    protected String step;
    /**
     * Taken from the arguments and not checked, so it is null when the caller supplies no "entity"
     * parcelable.
     */
    protected TableRecordEntity entity;
    protected LinearLayout llFields;
    protected InfoType infoType;

    protected List<Map<String, Object>> listFields;
    /**
     * A maker's position in this list is the index that picker results carry, such as
     * pictureSelectorRecordIndex.
     */
    protected List<FieldMaker> lstFieldMakers;

    /**
     * Shared by the picture and camera results, whose picture list replaces the one stored before.
     * init() makes a new instance, so earlier selections are dropped.
     */
    protected UploadFileSelectEntity uploadFileSelectEntity;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_table_detail, container, false);
        llFields = (LinearLayout) view.findViewById(R.id.llFields);
        return view;
    }

    @Override
    protected void init() {
        // Subclasses call super.init() first and then fill lstFieldMakers and llFields.
        tid = getArguments().getString("tid");
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle.
        rid = getArguments().getString("rid");
        fid = getArguments().getString("fid");
        step = getArguments().getString("step");
        infoType = (InfoType) getArguments().getSerializable("infoType");
        entity = (TableRecordEntity) getArguments().getParcelable("entity");

        // The list is recreated on every init(), so reinitialize() drops all earlier field makers.
        lstFieldMakers = new ArrayList<>();

        // Keys that are absent fall back to these defaults: a new record is false, read-only is
        // true and query is false.
        isNewRecord = getArguments().getBoolean(EXTRA_NAME_ISNEWRECORD, false);
        isReadonly = getArguments().getBoolean(EXTRA_NAME_ISREADONLY, true);
        isQuery = getArguments().getBoolean(EXTRA_NAME_ISQUERY, false);
        uploadFileSelectEntity = new UploadFileSelectEntity();
        uploadFileSelectEntity.setFileType(FileType.Picture);
    }

    /**
     * 重新初始化视图
     */
    public void reinitialize() {
        // Views are removed first because init() in subclasses appends new field views to
        // llFields.
        llFields.removeAllViews();
        init();
    }

    /**
     * Returns a raw HashMap built by an anonymous subclass initializer. Each value comes from the
     * field, from the fieldValue argument or from the fragment's isReadonly flag.
     */
    protected Map entity2Map(final TableRecordEntity.Field field, final Object fieldValue, final boolean isNewEntity) {
        final String classValue = field.getClassvalue();

        Map field2Map = new HashMap() {
            {
                put("type", field.getFieldclass());
                // Every field gets an input type of 1.
                put("inputType", 1);
                put("name", field.getFieldname());
                put("enname", field.getEnfield());
                // The same object is stored as both value and code, so the two start out equal.
                put("value", fieldValue);
                put("code", fieldValue);
                // Unlike the high-template page, a new record does not make a non-editable field
                // editable here.
                put("readonly", isReadonly || !"1".equals(field.getIsedit()));
                // Only the exact string "1" marks a field as required.
                put("required", "1".equals(field.getNotnull()));
                // fieldValue must be a String or null at this point, because of the cast. Only new
                // entities with a non-empty value start out marked as modified.
                put("modified", isNewEntity && !TextUtils.isEmpty((String) fieldValue));

                put("classvalue", classValue);
                put("relateInfo", field.getRelateInfo());
            }
        };

        // A switch on a String throws on null, so every field needs a field class.
        switch (field.getFieldclass()) {
            case "UploadFile":
                // Only UploadFile fields get these two flags. Other field classes fall through the
                // switch with no extra keys.
                field2Map.put("fileContentReadonly", field.isFileContentReadonly());
                field2Map.put("fileDeleteEnable", field.isFileDeleteEnable());
                break;
        }

        return field2Map;
    }

    /**
     * 验证数据
     */
    public String checkNotNull() {
        // Makers are checked in order and the first non-empty message is returned. An empty string
        // means every maker passed.
        String msg = "";
        // A null list yields "", the same result as all makers passing.
        if (lstFieldMakers != null) {
            int size = lstFieldMakers.size();
            for (int i = 0; i < size; i++) {
                if(!TextUtils.isEmpty(lstFieldMakers.get(i).checkNotNull())) {
                    // checkNotNull runs a second time on the matching maker, and the message from
                    // that second call is the one returned.
                    msg = lstFieldMakers.get(i).checkNotNull();
                    break;
                }
            }
        }
        return msg;
    }

    /**
     * 获取所有字段的值
     */
    public Map<String, String> getAllCodes(boolean isOnlyModified) {
        // On duplicate field names, a later maker overwrites the value from an earlier one.
        Map<String, String> valueMap = new HashMap<>();
        if (lstFieldMakers != null) {
            int length = lstFieldMakers.size();
            for (int i = 0; i < length; i++) {
                // Example: if maker A gives {f1:x} and maker B gives {f1:y, f2:z}, the result is
                // {f1:y, f2:z}.
                Map<String, String> temp = lstFieldMakers.get(i).getAllCodes(tid, isOnlyModified);
                valueMap.putAll(temp);
            }
        }
        return valueMap;
    }

    /**
     * 高级查询时获取所有的查找字段.
     */
    public String getAllCodes4Query() {
        // Only the first maker is used for the query string. An empty string is returned when
        // there are no makers.
        String str = "";
        // Any makers after the first are ignored, whatever they hold.
        if (lstFieldMakers != null && lstFieldMakers.size() > 0) {
            FieldMaker fieldMaker = lstFieldMakers.get(0);
            str = fieldMaker.getAllCodes4Query();
        }
        return str;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Every item is followed by "\r\n", including the last. The joined text goes to the
            // first maker, under the field named by "ocrFieldName".
            if (requestCode == 4352) {
                GeneralBean mReceived = (GeneralBean) data.getSerializableExtra("bean");
                Bundle customArguments = data.getBundleExtra("customArguments");
                // Example: items "A" and "B" give "A\r\nB\r\n". customArguments must be present,
                // because it is read without a null check.
                if (mReceived != null && mReceived.getItems() != null && mReceived.getItems().size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (GeneralBean.Item item : mReceived.getItems()) {
                        buffer.append(item.getItemstring()).append("\r\n");
                    }

                    lstFieldMakers.get(0).setValue(customArguments.getString("ocrFieldName"),
                            buffer.toString());
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Picture chooser result. The field name and the maker index come from the
                // customArguments bundle, and the index defaults to maker 0.
                List<LocalMedia> selectorResults = PictureSelector.obtainMultipleResult(data);
                Bundle customArguments = data.getBundleExtra("customArguments");

                uploadFileSelectEntity.setLstPictures(selectorResults);

                int selectorRecordIndex = customArguments.getInt("pictureSelectorRecordIndex", 0);
                lstFieldMakers.get(selectorRecordIndex).setCode(customArguments.getString("pictureSelectorFieldName"), uploadFileSelectEntity);
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // The camera result follows the same path as the picture chooser and writes into
                // the same shared entity.
                List<LocalMedia> selectorResults = PictureSelector.obtainMultipleResult(data);
                Bundle customArguments = data.getBundleExtra("customArguments");

                uploadFileSelectEntity.setLstPictures(selectorResults);

                int selectorRecordIndex = customArguments.getInt("pictureSelectorRecordIndex", 0);
                lstFieldMakers.get(selectorRecordIndex).setCode(customArguments.getString("pictureSelectorFieldName"), uploadFileSelectEntity);
            } else if (requestCode == 4096) {
                // This local variable hides the field, so each file result gets a new File-type
                // entity and the picture entity is left unchanged. Here the field name and the
                // index come from top-level intent extras, not from a bundle.
                UploadFileSelectEntity uploadFileSelectEntity = new UploadFileSelectEntity();
                uploadFileSelectEntity.setFileType(FileType.File);

                uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA"));
                uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                uploadFileSelectEntity.setIndex(data.getIntExtra("pictureSelectorRecordIndex", 0));

                lstFieldMakers.get(uploadFileSelectEntity.getIndex()).setCode(uploadFileSelectEntity.getFieldName(), uploadFileSelectEntity);
            } else if (requestCode == 4353) {
                // 成功定位后的回执
                ReverseGeoCodeResult result = data.getParcelableExtra("name");
                // In this branch customArguments is a plain string extra that holds the field name
                // for the coordinates.
                String mapview_enfield = data.getStringExtra("customArguments");
                int mapview_index_back = data.getIntExtra("arg_index_back", 0);
                // Longitude comes first, for example "116.4,39.9". result must be non-null.
                lstFieldMakers.get(mapview_index_back).setValue(mapview_enfield, result.getLocation().longitude + ","
                        + result.getLocation().latitude);
                String jsonStr = data.getStringExtra("other");
                // The "other" JSON maps each address part to a field name. For example,
                // {"city":"f_city"} writes the geocoded city into field f_city of the same maker.
                Map addressMap = JSON.parseObject(jsonStr, HashMap.class);
                if (addressMap != null && addressMap.containsKey("city")) {
                    lstFieldMakers.get(mapview_index_back).setValue((String) addressMap.get("city"),
                        result.getAddressDetail().city);
                }
                // 经纬度
                if (addressMap != null && addressMap.containsKey("point")) {
                    // The "point" key gets the same longitude,latitude text that was written to
                    // the main field above.
                    lstFieldMakers.get(mapview_index_back).setValue((String) addressMap.get("point"),
                        result.getLocation().longitude + "," + result.getLocation().latitude);
                }
                if (addressMap != null && addressMap.containsKey("formatted_address")) {
                    lstFieldMakers.get(mapview_index_back).setValue((String) addressMap.get("formatted_address"),
                        result.getAddress());
                }
                if (addressMap != null && addressMap.containsKey("district")) {
                    lstFieldMakers.get(mapview_index_back).setValue((String) addressMap.get("district"),
                        result.getAddressDetail().district);
                }
                if (addressMap != null && addressMap.containsKey("street")) {
                    lstFieldMakers.get(mapview_index_back).setValue((String) addressMap.get("street"),
                        result.getAddressDetail().street);
                }
            } else if (requestCode == 1000) {
                // 选择多选关联的数据
                if (data == null) {
                    // This is the only branch that checks data for null. The other branches read
                    // from data directly.
                    return;
                }
                String smre_enname = data.getStringExtra("smre_request_enname");
                if (smre_enname == null || smre_enname.length() < 1) {
                    return;
                }
                // The selected items come from the app-wide AppParamsOperator singleton, not from
                // the intent.
                List<SmreRelationShowData> smreRelationShowDataList = AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData();
                String jsonReturnValue = "";
                if (smreRelationShowDataList != null) {
                    for (SmreRelationShowData smreRelationShowData : smreRelationShowDataList) {
                        Map<String, String> map = new HashMap<>();
                        // Each value is built by concatenating with "", so a null getter result is
                        // stored as the text "null" and israndom is always "0".
                        map.put("type", "" + smreRelationShowData.getType());
                        map.put("flowid", "" + smreRelationShowData.getFlowid());
                        map.put("tableid", "" + smreRelationShowData.getTableid());
                        map.put("recordid", "" + smreRelationShowData.getRecordid());
                        map.put("showfieldValue", "" + smreRelationShowData.getShowfieldValue());
                        map.put("israndom", "0");

                        // Each item becomes a JSON object, and the objects are joined with "|",
                        // for example {…}|{…}. An empty or null list leaves "" as the code.
                        if (TextUtils.isEmpty(jsonReturnValue)) {
                            jsonReturnValue = JSON.toJSONString(map);
                        }else {
                            jsonReturnValue = jsonReturnValue + "|" + JSON.toJSONString(map);
                        }
                    }
                }
                // Defaults to maker 0 when the extra is absent.
                int smre_selector_record_index = data.getIntExtra("smre_selector_record_index", 0);
                lstFieldMakers.get(smre_selector_record_index).setCode(smre_enname, jsonReturnValue);
            }
        }
    }


    /**
     * The zwsj view is shown only when no field maker exists.
     */
    protected void isShowNullView() {
        if (null == lstFieldMakers || lstFieldMakers.size() < 1) {
            // getView() must return the created view, so this can only be called after initView
            // and while the view exists.
            getView().findViewById(R.id.zwsj).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.zwsj).setVisibility(View.GONE);
        }
    }
}
