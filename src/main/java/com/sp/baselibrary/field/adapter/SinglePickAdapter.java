/*
 * Shows table records, each a list of fields, as tappable rows with the checkbox hidden. Values
 * from the first two field positions are joined into tvAttr1 and the rest into tvAttr3. Fields
 * whose enf is id, rid or tid, and fields with empty values, are skipped. A tap passes the record
 * to MyOnItemClickListener as a map keyed by enf.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SinglePickAdapter extends BaseBaseQuickAdapter<List<TableListEntity.Field>, BaseViewHolder> {
  protected MyOnItemClickListener myOnItemClickListener;
  /**
   * Held next to the adapter's own data. setData replaces both so they stay the same list.
   */
  protected List<List<TableListEntity.Field>> lstRecords;

  public SinglePickAdapter(Activity acty, List<List<TableListEntity.Field>> lstRecords) {
    super(R.layout.item_table_data_select_with_checkbox, lstRecords);
    this.acty = acty;
    this.lstRecords = lstRecords;
  }

  public SinglePickAdapter(
      int layoutResId, Activity acty, List<List<TableListEntity.Field>> lstRecords) {
    super(layoutResId, lstRecords);
    this.acty = acty;
    this.lstRecords = lstRecords;
  }

  public void setData(List<List<TableListEntity.Field>> lstRecords) {
    this.lstRecords = lstRecords;
    setNewData(lstRecords);//数据源发生改变，执行该方法来更新

  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    ArrayList<TableListEntity.Field> record = (ArrayList<TableListEntity.Field>) item;
    if (record == null) record = new ArrayList<TableListEntity.Field>();
    helper.setText(R.id.tvAttr1, record.get(0).getVal());

    String value1 = "";
    String value3 = "";
    // Values are joined with four spaces. For example, fields id "5", name "A", code "B" and note
    // "" give tvAttr1 "A", since index 0 is an id field, and tvAttr3 "B", since the empty note is
    // skipped.
    for (int i = 0; i < record.size(); i++) {
      String enf = record.get(i).getEnf();
      if (i < 2) {
        if (enf.equals("id") || enf.equals("rid") || enf.equals("tid")) continue;
        String val = record.get(i).getVal();
        if (TextUtils.isEmpty(val)) continue;
        if (TextUtils.isEmpty(value1)) value1 += (val);
        else value1 += ("    " + val);
      } else {
        if (enf.equals("id") || enf.equals("rid") || enf.equals("tid")) continue;
        String val = record.get(i).getVal();
        if (TextUtils.isEmpty(val)) continue;
        if (TextUtils.isEmpty(value3)) value3 += (val);
        else value3 += ("    " + val);
      }
    }
    helper.setText(R.id.tvAttr1, value1);
    helper.setVisible(R.id.checkbox, false);
    helper.setText(R.id.tvAttr3, value3);
    // The record is copied to a final local so the click listener can capture it.
    final ArrayList<TableListEntity.Field> finalRecord = record;
    helper.setOnClickListener(
        R.id.llRoot,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (myOnItemClickListener != null)
              myOnItemClickListener.onItemClick(fieldList2HashMap(finalRecord));
          }
        });
  }

  /**
   * When two fields share an enf, the later one replaces the earlier in the map.
   */
  private HashMap<String, TableListEntity.Field> fieldList2HashMap(
      ArrayList<TableListEntity.Field> record) {
    HashMap<String, TableListEntity.Field> map = new HashMap<>();
    int size = record.size();
    for (int i = 0; i < size; i++) {
      map.put(record.get(i).getEnf(), record.get(i));
    }
    return map;
  }

  public MyOnItemClickListener getMyOnItemClickListener() {
    return myOnItemClickListener;
  }

  public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
    this.myOnItemClickListener = myOnItemClickListener;
  }

  public interface MyOnItemClickListener {
    void onItemClick(HashMap<String, TableListEntity.Field> map);
  }
}
