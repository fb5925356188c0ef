package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceAlignmentEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BoomMenu's BoomMenuButton (library not served): a round button with dots; tapping it
 * (or boom()) fades in a dimmed layer with the added buttons in rows, over the whole screen or over
 * the button's parent. A tap on a button reports it (to its builder's listener and to
 * OnBoomListener.onClicked) and closes the menu; a tap on the background closes it (reboom()).
 */
public class BoomMenuButton extends FrameLayout {
    private final List<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.DOT_2_1;
    private ButtonPlaceEnum buttonPlaceEnum = ButtonPlaceEnum.SC_2_1;
    private ButtonPlaceAlignmentEnum buttonPlaceAlignmentEnum = ButtonPlaceAlignmentEnum.Center;
    private long duration = 300;
    private boolean boomInWholeScreen = true;
    private int dimColor = Color.parseColor("#55000000");
    private OnBoomListener onBoomListener;
    private PopupWindow popup;
    private boolean boomed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        // The XML attributes only go to FrameLayout here, so no menu setting can come from layout
        // XML, unlike the library, which reads its own bmb_ attributes (button and piece place,
        // colours) from them.
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumWidth((int) (48 * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    /** The menu is shown in its own popup window here, so it behaves the same in a fragment. */
    public void setInFragment(boolean inFragment) {
    }

    /** Only text-outside-circle buttons exist in this stand-in. */
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
        invalidate();
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    public void setButtonPlaceAlignmentEnum(ButtonPlaceAlignmentEnum alignment) {
        this.buttonPlaceAlignmentEnum = alignment;
    }

    /** Fade in/out time of the menu, in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** false shows the menu over the button's parent only. */
    public void setBoomInWholeScreen(boolean boomInWholeScreen) {
        this.boomInWholeScreen = boomInWholeScreen;
    }

    public void addBuilder(TextOutsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    public void setDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    public void setOnBoomListener(OnBoomListener onBoomListener) {
        this.onBoomListener = onBoomListener;
    }

    public boolean isBoomed() {
        return boomed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The face colour is fixed in this stub, while the library takes it from its normal-colour
        // setting.
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setColor(Color.WHITE);
        int count = piecePlaceEnum.getPieceCount();
        float dot = Math.min(cx, cy) / 6f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx + (i - (count - 1) / 2f) * dot * 3f, cy, dot, paint);
        }
    }

    /** Opens the menu. */
    public void boom() {
        if (boomed) {
            return;
        }
        boomed = true;
        if (onBoomListener != null) {
            onBoomListener.onBoomWillShow();
        }
        final FrameLayout layer = new FrameLayout(getContext());
        layer.setBackgroundColor(dimColor);
        layer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBoomListener != null) {
                    onBoomListener.onBackgroundClick();
                }
                reboom();
            }
        });
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < builders.size(); i++) {
            if (i % buttonPlaceEnum.getColumns() == 0) {
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                rows.addView(row);
            }
            final int index = i;
            final TextOutsideCircleButton.Builder builder = builders.get(i);
            final BoomButton button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.getListener() != null) {
                        builder.getListener().onBoomButtonClick(index);
                    }
                    if (onBoomListener != null) {
                        onBoomListener.onClicked(index, button);
                    }
                    reboom();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(button, lp);
        }
        FrameLayout.LayoutParams rowsLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonPlaceAlignmentEnum == ButtonPlaceAlignmentEnum.Top ? Gravity.TOP : Gravity.CENTER);
        layer.addView(rows, rowsLp);

        View area = boomInWholeScreen || !(getParent() instanceof View) ? getRootView() : (View) getParent();
        popup = new PopupWindow(layer, area.getWidth(), area.getHeight(), true);
        int[] location = new int[2];
        area.getLocationOnScreen(location);
        popup.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1]);
        layer.setAlpha(0f);
        // Only the whole layer fades in over duration here, while the library moves each button
        // out from the menu button (and back on reboom).
        layer.animate().alpha(1f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (onBoomListener != null) {
                    onBoomListener.onBoomDidShow();
                }
            }
        }).start();
    }

    /** Closes the menu. */
    public void reboom() {
        if (!boomed) {
            return;
        }
        boomed = false;
        if (onBoomListener != null) {
            onBoomListener.onBoomWillHide();
        }
        final PopupWindow closing = popup;
        popup = null;
        closing.getContentView().animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                closing.dismiss();
                if (onBoomListener != null) {
                    onBoomListener.onBoomDidHide();
                }
            }
        }).start();
    }
}
