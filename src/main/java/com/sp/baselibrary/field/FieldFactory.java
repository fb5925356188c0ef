/*
 * Turns one field description, held as a string-keyed map, into a matching BaseField subclass.
 * getField reads the map's type entry and matches it against the FIELD_ string constants. For some
 * types it first writes preset flags into that same map, so the chosen constructor sees them
 * alongside the caller's own entries. Several type names share one class and differ only in those
 * presets, and a type with no matching case falls back to a plain TextField. The ATTR_ and SMRE_
 * constants give shared spellings for map keys and other key strings.
 */
package com.sp.baselibrary.field;

import android.app.Activity;

import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.fieldclass.AssociateddataField;
import com.sp.baselibrary.field.fieldclass.BrowseRegisterField;
import com.sp.baselibrary.field.fieldclass.CarouselField;
import com.sp.baselibrary.field.fieldclass.CirculatedRecordField;
import com.sp.baselibrary.field.fieldclass.DateField;
import com.sp.baselibrary.field.fieldclass.DateYearField;
import com.sp.baselibrary.field.fieldclass.DatetimeField;
import com.sp.baselibrary.field.fieldclass.FileIdentifierField;
import com.sp.baselibrary.field.fieldclass.FlowDataListField;
import com.sp.baselibrary.field.fieldclass.FlowSignBadgeField;
import com.sp.baselibrary.field.fieldclass.GpsLocationField;
import com.sp.baselibrary.field.fieldclass.InputSelectField;
import com.sp.baselibrary.field.fieldclass.ListMultiRelateField;
import com.sp.baselibrary.field.fieldclass.LocationCheckField;
import com.sp.baselibrary.field.fieldclass.LocationField;
import com.sp.baselibrary.field.fieldclass.MoneyField;
import com.sp.baselibrary.field.fieldclass.MultiSelectField;
import com.sp.baselibrary.field.fieldclass.OCRTextField;
import com.sp.baselibrary.field.fieldclass.PictureField;
import com.sp.baselibrary.field.fieldclass.PicturesField;
import com.sp.baselibrary.field.fieldclass.RefUploadFile;
import com.sp.baselibrary.field.fieldclass.RegionChoiceDataField;
import com.sp.baselibrary.field.fieldclass.RichEditorField;
import com.sp.baselibrary.field.fieldclass.SelectActField;
import com.sp.baselibrary.field.fieldclass.SelectMultiRelationExtField;
import com.sp.baselibrary.field.fieldclass.SelectRoleUserField;
import com.sp.baselibrary.field.fieldclass.SelectTableDataField;
import com.sp.baselibrary.field.fieldclass.SelectTableInformationField;
import com.sp.baselibrary.field.fieldclass.SelectTreeField;
import com.sp.baselibrary.field.fieldclass.SelectTreeinfoField;
import com.sp.baselibrary.field.fieldclass.SignBadgesField;
import com.sp.baselibrary.field.fieldclass.SingleSelectField;
import com.sp.baselibrary.field.fieldclass.TextField;
import com.sp.baselibrary.field.fieldclass.UploadFileField;
import com.sp.baselibrary.field.fieldclass.WebContentField;

import java.util.Map;

/**
 * All members are static and the class holds no state, so the factory is used without creating an
 * instance.
 */
public class FieldFactory {
    /**
     * Type names from here through REGION_CHOICE are compared with the config's type value using
     * exact, case-sensitive String equality, so "Text" and "text" take different paths. Each value
     * used in a case must stay a compile-time constant and distinct from the others, or the switch
     * in getField will not compile.
     */
    public final static String FIELD_TEXT = "Text";
    public final static String FIELD_AUTONUMBER = "AutoNumber";
    public final static String FIELD_INPUT = "Input";
    public final static String FIELD_INSTANTCALCULATE = "InstantCalculate";
    public final static String FIELD_CALCULATE_DATA = "CalculateData";
    public final static String FIELD_DATE = "Date";
    public final static String FIELD_DATETIME = "Datetime";
    public final static String FIELD_YEAR_MONTH = "YearMonth";
    public final static String FIELD_YEAR = "Year";
    public final static String FIELD_SINGLESELECT = "SingleSelect";
    public final static String FIELD_SELECT_MULTI_RELATION_EXT = "SelectMultiRelationExt";
    public final static String FIELD_SELECTMULTIUSER = "SelectMultiUser";
    public final static String FIELD_TABLE_SINGLE_SELECT = "TableSingleSelect";
    public final static String FIELD_MULTISELECT = "MultiSelect";
    public final static String FIELD_UPLOADFILE = "UploadFile";
    public final static String FILED_REF_UPLOAD_FILE = "RefUploadFile";
    public final static String FIELD_PICTURE = "Picture";
    public final static String FIELD_CAMERA = "Camera";
    public final static String FIELD_WEBCONTENT = "WebContent";
    public final static String FIELD_MAP_PICKER = "MapCoordinatePicker";
    public final static String FIELD_MAP_PICKEREX = "MapCoordinatePickerex";
    /**
     * Like "collectiondocument", "debtor" and "circulatedRecord", this starts lower-case, and the
     * config must use exactly this casing to reach LocationCheckField.
     */
    public final static String FIELD_LOCATION_CHECK = "locationCheck";
    public final static String FIELD_OCRTEXT = "OCRText";
    public final static String FIELD_UEDITOR = "UEditor";
    public final static String FIELD_INPUTSELECT = "InputSelect";
    public final static String FIELD_SUBSUM = "SubSum";
    public final static String FIELD_SELECTUSER = "SelectUser";
    public final static String FIELD_SELECTEMPLOYEE = "SelectEmployee";
    public final static String FIELD_SELECTMULTIEMPLOYEE = "SelectMultiEmployee";
    public final static String FIELD_SELECTTREE = "SelectTree";
    public final static String FIELD_SELECT_ACT = "SelectAct";
    public final static String FIELD_SELECTTREEINFO = "SelectTreeinfo";
    public final static String FIELD_ASSOCIATEDDATA = "Associateddata";
    public final static String FIELD_BROWSEREGISTER = "BrowseRegister";
    public final static String FIELD_SELECTTABLEDATA = "SelectTableData";
    public final static String FIELD_SIGNBADGES = "SignBadges";
    public final static String FIELD_CAROUSEL = "Carousel";
    public final static String FIELD_MULTIMEDIA = "Multimedia";
    public final static String FIELD_SELECTROLEUSER= "SelectRoleUser";
    public final static String FIELD_GPSLOCATION = "GpsLocation";
    public final static String FIELD_PICTURES = "Pictures";
    public final static String FIELD_NETWORKTYPE = "NetworkType";
    public final static String FIELD_BROWSEREGISTEREXT = "BrowseRegisterExt";
    public final static String FIELD_SELECTTABLES = "SelectTables";
    public final static String FIELD_COLLECTIONDOCUMENT = "collectiondocument";
    public final static String FIELD_TICKET_RECOGNITION = "TicketRecognition";
    public final static String FIELD_LIST_MULTI_RELATE_DATA = "ListMultiRelateData";
    public final static String FIELD_MONEY = "Money";
    public final static String FIELD_FLOW_DATA_LIST = "FlowDataList";
    public final static String FIELD_DEBTOR="debtor";
    public final static String FIELD_FLOW_SIGN_BADGE="FlowSignBadge";
    /**
     * Takes the same SingleSelectField path as SingleSelect and TableSingleSelect with identical
     * presets, so any difference between them must come from other config entries.
     */
    public final static String FIELD_RADIO_SINGLESELECT = "Radio_SingleSelect";
    public final static String FIELD_SIGN_DOC="SignDocViewAndLoad";
    public final static String FIELD_SELECTTABLEINFORMATION="SelectTableInformation";
    /**
     * Readonly_Text and Readonly_Input have no classes of their own: getField forces the readonly
     * flag and then builds the same TextField as Text or Input.
     */
    public final static String FIELD_READONLY_TEXT="Readonly_Text";
    public final static String FIELD_READONLY_INPUT="Readonly_Input";
    public final static String REGION_CHOICE="RegionChoice";
    public final static String FIELD_CIRCULATED_RECORD="circulatedRecord";

    /**
     * Keys from here on name entries inside a field's config map rather than type values. Of them,
     * getField itself writes only readonly, isSingleLine, isShowDay, isShowYear, the four isSelect
     * flags, the three attach isShow flags and isMultiTable.
     */
    public final static String ATTR_ADDRESS="formatted_address";
    public final static String ATTR_CITY="city";
    public final static String ATTR_CLASSVALUE="classvalue";
    public final static String ATTR_CODE="code";
    public final static String ATTR_DISTRICT="district";
    public final static String ATTR_POINT="point";
    public final static String ATTR_STREET="street";
    public final static String ATTR_SUFFIX="suffix";
    public final static String ATTR_LOCATION_FIELD_NAME = "locationFieldName";

    public final static String ATTR_SELECT_MODE = "selectmode";
    public final static String ATTR_INPUTTYPE = "inputType";
    public final static String ATTR_IS_SHOW_YEAR = "isShowYear";
    public final static String ATTR_IS_SHOW_DAY = "isShowDay";


    public final static String ATTR_TEXTCOLOR = "textColor";
    public final static String ATTR_TEXT_SINGLE_LINE = "isSingleLine";


    public final static String ATTR_ISSHOWINACTY = "isShowInActy";
    public final static String ATTR_TITLEOFACTY = "titleOfActy";

    public final static String ATTR_OCR_FIELD_NAME = "ocrFieldName";

    public final static String ATTR_PICTURE_SELECTOR_FIELD_NAME = "pictureSelectorFieldName";
    public final static String ATTR_PICTURE_SELECTOR_RECORD_INDEX = "pictureSelectorRecordIndex";
    public final static String ATTR_ATTACH_IS_SHOW_FILE = "isShowFile";
    public final static String ATTR_ATTACH_IS_SHOW_CAMERA = "isShowCamera";
    public final static String ATTR_ATTACH_IS_SHOW_PICTURE = "isShowPicture";

    /**
     * For the user-picker types, getField writes all four isSelect flags, each explicitly true or
     * false, so any value the caller supplied for them is overwritten.
     */
    public final static String ATTR_IS_SELECT_USER = "isSelectUser";
    public final static String ATTR_IS_SELECT_ROLE = "isSelectRole";
    public final static String ATTR_IS_SELECT_GROUP = "isSelectGroup";
    public final static String ATTR_IS_SELECT_MULTI = "isSelectMulti";
    public final static String ATTR_IS_ONLY_SELECT = "isOnlySelect";

    public final static String ATTR_MAX_VALUE = "maxValue";
    public final static String ATTR_MIN_VALUE = "minValue";

    public final static String ATTR_FIELD_RELATEINFO = "relateInfo";

    public final static String ATTR_FILE_CONTENT_READONLY = "fileContentReadonly";

    public final static String ATTR_FILE_DELETE_ENABLE = "fileDeleteEnable";

    public final static String ATTR_LISTENER_ON_VALUE_CHANGE = "OnValueChangeListener";
    public final static String ATTR_LISTENER_ON_FOCUS_CHANGE = "OnFocusChangeListener";

    public final static String ATTR_SIGNBADGES_DATE_READONLY = "dateReadonly";

    public final static String ATTR_IS_MULTITABLE="isMultiTable";


    public final static String ATTR_FIELD_ENNAME = "enname";


    public final static String Field_WEB_DATA="fieldWebData";

    /**
     * 是否显示
     */
    public final static String ATTR_IS_SHOW = "isshow";
    public final static String ATTR_MODIFIED = "modified";
    /**
     * 是否必填
     */
    public final static String ATTR_REQUIRED = "required";
    /**
     * 是否只读
     */
    public final static String ATTR_READONLY = "readonly";

    /**
     * getField reads this key and casts its value to String. A non-String value throws
     * ClassCastException at the cast, and a missing entry gives null, which makes the switch throw
     * NullPointerException.
     */
    public final static String ATTR_TYPE = "type";
    public final static String ATTR_NAME = "name";
    public final static String SELECTFIELD4 = "selectfield4";

    public final static String ATTR_RID = "rid";
    public final static String ATTR_TID = "tid";
    public final static String ATTR_LOV = "lov";
    public final static String ATTR_LOV_EDIT = "allow_lov_edit";
    public final static String ATTR_LOV_EMPTY = "allow_lov_empty";
    public final static String ATTR_DATA_TYPE = "dataType";
    public final static String ATTR_VALUE = "value";
    public final static String ATTR_DATA = "data";

    public final static int SMRE_REQUEST_CODE = 1000;
    public final static String SMRE_REQUEST_ENNAME = "smre_request_enname";

    //原始数据
    public final static String SMRE_REQUEST_DATA = "smre_request_data";

    public final static String SMRE_RELATION_CONFIG_NAME = "smre_relation_config_name";

    public final static String TABLELIST_HIDDEN_ID = "tablelist_Hidden_ID";

    //选中数据
    public final static String SMRE_SELECTOR_RECORD_INDEX = "smre_selector_record_index";
    public final static String SMRE_SELECTOR_RECORD_FID = "smre_selector_record_fid";
    public final static String SMRE_SELECTOR_RECORD_RID = "smre_selector_record_rid";
    public final static String SMRE_SELECTOR_RECORD_TID = "smre_selector_record_tid";
    public final static String SMRE_SELECTOR_RECORD_RELATEID = "smre_selector_record_relateid";

    /**
     * Always returns a new field and never null, because every case and the default assign field
     * before breaking. fieldConfig is changed in place, so the caller's map must accept put and
     * putAll, and it keeps the presets afterwards. fragment reaches only the constructors that
     * take one: user pickers, multi-relation ext, upload, camera, carousel, picture, location,
     * GPS, OCR, act and ticket recognition. The other types do not receive it.
     */
    public static BaseField getField(Activity activity, BaseFragment fragment, Map<String, Object> fieldConfig, FieldMaker fieldMaker){
        // Declared without a value. The return compiles only because every path through the
        // switch, default included, assigns it.
        BaseField field;
        String type = (String) fieldConfig.get(ATTR_TYPE);
        switch (type){
            //只读类型，设置只读后按普通输入字段创建
            case FIELD_AUTONUMBER:
            case FIELD_CALCULATE_DATA:
            case FIELD_SUBSUM:
            case FIELD_READONLY_INPUT:
                // There is no break here, so these four types fall into the Input case and build
                // the same TextField with readonly true. Adding a break would leave field
                // unassigned on this path and stop compilation.
                fieldConfig.put(ATTR_READONLY, true);
            case FIELD_INPUT:
                // Input does not touch isSingleLine, so the field gets whatever the config holds
                // for it, unlike the Text case below.
                field = new TextField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_READONLY_TEXT:
                // Falls through into the Text case. For example, a config whose type is
                // "Readonly_Text" leaves getField with readonly true and isSingleLine false.
                fieldConfig.put(ATTR_READONLY,true);
            case FIELD_TEXT:
                // Overwrites any isSingleLine the caller set, so every Text and Readonly_Text
                // config ends with it false.
                fieldConfig.put(ATTR_TEXT_SINGLE_LINE,false);
                field = new TextField(activity,fieldConfig,fieldMaker);
                break;
            case FIELD_DATE:
                field = new DateField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_DATETIME:
                field = new DatetimeField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_YEAR_MONTH:
                // YearMonth reuses DateField and differs from Date only by isShowDay false. Date
                // leaves that key as the config has it.
                fieldConfig.put(ATTR_IS_SHOW_DAY, false);
                field = new DateField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECTROLEUSER:
            case FIELD_SELECTMULTIUSER:
            case FIELD_SELECTMULTIEMPLOYEE:
                // Role-user, multi-user and multi-employee all get the same class and the same
                // four flags. For example, "SelectMultiEmployee" ends with isSelectUser,
                // isSelectRole, isSelectGroup and isSelectMulti all true.
                fieldConfig.put(ATTR_IS_SELECT_USER, true);
                fieldConfig.put(ATTR_IS_SELECT_ROLE, true);
                fieldConfig.put(ATTR_IS_SELECT_GROUP, true);
                fieldConfig.put(ATTR_IS_SELECT_MULTI, true);
                field = new SelectRoleUserField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECTUSER:
            case FIELD_SELECTEMPLOYEE:
                // Single user and employee picking use the same class as above, with only
                // isSelectUser true and the other three forced false.
                fieldConfig.put(ATTR_IS_SELECT_USER, true);
                fieldConfig.put(ATTR_IS_SELECT_ROLE, false);
                fieldConfig.put(ATTR_IS_SELECT_GROUP, false);
                fieldConfig.put(ATTR_IS_SELECT_MULTI, false);
                field = new SelectRoleUserField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECT_MULTI_RELATION_EXT:
                field = new SelectMultiRelationExtField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_SINGLESELECT:
            case FIELD_RADIO_SINGLESELECT:
            case FIELD_TABLE_SINGLE_SELECT:
                // putAll copies the class's preset entries over the config, so a key present in
                // both ends with the preset value and the caller's value is lost.
                fieldConfig.putAll(SingleSelectField.params);
                field = new SingleSelectField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_MULTISELECT:
                // The same preset merge as single select, using MultiSelectField's entries.
                fieldConfig.putAll(MultiSelectField.params);
                field = new MultiSelectField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_UPLOADFILE:
            case FIELD_COLLECTIONDOCUMENT:
                // UploadFile and collectiondocument turn on all three attach sources, replacing
                // any values in the config.
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_FILE, true);
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_CAMERA, true);
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_PICTURE, true);
                field = new UploadFileField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_CAMERA:
                // Camera sets only the camera flag. isShowFile and isShowPicture keep whatever the
                // config already held, and stay absent if it held nothing.
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_CAMERA, true);
                field = new UploadFileField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_CAROUSEL:
                // Carousel enables picture and camera and leaves isShowFile as given.
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_PICTURE, true);
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_CAMERA, true);
                field = new CarouselField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FILED_REF_UPLOAD_FILE:
                field = new RefUploadFile(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_PICTURE:
                field = new PicturesField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_PICTURES:
                field = new PictureField(activity, fieldConfig, fieldMaker);
                break;
            // Both picker names build the same LocationField with no presets.
            case FIELD_MAP_PICKEREX:
            case FIELD_MAP_PICKER:
                field = new LocationField(activity, fragment, fieldConfig, fieldMaker);
                break;
                //地理位置打卡字段
            case FIELD_LOCATION_CHECK:
                field = new LocationCheckField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_GPSLOCATION:
                field = new GpsLocationField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_WEBCONTENT:
                field = new WebContentField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_OCRTEXT:
                field = new OCRTextField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_UEDITOR:
                field = new RichEditorField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_INPUTSELECT:
                // The same preset merge, using InputSelectField's entries.
                fieldConfig.putAll(InputSelectField.params);
                field = new InputSelectField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECTTREE:
                field = new SelectTreeField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECT_ACT:
                field = new SelectActField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECTTREEINFO:
                field = new SelectTreeinfoField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_ASSOCIATEDDATA:
                field = new AssociateddataField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_SIGNBADGES:
                field = new SignBadgesField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_FLOW_SIGN_BADGE:
                field = new FlowSignBadgeField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_MONEY:
                field = new MoneyField(activity, fieldConfig, fieldMaker);
                break;
            // BrowseRegister and BrowseRegisterExt map to one class with no presets.
            case FIELD_BROWSEREGISTER:
            case FIELD_BROWSEREGISTEREXT:
                field = new BrowseRegisterField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_SELECTTABLES:
                // Falls through into SelectTableData, so SelectTables is SelectTableData plus
                // isMultiTable true. SelectTableData on its own leaves that key as given.
                fieldConfig.put(ATTR_IS_MULTITABLE,true);
            case FIELD_SELECTTABLEDATA:
                field = new SelectTableDataField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_TICKET_RECOGNITION:
                // Gets the same three attach flags as UploadFile but builds a FileIdentifierField.
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_FILE, true);
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_CAMERA, true);
                fieldConfig.put(ATTR_ATTACH_IS_SHOW_PICTURE, true);
                field = new FileIdentifierField(activity, fragment, fieldConfig, fieldMaker);
                break;
            case FIELD_LIST_MULTI_RELATE_DATA:
                field = new ListMultiRelateField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_FLOW_DATA_LIST:
                field = new FlowDataListField(activity, fieldConfig, fieldMaker);
                break;
            case FIELD_YEAR:
                // Year is the only path that sets isShowYear.
                fieldConfig.put(ATTR_IS_SHOW_YEAR, true);
                field = new DateYearField(activity, fieldConfig, fieldMaker);
                break;

            case FIELD_SELECTTABLEINFORMATION:
                field = new SelectTableInformationField(activity, fieldConfig, fieldMaker);
                break;
            //区域多级下拉选择字段
            case REGION_CHOICE:
                field = new RegionChoiceDataField(activity, fieldConfig, fieldMaker);
                break;
            //流转记录
            case FIELD_CIRCULATED_RECORD:
                field = new CirculatedRecordField(activity, fieldConfig, fieldMaker);
                break;

            default:
                // Catches any unmatched type, including InstantCalculate, Multimedia, NetworkType,
                // debtor and SignDocViewAndLoad, which are declared above but have no case. It
                // also catches wrongly cased names. The config is passed on with no presets, so a
                // misspelled "text" does not get isSingleLine false.
                field = new TextField(activity, fieldConfig, fieldMaker);
                break;
        }
        return field;
    }
}
