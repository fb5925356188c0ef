package com.sp.baselibrary;

/**
 * Resource style-attribute index constants for the styleable group.
 */
public final class R2 {
    /**
     * Holds 333 int constants, valued 10710 through 11042, one per line and each one greater than
     * the line before, so no two share a value. Each is static final and set from a literal, which
     * makes it a compile-time constant in Java. Code that reads one gets the number copied into
     * its own class file at compile time, so changing a value here does not reach already compiled
     * callers until they are rebuilt. Being constants, they can also serve as switch case labels
     * and annotation arguments, and because the values are distinct, any of them can sit together
     * as case labels in one switch.
     */
    public static final class styleable {
        /**
         * First value of the range. Worked count: 11042 - 10710 + 1 = 333 entries, matching one
         * value per line down to the last constant.
         */
        public static final int SearchView_suggestionRowLayout = 10710;
        public static final int SearchView_voiceIcon = 10711;
        /**
         * SegmentTabLayout entries run 10712 to 10735, 24 values. Most of their tl_ suffixes also
         * appear under SlidingTabLayout with different numbers, so the prefix decides which value
         * is used.
         */
        public static final int SegmentTabLayout_tl_bar_color = 10712;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 10713;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 10714;
        public static final int SegmentTabLayout_tl_divider_color = 10715;
        public static final int SegmentTabLayout_tl_divider_padding = 10716;
        public static final int SegmentTabLayout_tl_divider_width = 10717;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 10718;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 10719;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 10720;
        public static final int SegmentTabLayout_tl_indicator_color = 10721;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 10722;
        public static final int SegmentTabLayout_tl_indicator_height = 10723;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 10724;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 10725;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 10726;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 10727;
        public static final int SegmentTabLayout_tl_tab_padding = 10728;
        public static final int SegmentTabLayout_tl_tab_space_equal = 10729;
        public static final int SegmentTabLayout_tl_tab_width = 10730;
        public static final int SegmentTabLayout_tl_textAllCaps = 10731;
        public static final int SegmentTabLayout_tl_textBold = 10732;
        public static final int SegmentTabLayout_tl_textSelectColor = 10733;
        public static final int SegmentTabLayout_tl_textUnselectColor = 10734;
        public static final int SegmentTabLayout_tl_textsize = 10735;
        /**
         * ShapeAppearance (10736 to 10745) and ShapeableImageView (10746 to 10756) are separate
         * groups with adjacent values. Their names share a start, but the numbers do not overlap.
         */
        public static final int ShapeAppearance_cornerFamily = 10736;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 10737;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 10738;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 10739;
        public static final int ShapeAppearance_cornerFamilyTopRight = 10740;
        public static final int ShapeAppearance_cornerSize = 10741;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 10742;
        public static final int ShapeAppearance_cornerSizeBottomRight = 10743;
        public static final int ShapeAppearance_cornerSizeTopLeft = 10744;
        public static final int ShapeAppearance_cornerSizeTopRight = 10745;
        public static final int ShapeableImageView_contentPadding = 10746;
        public static final int ShapeableImageView_contentPaddingBottom = 10747;
        public static final int ShapeableImageView_contentPaddingEnd = 10748;
        public static final int ShapeableImageView_contentPaddingLeft = 10749;
        public static final int ShapeableImageView_contentPaddingRight = 10750;
        public static final int ShapeableImageView_contentPaddingStart = 10751;
        public static final int ShapeableImageView_contentPaddingTop = 10752;
        public static final int ShapeableImageView_shapeAppearance = 10753;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 10754;
        public static final int ShapeableImageView_strokeColor = 10755;
        public static final int ShapeableImageView_strokeWidth = 10756;
        /**
         * Slider_android_enabled is 10757, while TextInputLayout_android_enabled is 10981. Names
         * ending in the same attribute under different groups are separate constants and cannot be
         * swapped.
         */
        public static final int Slider_android_enabled = 10757;
        public static final int Slider_android_stepSize = 10758;
        public static final int Slider_android_value = 10759;
        public static final int Slider_android_valueFrom = 10760;
        public static final int Slider_android_valueTo = 10761;
        public static final int Slider_haloColor = 10762;
        public static final int Slider_haloRadius = 10763;
        public static final int Slider_labelBehavior = 10764;
        public static final int Slider_labelStyle = 10765;
        public static final int Slider_thumbColor = 10766;
        public static final int Slider_thumbElevation = 10767;
        public static final int Slider_thumbRadius = 10768;
        public static final int Slider_thumbStrokeColor = 10769;
        public static final int Slider_thumbStrokeWidth = 10770;
        public static final int Slider_tickColor = 10771;
        public static final int Slider_tickColorActive = 10772;
        public static final int Slider_tickColorInactive = 10773;
        public static final int Slider_tickVisible = 10774;
        public static final int Slider_trackColor = 10775;
        public static final int Slider_trackColorActive = 10776;
        public static final int Slider_trackColorInactive = 10777;
        public static final int Slider_trackHeight = 10778;
        public static final int SlidingLayout_background_view = 10779;
        public static final int SlidingLayout_sliding_mode = 10780;
        public static final int SlidingLayout_sliding_pointer_mode = 10781;
        public static final int SlidingLayout_top_max = 10782;
        /**
         * SlidingTabLayout entries run 10783 to 10808, 26 values. For example, tl_divider_color is
         * 10783 here but 10715 under SegmentTabLayout. Using the wrong prefix still compiles and
         * yields a different number.
         */
        public static final int SlidingTabLayout_tl_divider_color = 10783;
        public static final int SlidingTabLayout_tl_divider_padding = 10784;
        public static final int SlidingTabLayout_tl_divider_width = 10785;
        public static final int SlidingTabLayout_tl_indicator_color = 10786;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 10787;
        public static final int SlidingTabLayout_tl_indicator_gravity = 10788;
        public static final int SlidingTabLayout_tl_indicator_height = 10789;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 10790;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 10791;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 10792;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 10793;
        public static final int SlidingTabLayout_tl_indicator_style = 10794;
        public static final int SlidingTabLayout_tl_indicator_width = 10795;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 10796;
        public static final int SlidingTabLayout_tl_tab_padding = 10797;
        public static final int SlidingTabLayout_tl_tab_space_equal = 10798;
        public static final int SlidingTabLayout_tl_tab_width = 10799;
        public static final int SlidingTabLayout_tl_textAllCaps = 10800;
        public static final int SlidingTabLayout_tl_textBold = 10801;
        public static final int SlidingTabLayout_tl_textSelectColor = 10802;
        public static final int SlidingTabLayout_tl_textSelectSize = 10803;
        public static final int SlidingTabLayout_tl_textUnselectColor = 10804;
        public static final int SlidingTabLayout_tl_textsize = 10805;
        public static final int SlidingTabLayout_tl_underline_color = 10806;
        public static final int SlidingTabLayout_tl_underline_gravity = 10807;
        public static final int SlidingTabLayout_tl_underline_height = 10808;
        /**
         * SmartRefreshLayout entries run 10809 to 10845, 37 values. The SmartRefreshLayout_Layout
         * names right after them form their own group, even though they start with the same word.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 10809;
        public static final int SmartRefreshLayout_android_clipToPadding = 10810;
        public static final int SmartRefreshLayout_srlAccentColor = 10811;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 10812;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 10813;
        public static final int SmartRefreshLayout_srlDragRate = 10814;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 10815;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 10816;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 10817;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 10818;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10819;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 10820;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 10821;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 10822;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 10823;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 10824;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 10825;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 10826;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 10827;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 10828;
        public static final int SmartRefreshLayout_srlEnableRefresh = 10829;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 10830;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 10831;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 10832;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 10833;
        public static final int SmartRefreshLayout_srlFooterHeight = 10834;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 10835;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 10836;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 10837;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 10838;
        public static final int SmartRefreshLayout_srlHeaderHeight = 10839;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 10840;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 10841;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 10842;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 10843;
        public static final int SmartRefreshLayout_srlPrimaryColor = 10844;
        public static final int SmartRefreshLayout_srlReboundDuration = 10845;
        /**
         * Separate group of two values, 10846 and 10847, named SmartRefreshLayout_Layout. It is
         * not part of the SmartRefreshLayout run above it.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 10846;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 10847;
        public static final int Snackbar_snackbarButtonStyle = 10848;
        public static final int Snackbar_snackbarStyle = 10849;
        public static final int Snackbar_snackbarTextViewStyle = 10850;
        public static final int SnackbarLayout_actionTextColorAlpha = 10851;
        public static final int SnackbarLayout_android_maxWidth = 10852;
        public static final int SnackbarLayout_animationMode = 10853;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 10854;
        public static final int SnackbarLayout_backgroundTint = 10855;
        public static final int SnackbarLayout_backgroundTintMode = 10856;
        public static final int SnackbarLayout_elevation = 10857;
        public static final int SnackbarLayout_maxActionInlineWidth = 10858;
        public static final int Spinner_android_background = 10859;
        public static final int Spinner_android_dropDownHorizontalOffset = 10860;
        public static final int Spinner_android_dropDownSelector = 10861;
        public static final int Spinner_android_dropDownVerticalOffset = 10862;
        public static final int Spinner_android_dropDownWidth = 10863;
        public static final int Spinner_android_entries = 10864;
        public static final int Spinner_android_gravity = 10865;
        public static final int Spinner_android_popupBackground = 10866;
        public static final int Spinner_android_prompt = 10867;
        /**
         * Spinner has both android_prompt (10867) and prompt (10871). These are two distinct
         * constants in the same group, not one attribute listed twice.
         */
        public static final int Spinner_disableChildrenWhenDisabled = 10868;
        public static final int Spinner_popupPromptView = 10869;
        public static final int Spinner_popupTheme = 10870;
        public static final int Spinner_prompt = 10871;
        public static final int Spinner_spinnerMode = 10872;
        public static final int SplitPairFilter_primaryActivityName = 10873;
        public static final int SplitPairFilter_secondaryActivityAction = 10874;
        public static final int SplitPairFilter_secondaryActivityName = 10875;
        /**
         * SplitPairRule (10876 to 10882) and SplitPlaceholderRule (10883 to 10889) share the
         * suffixes finishPrimaryWithSecondary, splitLayoutDirection, splitMinSmallestWidth,
         * splitMinWidth and splitRatio. Each pair has different numbers, for example splitRatio is
         * 10882 and 10888.
         */
        public static final int SplitPairRule_clearTop = 10876;
        public static final int SplitPairRule_finishPrimaryWithSecondary = 10877;
        public static final int SplitPairRule_finishSecondaryWithPrimary = 10878;
        public static final int SplitPairRule_splitLayoutDirection = 10879;
        public static final int SplitPairRule_splitMinSmallestWidth = 10880;
        public static final int SplitPairRule_splitMinWidth = 10881;
        public static final int SplitPairRule_splitRatio = 10882;
        public static final int SplitPlaceholderRule_finishPrimaryWithSecondary = 10883;
        public static final int SplitPlaceholderRule_placeholderActivityName = 10884;
        public static final int SplitPlaceholderRule_splitLayoutDirection = 10885;
        public static final int SplitPlaceholderRule_splitMinSmallestWidth = 10886;
        public static final int SplitPlaceholderRule_splitMinWidth = 10887;
        public static final int SplitPlaceholderRule_splitRatio = 10888;
        public static final int SplitPlaceholderRule_stickyPlaceholder = 10889;
        /**
         * State (10890, 10891), StateListDrawable (10892 to 10897), StateListDrawableItem (10898)
         * and StateSet (10899) are four separate groups despite the shared start of their names.
         */
        public static final int State_android_id = 10890;
        public static final int State_constraints = 10891;
        public static final int StateListDrawable_android_constantSize = 10892;
        public static final int StateListDrawable_android_dither = 10893;
        public static final int StateListDrawable_android_enterFadeDuration = 10894;
        public static final int StateListDrawable_android_exitFadeDuration = 10895;
        public static final int StateListDrawable_android_variablePadding = 10896;
        public static final int StateListDrawable_android_visible = 10897;
        public static final int StateListDrawableItem_android_drawable = 10898;
        public static final int StateSet_defaultState = 10899;
        public static final int StickyScrollView_stuckShadowDrawable = 10900;
        public static final int StickyScrollView_stuckShadowHeight = 10901;
        public static final int SwipeMenuLayout_contentViewId = 10902;
        public static final int SwipeMenuLayout_leftViewId = 10903;
        public static final int SwipeMenuLayout_rightViewId = 10904;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 10905;
        /**
         * SwitchCompat entries run 10906 to 10919, 14 values. SwitchMaterial follows as a separate
         * single-value group at 10920.
         */
        public static final int SwitchCompat_android_textOff = 10906;
        public static final int SwitchCompat_android_textOn = 10907;
        public static final int SwitchCompat_android_thumb = 10908;
        public static final int SwitchCompat_showText = 10909;
        public static final int SwitchCompat_splitTrack = 10910;
        public static final int SwitchCompat_switchMinWidth = 10911;
        public static final int SwitchCompat_switchPadding = 10912;
        public static final int SwitchCompat_switchTextAppearance = 10913;
        public static final int SwitchCompat_thumbTextPadding = 10914;
        public static final int SwitchCompat_thumbTint = 10915;
        public static final int SwitchCompat_thumbTintMode = 10916;
        public static final int SwitchCompat_track = 10917;
        public static final int SwitchCompat_trackTint = 10918;
        public static final int SwitchCompat_trackTintMode = 10919;
        public static final int SwitchMaterial_useMaterialThemeColors = 10920;
        public static final int TabItem_android_icon = 10921;
        public static final int TabItem_android_layout = 10922;
        public static final int TabItem_android_text = 10923;
        /**
         * TabLayout entries run 10924 to 10949, 26 values. This group is separate from
         * SegmentTabLayout and SlidingTabLayout, whose names also end in TabLayout.
         */
        public static final int TabLayout_tabBackground = 10924;
        public static final int TabLayout_tabContentStart = 10925;
        public static final int TabLayout_tabGravity = 10926;
        public static final int TabLayout_tabIconTint = 10927;
        public static final int TabLayout_tabIconTintMode = 10928;
        public static final int TabLayout_tabIndicator = 10929;
        public static final int TabLayout_tabIndicatorAnimationDuration = 10930;
        public static final int TabLayout_tabIndicatorAnimationMode = 10931;
        public static final int TabLayout_tabIndicatorColor = 10932;
        public static final int TabLayout_tabIndicatorFullWidth = 10933;
        public static final int TabLayout_tabIndicatorGravity = 10934;
        public static final int TabLayout_tabIndicatorHeight = 10935;
        public static final int TabLayout_tabInlineLabel = 10936;
        public static final int TabLayout_tabMaxWidth = 10937;
        public static final int TabLayout_tabMinWidth = 10938;
        public static final int TabLayout_tabMode = 10939;
        public static final int TabLayout_tabPadding = 10940;
        public static final int TabLayout_tabPaddingBottom = 10941;
        public static final int TabLayout_tabPaddingEnd = 10942;
        public static final int TabLayout_tabPaddingStart = 10943;
        public static final int TabLayout_tabPaddingTop = 10944;
        public static final int TabLayout_tabRippleColor = 10945;
        public static final int TabLayout_tabSelectedTextColor = 10946;
        public static final int TabLayout_tabTextAppearance = 10947;
        public static final int TabLayout_tabTextColor = 10948;
        public static final int TabLayout_tabUnboundedRipple = 10949;
        /**
         * TextAppearance has both android_fontFamily (10950) and fontFamily (10962), 12 values
         * apart. Likewise, textAllCaps here (10964) differs from the tl_textAllCaps constants of
         * the tab layouts.
         */
        public static final int TextAppearance_android_fontFamily = 10950;
        public static final int TextAppearance_android_shadowColor = 10951;
        public static final int TextAppearance_android_shadowDx = 10952;
        public static final int TextAppearance_android_shadowDy = 10953;
        public static final int TextAppearance_android_shadowRadius = 10954;
        public static final int TextAppearance_android_textColor = 10955;
        public static final int TextAppearance_android_textColorHint = 10956;
        public static final int TextAppearance_android_textColorLink = 10957;
        public static final int TextAppearance_android_textFontWeight = 10958;
        public static final int TextAppearance_android_textSize = 10959;
        public static final int TextAppearance_android_textStyle = 10960;
        public static final int TextAppearance_android_typeface = 10961;
        public static final int TextAppearance_fontFamily = 10962;
        public static final int TextAppearance_fontVariationSettings = 10963;
        public static final int TextAppearance_textAllCaps = 10964;
        public static final int TextAppearance_textLocale = 10965;
        /**
         * TextEffects repeats several TextAppearance suffixes (fontFamily, shadowColor, textSize
         * and others) with its own values, 10966 to 10979.
         */
        public static final int TextEffects_android_fontFamily = 10966;
        public static final int TextEffects_android_shadowColor = 10967;
        public static final int TextEffects_android_shadowDx = 10968;
        public static final int TextEffects_android_shadowDy = 10969;
        public static final int TextEffects_android_shadowRadius = 10970;
        public static final int TextEffects_android_text = 10971;
        public static final int TextEffects_android_textSize = 10972;
        public static final int TextEffects_android_textStyle = 10973;
        public static final int TextEffects_android_typeface = 10974;
        public static final int TextEffects_borderRound = 10975;
        public static final int TextEffects_borderRoundPercent = 10976;
        public static final int TextEffects_textFillColor = 10977;
        public static final int TextEffects_textOutlineColor = 10978;
        public static final int TextEffects_textOutlineThickness = 10979;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10980;
        /**
         * TextInputLayout is the largest group, 10981 to 11042, 62 values. It also starts right
         * after the single TextInputEditText entry at 10980, which is a different group.
         */
        public static final int TextInputLayout_android_enabled = 10981;
        public static final int TextInputLayout_android_hint = 10982;
        public static final int TextInputLayout_android_maxWidth = 10983;
        public static final int TextInputLayout_android_minWidth = 10984;
        public static final int TextInputLayout_android_textColorHint = 10985;
        public static final int TextInputLayout_boxBackgroundColor = 10986;
        public static final int TextInputLayout_boxBackgroundMode = 10987;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 10988;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10989;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 10990;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 10991;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 10992;
        public static final int TextInputLayout_boxStrokeColor = 10993;
        public static final int TextInputLayout_boxStrokeErrorColor = 10994;
        public static final int TextInputLayout_boxStrokeWidth = 10995;
        public static final int TextInputLayout_boxStrokeWidthFocused = 10996;
        public static final int TextInputLayout_counterEnabled = 10997;
        public static final int TextInputLayout_counterMaxLength = 10998;
        public static final int TextInputLayout_counterOverflowTextAppearance = 10999;
        public static final int TextInputLayout_counterOverflowTextColor = 11000;
        public static final int TextInputLayout_counterTextAppearance = 11001;
        public static final int TextInputLayout_counterTextColor = 11002;
        public static final int TextInputLayout_endIconCheckable = 11003;
        public static final int TextInputLayout_endIconContentDescription = 11004;
        public static final int TextInputLayout_endIconDrawable = 11005;
        public static final int TextInputLayout_endIconMode = 11006;
        public static final int TextInputLayout_endIconTint = 11007;
        public static final int TextInputLayout_endIconTintMode = 11008;
        public static final int TextInputLayout_errorContentDescription = 11009;
        public static final int TextInputLayout_errorEnabled = 11010;
        public static final int TextInputLayout_errorIconDrawable = 11011;
        public static final int TextInputLayout_errorIconTint = 11012;
        public static final int TextInputLayout_errorIconTintMode = 11013;
        public static final int TextInputLayout_errorTextAppearance = 11014;
        public static final int TextInputLayout_errorTextColor = 11015;
        public static final int TextInputLayout_expandedHintEnabled = 11016;
        public static final int TextInputLayout_helperText = 11017;
        public static final int TextInputLayout_helperTextEnabled = 11018;
        public static final int TextInputLayout_helperTextTextAppearance = 11019;
        public static final int TextInputLayout_helperTextTextColor = 11020;
        public static final int TextInputLayout_hintAnimationEnabled = 11021;
        public static final int TextInputLayout_hintEnabled = 11022;
        public static final int TextInputLayout_hintTextAppearance = 11023;
        public static final int TextInputLayout_hintTextColor = 11024;
        public static final int TextInputLayout_passwordToggleContentDescription = 11025;
        public static final int TextInputLayout_passwordToggleDrawable = 11026;
        public static final int TextInputLayout_passwordToggleEnabled = 11027;
        public static final int TextInputLayout_passwordToggleTint = 11028;
        public static final int TextInputLayout_passwordToggleTintMode = 11029;
        public static final int TextInputLayout_placeholderText = 11030;
        public static final int TextInputLayout_placeholderTextAppearance = 11031;
        public static final int TextInputLayout_placeholderTextColor = 11032;
        public static final int TextInputLayout_prefixText = 11033;
        public static final int TextInputLayout_prefixTextAppearance = 11034;
        public static final int TextInputLayout_prefixTextColor = 11035;
        /**
         * TextInputLayout_shapeAppearance is 11036, while ShapeableImageView_shapeAppearance is
         * 10753. The two are distinct constants with the same suffix.
         */
        public static final int TextInputLayout_shapeAppearance = 11036;
        public static final int TextInputLayout_shapeAppearanceOverlay = 11037;
        public static final int TextInputLayout_startIconCheckable = 11038;
        public static final int TextInputLayout_startIconContentDescription = 11039;
        public static final int TextInputLayout_startIconDrawable = 11040;
        public static final int TextInputLayout_startIconTint = 11041;
        /**
         * Last value in the range. Adding an entry after it as 11043 keeps the one-step sequence
         * intact. Inserting one in the middle either breaks that sequence or forces later values
         * to shift, which changes numbers that already compiled callers hold.
         */
        public static final int TextInputLayout_startIconTintMode = 11042;

    }


}
