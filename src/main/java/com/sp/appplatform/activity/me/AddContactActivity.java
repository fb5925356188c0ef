/*
 * Opens the shared table detail screen in create mode for the contact table. Once the table data
 * has loaded, it fills the first form fragment from a business card passed in the intent. The
 * extras and the load listener are both set before super.init() is called, so they are already in
 * place when the base setup runs.
 */
package com.sp.appplatform.activity.me;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;

import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;

public class AddContactActivity extends TableDetailActivity {

    public static final String ARG_DATA = "data";
    private BusinessCardInfo data;

    @Override
    protected void init() {
        setTitleText("新增联系人");

        // The card extra is optional. When it is null, the listener below skips filling and the
        // form stays empty.
        data = (BusinessCardInfo) getIntent().getSerializableExtra(ARG_DATA);
        // The table name, record id "0", action and title are handed to the base class by writing
        // them into the same intent that started this screen.
        getIntent().putExtra("tid", "联系人");
        getIntent().putExtra("rid", "0");
        getIntent().putExtra("ACT", "CREATE");
        getIntent().putExtra("title", "新增");
        setOnTableDataLoadedListener(new OnTableDataLoadedListener() {
            @Override
            public void onTableDataLoaded() {
                // Values go only into the first fragment, and only when a card was passed and at
                // least one fragment exists. Each key is a column label of the table, so it must
                // match that label exactly.
                if(data!=null && lstFragments!=null && lstFragments.size()>0) {
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("姓名",data.getName());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("部门",data.getDept());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("职位",data.getPost());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("Email",data.geteMail());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("办公电话",data.getTelePhone());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("移动电话",data.getCellPhone());
                    ((TableDetailMainFragment)lstFragments.get(0)).setFieldValue("MSN/QQ",data.getQq());
                }
            }
        });
        super.init();
    }
}
