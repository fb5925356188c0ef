/*
 * Bottom dialog that collects an opinion and submits an add-sign step for the given
 * FlowNextEntity. show() builds the view and dialog once and binds OK and Cancel to myOnClick; OK
 * runs submit(). submit() sends the request and closes the dialog straight away, while the
 * response arrives later on the subscription. The response envelope goes to OnOkPressedListener,
 * and the cancel listener passed to the constructor is attached to the dialog.
 */
package com.sp.baselibrary.customview;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 处理流程中加签下一步时
 */
public class HandleAdditionalSignerNextDialog {

    private View popView;
    private BaseDialog dialog;
    private TextView etOpinion;

    FlowNextEntity flowNextEntity;
    BaseActivity acty;
    DialogInterface.OnCancelListener onCancelListener;
    OnOkPressedListener listener;

    public HandleAdditionalSignerNextDialog(BaseActivity acty, FlowNextEntity flowNextEntity, OnOkPressedListener listener, DialogInterface.OnCancelListener onCancelListener) {
        super();
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.onCancelListener = onCancelListener;
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_handle_additional_signer_next, null);
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            // Passes the caller's cancel listener on to the dialog, which is only created here.
            dialog.setOnCancelListener(onCancelListener);
            ButterKnife.bind(this, popView);
            // Looked up once the view exists; submit() reads it, and it is cleared after a
            // successful request.
            etOpinion = popView.findViewById(R.id.etOpinion);
        }
        dialog.show();
    }


    @OnClick({R2.id.btnOk, R2.id.btnCancel})
    public void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOk) {
            submit();
        } else if (id == R.id.btnCancel) {
            dismiss();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void submit() {
        String strOpinion = etOpinion.getText().toString();
        // An empty opinion is rejected with a toast, and the dialog stays open.
        if (StringUtils.isEmpty(strOpinion)) {
            acty.showToastShort("请填写意见");
            return;
        }

        // The subscription is tied to the activity's ON_DESTROY event, so it is disposed when the
        // activity is destroyed.
        BaseHttpRequsetUtisV3.flowDoAddSign(flowNextEntity, strOpinion).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<TableEntity>>() {
            @Override
            public void onNext(ResEnv<TableEntity> resEnv) {
                // The listener receives the whole envelope. The opinion is cleared only here, on
                // success, so after a failure the typed text is still there the next time show()
                // is called.
                if (listener != null) {
                    listener.onOkPressed(resEnv);
                }
                etOpinion.setText("");
            }

            @Override
            protected boolean handleError(AppException e) {
                if (acty != null) {
                    acty.showToastShort("" + e.getMsg());
                }
                return false;
            }

            @Override
            public void onComplete() {
                // Hides the activity's loading dialog once the stream completes.
                super.onComplete();
                if (acty != null) {
                    acty.dismissLoadingDialog();
                }
            }
        });
        
        // Runs right after subscribing, so the dialog closes without waiting for the response.
        dismiss();
    }


    /**
     * Called with the server envelope after an add-sign request succeeds.
     */
    public interface OnOkPressedListener {
        void onOkPressed(ResEnv<TableEntity> resEnv);
    }
}
