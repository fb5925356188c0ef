/*
 * Builds a filter row where the user chooses among named items, either through a selection dialog
 * or a dropdown, and reports the choice. getView first turns the item map's keys into dialog
 * entries. Then, by the entity's sub type, it adds either a tappable MyTextView that opens the
 * dialog or a Spinner listing the same keys. The chosen result is kept in value, which getValue
 * returns; value is null until something is chosen.
 */
package com.sp.baselibrary.filter.filterclass;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.customview.SelectRoleUserNewDialog;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.entity.MySectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TypeFilter extends Filter {
    protected MyTextView tvValue;
    protected TextView tvParamTitle;
    protected Object code;
    public static final String FILTER_SUBTYPE_DIALOG = "dialog";
    public static final String FILTER_SUBTYPE_COMBOBOX = "combobox";
    public static final String FILTER_SUBTYPE_TAB = "tab";
    /**
     * Maps each shown item name, the key, to a value; the keys are what both the dialog and the
     * dropdown display.
     */
    private Map<String, String> mapItems;

    private FilterEntity filterEntity;
    private RelativeLayout rlPick;
    private Spinner spinner;
    private SelectRoleUserNewDialog dialog;

    private String paramTitle;
    private String value;
    /**
     * Dialog entries built in getView from the map keys, with ids "0", "1", ... in the map's key
     * iteration order.
     */
    private List<CommonNameAndIdEntity> lstUserEntity;

    public TypeFilter(Context context, String paramName, Map<String, String> mapItems) {
        super(context, paramName);
        this.mapItems = mapItems;
    }

    public TypeFilter(Context context, String paramName, FilterEntity filterEntity) {
        super(context, paramName);
        this.filterEntity = filterEntity;
        // The item map and the title come from the entity; getView also reads the entity for its
        // title and sub type.
        this.mapItems = filterEntity.getDataList();
        this.paramTitle = filterEntity.getParamTitle();
    }

    @Override
    public View getView() {
        lstUserEntity = new ArrayList<>();
        // Example: keys A and B, in that iteration order, give the entries ("0", A) and ("1", B).
        int i = 0;
        if (mapItems != null && !mapItems.isEmpty()) {
            for (String u : mapItems.keySet()) {
                lstUserEntity.add(new CommonNameAndIdEntity("" + i, u));
                i++;
            }
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //创建显示字段描述属性的TextView
        tvParamTitle = new TextView(ctx);
        tvParamTitle.setText(filterEntity.getParamTitle());
        tvParamTitle.setLayoutParams(params);
        tvParamTitle.setPadding(0, 3, 15, 3);
        tvParamTitle.setId(R.id.ivShowList);

        rlPick = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        relParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlPick.addView(tvParamTitle, relParams);
        RelativeLayout.LayoutParams relParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        relParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Dialog 弹出框选择
        // Combobox / Tab 下拉列表
        switch (filterEntity.getSubType()){
            // getSubType must be non-null for this switch. A sub type other than the three
            // constants leaves the row with only its title, and value stays null.
            case FILTER_SUBTYPE_DIALOG:
                tvValue = new MyTextView(ctx);
                tvValue.setLayoutParams(params);
                tvValue.setPadding(10, 3, 0, 3);
                tvValue.setEnabled(true);
                tvValue.setSingleLine(false);
                // Running setClickAct again when the enabled state changes re-attaches the
                // listeners and refreshes the hint.
                tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {
                    @Override
                    public void onEnableChanged(boolean enabled) {
                        setClickAct();
                    }
                });
                rlPick.addView(tvValue, relParams2);
                setClickAct();
                break;
            case FILTER_SUBTYPE_TAB:
            // Tab falls through to combobox, so both show the same dropdown.
            case FILTER_SUBTYPE_COMBOBOX:
                spinner = new Spinner(ctx, Spinner.MODE_DROPDOWN);
                spinner.setLayoutParams(params);
                List<String> lstItems = new ArrayList<>();
                if (mapItems != null && !mapItems.isEmpty()) {
                    Set<String> keys = mapItems.keySet();
                    for (String key : keys) {
                        lstItems.add(key);
                    }
                }
                ArrayAdapter<String> adapter;
                adapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, lstItems);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Here value becomes the mapped value, not the shown key: with the map
                        // {"Open" → "1"}, choosing Open sets value to "1".
                        TypeFilter.this.value = mapItems.get(lstItems.get(position));
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                rlPick.addView(spinner, relParams2);
                break;
        }
        return rlPick;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Shows the hint only while nothing is chosen, then binds one shared listener to both the row
     * and the text, so a tap anywhere on the row opens the dialog.
     */
    private void setClickAct() {
        if (TextUtils.isEmpty(value)) {
            tvValue.setHint("请点击选择");
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap from lstUserEntity, so it always lists every
                // key of the map.
                dialog = new SelectRoleUserNewDialog(ctx, lstUserEntity, false, "请选择");
                dialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> map) {
                        StringBuffer sbRecordCode = new StringBuffer();
                        StringBuffer sbRecordName = new StringBuffer();
                        // The selected entries' names are joined with commas in both buffers, and
                        // the last comma is then cut, so A and B give "A,B".
                        if (map != null && map.size() > 0) { // 有选择结果
                            for (MySectionEntity entity : map.values()) {
                                sbRecordCode.append(entity.getName()).append(",");
                                sbRecordName.append(entity.getName()).append(",");
                            }
                            if (sbRecordCode.length() > 0) {
                                sbRecordCode.setLength(sbRecordCode.length() - 1);
                                sbRecordName.setLength(sbRecordName.length() - 1);
                            }
                            // Unlike the dropdown path, value here holds the shown names, not the
                            // mapped values.
                            value = sbRecordName.toString();
                            tvValue.setText(sbRecordName.toString());
                            code = sbRecordCode.toString();
                        }else{
                            // An empty or null result leaves both buffers empty, so value, the
                            // shown text and code are all set to an empty string.
                            value = sbRecordName.toString();
                            tvValue.setText(sbRecordName.toString());
                            code = sbRecordCode.toString();
                        }
                    }
                });
                dialog.show();
            }
        };
        rlPick.setOnClickListener(clickListener);
        tvValue.setOnClickListener(clickListener);
    }
}
