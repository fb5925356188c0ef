/*
 * Renders a page of report blocks and up to four filter pickers that drive reloading. drawReport
 * (or drawReportV2 for batches) turns each ReportEntity in a list into a child chart fragment
 * chosen by its type and subType. Consecutive entries with the same blocks index share one
 * bordered vertical LinearLayout inside llContainer. drawFilter turns each of the first four
 * FilterTabEntity items into a cascading picker behind a TextView. A selection writes the chosen
 * code into mapValues, which every child fragment receives as "argMap", and then calls loadData
 * again; init and pull-to-refresh also call loadData.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.FilterItemEntity;
import com.sp.baselibrary.entity.FilterTabEntity;
import com.sp.baselibrary.entity.ReportEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础报表页Fragment, 属于容器, 内部装载报表
 */
public abstract class BaseReportPageFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Holds one grouping LinearLayout per run of same-blocks-index entries; emptied before every
	 * full redraw.
	 */
	private LinearLayout llContainer;
	protected LinearLayout llFilter;
	/**
	 * Entries drawReport renders in list order; null or empty yields a page with no report blocks.
	 */
	protected List<ReportEntity> lstData;
	SwipeRefreshLayout swipeLayout;
	TextView tvLoading;
	boolean isFirst = true;
	/**
	 * Blocks index of the last entry placed. It survives between calls, but each draw starts with
	 * a null linearLayout, so the first entry of a draw still opens a new group.
	 */
	private String lastBlocksIndex;
	/**
	 * Every child fragment added by drawReport or drawReportV2, kept so that removeAddedReports
	 * can detach them all before a fresh draw. drawReportV2 records a fragment only when it was
	 * actually added.
	 */
	private final List<BaseFragment> addedReports = new ArrayList<>();

	View view;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must provide llContainer, llFilter, swipeLayout, tvLoading and spinner1 to
		// spinner4, which init looks up by id.
		return inflater.inflate(R.layout.fragment_fragment_container, container, false);
	}

	@Override
	protected void init() {
		llContainer = rootView.findViewById(R.id.llContainer);
		llFilter = rootView.findViewById(R.id.llFilter);
		swipeLayout = rootView.findViewById(R.id.swipeLayout);
		// Spinners first route clicks to this fragment's View.OnClickListener implementation. Each
		// initFilterN later replaces that listener with one that opens its own picker.
		spinner1 = rootView.findViewById(R.id.spinner1);
		spinner1.setOnClickListener(this);
		spinner2 = rootView.findViewById(R.id.spinner2);
		spinner2.setOnClickListener(this);
		spinner3 = rootView.findViewById(R.id.spinner3);
		spinner3.setOnClickListener(this);
		spinner4 = rootView.findViewById(R.id.spinner4);
		spinner4.setOnClickListener(this);

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));//设置加载旋转图标的颜色
		swipeLayout.setDistanceToTriggerSync(600);//设置手指在屏幕下拉多少距离才触发刷新
		tvLoading = rootView.findViewById(R.id.tvLoading);
		// The first load starts only after every view above is bound, so loadData and the draw
		// methods can use these fields.
		BaseReportPageFragment.this.loadData();
	}

	/*
	 * 下拉刷新监听回调函数
	 */
	@Override
	public void onRefresh() {
		// Shows the loading text again; drawReport hides it when it renders.
		tvLoading.setVisibility(View.VISIBLE);
		BaseReportPageFragment.this.loadData();
	}

	/**
	 * 绘制报表
	 */
	protected void drawReport() {
		// Old child fragments are removed before their container views are discarded, so repeated
		// draws do not pile up fragments in the fragment manager.
		removeAddedReports();
		llContainer.removeAllViews();//每次请求先清空
		LinearLayout linearLayout = null;
		// One params object is shared by all groups: full width, content height, 30 px gap below
		// each group.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ll.setMargins(0, 0, 0,30);
		tvLoading.setVisibility(View.GONE);
		List<ReportEntity> data = lstData;
		if (null != data && data.size() > 0) {
			FragmentManager fm = getFragmentManager();
			int size = data.size();
			for (int i = 0; i < size; i++) {
				ReportEntity reportEntity = data.get(i);
				BaseFragment fragment = null;
				// Each child gets its own copy of this fragment's arguments, which therefore must
				// be non-null. The copy adds a per-entry blockIndex; for example, the third entry
				// gets 2.
				Bundle bundle = (Bundle) getArguments().clone();
				bundle.putInt("blockIndex", i);
				// The current filter selections travel as the HashMap itself, which is
				// Serializable.
				bundle.putSerializable("argMap", (Serializable) mapValues);
				// A new group opens when this is the first entry of the call or when the blocks
				// index differs from the previous entry's. For example, indexes "a","a","b" give
				// two groups, the first holding two fragments. Only the neighbour is compared, so
				// "a","b","a" gives three groups.
				if (lastBlocksIndex == null || !lastBlocksIndex.equals(reportEntity.getBlocksIndex())||linearLayout==null) {
					linearLayout=new LinearLayout(acty);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					linearLayout.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
					linearLayout.setLayoutParams(ll);
					// A unique generated id lets the fragment transaction target this specific
					// container.
					linearLayout.setId(View.generateViewId());
					llContainer.addView(linearLayout);
				}
				// Switching on a String throws NullPointerException if getType is null.
				// Unrecognised types fall back to the text report. For "map" and "bar", getSubType
				// must be non-null because equals is called on it.
				switch (reportEntity.getType()) {
					case "map":
						// Only map reports receive this flag, and only in their own bundle copy.
						bundle.putBoolean("isNavigateable", false);
						if (reportEntity.getSubType().equals("all")) {
							fragment = new BaseCommonMapRptFragment(reportEntity);
						} else {
							fragment = new BaseCommonDistrictMapRptFragment(reportEntity);
						}
						break;
					case "bar":
						if (reportEntity.getSubType().equals("horizontal")) {
							fragment = new BaseCommonHorizontalBarRptFragment(reportEntity);
						} else {
							fragment = new BaseCommonBarRptFragment(reportEntity);
						}
						break;
					case "pie":
						fragment = new BaseCommonPieRptFragment(reportEntity);
						break;
					case "text":
						fragment = new BaseCommonTextRptFragment(reportEntity);
						break;
					case "table":
						fragment = new BaseCommonTableGridRptFragment(reportEntity);
						break;
					case "line":
						fragment = new BaseCommonLineRptFragment(reportEntity);
						break;
					case "topX":
						fragment = new BaseCommonTopXRptFragment(reportEntity);
						break;
					case "scatter":
						fragment = new BaseCommonScatterRptFragment(reportEntity);
						break;
					case "h5":
						fragment = new BaseCommonWebRptFragment(reportEntity);
						break;
					case "carousel":
						fragment = new BaseCarouselFragment(reportEntity);
						break;
					default:
						fragment = new BaseCommonTextRptFragment(reportEntity);
						break;
				}
				fragment.setArguments(bundle);
				fragment.setLazeLoad(false);
				FragmentTransaction transaction = fm.beginTransaction();
				// commit only schedules the add, so children attach after this loop ends. Plain
				// commit throws if the host has already saved its state.
				transaction.add(linearLayout.getId(), fragment).commit();
				addedReports.add(fragment);
				// Remembered so that the next entry can decide whether it joins this group.
				lastBlocksIndex=reportEntity.getBlocksIndex();
			}
		}
	}
	/**
	 * Removes every tracked child in a single transaction and does nothing when none are tracked.
	 * commitAllowingStateLoss avoids an exception after state is saved. Clearing the list keeps a
	 * later call from removing the same fragments twice.
	 */
	private void removeAddedReports() {
		if (!addedReports.isEmpty()) {
			FragmentTransaction removal = getFragmentManager().beginTransaction();
			for (BaseFragment old : addedReports) {
				removal.remove(old);
			}
			removal.commitAllowingStateLoss();
			addedReports.clear();
		}
	}

	/**
	 * 绘制报表
	 */
	protected void drawReportV2(List<ReportEntity> data,Boolean isFirst) {
		// When isFirst is true, the page is cleared first. When it is false, the given data is
		// appended below the existing groups and the earlier children stay. Unboxing a null
		// isFirst throws. Unlike drawReport, this method does not touch tvLoading.
		if (isFirst) {
			removeAddedReports();
			llContainer.removeAllViews();//每次请求先清空
		}
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ll.setMargins(0, 0, 0,30);
		// Because this starts null on each call, an appended batch always opens a new group, even
		// if its first blocks index matches the previous batch's last entry.
		LinearLayout linearLayout=null;
		if (null != data && data.size() > 0) {
			FragmentManager fm = getFragmentManager();
			int size = data.size();
			for (int i = 0; i < size; i++) {
				ReportEntity reportEntity = data.get(i);
				BaseFragment fragment = null;
				// blockIndex is the position within this call's data, so it restarts at 0 for each
				// appended batch.
				Bundle bundle = (Bundle) getArguments().clone();
				bundle.putInt("blockIndex", i);
				bundle.putSerializable("argMap", (Serializable) mapValues);
				if (lastBlocksIndex == null || !lastBlocksIndex.equals(reportEntity.getBlocksIndex())||linearLayout==null) {
					linearLayout=new LinearLayout(acty);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					linearLayout.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
					linearLayout.setLayoutParams(ll);
					linearLayout.setId(View.generateViewId());
					llContainer.addView(linearLayout);
				}
				switch (reportEntity.getType()) {
					case "map":
						bundle.putBoolean("isNavigateable", false);
						if (reportEntity.getSubType().equals("all")) {
							fragment = new BaseCommonMapRptFragment(reportEntity);
						} else {
							fragment = new BaseCommonDistrictMapRptFragment(reportEntity);
						}
						break;
					case "bar":
						if (reportEntity.getSubType().equals("horizontal")) {
							fragment = new BaseCommonHorizontalBarRptFragment(reportEntity);
						} else {
							fragment = new BaseCommonBarRptFragment(reportEntity);
						}
						break;
					case "pie":
						fragment = new BaseCommonPieRptFragment(reportEntity);
						break;
					case "text":
						fragment = new BaseCommonTextRptFragment(reportEntity);
						break;
					case "table":
						fragment = new BaseCommonTableGridRptFragment(reportEntity);
						break;
					case "line":
						fragment = new BaseCommonLineRptFragment(reportEntity);
						break;
					case "topX":
						fragment = new BaseCommonTopXRptFragment(reportEntity);
						break;
					case "scatter":
						fragment = new BaseCommonScatterRptFragment(reportEntity);
						break;
					case "h5":
						fragment = new BaseCommonWebRptFragment(reportEntity);
						break;
					case "carousel":
						fragment = new BaseCarouselFragment(reportEntity);
						break;
					default:
						fragment = new BaseCommonTextRptFragment(reportEntity);
						break;
				}
				fragment.setArguments(bundle);
				fragment.setLazeLoad(false);
				// With no fragment manager, the fragment is built but not added or tracked, and
				// lastBlocksIndex is left unchanged. The new empty container view still stays in
				// llContainer.
				if (fm != null) {
					FragmentTransaction transaction = fm.beginTransaction();
					transaction.add(linearLayout.getId(),fragment).commitAllowingStateLoss();
					addedReports.add(fragment);
					lastBlocksIndex=reportEntity.getBlocksIndex();
				}
			}
		}
	}
	/**
	 * Called from init, from onRefresh and after every picker selection.
	 */
	protected abstract void loadData() ;

	/**
	 * Filter tabs for drawFilter; only the first four are used.
	 */
	protected List<FilterTabEntity> lstFilter = null;
	private TextView spinner1;
	private TextView spinner2;
	private TextView spinner3;
	private TextView spinner4;

	/**
	 * Tab i (counting from 1) is bound to spinner i. A fifth or later tab matches no case and is
	 * skipped; for example, five tabs fill spinner1 to spinner4 and drop the last. The empty
	 * branch only hides llFilter, and this method never makes it visible again.
	 */
	public void drawFilter() {

		if (lstFilter == null || lstFilter.size() == 0) {
			llFilter.setVisibility(View.GONE);
		} else {
			//最多4个筛选下拉
			for (int i = 1; i < lstFilter.size() + 1; i++) {
				FilterTabEntity filterTabEntity = lstFilter.get(i - 1);
				//筛选数据源
				switch (i) {
					case 1:
						initFilter1(filterTabEntity);
						break;
					case 2:
						initFilter2(filterTabEntity);
						break;
					case 3:
						initFilter3(filterTabEntity);
						break;
					case 4:
						initFilter4(filterTabEntity);
						break;
				}

			}
		}
	}

	/**
	 * Maps each tab's parameter name to its selected code, shared by all four pickers. Two tabs
	 * with the same name overwrite each other. Entries persist across reloads because nothing here
	 * clears them.
	 */
	Map<String, String> mapValues = new HashMap<>();

	/**
	 * Builds the parallel lists the cascading picker expects. With level 1, only the top list is
	 * used. With level 2, options2Items gets each top item's children. With level 3, options3Items
	 * also gets, for each child, its own children.
	 */
	private void initFilter1(FilterTabEntity filterTabEntity) {
		List<FilterItemEntity> option1Items = filterTabEntity.getDataList();
		List<List<FilterItemEntity>> options2Items = new ArrayList<>();
		List<List<List<FilterItemEntity>>> options3Items = new ArrayList<>();
		if (filterTabEntity.getLevel() > 1) {
			for (FilterItemEntity filterItemEntity : option1Items) {
				List<FilterItemEntity> options2 = filterItemEntity.getChildren();
				// An empty child list gets one blank item so the second wheel has a row. This
				// modifies the entity's own children list in place. A null list is stored as null.
				if (options2 != null && options2.size() == 0) {
					options2.add(new FilterItemEntity("", "", null));
				}
				options2Items.add(options2);
				if (filterTabEntity.getLevel() > 2) {
					List<List<FilterItemEntity>> options3_1 = new ArrayList<>();
					if (options2 != null) {
						for (int i = 0; i < options2.size(); i++) {
							FilterItemEntity options3Data = options2.get(i);
							List<FilterItemEntity> options3 = new ArrayList<>();
							// Missing grandchildren are replaced by a single blank item in a fresh
							// list, so the entity's data is left as is.
							if (options3Data.getChildren() == null || options3Data.getChildren().size() == 0) {
								options3.add(new FilterItemEntity("", "", null));
							} else {
								options3.addAll(options3Data.getChildren());
							}
							options3_1.add(options3);
						}
					}
					// Added even when options2 is null, as an empty list, so options3Items keeps
					// one entry per top-level item.
					options3Items.add(options3_1);
				}
			}
		}
		OptionsPickerView pvOptions = setOpType(new OptionsPickerBuilder(acty, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// Reads the item at each wheel's index, guarding each level by whether its list
				// was built and is non-empty. The blank placeholders have empty strings, so they
				// count as "no deeper choice" below.
				String code1 = "";
				if (0 < option1Items.size()) {
					code1 = option1Items.get(options1).getCode();
				}
				String code2 = "";
				if (0 < options2Items.size() && options2Items.get(options1) != null && options2Items.get(options1).size() > 0) {
					code2 = options2Items.get(options1).get(option2).getCode();
				}
				String code3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					code3 = options3Items.get(options1).get(option2).get(options3).getCode();
				}
				String text1 = "";
				if (0 < option1Items.size()) {
					text1 = option1Items.get(options1).getName();
				}
				String text2 = "";
				if (0 < options2Items.size() && options2Items.get(options1) != null && options2Items.get(options1).size() > 0) {
					text2 = options2Items.get(options1).get(option2).getName();
				}
				String text3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					text3 = options3Items.get(options1).get(option2).get(options3).getName();
				}
				// The shown text is the deepest non-empty name. For example, top "P" with city "C"
				// and a blank third-level placeholder gives text3 "" and text2 "C", so the spinner
				// shows "C".
				if (TextUtils.isEmpty(text3)) {
					if (!TextUtils.isEmpty(text2)) {
						text1 = text2;
					}
				} else {
					text1 = text3;
				}
				spinner1.setText(text1);
				// The stored value follows the same deepest-non-empty rule. With codes "01" and
				// "0101" and a blank third level, "0101" is stored under the tab's parameter name
				// before the reload.
				mapValues.put(filterTabEntity.getParamName(), TextUtils.isEmpty(code3) ? (TextUtils.isEmpty(code2) ? code1 : code2) : code3);
				LogUtils.e(JSON.toJSONString(mapValues));
				loadData();
			}
		}).setTitleText(filterTabEntity.getParamTitle()))
				.setDecorView((ViewGroup) acty.getWindow().getDecorView().findViewById(android.R.id.content)).build();
		// Unbuilt levels are passed as null, so the picker only gets the levels constructed above.
		pvOptions.setPicker(option1Items, options2Items.isEmpty() ? null : options2Items, options3Items.isEmpty() ? null : options3Items);
		spinner1.setVisibility(View.VISIBLE);
		// The spinner shows the tab title until the first selection replaces it with the chosen
		// name.
		spinner1.setText(filterTabEntity.getParamTitle());
		// Replaces the fragment-wide listener set in init; each click opens this same picker
		// instance.
		spinner1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pvOptions.show();
			}
		});
	}

	/**
	 * Same construction and selection rules as initFilter1, bound to spinner2 and writing into the
	 * shared mapValues.
	 */
	private void initFilter2(FilterTabEntity filterTabEntity) {
		List<FilterItemEntity> option1Items = filterTabEntity.getDataList();
		List<List<FilterItemEntity>> options2Items = new ArrayList<>();
		List<List<List<FilterItemEntity>>> options3Items = new ArrayList<>();
		if (filterTabEntity.getLevel() > 1) {
			for (FilterItemEntity filterItemEntity : option1Items) {
				List<FilterItemEntity> options2 = filterItemEntity.getChildren();
				if (options2 != null && options2.size() == 0) {
					options2.add(new FilterItemEntity("", "", null));
				}
				options2Items.add(options2);
				if (filterTabEntity.getLevel() > 2) {
					List<List<FilterItemEntity>> options3_1 = new ArrayList<>();
					if (options2 != null) {
						for (int i = 0; i < options2.size(); i++) {
							FilterItemEntity options3Data = options2.get(i);
							List<FilterItemEntity> options3 = new ArrayList<>();
							if (options3Data.getChildren() == null || options3Data.getChildren().size() == 0) {
								options3.add(new FilterItemEntity("", "", null));
							} else {
								options3.addAll(options3Data.getChildren());
							}
							options3_1.add(options3);
						}
						// Here the third-level group is added only when a child list exists.
						options3Items.add(options3_1);
					}
				}
			}
		}
		OptionsPickerView pvOptions = setOpType(new OptionsPickerBuilder(acty, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String code1 = "";
				if (0 < option1Items.size()) {
					code1 = option1Items.get(options1).getCode();
				}
				String code2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					code2 = options2Items.get(options1).get(option2).getCode();
				}
				String code3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					code3 = options3Items.get(options1).get(option2).get(options3).getCode();
				}
				String text1 = "";
				if (0 < option1Items.size()) {
					text1 = option1Items.get(options1).getName();
				}
				String text2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					text2 = options2Items.get(options1).get(option2).getName();
				}
				String text3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					text3 = options3Items.get(options1).get(option2).get(options3).getName();
				}
				if (TextUtils.isEmpty(text3)) {
					if (!TextUtils.isEmpty(text2)) {
						text1 = text2;
					}
				} else {
					text1 = text3;
				}
				spinner2.setText(text1);
				mapValues.put(filterTabEntity.getParamName(), TextUtils.isEmpty(code3) ? (TextUtils.isEmpty(code2) ? code1 : code2) : code3);
				LogUtils.e(JSON.toJSONString(mapValues));
				// The qualified call reaches the fragment's loadData from inside the anonymous
				// listener.
				BaseReportPageFragment.this.loadData();
			}
		}).setTitleText(filterTabEntity.getParamTitle()))
				.setDecorView((ViewGroup) acty.getWindow().getDecorView().findViewById(android.R.id.content)).build();
		pvOptions.setPicker(option1Items, options2Items.isEmpty() ? null : options2Items, options3Items.isEmpty() ? null : options3Items);
		spinner2.setVisibility(View.VISIBLE);
		spinner2.setText(filterTabEntity.getParamTitle());
		spinner2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pvOptions.show();
			}
		});
	}

	/**
	 * Same construction and selection rules as initFilter1, bound to spinner3.
	 */
	private void initFilter3(FilterTabEntity filterTabEntity) {
		List<FilterItemEntity> option1Items = filterTabEntity.getDataList();
		List<List<FilterItemEntity>> options2Items = new ArrayList<>();
		List<List<List<FilterItemEntity>>> options3Items = new ArrayList<>();
		if (filterTabEntity.getLevel() > 1) {
			for (FilterItemEntity filterItemEntity : option1Items) {
				List<FilterItemEntity> options2 = filterItemEntity.getChildren();
				if (options2 != null && options2.size() == 0) {
					options2.add(new FilterItemEntity("", "", null));
				}
				options2Items.add(options2);
				if (filterTabEntity.getLevel() > 2) {
					List<List<FilterItemEntity>> options3_1 = new ArrayList<>();
					if (options2 != null) {
						for (int i = 0; i < options2.size(); i++) {
							FilterItemEntity options3Data = options2.get(i);
							List<FilterItemEntity> options3 = new ArrayList<>();
							if (options3Data.getChildren() == null || options3Data.getChildren().size() == 0) {
								options3.add(new FilterItemEntity("", "", null));
							} else {
								options3.addAll(options3Data.getChildren());
							}
							options3_1.add(options3);
						}
						options3Items.add(options3_1);
					}

				}
			}
		}
		OptionsPickerView pvOptions = setOpType(new OptionsPickerBuilder(acty, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String code1 = "";
				if (0 < option1Items.size()) {
					code1 = option1Items.get(options1).getCode();
				}
				String code2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					code2 = options2Items.get(options1).get(option2).getCode();
				}
				String code3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					code3 = options3Items.get(options1).get(option2).get(options3).getCode();
				}
				String text1 = "";
				if (0 < option1Items.size()) {
					text1 = option1Items.get(options1).getName();
				}
				String text2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					text2 = options2Items.get(options1).get(option2).getName();
				}
				String text3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					text3 = options3Items.get(options1).get(option2).get(options3).getName();
				}
				// String.isEmpty is used here instead of TextUtils.isEmpty, so the names and codes
				// read must be non-null.
				if (text3.isEmpty()) {
					if (!text2.isEmpty()) {
						text1 = text2;
					}
				} else {
					text1 = text3;
				}
				spinner3.setText(text1);
				mapValues.put(filterTabEntity.getParamName(), code3.isEmpty() ? (code2.isEmpty() ? code1 : code2) : code3);
				LogUtils.e(JSON.toJSONString(mapValues));
				BaseReportPageFragment.this.loadData();
			}
		}).setTitleText(filterTabEntity.getParamTitle()))
				.setDecorView((ViewGroup) acty.getWindow().getDecorView().findViewById(android.R.id.content)).build();
		pvOptions.setPicker(option1Items, options2Items.isEmpty() ? null : options2Items, options3Items.isEmpty() ? null : options3Items);
		spinner3.setVisibility(View.VISIBLE);
		spinner3.setText(filterTabEntity.getParamTitle());
		spinner3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pvOptions.show();
			}
		});
	}

	/**
	 * Same construction and selection rules as initFilter1, bound to spinner4, the last tab
	 * drawFilter will bind.
	 */
	private void initFilter4(FilterTabEntity filterTabEntity) {
		List<FilterItemEntity> option1Items = filterTabEntity.getDataList();
		List<List<FilterItemEntity>> options2Items = new ArrayList<>();
		List<List<List<FilterItemEntity>>> options3Items = new ArrayList<>();
		if (filterTabEntity.getLevel() > 1) {
			for (FilterItemEntity filterItemEntity : option1Items) {
				List<FilterItemEntity> options2 = filterItemEntity.getChildren();
				if (options2 != null && options2.size() == 0) {
					options2.add(new FilterItemEntity("", "", null));
				}
				options2Items.add(options2);
				if (filterTabEntity.getLevel() > 2) {
					List<List<FilterItemEntity>> options3_1 = new ArrayList<>();
					if (options2 != null) {
						for (int i = 0; i < options2.size(); i++) {
							FilterItemEntity options3Data = options2.get(i);
							List<FilterItemEntity> options3 = new ArrayList<>();
							if (options3Data.getChildren() == null || options3Data.getChildren().size() == 0) {
								options3.add(new FilterItemEntity("", "", null));
							} else {
								options3.addAll(options3Data.getChildren());
							}
							options3_1.add(options3);
						}
						options3Items.add(options3_1);
					}
				}
			}
		}
		OptionsPickerView pvOptions = setOpType(new OptionsPickerBuilder(acty, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String code1 = "";
				if (0 < option1Items.size()) {
					code1 = option1Items.get(options1).getCode();
				}
				String code2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					code2 = options2Items.get(options1).get(option2).getCode();
				}
				String code3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					code3 = options3Items.get(options1).get(option2).get(options3).getCode();
				}
				String text1 = "";
				if (0 < option1Items.size()) {
					text1 = option1Items.get(options1).getName();
				}
				String text2 = "";
				if (0 < options2Items.size() && options2Items.get(options1).size() > 0) {
					text2 = options2Items.get(options1).get(option2).getName();
				}
				String text3 = "";
				if (0 < options3Items.size() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
					text3 = options3Items.get(options1).get(option2).get(options3).getName();
				}
				if (text3.isEmpty()) {
					if (!text2.isEmpty()) {
						text1 = text2;
					}
				} else {
					text1 = text3;
				}
				spinner4.setText(text1);
				// The deepest non-empty code wins, as in the other pickers, and loadData then
				// reloads with it.
				mapValues.put(filterTabEntity.getParamName(), code3.isEmpty() ? (code2.isEmpty() ? code1 : code2) : code3);
				LogUtils.e(JSON.toJSONString(mapValues));
				BaseReportPageFragment.this.loadData();
			}
		}).setTitleText(filterTabEntity.getParamTitle()))
				.setDecorView((ViewGroup) acty.getWindow().getDecorView().findViewById(android.R.id.content)).build();
		pvOptions.setPicker(option1Items, options2Items.isEmpty() ? null : options2Items, options3Items.isEmpty() ? null : options3Items);
		spinner4.setVisibility(View.VISIBLE);
		spinner4.setText(filterTabEntity.getParamTitle());
		spinner4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pvOptions.show();
			}
		});
	}

	/**
	 * Gives every picker the same white background and title bar, the divider colour, and black
	 * title and centre text. It returns the same builder so the caller can keep chaining.
	 * getResources needs the fragment to be attached.
	 */
	private OptionsPickerBuilder setOpType(OptionsPickerBuilder op) {
		//设置选择器颜色
		return op.setBgColor(getResources().getColor(R.color.rtp_white))
				.setDividerColor(getResources().getColor(R.color.divider_color)).setTitleBgColor(getResources().getColor(R.color.rtp_white)).setTitleColor(getResources().getColor(R.color.rtp_black)).setTextColorCenter(getResources().getColor(R.color.rtp_black));
	}
}
