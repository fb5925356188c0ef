/*
 * Builds and runs a modal picker in which the user chooses users, roles, groups or departments,
 * one item or several, and hands the picks back through OnOkClicked. The constructors record which
 * kinds are enabled and build the views. show() starts one load per enabled kind, either from a
 * given user list or through BaseHttpRequestUtil, and each load wraps its rows in an adapter and
 * bumps loadOkCount. Only when that count reaches needLoadOkCount does showDialog attach the
 * current kind's adapter and open the dialog. All adapters are handed mapCheckRecords for checked
 * entries and mapFreezedRecords for fixed ones. setInitSelectedNames and setIdType are read when
 * loading starts, so they belong before show().
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.RoleUserSelectAdapter;
import com.sp.baselibrary.adapter.RoleUserSelectDeptAdapter;
import com.sp.baselibrary.adapter.UserSelectAdapter;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择角色或人对话框 根据构造函数参数决定显示用户、角色、群组、部门对应的按钮，以及单选或多选。
 */
public class SelectRoleUserNewDialog implements View.OnClickListener {
    public static final String ID_TYPE_ID = "id";
    public static final String ID_TYPE_ENUM = "enum";
    /**
     * Cast to BaseActivity for the window metrics and for every adapter, so it must be an activity
     * of that type.
     */
    private Context ctx;
    private String title;

    /**
     * Resolved in init; the button of the kind on screen gets colorBlue and the other buttons get
     * colorBlack.
     */
    private int colorBlack;
    private int colorBlue;

    /**
     * Created once in init and reused; later show() calls and kind switches only show it again.
     */
    private BaseDialog dialog;
    private OnOkClicked onOkClicked;
    private RecyclerView rvList;
    private TextView tvToast;
    private IndexBar indexBar;
    private Button btnUser;
    private Button btnRole;
    private Button btnGroup;
    private Button btnDept;
    private Button btnOk;
    private Button btnCancel;
    private TextView tvSelectedNames;
    private HorizontalScrollView hsvNames;
    private ImageButton btnSearch;
    private ImageView ivClearSelected;
    private ImageView ivClear;
    private TextView tvTitle;
    private EditText etSearch;
    private LinearLayout llSelectedNames;
    private LinearLayout llTypeBtns;

    /**
     * Search text sent with each server request and used for local filtering in doSearch; it
     * starts empty, so the first loads pass an empty keyword.
     */
    private String keyword = "";
    /**
     * Passed through to the user and department requests; it stays empty unless setIdType runs
     * before show().
     */
    private String idType = "";
    /**
     * Next page number to request for paged users; each successful loadUserByPage sets it to the
     * loaded page plus one.
     */
    int page = 1;

    /**
     * Display strings for the selected strip; refreshSelectedNames fills it from mapCheckRecords
     * keys, while the item listeners add or remove names or codes.
     */
    private List<String> lstSelectedNames = new ArrayList<>();
    /**
     * Checked entries handed to every adapter; initial selections are put here keyed by name, and
     * the clear button resets it to the frozen entries.
     */
    private LinkedHashMap<String, MySectionEntity> mapCheckRecords = new LinkedHashMap<>();
    //冻结不可选记录
    private LinkedHashMap<String, MySectionEntity> mapFreezedRecords;
    /**
     * Kind on screen: 1 users, 2 roles, 3 groups, 4 departments, matching the cases in showDialog.
     */
    private int currentType = 1;

    /**
     * A UserSelectAdapter when users are paged, otherwise a RoleUserSelectAdapter with letter
     * sections; every cast of this field follows isUsePage.
     */
    private BaseQuickAdapter adapterUser;

    private BaseQuickAdapter adapterRole;

    private BaseQuickAdapter adapterGroup;

    private BaseQuickAdapter adapterDept;

    /**
     * Section letters for users in sorted order, fed to the index bar; each
     * getStickyHeadEntities4User call clears and refills it.
     */
    List<String> lstUserHeadLetters = new ArrayList<>();
    //记录所有部门
    private List<CommonNameAndIdEntity> lstDeptEntity;
    /**
     * Section letters for roles in sorted order; each getStickyHeadEntities4Role call clears and
     * refills it.
     */
    List<String> lstRoleHeadLetters = new ArrayList<>();
    private List<CommonNameAndIdEntity> lstUserEntity;
    private List<CommonNameAndIdEntity> lstRoleEntity;
    private List<CommonNameAndIdEntity> lstGroupEntity;

    /**
     * Caller-supplied users; when it is non-empty, users are listed locally with letter sections
     * instead of being paged from the server.
     */
    private List<CommonNameAndIdEntity> lstSelectableUsers;

    private boolean isMulty;
    private boolean isSelectUser;
    private boolean isSelectRole;
    private boolean isSelectGroup;
    private boolean isSelectDept;
    /**
     * True when users come page by page from the server; it picks the user adapter type and
     * decides whether the index bar shows for users.
     */
    private boolean isUsePage;
    /**
     * Kept as a field so index-bar taps can scroll a section header to the top of the list.
     */
    LinearLayoutManager layoutManager;

    /**
     * Comma-separated names to pre-check when the lists are first built.
     */
    private String initSelectedNames;

    /**
     * Counts kinds whose adapter has been built; it is compared with needLoadOkCount, which init
     * sets to the number of enabled kinds.
     */
    private int loadOkCount = 0;
    private int needLoadOkCount = 0;

    /**
     * Tracks users by name in the selected strip; listener4Code tracks roles and groups by code,
     * and listener4DeptCode does the same for departments.
     */
    private RoleUserSelectAdapter.MyOnItemClickListener listener4Name;
    private RoleUserSelectAdapter.MyOnItemClickListener listener4Code;

    private RoleUserSelectDeptAdapter.MyOnItemClickListener listener4DeptCode;

    /**
     * 可选用户列表构造函数实例化对话框
     */
    public SelectRoleUserNewDialog(Context ctx, List<CommonNameAndIdEntity> lstSelectableUsers, boolean isMulty, String title) {
        this.ctx = ctx;
        this.lstSelectableUsers = lstSelectableUsers;
        this.isMulty = isMulty;
        this.isSelectUser = true;
        this.isSelectRole = false;
        this.isSelectGroup = false;
        this.isSelectDept = false;
        this.title = title;

        // An empty or null list switches users to server paging; for example, a list of 50 users
        // gives isUsePage false and a local, lettered list.
        if (lstSelectableUsers != null && lstSelectableUsers.size() > 0) {
            isUsePage = false;
        } else {
            isUsePage = true;
        }

        // init counts needLoadOkCount from the flags set above, so they must be assigned before it
        // runs.
        View ve = View.inflate(ctx, R.layout.dialog_select_roleuser_new, null);
        init(ve);
    }

    /**
     * Applies the search box text: paged users are reloaded from page 1 on the server, and every
     * other kind is refiltered locally from the list kept at load time. A null selection list is
     * passed, so a search never adds initial selections again, and the letter lists are rebuilt to
     * match the filtered rows.
     */
    public void doSearch() {
        this.keyword = etSearch.getText().toString();
        if (this.isSelectUser) {
            if (isUsePage) {
                loadUserByPage(1);
            } else {
                adapterUser.setNewData(getStickyHeadEntities4User(lstUserEntity, null, keyword));
            }
        }

        if (this.isSelectRole) {
            ((RoleUserSelectAdapter) adapterRole).setNewData(getStickyHeadEntities4Role(lstRoleEntity, null, keyword));
        }

        if (this.isSelectGroup) {
            ((RoleUserSelectAdapter) adapterGroup).setNewData(getStickyHeadEntities4Group(lstGroupEntity, null, keyword));
        }
        if (this.isSelectDept) {
            adapterDept.setNewData(getStickyHeadEntities4Dept(lstDeptEntity, null, keyword));
        }
    }

    /**
     * 按需选择用户、角色、群组（群组同时启用部门）实例化对话框，用户分页加载
     */
    public SelectRoleUserNewDialog(Context ctx, boolean isMulty, boolean isSelectUser, boolean isSelectRole, boolean isSelectGroup, String title) {
        this.ctx = ctx;
        this.isMulty = isMulty;
        this.isSelectUser = isSelectUser;
        this.isSelectRole = isSelectRole;
        this.isSelectGroup = isSelectGroup;
        // Departments are enabled together with groups, so enabling groups adds two loads to wait
        // for.
        this.isSelectDept = isSelectGroup;
        this.title = title;

        // With this constructor users always come page by page from the server.
        this.isUsePage = true;

        View ve = View.inflate(ctx, R.layout.dialog_select_roleuser_new, null);
        init(ve);
    }

    /**
     * Starts loading with users as the kind to display; the dialog opens only once every enabled
     * kind has loaded, and a later call reopens it at once because no adapter is rebuilt.
     */
    public void show() {
        loadAllData(1);
    }

    /**
     * Sets up counters, dialog, views and listeners; no data is loaded here, that waits for
     * show().
     */
    private void init(View ve) {
        colorBlack = ctx.getResources().getColor(R.color.font_main_black);
        colorBlue = ctx.getResources().getColor(R.color.main_green);

        // One expected load per enabled kind; for example, users plus roles gives 2.
        if (isSelectUser) {
            needLoadOkCount++;
        }
        if (isSelectRole) {
            needLoadOkCount++;
        }
        if (isSelectGroup) {
            needLoadOkCount++;
        }
        if (isSelectDept) {
            needLoadOkCount++;
        }

        // The dialog takes three quarters of the screen in each direction; a 1080 by 1920 display
        // gives 810 by 1440 pixels, with integer division dropping any fraction.
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialog = new BaseDialog.Builder(ctx)
                .setWidth(dm.widthPixels * 3 / 4)
                .setHeight(dm.heightPixels * 3 / 4)
                .setGravity(Gravity.CENTER)
                .setContentView(ve)
                .create();

        rvList = (RecyclerView) ve.findViewById(R.id.rvList);
        tvToast = (TextView) ve.findViewById(R.id.tv_toast);
        indexBar = (IndexBar) ve.findViewById(R.id.indexbar);
        btnUser = (Button) ve.findViewById(R.id.btnUser);
        btnRole = (Button) ve.findViewById(R.id.btnRole);
        btnGroup = (Button) ve.findViewById(R.id.btnGroup);
        btnDept = (Button) ve.findViewById(R.id.btnDept);
        btnSearch = (ImageButton) ve.findViewById(R.id.btnSearch);
        btnOk = (Button) ve.findViewById(R.id.btnOk);
        btnCancel = (Button) ve.findViewById(R.id.btnCancel);
        llSelectedNames = (LinearLayout) ve.findViewById(R.id.llSelectedNames);
        tvSelectedNames = (TextView) ve.findViewById(R.id.tvSelectedNames);
        hsvNames = (HorizontalScrollView) ve.findViewById(R.id.hsvNames);
        ivClearSelected = (ImageView) ve.findViewById(R.id.ivClearSelected);
        ivClear = (ImageView) ve.findViewById(R.id.ivClear);
        tvTitle = (TextView) ve.findViewById(R.id.tvTitle);
        etSearch = (EditText) ve.findViewById(R.id.etSearch);
        llTypeBtns = (LinearLayout) ve.findViewById(R.id.llTypeBtns);

        btnUser.setOnClickListener(this);
        btnRole.setOnClickListener(this);
        btnGroup.setOnClickListener(this);
        btnDept.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivClearSelected.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        // The keyboard's search action runs the same search as the search button; returning false
        // for other actions leaves them to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    etSearch.requestFocus();
                    doSearch();
                    return true;
                }

                return false;
            }
        });

        // Each relayout of the names text scrolls the strip to its right end, so the most recently
        // appended name stays visible.
        tvSelectedNames.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                hsvNames.smoothScrollTo(tvSelectedNames.getMeasuredWidth(), 0);
            }
        });

        //设置title
        tvTitle.setText(title);

        // Buttons for disabled kinds are removed from the layout, taking no space.
        if (!isSelectUser) {
            btnUser.setVisibility(View.GONE);
        }
        if (!isSelectRole) {
            btnRole.setVisibility(View.GONE);
        }
        if (!isSelectGroup) {
            btnGroup.setVisibility(View.GONE);
        }
        if (!isSelectDept) {
            btnDept.setVisibility(View.GONE);
        }

        // Single-select hides kind switching, the OK button and the selected strip, because a tap
        // on an item completes the choice.
        if (!isMulty) {
            llTypeBtns.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            llSelectedNames.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(ve.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.canScrollVertically();

        rvList.setLayoutManager(layoutManager);

        // In single-select a tap returns a one-entry map keyed by the entity's code and closes the
        // dialog, or shows a short toast if no callback is set. In multi-select it adds or removes
        // the entity's name in lstSelectedNames, skipping duplicates, and redraws the strip.
        listener4Name = new RoleUserSelectAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(final MySectionEntity checkedRecords, boolean isSelected) {
                //单选时直接确定
                if (!isMulty) {
                    if (onOkClicked != null) {
                        onOkClicked.onOkClicked(new LinkedHashMap<String, MySectionEntity>() {{
                            put(checkedRecords.getCode(), checkedRecords);
                        }});
                        dialog.dismiss();
                    } else {
                        dialog.showToastShort("未设置选中回调");
                    }
                    return;
                }

                String otherInfo = checkedRecords.getName();
                if (isSelected && !lstSelectedNames.contains(otherInfo)) {
                    if (!isMulty) {
                        lstSelectedNames.clear();
                    }
                    lstSelectedNames.add(otherInfo);
                } else if (!isSelected && lstSelectedNames.contains(otherInfo)) {
                    lstSelectedNames.remove(otherInfo);
                }

                // The strip text ends with a comma after every entry; names A then B give "A,B,",
                // and an empty list gives an empty string.
                StringBuffer sb = new StringBuffer();
                if (lstSelectedNames.size() > 0) {
                    for (String name : lstSelectedNames) {
                        sb.append(name);
                        sb.append(",");
                    }
                }

                tvSelectedNames.setText(sb.toString());
            }
        };

        // Same flow as listener4Name, but the strip tracks the entity's code instead of its name.
        listener4Code = new RoleUserSelectAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(final MySectionEntity checkedRecords, boolean isSelected) {
                //单选时直接确定
                if (!isMulty) {
                    if (onOkClicked != null) {
                        onOkClicked.onOkClicked(new LinkedHashMap<String, MySectionEntity>() {{
                            put(checkedRecords.getCode(), checkedRecords);
                        }});
                        dialog.dismiss();
                    } else {
                        dialog.showToastShort("未设置选中回调");
                    }
                    return;
                }

                String otherInfo = checkedRecords.getCode();
                if (isSelected && !lstSelectedNames.contains(otherInfo)) {
                    if (!isMulty) {
                        lstSelectedNames.clear();
                    }
                    lstSelectedNames.add(otherInfo);
                } else if (!isSelected && lstSelectedNames.contains(otherInfo)) {
                    lstSelectedNames.remove(otherInfo);
                }

                StringBuffer sb = new StringBuffer();
                if (lstSelectedNames.size() > 0) {
                    for (String name : lstSelectedNames) {
                        sb.append(name);
                        sb.append(",");
                    }
                }
                tvSelectedNames.setText(sb.toString());
            }
        };

        // Department counterpart of listener4Code for RoleUserSelectDeptAdapter, also tracking
        // codes in the strip.
        listener4DeptCode = new RoleUserSelectDeptAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(final MySectionEntity checkedRecords, boolean isSelected) {
                //单选时直接确定
                if (!isMulty) {
                    if (onOkClicked != null) {
                        onOkClicked.onOkClicked(new LinkedHashMap<String, MySectionEntity>() {{
                            put(checkedRecords.getCode(), checkedRecords);
                        }});
                        dialog.dismiss();
                    } else {
                        dialog.showToastShort("未设置选中回调");
                    }
                    return;
                }

                String otherInfo = checkedRecords.getCode();
                if (isSelected && !lstSelectedNames.contains(otherInfo)) {
                    if (!isMulty) {
                        lstSelectedNames.clear();
                    }
                    lstSelectedNames.add(otherInfo);
                } else if (!isSelected && lstSelectedNames.contains(otherInfo)) {
                    lstSelectedNames.remove(otherInfo);
                }

                StringBuffer sb = new StringBuffer();
                if (lstSelectedNames.size() > 0) {
                    for (String name : lstSelectedNames) {
                        sb.append(name);
                        sb.append(",");
                    }
                }
                tvSelectedNames.setText(sb.toString());
            }
        };
    }

    /**
     * Wraps each server row in a MySectionEntity for the paged user adapter, keeping server order
     * with no letter sections; an empty list gives an empty result.
     */
    private List<MySectionEntity> getSectionList(List<CommonNameAndIdEntity> commonNameAndIdEntityList) {
        List<MySectionEntity> list = new ArrayList<>();
        for (CommonNameAndIdEntity commonNameAndIdEntity : commonNameAndIdEntityList) {
            list.add(new MySectionEntity(commonNameAndIdEntity, true));
        }
        return list;
    }

    /**
     * Highlights the chosen kind's button, hands its adapter the frozen and checked maps, repaints
     * and attaches it, then refreshes the strip and shows the dialog. Lettered kinds also rebind
     * the shared index bar to their own letters and rows.
     */
    private void showDialog(int currentType) {
        btnUser.setTextColor(colorBlack);
        btnRole.setTextColor(colorBlack);
        btnGroup.setTextColor(colorBlack);
        btnDept.setTextColor(colorBlack);

        switch (currentType) {
            case 1: {
                btnUser.setTextColor(colorBlue);
                // Paged users have no letter sections, so the index bar is hidden; the adapter can
                // still be null if the first page has not arrived.
                if (isUsePage) {
                    indexBar.setVisibility(View.GONE);
                    if (adapterUser != null) {
                        ((UserSelectAdapter) adapterUser).setMapFreezeRecords(mapFreezedRecords);
                        ((UserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                        adapterUser.notifyDataSetChanged();
                        rvList.setAdapter(adapterUser);
                    }
                } else {
                    indexBar.setVisibility(View.VISIBLE);
                    indexBar.setIndexs(lstUserHeadLetters);
                    indexBar.setSelectedIndexTextView(tvToast);
                    // A letter tap finds the first row whose head name equals it, which is that
                    // letter's section header, and scrolls it to the top; a letter with no
                    // matching row leaves the list in place.
                    indexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
                        @Override
                        public void onIndexChanged(String letter) {
                            int count = adapterUser.getData().size();
                            for (int i = 0; i < count; i++) {
                                StickyHeadEntity stickyHeadEntity = (StickyHeadEntity) adapterUser.getData().get(i);

                                if (letter.equals(stickyHeadEntity.getStickyHeadName())) {
                                    layoutManager.scrollToPositionWithOffset(i, 0);
                                    break;
                                }
                            }
                        }
                    });

                    if (adapterUser != null) {
                        ((RoleUserSelectAdapter) adapterUser).setMapFreezeRecords(mapFreezedRecords);
                        ((RoleUserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                        adapterUser.notifyDataSetChanged();
                        rvList.setAdapter(adapterUser);
                    }
                }
            }
            break;
            case 2: {
                indexBar.setVisibility(View.VISIBLE);
                indexBar.setIndexs(lstRoleHeadLetters);
                indexBar.setSelectedIndexTextView(tvToast);

                indexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(String letter) {
                        int count = adapterRole.getData().size();
                        for (int i = 0; i < count; i++) {
                            StickyHeadEntity stickyHeadEntity = (StickyHeadEntity) adapterRole.getData().get(i);

                            if (letter.equals(stickyHeadEntity.getStickyHeadName())) {
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                });

                btnRole.setTextColor(colorBlue);
                ((RoleUserSelectAdapter) adapterRole).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectAdapter) adapterRole).setMapCheckedRecords(mapCheckRecords);
                adapterRole.notifyDataSetChanged();
                rvList.setAdapter(adapterRole);
            }
            break;
            // Groups and departments are flat lists, so the index bar is hidden for both.
            case 3: {
                indexBar.setVisibility(View.GONE);

                btnGroup.setTextColor(colorBlue);
                ((RoleUserSelectAdapter) adapterGroup).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectAdapter) adapterGroup).setMapCheckedRecords(mapCheckRecords);
                adapterGroup.notifyDataSetChanged();
                rvList.setAdapter(adapterGroup);
            }
            break;

            case 4: {
                indexBar.setVisibility(View.GONE);

                btnDept.setTextColor(colorBlue);
                ((RoleUserSelectDeptAdapter) adapterDept).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectDeptAdapter) adapterDept).setMapCheckedRecords(mapCheckRecords);
                adapterDept.notifyDataSetChanged();
                rvList.setAdapter(adapterDept);
            }
            break;
        }

        // The strip is rebuilt from mapCheckRecords keys, replacing whatever names or codes the
        // item listeners wrote.
        refreshSelectedNames();

        // Also runs on every kind switch, since the kind buttons reach here through
        // setCheckRecordsAndShow.
        dialog.show();
    }

    /**
     * Requests one page of users filtered by keyword and idType. The first success builds the
     * UserSelectAdapter with load-more wired to the next page and counts users as loaded; later
     * successes append the page, or replace the rows when it is page 1, as after a search.
     */
    private void loadUserByPage(final int page) {
        BaseHttpRequestUtil.getusername_g2(keyword, idType, page, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                List<CommonNameAndIdEntity> list = (List<CommonNameAndIdEntity>) res.getContent();
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (list != null) {
                    // Stores the next page to ask for; loading page 3 leaves page at 4.
                    SelectRoleUserNewDialog.this.page = page;
                    SelectRoleUserNewDialog.this.page++;

                    if (adapterUser == null) {
                        adapterUser = new UserSelectAdapter((BaseActivity) ctx, getSectionList(list), isMulty, true);
                        adapterUser.setEnableLoadMore(true);
                        adapterUser.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                loadUserByPage(SelectRoleUserNewDialog.this.page);
                            }
                        }, rvList);

                        ((UserSelectAdapter) adapterUser).setMyOnItemClickListener(listener4Name);
                        ((UserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                        rvList.setAdapter(adapterUser);
                        loadOkCount++;

                        // Always asks to show the user kind, whatever kind show() was given.
                        setCheckRecordsAndShow(1);
                    } else {
                        if (list != null && page != 1) {
                            if (list != null) {
                                ((UserSelectAdapter) adapterUser).addData(getSectionList(list));
                            }
                        } else {
                            ((UserSelectAdapter) adapterUser).setNewData(getSectionList(list));
                        }
                    }

                    // Page 1 re-enables load-more, for instance after a new search; a later page
                    // marks the pending load-more as finished.
                    if (page == 1) {
                        adapterUser.setEnableLoadMore(true);
                    } else {
                        adapterUser.loadMoreComplete();
                    }

                    // A short page ends paging: with countPerPage 20, a page of 13 rows means no
                    // further request, and an empty page below ends it too.
                    if (list == null){
                        adapterUser.loadMoreEnd(false);
                    }else if (res.getOptions().containsKey("countPerPage")) {
                        if (list != null && list.size() < (Integer) res.getOptions().get("countPerPage")) {
                            if (adapterUser != null) {
                                adapterUser.loadMoreEnd(false);
                            }
                        }
                    }

                    if (list != null && list.size() == 0) {
                        adapterUser.loadMoreEnd(false);
                    }

                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {
                dialog.showToastLong(errMsg);
                // A failed first page re-enables load-more; a failed later page reports the
                // load-more as failed, and page keeps its value, so the same page is asked for
                // next time.
                if (page == 1) {
                    if (adapterUser != null) {
                        adapterUser.setEnableLoadMore(true);
                    }
                } else {
                    if (adapterUser != null) {
                        adapterUser.loadMoreFail();
                    }
                }
            }
        }, ctx);
    }

    /**
     * Starts one load per enabled kind whose adapter does not exist yet, so a second call reloads
     * nothing. Each successful load builds its adapter, attaches it, bumps loadOkCount and tries
     * to show; a null content or failed request only shows a toast and leaves the count short, so
     * the dialog does not open.
     */
    private void loadAllData(final int currentType) {
        // Initial names come from setInitSelectedNames split on commas; for example "A,B" gives
        // [A, B], while an empty or null value gives null and nothing is pre-checked.
        final List<String> lstInitSelectedNames = !TextUtils.isEmpty(initSelectedNames) ?
                Arrays.asList(initSelectedNames.split(","))
                : null;

        if (isSelectUser && adapterUser == null) {
            // With the shown constructors lstSelectableUsers is always null or empty in paged
            // mode, so this starts paging at the current page value.
            if (isUsePage) {
                if (lstSelectableUsers == null || lstSelectableUsers.size() == 0) {
                    loadUserByPage(page);
                }
            } else {
                // A non-empty given list is sectioned locally and counted as loaded at once,
                // without any request.
                if (lstSelectableUsers != null && lstSelectableUsers.size() != 0) {
                    lstUserEntity = lstSelectableUsers;
                    List<StickyHeadEntity<MySectionEntity>> lstSticky = getStickyHeadEntities4User(lstUserEntity, lstInitSelectedNames, "");
                    adapterUser = new RoleUserSelectAdapter((BaseActivity) ctx, "", lstSticky, isMulty);
                    adapterUser.setEnableLoadMore(false);

                    ((RoleUserSelectAdapter) adapterUser).setMyOnItemClickListener(listener4Name);
                    ((RoleUserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                    rvList.setAdapter(adapterUser);
                    loadOkCount++;

                    setCheckRecordsAndShow(currentType);

                } else {
                    //默认加载第一页
                    BaseHttpRequestUtil.getusername_g2(keyword, idType, 1, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            ResEnv res = (ResEnv) resObj;
                            if (res.getContent() != null) {
                                lstUserEntity = (List<CommonNameAndIdEntity>) res.getContent();
                                List<StickyHeadEntity<MySectionEntity>> lstSticky = getStickyHeadEntities4User(lstUserEntity, lstInitSelectedNames, "");
                                adapterUser = new RoleUserSelectAdapter((BaseActivity) ctx, "", lstSticky, isMulty);
                                adapterUser.setEnableLoadMore(false);

                                ((RoleUserSelectAdapter) adapterUser).setMyOnItemClickListener(listener4Name);
                                ((RoleUserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                                rvList.setAdapter(adapterUser);
                                loadOkCount++;

                                setCheckRecordsAndShow(currentType);
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {
                            dialog.showToastLong(errMsg);
                        }
                    }, ctx);
                }
            }
        }

        // Roles are fetched once with the current keyword and sectioned by letter; their adapter
        // reports taps through listener4Code.
        if (isSelectRole && adapterRole == null) {
            BaseHttpRequestUtil.getjiaoselist_g2(keyword, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    if (res.getContent() != null) {
                        lstRoleEntity = (List<CommonNameAndIdEntity>) res.getContent();
                        List<StickyHeadEntity<MySectionEntity>> lstSticky = getStickyHeadEntities4Role(lstRoleEntity, lstInitSelectedNames, "");
                        adapterRole = new RoleUserSelectAdapter((BaseActivity) ctx, "", lstSticky, isMulty, true);
                        adapterRole.setEnableLoadMore(false);

                        ((RoleUserSelectAdapter) adapterRole).setMyOnItemClickListener(listener4Code);
                        ((RoleUserSelectAdapter) adapterRole).setMapCheckedRecords(mapCheckRecords);
                        rvList.setAdapter(adapterRole);
                        loadOkCount++;

                        setCheckRecordsAndShow(currentType);
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errMsg) {
                    dialog.showToastLong(errMsg);
                }
            }, ctx);
        }

        // Groups are fetched once with the current keyword into a flat list; their adapter reports
        // taps through listener4Code.
        if (isSelectGroup && adapterGroup == null) {
            BaseHttpRequestUtil.getGrouplist_g2(keyword, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    if (res.getContent() != null) {
                        lstGroupEntity = (List<CommonNameAndIdEntity>) res.getContent();
                        List<StickyHeadEntity<MySectionEntity>> lstSticky = getStickyHeadEntities4Group(lstGroupEntity, lstInitSelectedNames, "");
                        adapterGroup = new RoleUserSelectAdapter((BaseActivity) ctx, "", lstSticky, isMulty, true);
                        adapterGroup.setEnableLoadMore(false);

                        ((RoleUserSelectAdapter) adapterGroup).setMyOnItemClickListener(listener4Code);
                        ((RoleUserSelectAdapter) adapterGroup).setMapCheckedRecords(mapCheckRecords);
                        rvList.setAdapter(adapterGroup);
                        loadOkCount++;

                        setCheckRecordsAndShow(currentType);
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errMsg) {
                    dialog.showToastLong(errMsg);
                }
            }, ctx);
        }

        // Departments come from getDeptAndEmpList with keyword and idType;
        // getStickyHeadEntities4Dept splits the rows into item types for the multi-type adapter.
        if (isSelectDept && adapterDept == null) {
            BaseHttpRequestUtil.getDeptAndEmpList(keyword, idType, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    if (res.getContent() != null) {
                        lstDeptEntity = (List<CommonNameAndIdEntity>) res.getContent();
                        List<MultiItemEntity> lstSticky = getStickyHeadEntities4Dept(lstDeptEntity, lstInitSelectedNames, "");
                        adapterDept = new RoleUserSelectDeptAdapter((BaseActivity) ctx, lstSticky, isMulty, true);
                        adapterDept.setEnableLoadMore(false);

                        ((RoleUserSelectDeptAdapter) adapterDept).setMyOnItemClickListener(listener4DeptCode);
                        ((RoleUserSelectDeptAdapter) adapterDept).setMapCheckedRecords(mapCheckRecords);
                        rvList.setAdapter(adapterDept);
                        loadOkCount++;

                        setCheckRecordsAndShow(currentType);
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errMsg) {
                    dialog.showToastLong(errMsg);
                }
            }, ctx);
        }

        // Covers the case where every adapter already exists, as on a repeated show(): no callback
        // fires then, so the show check has to run here.
        setCheckRecordsAndShow(currentType);
    }

    //获取部门列表
    public List<MultiItemEntity> getStickyHeadEntities4Dept(List<CommonNameAndIdEntity> lstPinyinEntity, List<String> lstInitSelectedNames, String keyword) {
        // Builds the flat department list: rows whose type is "dept" get item type 0 and all
        // others item type 1, so the adapter can lay them out differently. A row passes when the
        // keyword is empty or is contained in the name or in its pinyin initials.
        List<MultiItemEntity> list = new ArrayList<>();
        MySectionEntity mySectionEntity = null;
        for (CommonNameAndIdEntity b : lstPinyinEntity) {
            mySectionEntity = new MySectionEntity(b, true);
            //设置item 用于多type适配
            if ("dept".equals(b.getType())) {
                mySectionEntity.setItemType(0);
            } else {
                mySectionEntity.setItemType(1);
            }
            String shortPinyin = null;
            try {
                shortPinyin = PinyinHelper.getShortPinyin(b.getName());
            } catch (PinyinException e) {
                LogUtils.e("", e);
            }

            //按名称或拼音首字母过滤
            if (TextUtils.isEmpty(keyword) || b.getName().contains(keyword) || shortPinyin.contains(keyword)) {
                // Pre-checking applies only to rows that pass the filter, and the key is the name
                // rather than the code used by the single-select listeners.
                if (lstInitSelectedNames != null && lstInitSelectedNames.contains(b.getName())) {
                    mapCheckRecords.put(
                            b.getName(),
                            mySectionEntity
                    );
                }
                list.add(mySectionEntity);
            }
        }
        return list;
    }



    /**
     * Builds a flat, unsorted group list in server order: each row passing the name or
     * pinyin-initials filter becomes an item entry with an empty head name, so there are no
     * section headers and no index letters.
     */
    public List<StickyHeadEntity<MySectionEntity>> getStickyHeadEntities4Group(List<CommonNameAndIdEntity> lstPinyinEntity, List<String> lstInitSelectedNames, String keyword) {
        List<MySectionEntity> list = new ArrayList<>();
        List<StickyHeadEntity<MySectionEntity>> lstEntity = new ArrayList<>();
        MySectionEntity mySectionEntity = null;
        for (CommonNameAndIdEntity b : lstPinyinEntity) {
            mySectionEntity = new MySectionEntity(b, true);

            String shortPinyin = null;
            try {
                shortPinyin = PinyinHelper.getShortPinyin(b.getName());
            } catch (PinyinException e) {
                LogUtils.e("", e);
            }

            //按名称或拼音首字母过滤
            if (TextUtils.isEmpty(keyword) || b.getName().contains(keyword) || shortPinyin.contains(keyword)) {
                // Rows named in the initial selection are pre-checked in mapCheckRecords, keyed by
                // name.
                if (lstInitSelectedNames != null && lstInitSelectedNames.contains(b.getName())) {
                    mapCheckRecords.put(
                            b.getName(),
                            mySectionEntity
                    );
                }
                list.add(mySectionEntity);
                lstEntity.add(new StickyHeadEntity<MySectionEntity>(mySectionEntity, 1, ""));
            }
        }
        return lstEntity;
    }

    /**
     * Builds the lettered role list: filtered rows get a section letter in attr1, are sorted by
     * it, and a header entry is inserted before the first row of each letter. The letters also go,
     * in order, into lstRoleHeadLetters for the index bar.
     */
    public List<StickyHeadEntity<MySectionEntity>> getStickyHeadEntities4Role(List<CommonNameAndIdEntity> lstPinyinEntity, List<String> lstInitSelectedNames, String keyword) {
        lstRoleHeadLetters.clear();
        List<MySectionEntity> list = new ArrayList<>();
        List<StickyHeadEntity<MySectionEntity>> lstEntity = new ArrayList<>();
        MySectionEntity mySectionEntity = null;

        for (CommonNameAndIdEntity b : lstPinyinEntity) {
            String shortPinyin = null;
            try {
                shortPinyin = PinyinHelper.getShortPinyin(b.getName());
            } catch (PinyinException e) {
                LogUtils.e("", e);
            }

            //按名称或拼音首字母过滤
            if (TextUtils.isEmpty(keyword) || b.getName().contains(keyword) || shortPinyin.contains(keyword)) {
                mySectionEntity = new MySectionEntity(b, true);
                //预先选中初始选中的名称
                if (lstInitSelectedNames != null && lstInitSelectedNames.contains(b.getName())) {
                    mapCheckRecords.put(
                            b.getName(),
                            mySectionEntity
                    );
                }

                // The section letter comes from the pinyin initial of the first character only;
                // the full-name initials are kept only when the name is empty.
                String letter = shortPinyin;
                try {
                    letter = TextUtils.isEmpty(mySectionEntity.getName()) ? letter : PinyinHelper.getShortPinyin(mySectionEntity.getName().substring(0, 1));
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
                // Only an a–z first letter, in either case, becomes a section, shown in uppercase. For
                // example, a short pinyin starting with "z" gives "Z". A digit, a symbol or an
                // empty result goes under "#".
                if (!TextUtils.isEmpty(letter)) {
                    char l = Character.toLowerCase(letter.charAt(0));
                    if (l >= 'a' && l <= 'z') {
                        mySectionEntity.setAttr1(letter.toUpperCase());
                    } else {
                        mySectionEntity.setAttr1("#");
                    }
                } else {
                    mySectionEntity.setAttr1("#");
                }

                list.add(mySectionEntity);
            }
        }

        // Orders by the first character of the section letter, so "#" (code 35) sorts before "A"
        // (code 65); the sort is stable, so rows sharing a letter keep their server order.
        Collections.sort(list, new Comparator<MySectionEntity>() {
            @Override
            public int compare(MySectionEntity o1, MySectionEntity o2) {
                return o1.getAttr1().charAt(0) - o2.getAttr1().charAt(0);
            }
        });

        // Sorting makes each letter's rows contiguous; letters #, A, A, B give header #, row,
        // header A, row, row, header B, row, with headers of type 2 and rows of type 1.
        for (MySectionEntity br : list) {
            String letter = br.getAttr1();
            if (!lstRoleHeadLetters.contains(letter)) {
                lstEntity.add(new StickyHeadEntity<MySectionEntity>(null, 2, letter));
                lstRoleHeadLetters.add(letter);
            }
            lstEntity.add(new StickyHeadEntity<MySectionEntity>(br, 1, ""));
        }

        return lstEntity;
    }

    /**
     * Builds the lettered user list the same way as getStickyHeadEntities4Role, using the
     * one-argument MySectionEntity constructor, and fills lstUserHeadLetters for the index bar.
     */
    public List<StickyHeadEntity<MySectionEntity>> getStickyHeadEntities4User(List<CommonNameAndIdEntity> lstPinyinEntity, List<String> lstInitSelectedNames, String keyword) {
        lstUserHeadLetters.clear();
        List<MySectionEntity> list = new ArrayList<>();
        List<StickyHeadEntity<MySectionEntity>> lstEntity = new ArrayList<>();
        MySectionEntity mySectionEntity = null;
        for (CommonNameAndIdEntity b : lstPinyinEntity) {
            String shortPinyin = null;
            try {
                shortPinyin = PinyinHelper.getShortPinyin(b.getName());
            } catch (PinyinException e) {
                LogUtils.e("", e);
            }

            //按名称或拼音首字母过滤
            if (TextUtils.isEmpty(keyword) || b.getName().contains(keyword) || shortPinyin.contains(keyword)) {
                mySectionEntity = new MySectionEntity(b);
                //预先选中初始选中的名称
                if (lstInitSelectedNames != null && lstInitSelectedNames.contains(b.getName())) {
                    mapCheckRecords.put(
                            b.getName(),
                            mySectionEntity
                    );
                }

                String letter = shortPinyin;
                try {
                    // An empty name goes straight to "#"; otherwise the pinyin initial of the
                    // first character decides, so a name starting with a digit also lands under
                    // "#".
                    if (!TextUtils.isEmpty(b.getName())) {
                        letter = PinyinHelper.getShortPinyin(b.getName().substring(0, 1));
                    } else {
                        letter = "#";
                    }
                } catch (PinyinException e) {
                    LogUtils.e("", e);
                }
                if (!TextUtils.isEmpty(letter)) {
                    char l = Character.toLowerCase(letter.charAt(0));
                    if (l >= 'a' && l <= 'z') {
                        mySectionEntity.setAttr1(letter.toUpperCase());
                    } else {
                        mySectionEntity.setAttr1("#");
                    }
                }

                list.add(mySectionEntity);
            }
        }

        // Same stable ordering as for roles, with "#" rows ahead of lettered ones.
        Collections.sort(list, new Comparator<MySectionEntity>() {
            @Override
            public int compare(MySectionEntity o1, MySectionEntity o2) {
                return o1.getAttr1().charAt(0) - o2.getAttr1().charAt(0);
            }
        });

        for (MySectionEntity br : list) {
            String letter = br.getAttr1();
            if (!lstUserHeadLetters.contains(letter)) {
                lstEntity.add(new StickyHeadEntity<MySectionEntity>(null, 2, letter));
                lstUserHeadLetters.add(letter);
            }
            lstEntity.add(new StickyHeadEntity<MySectionEntity>(br, 1, ""));
        }

        return lstEntity;
    }

    /**
     * Shows the dialog only once every enabled list has built its adapter. Each first successful
     * load adds one to loadOkCount. For example, users, roles and groups enabled (groups
     * also turn on departments) means needLoadOkCount is 4, so the first three loads only attach
     * their adapter and return quietly.
     */
    private void setCheckRecordsAndShow(int currentType) {
        if (loadOkCount == needLoadOkCount) {
            showDialog(currentType);
        }
    }

    /**
     * The kind buttons switch the list only after every load is in, because they pass through the
     * same count check.
     */
    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        if (viewID == R.id.btnUser) {
            currentType = 1;
            setCheckRecordsAndShow(currentType);
        } else if (viewID == R.id.btnRole) {
            currentType = 2;
            setCheckRecordsAndShow(currentType);
        } else if (viewID == R.id.btnGroup) {
            currentType = 3;
            setCheckRecordsAndShow(currentType);
        } else if (viewID == R.id.btnDept) {
            currentType = 4;
            setCheckRecordsAndShow(currentType);
        } else if (viewID == R.id.btnOk) {
            // The result merges each enabled adapter's checked map in the order users, roles,
            // groups, departments; a key present in several maps keeps the entry from the last
            // one. Without a callback the dialog just closes.
            if (onOkClicked != null) {
                List<MySectionEntity> lstSelectedData = new ArrayList<>();
                LinkedHashMap<String, MySectionEntity> lstResultData = new LinkedHashMap<>();

                if (isSelectUser && adapterUser != null) {
                    LinkedHashMap<String, MySectionEntity> mapCheckRecords;
                    if (isUsePage) {
                        mapCheckRecords = ((UserSelectAdapter) adapterUser).getMapCheckedRecords();
                    } else {
                        mapCheckRecords = ((RoleUserSelectAdapter) adapterUser).getMapCheckedRecords();
                    }
                    lstSelectedData.addAll(mapCheckRecords.values());
                    lstResultData.putAll(mapCheckRecords);
                }

                if (isSelectRole && adapterRole != null) {
                    for (MySectionEntity obj : ((RoleUserSelectAdapter) adapterRole).getMapCheckedRecords().values()) {
                        if (!lstSelectedData.contains(obj)) {
                            lstSelectedData.add(obj);
                        }
                    }

                    lstResultData.putAll(((RoleUserSelectAdapter) adapterRole).getMapCheckedRecords());
                }

                if (isSelectGroup && adapterGroup != null) {
                    for (MySectionEntity obj : ((RoleUserSelectAdapter) adapterGroup).getMapCheckedRecords().values()) {
                        if (!lstSelectedData.contains(obj)) {
                            lstSelectedData.add(obj);
                        }
                    }

                    lstResultData.putAll(((RoleUserSelectAdapter) adapterGroup).getMapCheckedRecords());
                }

                if (isSelectDept && adapterDept != null) {
                    for (MySectionEntity obj : ((RoleUserSelectDeptAdapter) adapterDept).getMapCheckedRecords().values()) {
                        if (!lstSelectedData.contains(obj)) {
                            lstSelectedData.add(obj);
                        }
                    }
                    lstResultData.putAll(((RoleUserSelectDeptAdapter) adapterDept).getMapCheckedRecords());
                }

                onOkClicked.onOkClicked(lstResultData);
            }
            dialog.dismiss();
        } else if (viewID == R.id.btnCancel) {
            dialog.dismiss();
        } else if (viewID == R.id.ivClearSelected) {
            // Clearing keeps frozen entries checked: the map is emptied, refilled from
            // mapFreezedRecords, then handed to each enabled adapter and repainted.
            mapCheckRecords.clear();
            if (mapFreezedRecords != null) {
                mapCheckRecords.putAll(mapFreezedRecords);
            }

            if (isSelectUser) {
                if (isUsePage) {
                    ((UserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                } else {
                    ((RoleUserSelectAdapter) adapterUser).setMapCheckedRecords(mapCheckRecords);
                }
                adapterUser.notifyDataSetChanged();
            }

            if (isSelectRole) {
                ((RoleUserSelectAdapter) adapterRole).setMapCheckedRecords(mapCheckRecords);
                adapterRole.notifyDataSetChanged();
            }
            if (isSelectGroup) {
                ((RoleUserSelectAdapter) adapterGroup).setMapCheckedRecords(mapCheckRecords);
                adapterGroup.notifyDataSetChanged();
            }
            if (isSelectDept) {
                ((RoleUserSelectDeptAdapter) adapterDept).setMapCheckedRecords(mapCheckRecords);
                adapterDept.notifyDataSetChanged();
            }

            refreshSelectedNames();
        } else if (viewID == R.id.btnSearch) {
            doSearch();
        } else if (viewID == R.id.ivClear) {
            // Only empties the search box; the list keeps its current filter until the next
            // search.
            etSearch.setText("");
        }
    }

    public OnOkClicked getOnOkClicked() {
        return onOkClicked;
    }

    public void setOnOkClicked(OnOkClicked onOkClicked) {
        this.onOkClicked = onOkClicked;
    }

    /**
     * Copies the given entries into the dialog's own map, replacing any earlier frozen set; later
     * additions to or removals from the caller's map do not reach it.
     */
    public void setMapFreezedRecords(LinkedHashMap<String, MySectionEntity> mapFreezedRecords) {
        if (this.mapFreezedRecords == null) {
            this.mapFreezedRecords = new LinkedHashMap<>();
        } else {
            this.mapFreezedRecords.clear();
        }

        this.mapFreezedRecords.putAll(mapFreezedRecords);
    }

    /**
     * Replaces the checked entries with the given map's entries in its order and redraws the
     * strip; the field keeps the same map object that was handed to the adapters.
     */
    public void setMapCheckRecords(LinkedHashMap<String, MySectionEntity> mapCheckRecords) {
        if (this.mapCheckRecords == null) {
            this.mapCheckRecords = new LinkedHashMap<>();
        } else {
            this.mapCheckRecords.clear();
        }

        this.mapCheckRecords.putAll(mapCheckRecords);
        refreshSelectedNames();
    }

    /**
     * Rebuilds the strip from mapCheckRecords keys in insertion order, each followed by a comma;
     * an empty map clears the strip.
     */
    private void refreshSelectedNames() {
        lstSelectedNames.clear();
        Set<String> ss = mapCheckRecords.keySet();
        StringBuffer ssb = new StringBuffer();
        for (String s : ss) {
            lstSelectedNames.add(s);
            ssb.append(s);
            ssb.append(",");
        }
        tvSelectedNames.setText(ssb.toString());
    }

    /**
     * Read when users or departments are requested, so it has to be set before show().
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Read by loadAllData when the adapters are first built, so it has to be set before show(); a
     * later search does not re-check names.
     */
    public void setInitSelectedNames(String initSelectedNames) {
        this.initSelectedNames = initSelectedNames;
    }

    /**
     * Receives the chosen entries keyed as the adapters or listeners store them; a single-select
     * tap passes one entry keyed by its code.
     */
    public interface OnOkClicked {
        void onOkClicked(Map<String, MySectionEntity> mapSelectedRecords);
    }
}
