/*
 * Shows a bottom-anchored, full-height dialog where the user reads, adds and deletes annotations
 * on one flow step, identified by the tid, rid and fid read from a FlowNextEntity. The first
 * show() builds the view once. Every show() then reloads both the annotation list and the users
 * that can be mentioned with @. Adding or deleting sends a request and then reloads the list
 * through flowAnnotationList, so the adapter shows server data rather than local edits. Each
 * request is disposed on the host activity's ON_DESTROY. The list, add and delete requests show
 * the activity's loading dialog and dismiss it in onComplete.
 */
package com.sp.baselibrary.customview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.FlowCommentaryAdapter;
import com.sp.baselibrary.entity.AnnotationEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MentionUserEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class FlowCommentaryDialog {

    /**
     * Used as the Context for views, toasts and alert dialogs, as the host of the loading dialog,
     * and as the lifecycle owner that scopes every request.
     */
    private BaseActivity acty;
    /**
     * Stays null until the first show(); a non-null value means the view, adapter and click
     * bindings are already set up.
     */
    private BaseDialog dialog;
    private View popView;
    private FlowNextEntity flowNextEntity;
    /**
     * The ids are copied once in the constructor and passed, in the order tid, rid, fid, to every
     * request.
     */
    private String tid;
    private String rid;
    private String fid;
    // 评论填写
    private SimpleAtEditText etOpinion;
    protected RecyclerView rvList;
    /**
     * Created once in initAdapter; each successful list load replaces its data.
     */
    FlowCommentaryAdapter adapter;

    /**
     * The ids are read here only, so later changes to flowNextEntity do not reach any request.
     */
    public FlowCommentaryDialog(BaseActivity acty, FlowNextEntity flowNextEntity, OnOkPressedListener listener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        tid = flowNextEntity.getTid();
        rid = flowNextEntity.getRid();
        fid = flowNextEntity.getFid();
    }

    public void show() {
        // View setup runs only on the first call; later calls reuse the same dialog, view and
        // adapter.
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_commentary, null);
            etOpinion = (SimpleAtEditText) popView.findViewById(R.id.etOpinion);
            rvList = (RecyclerView) popView.findViewById(R.id.rvList);

            // MATCH_PARENT height with bottom gravity makes the sheet cover the full screen
            // height.
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();

            // Must run after rvList is looked up, because initAdapter attaches the adapter to it.
            initAdapter();

            // Wires btnOk and btnCancel inside popView to myOnClick, so it needs popView to be
            // inflated first.
            ButterKnife.bind(this, popView);

            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and list stay
            // visible above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Runs on every show, so reopening the dialog does not start with the input focused and
        // the keyboard up.
        etOpinion.clearFocus();
        etOpinion.hideSoftKeyboard();
        dialog.show();

        // Both loads run on each show, refreshing the annotations and the mention list even when
        // the dialog is reused.
        flowAnnotationList();
        getUserListFromApi();
    }

    private void initAdapter() {
        if (adapter == null) {
            // The adapter starts empty and is filled by flowAnnotationList.
            adapter = new FlowCommentaryAdapter(acty, new ArrayList<>(), new FlowCommentaryAdapter.OnItemClickListener() {
                @Override
                public void onDeleteClick(int position, AnnotationEntity entity) {
                    // Deletion needs confirmation: only the positive "Delete" button sends the
                    // request; "Cancel" just closes the prompt ("System prompt" / "Are you sure
                    // you want to delete?").
                    AlertDialog builder = new AlertDialog.Builder(acty)
                            .setTitle("系统提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteAnnotationEntity(position, entity);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    builder.show();
                }
            });
            rvList.setAdapter(adapter);
            // A default LinearLayoutManager lays the annotations out as a vertical list.
            LinearLayoutManager manager = new LinearLayoutManager(acty);
            rvList.setLayoutManager(manager);
        }
    }

    private void flowAnnotationList() {
        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3
                .flowAnnotationList(tid, rid, fid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<AnnotationEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<AnnotationEntity>> resEnv) {
                        List<AnnotationEntity> content = resEnv.getContent();
                        // A null content leaves the current rows in place, while an empty list
                        // clears them.
                        if (content != null) {
                            adapter.setNewData(content);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        String msg = e.getMsg();
                        // Shows the server message, or "Error fetching list data" when it is
                        // empty.
                        ToastUtils.s(acty, StringUtils.isEmpty(msg) ? "获取列表数据异常" : msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        acty.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends the annotation id as a string, e.g. id 42 becomes "42" through id + "".
     */
    private void deleteAnnotationEntity(int position, AnnotationEntity entity) {
        int id = entity.getId();
        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3
                .flowAnnotationDelete(tid, rid, fid, id + "")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> resEnv) {
                        if (resEnv != null) {
                            // Only result 1 counts as success: it toasts the server info or
                            // "Deleted successfully" and reloads the list. Any other result
                            // changes nothing on screen.
                            if (resEnv.getResult() == 1) {
                                String info = resEnv.getInfo();
                                ToastUtils.s(acty, StringUtils.isEmpty(info) ? "删除成功" : info);
                                flowAnnotationList();
                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        String msg = e.getMsg();
                        ToastUtils.s(acty, StringUtils.isEmpty(msg) ? "删除数据异常" : msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        acty.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取当前流程中的可以@的用户
     */
    private void getUserListFromApi() {
        // Shows no loading dialog and runs alongside the list load, so either request may finish
        // first.
        BaseHttpRequsetUtisV3
                .flowAnnotationAtUsers(tid, rid, fid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<MentionUserEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<MentionUserEntity>> listResEnv) {

                        List<MentionUserEntity> datas = listResEnv.getContent();

                        // A null content becomes an empty list, so etOpinion always receives a
                        // non-null user list.
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }

                        etOpinion.setUserList(datas);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        String msg = e.getMsg();
                        ToastUtils.s(acty, StringUtils.isEmpty(msg) ? "获取用户发生异常" : msg);

                        return false;
                    }
                });
    }

    /**
     * An empty input shows "Please enter an annotation" and sends nothing.
     */
    private void flowAnnotationAdd() {
        String opinion = etOpinion.getText().toString();
        if (StringUtils.isEmpty(opinion)) {
            ToastUtils.s(acty, "请输入批注");
            return;
        }

        // The text and the selected users are both read before the field is cleared below. The
        // field is emptied before the response arrives, so the text is not restored if sending
        // fails.
        List<MentionUserEntity> users = etOpinion.getSelectedUsers();
        etOpinion.hideSoftKeyboard();
        etOpinion.setText("");
        acty.showLoadingDialog();
        BaseHttpRequsetUtisV3
                .flowAnnotationAdd(tid, rid, fid, opinion, users)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> resEnv) {
                        // Any response reloads the list; unlike delete, the result code is not
                        // checked here.
                        flowAnnotationList();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        String msg = e.getMsg();
                        ToastUtils.s(acty, StringUtils.isEmpty(msg) ? "发送批注数据异常" : msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        acty.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * btnOk submits the typed annotation; btnCancel only hides the dialog and keeps it for reuse.
     */
    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOk) {
            // 提交批注
            flowAnnotationAdd();
        } else if (id == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * Callback that receives a content string.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String content);
    }
}
