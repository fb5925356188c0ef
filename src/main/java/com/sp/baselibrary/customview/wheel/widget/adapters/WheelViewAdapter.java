package com.sp.baselibrary.customview.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a wheel view with its item count and item views; data changes are announced to the
 * registered DataSetObservers.
 */
public interface WheelViewAdapter {

		// Gets items number
		int getItemsCount();
		public View getItem(int index, View convertView, ViewGroup parent);
		public View getEmptyItem(View convertView, ViewGroup parent);

		// Register an observer that is called when changes happen to the data used by this adapter.
		void registerDataSetObserver(DataSetObserver observer);

		// Unregister an observer that has previously been registered with this adapter via registerDataSetObserver(DataSetObserver).
		void unregisterDataSetObserver(DataSetObserver observer);
}
