/*
 * Shows mail or message lists in tabs: an unread tab, an inbox or all tab and, for normal mail
 * only, an outbox tab, each a MailListFragment inside a ViewPager driven by a SlidingTabLayout.
 * init reads the intent extras (unread count, search keyword, starting tab, mail class), adds
 * search and menu icons to the right-hand menu bar and builds the tab titles, then initViews
 * creates the fragments and wires the pager. A search restarts this activity with the keyword and
 * current tab and finishes the old one. Edit mode shows a button bar and puts every fragment into
 * selection mode; the read and delete buttons gather checked ids from the initialized fragments
 * and send them in one request.
 */
package com.sp.appplatform.activity.mail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.fragment.MailListFragment;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.enums.MailType;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MailListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab fragments in pager order: index 0 is unread, 1 is the inbox and 2, only for normal mail,
     * the outbox. Every entry is a MailListFragment, which the casts in the edit and refresh loops
     * rely on.
     */
    private List<BaseFragment> lstFragments;
    /**
     * Tab titles, index for index with lstFragments, so both lists must have the same length.
     */
    private List<String> lstTitles;
    /**
     * Unread total shown in the first tab title; it starts from the intent extra and is then
     * changed by the first fragment's refresh callback.
     */
    private int unReadCount;
    /**
     * Null or empty means an unfiltered list.
     */
    private String searchKeyword;
    private int page;//所在页
    /**
     * Built on the first showDialog call and reused afterwards.
     */
    private PopMenuDialog dialog;
    /**
     * Null until init picks a value; fixed for the rest of the activity's life.
     */
    private MailClass mailClass;
    /**
     * Intent extra key for the starting unread count; it defaults to 0 when absent.
     */
    public static final String ARG_TODO_COUNT = "todoCount";
    @BindView(R.id.llBtns)
    LinearLayout llBtns;

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds while the base class runs its
        // own creation steps.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        unReadCount = getIntent().getIntExtra(ARG_TODO_COUNT, 0);
        searchKeyword = getIntent().getStringExtra("searchKeyword");
        // Tab to open first, 0 (the unread tab) when absent; the search dialog writes the current
        // pager item under this same key, so the restarted list reopens on the tab the user was
        // viewing.
        page = getIntent().getIntExtra("258", 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The same horizontal margin on both sides spaces the two icons added to the right-hand
        // menu bar.
        layoutParams.setMargins((int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0, (int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0);
        ImageView ibSearch = new ImageView(this);
        ibSearch.setImageResource(R.mipmap.search);
        ibSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search dialog is inflated on every click; its local dialog variable hides
                // the menu dialog field inside this listener.
                View layout = View.inflate(acty, R.layout.dialog_search_mail, null);
                final BaseDialog dialog = new BaseDialog.Builder(acty)
                        .setFillWidth(false)
                        .setMargin(0, 0, 0, 0)
                        .setFillHeight(false)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setGravity(Gravity.CENTER)
                        .setContentView(layout)
                        .create();
                Button btnLeft = layout.findViewById(R.id.btnLeft);
                Button btnRight = layout.findViewById(R.id.btnRight);
                final EditText editText = layout.findViewById(R.id.tvContent);
                TextView tvTitle = layout.findViewById(R.id.tvTitle);
                // The dialog title reads mail search for normal mail and message search otherwise.
                if (mailClass == MailClass.Normal) {
                    tvTitle.setText("邮件搜索");
                } else {
                    tvTitle.setText("消息搜索");
                }
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String words = editText.getText().toString();
                        // Empty input only shows a toast, and the dialog stays open for another
                        // try.
                        if (!TextUtils.isEmpty(words)) {
                            dialog.dismiss();
                            // Starts a fresh instance carrying the class, keyword and current tab,
                            // then finishes this one, so the back stack holds only the filtered
                            // list.
                            Intent intent = new Intent(acty, MailListActivity.class);
                            intent.putExtra("mailClass", mailClass);
                            intent.putExtra("searchKeyword", words);
                            intent.putExtra("258", viewpager.getCurrentItem());
                            acty.startActivity(intent);
                            finish();
                        } else {
                            showToastShort("请输入关键字后查询");
                        }
                    }
                });
                // The right button only closes the dialog and runs no search.
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ImageView ibSetting = new ImageView(this);
        ibSetting.setImageResource(R.mipmap.menu);
        ibSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // The search icon is added first, so it sits left of the menu icon.
        llRightMenus.addView(ibSearch, layoutParams);
        llRightMenus.addView(ibSetting, layoutParams);
        // A missing extra gives null, and a value of another type throws and is caught; both leave
        // mailClass null for the fallback below.
        try {
            mailClass = (MailClass) getIntent().getSerializableExtra("mailClass");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mailClass == null) {
            // Without a class in the intent, a shortcut_tools_class of 0 or no extra at all picks
            // normal mail, and any other value picks messages.
            int shortcutType = getIntent().getIntExtra("shortcut_tools_class", 0);
            if (shortcutType == 0) {
                mailClass = MailClass.Normal;
            } else {
                mailClass = MailClass.Message;
            }
        }

        if (mailClass == MailClass.Normal) {
            // Three titles for normal mail and two for messages, matching the fragments initViews
            // builds. The unread title shows the count only when it is positive: a count of 5
            // gives 未读(5), and a count of 0 gives plain 未读.
            lstTitles = new ArrayList<String>() {
                {
                    add(unReadCount > 0 ? String.format(Locale.getDefault(), "未读(%d)", unReadCount) : "未读");
                    add("收件箱");
                    add("发件箱");
                }
            };
        } else {
            lstTitles = new ArrayList<String>() {
                {
                    add(unReadCount > 0 ? String.format(Locale.getDefault(), "未读(%d)", unReadCount) : "未读");
                    add("全部");
                }
            };
        }
        // Runs last because initViews reads mailClass, searchKeyword, page and lstTitles, all set
        // above.
        initViews();
    }

    private void initViews() {
        // With a keyword the title quotes it; for example foo gives 包含“foo”的邮件, and messages use
        // 的消息 instead.
        if (mailClass == MailClass.Normal) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                setTitleText("包含“" + searchKeyword + "”的邮件");
            } else {
                setTitleText("邮件");
            }
        } else {
            if (!TextUtils.isEmpty(searchKeyword)) {
                setTitleText("包含“" + searchKeyword + "”的消息");
            } else {
                setTitleText("消息");
            }
        }

        lstFragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mailType", MailType.Inbox);
        bundle.putSerializable("mailClass", mailClass);
        // Only the first fragment gets mailStatus 0; apart from this argument and the count
        // listener, its setup matches the second inbox fragment.
        bundle.putSerializable("mailStatus", 0);
        bundle.putSerializable("searchKeyword", searchKeyword);
        MailListFragment fragment = new MailListFragment();
        // Only the fragment at the starting tab calls setLazeLoad(false); the others keep the
        // fragment's own default.
        if (page == 0) {
            fragment.setLazeLoad(false);
        }
        fragment.setArguments(bundle);
        // A positive value replaces the count, and a zero or negative value is added as a change.
        // From 5, a callback of -1 gives 4 and a callback of 7 gives 7, while 0 leaves it
        // unchanged.
        fragment.setOnRefreshCountListener(new BaseListFragment.OnRefreshCountListener() {
            @Override
            public void onRefreshCount(int unReadCount) {
                if (unReadCount > 0) {//直接指定新值进来
                    MailListActivity.this.unReadCount = unReadCount;
                } else {//直接递减的
                    MailListActivity.this.unReadCount += unReadCount;
                }
                // The callback can arrive after the view binding's unbind has set tabLayout to
                // null.
                if (tabLayout != null)
                    tabLayout.updateTabTitle(0, MailListActivity.this.unReadCount > 0 ? String.format(Locale.getDefault(), "未读(%d)", MailListActivity.this.unReadCount) : "未读");
            }
        });
        lstFragments.add(fragment);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("mailType", MailType.Inbox);
        bundle2.putSerializable("mailClass", mailClass);
        bundle2.putSerializable("searchKeyword", searchKeyword);
        MailListFragment fragment2 = new MailListFragment();
        if (page == 1) {
            fragment2.setLazeLoad(false);
        }
        fragment2.setArguments(bundle2);
        lstFragments.add(fragment2);
        // The outbox tab exists only for normal mail, so a message list has two pages.
        if (mailClass == MailClass.Normal) {
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("mailType", MailType.Outbox);
            bundle3.putSerializable("searchKeyword", searchKeyword);
            MailListFragment fragment3 = new MailListFragment();
            if (page == 2) {
                fragment3.setLazeLoad(false);
            }
            fragment3.setArguments(bundle3);
            lstFragments.add(fragment3);
        }
        // The adapter hands back the instances built above rather than creating new ones, so
        // lstFragments must not change after this point.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return lstFragments.get(position);
            }

            @Override
            public int getCount() {
                return lstFragments.size();
            }
        });
        // A limit equal to the page count keeps every page alive when tabs change.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        // The title array must have as many entries as the adapter has pages.
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
        // ViewPager clamps an index outside the page range to the nearest valid tab.
        viewpager.setCurrentItem(page);
        // The caller receives RESULT_OK as soon as the list is shown.
        setResult(RESULT_OK);
    }

    /**
     * The ibRight view opens the same menu as the added menu icon; read and delete pass the
     * operation names sent to the server.
     */
    @OnClick({R.id.ibRight, R.id.btnToReaded, R.id.btnDelete, R.id.btnCancel})
    void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.ibRight) {
            showDialog();
        } else if (id == R.id.btnToReaded) {
            modifyEmails("read");
        } else if (id == R.id.btnDelete) {
            modifyEmails("del");
        } else if (id == R.id.btnCancel) {
            setEditMode(false);
        }
    }

    /**
     * 设置编辑模式
     */
    private void setEditMode(boolean edit) {
        // The button bar visibility follows the flag, and every fragment, loaded or not, is
        // switched too.
        if (edit) {
            llBtns.setVisibility(View.VISIBLE);
        } else {
            llBtns.setVisibility(View.GONE);
        }
        for (int i = 0; i < lstFragments.size(); i++) {
            MailListFragment fragment = (MailListFragment) lstFragments.get(i);
            fragment.setEditMode(edit);
        }
    }

    /**
     * Collects checked ids from each initialized fragment in tab order, joins them with commas and
     * sends them with optype. With no selection, it shows a snackbar and sends nothing.
     */
    private void modifyEmails(String optype) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lstFragments.size(); i++) {
            MailListFragment fragment = (MailListFragment) lstFragments.get(i);
            // Fragments that are not yet initialized are skipped, both here and in the refresh
            // after success.
            if (fragment.isInited()) {
                List<String> lstChecked = fragment.getLstCheckedMails();
                ids.addAll(lstChecked);
            }
        }
        if (ids.size() == 0) {
            showSnackbarShort("请选中要操作的邮件");
            return;
        }
        BaseHttpRequestUtilInApp.modifyEmails(CommonTools.stringJoin(",", ids),
                optype, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success every loaded list is reloaded and edit mode ends; on failure
                        // only the error is shown and edit mode stays on.
                        for (int i = 0; i < lstFragments.size(); i++) {
                            MailListFragment fragment = (MailListFragment) lstFragments.get(i);
                            if (fragment.isInited()) {
                                fragment.onRefresh();
                            }
                        }
                        setEditMode(false);
                        showToastShort("操作成功");
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String error) {
                        showToastShort(error);
                    }
                }, acty);
    }

    /**
     * The menu is built once, on the first call, according to mailClass; later calls just show it
     * again.
     */
    private void showDialog() {
        if (dialog == null) {
            if (mailClass == MailClass.Normal) {
                dialog = new PopMenuDialog(this);
                dialog.setTitle("操作菜单");
                dialog.addItemAction(new PopItemAction("新建邮件", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(acty, MailDetailActivity.class);
                        intent.putExtra("ACT", "CREATE");
                        startActivity(intent);
                    }
                })).addItemAction(new PopItemAction("编辑模式", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        setEditMode(true);
                    }
                })).addItemAction(new PopItemAction("标记所有为已读", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The class goes to the server as its enum ordinal, so reordering
                        // MailClass constants changes the value sent.
                        BaseHttpRequestUtilInApp.markAllEmails2Read(mailClass.ordinal(), new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                showToastShort("标记成功");
                                // The loop stops before the last fragment, which for normal mail
                                // is the outbox, so the outbox is not reloaded.
                                for (int i = 0; i < lstFragments.size() - 1; i++) {//不刷新最后的发件箱
                                    MailListFragment fragment = (MailListFragment) lstFragments.get(i);
                                    if (fragment.isInited()) {
                                        fragment.onRefresh();
                                    }
                                }

                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String error) {
                                showSnackbarLong(error);
                            }
                        }, acty);
                    }
                })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
            } else {
                // The message menu has no new-mail entry, and its mark-all-read refreshes every
                // loaded tab, since a message list has no outbox.
                dialog = new PopMenuDialog(this);
                dialog.setTitle("操作菜单");
                dialog.addItemAction(new PopItemAction("编辑模式", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        setEditMode(true);
                    }
                })).addItemAction(new PopItemAction("标记所有为已读", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        BaseHttpRequestUtilInApp.markAllEmails2Read(mailClass.ordinal(), new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                showToastShort("标记成功");
                                for (int i = 0; i < lstFragments.size(); i++) {
                                    MailListFragment fragment = (MailListFragment) lstFragments.get(i);
                                    if (fragment.isInited()) {
                                        fragment.onRefresh();
                                    }
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String error) {
                                showSnackbarLong(error);
                            }
                        }, acty);
                    }
                })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
            }
        }
        dialog.show();
    }
}
