package com.sp.baselibrary;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into each class that reads them when that class is compiled. After a
 * value changes, every user must be recompiled, or it keeps the old number. Being constants also
 * lets these fields appear in annotation arguments and in switch case labels.
 */
public final class R2 {
    /**
     * The values in this nested class run without gaps from 10017 to 10353, which is 337
     * constants, and no two share a value. When adding or renaming an entry, pick a number outside
     * that range, or move the numbers after it together. Two names with one value cannot be told
     * apart in a switch, and a duplicate case label will not compile.
     */
    public static final class styleable {
        /**
         * Each name is a group prefix joined to an attribute name by an underscore. Each Iconics
         * entry is one higher than the entry before it, and the same step holds for every group
         * below.
         */
        public static final int Iconics_ico_background_color = 10017;
        public static final int Iconics_ico_background_contour_color = 10018;
        public static final int Iconics_ico_background_contour_width = 10019;
        public static final int Iconics_ico_color = 10020;
        public static final int Iconics_ico_contour_color = 10021;
        public static final int Iconics_ico_contour_width = 10022;
        public static final int Iconics_ico_corner_radius = 10023;
        public static final int Iconics_ico_icon = 10024;
        public static final int Iconics_ico_offset_x = 10025;
        public static final int Iconics_ico_offset_y = 10026;
        public static final int Iconics_ico_padding = 10027;
        public static final int Iconics_ico_size = 10028;
        public static final int ImageFilterView_altSrc = 10029;
        public static final int ImageFilterView_blendSrc = 10030;
        public static final int ImageFilterView_brightness = 10031;
        public static final int ImageFilterView_contrast = 10032;
        public static final int ImageFilterView_crossfade = 10033;
        public static final int ImageFilterView_imagePanX = 10034;
        public static final int ImageFilterView_imagePanY = 10035;
        public static final int ImageFilterView_imageRotate = 10036;
        public static final int ImageFilterView_imageZoom = 10037;
        public static final int ImageFilterView_overlay = 10038;
        public static final int ImageFilterView_round = 10039;
        public static final int ImageFilterView_roundPercent = 10040;
        public static final int ImageFilterView_saturation = 10041;
        public static final int ImageFilterView_warmth = 10042;
        public static final int Insets_paddingBottomSystemWindowInsets = 10043;
        public static final int Insets_paddingLeftSystemWindowInsets = 10044;
        public static final int Insets_paddingRightSystemWindowInsets = 10045;
        public static final int Insets_paddingTopSystemWindowInsets = 10046;
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 10047;
        /**
         * The same attribute name appears under several prefixes with a different number each
         * time. For example, alpha is 10048 under KeyAttribute and 10067 under KeyCycle. The
         * prefix is part of the identity, so a constant from one group must not stand in for the
         * same-named one from another.
         */
        public static final int KeyAttribute_android_alpha = 10048;
        public static final int KeyAttribute_android_elevation = 10049;
        public static final int KeyAttribute_android_rotation = 10050;
        public static final int KeyAttribute_android_rotationX = 10051;
        public static final int KeyAttribute_android_rotationY = 10052;
        public static final int KeyAttribute_android_scaleX = 10053;
        public static final int KeyAttribute_android_scaleY = 10054;
        public static final int KeyAttribute_android_transformPivotX = 10055;
        public static final int KeyAttribute_android_transformPivotY = 10056;
        public static final int KeyAttribute_android_translationX = 10057;
        public static final int KeyAttribute_android_translationY = 10058;
        public static final int KeyAttribute_android_translationZ = 10059;
        public static final int KeyAttribute_curveFit = 10060;
        public static final int KeyAttribute_framePosition = 10061;
        public static final int KeyAttribute_motionProgress = 10062;
        public static final int KeyAttribute_motionTarget = 10063;
        public static final int KeyAttribute_transformPivotTarget = 10064;
        public static final int KeyAttribute_transitionEasing = 10065;
        public static final int KeyAttribute_transitionPathRotate = 10066;
        public static final int KeyCycle_android_alpha = 10067;
        public static final int KeyCycle_android_elevation = 10068;
        public static final int KeyCycle_android_rotation = 10069;
        public static final int KeyCycle_android_rotationX = 10070;
        public static final int KeyCycle_android_rotationY = 10071;
        public static final int KeyCycle_android_scaleX = 10072;
        public static final int KeyCycle_android_scaleY = 10073;
        public static final int KeyCycle_android_translationX = 10074;
        public static final int KeyCycle_android_translationY = 10075;
        public static final int KeyCycle_android_translationZ = 10076;
        public static final int KeyCycle_curveFit = 10077;
        public static final int KeyCycle_framePosition = 10078;
        public static final int KeyCycle_motionProgress = 10079;
        public static final int KeyCycle_motionTarget = 10080;
        public static final int KeyCycle_transitionEasing = 10081;
        public static final int KeyCycle_transitionPathRotate = 10082;
        public static final int KeyCycle_waveOffset = 10083;
        public static final int KeyCycle_wavePeriod = 10084;
        public static final int KeyCycle_wavePhase = 10085;
        public static final int KeyCycle_waveShape = 10086;
        public static final int KeyCycle_waveVariesBy = 10087;
        public static final int KeyPosition_curveFit = 10088;
        public static final int KeyPosition_drawPath = 10089;
        public static final int KeyPosition_framePosition = 10090;
        public static final int KeyPosition_keyPositionType = 10091;
        public static final int KeyPosition_motionTarget = 10092;
        public static final int KeyPosition_pathMotionArc = 10093;
        public static final int KeyPosition_percentHeight = 10094;
        public static final int KeyPosition_percentWidth = 10095;
        public static final int KeyPosition_percentX = 10096;
        public static final int KeyPosition_percentY = 10097;
        public static final int KeyPosition_sizePercent = 10098;
        public static final int KeyPosition_transitionEasing = 10099;
        public static final int KeyTimeCycle_android_alpha = 10100;
        public static final int KeyTimeCycle_android_elevation = 10101;
        public static final int KeyTimeCycle_android_rotation = 10102;
        public static final int KeyTimeCycle_android_rotationX = 10103;
        public static final int KeyTimeCycle_android_rotationY = 10104;
        public static final int KeyTimeCycle_android_scaleX = 10105;
        public static final int KeyTimeCycle_android_scaleY = 10106;
        public static final int KeyTimeCycle_android_translationX = 10107;
        public static final int KeyTimeCycle_android_translationY = 10108;
        public static final int KeyTimeCycle_android_translationZ = 10109;
        public static final int KeyTimeCycle_curveFit = 10110;
        public static final int KeyTimeCycle_framePosition = 10111;
        public static final int KeyTimeCycle_motionProgress = 10112;
        public static final int KeyTimeCycle_motionTarget = 10113;
        public static final int KeyTimeCycle_transitionEasing = 10114;
        public static final int KeyTimeCycle_transitionPathRotate = 10115;
        public static final int KeyTimeCycle_waveDecay = 10116;
        public static final int KeyTimeCycle_waveOffset = 10117;
        public static final int KeyTimeCycle_wavePeriod = 10118;
        public static final int KeyTimeCycle_wavePhase = 10119;
        public static final int KeyTimeCycle_waveShape = 10120;
        public static final int KeyTrigger_framePosition = 10121;
        public static final int KeyTrigger_motionTarget = 10122;
        public static final int KeyTrigger_motion_postLayoutCollision = 10123;
        public static final int KeyTrigger_motion_triggerOnCollision = 10124;
        public static final int KeyTrigger_onCross = 10125;
        public static final int KeyTrigger_onNegativeCross = 10126;
        public static final int KeyTrigger_onPositiveCross = 10127;
        public static final int KeyTrigger_triggerId = 10128;
        public static final int KeyTrigger_triggerReceiver = 10129;
        public static final int KeyTrigger_triggerSlack = 10130;
        public static final int KeyTrigger_viewTransitionOnCross = 10131;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 10132;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 10133;
        /**
         * The Layout group is the largest block, running from 10134 to 10209. Callers that list
         * these in a switch depend on each name keeping its exact number, not its position in the
         * file.
         */
        public static final int Layout_android_layout_height = 10134;
        public static final int Layout_android_layout_marginBottom = 10135;
        public static final int Layout_android_layout_marginEnd = 10136;
        public static final int Layout_android_layout_marginLeft = 10137;
        public static final int Layout_android_layout_marginRight = 10138;
        public static final int Layout_android_layout_marginStart = 10139;
        public static final int Layout_android_layout_marginTop = 10140;
        public static final int Layout_android_layout_width = 10141;
        public static final int Layout_android_orientation = 10142;
        public static final int Layout_barrierAllowsGoneWidgets = 10143;
        public static final int Layout_barrierDirection = 10144;
        public static final int Layout_barrierMargin = 10145;
        public static final int Layout_chainUseRtl = 10146;
        public static final int Layout_constraint_referenced_ids = 10147;
        public static final int Layout_constraint_referenced_tags = 10148;
        public static final int Layout_guidelineUseRtl = 10149;
        public static final int Layout_layout_constrainedHeight = 10150;
        public static final int Layout_layout_constrainedWidth = 10151;
        public static final int Layout_layout_constraintBaseline_creator = 10152;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 10153;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 10154;
        public static final int Layout_layout_constraintBaseline_toTopOf = 10155;
        public static final int Layout_layout_constraintBottom_creator = 10156;
        public static final int Layout_layout_constraintBottom_toBottomOf = 10157;
        public static final int Layout_layout_constraintBottom_toTopOf = 10158;
        public static final int Layout_layout_constraintCircle = 10159;
        public static final int Layout_layout_constraintCircleAngle = 10160;
        public static final int Layout_layout_constraintCircleRadius = 10161;
        public static final int Layout_layout_constraintDimensionRatio = 10162;
        public static final int Layout_layout_constraintEnd_toEndOf = 10163;
        public static final int Layout_layout_constraintEnd_toStartOf = 10164;
        public static final int Layout_layout_constraintGuide_begin = 10165;
        public static final int Layout_layout_constraintGuide_end = 10166;
        public static final int Layout_layout_constraintGuide_percent = 10167;
        public static final int Layout_layout_constraintHeight = 10168;
        public static final int Layout_layout_constraintHeight_default = 10169;
        public static final int Layout_layout_constraintHeight_max = 10170;
        public static final int Layout_layout_constraintHeight_min = 10171;
        public static final int Layout_layout_constraintHeight_percent = 10172;
        public static final int Layout_layout_constraintHorizontal_bias = 10173;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 10174;
        public static final int Layout_layout_constraintHorizontal_weight = 10175;
        public static final int Layout_layout_constraintLeft_creator = 10176;
        public static final int Layout_layout_constraintLeft_toLeftOf = 10177;
        public static final int Layout_layout_constraintLeft_toRightOf = 10178;
        public static final int Layout_layout_constraintRight_creator = 10179;
        public static final int Layout_layout_constraintRight_toLeftOf = 10180;
        public static final int Layout_layout_constraintRight_toRightOf = 10181;
        public static final int Layout_layout_constraintStart_toEndOf = 10182;
        public static final int Layout_layout_constraintStart_toStartOf = 10183;
        public static final int Layout_layout_constraintTop_creator = 10184;
        public static final int Layout_layout_constraintTop_toBottomOf = 10185;
        public static final int Layout_layout_constraintTop_toTopOf = 10186;
        public static final int Layout_layout_constraintVertical_bias = 10187;
        public static final int Layout_layout_constraintVertical_chainStyle = 10188;
        public static final int Layout_layout_constraintVertical_weight = 10189;
        public static final int Layout_layout_constraintWidth = 10190;
        public static final int Layout_layout_constraintWidth_default = 10191;
        public static final int Layout_layout_constraintWidth_max = 10192;
        public static final int Layout_layout_constraintWidth_min = 10193;
        public static final int Layout_layout_constraintWidth_percent = 10194;
        public static final int Layout_layout_editor_absoluteX = 10195;
        public static final int Layout_layout_editor_absoluteY = 10196;
        public static final int Layout_layout_goneMarginBaseline = 10197;
        public static final int Layout_layout_goneMarginBottom = 10198;
        public static final int Layout_layout_goneMarginEnd = 10199;
        public static final int Layout_layout_goneMarginLeft = 10200;
        public static final int Layout_layout_goneMarginRight = 10201;
        public static final int Layout_layout_goneMarginStart = 10202;
        public static final int Layout_layout_goneMarginTop = 10203;
        public static final int Layout_layout_marginBaseline = 10204;
        public static final int Layout_layout_wrapBehaviorInParent = 10205;
        public static final int Layout_maxHeight = 10206;
        public static final int Layout_maxWidth = 10207;
        public static final int Layout_minHeight = 10208;
        public static final int Layout_minWidth = 10209;
        public static final int LinePageIndicator_android_background = 10210;
        public static final int LinePageIndicator_centered = 10211;
        public static final int LinePageIndicator_gapWidth = 10212;
        public static final int LinePageIndicator_lineWidth = 10213;
        public static final int LinePageIndicator_selectedColor = 10214;
        public static final int LinePageIndicator_strokeWidth = 10215;
        public static final int LinePageIndicator_unselectedColor = 10216;
        public static final int LinearLayoutCompat_android_baselineAligned = 10217;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10218;
        public static final int LinearLayoutCompat_android_gravity = 10219;
        public static final int LinearLayoutCompat_android_orientation = 10220;
        public static final int LinearLayoutCompat_android_weightSum = 10221;
        public static final int LinearLayoutCompat_divider = 10222;
        public static final int LinearLayoutCompat_dividerPadding = 10223;
        public static final int LinearLayoutCompat_measureWithLargestChild = 10224;
        public static final int LinearLayoutCompat_showDividers = 10225;
        /**
         * The LinearLayoutCompat_Layout entries continue straight on from
         * LinearLayoutCompat_showDividers (10225 then 10226). They form a separate prefix with
         * their own numbers, even though they share a leading name with the group above.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10226;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 10227;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 10228;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 10229;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 10230;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 10231;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10232;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 10233;
        /**
         * The line order and the number order differ here. The MaterialAlertDialogTheme entries
         * come first in the file but hold 10238 to 10242. The MaterialAlertDialog entries after
         * them hold 10234 to 10237. Nothing may assume that a later line carries a larger value.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10238;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10239;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10240;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10241;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10242;
        /**
         * These four values fill the gap between 10233 and 10238 left by the lines above. After
         * them the sequence resumes at 10243.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 10234;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 10235;
        public static final int MaterialAlertDialog_backgroundInsetStart = 10236;
        public static final int MaterialAlertDialog_backgroundInsetTop = 10237;
        public static final int MaterialAutoCompleteTextView_android_inputType = 10243;
        public static final int MaterialButton_android_background = 10244;
        public static final int MaterialButton_android_checkable = 10245;
        public static final int MaterialButton_android_insetBottom = 10246;
        public static final int MaterialButton_android_insetLeft = 10247;
        public static final int MaterialButton_android_insetRight = 10248;
        public static final int MaterialButton_android_insetTop = 10249;
        public static final int MaterialButton_backgroundTint = 10250;
        public static final int MaterialButton_backgroundTintMode = 10251;
        public static final int MaterialButton_cornerRadius = 10252;
        public static final int MaterialButton_elevation = 10253;
        public static final int MaterialButton_icon = 10254;
        public static final int MaterialButton_iconGravity = 10255;
        public static final int MaterialButton_iconPadding = 10256;
        public static final int MaterialButton_iconSize = 10257;
        public static final int MaterialButton_iconTint = 10258;
        public static final int MaterialButton_iconTintMode = 10259;
        /**
         * This is 10260, distinct from MaterialCardView_rippleColor (10311). The same holds for
         * shapeAppearance, shapeAppearanceOverlay, strokeColor and strokeWidth, which also appear
         * under both MaterialButton and MaterialCardView.
         */
        public static final int MaterialButton_rippleColor = 10260;
        public static final int MaterialButton_shapeAppearance = 10261;
        public static final int MaterialButton_shapeAppearanceOverlay = 10262;
        public static final int MaterialButton_strokeColor = 10263;
        public static final int MaterialButton_strokeWidth = 10264;
        public static final int MaterialButtonToggleGroup_checkedButton = 10265;
        public static final int MaterialButtonToggleGroup_selectionRequired = 10266;
        public static final int MaterialButtonToggleGroup_singleSelection = 10267;
        public static final int MaterialCalendar_android_windowFullscreen = 10268;
        public static final int MaterialCalendar_dayInvalidStyle = 10269;
        public static final int MaterialCalendar_daySelectedStyle = 10270;
        public static final int MaterialCalendar_dayStyle = 10271;
        public static final int MaterialCalendar_dayTodayStyle = 10272;
        public static final int MaterialCalendar_nestedScrollable = 10273;
        public static final int MaterialCalendar_rangeFillColor = 10274;
        public static final int MaterialCalendar_yearSelectedStyle = 10275;
        public static final int MaterialCalendar_yearStyle = 10276;
        public static final int MaterialCalendar_yearTodayStyle = 10277;
        public static final int MaterialCalendarItem_android_insetBottom = 10278;
        public static final int MaterialCalendarItem_android_insetLeft = 10279;
        public static final int MaterialCalendarItem_android_insetRight = 10280;
        public static final int MaterialCalendarItem_android_insetTop = 10281;
        public static final int MaterialCalendarItem_itemFillColor = 10282;
        public static final int MaterialCalendarItem_itemShapeAppearance = 10283;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10284;
        public static final int MaterialCalendarItem_itemStrokeColor = 10285;
        public static final int MaterialCalendarItem_itemStrokeWidth = 10286;
        public static final int MaterialCalendarItem_itemTextColor = 10287;
        public static final int MaterialCalendarView_mcv_allowClickDaysOutsideCurrentMonth = 10288;
        public static final int MaterialCalendarView_mcv_arrowColor = 10289;
        public static final int MaterialCalendarView_mcv_calendarMode = 10290;
        public static final int MaterialCalendarView_mcv_dateTextAppearance = 10291;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek = 10292;
        public static final int MaterialCalendarView_mcv_headerTextAppearance = 10293;
        public static final int MaterialCalendarView_mcv_leftArrowMask = 10294;
        public static final int MaterialCalendarView_mcv_monthLabels = 10295;
        public static final int MaterialCalendarView_mcv_rightArrowMask = 10296;
        public static final int MaterialCalendarView_mcv_selectionColor = 10297;
        public static final int MaterialCalendarView_mcv_showOtherDates = 10298;
        public static final int MaterialCalendarView_mcv_tileHeight = 10299;
        public static final int MaterialCalendarView_mcv_tileSize = 10300;
        public static final int MaterialCalendarView_mcv_tileWidth = 10301;
        public static final int MaterialCalendarView_mcv_titleAnimationOrientation = 10302;
        public static final int MaterialCalendarView_mcv_weekDayLabels = 10303;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 10304;
        /**
         * MaterialCardView_android_checkable (10305) and MaterialButton_android_checkable (10245)
         * name the same attribute under different prefixes and must stay distinct.
         */
        public static final int MaterialCardView_android_checkable = 10305;
        public static final int MaterialCardView_cardForegroundColor = 10306;
        public static final int MaterialCardView_checkedIcon = 10307;
        public static final int MaterialCardView_checkedIconMargin = 10308;
        public static final int MaterialCardView_checkedIconSize = 10309;
        public static final int MaterialCardView_checkedIconTint = 10310;
        public static final int MaterialCardView_rippleColor = 10311;
        public static final int MaterialCardView_shapeAppearance = 10312;
        public static final int MaterialCardView_shapeAppearanceOverlay = 10313;
        public static final int MaterialCardView_state_dragged = 10314;
        public static final int MaterialCardView_strokeColor = 10315;
        public static final int MaterialCardView_strokeWidth = 10316;
        public static final int MaterialCheckBox_buttonTint = 10317;
        public static final int MaterialCheckBox_useMaterialThemeColors = 10318;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 10319;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 10320;
        public static final int MaterialComponentsTheme_chipGroupStyle = 10321;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 10322;
        public static final int MaterialComponentsTheme_chipStyle = 10323;
        public static final int MaterialComponentsTheme_colorAccent = 10324;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 10325;
        public static final int MaterialComponentsTheme_colorPrimary = 10326;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 10327;
        public static final int MaterialComponentsTheme_colorSecondary = 10328;
        public static final int MaterialComponentsTheme_editTextStyle = 10329;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 10330;
        public static final int MaterialComponentsTheme_materialButtonStyle = 10331;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 10332;
        public static final int MaterialComponentsTheme_navigationViewStyle = 10333;
        public static final int MaterialComponentsTheme_scrimBackground = 10334;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 10335;
        public static final int MaterialComponentsTheme_tabStyle = 10336;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 10337;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 10338;
        public static final int MaterialComponentsTheme_textAppearanceButton = 10339;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 10340;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 10341;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 10342;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 10343;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 10344;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 10345;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 10346;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 10347;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 10348;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 10349;
        public static final int MaterialComponentsTheme_textInputStyle = 10350;
        public static final int MaterialDrawer_material_drawer_background = 10351;
        public static final int MaterialDrawer_material_drawer_divider = 10352;
        /**
         * This is the highest value in the class. Any new entry appended after it should take
         * 10354 or above to keep all values unique.
         */
        public static final int MaterialDrawer_material_drawer_header_selection_text = 10353;
    }
}
