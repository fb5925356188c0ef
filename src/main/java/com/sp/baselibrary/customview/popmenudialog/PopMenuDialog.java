/*
 * Shows a list of item actions in a bottom-anchored BaseDialog whose content is a PopUpView. The
 * dialog fills the width, wraps its height, and takes its left, right and bottom margins from
 * pop_item_padding. Items go through addItemAction, which hands them to the view and counts them.
 * The setters return this wrapper so calls can be chained before show().
 */
package com.sp.baselibrary.customview.popmenudialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.BaseDialog;

/**
 * PopMenu组件
 */
public class PopMenuDialog {

    private Activity acty;
    private BaseDialog dialog;
    private PopUpView mPopUpView;
    /**
     * Counts addItemAction calls only; adding the same action twice counts two, and nothing here
     * lowers the count.
     */
    private int itemCount;

    public PopMenuDialog(Activity acty) {
        this.acty = acty;
        mPopUpView = new PopUpView(acty);
        dialog = new BaseDialog.Builder(acty)
                .setFillWidth(true)
                .setFillHeight(false)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setMargin(acty.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding), 0, acty.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding), acty.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding))
                .setGravity(Gravity.BOTTOM)
                .setContentView(mPopUpView)
                .create();
        // Runs after create(), so dialog is already assigned if the view calls back into this
        // wrapper.
        mPopUpView.setPopWindow(this);
        itemCount = 0;
    }

    public PopMenuDialog addItemAction(PopItemAction popItemAction) {
        mPopUpView.addItemAction(popItemAction);
        itemCount++;
        return this;
    }

    public PopMenuDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // A null listener is ignored, so passing null cannot clear a listener set earlier.
        if (listener != null && null != this.dialog) {
            this.dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public PopMenuDialog setCancelable(boolean cancelable) {
        if (null != this.dialog) {
            this.dialog.setCancelable(cancelable);
        }
        return this;
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence text) {
        mPopUpView.setTitle(text);
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public void show() {
        this.dialog.show();
    }

    public int getItemCount() {
        return itemCount;
    }
}
