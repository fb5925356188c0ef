/** Stand-in for Android-PickerView (not served): options for an OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText;
    /**
     * A colour left at 0 counts as unset: OptionsPickerView then keeps the system colour. The
     * library would apply 0 as a fully transparent colour.
     */
    public int bgColor;
    public int titleBgColor;
    public int titleColor;
    public int textColorCenter;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** The wheels' dividers are the system ones in this stand-in. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** This stand-in shows the picker as a dialog, not inside a given view. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
