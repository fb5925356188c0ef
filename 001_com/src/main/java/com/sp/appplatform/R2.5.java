package com.sp.appplatform;

/**
 * Every field below is a static final int with a literal value, so each one is a compile-time
 * constant. It can be used as a switch case label or an annotation argument. Java also copies the
 * value into every class that reads it when that class is compiled. If a number here is edited,
 * callers built earlier keep the old number until they are recompiled.
 */
public final class R2 {
    /**
     * Entries are listed in name order, but the numbers do not follow that order. A constant's
     * value cannot be worked out from its position or from its neighbours, so always read the
     * literal. Every value in this class is distinct, which is what lets them stand side by side
     * as switch cases without a duplicate-label compile error.
     */
    public static final class styleable {
        public static final int MotionLabel_textPanX = 11130;
        public static final int MotionLabel_textPanY = 11131;
        public static final int MotionLabel_textureBlurFactor = 11132;
        public static final int MotionLabel_textureEffect = 11133;
        public static final int MotionLabel_textureHeight = 11134;
        public static final int MotionLabel_textureWidth = 11135;
        public static final int MotionLayout_applyMotionScene = 11136;
        public static final int MotionLayout_currentState = 11137;
        public static final int MotionLayout_layoutDescription = 11138;
        public static final int MotionLayout_motionDebug = 11139;
        public static final int MotionLayout_motionProgress = 11140;
        public static final int MotionLayout_showPaths = 11141;
        public static final int MotionScene_defaultDuration = 11142;
        public static final int MotionScene_layoutDuringTransition = 11143;
        public static final int MotionTelltales_telltales_tailColor = 11144;
        public static final int MotionTelltales_telltales_tailScale = 11145;
        public static final int MotionTelltales_telltales_velocityMode = 11146;
        /**
         * The Motion_ group comes after the MotionLabel_, MotionLayout_, MotionScene_ and
         * MotionTelltales_ groups in the source, but its values (11091 to 11100) are lower than
         * theirs (11130 to 11146). Moving these lines changes nothing. Changing a number does, and
         * it must not collide with any other value in the class.
         */
        public static final int Motion_animateCircleAngleTo = 11091;
        public static final int Motion_animateRelativeTo = 11092;
        public static final int Motion_drawPath = 11093;
        public static final int Motion_motionPathRotate = 11094;
        public static final int Motion_motionStagger = 11095;
        public static final int Motion_pathMotionArc = 11096;
        public static final int Motion_quantizeMotionInterpolator = 11097;
        public static final int Motion_quantizeMotionPhase = 11098;
        public static final int Motion_quantizeMotionSteps = 11099;
        public static final int Motion_transitionEasing = 11100;
        /**
         * Numbering resumes at 11147, one past MotionTelltales_telltales_velocityMode (11146). The
         * Motion_ block above does not break that run because its values sit below 11130.
         */
        public static final int MovieRecorderView_is_open_camera = 11147;
        public static final int MovieRecorderView_record_max_time = 11148;
        public static final int MovieRecorderView_video_height = 11149;
        public static final int MovieRecorderView_video_width = 11150;
        public static final int MsgView_mv_backgroundColor = 11151;
        public static final int MsgView_mv_cornerRadius = 11152;
        public static final int MsgView_mv_isRadiusHalfHeight = 11153;
        public static final int MsgView_mv_isWidthHeightEqual = 11154;
        public static final int MsgView_mv_strokeColor = 11155;
        public static final int MsgView_mv_strokeWidth = 11156;
        public static final int NavAction_android_id = 11157;
        public static final int NavAction_destination = 11158;
        public static final int NavAction_enterAnim = 11159;
        public static final int NavAction_exitAnim = 11160;
        public static final int NavAction_launchSingleTop = 11161;
        public static final int NavAction_popEnterAnim = 11162;
        public static final int NavAction_popExitAnim = 11163;
        public static final int NavAction_popUpTo = 11164;
        public static final int NavAction_popUpToInclusive = 11165;
        /**
         * In this group the android_ entries have the lowest values, and among them the order is
         * not alphabetical. NavArgument_android_name is 11166 and android_defaultValue is 11167,
         * although defaultValue sorts first by name. The non-android entries then follow at 11168
         * and 11169.
         */
        public static final int NavArgument_android_defaultValue = 11167;
        public static final int NavArgument_android_name = 11166;
        public static final int NavArgument_argType = 11168;
        public static final int NavArgument_nullable = 11169;
        public static final int NavDeepLink_android_autoVerify = 11170;
        public static final int NavDeepLink_uri = 11171;
        public static final int NavGraphNavigator_startDestination = 11172;
        public static final int NavHost_navGraph = 11173;
        public static final int NavHostFragment_defaultNavHost = 11174;
        public static final int NavHostFragment2_defaultNavHost2 = 11175;
        public static final int NavInclude_graph = 11176;
        public static final int NavigationBarView_backgroundTint = 11177;
        public static final int NavigationBarView_elevation = 11178;
        public static final int NavigationBarView_itemBackground = 11179;
        public static final int NavigationBarView_itemIconSize = 11180;
        public static final int NavigationBarView_itemIconTint = 11181;
        public static final int NavigationBarView_itemRippleColor = 11182;
        public static final int NavigationBarView_itemTextAppearanceActive = 11183;
        public static final int NavigationBarView_itemTextAppearanceInactive = 11184;
        public static final int NavigationBarView_itemTextColor = 11185;
        public static final int NavigationBarView_labelVisibilityMode = 11186;
        public static final int NavigationBarView_menu = 11187;
        public static final int NavigationRailView_headerLayout = 11188;
        public static final int NavigationRailView_menuGravity = 11189;
        public static final int NavigationView_android_background = 11190;
        public static final int NavigationView_android_fitsSystemWindows = 11191;
        public static final int NavigationView_android_maxWidth = 11192;
        public static final int NavigationView_elevation = 11193;
        public static final int NavigationView_headerLayout = 11194;
        public static final int NavigationView_itemBackground = 11195;
        public static final int NavigationView_itemHorizontalPadding = 11196;
        public static final int NavigationView_itemIconPadding = 11197;
        public static final int NavigationView_itemIconSize = 11198;
        public static final int NavigationView_itemIconTint = 11199;
        public static final int NavigationView_itemMaxLines = 11200;
        public static final int NavigationView_itemShapeAppearance = 11201;
        public static final int NavigationView_itemShapeAppearanceOverlay = 11202;
        public static final int NavigationView_itemShapeFillColor = 11203;
        public static final int NavigationView_itemShapeInsetBottom = 11204;
        public static final int NavigationView_itemShapeInsetEnd = 11205;
        public static final int NavigationView_itemShapeInsetStart = 11206;
        public static final int NavigationView_itemShapeInsetTop = 11207;
        public static final int NavigationView_itemTextAppearance = 11208;
        public static final int NavigationView_itemTextColor = 11209;
        public static final int NavigationView_menu = 11210;
        public static final int NavigationView_shapeAppearance = 11211;
        public static final int NavigationView_shapeAppearanceOverlay = 11212;
        /**
         * Navigator_android_label (11213) is numbered below Navigator_android_id (11214), the
         * reverse of the name order shown here.
         */
        public static final int Navigator_android_id = 11214;
        public static final int Navigator_android_label = 11213;
        public static final int NiceSpinner_arrowDrawable = 11215;
        public static final int NiceSpinner_arrowTint = 11216;
        public static final int NiceSpinner_backgroundSelector = 11217;
        public static final int NiceSpinner_dropDownListPaddingBottom = 11218;
        public static final int NiceSpinner_entries = 11219;
        public static final int NiceSpinner_hideArrow = 11220;
        public static final int NiceSpinner_popupTextAlignment = 11221;
        public static final int NiceSpinner_textTint = 11222;
        public static final int OnClick_clickAction = 11223;
        public static final int OnClick_targetId = 11224;
        public static final int OnSwipe_autoCompleteMode = 11225;
        public static final int OnSwipe_dragDirection = 11226;
        public static final int OnSwipe_dragScale = 11227;
        public static final int OnSwipe_dragThreshold = 11228;
        public static final int OnSwipe_limitBoundsTo = 11229;
        public static final int OnSwipe_maxAcceleration = 11230;
        public static final int OnSwipe_maxVelocity = 11231;
        public static final int OnSwipe_moveWhenScrollAtTop = 11232;
        public static final int OnSwipe_nestedScrollFlags = 11233;
        public static final int OnSwipe_onTouchUp = 11234;
        public static final int OnSwipe_rotationCenterId = 11235;
        public static final int OnSwipe_springBoundary = 11236;
        public static final int OnSwipe_springDamping = 11237;
        public static final int OnSwipe_springMass = 11238;
        public static final int OnSwipe_springStiffness = 11239;
        public static final int OnSwipe_springStopThreshold = 11240;
        public static final int OnSwipe_touchAnchorId = 11241;
        public static final int OnSwipe_touchAnchorSide = 11242;
        public static final int OnSwipe_touchRegionId = 11243;
        public static final int PatternLockTheme_patternViewStyle = 11244;
        public static final int PatternView_pl_aspect = 11245;
        public static final int PatternView_pl_errorColor = 11246;
        public static final int PatternView_pl_regularColor = 11247;
        public static final int PatternView_pl_successColor = 11248;
        public static final int PickerView_pv_alignment = 11249;
        public static final int PickerView_pv_center_text_size = 11250;
        public static final int PickerView_pv_end_color = 11251;
        public static final int PickerView_pv_out_text_size = 11252;
        public static final int PickerView_pv_start_color = 11253;
        public static final int PictureLongScaleImageView_assetName = 11254;
        public static final int PictureLongScaleImageView_panEnabled = 11255;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 11256;
        public static final int PictureLongScaleImageView_src = 11257;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 11258;
        public static final int PictureLongScaleImageView_zoomEnabled = 11259;
        /**
         * PopupWindow_android_popupBackground (11260) is numbered before
         * android_popupAnimationStyle (11261), even though the latter is listed first.
         * PopupWindow_overlapAnchor follows at 11262.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 11261;
        public static final int PopupWindow_android_popupBackground = 11260;
        public static final int PopupWindow_overlapAnchor = 11262;
        public static final int PopupWindowBackgroundState_state_above_anchor = 11263;
        public static final int PreviewView_implementationMode = 11264;
        public static final int ProgressWheel_matProg_barColor = 11265;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 11266;
        public static final int ProgressWheel_matProg_barWidth = 11267;
        public static final int ProgressWheel_matProg_circleRadius = 11268;
        public static final int ProgressWheel_matProg_fillRadius = 11269;
        public static final int ProgressWheel_matProg_linearProgress = 11270;
        public static final int ProgressWheel_matProg_progressIndeterminate = 11271;
        public static final int ProgressWheel_matProg_rimColor = 11272;
        public static final int ProgressWheel_matProg_rimWidth = 11273;
        public static final int ProgressWheel_matProg_spinSpeed = 11274;
        /**
         * PropertySet_android_visibility (11275) comes before android_alpha (11276) in value. The
         * non-android entries continue from 11277.
         */
        public static final int PropertySet_android_alpha = 11276;
        public static final int PropertySet_android_visibility = 11275;
        public static final int PropertySet_layout_constraintTag = 11277;
        public static final int PropertySet_motionProgress = 11278;
        public static final int PropertySet_visibilityMode = 11279;
        public static final int RadialViewGroup_materialCircleRadius = 11280;
        public static final int RangeSlider_minSeparation = 11281;
        public static final int RangeSlider_values = 11282;
        public static final int RecycleListView_paddingBottomNoButtons = 11283;
        public static final int RecycleListView_paddingTopNoTitle = 11284;
        /**
         * The three android_ entries of RecyclerView run 11285 orientation, 11286 clipToPadding,
         * 11287 descendantFocusability, which is not their name order. The remaining RecyclerView
         * entries continue alphabetically from 11288.
         */
        public static final int RecyclerView_android_clipToPadding = 11286;
        public static final int RecyclerView_android_descendantFocusability = 11287;
        public static final int RecyclerView_android_orientation = 11285;
        public static final int RecyclerView_fastScrollEnabled = 11288;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11289;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11290;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11291;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11292;
        public static final int RecyclerView_layoutManager = 11293;
        public static final int RecyclerView_reverseLayout = 11294;
        public static final int RecyclerView_spanCount = 11295;
        public static final int RecyclerView_stackFromEnd = 11296;
        public static final int RingProgress_bgColor = 11297;
        public static final int RingProgress_bgShadowColor = 11298;
        public static final int RingProgress_ringSweepAngle = 11299;
        public static final int RingProgress_ringWidthScale = 11300;
        public static final int RingProgress_rotate = 11301;
        public static final int RingProgress_showBackground = 11302;
        public static final int RingProgress_showBackgroundShadow = 11303;
        public static final int RingProgress_showRingCorner = 11304;
        public static final int RoundFrameLayout_rv_backgroundColor = 11305;
        public static final int RoundFrameLayout_rv_backgroundPressColor = 11306;
        public static final int RoundFrameLayout_rv_cornerRadius = 11307;
        public static final int RoundFrameLayout_rv_cornerRadius_BL = 11308;
        public static final int RoundFrameLayout_rv_cornerRadius_BR = 11309;
        public static final int RoundFrameLayout_rv_cornerRadius_TL = 11310;
        public static final int RoundFrameLayout_rv_cornerRadius_TR = 11311;
        public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 11312;
        public static final int RoundFrameLayout_rv_isWidthHeightEqual = 11313;
        public static final int RoundFrameLayout_rv_strokeColor = 11314;
        public static final int RoundFrameLayout_rv_strokePressColor = 11315;
        public static final int RoundFrameLayout_rv_strokeWidth = 11316;
        public static final int RoundLinearLayout_rv_backgroundColor = 11317;
        public static final int RoundLinearLayout_rv_backgroundPressColor = 11318;
        public static final int RoundLinearLayout_rv_cornerRadius = 11319;
        public static final int RoundLinearLayout_rv_cornerRadius_BL = 11320;
        public static final int RoundLinearLayout_rv_cornerRadius_BR = 11321;
        public static final int RoundLinearLayout_rv_cornerRadius_TL = 11322;
        public static final int RoundLinearLayout_rv_cornerRadius_TR = 11323;
        public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 11324;
        public static final int RoundLinearLayout_rv_isWidthHeightEqual = 11325;
        public static final int RoundLinearLayout_rv_strokeColor = 11326;
        public static final int RoundLinearLayout_rv_strokePressColor = 11327;
        public static final int RoundLinearLayout_rv_strokeWidth = 11328;
        public static final int RoundProgressBar_borderStyle = 11329;
        public static final int RoundProgressBar_max = 11330;
        public static final int RoundProgressBar_roundColor = 11331;
        public static final int RoundProgressBar_roundProgressColor = 11332;
        public static final int RoundProgressBar_roundWidth = 11333;
        public static final int RoundProgressBar_textColor = 11334;
        public static final int RoundProgressBar_textIsDisplayable = 11335;
        public static final int RoundProgressBar_textSize = 11336;
        public static final int RoundRelativeLayout_rv_backgroundColor = 11337;
        public static final int RoundRelativeLayout_rv_backgroundPressColor = 11338;
        public static final int RoundRelativeLayout_rv_cornerRadius = 11339;
        public static final int RoundRelativeLayout_rv_cornerRadius_BL = 11340;
        public static final int RoundRelativeLayout_rv_cornerRadius_BR = 11341;
        public static final int RoundRelativeLayout_rv_cornerRadius_TL = 11342;
        public static final int RoundRelativeLayout_rv_cornerRadius_TR = 11343;
        public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 11344;
        public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 11345;
        public static final int RoundRelativeLayout_rv_strokeColor = 11346;
        public static final int RoundRelativeLayout_rv_strokePressColor = 11347;
        public static final int RoundRelativeLayout_rv_strokeWidth = 11348;
        public static final int RoundTextView_rv_backgroundColor = 11349;
        public static final int RoundTextView_rv_backgroundPressColor = 11350;
        public static final int RoundTextView_rv_cornerRadius = 11351;
        public static final int RoundTextView_rv_cornerRadius_BL = 11352;
        public static final int RoundTextView_rv_cornerRadius_BR = 11353;
        public static final int RoundTextView_rv_cornerRadius_TL = 11354;
        public static final int RoundTextView_rv_cornerRadius_TR = 11355;
        public static final int RoundTextView_rv_isRadiusHalfHeight = 11356;
        public static final int RoundTextView_rv_isWidthHeightEqual = 11357;
        public static final int RoundTextView_rv_strokeColor = 11358;
        public static final int RoundTextView_rv_strokePressColor = 11359;
        public static final int RoundTextView_rv_strokeWidth = 11360;
        public static final int RoundTextView_rv_textPressColor = 11361;
        public static final int ScrimInsetsFrameLayout_insetForeground = 11362;
        public static final int ScrimInsetsRelativeLayout_sirl_insetForeground = 11363;
        public static final int ScrimInsetsView_siv_insetForeground = 11364;
        public static final int ScrollBar_sb_handlerColor = 11365;
        public static final int ScrollBar_sb_horizontal = 11366;
        public static final int ScrollBar_sb_indicatorColor = 11367;
        public static final int ScrollBar_sb_indicatorTextColor = 11368;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11369;
        /**
         * The four android_ entries of SearchView take 11370 to 11373 in the order focusable,
         * maxWidth, inputType, imeOptions, not in name order. The other SearchView entries follow
         * alphabetically from 11374.
         */
        public static final int SearchView_android_focusable = 11370;
        public static final int SearchView_android_imeOptions = 11373;
        public static final int SearchView_android_inputType = 11372;
        public static final int SearchView_android_maxWidth = 11371;
        public static final int SearchView_closeIcon = 11374;
        public static final int SearchView_commitIcon = 11375;
        public static final int SearchView_defaultQueryHint = 11376;
        public static final int SearchView_goIcon = 11377;
        public static final int SearchView_iconifiedByDefault = 11378;
        public static final int SearchView_layout = 11379;
        public static final int SearchView_queryBackground = 11380;
        public static final int SearchView_queryHint = 11381;
        public static final int SearchView_searchHintIcon = 11382;
        public static final int SearchView_searchIcon = 11383;
        public static final int SearchView_submitBackground = 11384;
        public static final int SearchView_suggestionRowLayout = 11385;
        public static final int SearchView_voiceIcon = 11386;
        public static final int SegmentTabLayout_tl_bar_color = 11387;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 11388;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 11389;
        public static final int SegmentTabLayout_tl_divider_color = 11390;
        public static final int SegmentTabLayout_tl_divider_padding = 11391;
        public static final int SegmentTabLayout_tl_divider_width = 11392;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 11393;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 11394;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 11395;
        public static final int SegmentTabLayout_tl_indicator_color = 11396;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 11397;
        public static final int SegmentTabLayout_tl_indicator_height = 11398;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 11399;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 11400;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 11401;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 11402;
        public static final int SegmentTabLayout_tl_tab_padding = 11403;
        public static final int SegmentTabLayout_tl_tab_space_equal = 11404;
        public static final int SegmentTabLayout_tl_tab_width = 11405;
        public static final int SegmentTabLayout_tl_textAllCaps = 11406;
        public static final int SegmentTabLayout_tl_textBold = 11407;
        public static final int SegmentTabLayout_tl_textSelectColor = 11408;
        public static final int SegmentTabLayout_tl_textUnselectColor = 11409;
        public static final int SegmentTabLayout_tl_textsize = 11410;
        public static final int ShapeAppearance_cornerFamily = 11411;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11412;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11413;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11414;
        public static final int ShapeAppearance_cornerFamilyTopRight = 11415;
        public static final int ShapeAppearance_cornerSize = 11416;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11417;
        public static final int ShapeAppearance_cornerSizeBottomRight = 11418;
        public static final int ShapeAppearance_cornerSizeTopLeft = 11419;
        public static final int ShapeAppearance_cornerSizeTopRight = 11420;
        public static final int ShapeableImageView_contentPadding = 11421;
        public static final int ShapeableImageView_contentPaddingBottom = 11422;
        public static final int ShapeableImageView_contentPaddingEnd = 11423;
        public static final int ShapeableImageView_contentPaddingLeft = 11424;
        public static final int ShapeableImageView_contentPaddingRight = 11425;
        public static final int ShapeableImageView_contentPaddingStart = 11426;
        public static final int ShapeableImageView_contentPaddingTop = 11427;
        public static final int ShapeableImageView_shapeAppearance = 11428;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11429;
        public static final int ShapeableImageView_strokeColor = 11430;
        public static final int ShapeableImageView_strokeWidth = 11431;
        /**
         * The five android_ entries of Slider take 11432 to 11436 in the order enabled, value,
         * stepSize, valueFrom, valueTo. Slider_android_value (11433) is therefore below
         * Slider_android_stepSize (11434), although it is listed after it. The remaining Slider
         * entries continue alphabetically from 11437.
         */
        public static final int Slider_android_enabled = 11432;
        public static final int Slider_android_stepSize = 11434;
        public static final int Slider_android_value = 11433;
        public static final int Slider_android_valueFrom = 11435;
        public static final int Slider_android_valueTo = 11436;
        public static final int Slider_haloColor = 11437;
        public static final int Slider_haloRadius = 11438;
        public static final int Slider_labelBehavior = 11439;
        public static final int Slider_labelStyle = 11440;
        public static final int Slider_thumbColor = 11441;
        public static final int Slider_thumbElevation = 11442;
        public static final int Slider_thumbRadius = 11443;
        public static final int Slider_thumbStrokeColor = 11444;
        public static final int Slider_thumbStrokeWidth = 11445;
        public static final int Slider_tickColor = 11446;
        public static final int Slider_tickColorActive = 11447;
        public static final int Slider_tickColorInactive = 11448;
        public static final int Slider_tickVisible = 11449;
        public static final int Slider_trackColor = 11450;
        public static final int Slider_trackColorActive = 11451;
        public static final int Slider_trackColorInactive = 11452;
        public static final int Slider_trackHeight = 11453;
        public static final int SlidingLayout_background_view = 11454;
        public static final int SlidingLayout_sliding_mode = 11455;
        public static final int SlidingLayout_sliding_pointer_mode = 11456;
        public static final int SlidingLayout_top_max = 11457;
        /**
         * The SlidingTabLayout_tl_ names overlap with the SegmentTabLayout_tl_ names above, but
         * each pair has its own value; for example tl_divider_color is 11390 in one group and
         * 11458 in the other. The two cannot be swapped for one another.
         */
        public static final int SlidingTabLayout_tl_divider_color = 11458;
        public static final int SlidingTabLayout_tl_divider_padding = 11459;
        public static final int SlidingTabLayout_tl_divider_width = 11460;
        public static final int SlidingTabLayout_tl_indicator_color = 11461;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 11462;
        public static final int SlidingTabLayout_tl_indicator_gravity = 11463;
        public static final int SlidingTabLayout_tl_indicator_height = 11464;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11465;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 11466;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 11467;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 11468;
        public static final int SlidingTabLayout_tl_indicator_style = 11469;
        public static final int SlidingTabLayout_tl_indicator_width = 11470;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11471;
        public static final int SlidingTabLayout_tl_tab_padding = 11472;
        public static final int SlidingTabLayout_tl_tab_space_equal = 11473;
        public static final int SlidingTabLayout_tl_tab_width = 11474;
        public static final int SlidingTabLayout_tl_textAllCaps = 11475;
        public static final int SlidingTabLayout_tl_textBold = 11476;
        public static final int SlidingTabLayout_tl_textSelectColor = 11477;
        public static final int SlidingTabLayout_tl_textSelectSize = 11478;
    }
}
