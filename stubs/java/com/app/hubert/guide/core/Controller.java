/**
 * Stand-in for NewbieGuide (not served): shows the guide pages one after another as a layer over
 * the activity's content, and records the label as shown (SharedPreferences "NewbieGuide").
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private final FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.layer = new FrameLayout(builder.activity);
        layer.setClickable(true);
        // The dimmed background is the same for every page here. In NewbieGuide, each GuidePage
        // sets its own colour with setBackgroundColor and can cut highlighted views out of the
        // layer. This stub has neither.
        layer.setBackgroundColor(Color.parseColor("#B3000000"));
    }

    void show() {
        final SharedPreferences preferences = builder.activity.getSharedPreferences("NewbieGuide", 0);
        if (builder.guidePages.isEmpty() || (!builder.alwaysShow && preferences.getBoolean(builder.label, false))) {
            return;
        }
        // after the activity has set its content view
        builder.activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (builder.activity.isFinishing()) {
                    return;
                }
                ViewGroup content = builder.activity.findViewById(android.R.id.content);
                preferences.edit().putBoolean(builder.label, true).apply();
                content.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
                showNextPage();
            }
        });
    }

    private void showNextPage() {
        current++;
        if (current >= builder.guidePages.size()) {
            remove();
            return;
        }
        GuidePage page = builder.guidePages.get(current);
        layer.removeAllViews();
        View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), layer, false);
        layer.addView(view);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        };
        layer.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        layer.setClickable(true);
        for (int clickId : page.getClickToDismissIds()) {
            View clickView = view.findViewById(clickId);
            if (clickView != null) {
                clickView.setOnClickListener(next);
            }
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
    }
}
