/*
 * Shows one care category's employee list, chosen by the "type" argument, with a reminder line
 * above it. init reads the type and configures the base list before super.init. initData fetches
 * the category's records through an Rx call tied to this fragment's destruction. Each response
 * fills the reminder text from the response options, then creates the adapter on the first call or
 * replaces its rows afterwards. Tapping a row opens that user's profile by employee number, and
 * the loading dialog shown at the start is dismissed in onComplete.
 */
package com.sp.appplatform.activity.work.hr;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.adapter.CareUserAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class EmployeeCareFragment extends BaseListFragment {

    private List<UserEntity> lstUserRecords = new ArrayList<>();
    /**
     * Category code, defaulting to 1 when the argument is missing; it selects the reminder text
     * and is passed to the adapter.
     */
    private int type = 1;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init() {
        type = getArguments().getInt("type", 1);//1-生日，2-入职周年，3-合同续签，4-转正
        isNeedItemDecoration = false;
        // Pull-to-refresh is switched off on this fragment's swipe layout.
        swipeLayout.setEnabled(false);
        setDataType(DataType.Table);
        // The settings above are made before super.init() so the base list fragment sees them
        // during its setup.
        super.init();
    }

    @Override
    protected void initData(int page) {
        showLoadingDialog();
        // The page parameter is not forwarded; the request always sends 0 as its second argument.
        // The subscription is disposed when this fragment reaches ON_DESTROY, and callbacks stop
        // after that.
        BaseHttpRequsetUtisInAppV3.
                getCareInfoDataList(type, 0).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).
                subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<UserEntity>> resEnv) {
                        if (resEnv != null) {
                            // The options map must hold Integer values under count and period; the
                            // cast unboxes them, so a missing key or another number type throws
                            // here.
                            int count = (int) resEnv.getOptions().get("count");
                            int period = (int) resEnv.getOptions().get("period");
                            // Types 1 to 3 share one template filled with period, category label
                            // and count; type 4 uses a template that takes only the count, and any
                            // other type leaves the reminder text unchanged.
                            switch (type) {
                                case 1://生日
                                    tvRemind.setText(getResources().getString(R.string.care_content, period, "生日", count));
                                    break;
                                case 2://入职周年
                                    tvRemind.setText(getResources().getString(R.string.care_content, period, "入职周年", count));
                                    break;
                                case 3://合同续签
                                    tvRemind.setText(getResources().getString(R.string.care_content, period, "合同续签", count));
                                    break;
                                case 4://转正
                                    tvRemind.setText(getResources().getString(R.string.care_promotion_content, count));
                                    break;
                            }
                            lstUserRecords = resEnv.getContent();
                            // The adapter is created on the first response only and receives the
                            // category type.
                            if (adapter == null) {
                                adapter = new CareUserAdapter(acty, lstUserRecords, type);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Reads from the adapter's data so the position matches
                                        // the rows currently shown.
                                        UserEntity user = (UserEntity) EmployeeCareFragment.this.adapter.getData().get(position);
                                        Intent intent = new Intent(acty, UserProfileActivity.class);
                                        intent.putExtra("eNum", user.geteNum());
                                        startActivity(intent);
                                    }
                                });
                                adapter.setEmptyView(vNoData);
                                rvList.setAdapter(adapter);
                            } else {
                                // A null content on a later response keeps the previous rows
                                // instead of clearing them.
                                if (lstUserRecords != null) {
                                    adapter.setNewData(lstUserRecords);
                                }
                            }

                        }
                    }

                    @Override
                    protected boolean handleError(AppException eException) {
                        // Prefixing "" turns a null message into the text "null" rather than
                        // passing null to the snackbar.
                        showSnackbarLong("" + eException.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the loading dialog opened in initData, after the base completion
                        // handling.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_employee_care, viewGroup, false);
    }

    @Override
    public void onRefresh() {
        // Delegates unchanged to the base list fragment's refresh.
        super.onRefresh();
    }
}
