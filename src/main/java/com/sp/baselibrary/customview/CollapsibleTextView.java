/*
 * Shows text cut to a set number of lines, ending in an ellipsis and a tappable suffix, and can
 * toggle to the full text. setFullString stores the text and resets to collapsed. applyText
 * measures the text with a StaticLayout at the view's content width, then either shows it plainly
 * or builds text plus a suffix span. The span's click flips expanded and runs applyText again. The
 * suffix, color, trigger and line settings are read only inside applyText, so they should be set
 * before setFullString.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 超过 collapsedLines 行时折叠显示，末尾加 "全文"/"收起" 后缀，点击后缀展开/收起
 */
public class CollapsibleTextView extends MyTextView {

    private String fullString = "";
    private String collapsedText = "";
    private String expandedText = "";
    private int suffixColor;
    private boolean suffixTrigger;
    private int collapsedLines;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullString(String fullString) {
        // Null becomes "", and each new text starts collapsed.
        this.fullString = fullString == null ? "" : fullString;
        this.expanded = false;
        // Width is 0 before the first layout pass, so the raw text is shown now and the collapsing
        // is redone after a post, once the view has a size.
        if (getWidth() > 0) {
            applyText();
        } else {
            setText(this.fullString);
            post(new Runnable() {
                @Override
                public void run() {
                    applyText();
                }
            });
        }
    }

    public void setCollapsedText(String collapsedText) {
        this.collapsedText = collapsedText;
    }

    public void setExpandedText(String expandedText) {
        this.expandedText = expandedText;
    }

    public void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
    }

    /**
     * 点击后缀时是否切换展开/收起
     */
    public void setSuffixTrigger(boolean suffixTrigger) {
        this.suffixTrigger = suffixTrigger;
    }

    public void setCollapsedLines(int collapsedLines) {
        this.collapsedLines = collapsedLines;
    }

    private void applyText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // collapsedLines starts at 0, so collapsing stays off until setCollapsedLines gives a
        // positive count.
        if (collapsedLines <= 0 || width <= 0) {
            setText(fullString);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(fullString, 0, fullString.length(), getPaint(), width).build();
        // With collapsedLines 3 and text that wraps to exactly 3 lines, the text is shown as is,
        // with no suffix.
        if (layout.getLineCount() <= collapsedLines) {
            setText(fullString);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String suffix;
        if (expanded) {
            builder.append(fullString);
            suffix = expandedText;
        } else {
            builder.append(collapsedPart(layout));
            suffix = collapsedText;
        }
        // The span covers only the suffix, from start to the end, so only the suffix reacts to
        // taps.
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With suffixTrigger false the suffix is still drawn in suffixColor, but tapping
                // it changes nothing.
                if (suffixTrigger) {
                    expanded = !expanded;
                    applyText();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(suffixColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only gets taps when a LinkMovementMethod is installed.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    /**
     * 折叠时显示的文字：前 collapsedLines 行，末尾留出 "…" 和后缀的位置
     */
    private CharSequence collapsedPart(Layout layout) {
        // The kept lines are indices 0 to collapsedLines-1. With collapsedLines 2, the text is cut
        // at the end of line index 1, and that line is the one that gets shortened.
        int end = layout.getLineEnd(collapsedLines - 1);
        int lastLineStart = layout.getLineStart(collapsedLines - 1);
        // Room left on the last kept line once "…" and the collapsed suffix are drawn, so the
        // suffix stays on that line.
        float available = layout.getWidth() - getPaint().measureText("…" + collapsedText);
        // Newlines are removed so the last line is measured and ellipsized as a single run.
        String lastLine = fullString.substring(lastLineStart, end).replace("\n", "");
        CharSequence fitted = TextUtils.ellipsize(lastLine, getPaint(), available, TextUtils.TruncateAt.END);
        String text = fullString.substring(0, lastLineStart) + fitted;
        // ellipsize may already end the line with "…". Otherwise one is added, so exactly one
        // ellipsis comes before the suffix.
        return text.endsWith("…") ? text : text + "…";
    }
}
