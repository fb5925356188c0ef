/*
 * Opens the table detail screen in create mode for the GPS location table and prefills a new field
 * check-in record. The values come from a DakaEntity passed in the intent, plus the logged-in
 * employee's number. As in AddContactActivity, the intent extras and the data-loaded listener are
 * set before super.init() runs.
 */
package com.sp.appplatform.activity.me;

import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.entity.DakaEntity;

public class AddDakaRecordActivity extends TableDetailActivity {

    public static final String ARG_DATA = "data";
    private DakaEntity data;

    @Override
    protected void init() {
        setTitleText("新增外勤打卡");

        // The record extra may be absent. With a null value nothing is prefilled, not even the
        // employee number, because every field is set inside the same null check.
        data = (DakaEntity) getIntent().getSerializableExtra(ARG_DATA);
        getIntent().putExtra("tid", "GPS定位表");
        getIntent().putExtra("rid", "0");
        getIntent().putExtra("ACT", "CREATE");
        getIntent().putExtra("title", "新增");
        setOnTableDataLoadedListener(new OnTableDataLoadedListener() {
            @Override
            public void onTableDataLoaded() {
                // Fields are filled only after the base class reports that the table data has
                // loaded and the first fragment exists. The employee code is read from the current
                // login info rather than from the passed record, and the other nine values are
                // copied from the record.
                if(data!=null && lstFragments!=null && lstFragments.size()>0) {
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("打卡类型",data.getCheckType());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("职员编码", RuntimeParams.getLoginInfoEntity().geteNum());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("部门",data.getEnumber());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("省",data.getLocProvince());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("市",data.getLocCity());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("县或区",data.getLocDistrict());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("位置信息",data.getLocation());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("上报时间",data.getUptime());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("经线度",data.getLongitude());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("纬线度",data.getLatitude());
                }
            }
        });
        super.init();
    }
}
