/*
 * Value object for one menu entry: its text, whether it is an ordinary or a cancel entry, and an
 * optional callback.
 */
package com.sp.baselibrary.customview.popmenudialog;

/**
 * PopMenuDialog 的一个菜单项：文字、样式(普通/取消)和点击回调
 */
public class PopItemAction {

    public enum PopItemStyle {
        Normal,
        Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    private CharSequence text;
    private PopItemStyle style;
    private OnClickListener onClickListener;

    /**
     * Without a given style, the entry is Normal.
     */
    public PopItemAction(CharSequence text, OnClickListener onClickListener) {
        this(text, PopItemStyle.Normal, onClickListener);
    }

    /**
     * No callback is set, so clicking this entry only closes the menu.
     */
    public PopItemAction(CharSequence text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(CharSequence text, PopItemStyle style, OnClickListener onClickListener) {
        this.text = text;
        this.style = style;
        this.onClickListener = onClickListener;
    }

    public CharSequence getText() {
        return text;
    }

    public PopItemStyle getStyle() {
        return style;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
