/*
 * Shows a centered confirmation dialog listing permission names in red and reports the user's
 * choice through OnPermissionDialogListener. show builds the BaseDialog on first use and wires
 * both buttons to one shared click listener. It then fills the text and shows the dialog only when
 * the list is non-empty. Either button calls agree or disagree and then dismiss. dismiss drops the
 * dialog and the listener, so the next show rebuilds the view.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sp.baselibrary.R;

import java.util.List;

//用于动态授权用户具体的运行权限
public class PermissionDialog {
    private BaseDialog dialog;
    private Context acty;
    private View permissionDialogView;
    TextView tvContent;
    Button btnCancel,btnOk;
    OnPermissionDialogListener onPermissionDialogListener;


    /**
     * Each call creates a separate instance.
     */
    public static PermissionDialog getInstance(Activity acty) {
        return new PermissionDialog(acty);
    }

    private PermissionDialog(Context acty) {
        this.acty = acty;
    }

    public void show(List<String> listPermissionName,OnPermissionDialogListener onPermissionDialogListener) {
        // The listener is replaced before the empty-list check, so even a call that shows nothing
        // changes who gets the next button click.
        this.onPermissionDialogListener = onPermissionDialogListener;
        if (dialog == null) {
            permissionDialogView = View.inflate(acty, R.layout.dialog_permission, null);
            tvContent = permissionDialogView.findViewById(R.id.tvContent);
            btnCancel = permissionDialogView.findViewById(R.id.btnCancel);
            btnOk = permissionDialogView.findViewById(R.id.btnOk);
            // The same padding is applied left, right and bottom, with none on top.
            int padding = acty.getResources().getDimensionPixelOffset(R.dimen.pop_item_padding);
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(padding, 0, padding, padding)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .setContentView(permissionDialogView)
                    .create();
            btnOk.setOnClickListener(onClickListener);
            btnCancel.setOnClickListener(onClickListener);
        }
        // A null or empty list shows nothing, although the dialog may already have been built
        // above.
        if (listPermissionName !=null && listPermissionName.size() >= 1) {
            String strPermissions = "";
            for (String permissionName : listPermissionName) {
                if (TextUtils.isEmpty(strPermissions)) {
                    // Names A and B become 【A】、【B】, each wrapped in a red font tag that
                    // Html.fromHtml turns into colored text.
                    strPermissions = "<font color='#FF0000'>【" + permissionName+"】</font>";
                } else {
                    strPermissions += "、<font color='#FF0000'>【" + permissionName+"】</font>";
                }
            }
            tvContent.setText(Html.fromHtml("场景说明:"+strPermissions));
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing dialog makes the next show inflate a new view and build a new BaseDialog.
            dialog = null;
            onPermissionDialogListener = null;
        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == R.id.btnCancel){
                if(onPermissionDialogListener !=null){
                    // The listener must be called before dismiss, because dismiss sets it to null.
                    onPermissionDialogListener.disagree();
                }
                dismiss();
            }else if(id == R.id.btnOk){
                if(onPermissionDialogListener !=null){
                    onPermissionDialogListener.agree();
                }
                dismiss();
            }
        }
    };

    public interface OnPermissionDialogListener{
        void agree();
        void disagree();
    }
}
