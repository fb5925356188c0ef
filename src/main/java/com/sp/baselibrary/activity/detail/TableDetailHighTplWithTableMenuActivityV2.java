/*
 * Adds a table-menu button to the high-template record editor. The menu comes from the launching
 * intent's "tableMenu" extra or, when that is absent, from a menuInterface request for tid and
 * rid. Once the menu is known, addMenuButton builds the popup and shows ibRight. Tapping ibRight
 * opens the popup; any other click goes to the parent.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuPopupWindow;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

/**
 * 带有【表单菜单】的【高级模板】记录编辑界面
 */

public class TableDetailHighTplWithTableMenuActivityV2 extends TableDetail4HighTemplateActivity {

    private TableMenuPopupWindow tableMenuPopupWindow;
    private TableMenuEntity tableMenu;

    @Override
    protected void init() {
        super.init();

        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        // Without the extra, the button appears only after the request succeeds. On failure only
        // the error is shown and this class leaves ibRight untouched.
        if (tableMenu == null) {
            BaseHttpRequestUtil.menuInterface(tid, rid,
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            ResEnv result = (ResEnv) resObj;
                            tableMenu = (TableMenuEntity) result.getContent();
                            addMenuButton();
                        }
                    },
                    new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String error) {
                            showSnackbarShort(error);
                        }
                    }, this);
            return;
        }
        addMenuButton();
    }

    private void addMenuButton() {
        // The popup is anchored to ivBack. onClick depends on this field, which is set here before
        // ibRight gets its listener.
        tableMenuPopupWindow = new TableMenuPopupWindow(acty, tableMenu, ivBack);
        ibRight.setImageResource(R.mipmap.menu);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (R.id.ibRight == view.getId()) {
            tableMenuPopupWindow.showTableMenu();

        } else {
            super.onClick(view);
        }
    }
}
