/*
 * Adds a list below the pie chart whose rows select the matching slice. init sets up the list
 * before the parent's init, so the view exists when loadData runs and installs an adapter through
 * setListViewAdapter.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.github.mikephil.charting.highlight.Highlight;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseAdapter;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.customview.MyListView;

public abstract class BasePieChartWithDataListFragment extends BasePieChartFragment{

	protected MyListView myListView;

	private void initListView(){
		myListView=(MyListView)rootView.findViewById(R.id.myListview);
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Tapping the row of an already highlighted slice clears the highlight; any other
				// tap highlights entry i of the first data set. Example: with slice 2 highlighted,
				// tapping row 2 clears it and tapping row 3 moves it.
				Highlight [] highlights=pieChart.getHighlighted();
				if (highlights!=null){
					for (Highlight highlight:highlights){
						((ListWithPieChartDataAdapter)myListView.getAdapter()).setSelectedItemIndex(i);
						if (highlight.getX()==i){
							pieChart.highlightValue(null,true);

							return;
						}
					}
				}

				pieChart.highlightValue(i,0);
			}
		});

		// This call exists only from API 21 onward.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			myListView.setNestedScrollingEnabled(false);
		}
	}

	@Override
	protected void init() {
		initListView();

		super.init();
	}

	protected void setListViewAdapter(BaseBaseAdapter adapter){
		myListView.setAdapter(adapter);
	}

	protected void setEmptyData(){
		// Does nothing until an adapter has been set.
		if (myListView.getAdapter()!=null){
			((BaseBaseAdapter)myListView.getAdapter()).setEmptyData();
		}
	}

}
