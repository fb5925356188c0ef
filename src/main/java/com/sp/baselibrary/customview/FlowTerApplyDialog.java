/*
 * Centered dialog sized to its content, with two text lines, an opinion field and two buttons
 * whose behaviour comes entirely from the caller. The view is inflated in the constructor, so
 * setContent and the button and edit-text getters work before show(). The BaseDialog is built on
 * the first show() and then reused. The class sets no click listeners of its own, so the caller
 * attaches them through getBtnLeft() and getBtnRight() and calls dismiss() when finished.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sp.baselibrary.R;

public class FlowTerApplyDialog {

    private View popView;
    private BaseDialog dialog;
    private TextView tvContent;
    private TextView tvContent2;
    private TextView tvTitle;
    private Button btnLeft;
    private Button btnRight;
    private EditText editText;

    private Activity acty;


    public FlowTerApplyDialog(Activity glParentFragment) {
        super();
        this.acty = glParentFragment;
        popView = View.inflate(acty, R.layout.dialog_flow_ter, null);
        tvContent = popView.findViewById(R.id.tvContent);
        tvContent2 = popView.findViewById(R.id.tvContent2);

        btnLeft = popView.findViewById(R.id.btnLeft);
        btnRight = popView.findViewById(R.id.btnRight);
        editText = popView.findViewById(R.id.etOpinion);

    }

    public void show() {
        // Built once. Later calls show the same dialog, still holding whatever text and input it
        // had before.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(false)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .setContentView(popView)
                    .create();
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setContent(String content, String content2) {
        tvContent.setText(content);
        tvContent2.setText(content2);
    }

    public Button getBtnLeft() {
        return btnLeft;
    }

    public Button getBtnRight() {
        return btnRight;
    }

    public EditText getEditText() {
        return editText;
    }


}
