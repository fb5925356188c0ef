package com.sp.appplatform;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. Referencing classes copy the number into their own bytecode, and a changed value
 * reaches them only after they are recompiled too.
 */
public final class R2 {

	/**
	 * These style constants can serve as annotation element values and as switch case labels,
	 * because they are constant expressions. Turning any of them into a computed or non-final
	 * field would break such uses at compile time.
	 */
	public static final class style {
		/**
		 * The numbers in this class are unique but do not form one unbroken run. Code must treat
		 * each as an opaque id and never derive one from another by adding an offset.
		 */
		public static final int Base_Widget_MaterialComponents_PopupMenu = 8754;
		public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8755;
		public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8756;
		public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8757;
		public static final int Base_Widget_MaterialComponents_Slider = 8758;
		public static final int Base_Widget_MaterialComponents_Snackbar = 8759;
		public static final int Base_Widget_MaterialComponents_TextInputEditText = 8760;
		public static final int Base_Widget_MaterialComponents_TextInputLayout = 8761;
		public static final int Base_Widget_MaterialComponents_TextView = 8762;
		/**
		 * The value 8763 is used by no constant in this class, so BezelImageView at 8764 sits two
		 * above the 8762 before it. A loop stepping by one from 8754 would hit an id that matches
		 * nothing here.
		 */
		public static final int BezelImageView = 8764;
		public static final int BottomDialog = 8765;
		/**  Bubble text appearance. 
         */
		public static final int Bubble_TextAppearance_Dark = 8766;
		/**
		 * This is one above Bubble_TextAppearance_Dark (8767 against 8766). Nothing else in the
		 * class pairs them, so a light/dark switch should name both constants rather than add or
		 * subtract one.
		 */
		public static final int Bubble_TextAppearance_Light = 8767;
		public static final int CardView = 8768;
		public static final int CardView_Dark = 8769;
		public static final int CardView_Light = 8770;
		public static final int CheckInText = 8771;
		public static final int ClusterIcon_TextAppearance = 8772;
		public static final int ContactButtonStyle = 8773;
		public static final int CustomCalendarStyle = 8774;
		public static final int CustomCheckboxTheme = 8775;
		public static final int CustomDayTextAppearance = 8776;
		public static final int CustomTheme_Dialog = 8777;
		public static final int CustomTodayTextAppearance = 8778;
		public static final int Dialog = 8779;
		public static final int DialogBtnStyle = 8780;
		public static final int DialogStyle = 8781;
		public static final int DialogTitle = 8782;
		public static final int Dialog_Fullscreen = 8783;
		public static final int EmptyTheme = 8784;
		public static final int FlowBtnStyle = 8785;
		public static final int HalfTranslucent = 8786;
		public static final int HandWriteTheme = 8787;
		public static final int LeftPopupAnimation = 8788;
		public static final int MainBottomRadio = 8789;
		/**
		 * The values jump from 8789 to 8792 here. The two ids in between belong to
		 * Material_DrawerArrowStyle and Material_Light_DrawerArrowStyle, which are declared
		 * further down at 8790 and 8791.
		 */
		public static final int MaterialAlertDialog_MaterialComponents = 8792;
		public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 8793;
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 8794;
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 8795;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 8796;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 8797;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 8798;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 8799;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 8800;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 8801;
		public static final int MaterialBaseBaseTheme = 8802;
		public static final int MaterialBaseBaseTheme_Light = 8803;
		public static final int MaterialBaseBaseTheme_Light_DarkToolbar = 8804;
		public static final int MaterialBaseTheme = 8805;
		public static final int MaterialBaseTheme_AlertDialog = 8806;
		public static final int MaterialBaseTheme_Dialog = 8807;
		public static final int MaterialBaseTheme_Light = 8808;
		public static final int MaterialBaseTheme_Light_AlertDialog = 8809;
		public static final int MaterialBaseTheme_Light_DarkToolbar = 8810;
		public static final int MaterialBaseTheme_Light_Dialog = 8811;
		public static final int MaterialCalendarViewHeader = 8812;
		/**
		 * The values jump from 8812 to 8815. The ids 8813 and 8814 are held by the two
		 * MaterialDrawer_ arrow styles declared after the MaterialDrawerTheme group, so
		 * declaration order is not value order.
		 */
		public static final int MaterialDrawerTheme = 8815;
		public static final int MaterialDrawerTheme_ActionBar = 8816;
		public static final int MaterialDrawerTheme_ActionBar_TranslucentStatus = 8817;
		public static final int MaterialDrawerTheme_Light = 8818;
		public static final int MaterialDrawerTheme_Light_ActionBar = 8819;
		public static final int MaterialDrawerTheme_Light_ActionBar_TranslucentStatus = 8820;
		public static final int MaterialDrawerTheme_Light_DarkToolbar = 8821;
		public static final int MaterialDrawerTheme_Light_DarkToolbar_ActionBar = 8822;
		public static final int MaterialDrawerTheme_Light_DarkToolbar_ActionBar_TranslucentStatus = 8823;
		public static final int MaterialDrawerTheme_Light_DarkToolbar_TranslucentStatus = 8824;
		public static final int MaterialDrawerTheme_Light_TranslucentStatus = 8825;
		public static final int MaterialDrawerTheme_TranslucentStatus = 8826;
		/**
		 * This value, 8813, is lower than every MaterialDrawerTheme value just above it (8815 to
		 * 8826). Sorting these fields by number gives a different order than reading them top to
		 * bottom.
		 */
		public static final int MaterialDrawer_DrawerArrowStyle = 8813;
		public static final int MaterialDrawer_Light_DrawerArrowStyle = 8814;
		public static final int MaterialTheme = 8827;
		public static final int MaterialTheme_ActionBar = 8828;
		public static final int MaterialTheme_ActionBar_DayNight = 8829;
		public static final int MaterialTheme_ActionBar_TranslucentStatus = 8830;
		public static final int MaterialTheme_ActionBar_TranslucentStatus_DayNight = 8831;
		public static final int MaterialTheme_DarkToolbar_ActionBar_DayNight = 8832;
		public static final int MaterialTheme_DarkToolbar_ActionBar_TranslucentStatus_DayNight = 8833;
		public static final int MaterialTheme_DarkToolbar_DayNight = 8834;
		public static final int MaterialTheme_DarkToolbar_TranslucentStatus_DayNight = 8835;
		public static final int MaterialTheme_DayNight = 8836;
		public static final int MaterialTheme_Light = 8837;
		public static final int MaterialTheme_Light_ActionBar = 8838;
		public static final int MaterialTheme_Light_ActionBar_DarkToolbar_TranslucentStatus = 8839;
		public static final int MaterialTheme_Light_ActionBar_TranslucentStatus = 8840;
		public static final int MaterialTheme_Light_DarkToolbar = 8841;
		public static final int MaterialTheme_Light_DarkToolbar_ActionBar = 8842;
		public static final int MaterialTheme_Light_DarkToolbar_ActionBar_TranslucentStatus = 8843;
		public static final int MaterialTheme_Light_DarkToolbar_TranslucentStatus = 8844;
		public static final int MaterialTheme_Light_TranslucentStatus = 8845;
		public static final int MaterialTheme_TranslucentStatus = 8846;
		public static final int MaterialTheme_TranslucentStatus_DayNight = 8847;
		/**
		 * Declared after MaterialTheme_TranslucentStatus_DayNight (8847), yet this holds 8790. Any
		 * code that scans a value range such as 8790 to 8847 will pick it up together with the
		 * MaterialTheme and MaterialDrawer entries.
		 */
		public static final int Material_DrawerArrowStyle = 8790;
		public static final int Material_Light_DrawerArrowStyle = 8791;
		public static final int MenuDivideLine = 8848;
		public static final int MenuItemCheckBox = 8849;
		public static final int MenuItemIcon = 8850;
		public static final int MenuItemLinear = 8851;
		public static final int MenuItemText = 8852;
		public static final int MenuLayoutStyle = 8853;
		public static final int ModifyEditText = 8854;
		public static final int MoreIcon = 8855;
		public static final int MoreText = 8856;
		public static final int MyDialogStyle = 8857;
		public static final int MyEditText = 8858;
		public static final int MyPopupWindow_anim_style = 8859;
		public static final int NiceSpinnerStyle = 8860;
		public static final int PatternView = 8861;
		public static final int PatternView_Light = 8862;
		/**  Percentage style.
         */
		public static final int PercentageStyle = 8863;
		public static final int PercentageStyle_WithoutBg = 8864;
		public static final int PermissionAnimFade = 8865;
		public static final int PermissionAnimModal = 8866;
		public static final int PermissionAnimScale = 8867;
		public static final int PermissionBaseWhiteStyle = 8868;
		public static final int PermissionDefaultBlueStyle = 8869;
		public static final int PermissionDefaultGreenStyle = 8870;
		public static final int PermissionDefaultNormalStyle = 8871;
		public static final int PermissionXDefaultDialog = 8872;
		public static final int Picture_Theme_AlertDialog = 8873;
		public static final int Picture_Theme_Dialog = 8874;
		public static final int Picture_Theme_Dialog_AudioStyle = 8875;
		public static final int Picture_Theme_Translucent = 8876;
		public static final int PictureThemeDialogFragmentAnim = 8877;
		public static final int PictureThemeDialogWindowStyle = 8878;
		public static final int PictureThemeWindowStyle = 8879;
		public static final int Platform_AppCompat = 8880;
		public static final int Platform_AppCompat_Light = 8881;
		public static final int Platform_MaterialComponents = 8882;
		public static final int Platform_MaterialComponents_Dialog = 8883;
		public static final int Platform_MaterialComponents_Light = 8884;
		public static final int Platform_MaterialComponents_Light_Dialog = 8885;
		public static final int Platform_ThemeOverlay_AppCompat = 8886;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 8887;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 8888;
		public static final int Platform_V21_AppCompat = 8889;
		public static final int Platform_V21_AppCompat_Light = 8890;
		public static final int Platform_V25_AppCompat = 8891;
		public static final int Platform_V25_AppCompat_Light = 8892;
		public static final int Platform_Widget_AppCompat_Spinner = 8893;
		public static final int PopAnimation = 8894;
		public static final int PseudoPopWindow = 8895;
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 8896;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 8897;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 8898;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 8899;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 8900;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 8901;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 8902;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 8903;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 8904;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 8905;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 8906;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 8907;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 8908;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 8909;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 8910;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 8911;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 8912;
		/**
		 * The name is used as it stands. Only the value 8913 is fixed by this class.
		 */
		public static final int Scankit_OnClick = 8913;
		public static final int SearchViewStyle = 8914;
		public static final int ShapeAppearance_MaterialComponents = 8915;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent = 8916;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent = 8917;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent = 8918;
		public static final int ShapeAppearance_MaterialComponents_Test = 8919;
		public static final int ShapeAppearance_MaterialComponents_Tooltip = 8920;
		public static final int ShapeAppearanceOverlay = 8921;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 8922;
		public static final int ShapeAppearanceOverlay_BottomRightCut = 8923;
		public static final int ShapeAppearanceOverlay_Cut = 8924;
		public static final int ShapeAppearanceOverlay_DifferentCornerSize = 8925;
		public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 8926;
		public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 8927;
		public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 8928;
		public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 8929;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 8930;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 8931;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 8932;
		public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 8933;
		public static final int ShapeAppearanceOverlay_TopLeftCut = 8934;
		public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 8935;
		/**
		 * SmartRefreshStyle (8936) and Smer_Dialog_Style (8937) are unrelated names that sit next
		 * to each other in value. Closeness in number says nothing about grouping.
		 */
		public static final int SmartRefreshStyle = 8936;
		public static final int Smer_Dialog_Style = 8937;
		/**
		 * The Test_ and TestStyle/TestTheme entries (8938 to 8948) are ordinary constants like the
		 * rest. Their names set no rule on where they may be referenced.
		 */
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 8938;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar = 8939;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar = 8940;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 8941;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 8942;
		public static final int TestStyleWithLineHeight = 8943;
		public static final int TestStyleWithLineHeightAppearance = 8944;
		public static final int TestStyleWithThemeLineHeightAttribute = 8945;
		public static final int TestStyleWithoutLineHeight = 8946;
		public static final int TestThemeWithLineHeight = 8947;
		public static final int TestThemeWithLineHeightDisabled = 8948;
		/**
		 * The TextAppearance_ block runs without a break from 8949 to 9041. That holds only for
		 * these declarations and cannot be assumed for groups that gain or lose entries.
		 */
		public static final int TextAppearance_AppCompat = 8949;
		public static final int TextAppearance_AppCompat_Body1 = 8950;
		public static final int TextAppearance_AppCompat_Body2 = 8951;
		public static final int TextAppearance_AppCompat_Button = 8952;
		public static final int TextAppearance_AppCompat_Caption = 8953;
		public static final int TextAppearance_AppCompat_Display1 = 8954;
		public static final int TextAppearance_AppCompat_Display2 = 8955;
		public static final int TextAppearance_AppCompat_Display3 = 8956;
		public static final int TextAppearance_AppCompat_Display4 = 8957;
		public static final int TextAppearance_AppCompat_Headline = 8958;
		public static final int TextAppearance_AppCompat_Inverse = 8959;
		public static final int TextAppearance_AppCompat_Large = 8960;
		public static final int TextAppearance_AppCompat_Large_Inverse = 8961;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 8962;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 8963;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8964;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8965;
		public static final int TextAppearance_AppCompat_Medium = 8966;
		public static final int TextAppearance_AppCompat_Medium_Inverse = 8967;
		public static final int TextAppearance_AppCompat_Menu = 8968;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8969;
		public static final int TextAppearance_AppCompat_SearchResult_Title = 8970;
		public static final int TextAppearance_AppCompat_Small = 8971;
		public static final int TextAppearance_AppCompat_Small_Inverse = 8972;
		public static final int TextAppearance_AppCompat_Subhead = 8973;
		public static final int TextAppearance_AppCompat_Subhead_Inverse = 8974;
		public static final int TextAppearance_AppCompat_Title = 8975;
		public static final int TextAppearance_AppCompat_Title_Inverse = 8976;
		public static final int TextAppearance_AppCompat_Tooltip = 8977;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8978;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8979;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8980;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8981;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8982;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8983;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8984;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8985;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8986;
		public static final int TextAppearance_AppCompat_Widget_Button = 8987;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8988;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8989;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8990;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8991;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8992;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8993;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8994;
		public static final int TextAppearance_AppCompat_Widget_Switch = 8995;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8996;
		/**
		 * The Compat_Notification entries come in plain and _Media pairs, for example Info at 8998
		 * and Info_Media at 8999. Title and Title_Media break the one-apart pattern at their group
		 * edge, so look each one up by name.
		 */
		public static final int TextAppearance_Compat_Notification = 8997;
		public static final int TextAppearance_Compat_Notification_Info = 8998;
		public static final int TextAppearance_Compat_Notification_Info_Media = 8999;
		public static final int TextAppearance_Compat_Notification_Line2 = 9000;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 9001;
		public static final int TextAppearance_Compat_Notification_Media = 9002;
		public static final int TextAppearance_Compat_Notification_Time = 9003;
		public static final int TextAppearance_Compat_Notification_Time_Media = 9004;
		public static final int TextAppearance_Compat_Notification_Title = 9005;
		public static final int TextAppearance_Compat_Notification_Title_Media = 9006;
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 9007;
		public static final int TextAppearance_Design_Counter = 9008;
		public static final int TextAppearance_Design_Counter_Overflow = 9009;
		public static final int TextAppearance_Design_Error = 9010;
		public static final int TextAppearance_Design_HelperText = 9011;
		public static final int TextAppearance_Design_Hint = 9012;
		public static final int TextAppearance_Design_Placeholder = 9013;
		public static final int TextAppearance_Design_Prefix = 9014;
		public static final int TextAppearance_Design_Snackbar_Message = 9015;
		public static final int TextAppearance_Design_Suffix = 9016;
		public static final int TextAppearance_Design_Tab = 9017;
		/**  MaterialCalendarView
         */
		public static final int TextAppearance_MaterialCalendarWidget_Date = 9018;
		public static final int TextAppearance_MaterialCalendarWidget_Header = 9019;
		public static final int TextAppearance_MaterialCalendarWidget_WeekDay = 9020;
		public static final int TextAppearance_MaterialComponents_Badge = 9021;
		public static final int TextAppearance_MaterialComponents_Body1 = 9022;
		public static final int TextAppearance_MaterialComponents_Body2 = 9023;
		public static final int TextAppearance_MaterialComponents_Button = 9024;
		public static final int TextAppearance_MaterialComponents_Caption = 9025;
		public static final int TextAppearance_MaterialComponents_Chip = 9026;
		public static final int TextAppearance_MaterialComponents_Headline1 = 9027;
		public static final int TextAppearance_MaterialComponents_Headline2 = 9028;
		public static final int TextAppearance_MaterialComponents_Headline3 = 9029;
		public static final int TextAppearance_MaterialComponents_Headline4 = 9030;
		public static final int TextAppearance_MaterialComponents_Headline5 = 9031;
		public static final int TextAppearance_MaterialComponents_Headline6 = 9032;
		public static final int TextAppearance_MaterialComponents_Overline = 9033;
		public static final int TextAppearance_MaterialComponents_Subtitle1 = 9034;
		public static final int TextAppearance_MaterialComponents_Subtitle2 = 9035;
		public static final int TextAppearance_MaterialComponents_TimePicker_Title = 9036;
		public static final int TextAppearance_MaterialComponents_Tooltip = 9037;
		public static final int TextAppearance_TabPageIndicator = 9038;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9039;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9040;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 9041;
		/**
		 * The values jump from 9041 to 9127 here, a gap of 86 with no constant in this class. An
		 * upper bound taken from the TextAppearance block cannot be reused for the ThemeOverlay
		 * block.
		 */
		public static final int ThemeOverlay_AppCompat = 9127;
		public static final int ThemeOverlay_AppCompat_ActionBar = 9128;
		public static final int ThemeOverlay_AppCompat_Dark = 9129;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 9130;
		public static final int ThemeOverlay_AppCompat_DayNight = 9131;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 9132;
		public static final int ThemeOverlay_AppCompat_Dialog = 9133;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert = 9134;
		public static final int ThemeOverlay_AppCompat_Light = 9135;
		public static final int ThemeOverlay_Design_TextInputEditText = 9136;
		public static final int ThemeOverlay_MaterialComponents = 9137;
		public static final int ThemeOverlay_MaterialComponents_ActionBar = 9138;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 9139;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 9140;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 9141;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 9142;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9143;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9144;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9145;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 9146;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 9147;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 9148;
		public static final int ThemeOverlay_MaterialComponents_Dark = 9149;
		/**
		 * This is 9175, while the entry above it is 9149, leaving 25 unused values between them in
		 * this class. It is also the largest value here, so a range check meant to cover every
		 * style must reach at least 9175, and it starts at
		 * Base_Widget_MaterialComponents_PopupMenu (8754).
		 */
		public static final int ThemeOverlayColorAccentRed = 9175;
	}
}
