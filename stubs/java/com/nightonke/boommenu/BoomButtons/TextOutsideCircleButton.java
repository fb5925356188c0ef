package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for BoomMenu's TextOutsideCircleButton (library not served): an image on a coloured round
 * (or rounded) face with its text below, built from a Builder.
 */
public class TextOutsideCircleButton extends BoomButton {

    private TextOutsideCircleButton(Context context, Builder builder) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = (int) (12 * density);
        image.setPadding(padding, padding, padding, padding);
        if (builder.normalImageRes != 0) {
            image.setImageResource(builder.normalImageRes);
        }
        int normalColor = builder.normalColorRes == 0 ? 0 : context.getResources().getColor(builder.normalColorRes);
        int highlightedColor = builder.highlightedColorRes == 0 ? normalColor : context.getResources().getColor(builder.highlightedColorRes);
        StateListDrawable face = new StateListDrawable();
        face.addState(new int[]{android.R.attr.state_pressed}, shape(highlightedColor, builder.buttonCornerRadius));
        face.addState(new int[]{}, shape(normalColor, builder.buttonCornerRadius));
        image.setBackground(builder.rippleEffect
                ? new RippleDrawable(ColorStateList.valueOf(highlightedColor), face, null) : face);
        if (builder.shadowEffect) {
            image.setElevation(4 * density);
        }
        image.setClickable(false);
        addView(image, new LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText(builder.normalText);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int normalTextColor = builder.normalTextColorRes == 0 ? 0xFFFFFFFF : context.getResources().getColor(builder.normalTextColorRes);
        int highlightedTextColor = builder.highlightedTextColorRes == 0 ? normalTextColor : context.getResources().getColor(builder.highlightedTextColorRes);
        text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{highlightedTextColor, normalTextColor}));
        text.setDuplicateParentStateEnabled(true);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A round face, or a rounded square when a corner radius (px) is given. */
    private static GradientDrawable shape(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            drawable.setShape(GradientDrawable.OVAL);
        }
        return drawable;
    }

    public static class Builder {
        private int normalImageRes;
        private String normalText = "";
        private boolean rippleEffect = true;
        private int normalColorRes;
        private int highlightedColorRes;
        private int textSize = 10;
        private int highlightedTextColorRes;
        private int normalTextColorRes;
        private OnBMClickListener listener;
        private int buttonCornerRadius;
        private boolean shadowEffect = true;

        public Builder normalImageRes(int res) {
            this.normalImageRes = res;
            return this;
        }

        public Builder normalText(String text) {
            this.normalText = text;
            return this;
        }

        public Builder rippleEffect(boolean enabled) {
            this.rippleEffect = enabled;
            return this;
        }

        public Builder normalColorRes(int res) {
            this.normalColorRes = res;
            return this;
        }

        public Builder highlightedColorRes(int res) {
            this.highlightedColorRes = res;
            return this;
        }

        /** In sp. */
        public Builder textSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder highlightedTextColorRes(int res) {
            this.highlightedTextColorRes = res;
            return this;
        }

        public Builder normalTextColorRes(int res) {
            this.normalTextColorRes = res;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** In px; 0 keeps the face round. */
        public Builder buttonCornerRadius(int radius) {
            this.buttonCornerRadius = radius;
            return this;
        }

        public Builder shadowEffect(boolean enabled) {
            this.shadowEffect = enabled;
            return this;
        }

        /** The shadow here follows the face's own outline, so its radius comes from buttonCornerRadius. */
        public Builder shadowCornerRadius(int radius) {
            // The radius is ignored in this stub, unlike BoomMenu, whose Builder stores the
            // shadow's corner radius apart from the button's.
            return this;
        }

        public OnBMClickListener getListener() {
            return listener;
        }

        public TextOutsideCircleButton build(Context context) {
            return new TextOutsideCircleButton(context, this);
        }
    }
}
