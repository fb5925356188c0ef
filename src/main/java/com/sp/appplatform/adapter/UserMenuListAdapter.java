/*
 * Binds menu entries to the user's app grid. Ordinary items get their name, an icon loaded with
 * Glide and a to-do badge, while the entry flagged as the all-apps button gets a fixed label and a
 * local icon instead. Every branch sets the badge's visibility itself, so a recycled cell never
 * keeps another item's badge.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.List;

/**
 * 用户常用应用宫格：图标、名称和待办角标；isAllAppBtn 的项显示为“全部”按钮
 */
public class UserMenuListAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {
    private Activity acty;
    private RequestOptions options = new RequestOptions();

    public UserMenuListAdapter(Activity acty, List<MenuItemEntity> data) {
        super(R.layout.item_user_menu, data);
        this.acty = acty;
        // The same default icon is used while an image loads and when loading fails.
        options = options.placeholder(R.mipmap.ic_menu_default).error(R.mipmap.ic_menu_default);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuItemEntity entity) {
        if (entity.isAllAppBtn()) {
            baseViewHolder.setText(R.id.tvName, "全部");
            baseViewHolder.setImageResource(R.id.ivMenu, R.mipmap.home_more);
            baseViewHolder.setVisible(R.id.tvNum, false);
            return;
        }
        baseViewHolder.setText(R.id.tvName, entity.getName());
        // 没有图标地址时按 tableId 和 id 拼出图标地址
        String iconUrl = TextUtils.isEmpty(entity.getIconUrl()) ? BaseHttpRequestUtil.showPicture(entity.getTableId(), entity.getId()) : entity.getIconUrl();
        // The address is wrapped in GlideUrlWithoutSession before loading, and the shared options
        // supply the placeholder and error icon.
        Glide.with(acty).load(new GlideUrlWithoutSession(iconUrl)).apply(options).into((ImageView) baseViewHolder.getView(R.id.ivMenu));
        // 待办数为空或“0”时不显示角标，超过99显示“99+”
        String todoCount = entity.getTodoCount();
        if (todoCount != null && !"0".equals(todoCount)) {
            int num = 0;
            try {
                // Text that is not a number, such as "abc", leaves num at 0, so the badge shows
                // that text unchanged; "150" shows "99+" and "99" shows "99".
                num = Integer.parseInt(todoCount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            baseViewHolder.setVisible(R.id.tvNum, true);
            baseViewHolder.setText(R.id.tvNum, num > 99 ? "99+" : todoCount);
        } else {
            baseViewHolder.setVisible(R.id.tvNum, false);
        }
    }
}
