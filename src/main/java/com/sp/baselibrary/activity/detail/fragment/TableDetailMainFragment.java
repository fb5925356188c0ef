/*
 * Fills the main-table section of a form from the entity the parent init prepares. It produces one
 * field map per visible field, repeated for every record id, and puts all of them into a single
 * FieldMaker. That FieldMaker is added to lstFieldMakers and its views are appended to llFields.
 * Without record ids, fields get their initial values, or blanks on a query screen, where field
 * classes that cannot be queried are skipped.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.text.TextUtils;

import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.List;

/**
 * 主表预览.
 * <p>表单里边的主表信息展示</p>
 *
 */
public class TableDetailMainFragment extends TableDetailFragment {
    @Override
    protected void init() {
        super.init();

        // Nothing to draw without an entity or record, so only the empty view state is updated.
        if (entity == null || entity.getRecord() == null) {
            isShowNullView();
            return;
        }

        listFields = new ArrayList<>();
        FieldMaker fieldMaker;
        if (entity.getRecord().getId() != null) {
            // One pass over the field list per record id, each using the i-th value of every
            // field. All passes feed the same listFields, so every record's fields appear one
            // after another in one FieldMaker.
            int idLength = entity.getRecord().getId().size();
            for (int i = 0; i < idLength; i++) {
                int length = entity.getRecord().getField().size();
                for (int j = 0; j < length; j++) {
                    TableRecordEntity.Field field = entity.getRecord().getField().get(j);
                    if ("1".equals(field.getIsshow())) {
                        List<String> fieldval = field.getFieldval();
                        String initvalue = field.getInitvalue();
                        if (fieldval != null && fieldval.size() > i) {
                            String s = fieldval.get(i);
                            // An empty stored value falls back to the initial value. For example,
                            // fieldval ["", "x"] with initvalue "0" gives "0" for the first record
                            // and "x" for the second.
                            if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(initvalue)){
                                s = initvalue;
                            }
                            listFields.add(entity2Map(entity.getRecord().getField().get(j), s, isNewRecord));
                        } else {
                            // When the field has no value list, or it is shorter than the record
                            // count, the initial value is used, or "" if there is none.
                            listFields.add(entity2Map(entity.getRecord().getField().get(j), TextUtils.isEmpty(initvalue)?"":initvalue, isNewRecord));
                        }
                    }
                }
            }
        } else {
            int length = entity.getRecord().getField().size();
            for (int j = 0; j < length; j++) {
                TableRecordEntity.Field field = entity.getRecord().getField().get(j);
                if ("1".equals(field.getIsshow())) {
                    // 查询界面跳过不可查询的字段
                    if (isQuery && !isQueryableField(field)) {
                        continue;
                    }
                    // Query screens start every field blank; otherwise the field's initial value
                    // is shown.
                    listFields.add(entity2Map(entity.getRecord().getField().get(j), isQuery ? "" : field.getInitvalue(), isNewRecord));
                }
            }
        }
        fieldMaker = new FieldMaker(getActivity(), this, listFields);
        fieldMaker.setTid(tid);
        fieldMaker.setRid(rid);
        fieldMaker.setFid(fid);
        fieldMaker.setStep(step);
        fieldMaker.setInfoType(infoType);
        // Registering it lets setFieldValue reach this FieldMaker as entry 0.
        lstFieldMakers.add(fieldMaker);

        int count = fieldMaker.getCount();
        for (int i = 0; i < count; i++) {
            llFields.addView(fieldMaker.getView(i));
        }
        isShowNullView();
    }

    /**
     * 是否可查询的字段，上传文件、文档集合、图片、拍照等字段不可查询
     */
    private boolean isQueryableField(TableRecordEntity.Field field) {
        // Matches field classes exactly and case-sensitively; any other class counts as queryable.
        switch (field.getFieldclass()) {
            case "UploadFile":
            case "collectiondocument":
            case "Picture":
            case "Pictures":
            case "Camera":
                return false;
        }
        return true;
    }

    /**
     * Writes the same string as both value and code of the named field, in the first registered
     * FieldMaker. It does nothing until init has added one.
     */
    public void setFieldValue(String name, String value) {
        if (lstFieldMakers != null && lstFieldMakers.size() > 0) {
            lstFieldMakers.get(0).setValue(name, value);
            lstFieldMakers.get(0).setCode(name, value);
        }
    }
}
