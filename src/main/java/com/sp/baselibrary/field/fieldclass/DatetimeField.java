/*
 * Renders a form row for a full date and time: the stored string sits beside an icon, and a tap on
 * either opens a date-time picker. The constructor reads the parameter map, seeds the shared
 * Calendar c from the value, and builds the dialog and the row; show() returns the row. Picked
 * times are formatted by DateTime2Str and written to the text, value and setCode. Each tap
 * re-syncs c from value first.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.DateTimePickerNewDialog;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CommonTools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class DatetimeField extends BaseField {
	private RelativeLayout rlPick;
	private ImageView ivShowList;
	private Calendar c;
	private DateTimePickerNewDialog newDialog;
	/**
	 * Values must include hours, minutes and seconds to parse. A shorter string throws, gets
	 * logged and leaves c unchanged.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@SuppressWarnings("deprecation")
	public DatetimeField(final Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
		super(context,fieldParams,fieldMaker);
		isReadonly = (Boolean) (fieldParams.get("readonly")!=null?fieldParams.get("readonly"):false);
		// Concatenating with an empty string turns any non-null entry into its string form, so
		// this entry need not be a String.
		value = (fieldParams.get("value")!=null?fieldParams.get("value"):"") + "";
		// code keeps the map's entry when present, and otherwise holds a Calendar for the current
		// moment.
		code = fieldParams.get("code")!=null?fieldParams.get("code"):Calendar.getInstance();
		this.fieldCNName=(String) (fieldParams.get("name")!=null?fieldParams.get("name"):"");
		c = Calendar.getInstance();
		try {
			if (!TextUtils.isEmpty(value)) {
				Date d = df.parse(value);
				// Both the null check and the catch leave c at the current time, which is the
				// dialog's start point.
				if (d != null) {
					c.setTime(d);
				}
			}
			
		} catch (ParseException e) {
			LogUtils.e("", e);
		}
		tvValue.setText(value);

		newDialog = new DateTimePickerNewDialog(context, c.getTimeInMillis());
		newDialog.setOnDateTimeSetListener(new DateTimePickerNewDialog.OnDateTimeSetListener() {
			
			// The text is set before value, so a watcher added by setValueChangeListener records
			// the old value as preValue.
			public void OnDateTimeSet(BaseDialog dialog, long date) {
				c.setTimeInMillis(date);
				String newValue = CommonTools.DateTime2Str(c.getTimeInMillis());
				tvValue.setText(newValue);
				value = newValue;
				setCode(value);
			}
		});
		newDialog.setTitle(fieldCNName);

		rlPick = new RelativeLayout(ctx);

		ivShowList = new ImageView(ctx);
		ivShowList.setId(R.id.ivShowList);
		
		int imgMargin=0;
		// The icon gets 50 px of top and bottom padding only for new records. The 30 px left
		// padding applies in every case.
		if (fieldMaker.isNewRecord) 
			imgMargin=50;
		ivShowList.setPadding(30,imgMargin,0,imgMargin);
		
		RelativeLayout.LayoutParams rlParamsImg = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlParamsImg.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		rlParamsImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		rlParamsImg.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		// New records put the text left of the date icon. Existing records pin the text to the
		// start edge and show the edit icon only when editable.
		if (fieldMaker.isNewRecord) {
			rlParams.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
			ivShowList.setImageResource(R.mipmap.icon_select_date);
		} else {
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
			if (!isReadonly) {
				ivShowList.setImageResource(R.mipmap.icon_edit);
			}
		}
			LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			rlPick.setLayoutParams(lp);
		rlPick.addView(ivShowList,rlParamsImg);
		rlPick.addView(tvValue,rlParams);

		// 时间选择
		
		setClickAct();
		tvValue.setEnabled(!isReadonly);
		tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {

			
			public void onEnableChanged(boolean isEnabled) {
				// Becoming read-only removes the click handlers; becoming editable attaches them.
				isReadonly=!isEnabled;
				if (isReadonly) {
					rlPick.setOnClickListener(null);
					tvValue.setOnClickListener(null);
				}
				setClickAct();
			}
		});
	}

	
	public View show() {
		return rlPick;
	}

	/**
	 * When read-only it does nothing, which is why the enable listener clears the handlers itself
	 * before calling it.
	 */
	private void setClickAct() {
		if (!isReadonly) {
			if (TextUtils.isEmpty(value)) {
				this.tvValue.setHint("请选择");
			}
			
			View.OnClickListener clickListener = new View.OnClickListener() {

				// Re-parses value on each tap, because setValue may have changed it since the
				// dialog was built.
				public void onClick(View v) {
					try {
						if (!TextUtils.isEmpty(value)) {
							c.setTime(df.parse(value));
							newDialog.updateDate(c);
						}
					} catch (ParseException e) {
						LogUtils.e("", e);
					}
					newDialog.show();
				}
			};
			rlPick.setOnClickListener(clickListener);
			tvValue.setOnClickListener(clickListener);
		}
	}

	
	/**
	 * Skips setText for matching text, so no watcher fires for an unchanged value. value must be
	 * non-null.
	 */
	public void setValue(String value) {
		super.setValue(value);
		if (!value.equals(tvValue.getText().toString())) {
			tvValue.setText(value);
		}
	}
	
	
	/**
	 * Each call adds another TextWatcher. A change shifts value to preValue, stores the new text,
	 * notifies any listener and marks the field modified.
	 */
	public void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
		super.setValueChangeListener(onValueChangeListener);
		tvValue.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				preValue = value;
				value = s.toString();
				if (DatetimeField.this.onValueChangeListener != null) {
					DatetimeField.this.onValueChangeListener.onChange(tvValue, preValue,
							value);
				}
				DatetimeField.this.isModified = true;
			}

			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}
	
	
	/**
	 * Saves the displayed string, not code.
	 */
	public String getCode4Save(){
		return value;
	}
}
