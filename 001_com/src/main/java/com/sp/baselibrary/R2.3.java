package com.sp.baselibrary;

/**
 * Holds only int constants in two nested classes, with no methods and no state. Each field is
 * static, final and set from a literal, so Java treats it as a compile-time constant. That lets it
 * appear in switch case labels and annotation values. It also means its number is copied into
 * every class that uses it, so changing a value here without recompiling those users leaves them
 * holding the old number.
 */
public final class R2 {
    /**
     * Values in this class form one unbroken run, rising by one per line from 11043 on the first
     * field to 11341 on the last, which is 299 fields. Keep every value distinct. Two case labels
     * with the same constant in one switch do not compile, and code comparing against these ints
     * could not tell two equal ones apart.
     */
    public static final class styleable {
        /**
         * This field opens the run at 11043. The run ends at 11341, well apart from the 7801 to
         * 7853 run in the style class, so no value in one class equals a value in the other.
         */
        public static final int TextInputLayout_suffixText = 11043;
        public static final int TextInputLayout_suffixTextAppearance = 11044;
        public static final int TextInputLayout_suffixTextColor = 11045;
        /**
         * The Theme_ group spans 11046 through 11153, which is 108 consecutive values. Like every
         * group here, its members share only a name prefix and their place in the count.
         */
        public static final int Theme_actionBarDivider = 11046;
        public static final int Theme_actionBarItemBackground = 11047;
        public static final int Theme_actionBarPopupTheme = 11048;
        public static final int Theme_actionBarSize = 11049;
        public static final int Theme_actionBarSplitStyle = 11050;
        public static final int Theme_actionBarStyle = 11051;
        public static final int Theme_actionBarTabBarStyle = 11052;
        public static final int Theme_actionBarTabStyle = 11053;
        public static final int Theme_actionBarTabTextStyle = 11054;
        public static final int Theme_actionBarTheme = 11055;
        public static final int Theme_actionBarWidgetTheme = 11056;
        public static final int Theme_actionButtonStyle = 11057;
        public static final int Theme_actionDropDownStyle = 11058;
        public static final int Theme_actionMenuTextAppearance = 11059;
        public static final int Theme_actionMenuTextColor = 11060;
        public static final int Theme_actionModeBackground = 11061;
        public static final int Theme_actionModeCloseButtonStyle = 11062;
        public static final int Theme_actionModeCloseDrawable = 11063;
        public static final int Theme_actionModeCopyDrawable = 11064;
        public static final int Theme_actionModeCutDrawable = 11065;
        public static final int Theme_actionModeFindDrawable = 11066;
        public static final int Theme_actionModePasteDrawable = 11067;
        public static final int Theme_actionModePopupWindowStyle = 11068;
        public static final int Theme_actionModeSelectAllDrawable = 11069;
        public static final int Theme_actionModeShareDrawable = 11070;
        public static final int Theme_actionModeSplitBackground = 11071;
        public static final int Theme_actionModeStyle = 11072;
        public static final int Theme_actionModeWebSearchDrawable = 11073;
        public static final int Theme_actionOverflowButtonStyle = 11074;
        public static final int Theme_actionOverflowMenuStyle = 11075;
        public static final int Theme_activityChooserViewStyle = 11076;
        public static final int Theme_alertDialogButtonGroupStyle = 11077;
        public static final int Theme_alertDialogCenterButtons = 11078;
        public static final int Theme_alertDialogStyle = 11079;
        public static final int Theme_alertDialogTheme = 11080;
        public static final int Theme_android_windowAnimationStyle = 11081;
        public static final int Theme_android_windowIsFloating = 11082;
        public static final int Theme_autoCompleteTextViewStyle = 11083;
        public static final int Theme_borderlessButtonStyle = 11084;
        public static final int Theme_buttonBarButtonStyle = 11085;
        public static final int Theme_buttonBarNegativeButtonStyle = 11086;
        public static final int Theme_buttonBarNeutralButtonStyle = 11087;
        public static final int Theme_buttonBarPositiveButtonStyle = 11088;
        public static final int Theme_buttonBarStyle = 11089;
        public static final int Theme_buttonStyle = 11090;
        public static final int Theme_buttonStyleSmall = 11091;
        public static final int Theme_checkboxStyle = 11092;
        public static final int Theme_checkedTextViewStyle = 11093;
        public static final int Theme_colorAccent = 11094;
        public static final int Theme_colorButtonNormal = 11095;
        public static final int Theme_colorControlActivated = 11096;
        public static final int Theme_colorControlHighlight = 11097;
        public static final int Theme_colorControlNormal = 11098;
        public static final int Theme_colorPrimary = 11099;
        public static final int Theme_colorPrimaryDark = 11100;
        public static final int Theme_colorSwitchThumbNormal = 11101;
        public static final int Theme_controlBackground = 11102;
        public static final int Theme_dialogPreferredPadding = 11103;
        public static final int Theme_dialogTheme = 11104;
        public static final int Theme_dividerHorizontal = 11105;
        public static final int Theme_dividerVertical = 11106;
        public static final int Theme_dropDownListViewStyle = 11107;
        public static final int Theme_dropdownListPreferredItemHeight = 11108;
        public static final int Theme_editTextBackground = 11109;
        public static final int Theme_editTextColor = 11110;
        public static final int Theme_editTextStyle = 11111;
        public static final int Theme_homeAsUpIndicator = 11112;
        public static final int Theme_listChoiceBackgroundIndicator = 11113;
        public static final int Theme_listDividerAlertDialog = 11114;
        public static final int Theme_listPopupWindowStyle = 11115;
        public static final int Theme_listPreferredItemHeight = 11116;
        public static final int Theme_listPreferredItemHeightLarge = 11117;
        public static final int Theme_listPreferredItemHeightSmall = 11118;
        public static final int Theme_listPreferredItemPaddingLeft = 11119;
        public static final int Theme_listPreferredItemPaddingRight = 11120;
        public static final int Theme_panelBackground = 11121;
        public static final int Theme_panelMenuListTheme = 11122;
        public static final int Theme_panelMenuListWidth = 11123;
        public static final int Theme_popupMenuStyle = 11124;
        public static final int Theme_popupWindowStyle = 11125;
        public static final int Theme_radioButtonStyle = 11126;
        public static final int Theme_ratingBarStyle = 11127;
        public static final int Theme_searchViewStyle = 11128;
        public static final int Theme_selectableItemBackground = 11129;
        public static final int Theme_selectableItemBackgroundBorderless = 11130;
        public static final int Theme_spinnerDropDownItemStyle = 11131;
        public static final int Theme_spinnerStyle = 11132;
        public static final int Theme_switchStyle = 11133;
        public static final int Theme_textAppearanceLargePopupMenu = 11134;
        public static final int Theme_textAppearanceListItem = 11135;
        public static final int Theme_textAppearanceListItemSmall = 11136;
        public static final int Theme_textAppearanceSearchResultSubtitle = 11137;
        public static final int Theme_textAppearanceSearchResultTitle = 11138;
        public static final int Theme_textAppearanceSmallPopupMenu = 11139;
        public static final int Theme_textColorAlertDialogListItem = 11140;
        public static final int Theme_textColorSearchUrl = 11141;
        public static final int Theme_toolbarNavigationButtonStyle = 11142;
        public static final int Theme_toolbarStyle = 11143;
        public static final int Theme_windowActionBar = 11144;
        public static final int Theme_windowActionBarOverlay = 11145;
        public static final int Theme_windowActionModeOverlay = 11146;
        public static final int Theme_windowFixedHeightMajor = 11147;
        public static final int Theme_windowFixedHeightMinor = 11148;
        public static final int Theme_windowFixedWidthMajor = 11149;
        public static final int Theme_windowFixedWidthMinor = 11150;
        public static final int Theme_windowMinWidthMajor = 11151;
        public static final int Theme_windowMinWidthMinor = 11152;
        public static final int Theme_windowNoTitle = 11153;
        /**
         * The ThemeEnforcement_ fields follow the last Theme_ field, at 11153, and continue the
         * count from 11154 instead of starting a separate range. A field inserted mid-run must
         * either take a number outside the run or push every later value up by one. Moving values
         * that way forces a recompile of every class that read the old numbers.
         */
        public static final int ThemeEnforcement_android_textAppearance = 11154;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11155;
        public static final int ThemeEnforcement_enforceTextAppearance = 11156;
        public static final int TitlePageIndicator_android_background = 11157;
        public static final int TitlePageIndicator_android_textColor = 11158;
        public static final int TitlePageIndicator_android_textSize = 11159;
        public static final int TitlePageIndicator_clipPadding = 11160;
        public static final int TitlePageIndicator_footerColor = 11161;
        public static final int TitlePageIndicator_footerIndicatorHeight = 11162;
        public static final int TitlePageIndicator_footerIndicatorStyle = 11163;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 11164;
        public static final int TitlePageIndicator_footerLineHeight = 11165;
        public static final int TitlePageIndicator_footerPadding = 11166;
        public static final int TitlePageIndicator_linePosition = 11167;
        public static final int TitlePageIndicator_selectedBold = 11168;
        public static final int TitlePageIndicator_selectedColor = 11169;
        public static final int TitlePageIndicator_titlePadding = 11170;
        public static final int TitlePageIndicator_topPadding = 11171;
        public static final int Toolbar_android_gravity = 11172;
        public static final int Toolbar_android_minHeight = 11173;
        public static final int Toolbar_buttonGravity = 11174;
        public static final int Toolbar_collapseContentDescription = 11175;
        public static final int Toolbar_collapseIcon = 11176;
        public static final int Toolbar_contentInsetEnd = 11177;
        public static final int Toolbar_contentInsetEndWithActions = 11178;
        public static final int Toolbar_contentInsetLeft = 11179;
        public static final int Toolbar_contentInsetRight = 11180;
        public static final int Toolbar_contentInsetStart = 11181;
        public static final int Toolbar_contentInsetStartWithNavigation = 11182;
        public static final int Toolbar_logo = 11183;
        public static final int Toolbar_logoDescription = 11184;
        public static final int Toolbar_maxButtonHeight = 11185;
        public static final int Toolbar_menu = 11186;
        public static final int Toolbar_navigationContentDescription = 11187;
        public static final int Toolbar_navigationIcon = 11188;
        public static final int Toolbar_popupTheme = 11189;
        public static final int Toolbar_subtitle = 11190;
        public static final int Toolbar_subtitleTextAppearance = 11191;
        public static final int Toolbar_subtitleTextColor = 11192;
        public static final int Toolbar_theme = 11193;
        public static final int Toolbar_title = 11194;
        public static final int Toolbar_titleMargin = 11195;
        public static final int Toolbar_titleMarginBottom = 11196;
        public static final int Toolbar_titleMarginEnd = 11197;
        public static final int Toolbar_titleMarginStart = 11198;
        public static final int Toolbar_titleMarginTop = 11199;
        public static final int Toolbar_titleMargins = 11200;
        public static final int Toolbar_titleTextAppearance = 11201;
        public static final int Toolbar_titleTextColor = 11202;
        public static final int Tooltip_android_layout_margin = 11203;
        public static final int Tooltip_android_minHeight = 11204;
        public static final int Tooltip_android_minWidth = 11205;
        public static final int Tooltip_android_padding = 11206;
        public static final int Tooltip_android_text = 11207;
        public static final int Tooltip_android_textAppearance = 11208;
        public static final int Tooltip_backgroundTint = 11209;
        public static final int Transform_android_elevation = 11210;
        public static final int Transform_android_rotation = 11211;
        public static final int Transform_android_rotationX = 11212;
        public static final int Transform_android_rotationY = 11213;
        public static final int Transform_android_scaleX = 11214;
        public static final int Transform_android_scaleY = 11215;
        public static final int Transform_android_transformPivotX = 11216;
        public static final int Transform_android_transformPivotY = 11217;
        public static final int Transform_android_translationX = 11218;
        public static final int Transform_android_translationY = 11219;
        public static final int Transform_android_translationZ = 11220;
        public static final int Transform_transformPivotTarget = 11221;
        public static final int Transition_android_id = 11222;
        public static final int Transition_autoTransition = 11223;
        public static final int Transition_constraintSetEnd = 11224;
        public static final int Transition_constraintSetStart = 11225;
        /**
         * Transition_duration at 11226 and ViewTransition_duration at 11265 end in the same word
         * but are separate constants with separate values. The group prefix is part of the name,
         * so picking the wrong one still compiles and quietly yields the other number.
         */
        public static final int Transition_duration = 11226;
        public static final int Transition_layoutDuringTransition = 11227;
        public static final int Transition_motionInterpolator = 11228;
        public static final int Transition_pathMotionArc = 11229;
        public static final int Transition_staggered = 11230;
        public static final int Transition_transitionDisable = 11231;
        public static final int Transition_transitionFlags = 11232;
        public static final int UnderlinePageIndicator_android_background = 11233;
        public static final int UnderlinePageIndicator_fadeDelay = 11234;
        public static final int UnderlinePageIndicator_fadeLength = 11235;
        public static final int UnderlinePageIndicator_fades = 11236;
        public static final int UnderlinePageIndicator_selectedColor = 11237;
        public static final int Variant_constraints = 11238;
        public static final int Variant_region_heightLessThan = 11239;
        public static final int Variant_region_heightMoreThan = 11240;
        public static final int Variant_region_widthLessThan = 11241;
        public static final int Variant_region_widthMoreThan = 11242;
        public static final int View_android_focusable = 11243;
        public static final int View_android_theme = 11244;
        public static final int View_paddingEnd = 11245;
        public static final int View_paddingStart = 11246;
        public static final int View_theme = 11247;
        public static final int ViewBackgroundHelper_android_background = 11248;
        public static final int ViewBackgroundHelper_backgroundTint = 11249;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11250;
        public static final int ViewPager2_android_orientation = 11251;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11252;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11253;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11254;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11255;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11256;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11257;
        public static final int ViewStubCompat_android_id = 11258;
        public static final int ViewStubCompat_android_inflatedId = 11259;
        public static final int ViewStubCompat_android_layout = 11260;
        public static final int ViewTransition_SharedValue = 11261;
        public static final int ViewTransition_SharedValueId = 11262;
        public static final int ViewTransition_android_id = 11263;
        public static final int ViewTransition_clearsTag = 11264;
        public static final int ViewTransition_duration = 11265;
        public static final int ViewTransition_ifTagNotSet = 11266;
        public static final int ViewTransition_ifTagSet = 11267;
        public static final int ViewTransition_motionInterpolator = 11268;
        public static final int ViewTransition_motionTarget = 11269;
        public static final int ViewTransition_onStateTransition = 11270;
        public static final int ViewTransition_pathMotionArc = 11271;
        public static final int ViewTransition_setsTag = 11272;
        public static final int ViewTransition_transitionDisable = 11273;
        public static final int ViewTransition_upDuration = 11274;
        public static final int ViewTransition_viewTransitionMode = 11275;
        public static final int ViewfinderView_inner_corner_color = 11276;
        public static final int ViewfinderView_inner_corner_length = 11277;
        public static final int ViewfinderView_inner_corner_width = 11278;
        public static final int ViewfinderView_inner_height = 11279;
        public static final int ViewfinderView_inner_margintop = 11280;
        public static final int ViewfinderView_inner_scan_bitmap = 11281;
        public static final int ViewfinderView_inner_scan_iscircle = 11282;
        public static final int ViewfinderView_inner_scan_speed = 11283;
        public static final int ViewfinderView_inner_width = 11284;
        public static final int ViewfinderView_scankit_cornerColor = 11285;
        public static final int ViewfinderView_scankit_frameColor = 11286;
        public static final int ViewfinderView_scankit_frameHeight = 11287;
        public static final int ViewfinderView_scankit_frameWidth = 11288;
        public static final int ViewfinderView_scankit_gridColumn = 11289;
        public static final int ViewfinderView_scankit_gridHeight = 11290;
        public static final int ViewfinderView_scankit_labelText = 11291;
        public static final int ViewfinderView_scankit_labelTextColor = 11292;
        public static final int ViewfinderView_scankit_labelTextLocation = 11293;
        public static final int ViewfinderView_scankit_labelTextPadding = 11294;
        public static final int ViewfinderView_scankit_labelTextSize = 11295;
        public static final int ViewfinderView_scankit_laserColor = 11296;
        public static final int ViewfinderView_scankit_laserStyle = 11297;
        public static final int ViewfinderView_scankit_line_anim = 11298;
        public static final int ViewfinderView_scankit_maskColor = 11299;
        public static final int ViewfinderView_scankit_resultPointColor = 11300;
        public static final int ViewfinderView_scankit_showResultPoint = 11301;
        public static final int ViewfinderView_scankit_titleColor = 11302;
        public static final int ViewfinderView_scankit_titleSize = 11303;
        public static final int WaterMarkText_degree = 11304;
        public static final int WaveProgress_bgCircleColor = 11305;
        public static final int WaveProgress_circleColor = 11306;
        public static final int WaveProgress_circleWidth = 11307;
        public static final int WaveProgress_darkWaveAnimTime = 11308;
        public static final int WaveProgress_darkWaveColor = 11309;
        public static final int WaveProgress_lightWaveAnimTime = 11310;
        public static final int WaveProgress_lightWaveColor = 11311;
        public static final int WaveProgress_lightWaveDirect = 11312;
        public static final int WaveProgress_lockWave = 11313;
        public static final int WaveProgress_showLightWave = 11314;
        public static final int WaveProgress_waveHeight = 11315;
        public static final int WaveProgress_waveNum = 11316;
        /**
         * Refer to this field by its name exactly as written, since Java identifiers must match
         * character for character. It has its own value, 11317, one below the next field.
         */
        public static final int app_bototmExtraIndicatorHeight = 11317;
        public static final int app_bottomDragVisibleHeight = 11318;
        /**
         * Lowercase-named fields like this one come after the capitalized groups and keep the same
         * count going, 11319 here.
         */
        public static final int include_constraintSet = 11319;
        public static final int pickerview_wheelview_dividerColor = 11320;
        public static final int pickerview_wheelview_gravity = 11321;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 11322;
        public static final int pickerview_wheelview_textColorCenter = 11323;
        public static final int pickerview_wheelview_textColorOut = 11324;
        public static final int pickerview_wheelview_textSize = 11325;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11326;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11327;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11328;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11329;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11330;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 11331;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 11332;
        public static final int ucrop_UCropView_ucrop_frame_color = 11333;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11334;
        public static final int ucrop_UCropView_ucrop_grid_color = 11335;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 11336;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 11337;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11338;
        public static final int ucrop_UCropView_ucrop_show_frame = 11339;
        public static final int ucrop_UCropView_ucrop_show_grid = 11340;
        /**
         * This is the last field of the run, at 11341. A field appended after it would take 11342
         * to keep the run unbroken.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11341;
    }

    /**
     * Values here run from 7801 to 7853, which is 53 fields, one per line. They follow the same
     * rules as the styleable constants: each is a distinct literal copied into its users at
     * compile time, so a change here needs those users rebuilt.
     */
    public static final class style {
        /**
         * This field opens the run at 7801, and each later field adds one.
         */
        public static final int ActivityTranslucent = 7801;
        public static final int AlertDialog_AppCompat = 7802;
        public static final int AlertDialog_AppCompat_Light = 7803;
        public static final int AndroidThemeColorAccentYellow = 7804;
        public static final int Animation_AppCompat_Dialog = 7805;
        public static final int Animation_AppCompat_DropDownUp = 7806;
        public static final int Animation_AppCompat_Tooltip = 7807;
        public static final int Animation_Design_BottomSheetDialog = 7808;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 7809;
        public static final int Animations_BottomPush = 7810;
        public static final int AppBaseTheme = 7811;
        public static final int AppTheme = 7812;
        public static final int AppTheme2 = 7813;
        /**
         * AppTheme_FullScreen and AppTheme_Fullscreen on the next line differ only in the case of
         * one letter. Java names are case-sensitive, so these are two constants, 7814 and 7815.
         * Renaming either to match the other gives a duplicate field that does not compile.
         * Swapping one name for the other at a use site compiles and quietly switches that user to
         * the other number.
         */
        public static final int AppTheme_FullScreen = 7814;
        public static final int AppTheme_Fullscreen = 7815;
        public static final int Base_AlertDialog_AppCompat = 7816;
        public static final int Base_AlertDialog_AppCompat_Light = 7817;
        public static final int Base_Animation_AppCompat_Dialog = 7818;
        public static final int Base_Animation_AppCompat_DropDownUp = 7819;
        public static final int Base_Animation_AppCompat_Tooltip = 7820;
        public static final int Base_CardView = 7821;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 7822;
        public static final int Base_DialogWindowTitle_AppCompat = 7823;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7824;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7825;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7826;
        public static final int Base_PatternView = 7827;
        public static final int Base_TextAppearance_AppCompat = 7828;
        public static final int Base_TextAppearance_AppCompat_Body1 = 7829;
        public static final int Base_TextAppearance_AppCompat_Body2 = 7830;
        public static final int Base_TextAppearance_AppCompat_Button = 7831;
        public static final int Base_TextAppearance_AppCompat_Caption = 7832;
        public static final int Base_TextAppearance_AppCompat_Display1 = 7833;
        public static final int Base_TextAppearance_AppCompat_Display2 = 7834;
        public static final int Base_TextAppearance_AppCompat_Display3 = 7835;
        public static final int Base_TextAppearance_AppCompat_Display4 = 7836;
        public static final int Base_TextAppearance_AppCompat_Headline = 7837;
        public static final int Base_TextAppearance_AppCompat_Inverse = 7838;
        public static final int Base_TextAppearance_AppCompat_Large = 7839;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7840;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7841;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7842;
        public static final int Base_TextAppearance_AppCompat_Medium = 7843;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 7844;
        public static final int Base_TextAppearance_AppCompat_Menu = 7845;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 7846;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7847;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 7848;
        public static final int Base_TextAppearance_AppCompat_Small = 7849;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 7850;
        public static final int Base_TextAppearance_AppCompat_Subhead = 7851;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 7852;
        /**
         * This is the last field of the class, at 7853, the top of its run.
         */
        public static final int Base_TextAppearance_AppCompat_Title = 7853;
    }
}
