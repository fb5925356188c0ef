/*
 * Builds the main-table panel. After the base init, it converts each field marked visible into a
 * map and puts all of them into one FieldMaker whose views are appended to llFields. When the
 * record carries an id list, one set of maps is emitted per id, using that id's position in each
 * field's value list. Otherwise a single set is built from initial values, which are blanked in
 * query mode, and file and picture fields are skipped in that mode. The placeholder is updated
 * afterwards, and setFieldValue writes into that sole maker.
 */
package com.sp.baselibrary.activity.detail.fragmentV2;

import android.text.TextUtils;

import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示表头，即主表
 */

public class TableDetailMainFragmentV2 extends TableDetailFragmentV2 {

    @Override
    protected void init() {
        super.init();
        // With no entity or record, no maker is created and isShowNullView shows the placeholder.
        if (entity != null && entity.getRecord() != null) {
            listFields = new ArrayList<>();
            // For example, 2 ids and 3 visible fields yield 6 maps, id-major, all handed to one
            // FieldMaker.
            if (entity.getRecord().getId() != null) {//存在子表形式
                int size = entity.getRecord().getId().size();

                for (int j = 0; j < size; j++) {
                    for (int i = 0; i < entity.getRecord().getField().size(); i++) {
                        if ("1".equals(entity.getRecord().getField().get(i).getIsshow())) {
                            List<String> fieldval = entity.getRecord().getField().get(i).getFieldval();
                            String initvalue = entity.getRecord().getField().get(i).getInitvalue();
                            // If a field has fewer stored values than ids, it falls back to
                            // initvalue, or to "" when there is none.
                            if (fieldval == null || fieldval.size() <= j) {
                                listFields.add(entity2Map(entity.getRecord().getField().get(i), TextUtils.isEmpty(initvalue) ? "" : initvalue, isNewRecord));
                            } else {
                                String s = entity.getRecord().getField().get(i).getFieldval().get(j);
                                // An empty stored value is replaced by initvalue only when
                                // initvalue is non-empty.
                                listFields.add(entity2Map(entity.getRecord().getField().get(i), TextUtils.isEmpty(s) && !TextUtils.isEmpty(initvalue) ? initvalue : s, isNewRecord));
                            }

                        }
                    }
                }
            } else {
                int size = entity.getRecord().getField().size();
                for (int i = 0; i < size; i++) {
                    if ("1".equals(entity.getRecord().getField().get(i).getIsshow())) {
                        // Query mode skips file and picture fields and starts every remaining
                        // field with an empty value.
                        if (isQuery && !isQueryableField(entity.getRecord().getField().get(i))) continue;
                        listFields.add(entity2Map(entity.getRecord().getField().get(i), isQuery ? "" : entity.getRecord().getField().get(i).getInitvalue(), isNewRecord));
                    }
                }
            }
            // Only one maker is ever added here, which is why the base methods and setFieldValue
            // use index 0.
            FieldMaker fieldMaker = new FieldMaker(getActivity(), this, listFields);
            fieldMaker.setTid(tid);
            fieldMaker.setRid(rid);
            fieldMaker.setFid(fid);
            fieldMaker.setStep(step);
            fieldMaker.setInfoType(infoType);

            lstFieldMakers.add(fieldMaker);

            int count = fieldMaker.getCount();
            for (int i = 0; i < count; i++) {
                llFields.addView(fieldMaker.getView(i));
            }
        }
        isShowNullView();
    }

    private boolean isQueryableField(TableRecordEntity.Field field) {
        String fieldClass = field.getFieldclass();
        // Returns false for the five upload, document and picture classes, so they cannot be
        // queried.
        return !fieldClass.equals("UploadFile") &&
                !fieldClass.equals("collectiondocument") &&
                !fieldClass.equals("Picture") &&
                !fieldClass.equals("Pictures") &&
                !fieldClass.equals("Camera");
    }

    //给指定字段设置数据
    public void setFieldValue(String fieldName, String value) {
        // Writes both the displayed value and the submitted code. Without any maker the call does
        // nothing.
        if (lstFieldMakers != null && lstFieldMakers.size() > 0) {
            lstFieldMakers.get(0).setValue(fieldName, value);
            lstFieldMakers.get(0).setCode(fieldName, value);
        }
    }

}
