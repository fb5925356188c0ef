/*
 * Wraps a WebView-based rich text editor as a form field whose value is an HTML string. The
 * constructor reads "value" and "readonly" from the field parameters and loads the HTML in one of
 * two ways. Read-only content is loaded against the server base URL. Editable content has the base
 * URL added and is made editable. On focus loss the HTML is stripped of that base URL and stored
 * through setCode. The getters re-read the live editor HTML the same way, and the editor is
 * returned by showBelow, not by show.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Locale;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 富文本字段
 */
public class RichEditorField extends BaseField
{
    private RichEditor editor;

    public RichEditorField(Activity ctx, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);

        // A missing "value" becomes the empty string, so the replaceAll below never sees null.
        value = (String) (fieldParams.get("value") != null ? fieldParams.get("value") : "");
        isReadonly = (Boolean)(fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);

        editor = new RichEditor(ctx);
        editor.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editor.setEditorHeight(CommonTools.dip2px(ctx, 30));
        editor.getSettings().setJavaScriptEnabled(true);
        editor.getSettings().setSupportZoom(true);

        // Every "<img" tag gets an inline style capping its width at 90% with proportional height,
        // so large images fit the editor.
        String html = value.replaceAll("<img", "<img style='max-width:90%;height:auto;'");
        if (isReadonly) {
            if (!TextUtils.isEmpty(html)) {
                editor.loadDataWithBaseURL(String.format(Locale.CHINA, "%s://%s:%d",
                        RuntimeParams.getServerProtocol(),  RuntimeParams.getServerIp(), RuntimeParams.getServerPort()),
                        html, "text/html", "utf-8", "");
            }
        } else {
            // The base URL is added so relative resources display while editing. Every getter
            // removes it again, so saved HTML stays relative.
            editor.setHtml(CommonTools.addBaseUrl4HTMLContent(html));
            editor.setEnabled(true);
            editor.setInputEnabled(true);
            editor.setPlaceholder("请输入");
        }


        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text)
            {
                // Any change the editor reports marks the field modified.
                isModified = true;
            }
        });

        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus copies the text into the stored code; the getters below read
                // the editor directly, so they also see edits made since the last blur.
                if (!hasFocus) {
                    String html = editor.getHtml();
                    if(!TextUtils.isEmpty(html)){
                        html = CommonTools.removeBaseUrl4HtmlContent(html);
                    }
                    setCode(html);
                }
            }
        });

        editor.setInputEnabled(true);
    }

    @Override
    public View showBelow() {
        // The editor sits below the label row, so show() returns null for the inline slot.
        return editor;
    }

    @Override
    public View show() {
        return null;
    }

    @Override
    public String getValue() {
        // Null or empty HTML is returned unchanged; otherwise the base URL added for display is
        // stripped, as in getCode and getCode4Save.
        String html = editor.getHtml();
        if(!TextUtils.isEmpty(html)){
            html = CommonTools.removeBaseUrl4HtmlContent(html);
        }
        return html;
    }

    @Override
    public Object getCode() {
        String html = editor.getHtml();
        if(!TextUtils.isEmpty(html)){
            html = CommonTools.removeBaseUrl4HtmlContent(html);
        }
        return html;
    }

    @Override
    public String getCode4Save() {
        String html = editor.getHtml();
        if(!TextUtils.isEmpty(html)){
            html = CommonTools.removeBaseUrl4HtmlContent(html);
        }
        return html;
    }

}
