/*
 * Feeds an expandable list with attendance statistics. Each entity is a group row showing a name,
 * a value and a fold icon, and its detail strings are the child rows. Group and child rows inflate
 * different layouts but share one ViewHolder type, of which child rows fill only tv1.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.appplatform.R;
import com.sp.appplatform.entity.AttendanceStatisticsEntity;

import java.util.List;

public class AttendanceStatisticsAdapter extends BaseExpandableListAdapter {
	private Activity acty;
	private List<AttendanceStatisticsEntity> lstData;

	public AttendanceStatisticsAdapter(Activity acty,List<AttendanceStatisticsEntity> lstData){
		this.acty=acty;
		this.lstData=lstData;
	}

	@Override
	public int getGroupCount() {
		return lstData == null ? 0 : lstData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group entry or a null detail list counts as zero children, so such a group
		// expands to nothing.
		return lstData.get(groupPosition) == null || lstData.get(groupPosition).getDetail() == null ? 0 : lstData.get(groupPosition).getDetail().size();
	}

	@Override
	public AttendanceStatisticsEntity getGroup(int groupPosition) {
		return lstData.get(groupPosition);
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		return lstData.get(groupPosition).getDetail().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Packs both positions into one number, e.g. group 2, child 5 gives 205; values stay
		// distinct only while each group has fewer than 100 children.
		return groupPosition * 100 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Tells the list not to rely on these ids to keep row identity across data changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final AttendanceStatisticsEntity entity = lstData.get(groupPosition);
		// A recycled view already carries its holder in its tag, so the view lookups run once per
		// inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(acty).inflate(R.layout.item_attendance_statistics, parent, false);
			holder = new ViewHolder();
			holder.ivFold = (ImageView) convertView.findViewById(R.id.ivFold);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The fold icon follows the expanded state the list passes in on every bind.
		holder.ivFold.setImageResource(isExpanded ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
		holder.tv1.setText(entity.getName());
		holder.tv2.setText(entity.getValue());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final AttendanceStatisticsEntity entity = lstData.get(groupPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(acty).inflate(R.layout.item_attendance_statistics_detail, parent, false);
			holder = new ViewHolder();
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Mirrors getChildrenCount, where a null detail list yields no child rows.
		if (entity.getDetail() != null) {
			holder.tv1.setText((CharSequence) entity.getDetail().get(childPosition));
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class ViewHolder {
		ImageView ivFold;
		TextView tv1;
		TextView tv2;
	}
}
