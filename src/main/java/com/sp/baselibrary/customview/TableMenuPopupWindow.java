/*
 * Shows a full-width popup list of the entries in a TableMenuEntity below an anchor view and sends
 * a tapped entry to its target screen. showTableMenu is the only entry point: it builds the
 * PopupWindow through initPopup on first use and then toggles it on each call. The popup field is
 * shared by showTableMenu, initPopup and the click listeners, which dismiss it before routing.
 * Routing checks the entry name first, then url, then tid with rid, then tid alone, and most
 * routes finish the current activity after starting the next screen.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseWebWithTableMenuActivity;
import com.sp.baselibrary.activity.CommonDataListWithTableMenuActivity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.Locale;

/**
 * A popup form of the same menu routing. Unlike the drawer, it has no report_ handling and passes
 * no selectedIndex. The popup is built on first show and reused afterwards.
 */
public class TableMenuPopupWindow {
    private Activity acty;
    private PopupWindow popup;
    private TableMenuEntity tableMenuEntity;
    /**
     * The popup drops down from this view, so it must be attached to the layout by the time
     * showTableMenu is called.
     */
    private View anchor;

    /**
     * Only stores its arguments, so the popup size is worked out from the layout as it is at the
     * first show, not at construction.
     */
    public TableMenuPopupWindow(Activity acty, TableMenuEntity tableMenuEntity, View anchor) {
        this.acty = acty;
        this.tableMenuEntity = tableMenuEntity;
        this.anchor = anchor;
    }

    /**
     * Guarded by the null check, so the list view, size and listeners are set up once per
     * instance.
     */
    private void initPopup() {
        if (popup == null) {
            final MenuListView view = new MenuListView(acty, tableMenuEntity);
            LinearLayout llTop = (LinearLayout) acty.findViewById(R.id.llTop);
            // The height is the display height minus llTop's measured height, or minus 200 px
            // without llTop. For example, 1920 - 160 gives 1760. An llTop that has not been
            // measured yet counts as 0, which gives full height.
            int offsetY = 200;
            if(llTop != null){
                offsetY = llTop.getMeasuredHeight();
            }

            popup = new PopupWindow(view, acty.getWindowManager().getDefaultDisplay().getWidth(), acty.getWindowManager().getDefaultDisplay().getHeight() - offsetY);

            // The entry name must not be null, since it is compared with equals before any other
            // field.
            view.setOnItemClickListener(new MenuListView.OnItemClickListener() {
                @Override
                public void onItemClick(TableMenuEntity.Menu menu) {
                    // The popup is dismissed on every click, including the "合同管理" entry that opens
                    // nothing.
                    popup.dismiss();

                    String tid = menu.getTid();
                    String rid = menu.getRid();
                    String url = menu.getUrl();

                    // Routing is matched on the display name, so renaming the entry on the server
                    // changes where it leads. projectNum carries the parent field value.
                    if(menu.getName().equals("前期手续办理")){
                        ARouter.getInstance().build("/spmobile_pm/procedure")
                                .withString("projectNum", menu.getParentFieldValue())
                                .withString("title", acty.getIntent().getStringExtra("title"))
                                .withSerializable("tableMenu", tableMenuEntity).navigation();
                        acty.finish();
                    }else if(menu.getName().equals("合同管理")){
                        // this menu opens nothing
                    }else if(!TextUtils.isEmpty(url)){
                        Intent intent = new Intent(acty, BaseWebWithTableMenuActivity.class);
                        intent.putExtra("title", acty.getIntent().getStringExtra("title"));

                        // The configured url is expanded with the menu info, parent value, tid and
                        // rid, then wrapped as a forward url for the web screen.
                        String tem_url = BaseHttpRequestUtil.getTableMenuUrl(url, tableMenuEntity.getMenuInfo(), menu.getParentFieldValue(), tid, rid);
                        final String jumpurl = BaseHttpRequestUtil.makeForwardUrl(tem_url);
                        intent.putExtra("tableMenu", tableMenuEntity);
                        intent.putExtra("ACT", "DETAIL");
                        intent.putExtra("title", acty.getIntent().getStringExtra("title"));
                        LogUtils.i("jumpurl:" + jumpurl);
                        intent.putExtra("url", jumpurl);
                        acty.startActivity(intent);
                        acty.finish();
                    }else if(!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(rid)){
                        Intent intent = FlowDetailManagement.getTableDetailWithTableMenuActivity(acty);
                        intent.putExtra("tid", tid);
                        intent.putExtra("rid", rid);
                        intent.putExtra("tableMenu", tableMenuEntity);
                        intent.putExtra("ACT", "DETAIL");
                        intent.putExtra("title", acty.getIntent().getStringExtra("title"));
                        acty.startActivity(intent);
                        acty.finish();
                    }else if(!TextUtils.isEmpty(tid)){
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid("" + tid);
                        request.setCondition(String.format(Locale.getDefault(), " %s = '%s' ", menu.getSubFieldName(), FieldMaker.escapeLiteral(menu.getParentFieldValue())));

                        Intent intent = new Intent(acty, CommonDataListWithTableMenuActivity.class);
                        intent.putExtra("tableMenu", tableMenuEntity);
                        intent.putExtra("request", request);
                        intent.putExtra("title", acty.getIntent().getStringExtra("title"));
                        intent.putExtra("readonly", true);
                        intent.putExtra("tableMenu", tableMenuEntity);
                        acty.startActivity(intent);

                        acty.finish();
                    }
                }
            });

            popup.setContentView(view);
            popup.setAnimationStyle(R.style.LeftPopupAnimation);
            // Being focusable and outside-touchable, with a background set, lets a tap outside or
            // Back dismiss the popup.
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            popup.update();
            popup.setBackgroundDrawable(new BitmapDrawable());

            // A click reported through the list view's own view listener also closes the popup
            // without routing anywhere.
            view.setOnViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.dismiss();
                }
            });

        }
    }

    public void showTableMenu() {
        if (popup == null) {
            initPopup();
        }
        // Each call toggles the popup: it shows it if hidden and hides it if shown.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            // Offsets of 0, 0 place the popup's top left corner at the anchor's bottom left
            // corner.
            popup.showAsDropDown(anchor, 0, 0);
        }

    }
}
