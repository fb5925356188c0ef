/*
 * Shows one relation type as a set of tabs backed by a ViewPager, plus a search box shared by
 * every tab. init reads the arguments, and for type "0" fetches workflow counts to relabel the
 * first three tabs. It then creates one child fragment per SmreChildren, each with its own bundle
 * copying these arguments. Type "0" children are SmreFlowListFragment with a request chosen from
 * the child's tableid, and every other type uses SmreItemFragment. Searching posts a refresh event
 * on the bus that matches the current tab's class, and the child pulls the text back through
 * getSearchValue.
 */
package com.sp.baselibrary.smre.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.RefreshSmreFlowListFragment;
import com.sp.baselibrary.entity.RefreshSmreItemFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreChildren;
import com.sp.baselibrary.entity.SmreFlowListEntity;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmreFragment extends BaseFragment {

    /**
     * Its value picks the child kind: "0" builds workflow lists, any other non-empty value builds
     * item lists.
     */
    public static final String SMRE_FRAGMENT_TYPE = "smre_fragment_type";//type
    public static final String SMRE_FRAGMENT_CHILDREN = "smre_fragment_children";//SmreChildren
    String type;
    ArrayList<SmreChildren> children;
    String rid;//记录ID
    String fid;//流程ID
    String tid;//模块ID
    String enfield;//搜索字段，内部字段英文名称
    String typeName;
    int index;
    /**
     * Handed to every child constructor, which keeps it as its own starting selection.
     */
    List<SmreRelationShowData> selectSmreRelationShowData;
    /**
     * Updated only when a child calls getSearchValue, so it holds the text used by the last load,
     * not the text typed since.
     */
    String searchValue;

    @BindView(R2.id.slidingTabLayout)
    protected SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.vp)
    ViewPager viewPager;
    @BindView(R2.id.iv_search)
    ImageView imgSearch;
    @BindView(R2.id.searchView)
    EditText searchView;
    private List<String> lstTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;

    public SmreFragment(List<SmreRelationShowData> smreRelationShowData) {
        this.selectSmreRelationShowData = smreRelationShowData;
    }

    /**
     * With this constructor the children start with an empty selection.
     */
    public SmreFragment() {
        this.selectSmreRelationShowData = new ArrayList<>();
    }


    private void setSearchListener() {
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = searchView.getText().toString();
                    CommonTools.hideKeyboard(searchView);
                    // Nothing happens when both the box and the last value are empty, or when the
                    // text equals the last value. Example: last "abc", typing "abc" does nothing,
                    // while clearing the box after "abc" still searches and drops the filter.
                    if (!TextUtils.isEmpty(searchValue) || !TextUtils.isEmpty(str)) {
                        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(searchValue) && str.equals(searchValue)) {
                            return true;
                        }
                    } else {
                        return true;
                    }

                    search();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only an event is posted; the receiving child reads the text itself. An index past the list
     * posts nothing.
     */
    private void search() {
        int current = viewPager.getCurrentItem();
        if (current < fragmentList.size()) {
            Fragment fragment = fragmentList.get(current);//SmreItemFragment SmreFlowListFragment
            if (fragment instanceof SmreFlowListFragment) {
                RxBusUtils.post(new RefreshSmreFlowListFragment());
            } else if (fragment instanceof SmreItemFragment) {
                // The event carries this fragment's type.
                RxBusUtils.post(new RefreshSmreItemFragment(this.type));
            }
        }
    }

    public String getSearchValue() {
        // Saving the text here is what lets the editor-action check skip a repeated search.
        searchValue = searchView.getText().toString();
        if (TextUtils.isEmpty(searchValue)) {
            searchValue = "";
        }
        return searchValue;
    }

    @Override
    public View initView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smre, container, false);
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        children = (ArrayList<SmreChildren>) bundle.getSerializable(SMRE_FRAGMENT_CHILDREN);
        type = (String) bundle.get(SMRE_FRAGMENT_TYPE);
        tid = bundle.getString("smre_selector_record_tid");
        rid = bundle.getString("smre_selector_record_rid");
        fid = bundle.getString("smre_selector_record_fid");
        enfield = bundle.getString("smre_request_enname");
        typeName = bundle.getString("smre_relation_config_name");
        index = bundle.getInt("smre_selector_record_index", 0);

        // Tab counts are fetched only for the workflow type "0".
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            getFlowCount();
        }

        initTabLayout();
        setSearchListener();
    }

    //初始化TabLeyout
    private void initTabLayout() {
        // With no children the tab listener and the pager are never set up.
        if (children == null || children.size() < 1) {
            return;
        }
        fragmentList.clear();
        BaseFragment recordCategoryFragment = null;
        for (int i = 0; i < children.size(); i++) {
            SmreChildren oChildren = children.get(i);
            // An empty type returns at the first child, so no fragment, listener or pager is
            // created.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // Each child gets its own bundle with the parent's arguments plus its own
            // SmreChildren.
            Bundle bundle = new Bundle();
            bundle.putString("smre_request_enname", enfield);
            bundle.putInt("smre_selector_record_index", index);
            bundle.putString("smre_selector_record_tid", tid);
            bundle.putString("smre_selector_record_rid", rid);
            bundle.putString("smre_selector_record_fid", fid);
            bundle.putString("smre_relation_config_name", typeName);

            bundle.putString(SMRE_FRAGMENT_TYPE, type);
            bundle.putSerializable("smre_item_fragment_children", oChildren);

            switch (type) {
                case "0":
                    recordCategoryFragment = new SmreFlowListFragment(selectSmreRelationShowData,this);
                    // A tableid of "1" or "2" passes through, and any other non-empty value
                    // becomes "0"; for example "7" gives Request("0", 1). An empty tableid stores
                    // no request at all.
                    String tableid = oChildren.getTableid();
                    if (!TextUtils.isEmpty(tableid)) {
                        Parcelable parcelable;
                        if (tableid.equals("1")) {
                            parcelable = new SmreFlowListEntity.Request("1", 1);
                        } else if (tableid.equals("2")) {
                            parcelable = new SmreFlowListEntity.Request("2", 1);
                        } else {
                            parcelable = new SmreFlowListEntity.Request("0", 1);
                        }
                        bundle.putParcelable(SmreFlowListFragment.PARAM_REQUEST, parcelable);
                    }
                    break;
                default:
                    recordCategoryFragment = new SmreItemFragment(selectSmreRelationShowData,this);
                    break;
            }

            // Only the first tab is loaded at once; the others are marked lazy.
            if (i == 0) {//第一个页面不懒加载
                recordCategoryFragment.setLazeLoad(false);
            }
            recordCategoryFragment.setArguments(bundle);
            fragmentList.add(recordCategoryFragment);
            lstTitles.add(oChildren.getTitle() + "");
        }

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initViewPager();
    }

    //初始化ViewPager
    private void initViewPager() {
        // The adapter gets an empty title list, and the tab labels come from lstTitles through
        // setViewPager.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, new ArrayList<String>());
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, lstTitles.toArray(new String[lstTitles.size()]));
        slidingTabLayout.onPageSelected(0);
        // An offscreen limit equal to the page count keeps every child page alive when tabs
        // change.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    //获取流程统计数据
    private void getFlowCount() {
        FlowListEntity.Request request = new FlowListEntity.Request("3", 1);
        BaseHttpRequestUtil.getFlowListCount(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                ToDoEntity toDoEntity = (ToDoEntity) res.getContent();
                if (toDoEntity != null) {
                    int countToDo = toDoEntity.getCountTodo();
                    int countDoing = toDoEntity.getCountDoing();
                    int countFinished = toDoEntity.getCountFinish();

                    // Tabs 0 to 2 get a positive count in parentheses, so countToDo 5 adds "(5)";
                    // a zero count shows the bare label.
                    slidingTabLayout.updateTabTitle(0, countToDo > 0 ? String.format(Locale.getDefault(), "待办(%d)", countToDo) : "待办");
                    slidingTabLayout.updateTabTitle(1, countDoing > 0 ? String.format(Locale.getDefault(), "办理中(%d)", countDoing) : "办理中");
                    slidingTabLayout.updateTabTitle(2, countFinished > 0 ? String.format(Locale.getDefault(), "已办结(%d)", countFinished) : "已办结");
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String resultLog) {

            }
        }, null);
    }
}
