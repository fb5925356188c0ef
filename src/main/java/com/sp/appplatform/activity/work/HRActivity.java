/*
 * Builds the HR workbench screen from three grids: a fixed menu of four approval flows, a care
 * summary grid and a staff-status grid. The menu is built locally. The other two grids come from
 * server requests whose subscriptions are tied to ON_DESTROY through AutoDispose, so their
 * callbacks stop once the activity is destroyed. Each response handler builds its adapter, grid
 * layout and click listeners inside onNext, so the "all" links only work after data has arrived.
 * Taps open EmployeeCareActivity, FlowListActivity or UserListActivity, passing selection data as
 * intent extras.
 */
package com.sp.appplatform.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.hr.EmployeeCareActivity;
import com.sp.appplatform.activity.work.hr.UserListActivity;
import com.sp.appplatform.adapter.CareAdapter;
import com.sp.appplatform.adapter.StaffAdapter;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.entity.WarningEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class HRActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        // The layout must contain every id looked up in init, or findViewById returns null and
        // later setAdapter calls fail.
        return R.layout.activity_hr;
    }

    RecyclerView rvCare;
    RecyclerView rvStaff;
    RecyclerView rvHRMenu;
    TextView tvCareAll, tvStaffAll;
    TextView tvRight;



    @Override
    protected void init() {
        setTitleText("人事工作台");
        // Views are looked up before any loader runs, because getUserMenu uses rvHRMenu at once
        // and the response callbacks use the care and staff views.
        rvCare = findViewById(R.id.rv_care);
        tvRight = findViewById(R.id.tvRight);
        rvHRMenu = findViewById(R.id.rv_hr_menu);
        rvStaff = findViewById(R.id.rv_staff);
        tvCareAll = findViewById(R.id.tv_care_all);
        tvStaffAll = findViewById(R.id.tv_staff_all);

        // The menu fills synchronously; the care and staff grids fill whenever their responses
        // arrive, in either order.
        getUserMenu();
        getAllCareInfo();
        getStaffData();
    }

    /**
     * A new adapter replaces this field on each successful care response.
     */
    CareAdapter careAdapter;

    private void getAllCareInfo() {
        // Shown here and dismissed in onComplete, so it stays up until the request stream
        // finishes.
        showLoadingDialog();
        // autoDisposable with ON_DESTROY cancels the request when the activity is destroyed, so
        // onNext never touches destroyed views.
        BaseHttpRequsetUtisInAppV3.getAllCareInfo().as(AutoDispose.<ResEnv<List<WarningEntity>>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))) .subscribe(new ApiObserver<ResEnv<List<WarningEntity>>>() {

            @Override
            public void onNext(ResEnv<List<WarningEntity>> res) {
                List<WarningEntity> lstData = res.getContent();
                // The adapter shares lstData with the click listeners below, which read counts
                // from it by index.
                careAdapter = new CareAdapter(acty, lstData);
                rvCare.setAdapter(careAdapter);
                // Two columns in a vertical grid, so four care entries show as two rows of two.
                GridLayoutManager layoutManager = new GridLayoutManager(acty,2);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rvCare.setLayoutManager(layoutManager);
                careAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(acty, EmployeeCareActivity.class);
                        // The tapped position becomes the starting page. The four counts always
                        // come from indices 0 to 3, in the fixed order birthday, anniversary,
                        // contract, promotion.
                        intent.putExtra(EmployeeCareActivity.CURRENT_PAGE, position);
                        intent.putExtra(EmployeeCareActivity.BIRTHDAY_COUNT, lstData.get(0).getCount());
                        intent.putExtra(EmployeeCareActivity.ANNIVERSARY_COUNT, lstData.get(1).getCount());
                        intent.putExtra(EmployeeCareActivity.CONTRACT_COUNT, lstData.get(2).getCount());
                        intent.putExtra(EmployeeCareActivity.PROMOTION_COUNT, lstData.get(3).getCount());
                        startActivity(intent);
                    }
                });

                // This listener is attached only after a successful care response, so the link
                // does nothing before that.
                tvCareAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(acty, EmployeeCareActivity.class);
                        // Same extras as an item tap, but the screen always opens on page 0.
                        intent.putExtra(EmployeeCareActivity.CURRENT_PAGE, 0);
                        intent.putExtra(EmployeeCareActivity.BIRTHDAY_COUNT, lstData.get(0).getCount());
                        intent.putExtra(EmployeeCareActivity.ANNIVERSARY_COUNT, lstData.get(1).getCount());
                        intent.putExtra(EmployeeCareActivity.CONTRACT_COUNT, lstData.get(2).getCount());
                        intent.putExtra(EmployeeCareActivity.PROMOTION_COUNT, lstData.get(3).getCount());
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected boolean handleError(AppException e) {
                // String concatenation turns a null message into the text "null" instead of
                // throwing.
                showSnackbarShort("" + e.getMsg());
                return false;
            }

            @Override
            public void onComplete() {
                // Keeps the base observer's completion handling before the loading dialog is
                // dismissed.
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }
    /**
     * getUserMenu appends to this list, so each call would add another four entries to the menu.
     */
    List<MenuItemEntity> selectedMenuList = new ArrayList<>();

    UserMenuListAdapter userAdapter;
    /**
     * Builds four fixed menu entries, each with an action id of the form "flow_<number>", and
     * opens the matching flow list on tap.
     */
    private void getUserMenu() {

        MenuItemEntity entity0 = new MenuItemEntity();
        entity0.setName("办理入职");
        entity0.setActionId("flow_104");
        selectedMenuList.add(entity0);

        MenuItemEntity entity1 = new MenuItemEntity();
        entity1.setName("办理转正");
        entity1.setActionId("flow_27");
        selectedMenuList.add(entity1);

        MenuItemEntity entity2 = new MenuItemEntity();
        entity2.setName("离职审批");
        entity2.setActionId("flow_159");
        selectedMenuList.add(entity2);

        MenuItemEntity entity3 = new MenuItemEntity();
        entity3.setName("请假审批");
        entity3.setActionId("flow_28");
        selectedMenuList.add(entity3);

        // The adapter is given the same list instance, so the entries are in place before the grid
        // is attached.
        userAdapter = new UserMenuListAdapter(acty, selectedMenuList);
        // Four columns, so the four entries fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(acty,4);
        rvHRMenu.setAdapter(userAdapter);
        rvHRMenu.setLayoutManager(layoutManager);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a stale position, so the null check skips the tap
                // instead of throwing.
                MenuItemEntity entity = userAdapter.getItem(position);
                if(entity != null){
                    FlowListEntity.Request request = new FlowListEntity.Request();
                    // The fid is the action id with its prefix stripped; for example, "flow_104"
                    // becomes "104".
                    request.setFid(getMenuActionValue(entity.getActionId()));
                    Intent intent = new Intent(acty, FlowListActivity.class);
                    // The request object goes under "request" and the entry name under "title" as
                    // the flow list's heading.
                    intent.putExtra("request", request);
                    intent.putExtra("title",entity.getName());
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Returns the text after the first underscore: "flow_27" gives "27", "a_b_c" gives "b_c" and
     * "flow_" gives an empty string. Null, or a value with no underscore, is returned unchanged.
     */
    public String getMenuActionValue(String act){
        if(act != null && act.contains("_")){
            return act.substring(act.indexOf("_") + 1);
        }
        return act;
    }

    StaffAdapter staffAdapter;

    /**
     * Loads user status categories into a four-column grid. Each cell, and the "all" link, opens
     * UserListActivity with a category name as the "type" extra.
     */
    private void getStaffData() {
        BaseHttpRequsetUtisInAppV3.getAllUserStatus().as(AutoDispose.<ResEnv<List<WarningEntity>>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))) .subscribe(new ApiObserver<ResEnv<List<WarningEntity>>>() {

            @Override
            public void onNext(ResEnv<List<WarningEntity>> res) {
                List<WarningEntity> lstData = res.getContent();
                staffAdapter = new StaffAdapter(acty, lstData);
                rvStaff.setAdapter(staffAdapter);
                GridLayoutManager layoutManager = new GridLayoutManager(acty, 4);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rvStaff.setLayoutManager(layoutManager);
                staffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry's name is sent as the list type.
                        WarningEntity entity = (WarningEntity) adapter.getData().get(position);
                        Intent i = new Intent(acty, UserListActivity.class);
                        i.putExtra("type", entity.getName());
                        startActivity(i);
                    }
                });
                tvStaffAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "all" link always uses the name of the first entry in the adapter's
                        // data as its type.
                        WarningEntity entity = (WarningEntity) staffAdapter.getData().get(0);
                        Intent i = new Intent(acty, UserListActivity.class);
                        i.putExtra("type", entity.getName());
                        startActivity(i);
                    }
                });
            }

            @Override
            protected boolean handleError(AppException e) {
                showSnackbarShort("" + e.getMsg());
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the loading dialog when the staff request completes.
                dismissLoadingDialog();
            }
        });
    }

}
