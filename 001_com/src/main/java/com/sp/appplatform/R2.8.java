package com.sp.appplatform;

/**
 * Holds named int constants in nested classes. Each field is static final with a literal value, so
 * it is a compile-time constant and its number is copied into every class that reads it when that
 * class is compiled. Changing a number here does not reach callers that are already compiled until
 * they are rebuilt.
 */
public final class R2 {

    /**
     * Static nested class, so the constants are read as R2.style.Name with no R2 instance. Because
     * every value is a constant expression, these names can be used where Java requires one, such
     * as annotation arguments and switch case labels. All values in this class are distinct. If
     * two names shared a value, any switch that listed both would fail to compile with duplicate
     * case labels, and the two could not be told apart at runtime.
     */
    public static final class style {
        /**
         * Declaration order is not numeric order. This run, 9150 to 9174, is listed ahead of the
         * Theme_ run even though its numbers are higher. Look constants up by name, and never rely
         * on their position or on a value lying between two neighbours. The run holds 25 names,
         * since 9174 - 9150 + 1 = 25.
         */
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 9150;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 9151;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 9152;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 9153;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9154;
        public static final int ThemeOverlay_MaterialComponents_Light = 9155;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9156;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9157;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 9158;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 9159;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 9160;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 9161;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 9162;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 9163;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 9164;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 9165;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 9166;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 9167;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 9168;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9169;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9170;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 9171;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9172;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9173;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9174;
        /**
         * The Theme_ run climbs by one from 9042 to 9126 with no gaps, giving 85 names (9126 -
         * 9042 + 1). For example, Theme_AppCompat_Empty is 9055 and the next line,
         * Theme_AppCompat_Light, is 9056.
         */
        public static final int Theme_AppCompat = 9042;
        public static final int Theme_AppCompat_CompactMenu = 9043;
        public static final int Theme_AppCompat_DayNight = 9044;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 9045;
        public static final int Theme_AppCompat_DayNight_Dialog = 9046;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9047;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9048;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9049;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 9050;
        public static final int Theme_AppCompat_Dialog = 9051;
        public static final int Theme_AppCompat_Dialog_Alert = 9052;
        public static final int Theme_AppCompat_Dialog_MinWidth = 9053;
        public static final int Theme_AppCompat_DialogWhenLarge = 9054;
        public static final int Theme_AppCompat_Empty = 9055;
        public static final int Theme_AppCompat_Light = 9056;
        public static final int Theme_AppCompat_Light_DarkActionBar = 9057;
        public static final int Theme_AppCompat_Light_Dialog = 9058;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 9059;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 9060;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 9061;
        public static final int Theme_AppCompat_Light_NoActionBar = 9062;
        public static final int Theme_AppCompat_NoActionBar = 9063;
        public static final int Theme_AppStartLoad = 9064;
        public static final int Theme_Design = 9065;
        public static final int Theme_Design_BottomSheetDialog = 9066;
        public static final int Theme_Design_Light = 9067;
        public static final int Theme_Design_Light_BottomSheetDialog = 9068;
        public static final int Theme_Design_Light_NoActionBar = 9069;
        public static final int Theme_Design_NoActionBar = 9070;
        public static final int Theme_MaterialComponents = 9071;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 9072;
        public static final int Theme_MaterialComponents_Bridge = 9073;
        public static final int Theme_MaterialComponents_CompactMenu = 9074;
        public static final int Theme_MaterialComponents_DayNight = 9075;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 9076;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 9077;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 9078;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 9079;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 9080;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 9081;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 9082;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 9083;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 9084;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 9085;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 9086;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 9087;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 9088;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 9089;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 9090;
        public static final int Theme_MaterialComponents_Dialog = 9091;
        public static final int Theme_MaterialComponents_Dialog_Alert = 9092;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 9093;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 9094;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 9095;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 9096;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 9097;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 9098;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 9099;
        public static final int Theme_MaterialComponents_Light = 9100;
        public static final int Theme_MaterialComponents_Light_BarSize = 9101;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 9102;
        public static final int Theme_MaterialComponents_Light_Bridge = 9103;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 9104;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9105;
        public static final int Theme_MaterialComponents_Light_Dialog = 9106;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 9107;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 9108;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 9109;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 9110;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 9111;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 9112;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 9113;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 9114;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 9115;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 9116;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 9117;
        public static final int Theme_MaterialComponents_NoActionBar = 9118;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 9119;
        public static final int Theme_MyTheme = 9120;
        public static final int Theme_PageIndicatorDefaults = 9121;
        public static final int Theme_UHFG = 9122;
        public static final int Theme_UHFG_AppBarOverlay = 9123;
        public static final int Theme_UHFG_NoActionBar = 9124;
        public static final int Theme_UHFG_PopupOverlay = 9125;
        public static final int Theme_UMDefault = 9126;
        /**
         * The numbers are not dense across runs. After the overlay run ends at 9174, the next
         * value is 9176, so no code may find a neighbour's value by adding one across a run
         * boundary.
         */
        public static final int TopbarTitle = 9176;
        /**
         * The Widget run goes from 9177 to 9353 in steps of one, 177 names in all (9353 - 9177 +
         * 1). If a name were inserted in the middle and the run kept dense, every later entry
         * would be renumbered. Callers compiled against the old numbers would keep the old values
         * until rebuilt.
         */
        public static final int Widget = 9177;
        public static final int Widget_AppCompat_ActionBar = 9178;
        public static final int Widget_AppCompat_ActionBar_Solid = 9179;
        public static final int Widget_AppCompat_ActionBar_TabBar = 9180;
        public static final int Widget_AppCompat_ActionBar_TabText = 9181;
        public static final int Widget_AppCompat_ActionBar_TabView = 9182;
        public static final int Widget_AppCompat_ActionButton = 9183;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 9184;
        public static final int Widget_AppCompat_ActionButton_Overflow = 9185;
        public static final int Widget_AppCompat_ActionMode = 9186;
        public static final int Widget_AppCompat_ActivityChooserView = 9187;
        public static final int Widget_AppCompat_AutoCompleteTextView = 9188;
        public static final int Widget_AppCompat_Button = 9189;
        public static final int Widget_AppCompat_Button_Borderless = 9190;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 9191;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 9192;
        public static final int Widget_AppCompat_Button_Colored = 9193;
        public static final int Widget_AppCompat_Button_Small = 9194;
        public static final int Widget_AppCompat_ButtonBar = 9195;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 9196;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 9197;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 9198;
        public static final int Widget_AppCompat_CompoundButton_Switch = 9199;
        public static final int Widget_AppCompat_DrawerArrowToggle = 9200;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 9201;
        public static final int Widget_AppCompat_EditText = 9202;
        public static final int Widget_AppCompat_ImageButton = 9203;
        public static final int Widget_AppCompat_Light_ActionBar = 9204;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 9205;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 9206;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 9207;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 9208;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 9209;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9210;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 9211;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 9212;
        public static final int Widget_AppCompat_Light_ActionButton = 9213;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 9214;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 9215;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 9216;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 9217;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 9218;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 9219;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 9220;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 9221;
        public static final int Widget_AppCompat_Light_PopupMenu = 9222;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 9223;
        public static final int Widget_AppCompat_Light_SearchView = 9224;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 9225;
        public static final int Widget_AppCompat_ListMenuView = 9226;
        public static final int Widget_AppCompat_ListPopupWindow = 9227;
        public static final int Widget_AppCompat_ListView = 9228;
        public static final int Widget_AppCompat_ListView_DropDown = 9229;
        public static final int Widget_AppCompat_ListView_Menu = 9230;
        public static final int Widget_AppCompat_PopupMenu = 9231;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 9232;
        public static final int Widget_AppCompat_PopupWindow = 9233;
        public static final int Widget_AppCompat_ProgressBar = 9234;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 9235;
        public static final int Widget_AppCompat_RatingBar = 9236;
        public static final int Widget_AppCompat_RatingBar_Indicator = 9237;
        public static final int Widget_AppCompat_RatingBar_Small = 9238;
        public static final int Widget_AppCompat_SearchView = 9239;
        public static final int Widget_AppCompat_SearchView_ActionBar = 9240;
        public static final int Widget_AppCompat_SeekBar = 9241;
        public static final int Widget_AppCompat_SeekBar_Discrete = 9242;
        public static final int Widget_AppCompat_Spinner = 9243;
        public static final int Widget_AppCompat_Spinner_DropDown = 9244;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 9245;
        public static final int Widget_AppCompat_Spinner_Underlined = 9246;
        public static final int Widget_AppCompat_TextView = 9247;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 9248;
        public static final int Widget_AppCompat_Toolbar = 9249;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 9250;
        public static final int Widget_Compat_NotificationActionContainer = 9251;
        public static final int Widget_Compat_NotificationActionText = 9252;
        public static final int Widget_Design_AppBarLayout = 9253;
        public static final int Widget_Design_BottomNavigationView = 9254;
        public static final int Widget_Design_BottomSheet_Modal = 9255;
        public static final int Widget_Design_CollapsingToolbar = 9256;
        public static final int Widget_Design_FloatingActionButton = 9257;
        public static final int Widget_Design_NavigationView = 9258;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 9259;
        public static final int Widget_Design_Snackbar = 9260;
        public static final int Widget_Design_TabLayout = 9261;
        public static final int Widget_Design_TextInputEditText = 9262;
        public static final int Widget_Design_TextInputLayout = 9263;
        public static final int Widget_IconPageIndicator = 9264;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 9265;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 9266;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 9267;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 9268;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 9269;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 9270;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 9271;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 9272;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9273;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9274;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9275;
        public static final int Widget_MaterialComponents_Badge = 9276;
        public static final int Widget_MaterialComponents_BottomAppBar = 9277;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 9278;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 9279;
        public static final int Widget_MaterialComponents_BottomNavigationView = 9280;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 9281;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 9282;
        public static final int Widget_MaterialComponents_BottomSheet = 9283;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 9284;
        public static final int Widget_MaterialComponents_Button = 9285;
        public static final int Widget_MaterialComponents_Button_Icon = 9286;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 9287;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 9288;
        public static final int Widget_MaterialComponents_Button_TextButton = 9289;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 9290;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 9291;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 9292;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 9293;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 9294;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 9295;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 9296;
        public static final int Widget_MaterialComponents_CardView = 9297;
        public static final int Widget_MaterialComponents_CheckedTextView = 9298;
        public static final int Widget_MaterialComponents_Chip_Action = 9299;
        public static final int Widget_MaterialComponents_Chip_Choice = 9300;
        public static final int Widget_MaterialComponents_Chip_Entry = 9301;
        public static final int Widget_MaterialComponents_Chip_Filter = 9302;
        public static final int Widget_MaterialComponents_ChipGroup = 9303;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 9304;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 9305;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 9306;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 9307;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 9308;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 9309;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 9310;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 9311;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 9312;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 9313;
        public static final int Widget_MaterialComponents_FloatingActionButton = 9314;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 9315;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 9316;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 9317;
        public static final int Widget_MaterialComponents_MaterialCalendar = 9318;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 9319;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 9320;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9321;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 9322;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 9323;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 9324;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 9325;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 9326;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 9327;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 9328;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 9329;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 9330;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 9331;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 9332;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 9333;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 9334;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 9335;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 9336;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 9337;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 9338;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 9339;
        public static final int Widget_MaterialComponents_NavigationRailView = 9340;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 9341;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 9342;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 9343;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 9344;
        public static final int Widget_MaterialComponents_NavigationView = 9345;
        public static final int Widget_MaterialComponents_PopupMenu = 9346;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 9347;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9348;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 9349;
        public static final int Widget_MaterialComponents_ProgressIndicator = 9350;
        public static final int Widget_MaterialComponents_ShapeableImageView = 9351;
        public static final int Widget_MaterialComponents_Slider = 9352;
        /**
         * This is the highest value in the class. A new constant must not reuse any number in 9042
         * to 9126, 9150 to 9174 or 9176 to 9353, or values in this class would no longer be
         * distinct.
         */
        public static final int Widget_MaterialComponents_Snackbar = 9353;
    }
}
