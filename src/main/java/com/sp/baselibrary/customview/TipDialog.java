/*
 * Shows a centered, content-sized tip dialog built from the dialog_tip layout, with an icon, a
 * title, two texts, a list, and left, right and OK buttons. The constructor inflates the layout
 * and finds every view once. Because of that, setters and getters work before the first show, and
 * their values persist across shows. show builds the BaseDialog on first use and reuses it
 * afterwards, while dismiss and the OK button hide it.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;

public class TipDialog {

    private Activity acty;

    private BaseDialog dialog;
    private View popView;
    private MaxHeightRecyclerView recyclerView;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContent2;
    private Button btnLeft;
    private Button btnRight;
    private Button btnOk;
    private ImageView ivClickCopy;

    public TipDialog(Activity acty) {
        this.acty = acty;

        // Inflated without a parent; the dialog built in show becomes its host.
        popView = View.inflate(acty, R.layout.dialog_tip, null);

        recyclerView = (MaxHeightRecyclerView) popView.findViewById(R.id.recyclerView);
        ivIcon = (ImageView) popView.findViewById(R.id.ivIcon);
        tvTitle = (TextView) popView.findViewById(R.id.tvTitle);
        tvContent = (TextView) popView.findViewById(R.id.tvContent);
        tvContent2 = (TextView) popView.findViewById(R.id.tvContent2);
        btnLeft = (Button) popView.findViewById(R.id.btnLeft);
        btnRight = (Button) popView.findViewById(R.id.btnRight);
        btnOk = (Button) popView.findViewById(R.id.btnOk);

        // Default OK action. A listener set through getBtnOk replaces it, since a view keeps only
        // one click listener.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClickCopy = (ImageView) popView.findViewById(R.id.ivClickCopy);

    }

    public void show() {
        // Built once so popView is attached to a single dialog; later calls just show it again.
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

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    /**
     * Takes Gravity flags such as Gravity.CENTER, and applies them to tvContent only.
     */
    public void setTvContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    public Button getBtnLeft() {
        return btnLeft;
    }

    public Button getBtnRight() {
        return btnRight;
    }

    public TextView getTvContent2() {
        return tvContent2;
    }

    public Button getBtnOk() {
        return btnOk;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public ImageView getIvClickCopy() {
        return ivClickCopy;
    }
}
