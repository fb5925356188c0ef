/*
 * Builds a bottom dialog in code: the rows made by FilterMaker sit in a scroll view above Cancel
 * and OK. The FilterMaker is created per dialog and holds the row values. OK dismisses the dialog,
 * then passes FilterMaker's parameter-to-value map to the listener. Cancel only dismisses, and
 * nothing is reported.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.filter.FilterMaker;

import java.util.List;
import java.util.Map;

/**
 * 报表筛选弹框：由 FilterMaker 生成筛选行，点确定时把各行的值(参数名→值)交给回调
 */
public class FilterDialog {

    public interface OnOkPressedListener {
        void onOkPressed(Map<String, String> mapFilters);
    }

    private BaseDialog dialog;

    /**
     * The listener is called on OK with no null check, so it must be non-null.
     */
    public FilterDialog(Activity acty, List<FilterEntity> lstFilter, final OnOkPressedListener onOkPressedListener) {
        final FilterMaker filterMaker = new FilterMaker(acty, lstFilter);

        LinearLayout layout = new LinearLayout(acty);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(acty.getResources().getColor(android.R.color.white));
        ScrollView scrollView = new ScrollView(acty);
        scrollView.addView(filterMaker.getView());
        // Height 0 with weight 1 gives the scroll area the height the button row leaves over, so
        // the buttons stay on screen with many filters.
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout llBtns = new LinearLayout(acty);
        llBtns.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(acty);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnOk = new Button(acty);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read after dismiss. FilterMaker's state is unaffected by closing
                // the dialog.
                dialog.dismiss();
                onOkPressedListener.onOkPressed(filterMaker.getValues());
            }
        });
        llBtns.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llBtns.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(llBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Full width, content height, and anchored to the bottom of the screen.
        dialog = new BaseDialog.Builder(acty)
                .setFillWidth(true)
                .setFillHeight(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentView(layout)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
