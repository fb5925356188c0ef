/*
 * Turns a list of field description maps into one row view per position, each hosting a BaseField
 * built by FieldFactory, and keeps that row's holder in mapHolders under its position. Reads and
 * writes of values, codes and attributes reach the field through those holders, either by position
 * or by finding the first entry whose "enname" or "name" equals a given string. Validation
 * (checkNotNull) and export (getAllCodes, getAllCodes4Query) walk the list again and read through
 * the same holders. So getView must have run for a position before its code, setters, attributes
 * or export are used; only getValue(int) tolerates a missing holder. The display flags are copied
 * from the hosting detail fragment when it is built.
 */
package com.sp.baselibrary.field;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetail4HighTemplateFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailFragmentV2;
import com.sp.baselibrary.entity.RelateInfoEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FieldMaker {

    /**
     * Position suffix for submitted keys: getAllCodes appends "_" + index only when it is above 0,
     * so 0 adds nothing.
     */
    private int index = 0;
    /**
     * Relation id sent under a RELATEID_ key by getAllCodes; when it is empty, no such key is
     * added.
     */
    private String relateid = "";

    /**
     * Held for callers through the getters and setters below; getAllCodes takes its own tid
     * parameter and does not read this field.
     */
    protected String tid;
    protected String rid;
    protected String fid = "0";
    protected String step = "0";
    protected String mailId;

    /**
     * Chooses the editable or the read-mode row layout in getView; the constructor overwrites this
     * default when the fragment is one of three detail types.
     */
    public boolean isNewRecord = false;
    /**
     * When true, the required marker is hidden even for required fields.
     */
    public boolean isReadonly = true;
    public boolean isQuery = false;     //查询模式
    /**
     * When true, getAllCodes submits only the relation id and no field values.
     */
    public boolean isDeleted = false;   //是否删除已选中的子表

    private InfoType infoType;

    private Activity acty;
    private BaseFragment baseFragment;
    private List<Map<String, Object>> lstDatas;
    /**
     * Filled by getView; getView for the same position again replaces the holder, so later reads
     * go to the newest field.
     */
    private Map<Integer, ViewHolder> mapHolders;   //key:position

    /**
     * A null fragment, or one that is not one of the three detail fragment types, leaves the
     * defaults: not new, read-only, not query.
     */
    public FieldMaker(Activity acty, BaseFragment baseFragment, List<Map<String, Object>> lstData) {
        this.acty = acty;
        this.baseFragment = baseFragment;
        this.lstDatas = lstData;
        this.mapHolders = new HashMap<>();
        if (baseFragment != null) {
            if (this.baseFragment instanceof TableDetailFragment) {
                isNewRecord = ((TableDetailFragment) this.baseFragment).isNewRecord;
                isReadonly = ((TableDetailFragment) this.baseFragment).isReadonly;
                isQuery = ((TableDetailFragment) this.baseFragment).isQuery; //查询模式
            } else if (this.baseFragment instanceof TableDetail4HighTemplateFragment) {
                isNewRecord = ((TableDetail4HighTemplateFragment) this.baseFragment).isNewRecord;
                isReadonly = ((TableDetail4HighTemplateFragment) this.baseFragment).isReadonly;
                isQuery = ((TableDetail4HighTemplateFragment) this.baseFragment).isQuery; //查询模式
            } else if (this.baseFragment instanceof TableDetailFragmentV2) {
                isNewRecord = ((TableDetailFragmentV2) this.baseFragment).isNewRecord;
                isReadonly = ((TableDetailFragmentV2) this.baseFragment).isReadonly;
                isQuery = ((TableDetailFragmentV2) this.baseFragment).isQuery; //查询模式
            }
        }
    }

    /**
     * Chained constructors: each adds one value on top of the previous one, so all share the flag
     * copying above.
     */
    public FieldMaker(Activity acty, BaseFragment baseFragment, List<Map<String, Object>> lstData, int index) {
        this(acty, baseFragment, lstData);
        this.index = index;
    }

    public FieldMaker(Activity acty, BaseFragment baseFragment, List<Map<String, Object>> lstData, int index, String relateid) {
        this(acty, baseFragment, lstData, index);
        this.relateid = relateid;
    }

    /**
     * Only this method guards a null list; the other methods call size() or get() on it directly.
     */
    public int getCount() {
        return lstDatas == null ? 0 : lstDatas.size();
    }

    public Map<String, Object> getItem(int position) {
        return lstDatas.get(position);
    }

    /**
     * Inflates a fresh row on every call and builds a new field for it. The holder is stored
     * before the hidden check, so a field with isshow "0" returns a null view yet still counts in
     * getValue, checkNotNull and getAllCodes.
     */
    public View getView(int position) {
        ViewHolder holder = new ViewHolder();
        View convertView;
        if (isNewRecord) {
            convertView = View.inflate(acty, R.layout.item_field, null);
        } else {
            convertView = View.inflate(acty, R.layout.item_field_read_mode, null);
        }

        holder.tvSituationName = (TextView) convertView.findViewById(R.id.tvSituationName);
        holder.tvRequired = (TextView) convertView.findViewById(R.id.tvRequired);
        holder.tvSuffix = (TextView) convertView.findViewById(R.id.tvSuffix);
        holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
        holder.llContentBelow = (LinearLayout) convertView.findViewById(R.id.llContentBelow);
        holder.ivRelate = (ImageView) convertView.findViewById(R.id.ivRelate);

        // The holder is also reachable from the row view through its tag.
        convertView.setTag(holder);

        Map<String, Object> field = lstDatas.get(position);
        holder.tvSituationName.setText((String) field.get("name"));

        //显示必填标识
        if (isReadonly || field.get("required") == null || !(boolean) field.get("required") || isQuery) {
            holder.tvRequired.setVisibility(View.INVISIBLE);
        } else {
            holder.tvRequired.setVisibility(View.VISIBLE);
        }

        //显示单位
        if (!TextUtils.isEmpty((String) field.get("suffix"))) {
            holder.tvSuffix.setText((String) field.get("suffix"));
        } else {
            holder.tvSuffix.setText("");
        }

        //添加关联图标
        if (field.get("relateInfo") != null) {
            holder.ivRelate.setVisibility(View.VISIBLE);
            final RelateInfoEntity entity = (RelateInfoEntity) field.get("relateInfo");

            if (!TextUtils.isEmpty(entity.getTid())) {
                holder.ivRelate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(entity.getCondition())) { //跳转数据列表
                            TableListEntity.Request data = new TableListEntity.Request();
                            data.setTableid(entity.getTid());
                            data.setCondition(entity.getCondition());
                            Intent intent = new Intent(acty, CommonDataListActivity.class);
                            intent.putExtra("request", data);
                            acty.startActivity(intent);
                        } else { //跳转表详情
                            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                            intent.putExtra("tid", entity.getTid());
                            intent.putExtra("ACT", "DETAIL");
                            intent.putExtra("rid", entity.getRid());
                            intent.putExtra("title", "关联信息");
                            acty.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            holder.ivRelate.setVisibility(View.GONE);
        }

        // The maker passes itself to the factory, so the field can call back into it; the
        // listeners come from the map's "OnValueChangeListener" and "OnFocusChangeListener"
        // entries.
        BaseField baseField = FieldFactory.getField(acty, baseFragment, field, this);
        baseField.setValueChangeListener((BaseField.OnValueChangeListener) field.get("OnValueChangeListener"));
        baseField.setOnFocusChangeListener((BaseField.OnFocusChangeListener) field.get("OnFocusChangeListener"));
        holder.baseField = baseField;
        // The field's main view becomes the first child of llContent, which
        // setAttribute("readonly") later enables or disables.
        View v = baseField.show();
        if (v != null) {
            holder.llContent.addView(v);
        }

        //为了在其他类型字段下自定义扩展的UI
        View vBelow = baseField.showBelow();
        if (vBelow != null) {
            holder.llContentBelow.addView(vBelow);
            holder.llContentBelow.setVisibility(View.VISIBLE);
        }

        mapHolders.put(position, holder);

        // Hiding compares the stored value with the string "0"; callers must accept a null return
        // for such rows.
        if (field.get("isshow") != null) { //需要隐藏
            if (field.get("isshow").equals("0")) {
                convertView = null;
            }
        }

        return convertView;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the index of the first entry whose "enname" or "name" equals defVal, or 0 when none
     * does; e.g. entries A, B and defVal "B" give 1, and no match also gives 0, the same as a
     * match on the first entry.
     */
    private int getSelectionPosition(List<Map<String, String>> lstDatas, String defVal) {
        int defPos = 0;
        int len = lstDatas.size();
        for (int i = 0; i < len; i++) {
            Map<String, String> data = lstDatas.get(i);
            String enName = data.get("enname");
            String name = data.get("name");
            if (enName.equals(defVal) || name.equals(defVal)) {
                defPos = i;
                break;
            }
        }
        return defPos;
    }

    /**
     * Casts the entry to HashMap; a null entry gives "" instead of a name.
     */
    public String getName(int position) {
        HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(position);
        if (map != null) {
            return (String) map.get("name");
        } else {
            return "";
        }
    }

    /**
     * A position never rendered, or a holder without a field, gives "" rather than failing.
     */
    public String getValue(int position) {
        if (mapHolders.get(position) != null) {
            BaseField baseField = mapHolders.get(position).baseField;
            if (baseField != null) {
                return baseField.getValue();
            }
        }
        return "";
    }

    /**
     * Returns the value of the first entry whose "enname" or "name" equals the argument, or ""
     * when none does. Each entry must carry both keys as strings, since equals is called on them.
     */
    public String getValue(String filedNameOrName) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                return getValue(i);
            }
        }
        return "";
    }

    /**
     * Unlike getValue(int), this reads the holder directly, so the position must already have been
     * rendered.
     */
    public Object getCode(int position) {
        BaseField baseField = mapHolders.get(position).baseField;

        if (baseField != null) {
            return baseField.getCode();
        }
        return null;
    }

    /**
     * Same first-match lookup as getValue(String); null when nothing matches.
     */
    public Object getCode(String filedNameOrName) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                return getCode(i);
            }
        }
        return null;
    }

    /**
     * 获取在提交时编码的code
     */
    public String getCode4Save(int position) {
        BaseField baseField = mapHolders.get(position).baseField;

        if (baseField != null) {
            return baseField.getCode4Save();
        }
        return null;
    }

    /**
     * Same first-match lookup; null when nothing matches. getAllCodes and getAllCodes4Query read
     * values through this per-position form.
     */
    public String getCode4Save(String filedNameOrName) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                return getCode4Save(i);
            }
        }
        return null;
    }

    /**
     * Needs a rendered position; the field decides how the text is shown.
     */
    public void setValue(int position, String value) {
        BaseField baseField = mapHolders.get(position).baseField;

        if (baseField != null) {
            baseField.setValue(value);
        }
    }

    /**
     * Only the first matching entry is set; later duplicates keep their values.
     */
    public void setValue(String filedNameOrName, String value) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                setValue(i, value);
                break;
            }
        }
    }

    /**
     * Matches on the entry's "lov" value instead of its names; entries without "lov" are skipped,
     * and only the first match is set.
     */
    public void setValueByLov(String lov, String value) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            if (map.get("lov") != null && map.get("lov").equals(lov)) {
                setValue(i, value);
                return;
            }
        }
    }

    /**
     * Needs a rendered position, like setValue(int).
     */
    public void setCode(int position, Object value) {
        BaseField baseField = mapHolders.get(position).baseField;

        if (baseField != null) {
            baseField.setCode(value);
        }
    }

    /**
     * Only the first matching entry gets the code.
     */
    public void setCode(String filedNameOrName, Object value) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                setCode(i, value);
                break;
            }
        }
    }

    /**
     * First entry whose "lov" equals the argument gets the code; no match does nothing.
     */
    public void setCodeByLov(String lov, Object value) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            if (map.get("lov") != null && map.get("lov").equals(lov)) {
                setCode(i, value);
                return;
            }
        }
    }

    /**
     * "readonly" expects a Boolean and disables the field's main view when true; "suffix" writes
     * value + "", so null shows as "null". Other attribute names are ignored, but the holder must
     * exist.
     */
    public void setAttribute(int position, String attribute, Object value) {
        ViewHolder holder = mapHolders.get(position);

        switch (attribute) {
            case "readonly":
                holder.llContent.getChildAt(0).setEnabled(!(boolean) value);
                break;

            case "suffix":
                holder.tvSuffix.setText(value + "");
                break;

            default: //不判断
                break;
        }
    }

    public void setAttribute(String filedNameOrName, String attribute, Object value) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                setAttribute(i, attribute, value);
                break;
            }
        }
    }

    /**
     * Only "suffix" is readable; every other name gives null.
     */
    public Object getAttribute(int position, String attribute) {
        ViewHolder holder = mapHolders.get(position);

        switch (attribute) {
            case "suffix":
                return holder.tvSuffix.getText().toString();

            default:
                break;
        }

        return null;
    }

    /**
     * Same first-match lookup as the other name-based methods; null when nothing matches.
     */
    public Object getAttribute(String filedNameOrName, String attribute) {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String filedName = (String) map.get("enname");
            String name = (String) map.get("name");
            if (filedName.equals(filedNameOrName) || name.equals(filedNameOrName)) {
                return getAttribute(i, attribute);
            }
        }
        return null;
    }

    /**
     * 检测非空字段是否已经填写
     *
     * @return 空则返回非空字段名称，否则返回""
     */
    public String checkNotNull(List<String> lstFilterFields) {

        int size = lstDatas.size();

        for (String filterField : lstFilterFields) {

            for (int i = 0; i < size; i++) {
                HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
                String filedName = (String) map.get("enname");
                String name = (String) map.get("name");
                if (filedName.equals(filterField) || name.equals(filterField)) {
                    if (TextUtils.isEmpty(getValue(i))) {
                        return filterField;
                    }

                    // Stops at the first matching entry, so a duplicate name is checked only once.
                    break;
                }
            }

        }

        return "";

    }

    /**
     * 检测非空字段是否已经填写
     *
     * @return 空则返回非空字段名称，否则返回""
     */
    public String checkNotNull() {
        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            if (map.get("required") != null && (boolean) map.get("required")) { //非空
                if (TextUtils.isEmpty(getValue(i))) {
                    return (String) map.get("name");
                }
            }
        }
        return "";
    }

    /**
     * Builds the save map: one key TABLE_<tid>_<enname><postfix> per savable field, plus
     * RELATEID_<tid><postfix> when a relation id exists. E.g. tid T1, index 2, relateid R and one
     * modified field X with justNeedModified true give TABLE_T1_X_2 and RELATEID_T1_2 = R.
     */
    public Map<String, String> getAllCodes(String tid, boolean justNeedModified) {
        Map<String, String> datas = new HashMap<>();

        String postfix = index > 0 ? "_" + index : "";

        // A deleted sub-record submits only its relation id; with an empty relateid the map is
        // empty.
        if (isDeleted) { //删除数据仅需提交关联id
            if (!TextUtils.isEmpty(relateid)) {
                datas.put(String.format("RELATEID_%s%s", tid, postfix), relateid);
            }
            return datas;
        }

        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String type = (String) map.get("type");
            // Each entry needs a non-null "type", since the check calls equals on it.
            if (!isFieldClassNeedSave(type)) { //无需保存的字段类型
                continue;
            }
            String enname = (String) map.get("enname");

            //获取所提交的数据
            if (!justNeedModified || mapHolders.get(i).baseField.isModified) {
                // Every position must have been rendered by getView. The value is read from this
                // position's own field. Example: tid T1, enname X, index 0 gives key TABLE_T1_X.
                datas.put("TABLE_" + tid + "_" + enname + postfix, getCode4Save(i));
            }
        }

        // The relation id is added only when at least one field was collected, so an unchanged
        // record with justNeedModified gives an empty map.
        if (datas.size() > 0 && !TextUtils.isEmpty(relateid)) {
            datas.put(String.format("RELATEID_%s%s", tid, postfix), relateid);
        }

        return datas;
    }

    /**
     * 检测此字段类型是否需要被保存
     *
     * @param fileldClass 字段类型
     */
    private boolean isFieldClassNeedSave(String fileldClass) {
        if (fileldClass.equals("FlowSignBadge")) { //审批签章区
            return false;
        }

        return true;
    }

    /**
     * 查询时获取所有
     */
    public String getAllCodes4Query() {
        StringBuffer sbCondition = new StringBuffer();

        int size = lstDatas.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) lstDatas.get(i);
            String type = (String) map.get("type");

            //获取所提交的数据
            BaseField baseField = mapHolders.get(i).baseField;

            if (baseField.isModified) {
                String filedName = (String) map.get("enname");
                String value = escapeLiteral(getCode4Save(i));

                // In the format string, %% becomes a literal %, which wraps the value for a
                // contains match.
                sbCondition.append(String.format(Locale.getDefault(), " %s like '%%%s%%' and ", filedName, value));
            }
        }

        if (sbCondition.length() > 0) {
            // Cuts the last four characters, "and ", leaving the final clause with a trailing
            // space.
            sbCondition.setLength(sbCondition.length() - 4);
        }

        return sbCondition.toString();
    }

    /**
     * 转义字符串常量中的单引号
     */
    public static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public void setInfoType(InfoType infoType) {
        this.infoType = infoType;
    }

    /**
     * Per-row references kept by getView; baseField is what the value and code accessors read, and
     * llContent's first child is what the readonly attribute toggles.
     */
    class ViewHolder {
        TextView tvSituationName;
        TextView tvRequired;
        TextView tvSuffix;
        LinearLayout llContent;
        LinearLayout llContentBelow;
        ImageView ivRelate;

        BaseField baseField;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Changes the key suffix used by later getAllCodes calls.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getRelateid() {
        return relateid;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }
}
