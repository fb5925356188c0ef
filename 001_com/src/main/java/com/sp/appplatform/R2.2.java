package com.sp.appplatform;

/**
 * Holds only public static final int fields, so each is a compile-time constant. It can be used in
 * switch case labels and annotation values, and its number is copied into every class that reads
 * it. After changing a value here, those classes must be recompiled or they keep the old number.
 */
public final class R2 {

    /**
     * The lowercase name makes references read as R2.styleable.NAME, the same form as Android's
     * R.styleable. The class holds constants only and has no methods or state.
     */
    public static final class styleable {

        /**
         * Values run from 9778 up to 10228, and no two constants here share one. Two case labels
         * using the same number would not compile in one switch statement, so every new constant
         * needs a number unused in this class.
         */
        public static final int BoomMenuButton_bmb_pieceHorizontalMargin = 9778;
        public static final int BoomMenuButton_bmb_pieceInclinedMargin = 9779;
        public static final int BoomMenuButton_bmb_piecePlaceEnum = 9780;
        public static final int BoomMenuButton_bmb_pieceVerticalMargin = 9781;
        public static final int BoomMenuButton_bmb_rippleEffect = 9782;
        public static final int BoomMenuButton_bmb_rotateDegree = 9783;
        public static final int BoomMenuButton_bmb_shadowColor = 9784;
        public static final int BoomMenuButton_bmb_shadowEffect = 9785;
        public static final int BoomMenuButton_bmb_shadowOffsetX = 9786;
        public static final int BoomMenuButton_bmb_shadowOffsetY = 9787;
        public static final int BoomMenuButton_bmb_shadowRadius = 9788;
        public static final int BoomMenuButton_bmb_shareLine1Color = 9789;
        public static final int BoomMenuButton_bmb_shareLine2Color = 9790;
        public static final int BoomMenuButton_bmb_shareLineWidth = 9791;
        public static final int BoomMenuButton_bmb_sharedLineLength = 9792;
        public static final int BoomMenuButton_bmb_showDelay = 9793;
        public static final int BoomMenuButton_bmb_showDuration = 9794;
        public static final int BoomMenuButton_bmb_showMoveEaseEnum = 9795;
        public static final int BoomMenuButton_bmb_showRotateEaseEnum = 9796;
        public static final int BoomMenuButton_bmb_showScaleEaseEnum = 9797;
        public static final int BoomMenuButton_bmb_unableColor = 9798;
        public static final int BoomMenuButton_bmb_use3DTransformAnimation = 9799;
        /**
         * Groups are declared in name order, and up to CompoundButton each group's values pick up
         * right after the previous group's last one. BoomMenuButton ends at 9799 and BottomAppBar
         * starts at 9800.
         */
        public static final int BottomAppBar_backgroundTint = 9800;
        public static final int BottomAppBar_elevation = 9801;
        public static final int BottomAppBar_fabAlignmentMode = 9802;
        public static final int BottomAppBar_fabAnimationMode = 9803;
        public static final int BottomAppBar_fabCradleMargin = 9804;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9805;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9806;
        public static final int BottomAppBar_hideOnScroll = 9807;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9808;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9809;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9810;
        /**
         * BottomNavigationView has a single constant, 9811. The numbering continues straight into
         * the next group without a gap.
         */
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9811;
        /**
         * Declaration order and value order differ here. android_elevation is 9813 but is declared
         * before android_maxWidth, which is 9812. Code that walks these constants must sort by
         * value rather than assume source order.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 9813;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 9812;
        /**
         * The same attribute name appears in several groups under different numbers.
         * backgroundTint is 9814 here and 9800 under BottomAppBar, so matching on the part after
         * the group prefix alone can select the wrong constant.
         */
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9814;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9815;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9816;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9817;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9818;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9819;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9820;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9821;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9822;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9823;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 9824;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 9825;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 9826;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 9827;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9828;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9829;
        /**
         * ButtonBarLayout likewise has one constant, 9830, sitting between
         * BottomSheetBehavior_Layout ending at 9829 and CameraView starting at 9831.
         */
        public static final int ButtonBarLayout_allowStacking = 9830;
        public static final int CameraView_captureMode = 9831;
        public static final int CameraView_flash = 9832;
        public static final int CameraView_lensFacing = 9833;
        public static final int CameraView_pinchToZoomEnabled = 9834;
        public static final int CameraView_scaleType = 9835;
        /**
         * Another out-of-order pair: android_minHeight is 9837 and android_minWidth is 9836. Each
         * name keeps its own value, so swapping declarations changes nothing, but reassigning
         * numbers to follow source order would change both.
         */
        public static final int CardView_android_minHeight = 9837;
        public static final int CardView_android_minWidth = 9836;
        public static final int CardView_cardBackgroundColor = 9838;
        public static final int CardView_cardCornerRadius = 9839;
        public static final int CardView_cardElevation = 9840;
        public static final int CardView_cardMaxElevation = 9841;
        public static final int CardView_cardPreventCornerOverlap = 9842;
        public static final int CardView_cardUseCompatPadding = 9843;
        public static final int CardView_contentPadding = 9844;
        public static final int CardView_contentPaddingBottom = 9845;
        public static final int CardView_contentPaddingLeft = 9846;
        public static final int CardView_contentPaddingRight = 9847;
        public static final int CardView_contentPaddingTop = 9848;
        /**
         * The carousel_ part repeats inside each Carousel name, as in Carousel_carousel_infinite.
         * That doubled word is part of the constant's name and has to be written out in full when
         * referenced.
         */
        public static final int Carousel_carousel_backwardTransition = 9849;
        public static final int Carousel_carousel_emptyViewsBehavior = 9850;
        public static final int Carousel_carousel_firstView = 9851;
        public static final int Carousel_carousel_forwardTransition = 9852;
        public static final int Carousel_carousel_infinite = 9853;
        public static final int Carousel_carousel_nextState = 9854;
        public static final int Carousel_carousel_previousState = 9855;
        public static final int Carousel_carousel_touchUpMode = 9856;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 9857;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 9858;

        /**
         * Within each group the android_ prefixed names come first, then the unprefixed ones. In
         * this group the values stay consecutive across that split, from 9859 for
         * android_textAppearance to 9900 for textStartPadding.
         */
        public static final int Chip_android_textAppearance = 9859;
        public static final int Chip_android_textSize = 9860;


        public static final int Chip_android_textColor = 9861;
        public static final int Chip_android_ellipsize = 9862;
        public static final int Chip_android_maxWidth = 9863;
        public static final int Chip_android_text = 9864;
        public static final int Chip_android_checkable = 9865;
        public static final int Chip_checkedIcon = 9866;
        public static final int Chip_checkedIconEnabled = 9867;
        public static final int Chip_checkedIconTint = 9868;
        public static final int Chip_checkedIconVisible = 9869;
        public static final int Chip_chipBackgroundColor = 9870;
        public static final int Chip_chipCornerRadius = 9871;
        public static final int Chip_chipEndPadding = 9872;
        public static final int Chip_chipIcon = 9873;
        public static final int Chip_chipIconEnabled = 9874;
        public static final int Chip_chipIconSize = 9875;
        public static final int Chip_chipIconTint = 9876;
        public static final int Chip_chipIconVisible = 9877;
        public static final int Chip_chipMinHeight = 9878;
        public static final int Chip_chipMinTouchTargetSize = 9879;
        public static final int Chip_chipStartPadding = 9880;
        public static final int Chip_chipStrokeColor = 9881;
        public static final int Chip_chipStrokeWidth = 9882;
        public static final int Chip_chipSurfaceColor = 9883;
        public static final int Chip_closeIcon = 9884;
        public static final int Chip_closeIconEnabled = 9885;
        public static final int Chip_closeIconEndPadding = 9886;
        public static final int Chip_closeIconSize = 9887;
        public static final int Chip_closeIconStartPadding = 9888;
        public static final int Chip_closeIconTint = 9889;
        public static final int Chip_closeIconVisible = 9890;
        public static final int Chip_ensureMinTouchTargetSize = 9891;
        public static final int Chip_hideMotionSpec = 9892;
        public static final int Chip_iconEndPadding = 9893;
        public static final int Chip_iconStartPadding = 9894;
        public static final int Chip_rippleColor = 9895;
        public static final int Chip_shapeAppearance = 9896;
        public static final int Chip_shapeAppearanceOverlay = 9897;
        public static final int Chip_showMotionSpec = 9898;
        public static final int Chip_textEndPadding = 9899;
        public static final int Chip_textStartPadding = 9900;
        /**
         * ChipGroup follows Chip directly, so Chip ends at 9900 and ChipGroup starts at 9901. A
         * lookup that only checks for a "Chip" prefix will match both groups.
         */
        public static final int ChipGroup_checkedChip = 9901;
        public static final int ChipGroup_chipSpacing = 9902;
        public static final int ChipGroup_chipSpacingHorizontal = 9903;
        public static final int ChipGroup_chipSpacingVertical = 9904;
        public static final int ChipGroup_selectionRequired = 9905;
        public static final int ChipGroup_singleLine = 9906;
        public static final int ChipGroup_singleSelection = 9907;
        /**
         * CircleImageView, CirclePageIndicator, CircleView and CircularProgressIndicator are
         * distinct groups that only share a leading word. Each one's values are consecutive:
         * 9908–9912, 9913–9921, 9922–9926 and 9927–9929.
         */
        public static final int CircleImageView_civ_border_color = 9908;
        public static final int CircleImageView_civ_border_overlay = 9909;
        public static final int CircleImageView_civ_border_width = 9910;
        public static final int CircleImageView_civ_circle_background_color = 9911;
        public static final int CircleImageView_civ_fill_color = 9912;
        /**
         * Here android_orientation is 9913 and android_background is 9914. These two are not in
         * alphabetical order, yet their values still follow the order in which they are declared.
         */
        public static final int CirclePageIndicator_android_orientation = 9913;
        public static final int CirclePageIndicator_android_background = 9914;
        public static final int CirclePageIndicator_centered = 9915;
        public static final int CirclePageIndicator_fillColor = 9916;
        public static final int CirclePageIndicator_pageColor = 9917;
        public static final int CirclePageIndicator_radius = 9918;
        public static final int CirclePageIndicator_snap = 9919;
        public static final int CirclePageIndicator_strokeColor = 9920;
        public static final int CirclePageIndicator_strokeWidth = 9921;
        public static final int CircleView_outBorderColor = 9922;
        public static final int CircleView_penColor = 9923;
        public static final int CircleView_showBorder = 9924;
        public static final int CircleView_showOutBorder = 9925;
        public static final int CircleView_sizeLevel = 9926;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9927;
        public static final int CircularProgressIndicator_indicatorInset = 9928;
        public static final int CircularProgressIndicator_indicatorSize = 9929;
        public static final int ClassicsFooter_srlAccentColor = 9930;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 9931;
        public static final int ClassicsFooter_srlDrawableArrow = 9932;
        public static final int ClassicsFooter_srlDrawableArrowSize = 9933;
        public static final int ClassicsFooter_srlDrawableMarginRight = 9934;
        public static final int ClassicsFooter_srlDrawableProgress = 9935;
        public static final int ClassicsFooter_srlDrawableProgressSize = 9936;
        public static final int ClassicsFooter_srlDrawableSize = 9937;
        public static final int ClassicsFooter_srlFinishDuration = 9938;
        public static final int ClassicsFooter_srlPrimaryColor = 9939;
        public static final int ClassicsFooter_srlTextFailed = 9940;
        public static final int ClassicsFooter_srlTextFinish = 9941;
        public static final int ClassicsFooter_srlTextLoading = 9942;
        public static final int ClassicsFooter_srlTextNothing = 9943;
        public static final int ClassicsFooter_srlTextPulling = 9944;
        public static final int ClassicsFooter_srlTextRefreshing = 9945;
        public static final int ClassicsFooter_srlTextRelease = 9946;
        public static final int ClassicsFooter_srlTextSizeTitle = 9947;
        /**
         * ClassicsHeader repeats many attribute names from ClassicsFooter with different values.
         * For example, srlAccentColor is 9948 here and 9930 in the footer group, so the group
         * prefix is part of what picks the value.
         */
        public static final int ClassicsHeader_srlAccentColor = 9948;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 9949;
        public static final int ClassicsHeader_srlDrawableArrow = 9950;
        public static final int ClassicsHeader_srlDrawableArrowSize = 9951;
        public static final int ClassicsHeader_srlDrawableMarginRight = 9952;
        public static final int ClassicsHeader_srlDrawableProgress = 9953;
        public static final int ClassicsHeader_srlDrawableProgressSize = 9954;
        public static final int ClassicsHeader_srlDrawableSize = 9955;
        public static final int ClassicsHeader_srlEnableLastTime = 9956;
        public static final int ClassicsHeader_srlFinishDuration = 9957;
        public static final int ClassicsHeader_srlPrimaryColor = 9958;
        public static final int ClassicsHeader_srlTextFailed = 9959;
        public static final int ClassicsHeader_srlTextFinish = 9960;
        public static final int ClassicsHeader_srlTextLoading = 9961;
        public static final int ClassicsHeader_srlTextPulling = 9962;
        public static final int ClassicsHeader_srlTextRefreshing = 9963;
        public static final int ClassicsHeader_srlTextRelease = 9964;
        public static final int ClassicsHeader_srlTextSecondary = 9965;
        public static final int ClassicsHeader_srlTextSizeTime = 9966;
        public static final int ClassicsHeader_srlTextSizeTitle = 9967;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 9968;
        public static final int ClassicsHeader_srlTextUpdate = 9969;
        /**
         * ClockFaceView and ClockHandView are separate groups, 9970–9971 and 9972–9974, even
         * though both names start with Clock.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 9970;
        public static final int ClockFaceView_clockNumberTextColor = 9971;
        public static final int ClockHandView_clockHandColor = 9972;
        public static final int ClockHandView_materialCircleRadius = 9973;
        public static final int ClockHandView_selectorSize = 9974;
        /**
         * CollapsibleTextView occupies 9975–9979. It is unrelated to the CollapsingToolbarLayout
         * group that follows, despite the similar leading word.
         */
        public static final int CollapsibleTextView_collapsedLines = 9975;
        public static final int CollapsibleTextView_collapsedText = 9976;
        public static final int CollapsibleTextView_expandedText = 9977;
        public static final int CollapsibleTextView_suffixColor = 9978;
        public static final int CollapsibleTextView_suffixTrigger = 9979;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 9980;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 9981;
        public static final int CollapsingToolbarLayout_contentScrim = 9982;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 9983;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 9984;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 9985;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 9986;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 9987;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 9988;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 9989;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 9990;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 9991;
        public static final int CollapsingToolbarLayout_maxLines = 9992;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 9993;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9994;
        public static final int CollapsingToolbarLayout_statusBarScrim = 9995;
        public static final int CollapsingToolbarLayout_title = 9996;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 9997;
        public static final int CollapsingToolbarLayout_titleEnabled = 9998;
        public static final int CollapsingToolbarLayout_toolbarId = 9999;
        /**
         * This is a separate group whose name begins with the CollapsingToolbarLayout prefix. A
         * plain prefix match on "CollapsingToolbarLayout_" picks up both groups; the next
         * ConstraintLayout_Layout block has the same shape.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10000;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10001;
        public static final int ColorStateListItem_android_color = 10002;
        /**
         * ColorStateListItem_android_alpha (10003) and ColorStateListItem_alpha (10004) differ
         * only by the android_ prefix but are separate constants with separate values. One cannot
         * stand in for the other.
         */
        public static final int ColorStateListItem_android_alpha = 10003;
        public static final int ColorStateListItem_alpha = 10004;
        /**
         * CommonTabLayout covers 10005 through 10037, 33 consecutive values, one for each tl_ name
         * below in the same order.
         */
        public static final int CommonTabLayout_tl_divider_color = 10005;
        public static final int CommonTabLayout_tl_divider_padding = 10006;
        public static final int CommonTabLayout_tl_divider_width = 10007;
        public static final int CommonTabLayout_tl_iconGravity = 10008;
        public static final int CommonTabLayout_tl_iconHeight = 10009;
        public static final int CommonTabLayout_tl_iconMargin = 10010;
        public static final int CommonTabLayout_tl_iconVisible = 10011;
        public static final int CommonTabLayout_tl_iconWidth = 10012;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 10013;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 10014;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 10015;
        public static final int CommonTabLayout_tl_indicator_color = 10016;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 10017;
        public static final int CommonTabLayout_tl_indicator_gravity = 10018;
        public static final int CommonTabLayout_tl_indicator_height = 10019;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 10020;
        public static final int CommonTabLayout_tl_indicator_margin_left = 10021;
        public static final int CommonTabLayout_tl_indicator_margin_right = 10022;
        public static final int CommonTabLayout_tl_indicator_margin_top = 10023;
        public static final int CommonTabLayout_tl_indicator_style = 10024;
        public static final int CommonTabLayout_tl_indicator_width = 10025;
        public static final int CommonTabLayout_tl_tab_padding = 10026;
        public static final int CommonTabLayout_tl_tab_space_equal = 10027;
        public static final int CommonTabLayout_tl_tab_width = 10028;
        public static final int CommonTabLayout_tl_textAllCaps = 10029;
        public static final int CommonTabLayout_tl_textBold = 10030;
        public static final int CommonTabLayout_tl_textSelectColor = 10031;
        public static final int CommonTabLayout_tl_textSelectSize = 10032;
        public static final int CommonTabLayout_tl_textUnselectColor = 10033;
        public static final int CommonTabLayout_tl_textsize = 10034;
        public static final int CommonTabLayout_tl_underline_color = 10035;
        public static final int CommonTabLayout_tl_underline_gravity = 10036;
        public static final int CommonTabLayout_tl_underline_height = 10037;
        /**
         * CompoundButton closes the first contiguous run, 9778 through 10041. The next declared
         * value is 10166.
         */
        public static final int CompoundButton_android_button = 10038;
        public static final int CompoundButton_buttonCompat = 10039;
        public static final int CompoundButton_buttonTint = 10040;
        public static final int CompoundButton_buttonTintMode = 10041;
        /**
         * Numbering jumps from 10041 to 10166 here. The 124 values from 10042 to 10165 belong to
         * no constant in this class, so no value can be worked out by counting entries from the
         * first one.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 10166;
        public static final int ConstraintLayout_Layout_android_padding = 10167;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 10168;
        public static final int ConstraintLayout_Layout_android_paddingTop = 10169;
        public static final int ConstraintLayout_Layout_android_paddingRight = 10170;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 10171;
        public static final int ConstraintLayout_Layout_android_visibility = 10172;
        public static final int ConstraintLayout_Layout_android_layout_width = 10173;
        public static final int ConstraintLayout_Layout_android_layout_height = 10174;
        public static final int ConstraintLayout_Layout_android_layout_margin = 10175;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 10176;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 10177;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 10178;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 10179;
        public static final int ConstraintLayout_Layout_android_maxWidth = 10180;
        public static final int ConstraintLayout_Layout_android_maxHeight = 10181;
        public static final int ConstraintLayout_Layout_android_minWidth = 10182;
        public static final int ConstraintLayout_Layout_android_minHeight = 10183;
        public static final int ConstraintLayout_Layout_android_paddingStart = 10184;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 10185;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 10186;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 10187;
        public static final int ConstraintLayout_Layout_android_elevation = 10188;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 10189;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 10190;
        /**
         * After the android_ attributes, which end at 10190, the unprefixed
         * ConstraintLayout_Layout names continue at 10191 with no gap.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10191;
        public static final int ConstraintLayout_Layout_barrierDirection = 10192;
        public static final int ConstraintLayout_Layout_barrierMargin = 10193;
        public static final int ConstraintLayout_Layout_chainUseRtl = 10194;
        public static final int ConstraintLayout_Layout_circularflow_angles = 10195;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 10196;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 10197;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 10198;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 10199;
        public static final int ConstraintLayout_Layout_constraintSet = 10200;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10201;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 10202;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10203;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10204;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10205;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10206;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10207;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 10208;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 10209;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10210;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10211;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10212;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10213;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10214;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10215;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 10216;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 10217;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 10218;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 10219;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 10220;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 10221;
        public static final int ConstraintLayout_Layout_layoutDescription = 10222;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10223;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10224;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10225;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10226;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 10227;
        /**
         * This is the highest value in the class, 10228. The ConstraintLayout_Layout run from
         * 10166 to here is consecutive, so each name's value is 10166 plus its position in the
         * run. For example, layout_constraintBaseline_toTopOf is the 63rd entry, giving 10166 + 62
         * = 10228.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 10228;
    }
}
