/*
 * Binds a mixed list of menu entries and collapsible category headers, each type with its own
 * layout. convert fills a menu row with name, icon, and either a to-do badge or an add/remove edit
 * marker. It then paints a highlight when the row's action id matches the item given to
 * setSeletPosition. setEdit and endEdit flip the shared edit flag and rebind every row. Category
 * rows expand or collapse their children through the base adapter when tapped.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AllMenuListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_MENU = 0;
    public static final int TYPE_CATEGORY = 1;
    private Activity acty;
    /**
     * Both constructors set the default menu icon as placeholder and error image, so a missing or
     * failing icon still shows something.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * 0 means no override, so menu rows keep the text color from their layout.
     */
    private int menuTextColorRes = 0;
    private OnAppClickedListener onAppClickedListener;
    private Boolean isEdit = false;
    public List<MenuItemEntity> selectMenuList=new ArrayList<>();
    // 高亮显示的菜单项（按 actionId 匹配）
    private MenuItemEntity defFoldScreen=null;

    public AllMenuListAdapter(Activity acty, List<MultiItemEntity> data) {
        super(data);
        this.acty = acty;
        addItemType(TYPE_MENU, R.layout.item_menu);
        addItemType(TYPE_CATEGORY, R.layout.item_menu_category);
        options = options.placeholder(R.mipmap.ic_menu_default).error(R.mipmap.ic_menu_default);
    }

    /**
     * Lets the caller pick the menu-row layout and a text color; that layout must contain the view
     * ids convert sets (tvName, ivMenu, rl_item, tvNum, ivEdit).
     */
    public AllMenuListAdapter(Activity acty, List <? extends MultiItemEntity> data, int menuTextColorRes, int menuLayout) {
        super((List <MultiItemEntity>) data);
        this.acty = acty;
        this.menuTextColorRes = menuTextColorRes;
        addItemType(TYPE_MENU, menuLayout);
        addItemType(TYPE_CATEGORY, R.layout.item_menu_category);
        options = options.placeholder(R.mipmap.ic_menu_default).error(R.mipmap.ic_menu_default);
    }

    /**
     * Stores the item to highlight and rebinds all rows; matching is by action id, so null removes
     * the highlight on the next bind.
     */
    public void setSeletPosition(MenuItemEntity defFoldScreen) {
        this.defFoldScreen=defFoldScreen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MultiItemEntity multiItem) {
        // The view type comes from the item's registered type, so a menu row must hold a
        // MenuItemEntity and a category row a MenuCategoryEntity, or the casts below fail.
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_MENU:
                final MenuItemEntity entity = (MenuItemEntity) multiItem;
                baseViewHolder.setText(R.id.tvName, entity.getName());
                if (menuTextColorRes != 0) {
                    baseViewHolder.setTextColor(R.id.tvName, acty.getResources().getColor(menuTextColorRes));
                }
                // An empty icon URL falls back to a picture URL built from the item's table id and
                // id.
                String iconUrl = TextUtils.isEmpty(entity.getIconUrl()) ? BaseHttpRequestUtil.showPicture(entity.getTableId(), entity.getId()) : entity.getIconUrl();
                Glide.with(acty).load(new GlideUrlWithoutSession(iconUrl)).apply(options).into((ImageView) baseViewHolder.getView(R.id.ivMenu));
                // Resetting to white on every bind clears any edit or highlight background a
                // recycled view still carries.
                baseViewHolder.setBackgroundColor(R.id.rl_item, acty.getResources().getColor(R.color.white));
                if (isEdit) {
                    baseViewHolder.setVisible(R.id.tvNum, false);
                    baseViewHolder.setBackgroundColor(R.id.rl_item, acty.getResources().getColor(R.color.bg_main_fragment));
                    baseViewHolder.setVisible(R.id.ivEdit, true);
                    // Status 1 shows the remove marker; any other status shows the add marker.
                    if (entity.getStatus() == 1) {
                        baseViewHolder.getView(R.id.ivEdit).setBackground(acty.getResources().getDrawable(R.mipmap.button_menu_remove));
                    } else {
                        baseViewHolder.getView(R.id.ivEdit).setBackground(acty.getResources().getDrawable(R.mipmap.button_menu_add));
                    }
                } else {
                    baseViewHolder.setVisible(R.id.ivEdit, false);
                    String todoCount = entity.getTodoCount();
                    // A null or "0" count hides the badge. A non-numeric count leaves num at 0 and
                    // is shown as is; "150" becomes "99+", while "7" stays "7".
                    if (todoCount != null && !"0".equals(todoCount)) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(todoCount);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (num > 99) {
                            todoCount = "99+";
                        }
                        baseViewHolder.setVisible(R.id.tvNum, true);
                        baseViewHolder.setText(R.id.tvNum, todoCount);
                    } else {
                        baseViewHolder.setVisible(R.id.tvNum, false);
                    }
                }
                String activityId = entity.getActionId();
               try{
                   // Runs last, so the highlight wins over the white and edit backgrounds; a null
                   // action id on the highlighted item throws here and is only logged, leaving the
                   // row unhighlighted.
                   if(defFoldScreen!=null && !StringUtils.isEmpty(activityId) && defFoldScreen.getActionId().equals(activityId)) {
                       baseViewHolder.setBackgroundRes(R.id.rl_item, R.drawable.select_all_menu);
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
                break;
            case TYPE_CATEGORY:
                final MenuCategoryEntity categoryEntity = (MenuCategoryEntity) multiItem;
                baseViewHolder.setText(R.id.tvCategory, categoryEntity.getName());
                baseViewHolder.setImageResource(R.id.ivFold, categoryEntity.isExpanded() ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
                baseViewHolder.setText(R.id.tvIsExpand, categoryEntity.isExpanded() ? acty.getString(R.string.work_menu_fold) : acty.getString(R.string.work_menu_open));
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier categories shifts this row from where it was bound.
                        int pos = baseViewHolder.getAdapterPosition();
                        if (categoryEntity.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Switches every menu row to edit mode, hiding badges and showing the add/remove marker.
     */
    public void setEdit() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return isEdit;
    }

    public void setOnAppClickedListener(OnAppClickedListener onAppClickedListener) {
        this.onAppClickedListener = onAppClickedListener;
    }

    public interface OnAppClickedListener {
        void onAppClicked();
    }
}
