package com.sp.appplatform;

/**
 * Every field below is a public static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so a class compiled against
 * an older value keeps that value until it is recompiled. The same rule lets these fields be used
 * as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Fields are declared in name order, but their values follow a different order inside most
     * prefix groups. Code that sorts or walks these values must not assume the two orders match.
     * No two fields in this class share a value.
     */
    public static final class styleable {
        /**
         * This is the only Constraint_ value outside the unbroken run that starts on the next
         * line.
         */
        public static final int Constraint_android_visibility = 0x273c;
        /**
         * From here to Constraint_visibilityMode the values rise by one per line, from 0x2755 to
         * 0x27b5, which is 97 values for 97 fields.
         */
        public static final int Constraint_animateCircleAngleTo = 0x2755;
        public static final int Constraint_animateRelativeTo = 0x2756;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x2757;
        public static final int Constraint_barrierDirection = 0x2758;
        public static final int Constraint_barrierMargin = 0x2759;
        public static final int Constraint_chainUseRtl = 0x275a;
        public static final int Constraint_constraint_referenced_ids = 0x275b;
        public static final int Constraint_constraint_referenced_tags = 0x275c;
        public static final int Constraint_drawPath = 0x275d;
        public static final int Constraint_flow_firstHorizontalBias = 0x275e;
        public static final int Constraint_flow_firstHorizontalStyle = 0x275f;
        public static final int Constraint_flow_firstVerticalBias = 0x2760;
        public static final int Constraint_flow_firstVerticalStyle = 0x2761;
        public static final int Constraint_flow_horizontalAlign = 0x2762;
        public static final int Constraint_flow_horizontalBias = 0x2763;
        public static final int Constraint_flow_horizontalGap = 0x2764;
        public static final int Constraint_flow_horizontalStyle = 0x2765;
        public static final int Constraint_flow_lastHorizontalBias = 0x2766;
        public static final int Constraint_flow_lastHorizontalStyle = 0x2767;
        public static final int Constraint_flow_lastVerticalBias = 0x2768;
        public static final int Constraint_flow_lastVerticalStyle = 0x2769;
        public static final int Constraint_flow_maxElementsWrap = 0x276a;
        public static final int Constraint_flow_verticalAlign = 0x276b;
        public static final int Constraint_flow_verticalBias = 0x276c;
        public static final int Constraint_flow_verticalGap = 0x276d;
        public static final int Constraint_flow_verticalStyle = 0x276e;
        public static final int Constraint_flow_wrapMode = 0x276f;
        public static final int Constraint_guidelineUseRtl = 0x2770;
        public static final int Constraint_layout_constrainedHeight = 0x2771;
        public static final int Constraint_layout_constrainedWidth = 0x2772;
        public static final int Constraint_layout_constraintBaseline_creator = 0x2773;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x2774;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x2775;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 0x2776;
        public static final int Constraint_layout_constraintBottom_creator = 0x2777;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x2778;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x2779;
        public static final int Constraint_layout_constraintCircle = 0x277a;
        public static final int Constraint_layout_constraintCircleAngle = 0x277b;
        public static final int Constraint_layout_constraintCircleRadius = 0x277c;
        public static final int Constraint_layout_constraintDimensionRatio = 0x277d;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x277e;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x277f;
        public static final int Constraint_layout_constraintGuide_begin = 0x2780;
        public static final int Constraint_layout_constraintGuide_end = 0x2781;
        public static final int Constraint_layout_constraintGuide_percent = 0x2782;
        public static final int Constraint_layout_constraintHeight = 0x2783;
        public static final int Constraint_layout_constraintHeight_default = 0x2784;
        public static final int Constraint_layout_constraintHeight_max = 0x2785;
        public static final int Constraint_layout_constraintHeight_min = 0x2786;
        public static final int Constraint_layout_constraintHeight_percent = 0x2787;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x2788;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x2789;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x278a;
        public static final int Constraint_layout_constraintLeft_creator = 0x278b;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x278c;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x278d;
        public static final int Constraint_layout_constraintRight_creator = 0x278e;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x278f;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x2790;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x2791;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x2792;
        public static final int Constraint_layout_constraintTag = 0x2793;
        public static final int Constraint_layout_constraintTop_creator = 0x2794;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x2795;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x2796;
        public static final int Constraint_layout_constraintVertical_bias = 0x2797;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x2798;
        public static final int Constraint_layout_constraintVertical_weight = 0x2799;
        public static final int Constraint_layout_constraintWidth = 0x279a;
        public static final int Constraint_layout_constraintWidth_default = 0x279b;
        public static final int Constraint_layout_constraintWidth_max = 0x279c;
        public static final int Constraint_layout_constraintWidth_min = 0x279d;
        public static final int Constraint_layout_constraintWidth_percent = 0x279e;
        public static final int Constraint_layout_editor_absoluteX = 0x279f;
        public static final int Constraint_layout_editor_absoluteY = 0x27a0;
        public static final int Constraint_layout_goneMarginBaseline = 0x27a1;
        public static final int Constraint_layout_goneMarginBottom = 0x27a2;
        public static final int Constraint_layout_goneMarginEnd = 0x27a3;
        public static final int Constraint_layout_goneMarginLeft = 0x27a4;
        public static final int Constraint_layout_goneMarginRight = 0x27a5;
        public static final int Constraint_layout_goneMarginStart = 0x27a6;
        public static final int Constraint_layout_goneMarginTop = 0x27a7;
        public static final int Constraint_layout_marginBaseline = 0x27a8;
        public static final int Constraint_layout_wrapBehaviorInParent = 0x27a9;
        public static final int Constraint_motionProgress = 0x27aa;
        public static final int Constraint_motionStagger = 0x27ab;
        public static final int Constraint_pathMotionArc = 0x27ac;
        public static final int Constraint_pivotAnchor = 0x27ad;
        public static final int Constraint_polarRelativeTo = 0x27ae;
        public static final int Constraint_quantizeMotionInterpolator = 0x27af;
        public static final int Constraint_quantizeMotionPhase = 0x27b0;
        public static final int Constraint_quantizeMotionSteps = 0x27b1;
        public static final int Constraint_transformPivotTarget = 0x27b2;
        public static final int Constraint_transitionEasing = 0x27b3;
        public static final int Constraint_transitionPathRotate = 0x27b4;
        public static final int Constraint_visibilityMode = 0x27b5;
        /**
         * From here to KeyAttribute_motionProgress every value from 0x2915 to 0x2a0b is used
         * exactly once, even where the declaration order jumps around.
         */
        public static final int ConvenientBanner_canLoop = 0x2915;
        /**
         * The seven CoordinatorLayout_Layout_ values, 0x2918 to 0x291e, come right after the two
         * plain CoordinatorLayout_ values, 0x2916 and 0x2917, which are declared below them.
         * Together they form one run of nine.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2918;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x2919;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x291a;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x291b;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x291c;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x291d;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x291e;
        public static final int CoordinatorLayout_keylines = 0x2916;
        public static final int CoordinatorLayout_statusBarBackground = 0x2917;
        public static final int CustomAttribute_attributeName = 0x291f;
        public static final int CustomAttribute_customBoolean = 0x2920;
        public static final int CustomAttribute_customColorDrawableValue = 0x2921;
        public static final int CustomAttribute_customColorValue = 0x2922;
        public static final int CustomAttribute_customDimension = 0x2923;
        public static final int CustomAttribute_customFloatValue = 0x2924;
        public static final int CustomAttribute_customIntegerValue = 0x2925;
        public static final int CustomAttribute_customPixelDimension = 0x2926;
        public static final int CustomAttribute_customReference = 0x2927;
        public static final int CustomAttribute_customStringValue = 0x2928;
        public static final int CustomAttribute_methodName = 0x2929;
        /**
         * The name ending in 2 is declared first but holds the higher value: 0x292b here against
         * 0x292a on the next line. Do not choose between these two by declaration order.
         */
        public static final int DialogFragmentNavigator2_android_name = 0x292b;
        public static final int DialogFragmentNavigator_android_name = 0x292a;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x292c;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x292d;
        public static final int DrawerArrowToggle_barLength = 0x292e;
        public static final int DrawerArrowToggle_color = 0x292f;
        public static final int DrawerArrowToggle_drawableSize = 0x2930;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x2931;
        public static final int DrawerArrowToggle_spinBars = 0x2932;
        public static final int DrawerArrowToggle_thickness = 0x2933;
        public static final int ExpandableTextView_etv_EllipsisHint = 0x2934;
        public static final int ExpandableTextView_etv_EnableToggle = 0x2935;
        public static final int ExpandableTextView_etv_GapToExpandHint = 0x2936;
        public static final int ExpandableTextView_etv_GapToShrinkHint = 0x2937;
        public static final int ExpandableTextView_etv_InitState = 0x2938;
        public static final int ExpandableTextView_etv_MaxLinesOnShrink = 0x2939;
        public static final int ExpandableTextView_etv_ToExpandHint = 0x293a;
        public static final int ExpandableTextView_etv_ToExpandHintColor = 0x293b;
        public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 0x293c;
        public static final int ExpandableTextView_etv_ToExpandHintShow = 0x293d;
        public static final int ExpandableTextView_etv_ToShrinkHint = 0x293e;
        public static final int ExpandableTextView_etv_ToShrinkHintColor = 0x293f;
        public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 0x2940;
        public static final int ExpandableTextView_etv_ToShrinkHintShow = 0x2941;
        /**
         * Both Behavior_Layout_ values, 0x2948 and 0x2949, sit above the six plain
         * ExtendedFloatingActionButton_ values below, 0x2942 to 0x2947.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2948;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2949;
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x2942;
        /**
         * The attribute name matches FloatingActionButton_elevation, but the value differs: 0x2943
         * here and 0x2963 there. Each constant belongs only to its own prefix group, so do not
         * swap same-named fields between groups.
         */
        public static final int ExtendedFloatingActionButton_elevation = 0x2943;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x2944;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x2945;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x2946;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x2947;
        /**
         * The ten FlexboxLayout_Layout_ values, 0x2955 to 0x295e, follow the eleven plain
         * FlexboxLayout_ values declared below them, 0x294a to 0x2954.
         */
        public static final int FlexboxLayout_Layout_layout_alignSelf = 0x2955;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 0x2956;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 0x2957;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 0x2958;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 0x2959;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 0x295a;
        public static final int FlexboxLayout_Layout_layout_minHeight = 0x295b;
        public static final int FlexboxLayout_Layout_layout_minWidth = 0x295c;
        public static final int FlexboxLayout_Layout_layout_order = 0x295d;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 0x295e;
        public static final int FlexboxLayout_alignContent = 0x294a;
        public static final int FlexboxLayout_alignItems = 0x294b;
        public static final int FlexboxLayout_dividerDrawable = 0x294c;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 0x294d;
        public static final int FlexboxLayout_dividerDrawableVertical = 0x294e;
        public static final int FlexboxLayout_flexDirection = 0x294f;
        public static final int FlexboxLayout_flexWrap = 0x2950;
        public static final int FlexboxLayout_justifyContent = 0x2951;
        public static final int FlexboxLayout_showDivider = 0x2952;
        public static final int FlexboxLayout_showDividerHorizontal = 0x2953;
        public static final int FlexboxLayout_showDividerVertical = 0x2954;
        /**
         * Declared first in its group but numbered last, 0x2984, after the 37 plain
         * FloatingActionButton_ values that run from 0x295f to 0x2983.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2984;
        public static final int FloatingActionButton_android_enabled = 0x295f;
        public static final int FloatingActionButton_backgroundTint = 0x2960;
        public static final int FloatingActionButton_backgroundTintMode = 0x2961;
        public static final int FloatingActionButton_borderWidth = 0x2962;
        public static final int FloatingActionButton_elevation = 0x2963;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x2964;
        public static final int FloatingActionButton_fabCustomSize = 0x2965;
        public static final int FloatingActionButton_fabSize = 0x2966;
        public static final int FloatingActionButton_fab_colorDisabled = 0x2967;
        public static final int FloatingActionButton_fab_colorNormal = 0x2968;
        public static final int FloatingActionButton_fab_colorPressed = 0x2969;
        public static final int FloatingActionButton_fab_colorRipple = 0x296a;
        public static final int FloatingActionButton_fab_elevationCompat = 0x296b;
        public static final int FloatingActionButton_fab_hideAnimation = 0x296c;
        public static final int FloatingActionButton_fab_label = 0x296d;
        public static final int FloatingActionButton_fab_progress = 0x296e;
        public static final int FloatingActionButton_fab_progress_backgroundColor = 0x296f;
        public static final int FloatingActionButton_fab_progress_color = 0x2970;
        public static final int FloatingActionButton_fab_progress_indeterminate = 0x2971;
        public static final int FloatingActionButton_fab_progress_max = 0x2972;
        public static final int FloatingActionButton_fab_progress_showBackground = 0x2973;
        public static final int FloatingActionButton_fab_shadowColor = 0x2974;
        public static final int FloatingActionButton_fab_shadowRadius = 0x2975;
        public static final int FloatingActionButton_fab_shadowXOffset = 0x2976;
        public static final int FloatingActionButton_fab_shadowYOffset = 0x2977;
        public static final int FloatingActionButton_fab_showAnimation = 0x2978;
        public static final int FloatingActionButton_fab_showShadow = 0x2979;
        public static final int FloatingActionButton_fab_size = 0x297a;
        public static final int FloatingActionButton_hideMotionSpec = 0x297b;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x297c;
        public static final int FloatingActionButton_maxImageSize = 0x297d;
        public static final int FloatingActionButton_pressedTranslationZ = 0x297e;
        public static final int FloatingActionButton_rippleColor = 0x297f;
        public static final int FloatingActionButton_shapeAppearance = 0x2980;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x2981;
        public static final int FloatingActionButton_showMotionSpec = 0x2982;
        public static final int FloatingActionButton_useCompatPadding = 0x2983;
        /**
         * A run of 39 values, 0x2985 to 0x29ab, one per line and in declaration order.
         */
        public static final int FloatingActionMenu_menu_animationDelayPerItem = 0x2985;
        public static final int FloatingActionMenu_menu_backgroundColor = 0x2986;
        public static final int FloatingActionMenu_menu_buttonSpacing = 0x2987;
        public static final int FloatingActionMenu_menu_buttonToggleAnimation = 0x2988;
        public static final int FloatingActionMenu_menu_colorNormal = 0x2989;
        public static final int FloatingActionMenu_menu_colorPressed = 0x298a;
        public static final int FloatingActionMenu_menu_colorRipple = 0x298b;
        public static final int FloatingActionMenu_menu_fab_hide_animation = 0x298c;
        public static final int FloatingActionMenu_menu_fab_label = 0x298d;
        public static final int FloatingActionMenu_menu_fab_show_animation = 0x298e;
        public static final int FloatingActionMenu_menu_fab_size = 0x298f;
        public static final int FloatingActionMenu_menu_icon = 0x2990;
        public static final int FloatingActionMenu_menu_labels_colorNormal = 0x2991;
        public static final int FloatingActionMenu_menu_labels_colorPressed = 0x2992;
        public static final int FloatingActionMenu_menu_labels_colorRipple = 0x2993;
        public static final int FloatingActionMenu_menu_labels_cornerRadius = 0x2994;
        public static final int FloatingActionMenu_menu_labels_customFont = 0x2995;
        public static final int FloatingActionMenu_menu_labels_ellipsize = 0x2996;
        public static final int FloatingActionMenu_menu_labels_hideAnimation = 0x2997;
        public static final int FloatingActionMenu_menu_labels_margin = 0x2998;
        public static final int FloatingActionMenu_menu_labels_maxLines = 0x2999;
        public static final int FloatingActionMenu_menu_labels_padding = 0x299a;
        public static final int FloatingActionMenu_menu_labels_paddingBottom = 0x299b;
        public static final int FloatingActionMenu_menu_labels_paddingLeft = 0x299c;
        public static final int FloatingActionMenu_menu_labels_paddingRight = 0x299d;
        public static final int FloatingActionMenu_menu_labels_paddingTop = 0x299e;
        public static final int FloatingActionMenu_menu_labels_position = 0x299f;
        public static final int FloatingActionMenu_menu_labels_showAnimation = 0x29a0;
        public static final int FloatingActionMenu_menu_labels_showShadow = 0x29a1;
        public static final int FloatingActionMenu_menu_labels_singleLine = 0x29a2;
        public static final int FloatingActionMenu_menu_labels_style = 0x29a3;
        public static final int FloatingActionMenu_menu_labels_textColor = 0x29a4;
        public static final int FloatingActionMenu_menu_labels_textSize = 0x29a5;
        public static final int FloatingActionMenu_menu_openDirection = 0x29a6;
        public static final int FloatingActionMenu_menu_shadowColor = 0x29a7;
        public static final int FloatingActionMenu_menu_shadowRadius = 0x29a8;
        public static final int FloatingActionMenu_menu_shadowXOffset = 0x29a9;
        public static final int FloatingActionMenu_menu_shadowYOffset = 0x29aa;
        public static final int FloatingActionMenu_menu_showShadow = 0x29ab;
        public static final int FlowLayout_itemSpacing = 0x29ac;
        public static final int FlowLayout_lineSpacing = 0x29ad;
        /**
         * The five android_ values are not in name order. font is 0x29b5, fontWeight 0x29b6,
         * fontStyle 0x29b7, ttcIndex 0x29b8 and fontVariationSettings 0x29b9. The five unprefixed
         * twins follow as 0x29ba to 0x29be, in name order.
         */
        public static final int FontFamilyFont_android_font = 0x29b5;
        public static final int FontFamilyFont_android_fontStyle = 0x29b7;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x29b9;
        public static final int FontFamilyFont_android_fontWeight = 0x29b6;
        public static final int FontFamilyFont_android_ttcIndex = 0x29b8;
        /**
         * These have the same suffixes as the android_ fields above but different values. For
         * example, FontFamilyFont_fontWeight is 0x29bd while FontFamilyFont_android_fontWeight is
         * 0x29b6, so the two are not interchangeable.
         */
        public static final int FontFamilyFont_font = 0x29ba;
        public static final int FontFamilyFont_fontStyle = 0x29bb;
        public static final int FontFamilyFont_fontVariationSettings = 0x29bc;
        public static final int FontFamilyFont_fontWeight = 0x29bd;
        public static final int FontFamilyFont_ttcIndex = 0x29be;
        /**
         * The seven FontFamily_ values, 0x29ae to 0x29b4, come before the FontFamilyFont_ run even
         * though they are declared after it.
         */
        public static final int FontFamily_fontProviderAuthority = 0x29ae;
        public static final int FontFamily_fontProviderCerts = 0x29af;
        public static final int FontFamily_fontProviderFetchStrategy = 0x29b0;
        public static final int FontFamily_fontProviderFetchTimeout = 0x29b1;
        public static final int FontFamily_fontProviderPackage = 0x29b2;
        public static final int FontFamily_fontProviderQuery = 0x29b3;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x29b4;
        public static final int ForegroundLinearLayout_android_foreground = 0x29bf;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x29c0;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x29c1;
        /**
         * The four fields from here to FragmentNavigator_android_name pair up as 0x29c5 and
         * 0x29c6, then 0x29c8 and 0x29c7. The name ending in 2 again holds the higher value.
         */
        public static final int FragmentContainerView_android_name = 0x29c5;
        public static final int FragmentContainerView_android_tag = 0x29c6;
        public static final int FragmentNavigator2_android_name = 0x29c8;
        public static final int FragmentNavigator_android_name = 0x29c7;
        /**
         * In value order this group is name 0x29c2, id 0x29c3 and tag 0x29c4. Declaration order
         * puts id first.
         */
        public static final int Fragment_android_id = 0x29c3;
        public static final int Fragment_android_name = 0x29c2;
        public static final int Fragment_android_tag = 0x29c4;
        public static final int GifTextureView_gifSource = 0x29c9;
        public static final int GifTextureView_isOpaque = 0x29ca;
        public static final int GifView_freezesAnimation = 0x29cb;
        /**
         * The two GradientColorItem_ values, 0x29d8 and 0x29d9, follow the whole GradientColor_
         * run declared below them.
         */
        public static final int GradientColorItem_android_color = 0x29d8;
        public static final int GradientColorItem_android_offset = 0x29d9;
        /**
         * GradientColor_ covers 0x29cc to 0x29d7 in this value order: startColor, endColor, type,
         * centerX, centerY, gradientRadius, tileMode, centerColor, startX, startY, endX, endY.
         * Name order gives a different sequence, so centerColor at 0x29d3 is not the lowest value
         * even though it is declared first.
         */
        public static final int GradientColor_android_centerColor = 0x29d3;
        public static final int GradientColor_android_centerX = 0x29cf;
        public static final int GradientColor_android_centerY = 0x29d0;
        public static final int GradientColor_android_endColor = 0x29cd;
        public static final int GradientColor_android_endX = 0x29d6;
        public static final int GradientColor_android_endY = 0x29d7;
        public static final int GradientColor_android_gradientRadius = 0x29d1;
        public static final int GradientColor_android_startColor = 0x29cc;
        public static final int GradientColor_android_startX = 0x29d4;
        public static final int GradientColor_android_startY = 0x29d5;
        public static final int GradientColor_android_tileMode = 0x29d2;
        public static final int GradientColor_android_type = 0x29ce;
        /**
         * Each group from here to KPSwitchPanelLayout is numbered in declaration order, one apart.
         * HVScrollView runs from 0x29da to 0x29dd, then Iconics from 0x29de to 0x29e9,
         * ImageFilterView from 0x29ea to 0x29f7, Insets from 0x29f8 to 0x29fb, and the single
         * KPSwitchPanelLayout_ field is 0x29fc.
         */
        public static final int HVScrollView_childLayoutCenter = 0x29da;
        public static final int HVScrollView_fillViewportH = 0x29db;
        public static final int HVScrollView_fillViewportV = 0x29dc;
        public static final int HVScrollView_scrollOrientation = 0x29dd;
        public static final int Iconics_ico_background_color = 0x29de;
        public static final int Iconics_ico_background_contour_color = 0x29df;
        public static final int Iconics_ico_background_contour_width = 0x29e0;
        public static final int Iconics_ico_color = 0x29e1;
        public static final int Iconics_ico_contour_color = 0x29e2;
        public static final int Iconics_ico_contour_width = 0x29e3;
        public static final int Iconics_ico_corner_radius = 0x29e4;
        public static final int Iconics_ico_icon = 0x29e5;
        public static final int Iconics_ico_offset_x = 0x29e6;
        public static final int Iconics_ico_offset_y = 0x29e7;
        public static final int Iconics_ico_padding = 0x29e8;
        public static final int Iconics_ico_size = 0x29e9;
        public static final int ImageFilterView_altSrc = 0x29ea;
        public static final int ImageFilterView_blendSrc = 0x29eb;
        public static final int ImageFilterView_brightness = 0x29ec;
        public static final int ImageFilterView_contrast = 0x29ed;
        public static final int ImageFilterView_crossfade = 0x29ee;
        public static final int ImageFilterView_imagePanX = 0x29ef;
        public static final int ImageFilterView_imagePanY = 0x29f0;
        public static final int ImageFilterView_imageRotate = 0x29f1;
        public static final int ImageFilterView_imageZoom = 0x29f2;
        public static final int ImageFilterView_overlay = 0x29f3;
        public static final int ImageFilterView_round = 0x29f4;
        public static final int ImageFilterView_roundPercent = 0x29f5;
        public static final int ImageFilterView_saturation = 0x29f6;
        public static final int ImageFilterView_warmth = 0x29f7;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x29f8;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x29f9;
        public static final int Insets_paddingRightSystemWindowInsets = 0x29fa;
        public static final int Insets_paddingTopSystemWindowInsets = 0x29fb;
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 0x29fc;
        /**
         * The twelve android_ values run from 0x29fd to 0x2a08 in this order: alpha,
         * transformPivotX, transformPivotY, translationX, translationY, scaleX, scaleY, rotation,
         * rotationX, rotationY, translationZ, elevation. That is why elevation, declared second,
         * holds the highest of them.
         */
        public static final int KeyAttribute_android_alpha = 0x29fd;
        public static final int KeyAttribute_android_elevation = 0x2a08;
        public static final int KeyAttribute_android_rotation = 0x2a04;
        public static final int KeyAttribute_android_rotationX = 0x2a05;
        public static final int KeyAttribute_android_rotationY = 0x2a06;
        public static final int KeyAttribute_android_scaleX = 0x2a02;
        public static final int KeyAttribute_android_scaleY = 0x2a03;
        public static final int KeyAttribute_android_transformPivotX = 0x29fe;
        public static final int KeyAttribute_android_transformPivotY = 0x29ff;
        public static final int KeyAttribute_android_translationX = 0x2a00;
        public static final int KeyAttribute_android_translationY = 0x2a01;
        public static final int KeyAttribute_android_translationZ = 0x2a07;
        /**
         * The unprefixed KeyAttribute_ values continue the run at 0x2a09, 0x2a0a and 0x2a0b. They
         * sit above every android_ value in the group.
         */
        public static final int KeyAttribute_curveFit = 0x2a09;
        public static final int KeyAttribute_framePosition = 0x2a0a;
        /**
         * Shares its suffix with Constraint_motionProgress, but this one is 0x2a0b and that one is
         * 0x27aa. Read each value with the constant from its own group.
         */
        public static final int KeyAttribute_motionProgress = 0x2a0b;
    }
}
