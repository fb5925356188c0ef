/*
 * Builds the content of the pop menu as a vertical stack of two white blocks. The upper block
 * holds an optional title followed by ordinary entries. The lower block, separated by a margin,
 * holds cancel entries. Entries appear in the order they are added. Each one closes the owning
 * PopMenuDialog before running its callback, so setPopWindow must have been called before any
 * entry is clicked.
 */
package com.sp.baselibrary.customview.popmenudialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;

/**
 * PopMenuDialog 的内容：标题、普通菜单项，取消项排在最下面
 */
public class PopUpView extends LinearLayout {

    private PopMenuDialog popWindow;
    private TextView tvTitle;
    private LinearLayout llNormal;
    private LinearLayout llCancel;

    public PopUpView(Activity acty) {
        super(acty);
        setOrientation(VERTICAL);
        llNormal = new LinearLayout(acty);
        llNormal.setOrientation(VERTICAL);
        llNormal.setBackgroundColor(Color.WHITE);
        tvTitle = createItemView(acty);
        tvTitle.setTextColor(Color.GRAY);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The title stays hidden until setTitle is given non-empty text.
        tvTitle.setVisibility(GONE);
        llNormal.addView(tvTitle);
        llCancel = new LinearLayout(acty);
        llCancel.setOrientation(VERTICAL);
        llCancel.setBackgroundColor(Color.WHITE);
        // The cancel block stays hidden until the first Cancel entry is added, so a menu without
        // one shows no empty gap.
        llCancel.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The gap between the two blocks reuses the item padding dimension.
        lp.topMargin = acty.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding);
        addView(llNormal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(llCancel, lp);
    }

    public void setPopWindow(PopMenuDialog popWindow) {
        this.popWindow = popWindow;
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
        // Null or empty text hides the title again.
        tvTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void addItemAction(final PopItemAction popItemAction) {
        TextView tvItem = createItemView(getContext());
        tvItem.setText(popItemAction.getText());
        tvItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先关闭菜单再执行动作
                popWindow.dismiss();
                if (popItemAction.getOnClickListener() != null) {
                    popItemAction.getOnClickListener().onClick();
                }
            }
        });
        // Cancel entries go below the margin. Every other style goes into the upper block after
        // the title.
        if (popItemAction.getStyle() == PopItemAction.PopItemStyle.Cancel) {
            llCancel.addView(tvItem);
            llCancel.setVisibility(VISIBLE);
        } else {
            llNormal.addView(tvItem);
        }
    }

    /**
     * Gives entries and the title a shared look: padding on every side, centred 17 sp text and
     * full width.
     */
    private TextView createItemView(android.content.Context ctx) {
        TextView tv = new TextView(ctx);
        int padding = ctx.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
