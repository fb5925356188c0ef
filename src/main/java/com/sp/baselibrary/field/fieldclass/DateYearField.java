/*
 * Renders a form row that shows a stored date string beside an icon, and a tap on either opens a
 * date picker whose result is written back as text. The constructor reads read-only, value, name,
 * isShowDay, isShowYear and optional bounds from the parameter map, seeds the shared Calendar c,
 * builds the dialog and the row, and show() returns the row. The saved format is chosen by
 * isShowYear, and setClickAct itself clears the click handlers when the field is read-only. Each
 * tap re-syncs c from value before the dialog opens.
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

import com.alibaba.fastjson.JSON;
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
import java.util.HashMap;
import java.util.Map;

public class DateYearField extends BaseField {
	private RelativeLayout rlPick;
	private ImageView ivShowList;
	private Calendar c;
	private DateTimePickerNewDialog newDialog;
	/**
	 * Stored values are parsed only as year-month-day, whatever format the picker produced. A
	 * mismatch makes parse throw, which is logged and leaves c unchanged.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	private boolean isShowDay;
	private boolean isShowYear;
	private Map<String,String> mapClassValue;
	private String minDate="";
	private String maxDate="";

	@SuppressWarnings("deprecation")
	public DateYearField(final Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
		super(context,fieldParams,fieldMaker);
		this.isReadonly = (Boolean) (fieldParams.get("readonly")!=null?fieldParams.get("readonly"):false);
		this.value = (String) (fieldParams.get("value")!=null?fieldParams.get("value"):"");
		this.fieldCNName=(String) (fieldParams.get("name")!=null?fieldParams.get("name"):"");
		this.isShowDay=(Boolean) (fieldParams.get("isShowDay")!=null?fieldParams.get("isShowDay"):true);
		// isShowYear defaults to true, like isShowDay. Both go to the dialog, but only isShowYear
		// picks the saved string format.
		this.isShowYear=(Boolean) (fieldParams.get("isShowYear")!=null?fieldParams.get("isShowYear"):true);
		if (fieldParams.get("classvalue")!=null) {
			// If the JSON or a key is missing, minDate and maxDate stay empty strings, and the
			// dialog receives them unchanged.
			mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);
			boolean isNotBull=mapClassValue!=null;
			if (isNotBull&&mapClassValue.containsKey("minValue")) {
				minDate=mapClassValue.get("minValue");
			}
			isNotBull=mapClassValue!=null;
			if (isNotBull&&mapClassValue.containsKey("maxValue")) {
				maxDate=mapClassValue.get("maxValue");
			}
		}
		
		// An empty or unparsable value leaves c at the current time, which becomes the dialog's
		// start point.
		c = Calendar.getInstance();
		if (!TextUtils.isEmpty(value)) {
			try {
				c.setTime(df.parse(value));
			} catch (ParseException e) {
				LogUtils.e("", e);
			}
		}
		
		tvValue.setText(value);

		newDialog = new DateTimePickerNewDialog(context, c.getTimeInMillis(), false,isShowDay,isShowYear,minDate,maxDate);
		newDialog.setOnDateTimeSetListener(new DateTimePickerNewDialog.OnDateTimeSetListener() {
			
			// Uses Date3String when isShowYear is set and Date2String otherwise. The text is
			// updated before value, so a watcher added by setValueChangeListener records the old
			// value as preValue.
			public void OnDateTimeSet(BaseDialog dialog, long date) {
				c.setTimeInMillis(date);
				String newValue;
				if (isShowYear) {
					newValue = CommonTools.Date3String(c.getTimeInMillis());
				}
				else{
					newValue = CommonTools.Date2String(c.getTimeInMillis());
				}
				tvValue.setText(newValue);
				value = newValue;
				setCode(value);
			}
		});
		newDialog.setTitle(fieldCNName);

		this.rlPick = new RelativeLayout(this.ctx);

		ivShowList = new ImageView(this.ctx);
		ivShowList.setId(R.id.ivShowList);
		
		// The icon gets 50 px of top and bottom padding only for new records, and 30 px on the
		// left in every case.
		int imgMargin=0;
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
		// A new record places the text left of the date icon. A read-only existing record gets no
		// icon image, while an editable one gets the edit icon.
		if (fieldMaker.isNewRecord) {
			rlParams.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
			ivShowList.setImageResource(R.mipmap.icon_select_date);
		} 
		else {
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
		// Handlers already follow the initial flag. The listener below re-applies setClickAct
		// whenever the enabled state changes, and setClickAct handles both directions.
		this.tvValue.setEnabled(!isReadonly);
		this.tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {

			
			public void onEnableChanged(boolean isEnabled) {
				// Turning read-only later removes the existing click handlers.
				isReadonly=!isEnabled;
				setClickAct();
			}
		});
	}

	
	public View show() {
		return this.rlPick;
	}

	/**
	 * Covers both states. When editable, it sets the hint if value is empty and attaches one fresh
	 * listener to the row and the text. When read-only, it sets both listeners to null.
	 */
	private void setClickAct() {
		if (!isReadonly) {
			if (TextUtils.isEmpty(value)) {
				this.tvValue.setHint("请选择");
			}
			
			View.OnClickListener clickListener = new View.OnClickListener() {

				// Re-reads value on each tap so the dialog opens at the current date, even after
				// setValue changed it.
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
		} else {
			rlPick.setOnClickListener(null);
			tvValue.setOnClickListener(null);
		}
	}

	
	/**
	 * Only calls setText when the text differs, which keeps the watcher quiet for an unchanged
	 * value. value must be non-null.
	 */
	public void setValue(String value) {
		super.setValue(value);
		if (!value.equals(tvValue.getText().toString())) {
			tvValue.setText(value);
		}
	}
	
	
	/**
	 * Each call adds one more TextWatcher. After a change it moves value to preValue, takes the
	 * new text, notifies any listener and sets isModified.
	 */
	public void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
		super.setValueChangeListener(onValueChangeListener);
		(this.tvValue).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				preValue = value;
				value = s.toString();
				if (DateYearField.this.onValueChangeListener != null) {
					DateYearField.this.onValueChangeListener.onChange(tvValue, preValue,
							value);
				}
				DateYearField.this.isModified = true;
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
	 * Returns the displayed string as the saved code, in the format last written.
	 */
	public String getCode4Save(){
		return value;
	}
}
