/*
 * Adds a table-menu button to the high-template record detail screen. init runs the parent setup
 * first, then takes the menu from the launching intent's tableMenu extra or, if that is absent,
 * requests it for the same tid and rid. Only once a menu is available does addMenuButton create
 * the popup and show the right image button. onClick sends that button to the popup and passes
 * every other view to the parent.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuPopupWindow;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

public class TableDetailHighTplWithTableMenuActivity extends TableDetail4HighTemplateActivity {
    private TableMenuEntity tableMenu;
    private TableMenuPopupWindow tableMenuPopupWindow;

    @Override
    protected void init() {
        super.init();
        // The tid and rid used below are set by super.init, so it has to run first.
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        if(tableMenu == null){
            BaseHttpRequestUtil.menuInterface(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    tableMenu = (TableMenuEntity) res.getContent();
                    addMenuButton();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarShort(msg);
                }
            },this);
        }else {
            addMenuButton();
        }
    }

    private void addMenuButton() {
        tableMenuPopupWindow = new TableMenuPopupWindow(acty,tableMenu,ivBack);
        ibRight.setImageResource(R.mipmap.menu);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ibRight){
            tableMenuPopupWindow.showTableMenu();
        }else {
            super.onClick(view);
        }
    }
}
