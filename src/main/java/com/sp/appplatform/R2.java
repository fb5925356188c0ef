package com.sp.appplatform;

/**
 * Holds only compile-time int constants. Java inlines each value into every class that reads it,
 * so a class compiled against an older value keeps using that old number until it is recompiled.
 */
public final class R2 {
  /**
   * Values rise by exactly one from 9445 to 9777, and no two fields share a value. A switch that
   * uses two of them as case labels compiles only while that holds, since duplicate labels are a
   * compile error.
   */
    public static final class styleable {
    /**
     * The ActionBar group runs from 9445 to 9473, which is 29 values, one for each field below up
     * to ActionBar_titleTextStyle.
     */
    public static final int ActionBar_background = 9445;
    public static final int ActionBar_backgroundSplit = 9446;
    public static final int ActionBar_backgroundStacked = 9447;
    public static final int ActionBar_contentInsetEnd = 9448;
    public static final int ActionBar_contentInsetEndWithActions = 9449;
    public static final int ActionBar_contentInsetLeft = 9450;
    public static final int ActionBar_contentInsetRight = 9451;
    public static final int ActionBar_contentInsetStart = 9452;
    public static final int ActionBar_contentInsetStartWithNavigation = 9453;
    public static final int ActionBar_customNavigationLayout = 9454;
    public static final int ActionBar_displayOptions = 9455;
    public static final int ActionBar_divider = 9456;
    public static final int ActionBar_elevation = 9457;
    public static final int ActionBar_height = 9458;
    public static final int ActionBar_hideOnContentScroll = 9459;
    public static final int ActionBar_homeAsUpIndicator = 9460;
    public static final int ActionBar_homeLayout = 9461;
    public static final int ActionBar_icon = 9462;
    public static final int ActionBar_indeterminateProgressStyle = 9463;
    public static final int ActionBar_itemPadding = 9464;
    public static final int ActionBar_logo = 9465;
    public static final int ActionBar_navigationMode = 9466;
    public static final int ActionBar_popupTheme = 9467;
    public static final int ActionBar_progressBarPadding = 9468;
    public static final int ActionBar_progressBarStyle = 9469;
    public static final int ActionBar_subtitle = 9470;
    public static final int ActionBar_subtitleTextStyle = 9471;
    public static final int ActionBar_title = 9472;
    public static final int ActionBar_titleTextStyle = 9473;
    /**
     * Single-entry groups still take one slot each: ActionBarLayout is 9474 and ActionMenuItemView
     * is 9475. The ActionMode group then starts at 9476.
     */
    public static final int ActionBarLayout_android_layout_gravity = 9474;
    public static final int ActionMenuItemView_android_minWidth = 9475;
    public static final int ActionMode_background = 9476;
    public static final int ActionMode_backgroundSplit = 9477;
    public static final int ActionMode_closeItemLayout = 9478;
    public static final int ActionMode_height = 9479;
    public static final int ActionMode_subtitleTextStyle = 9480;
    public static final int ActionMode_titleTextStyle = 9481;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9482;
    public static final int ActivityChooserView_initialActivityCount = 9483;
    public static final int ActivityFilter_activityAction = 9484;
    public static final int ActivityFilter_activityName = 9485;
    /**
     * Where a group has android_-prefixed entries, they come first. Here
     * ActivityNavigator_android_name is 9486, before ActivityNavigator_action at 9487.
     */
    public static final int ActivityNavigator_android_name = 9486;
    public static final int ActivityNavigator_action = 9487;
    public static final int ActivityNavigator_data = 9488;
    public static final int ActivityNavigator_dataPattern = 9489;
    public static final int ActivityNavigator_targetPackage = 9490;
    public static final int ActivityRule_alwaysExpand = 9491;
    public static final int AlertDialog_android_layout = 9492;
    public static final int AlertDialog_buttonIconDimen = 9493;
    public static final int AlertDialog_buttonPanelSideLayout = 9494;
    public static final int AlertDialog_listItemLayout = 9495;
    public static final int AlertDialog_listLayout = 9496;
    public static final int AlertDialog_multiChoiceItemLayout = 9497;
    public static final int AlertDialog_showTitle = 9498;
    public static final int AlertDialog_singleChoiceItemLayout = 9499;
    /**
     * Inside this group, values follow the order written here rather than alphabetical order.
     * android_visible is 9501 while android_variablePadding is 9502, so do not assume sorted names
     * when reading the numbers.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 9500;
    public static final int AnimatedStateListDrawableCompat_android_visible = 9501;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9502;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9503;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9504;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9505;
    public static final int AnimatedStateListDrawableItem_android_id = 9506;
    public static final int AnimatedStateListDrawableItem_android_drawable = 9507;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 9508;
    public static final int AnimatedStateListDrawableTransition_android_toId = 9509;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 9510;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 9511;
    /**
     * AppBarLayout fills 9512 to 9519. AppBarLayoutStates (9520 to 9523) comes next, then
     * AppBarLayout_Layout (9524 to 9525). The nested-looking name does not place a group directly
     * after its parent.
     */
    public static final int AppBarLayout_android_background = 9512;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9513;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9514;
    public static final int AppBarLayout_elevation = 9515;
    public static final int AppBarLayout_expanded = 9516;
    public static final int AppBarLayout_liftOnScroll = 9517;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9518;
    public static final int AppBarLayout_statusBarForeground = 9519;
    /**
     * The state_ fields have their own AppBarLayoutStates prefix, so they form a separate run from
     * the AppBarLayout attributes above.
     */
    public static final int AppBarLayoutStates_state_collapsed = 9520;
    public static final int AppBarLayoutStates_state_collapsible = 9521;
    public static final int AppBarLayoutStates_state_liftable = 9522;
    public static final int AppBarLayoutStates_state_lifted = 9523;
    /**
     * These two fields share the AppBarLayout_ start but belong to the AppBarLayout_Layout group,
     * with values 9524 and 9525.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9524;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9525;
    public static final int AppCompatImageView_android_src = 9526;
    public static final int AppCompatImageView_srcCompat = 9527;
    public static final int AppCompatImageView_tint = 9528;
    public static final int AppCompatImageView_tintMode = 9529;
    public static final int AppCompatSeekBar_android_thumb = 9530;
    public static final int AppCompatSeekBar_tickMark = 9531;
    public static final int AppCompatSeekBar_tickMarkTint = 9532;
    public static final int AppCompatSeekBar_tickMarkTintMode = 9533;
    /**
     * AppCompatTextHelper holds 9534 to 9540, seven values. All of them carry the android_ prefix.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 9534;
    public static final int AppCompatTextHelper_android_drawableTop = 9535;
    public static final int AppCompatTextHelper_android_drawableBottom = 9536;
    public static final int AppCompatTextHelper_android_drawableLeft = 9537;
    public static final int AppCompatTextHelper_android_drawableRight = 9538;
    public static final int AppCompatTextHelper_android_drawableStart = 9539;
    public static final int AppCompatTextHelper_android_drawableEnd = 9540;
    /**
     * AppCompatTextView spans 9541 to 9561, 21 values, starting with its only android_ entry.
     */
    public static final int AppCompatTextView_android_textAppearance = 9541;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 9542;
    public static final int AppCompatTextView_autoSizeMinTextSize = 9543;
    public static final int AppCompatTextView_autoSizePresetSizes = 9544;
    public static final int AppCompatTextView_autoSizeStepGranularity = 9545;
    public static final int AppCompatTextView_autoSizeTextType = 9546;
    public static final int AppCompatTextView_drawableBottomCompat = 9547;
    public static final int AppCompatTextView_drawableEndCompat = 9548;
    public static final int AppCompatTextView_drawableLeftCompat = 9549;
    public static final int AppCompatTextView_drawableRightCompat = 9550;
    public static final int AppCompatTextView_drawableStartCompat = 9551;
    public static final int AppCompatTextView_drawableTint = 9552;
    public static final int AppCompatTextView_drawableTintMode = 9553;
    public static final int AppCompatTextView_drawableTopCompat = 9554;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 9555;
    public static final int AppCompatTextView_fontFamily = 9556;
    public static final int AppCompatTextView_fontVariationSettings = 9557;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9558;
    public static final int AppCompatTextView_lineHeight = 9559;
    public static final int AppCompatTextView_textAllCaps = 9560;
    public static final int AppCompatTextView_textLocale = 9561;
    /**
     * AppCompatTheme is the largest group: 9562 to 9688, 127 values. Its two android_ entries take
     * 9562 and 9563 ahead of the rest.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 9562;
    public static final int AppCompatTheme_android_windowAnimationStyle = 9563;
    public static final int AppCompatTheme_actionBarDivider = 9564;
    public static final int AppCompatTheme_actionBarItemBackground = 9565;
    public static final int AppCompatTheme_actionBarPopupTheme = 9566;
    public static final int AppCompatTheme_actionBarSize = 9567;
    public static final int AppCompatTheme_actionBarSplitStyle = 9568;
    public static final int AppCompatTheme_actionBarStyle = 9569;
    public static final int AppCompatTheme_actionBarTabBarStyle = 9570;
    public static final int AppCompatTheme_actionBarTabStyle = 9571;
    public static final int AppCompatTheme_actionBarTabTextStyle = 9572;
    public static final int AppCompatTheme_actionBarTheme = 9573;
    public static final int AppCompatTheme_actionBarWidgetTheme = 9574;
    public static final int AppCompatTheme_actionButtonStyle = 9575;
    public static final int AppCompatTheme_actionDropDownStyle = 9576;
    public static final int AppCompatTheme_actionMenuTextAppearance = 9577;
    public static final int AppCompatTheme_actionMenuTextColor = 9578;
    public static final int AppCompatTheme_actionModeBackground = 9579;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9580;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 9581;
    public static final int AppCompatTheme_actionModeCloseDrawable = 9582;
    public static final int AppCompatTheme_actionModeCopyDrawable = 9583;
    public static final int AppCompatTheme_actionModeCutDrawable = 9584;
    public static final int AppCompatTheme_actionModeFindDrawable = 9585;
    public static final int AppCompatTheme_actionModePasteDrawable = 9586;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 9587;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9588;
    public static final int AppCompatTheme_actionModeShareDrawable = 9589;
    public static final int AppCompatTheme_actionModeSplitBackground = 9590;
    public static final int AppCompatTheme_actionModeStyle = 9591;
    public static final int AppCompatTheme_actionModeTheme = 9592;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9593;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 9594;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 9595;
    public static final int AppCompatTheme_activityChooserViewStyle = 9596;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9597;
    public static final int AppCompatTheme_alertDialogCenterButtons = 9598;
    public static final int AppCompatTheme_alertDialogStyle = 9599;
    public static final int AppCompatTheme_alertDialogTheme = 9600;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9601;
    public static final int AppCompatTheme_borderlessButtonStyle = 9602;
    public static final int AppCompatTheme_buttonBarButtonStyle = 9603;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9604;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9605;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9606;
    public static final int AppCompatTheme_buttonBarStyle = 9607;
    public static final int AppCompatTheme_buttonStyle = 9608;
    public static final int AppCompatTheme_buttonStyleSmall = 9609;
    public static final int AppCompatTheme_checkboxStyle = 9610;
    public static final int AppCompatTheme_checkedTextViewStyle = 9611;
    public static final int AppCompatTheme_colorAccent = 9612;
    public static final int AppCompatTheme_colorBackgroundFloating = 9613;
    public static final int AppCompatTheme_colorButtonNormal = 9614;
    public static final int AppCompatTheme_colorControlActivated = 9615;
    public static final int AppCompatTheme_colorControlHighlight = 9616;
    public static final int AppCompatTheme_colorControlNormal = 9617;
    public static final int AppCompatTheme_colorError = 9618;
    public static final int AppCompatTheme_colorPrimary = 9619;
    public static final int AppCompatTheme_colorPrimaryDark = 9620;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 9621;
    public static final int AppCompatTheme_controlBackground = 9622;
    public static final int AppCompatTheme_dialogCornerRadius = 9623;
    public static final int AppCompatTheme_dialogPreferredPadding = 9624;
    public static final int AppCompatTheme_dialogTheme = 9625;
    public static final int AppCompatTheme_dividerHorizontal = 9626;
    public static final int AppCompatTheme_dividerVertical = 9627;
    public static final int AppCompatTheme_dropDownListViewStyle = 9628;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9629;
    public static final int AppCompatTheme_editTextBackground = 9630;
    public static final int AppCompatTheme_editTextColor = 9631;
    public static final int AppCompatTheme_editTextStyle = 9632;
    public static final int AppCompatTheme_homeAsUpIndicator = 9633;
    public static final int AppCompatTheme_imageButtonStyle = 9634;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9635;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9636;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9637;
    public static final int AppCompatTheme_listDividerAlertDialog = 9638;
    public static final int AppCompatTheme_listMenuViewStyle = 9639;
    public static final int AppCompatTheme_listPopupWindowStyle = 9640;
    public static final int AppCompatTheme_listPreferredItemHeight = 9641;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9642;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9643;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9644;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9645;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9646;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9647;
    public static final int AppCompatTheme_panelBackground = 9648;
    public static final int AppCompatTheme_panelMenuListTheme = 9649;
    public static final int AppCompatTheme_panelMenuListWidth = 9650;
    public static final int AppCompatTheme_popupMenuStyle = 9651;
    public static final int AppCompatTheme_popupWindowStyle = 9652;
    public static final int AppCompatTheme_radioButtonStyle = 9653;
    public static final int AppCompatTheme_ratingBarStyle = 9654;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 9655;
    public static final int AppCompatTheme_ratingBarStyleSmall = 9656;
    public static final int AppCompatTheme_searchViewStyle = 9657;
    public static final int AppCompatTheme_seekBarStyle = 9658;
    public static final int AppCompatTheme_selectableItemBackground = 9659;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9660;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9661;
    public static final int AppCompatTheme_spinnerStyle = 9662;
    public static final int AppCompatTheme_switchStyle = 9663;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9664;
    public static final int AppCompatTheme_textAppearanceListItem = 9665;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9666;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 9667;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9668;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9669;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9670;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9671;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 9672;
    public static final int AppCompatTheme_textColorSearchUrl = 9673;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9674;
    public static final int AppCompatTheme_toolbarStyle = 9675;
    public static final int AppCompatTheme_tooltipForegroundColor = 9676;
    public static final int AppCompatTheme_tooltipFrameBackground = 9677;
    public static final int AppCompatTheme_viewInflaterClass = 9678;
    public static final int AppCompatTheme_windowActionBar = 9679;
    public static final int AppCompatTheme_windowActionBarOverlay = 9680;
    public static final int AppCompatTheme_windowActionModeOverlay = 9681;
    public static final int AppCompatTheme_windowFixedHeightMajor = 9682;
    public static final int AppCompatTheme_windowFixedHeightMinor = 9683;
    public static final int AppCompatTheme_windowFixedWidthMajor = 9684;
    public static final int AppCompatTheme_windowFixedWidthMinor = 9685;
    public static final int AppCompatTheme_windowMinWidthMajor = 9686;
    public static final int AppCompatTheme_windowMinWidthMinor = 9687;
    public static final int AppCompatTheme_windowNoTitle = 9688;
    /**
     * Badge starts right after AppCompatTheme_windowNoTitle (9688) and covers 9689 to 9695.
     */
    public static final int Badge_backgroundColor = 9689;
    public static final int Badge_badgeGravity = 9690;
    public static final int Badge_badgeTextColor = 9691;
    public static final int Badge_horizontalOffset = 9692;
    public static final int Badge_maxCharacterCount = 9693;
    public static final int Badge_number = 9694;
    public static final int Badge_verticalOffset = 9695;
    /**
     * Banner covers 9696 to 9713, 18 values. BannerIndicator follows as a separate group at 9714
     * to 9717, even though the names share a start.
     */
    public static final int Banner_banner_auto_loop = 9696;
    public static final int Banner_banner_indicator_gravity = 9697;
    public static final int Banner_banner_indicator_height = 9698;
    public static final int Banner_banner_indicator_margin = 9699;
    public static final int Banner_banner_indicator_marginBottom = 9700;
    public static final int Banner_banner_indicator_marginLeft = 9701;
    public static final int Banner_banner_indicator_marginRight = 9702;
    public static final int Banner_banner_indicator_marginTop = 9703;
    public static final int Banner_banner_indicator_normal_color = 9704;
    public static final int Banner_banner_indicator_normal_width = 9705;
    public static final int Banner_banner_indicator_radius = 9706;
    public static final int Banner_banner_indicator_selected_color = 9707;
    public static final int Banner_banner_indicator_selected_width = 9708;
    public static final int Banner_banner_indicator_space = 9709;
    public static final int Banner_banner_infinite_loop = 9710;
    public static final int Banner_banner_loop_time = 9711;
    public static final int Banner_banner_orientation = 9712;
    public static final int Banner_banner_radius = 9713;
    public static final int BannerIndicator_bi_SelectColor = 9714;
    public static final int BannerIndicator_bi_radius = 9715;
    public static final int BannerIndicator_bi_space = 9716;
    public static final int BannerIndicator_bi_unselectedColor = 9717;
    /**
     * BasePickerView covers 9718 to 9723, six values.
     */
    public static final int BasePickerView_pv_center_item_position = 9718;
    public static final int BasePickerView_pv_disallow_intercept_touch = 9719;
    public static final int BasePickerView_pv_is_circulation = 9720;
    public static final int BasePickerView_pv_item_size = 9721;
    public static final int BasePickerView_pv_orientation = 9722;
    public static final int BasePickerView_pv_visible_item_count = 9723;
    /**
     * BaseProgressIndicator covers 9724 to 9732, nine values, with its android_ entry first.
     */
    public static final int BaseProgressIndicator_android_indeterminate = 9724;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 9725;
    public static final int BaseProgressIndicator_indicatorColor = 9726;
    public static final int BaseProgressIndicator_minHideDelay = 9727;
    public static final int BaseProgressIndicator_showAnimationBehavior = 9728;
    public static final int BaseProgressIndicator_showDelay = 9729;
    public static final int BaseProgressIndicator_trackColor = 9730;
    public static final int BaseProgressIndicator_trackCornerRadius = 9731;
    public static final int BaseProgressIndicator_trackThickness = 9732;
    /**
     * BezelImageView covers 9733 to 9735.
     */
    public static final int BezelImageView_biv_drawCircularShadow = 9733;
    public static final int BezelImageView_biv_maskDrawable = 9734;
    public static final int BezelImageView_biv_selectorOnPress = 9735;
    /**
     * BoomMenuButton runs from 9736 to 9777, 42 values. BoomMenuButton_bmb_pieceCornerRadius holds
     * the highest value in this class.
     */
    public static final int BoomMenuButton_bmb_autoBoom = 9736;
    public static final int BoomMenuButton_bmb_autoBoomImmediately = 9737;
    public static final int BoomMenuButton_bmb_autoHide = 9738;
    public static final int BoomMenuButton_bmb_backPressListened = 9739;
    public static final int BoomMenuButton_bmb_backgroundEffect = 9740;
    public static final int BoomMenuButton_bmb_boomEnum = 9741;
    public static final int BoomMenuButton_bmb_boomInWholeScreen = 9742;
    public static final int BoomMenuButton_bmb_bottomHamButtonTopMargin = 9743;
    public static final int BoomMenuButton_bmb_buttonBottomMargin = 9744;
    public static final int BoomMenuButton_bmb_buttonEnum = 9745;
    public static final int BoomMenuButton_bmb_buttonHorizontalMargin = 9746;
    public static final int BoomMenuButton_bmb_buttonInclinedMargin = 9747;
    public static final int BoomMenuButton_bmb_buttonLeftMargin = 9748;
    public static final int BoomMenuButton_bmb_buttonPlaceAlignmentEnum = 9749;
    public static final int BoomMenuButton_bmb_buttonPlaceEnum = 9750;
    public static final int BoomMenuButton_bmb_buttonRadius = 9751;
    public static final int BoomMenuButton_bmb_buttonRightMargin = 9752;
    public static final int BoomMenuButton_bmb_buttonTopMargin = 9753;
    public static final int BoomMenuButton_bmb_buttonVerticalMargin = 9754;
    public static final int BoomMenuButton_bmb_cacheOptimization = 9755;
    public static final int BoomMenuButton_bmb_cancelable = 9756;
    public static final int BoomMenuButton_bmb_dimColor = 9757;
    public static final int BoomMenuButton_bmb_dotRadius = 9758;
    public static final int BoomMenuButton_bmb_draggable = 9759;
    public static final int BoomMenuButton_bmb_edgeInsetsBottom = 9760;
    public static final int BoomMenuButton_bmb_edgeInsetsLeft = 9761;
    public static final int BoomMenuButton_bmb_edgeInsetsRight = 9762;
    public static final int BoomMenuButton_bmb_edgeInsetsTop = 9763;
    public static final int BoomMenuButton_bmb_frames = 9764;
    public static final int BoomMenuButton_bmb_hamHeight = 9765;
    public static final int BoomMenuButton_bmb_hamWidth = 9766;
    public static final int BoomMenuButton_bmb_hideDelay = 9767;
    public static final int BoomMenuButton_bmb_hideDuration = 9768;
    public static final int BoomMenuButton_bmb_hideMoveEaseEnum = 9769;
    public static final int BoomMenuButton_bmb_hideRotateEaseEnum = 9770;
    public static final int BoomMenuButton_bmb_hideScaleEaseEnum = 9771;
    public static final int BoomMenuButton_bmb_highlightedColor = 9772;
    public static final int BoomMenuButton_bmb_inFragment = 9773;
    public static final int BoomMenuButton_bmb_inList = 9774;
    public static final int BoomMenuButton_bmb_normalColor = 9775;
    public static final int BoomMenuButton_bmb_orderEnum = 9776;
    public static final int BoomMenuButton_bmb_pieceCornerRadius = 9777;

    /**
     * The lowercase name makes references read as R2.styleable.NAME, the same form as Android's
     * R.styleable. The class holds constants only and has no methods or state.
     */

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

	/**
	 * The entries below form one numeric run with no gaps or repeats: 10229 to 10286 (58 values),
	 * 10287 to 10394 (108 values) and 10395 to 10516 (122 values). That is 288 values in all, and
	 * 10516 - 10229 + 1 = 288. The Constraint_ group at the end sits apart, below that run, at
	 * 10042 to 10068. No two fields in this class share a value. Any new entry must keep that
	 * true, or two names will compare equal.
	 */

		/**
		 * In this group the numbers follow the ASCII order of the field names, not the order of
		 * the lines. For example, ..._constraintBottom_creator is 10229 and
		 * ..._wrapBehaviorInParent is 10280. An uppercase letter sorts before a lowercase one, so
		 * the Layout_ names come before ReactiveGuide_, and both come before placeholder_. An
		 * underscore sorts after letters, and a shorter name sorts before a longer one that starts
		 * with it: constraintHeight is 10241 and constraintHeight_default is 10242. A new name
		 * keeps this pattern only if every later value moves up by one, which also moves the start
		 * of the ConstraintOverride_ run.
		 */
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10279;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10250;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10251;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10253;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10254;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10260;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10259;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10231;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10230;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10255;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10256;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10237;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10236;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10274;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10277;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10275;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10272;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10276;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10273;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10235;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10246;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10261;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10265;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10242;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10266;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10243;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10267;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10244;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10268;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10245;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10269;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10270;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10238;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10239;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10240;
		public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 10280;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10248;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10263;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10247;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10262;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 10232;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10234;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10233;
		public static final int ConstraintLayout_Layout_layout_constraintTag = 10257;
		public static final int ConstraintLayout_Layout_layout_constraintHeight = 10241;
		public static final int ConstraintLayout_Layout_layout_constraintWidth = 10264;
		public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 10271;
		public static final int ConstraintLayout_Layout_layout_marginBaseline = 10278;
		/**
		 * These four are numbered alphabetically as well, so valueId, declared first, gets the
		 * highest value of the four (10284), after animateChange (10281).
		 */
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 10284;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 10281;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 10282;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 10283;
		/**
		 * 10285 and 10286 close the ConstraintLayout_ run. The next number, 10287, opens
		 * ConstraintOverride_.
		 */
		public static final int ConstraintLayout_placeholder_content = 10285;
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10286;

		/**
		 * These creator entries are declared last but numbered among the others by name. For
		 * example, Bottom_creator (10229) comes just before Bottom_toBottomOf (10230), and
		 * Left_creator (10249) comes just before Left_toLeftOf (10250).
		 */
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10229;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10249;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10252;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10258;

		/**
		 * The android_ entries in this group take 10287 to 10313, 27 values. They are ordered by a
		 * fixed attribute sequence, not by name: orientation 10287, id 10288, visibility 10289,
		 * layout_width 10290 and so on, up to elevation 10313. The same relative sequence appears
		 * in the ConstraintSet_ and Constraint_ groups, so an entry added here would be expected
		 * in the same position in those groups.
		 */
		public static final int ConstraintOverride_android_alpha = 10300;
		public static final int ConstraintOverride_android_elevation = 10313;
		public static final int ConstraintOverride_android_id = 10288;
		public static final int ConstraintOverride_android_layout_height = 10291;
		public static final int ConstraintOverride_android_layout_marginBottom = 10295;
		public static final int ConstraintOverride_android_layout_marginEnd = 10311;
		public static final int ConstraintOverride_android_layout_marginLeft = 10292;
		public static final int ConstraintOverride_android_layout_marginRight = 10294;
		public static final int ConstraintOverride_android_layout_marginStart = 10310;
		public static final int ConstraintOverride_android_layout_marginTop = 10293;
		public static final int ConstraintOverride_android_layout_width = 10290;
		public static final int ConstraintOverride_android_maxHeight = 10297;
		public static final int ConstraintOverride_android_maxWidth = 10296;
		public static final int ConstraintOverride_android_minHeight = 10299;
		public static final int ConstraintOverride_android_minWidth = 10298;
		public static final int ConstraintOverride_android_orientation = 10287;
		public static final int ConstraintOverride_android_rotation = 10307;
		public static final int ConstraintOverride_android_rotationX = 10308;
		public static final int ConstraintOverride_android_rotationY = 10309;
		public static final int ConstraintOverride_android_scaleX = 10305;
		public static final int ConstraintOverride_android_scaleY = 10306;
		public static final int ConstraintOverride_android_transformPivotX = 10301;
		public static final int ConstraintOverride_android_transformPivotY = 10302;
		public static final int ConstraintOverride_android_translationX = 10303;
		public static final int ConstraintOverride_android_translationY = 10304;
		public static final int ConstraintOverride_android_translationZ = 10312;
		public static final int ConstraintOverride_android_visibility = 10289;
		/**
		 * From 10314 to 10394 the numbers follow the ASCII order of the names again, one step per
		 * entry in declaration order. animateCircleAngleTo is the first (10314) and visibilityMode
		 * is the last (10394), so an alphabetical insertion must move every later value by one.
		 */
		public static final int ConstraintOverride_animateCircleAngleTo = 10314;
		public static final int ConstraintOverride_animateRelativeTo = 10315;
		public static final int ConstraintOverride_barrierAllowsGoneWidgets = 10316;
		public static final int ConstraintOverride_barrierDirection = 10317;
		public static final int ConstraintOverride_barrierMargin = 10318;
		public static final int ConstraintOverride_chainUseRtl = 10319;
		public static final int ConstraintOverride_constraint_referenced_ids = 10320;
		public static final int ConstraintOverride_drawPath = 10321;
		public static final int ConstraintOverride_flow_firstHorizontalBias = 10322;
		public static final int ConstraintOverride_flow_firstHorizontalStyle = 10323;
		public static final int ConstraintOverride_flow_firstVerticalBias = 10324;
		public static final int ConstraintOverride_flow_firstVerticalStyle = 10325;
		public static final int ConstraintOverride_flow_horizontalAlign = 10326;
		public static final int ConstraintOverride_flow_horizontalBias = 10327;
		public static final int ConstraintOverride_flow_horizontalGap = 10328;
		public static final int ConstraintOverride_flow_horizontalStyle = 10329;
		public static final int ConstraintOverride_flow_lastHorizontalBias = 10330;
		public static final int ConstraintOverride_flow_lastHorizontalStyle = 10331;
		public static final int ConstraintOverride_flow_lastVerticalBias = 10332;
		public static final int ConstraintOverride_flow_lastVerticalStyle = 10333;
		public static final int ConstraintOverride_flow_maxElementsWrap = 10334;
		public static final int ConstraintOverride_flow_verticalAlign = 10335;
		public static final int ConstraintOverride_flow_verticalBias = 10336;
		public static final int ConstraintOverride_flow_verticalGap = 10337;
		public static final int ConstraintOverride_flow_verticalStyle = 10338;
		public static final int ConstraintOverride_flow_wrapMode = 10339;
		public static final int ConstraintOverride_guidelineUseRtl = 10340;
		public static final int ConstraintOverride_layout_constrainedHeight = 10341;
		public static final int ConstraintOverride_layout_constrainedWidth = 10342;
		public static final int ConstraintOverride_layout_constraintBaseline_creator = 10343;
		public static final int ConstraintOverride_layout_constraintBottom_creator = 10344;
		public static final int ConstraintOverride_layout_constraintCircleAngle = 10345;
		public static final int ConstraintOverride_layout_constraintCircleRadius = 10346;
		public static final int ConstraintOverride_layout_constraintDimensionRatio = 10347;
		public static final int ConstraintOverride_layout_constraintGuide_begin = 10348;
		public static final int ConstraintOverride_layout_constraintGuide_end = 10349;
		public static final int ConstraintOverride_layout_constraintGuide_percent = 10350;
		public static final int ConstraintOverride_layout_constraintHeight = 10351;
		public static final int ConstraintOverride_layout_constraintHeight_default = 10352;
		public static final int ConstraintOverride_layout_constraintHeight_max = 10353;
		public static final int ConstraintOverride_layout_constraintHeight_min = 10354;
		public static final int ConstraintOverride_layout_constraintHeight_percent = 10355;
		public static final int ConstraintOverride_layout_constraintHorizontal_bias = 10356;
		public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 10357;
		public static final int ConstraintOverride_layout_constraintHorizontal_weight = 10358;
		public static final int ConstraintOverride_layout_constraintLeft_creator = 10359;
		public static final int ConstraintOverride_layout_constraintRight_creator = 10360;
		public static final int ConstraintOverride_layout_constraintTag = 10361;
		public static final int ConstraintOverride_layout_constraintTop_creator = 10362;
		public static final int ConstraintOverride_layout_constraintVertical_bias = 10363;
		public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 10364;
		public static final int ConstraintOverride_layout_constraintVertical_weight = 10365;
		public static final int ConstraintOverride_layout_constraintWidth = 10366;
		public static final int ConstraintOverride_layout_constraintWidth_default = 10367;
		public static final int ConstraintOverride_layout_constraintWidth_max = 10368;
		public static final int ConstraintOverride_layout_constraintWidth_min = 10369;
		public static final int ConstraintOverride_layout_constraintWidth_percent = 10370;
		public static final int ConstraintOverride_layout_editor_absoluteX = 10371;
		public static final int ConstraintOverride_layout_editor_absoluteY = 10372;
		public static final int ConstraintOverride_layout_goneMarginBaseline = 10373;
		public static final int ConstraintOverride_layout_goneMarginBottom = 10374;
		public static final int ConstraintOverride_layout_goneMarginEnd = 10375;
		public static final int ConstraintOverride_layout_goneMarginLeft = 10376;
		public static final int ConstraintOverride_layout_goneMarginRight = 10377;
		public static final int ConstraintOverride_layout_goneMarginStart = 10378;
		public static final int ConstraintOverride_layout_goneMarginTop = 10379;
		public static final int ConstraintOverride_layout_marginBaseline = 10380;
		public static final int ConstraintOverride_layout_wrapBehaviorInParent = 10381;
		public static final int ConstraintOverride_motionProgress = 10382;
		public static final int ConstraintOverride_motionStagger = 10383;
		public static final int ConstraintOverride_motionTarget = 10384;
		public static final int ConstraintOverride_pathMotionArc = 10385;
		public static final int ConstraintOverride_pivotAnchor = 10386;
		public static final int ConstraintOverride_polarRelativeTo = 10387;
		public static final int ConstraintOverride_quantizeMotionInterpolator = 10388;
		public static final int ConstraintOverride_quantizeMotionPhase = 10389;
		public static final int ConstraintOverride_quantizeMotionSteps = 10390;
		public static final int ConstraintOverride_transformPivotTarget = 10391;
		public static final int ConstraintOverride_transitionEasing = 10392;
		public static final int ConstraintOverride_transitionPathRotate = 10393;
		public static final int ConstraintOverride_visibilityMode = 10394;

		/**
		 * This group starts right after ConstraintOverride_ ends: 10394 + 1 = 10395. Values rise
		 * by one on each line up to 10516, so the line order and the number order match here. Its
		 * android_ sequence is the ConstraintOverride_ one with pivotX (10408) and pivotY (10409)
		 * placed after minHeight. Because of those two, alpha is 10410 here but 10300 in the
		 * override group.
		 */
		public static final int ConstraintSet_android_orientation = 10395;
		public static final int ConstraintSet_android_id = 10396;
		public static final int ConstraintSet_android_visibility = 10397;
		public static final int ConstraintSet_android_layout_width = 10398;
		public static final int ConstraintSet_android_layout_height = 10399;
		public static final int ConstraintSet_android_layout_marginLeft = 10400;
		public static final int ConstraintSet_android_layout_marginTop = 10401;
		public static final int ConstraintSet_android_layout_marginRight = 10402;
		public static final int ConstraintSet_android_layout_marginBottom = 10403;
		public static final int ConstraintSet_android_maxWidth = 10404;
		public static final int ConstraintSet_android_maxHeight = 10405;
		public static final int ConstraintSet_android_minWidth = 10406;
		public static final int ConstraintSet_android_minHeight = 10407;
		public static final int ConstraintSet_android_pivotX = 10408;
		public static final int ConstraintSet_android_pivotY = 10409;
		public static final int ConstraintSet_android_alpha = 10410;
		public static final int ConstraintSet_android_transformPivotX = 10411;
		public static final int ConstraintSet_android_transformPivotY = 10412;
		public static final int ConstraintSet_android_translationX = 10413;
		public static final int ConstraintSet_android_translationY = 10414;
		public static final int ConstraintSet_android_scaleX = 10415;
		public static final int ConstraintSet_android_scaleY = 10416;
		public static final int ConstraintSet_android_rotation = 10417;
		public static final int ConstraintSet_android_rotationX = 10418;
		public static final int ConstraintSet_android_rotationY = 10419;
		public static final int ConstraintSet_android_layout_marginStart = 10420;
		public static final int ConstraintSet_android_layout_marginEnd = 10421;
		public static final int ConstraintSet_android_translationZ = 10422;
		public static final int ConstraintSet_android_elevation = 10423;
		/**
		 * From 10424 the names are in ASCII order, as in the override group. That is why
		 * constraintRotate (10430) comes before constraint_referenced_ids (10431): 'R' sorts
		 * before '_'.
		 */
		public static final int ConstraintSet_animateCircleAngleTo = 10424;
		public static final int ConstraintSet_animateRelativeTo = 10425;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 10426;
		public static final int ConstraintSet_barrierDirection = 10427;
		public static final int ConstraintSet_barrierMargin = 10428;
		public static final int ConstraintSet_chainUseRtl = 10429;
		public static final int ConstraintSet_constraintRotate = 10430;
		public static final int ConstraintSet_constraint_referenced_ids = 10431;
		public static final int ConstraintSet_constraint_referenced_tags = 10432;
		public static final int ConstraintSet_deriveConstraintsFrom = 10433;
		public static final int ConstraintSet_drawPath = 10434;
		public static final int ConstraintSet_flow_firstHorizontalBias = 10435;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 10436;
		public static final int ConstraintSet_flow_firstVerticalBias = 10437;
		public static final int ConstraintSet_flow_firstVerticalStyle = 10438;
		public static final int ConstraintSet_flow_horizontalAlign = 10439;
		public static final int ConstraintSet_flow_horizontalBias = 10440;
		public static final int ConstraintSet_flow_horizontalGap = 10441;
		public static final int ConstraintSet_flow_horizontalStyle = 10442;
		public static final int ConstraintSet_flow_lastHorizontalBias = 10443;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 10444;
		public static final int ConstraintSet_flow_lastVerticalBias = 10445;
		public static final int ConstraintSet_flow_lastVerticalStyle = 10446;
		public static final int ConstraintSet_flow_maxElementsWrap = 10447;
		public static final int ConstraintSet_flow_verticalAlign = 10448;
		public static final int ConstraintSet_flow_verticalBias = 10449;
		public static final int ConstraintSet_flow_verticalGap = 10450;
		public static final int ConstraintSet_flow_verticalStyle = 10451;
		public static final int ConstraintSet_flow_wrapMode = 10452;
		public static final int ConstraintSet_guidelineUseRtl = 10453;
		public static final int ConstraintSet_layout_constrainedHeight = 10454;
		public static final int ConstraintSet_layout_constrainedWidth = 10455;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 10456;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10457;
		public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 10458;
		public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 10459;
		public static final int ConstraintSet_layout_constraintBottom_creator = 10460;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10461;
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10462;
		public static final int ConstraintSet_layout_constraintCircle = 10463;
		public static final int ConstraintSet_layout_constraintCircleAngle = 10464;
		public static final int ConstraintSet_layout_constraintCircleRadius = 10465;
		public static final int ConstraintSet_layout_constraintDimensionRatio = 10466;
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10467;
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10468;
		public static final int ConstraintSet_layout_constraintGuide_begin = 10469;
		public static final int ConstraintSet_layout_constraintGuide_end = 10470;
		public static final int ConstraintSet_layout_constraintGuide_percent = 10471;
		public static final int ConstraintSet_layout_constraintHeight_default = 10472;
		public static final int ConstraintSet_layout_constraintHeight_max = 10473;
		public static final int ConstraintSet_layout_constraintHeight_min = 10474;
		public static final int ConstraintSet_layout_constraintHeight_percent = 10475;
		public static final int ConstraintSet_layout_constraintHorizontal_bias = 10476;
		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10477;
		public static final int ConstraintSet_layout_constraintHorizontal_weight = 10478;
		public static final int ConstraintSet_layout_constraintLeft_creator = 10479;
		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10480;
		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10481;
		public static final int ConstraintSet_layout_constraintRight_creator = 10482;
		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10483;
		public static final int ConstraintSet_layout_constraintRight_toRightOf = 10484;
		public static final int ConstraintSet_layout_constraintStart_toEndOf = 10485;
		public static final int ConstraintSet_layout_constraintStart_toStartOf = 10486;
		public static final int ConstraintSet_layout_constraintTag = 10487;
		public static final int ConstraintSet_layout_constraintTop_creator = 10488;
		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10489;
		public static final int ConstraintSet_layout_constraintTop_toTopOf = 10490;
		public static final int ConstraintSet_layout_constraintVertical_bias = 10491;
		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10492;
		public static final int ConstraintSet_layout_constraintVertical_weight = 10493;
		public static final int ConstraintSet_layout_constraintWidth_default = 10494;
		public static final int ConstraintSet_layout_constraintWidth_max = 10495;
		public static final int ConstraintSet_layout_constraintWidth_min = 10496;
		public static final int ConstraintSet_layout_constraintWidth_percent = 10497;
		public static final int ConstraintSet_layout_editor_absoluteX = 10498;
		public static final int ConstraintSet_layout_editor_absoluteY = 10499;
		public static final int ConstraintSet_layout_goneMarginBaseline = 10500;
		public static final int ConstraintSet_layout_goneMarginBottom = 10501;
		public static final int ConstraintSet_layout_goneMarginEnd = 10502;
		public static final int ConstraintSet_layout_goneMarginLeft = 10503;
		public static final int ConstraintSet_layout_goneMarginRight = 10504;
		public static final int ConstraintSet_layout_goneMarginStart = 10505;
		public static final int ConstraintSet_layout_goneMarginTop = 10506;
		public static final int ConstraintSet_layout_marginBaseline = 10507;
		public static final int ConstraintSet_layout_wrapBehaviorInParent = 10508;
		public static final int ConstraintSet_motionProgress = 10509;
		public static final int ConstraintSet_motionStagger = 10510;
		public static final int ConstraintSet_pathMotionArc = 10511;
		public static final int ConstraintSet_pivotAnchor = 10512;
		public static final int ConstraintSet_polarRelativeTo = 10513;
		public static final int ConstraintSet_quantizeMotionSteps = 10514;
		public static final int ConstraintSet_transitionEasing = 10515;
		public static final int ConstraintSet_transitionPathRotate = 10516;

		/**
		 * This group uses its own low range, apart from the 10229 to 10516 run. Its values rise in
		 * line order in the shared android_ sequence, but the run is not dense: id is 10043 and
		 * layout_width is 10045, so 10044 is not used by any field in this class. Code must not
		 * derive one of these values from another by a fixed offset. For example, orientation + 2
		 * is 10044, not layout_width. The distance from the first to the last entry also differs
		 * between groups: 10068 - 10042 = 26 here, against 10313 - 10287 = 26 for the matching
		 * android_ run in ConstraintOverride_, even though this group has one line fewer.
		 */
		public static final int Constraint_android_orientation = 10042;
		public static final int Constraint_android_id = 10043;
		public static final int Constraint_android_layout_width = 10045;
		public static final int Constraint_android_layout_height = 10046;
		public static final int Constraint_android_layout_marginLeft = 10047;
		public static final int Constraint_android_layout_marginTop = 10048;
		public static final int Constraint_android_layout_marginRight = 10049;
		public static final int Constraint_android_layout_marginBottom = 10050;
		public static final int Constraint_android_maxWidth = 10051;
		public static final int Constraint_android_maxHeight = 10052;
		public static final int Constraint_android_minWidth = 10053;
		public static final int Constraint_android_minHeight = 10054;
		public static final int Constraint_android_alpha = 10055;
		public static final int Constraint_android_transformPivotX = 10056;
		public static final int Constraint_android_transformPivotY = 10057;
		public static final int Constraint_android_translationX = 10058;
		public static final int Constraint_android_translationY = 10059;
		public static final int Constraint_android_scaleX = 10060;
		public static final int Constraint_android_scaleY = 10061;
		public static final int Constraint_android_rotation = 10062;
		public static final int Constraint_android_rotationX = 10063;
		public static final int Constraint_android_rotationY = 10064;
		public static final int Constraint_android_layout_marginStart = 10065;
		public static final int Constraint_android_layout_marginEnd = 10066;
		public static final int Constraint_android_translationZ = 10067;
		public static final int Constraint_android_elevation = 10068;
    /**
     * Fields are declared in name order, but their values follow a different order inside most
     * prefix groups. Code that sorts or walks these values must not assume the two orders match.
     * No two fields in this class share a value.
     */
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
    /**
     * Entries are listed in name order, but the numbers do not follow that order. A constant's
     * value cannot be worked out from its position or from its neighbours, so always read the
     * literal. Every value in this class is distinct, which is what lets them stand side by side
     * as switch cases without a duplicate-label compile error.
     */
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

    /**
     * styleable runs from 11835 to 11898, and 11898 - 11835 + 1 = 64. The entries below also count
     * 64: 26 + 1 + 12 + 1 + 6 + 2 + 16. Every number in that range is used exactly once. Adding or
     * removing an entry breaks that match unless the range is updated as well. These are single
     * ints, not arrays. The name before the first underscore groups related entries.
     */
        /**
         * The ViewfinderView entries take 11835 to 11860, which is 26 numbers in declaration
         * order. They start the styleable range, so a value below 11835 would fall outside the
         * tally noted for this class.
         */
        public static final int ViewfinderView_inner_corner_width               = 11835;
        public static final int ViewfinderView_inner_height                     = 11836;
        public static final int ViewfinderView_inner_margintop                  = 11837;
        public static final int ViewfinderView_inner_scan_bitmap                = 11838;
        public static final int ViewfinderView_inner_scan_iscircle              = 11839;
        public static final int ViewfinderView_inner_scan_speed                 = 11840;
        public static final int ViewfinderView_inner_width                      = 11841;
        public static final int ViewfinderView_scankit_cornerColor              = 11842;
        public static final int ViewfinderView_scankit_frameColor               = 11843;
        public static final int ViewfinderView_scankit_frameHeight              = 11844;
        public static final int ViewfinderView_scankit_frameWidth               = 11845;
        public static final int ViewfinderView_scankit_gridColumn               = 11846;
        public static final int ViewfinderView_scankit_gridHeight               = 11847;
        public static final int ViewfinderView_scankit_labelText                = 11848;
        public static final int ViewfinderView_scankit_labelTextColor           = 11849;
        public static final int ViewfinderView_scankit_labelTextLocation        = 11850;
        public static final int ViewfinderView_scankit_labelTextPadding         = 11851;
        public static final int ViewfinderView_scankit_labelTextSize            = 11852;
        public static final int ViewfinderView_scankit_laserColor               = 11853;
        public static final int ViewfinderView_scankit_laserStyle               = 11854;
        public static final int ViewfinderView_scankit_line_anim                = 11855;
        public static final int ViewfinderView_scankit_maskColor                = 11856;
        public static final int ViewfinderView_scankit_resultPointColor         = 11857;
        public static final int ViewfinderView_scankit_showResultPoint          = 11858;
        public static final int ViewfinderView_scankit_titleColor               = 11859;
        public static final int ViewfinderView_scankit_titleSize                = 11860;

        /**
         * WaterMarkText_degree is the only entry with this prefix and takes 11861, between the
         * last ViewfinderView value and the first WaveProgress value.
         */
        public static final int WaterMarkText_degree                            = 11861;

        /**
         * The WaveProgress entries take 11862 to 11873, twelve numbers (11873 - 11862 + 1 = 12).
         * They are in declaration order with no gap.
         */
        public static final int WaveProgress_bgCircleColor                      = 11862;
        public static final int WaveProgress_circleColor                        = 11863;
        public static final int WaveProgress_circleWidth                        = 11864;
        public static final int WaveProgress_darkWaveAnimTime                   = 11865;
        public static final int WaveProgress_darkWaveColor                      = 11866;
        public static final int WaveProgress_lightWaveAnimTime                  = 11867;
        public static final int WaveProgress_lightWaveColor                     = 11868;
        public static final int WaveProgress_lightWaveDirect                    = 11869;
        public static final int WaveProgress_lockWave                           = 11870;
        public static final int WaveProgress_showLightWave                      = 11871;
        public static final int WaveProgress_waveHeight                         = 11872;
        public static final int WaveProgress_waveNum                            = 11873;

        /**
         * include_constraintSet is the only entry with its prefix. Its 11876 comes right after the
         * two app_ values, although it is declared before them.
         */
        public static final int include_constraintSet                           = 11876;

        /**
         * The pickerview entries take 11877 to 11882, six numbers in declaration order, ending
         * just before the first ucrop value.
         */
        public static final int pickerview_wheelview_dividerColor               = 11877;
        public static final int pickerview_wheelview_gravity                    = 11878;
        public static final int pickerview_wheelview_lineSpacingMultiplier      = 11879;
        public static final int pickerview_wheelview_textColorCenter            = 11880;
        public static final int pickerview_wheelview_textColorOut               = 11881;
        public static final int pickerview_wheelview_textSize                   = 11882;

        /**
         * app_bototmExtraIndicatorHeight (11874) and app_bottomDragVisibleHeight (11875) are
         * declared after the pickerview entries, but their numbers sit between
         * WaveProgress_waveNum (11873) and include_constraintSet (11876). Moving these lines
         * changes no value, since each number is written out.
         */
        public static final int app_bototmExtraIndicatorHeight                  = 11874;

        public static final int app_bottomDragVisibleHeight                     = 11875;

        /**
         * The ucrop_AspectRatioTextView entries take 11883 to 11885. The prefix ucrop appears
         * twice in each name; the names are used as they stand.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title        = 11883;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x            = 11884;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y            = 11885;

        /**
         * The ucrop_UCropView entries take 11886 to 11898, thirteen numbers (11898 - 11886 + 1 =
         * 13). They close the styleable range, so anything added after them goes above 11898 and
         * changes the range given for this class.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x                    = 11886;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y                    = 11887;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer               = 11888;
        public static final int ucrop_UCropView_ucrop_dimmed_color                      = 11889;
        public static final int ucrop_UCropView_ucrop_frame_color                       = 11890;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size                 = 11891;
        public static final int ucrop_UCropView_ucrop_grid_color                        = 11892;
        public static final int ucrop_UCropView_ucrop_grid_column_count                 = 11893;
        public static final int ucrop_UCropView_ucrop_grid_row_count                    = 11894;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size                  = 11895;
        public static final int ucrop_UCropView_ucrop_show_frame                        = 11896;
        public static final int ucrop_UCropView_ucrop_show_grid                         = 11897;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame              = 11898;
    }
    /**
     * Apart from Base_Translucent, style has 232 constants, and 8753 - 8522 + 1 = 232. The tally
     * only holds while no two entries share a number. Java does not check for that, so a duplicate
     * would compile without error and only show up by comparing values.
     */
    public static final class style {
        /**
         * The style numbers start at 8522 here. The line order loosely follows the names, not the
         * values, as the AppTheme block and Base_Translucent show.
         */
        public static final int ActivityTranslucent                                         = 8522;
        public static final int AlertDialog_AppCompat                                       = 8523;
        public static final int AlertDialog_AppCompat_Light                                 = 8524;
        public static final int AndroidThemeColorAccentYellow                               = 8525;
        public static final int Animation_AppCompat_Dialog                                  = 8526;
        public static final int Animation_AppCompat_DropDownUp                              = 8527;
        public static final int Animation_AppCompat_Tooltip                                 = 8528;
        public static final int Animation_Design_BottomSheetDialog                          = 8529;
        public static final int Animation_MaterialComponents_BottomSheetDialog              = 8530;
        public static final int Animations_BottomPush                                       = 8531;
        public static final int AppBaseTheme                                                = 8532;
        public static final int AppTheme                                                    = 8533;
        /**
         * AppThemeMain is 8540 and AppTheme2 is 8539, while the AppTheme_ entries below take 8534
         * to 8538. Lines are not in numeric order, so a new constant must not take "previous line
         * plus one" as its value without checking the whole class.
         */
        public static final int AppThemeMain                                                = 8540;
        public static final int AppTheme2                                                   = 8539;
        public static final int AppTheme_AppBarOverlay                                      = 8534;
        /**
         * AppTheme_FullScreen (8535) and AppTheme_Fullscreen (8536) differ only in the case of one
         * letter and are separate constants. Java names are case-sensitive, so using the wrong one
         * still compiles and quietly yields the other number.
         */
        public static final int AppTheme_FullScreen                                         = 8535;
        public static final int AppTheme_Fullscreen                                         = 8536;
        public static final int AppTheme_NoActionBar                                        = 8537;
        public static final int AppTheme_PopupOverlay                                       = 8538;
        /**
         * From this entry to Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog (8650),
         * values rise by one per line. That run lets a missing or doubled number be spotted
         * quickly by scanning.
         */
        public static final int Base_AlertDialog_AppCompat                                  = 8541;
        public static final int Base_AlertDialog_AppCompat_Light                            = 8542;
        public static final int Base_Animation_AppCompat_Dialog                             = 8543;
        public static final int Base_Animation_AppCompat_DropDownUp                         = 8544;
        public static final int Base_Animation_AppCompat_Tooltip                            = 8545;
        public static final int Base_CardView                                               = 8546;
        public static final int Base_DialogWindowTitle_AppCompat                            = 8547;
        public static final int Base_DialogWindowTitleBackground_AppCompat                  = 8548;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon      = 8549;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel     = 8550;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text      = 8551;
        public static final int Base_PatternView                                            = 8552;
        public static final int Base_TextAppearance_AppCompat                               = 8553;
        public static final int Base_TextAppearance_AppCompat_Body1                         = 8554;
        public static final int Base_TextAppearance_AppCompat_Body2                         = 8555;
        public static final int Base_TextAppearance_AppCompat_Button                        = 8556;
        public static final int Base_TextAppearance_AppCompat_Caption                       = 8557;
        public static final int Base_TextAppearance_AppCompat_Display1                      = 8558;
        public static final int Base_TextAppearance_AppCompat_Display2                      = 8559;
        public static final int Base_TextAppearance_AppCompat_Display3                      = 8560;
        public static final int Base_TextAppearance_AppCompat_Display4                      = 8561;
        public static final int Base_TextAppearance_AppCompat_Headline                      = 8562;
        public static final int Base_TextAppearance_AppCompat_Inverse                       = 8563;
        public static final int Base_TextAppearance_AppCompat_Large                         = 8564;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse                 = 8565;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large  = 8566;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small  = 8567;
        public static final int Base_TextAppearance_AppCompat_Medium                        = 8568;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse                = 8569;
        public static final int Base_TextAppearance_AppCompat_Menu                          = 8570;
        public static final int Base_TextAppearance_AppCompat_SearchResult                  = 8571;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle         = 8572;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title            = 8573;
        public static final int Base_TextAppearance_AppCompat_Small                         = 8574;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse                 = 8575;
        public static final int Base_TextAppearance_AppCompat_Subhead                       = 8576;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse               = 8577;
        public static final int Base_TextAppearance_AppCompat_Title                         = 8578;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse                 = 8579;
        public static final int Base_TextAppearance_AppCompat_Tooltip                       = 8580;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu         = 8581;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle     = 8582;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8583;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title        = 8584;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8585;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle    = 8586;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title       = 8587;
        public static final int Base_TextAppearance_AppCompat_Widget_Button                 = 8588;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8589;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored         = 8590;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse         = 8591;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem           = 8592;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header       = 8593;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large        = 8594;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small        = 8595;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch                 = 8596;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem   = 8597;
        public static final int Base_TextAppearance_MaterialComponents_Badge                = 8598;
        public static final int Base_TextAppearance_MaterialComponents_Button               = 8599;
        public static final int Base_TextAppearance_MaterialComponents_Headline6            = 8600;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2            = 8601;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item      = 8602;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle       = 8603;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title          = 8604;
        public static final int Base_Theme_AppCompat                                        = 8605;
        public static final int Base_Theme_AppCompat_CompactMenu                            = 8606;
        public static final int Base_Theme_AppCompat_Dialog                                 = 8607;
        public static final int Base_Theme_AppCompat_Dialog_Alert                           = 8608;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize                       = 8609;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth                        = 8610;
        public static final int Base_Theme_AppCompat_DialogWhenLarge                        = 8611;
        public static final int Base_Theme_AppCompat_Light                                  = 8612;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar                    = 8613;
        public static final int Base_Theme_AppCompat_Light_Dialog                           = 8614;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert                     = 8615;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize                 = 8616;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth                  = 8617;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge                  = 8618;
        public static final int Base_Theme_MaterialComponents                                = 8619;
        public static final int Base_Theme_MaterialComponents_Bridge                        = 8620;
        public static final int Base_Theme_MaterialComponents_CompactMenu                   = 8621;
        public static final int Base_Theme_MaterialComponents_Dialog                        = 8622;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert                  = 8623;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge                 = 8624;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize              = 8625;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth               = 8626;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge               = 8627;
        public static final int Base_Theme_MaterialComponents_Light                         = 8628;
        public static final int Base_Theme_MaterialComponents_Light_Bridge                  = 8629;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar           = 8630;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge    = 8631;
        public static final int Base_Theme_MaterialComponents_Light_Dialog                  = 8632;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert            = 8633;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge           = 8634;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize        = 8635;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth         = 8636;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge         = 8637;
        public static final int Base_Theme_NoActionBar                                      = 8638;
        public static final int Base_ThemeOverlay_AppCompat                                 = 8639;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar                       = 8640;
        public static final int Base_ThemeOverlay_AppCompat_Dark                            = 8641;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar                  = 8642;
        public static final int Base_ThemeOverlay_AppCompat_Dialog                          = 8643;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert                    = 8644;
        public static final int Base_ThemeOverlay_AppCompat_Light                           = 8645;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog                 = 8646;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert           = 8647;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8648;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8649;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog     = 8650;
        /**
         * Base_Translucent is 8763, well outside the run around it (8650 just above, 8651 just
         * below). Declaration order therefore says nothing about numeric order. The style numbers
         * are not one gap-free block: 8754 to 8762 are not used in this class.
         */
        public static final int Base_Translucent                                            = 8763;
        /**
         * The Base_V14 to Base_Widget entries carry on from 8651 to 8753 in declaration order. So
         * Base_Translucent is the only style value out of step after the AppTheme block.
         */
        public static final int Base_V14_Theme_MaterialComponents                           = 8651;
        public static final int Base_V14_Theme_MaterialComponents_Bridge                    = 8652;
        public static final int Base_V14_Theme_MaterialComponents_Dialog                    = 8653;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge             = 8654;
        public static final int Base_V14_Theme_MaterialComponents_Light                     = 8655;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge              = 8656;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8657;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog              = 8658;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge       = 8659;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog  = 8660;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog             = 8661;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert       = 8662;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8663;
        public static final int Base_V21_Theme_AppCompat                                    = 8664;
        public static final int Base_V21_Theme_AppCompat_Dialog                             = 8665;
        public static final int Base_V21_Theme_AppCompat_Light                              = 8666;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog                       = 8667;
        public static final int Base_V21_Theme_MaterialComponents                            = 8668;
        public static final int Base_V21_Theme_MaterialComponents_Dialog                    = 8669;
        public static final int Base_V21_Theme_MaterialComponents_Light                     = 8670;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog              = 8671;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog                      = 8672;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog  = 8673;
        public static final int Base_V22_Theme_AppCompat                                    = 8674;
        public static final int Base_V22_Theme_AppCompat_Light                              = 8675;
        public static final int Base_V23_Theme_AppCompat                                    = 8676;
        public static final int Base_V23_Theme_AppCompat_Light                              = 8677;
        public static final int Base_V26_Theme_AppCompat                                    = 8678;
        public static final int Base_V26_Theme_AppCompat_Light                              = 8679;
        public static final int Base_V26_Widget_AppCompat_Toolbar                           = 8680;
        public static final int Base_V28_Theme_AppCompat                                    = 8681;
        public static final int Base_V28_Theme_AppCompat_Light                              = 8682;
        public static final int Base_V7_Theme_AppCompat                                     = 8683;
        public static final int Base_V7_Theme_AppCompat_Dialog                              = 8684;
        public static final int Base_V7_Theme_AppCompat_Light                               = 8685;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog                        = 8686;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog                       = 8687;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView               = 8688;
        public static final int Base_V7_Widget_AppCompat_EditText                           = 8689;
        public static final int Base_V7_Widget_AppCompat_Toolbar                            = 8690;
        public static final int Base_Widget_AppCompat_ActionBar                             = 8691;
        public static final int Base_Widget_AppCompat_ActionBar_Solid                       = 8692;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar                      = 8693;
        public static final int Base_Widget_AppCompat_ActionBar_TabText                     = 8694;
        public static final int Base_Widget_AppCompat_ActionBar_TabView                     = 8695;
        public static final int Base_Widget_AppCompat_ActionButton                          = 8696;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode                = 8697;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow                 = 8698;
        public static final int Base_Widget_AppCompat_ActionMode                            = 8699;
        public static final int Base_Widget_AppCompat_ActivityChooserView                   = 8700;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView                  = 8701;
        public static final int Base_Widget_AppCompat_Button                                = 8702;
        public static final int Base_Widget_AppCompat_Button_Borderless                     = 8703;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored             = 8704;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog          = 8705;
        public static final int Base_Widget_AppCompat_Button_Colored                        = 8706;
        public static final int Base_Widget_AppCompat_Button_Small                          = 8707;
        public static final int Base_Widget_AppCompat_ButtonBar                             = 8708;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog                 = 8709;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox               = 8710;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton            = 8711;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch                 = 8712;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle                     = 8713;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common              = 8714;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner                  = 8715;
        public static final int Base_Widget_AppCompat_EditText                              = 8716;
        public static final int Base_Widget_AppCompat_ImageButton                           = 8717;
        public static final int Base_Widget_AppCompat_Light_ActionBar                       = 8718;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid                 = 8719;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar                = 8720;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText               = 8721;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse       = 8722;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView               = 8723;
        public static final int Base_Widget_AppCompat_Light_PopupMenu                       = 8724;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow              = 8725;
        public static final int Base_Widget_AppCompat_ListMenuView                          = 8726;
        public static final int Base_Widget_AppCompat_ListPopupWindow                       = 8727;
        public static final int Base_Widget_AppCompat_ListView                              = 8728;
        public static final int Base_Widget_AppCompat_ListView_DropDown                     = 8729;
        public static final int Base_Widget_AppCompat_ListView_Menu                         = 8730;
        public static final int Base_Widget_AppCompat_PopupMenu                             = 8731;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow                    = 8732;
        public static final int Base_Widget_AppCompat_PopupWindow                           = 8733;
        public static final int Base_Widget_AppCompat_ProgressBar                           = 8734;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal                = 8735;
        public static final int Base_Widget_AppCompat_RatingBar                             = 8736;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator                   = 8737;
        public static final int Base_Widget_AppCompat_RatingBar_Small                       = 8738;
        public static final int Base_Widget_AppCompat_SearchView                            = 8739;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar                  = 8740;
        public static final int Base_Widget_AppCompat_SeekBar                               = 8741;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete                      = 8742;
        public static final int Base_Widget_AppCompat_Spinner                               = 8743;
        public static final int Base_Widget_AppCompat_Spinner_Underlined                    = 8744;
        public static final int Base_Widget_AppCompat_TextView                              = 8745;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem                  = 8746;
        public static final int Base_Widget_AppCompat_Toolbar                               = 8747;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation             = 8748;
        public static final int Base_Widget_Design_TabLayout                                = 8749;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView         = 8750;
        public static final int Base_Widget_MaterialComponents_CheckedTextView              = 8751;
        public static final int Base_Widget_MaterialComponents_Chip                         = 8752;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8753;

	/**
	 * These style constants can serve as annotation element values and as switch case labels,
	 * because they are constant expressions. Turning any of them into a computed or non-final
	 * field would break such uses at compile time.
	 */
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

    /**
     * Static nested class, so the constants are read as R2.style.Name with no R2 instance. Because
     * every value is a constant expression, these names can be used where Java requires one, such
     * as annotation arguments and switch case labels. All values in this class are distinct. If
     * two names shared a value, any switch that listed both would fail to compile with duplicate
     * case labels, and the two could not be told apart at runtime.
     */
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
    
    /**
     * Layout constants run from 6513 to 6951 with no gaps, one step per entry: 6951 - 6513 + 1 =
     * 439 fields. The values rise in the same order as the field names sort alphabetically.
     * Inserting a new name in sorted position while keeping that pattern means adding one to every
     * value after it, and that shifted range must stay clear of the menu group starting at 7183.
     */
    public static final class layout {
        
        /**
         * This is the lowest value in the whole class. Nothing in this file uses numbers below
         * 6513.
         */
        public static final int abc_action_bar_title_item = 6513;
        
        public static final int abc_action_bar_up_container = 6514;
        
        public static final int abc_action_menu_item_layout = 6515;
        
        public static final int abc_action_menu_layout = 6516;
        
        public static final int abc_action_mode_bar = 6517;
        
        public static final int abc_action_mode_close_item_material = 6518;
        
        public static final int abc_activity_chooser_view = 6519;
        
        public static final int abc_activity_chooser_view_list_item = 6520;
        
        public static final int abc_alert_dialog_button_bar_material = 6521;
        
        public static final int abc_alert_dialog_material = 6522;
        
        public static final int abc_alert_dialog_title_material = 6523;
        
        public static final int abc_cascading_menu_item_layout = 6524;
        
        public static final int abc_dialog_title_material = 6525;
        
        public static final int abc_expanded_menu_layout = 6526;
        
        public static final int abc_list_menu_item_checkbox = 6527;
        
        public static final int abc_list_menu_item_icon = 6528;
        
        public static final int abc_list_menu_item_layout = 6529;
        
        public static final int abc_list_menu_item_radio = 6530;
        
        public static final int abc_popup_menu_header_item_layout = 6531;
        
        public static final int abc_popup_menu_item_layout = 6532;
        
        public static final int abc_screen_content_include = 6533;
        
        public static final int abc_screen_simple = 6534;
        
        public static final int abc_screen_simple_overlay_action_mode = 6535;
        
        public static final int abc_screen_toolbar = 6536;
        
        public static final int abc_search_dropdown_item_icons_2line = 6537;
        
        public static final int abc_search_view = 6538;
        
        public static final int abc_select_dialog_material = 6539;
        
        public static final int abc_tooltip = 6540;
        
        /**
         * Used as it stands. The numbering depends only on where the name sorts, so renaming a
         * field here changes nothing unless the numbers are also reassigned.
         */
        public static final int activity4code = 6541;
        
        public static final int activity_app_center = 6542;
        
        public static final int activity_attach_manage = 6543;
        
        public static final int activity_auth_login = 6544;
        
        public static final int activity_baidu_map = 6545;
        
        public static final int activity_base_fragment = 6546;
        
        public static final int activity_base_fragment_report = 6547;
        
        public static final int activity_base_list = 6548;
        
        public static final int activity_base_map = 6549;
        
        public static final int activity_base_viewpager = 6550;
        
        public static final int activity_base_webview = 6551;
        
        public static final int activity_bind_wechat = 6552;
        
        public static final int activity_chart_webview = 6553;
        
        public static final int activity_check_in_down = 6554;
        
        public static final int activity_check_in_simple = 6555;
        
        public static final int activity_check_in_simple_v2 = 6556;
        
        public static final int activity_circulate_detail = 6557;
        
        public static final int activity_collected_list = 6558;
        
        public static final int activity_common_multi_data_list = 6559;
        
        public static final int activity_conversation = 6560;
        
        public static final int activity_conversation_list = 6561;
        
        public static final int activity_coustom = 6562;
        
        public static final int activity_dbsource_list = 6563;
        
        public static final int activity_dbsource_list_v2 = 6564;
        
        public static final int activity_detail = 6565;
        
        public static final int activity_discussion_detail = 6566;
        
        public static final int activity_discussion_detail_rong = 6567;
        
        public static final int activity_endisable_service = 6568;
        
        public static final int activity_ex_wid = 6569;
        
        public static final int activity_favorites = 6570;
        
        public static final int activity_file_preview = 6571;
        
        public static final int activity_flow_center = 6572;
        
        public static final int activity_flow_choose = 6573;
        
        public static final int activity_flow_detail = 6574;
        
        public static final int activity_flow_detail_v2 = 6575;
        
        /**
         * The v2, v3 and v4 variants are separate constants with their own values, 6575, 6576 and
         * 6577. A switch that handles one of them does not match the others.
         */
        public static final int activity_flow_detail_v3 = 6576;
        
        public static final int activity_flow_detail_v4 = 6577;
        
        public static final int activity_flow_query = 6578;
        
        public static final int activity_flow_remind = 6579;
        
        public static final int activity_getback_pwd = 6580;
        
        public static final int activity_gps_location = 6581;
        
        public static final int activity_guide = 6582;
        
        public static final int activity_hr = 6583;
        
        public static final int activity_huawei_push = 6584;
        
        public static final int activity_image_share = 6585;
        
        public static final int activity_imgs_view_pager = 6586;
        
        public static final int activity_knowledge = 6587;
        
        public static final int activity_label_moments_list = 6588;
        
        public static final int activity_live_setting = 6589;
        
        public static final int activity_location_tracking = 6590;
        
        public static final int activity_location_tracking_transit = 6591;
        
        public static final int activity_login = 6592;
        
        public static final int activity_ls_demo = 6593;
        
        public static final int activity_ls_details = 6594;
        
        public static final int activity_mail_detail = 6595;
        
        public static final int activity_mail_list = 6596;
        
        public static final int activity_main3 = 6597;
        
        public static final int activity_main_oa = 6598;
        
        public static final int activity_main_oa2 = 6599;
        
        public static final int activity_modify_password = 6600;
        
        public static final int activity_modify_tel_number = 6601;
        
        public static final int activity_month_statistics = 6602;
        
        public static final int activity_monthly_calendar = 6603;
        
        public static final int activity_new_attach_manage = 6604;
        
        public static final int activity_new_moment = 6605;
        
        public static final int activity_ocr_capture_camera_preview = 6606;
        
        public static final int activity_offline_check_in = 6607;
        
        public static final int activity_org_structure = 6608;
        
        public static final int activity_pattern_manage = 6609;
        
        public static final int activity_personal_moments_list = 6610;
        
        public static final int activity_placeholder = 6611;
        
        public static final int activity_positive_share = 6612;
        
        public static final int activity_project_search = 6613;
        
        public static final int activity_push_forward = 6614;
        
        public static final int activity_qr_ocr = 6615;
        
        public static final int activity_qrcode_scanner = 6616;
        
        public static final int activity_schedule = 6617;
        
        public static final int activity_schedule_category = 6618;
        
        public static final int activity_search = 6619;
        
        public static final int activity_search_contact = 6620;
        
        public static final int activity_select_poi = 6621;
        
        public static final int activity_select_receiver = 6622;
        
        public static final int activity_self_info = 6623;
        
        public static final int activity_self_profile = 6624;
        
        public static final int activity_send_to = 6625;
        
        public static final int activity_server = 6626;
        
        public static final int activity_server_list = 6627;
        
        public static final int activity_single_moment = 6628;
        
        public static final int activity_smre = 6629;
        
        public static final int activity_sync_contact = 6630;
        
        public static final int activity_sys_setting = 6631;
        
        /**
         * The name is used exactly as written. Any code that refers to it must spell it the same
         * way, or it will not compile.
         */
        public static final int activity_sys_setting_dark_mde = 6632;
        
        public static final int activity_table_detail = 6633;
        
        public static final int activity_table_detail_v2 = 6634;
        
        public static final int activity_table_detail_with_menu = 6635;
        
        public static final int activity_task_menu = 6636;
        
        public static final int activity_third_push = 6637;
        
        public static final int activity_ticket_recognition_list = 6638;
        
        public static final int activity_trajectory = 6639;
        
        public static final int activity_trajectory_list = 6640;
        
        public static final int activity_tx_web = 6641;
        
        public static final int activity_uhfg_main = 6642;
        
        public static final int activity_update_server = 6643;
        
        public static final int activity_user_def_fold_screen_setting = 6644;
        
        public static final int activity_user_profile = 6645;
        
        public static final int activity_version_record = 6646;
        
        public static final int activity_video = 6647;
        
        public static final int activity_web_transparent = 6648;
        
        public static final int activity_web_view = 6649;
        
        public static final int activity_widget_jump = 6650;
        
        public static final int activity_zfile_list = 6651;
        
        public static final int activity_zfile_pic = 6652;
        
        public static final int activity_zfile_qw = 6653;
        
        public static final int activity_zfile_video_play = 6654;
        
        public static final int adapter_custom_btn_base = 6655;
        
        public static final int adapter_gv_opinion_arr_adapter = 6656;
        
        public static final int adapter_location_tracking_user = 6657;
        
        public static final int adapter_ref_uoload_gv_opinion_arr = 6658;
        
        public static final int agentweb_error_page = 6659;
        
        public static final int app_bar_main = 6660;
        
        public static final int banner_image_title = 6661;
        
        public static final int bar_title_top = 6662;
        
        public static final int block_moments_top = 6663;
        
        public static final int bmb = 6664;
        
        public static final int bmb_ham_button = 6665;
        
        public static final int bmb_simple_circle_button = 6666;
        
        public static final int bmb_text_inside_circle_button = 6667;
        
        public static final int bmb_text_outside_circle_button = 6668;
        
        public static final int brvah_quick_view_load_more = 6669;
        
        public static final int camera = 6670;
        
        public static final int common_dialog_loading = 6671;
        
        public static final int content_main = 6672;
        
        public static final int custom_dialog = 6673;
        
        public static final int custom_info_window = 6674;
        
        public static final int design_bottom_navigation_item = 6675;
        
        public static final int design_bottom_sheet_dialog = 6676;
        
        public static final int design_layout_snackbar = 6677;
        
        public static final int design_layout_snackbar_include = 6678;
        
        public static final int design_layout_tab_icon = 6679;
        
        public static final int design_layout_tab_text = 6680;
        
        public static final int design_menu_item_action_area = 6681;
        
        public static final int design_navigation_item = 6682;
        
        public static final int design_navigation_item_header = 6683;
        
        public static final int design_navigation_item_separator = 6684;
        
        public static final int design_navigation_item_subheader = 6685;
        
        public static final int design_navigation_menu = 6686;
        
        public static final int design_navigation_menu_item = 6687;
        
        public static final int design_text_input_end_icon = 6688;
        
        public static final int design_text_input_start_icon = 6689;
        
        public static final int detail_list_item = 6690;
        
        public static final int device_list = 6691;
        
        public static final int device_name = 6692;
        
        public static final int dialog_add_collect = 6693;
        
        public static final int dialog_assist_randomflow = 6694;
        
        public static final int dialog_calendar = 6695;
        
        public static final int dialog_common = 6696;
        
        public static final int dialog_content_listview = 6697;
        
        public static final int dialog_content_listview_multipick = 6698;
        
        public static final int dialog_content_recyclerview = 6699;
        
        public static final int dialog_content_tree = 6700;
        
        public static final int dialog_date_pick = 6701;
        
        public static final int dialog_date_time_picker = 6702;
        
        public static final int dialog_filter = 6703;
        
        public static final int dialog_flow_back = 6704;
        
        public static final int dialog_flow_cancel = 6705;
        
        public static final int dialog_flow_delegate = 6706;
        
        public static final int dialog_flow_next = 6707;
        
        public static final int dialog_flow_next_random = 6708;
        
        public static final int dialog_flow_next_randomflow = 6709;
        
        public static final int dialog_flow_share = 6710;
        
        public static final int dialog_flow_ter = 6711;
        
        public static final int dialog_menu_list = 6712;
        
        public static final int dialog_new_daka_view = 6713;
        
        public static final int dialog_permission = 6714;
        
        public static final int dialog_photo_view_action = 6715;
        
        public static final int dialog_pickerview_default = 6716;
        
        public static final int dialog_popup_app = 6717;
        
        public static final int dialog_progress_identifier = 6718;
        
        public static final int dialog_qrcode = 6719;
        
        public static final int dialog_ref_upload_file = 6720;
        
        public static final int dialog_region_choice = 6721;
        
        public static final int dialog_request_permission = 6722;
        
        public static final int dialog_search_flow = 6723;
        
        public static final int dialog_search_mail = 6724;
        
        public static final int dialog_select_roleuser_new = 6725;
        
        public static final int dialog_select_urgency = 6726;
        
        public static final int dialog_smre_relation_data = 6727;
        
        public static final int dialog_table_action = 6728;
        
        public static final int dialog_table_share = 6729;
        
        public static final int dialog_template = 6730;
        
        public static final int dialog_tip = 6731;
        
        public static final int dialog_zfile_audio_play = 6732;
        
        public static final int dialog_zfile_info = 6733;
        
        public static final int dialog_zfile_rename = 6734;
        
        public static final int dialog_zfile_select_folder = 6735;
        
        public static final int dialog_zfile_sort = 6736;
        
        public static final int fingerprint_dialog_layout = 6737;
        
        public static final int fragment_about = 6738;
        
        public static final int fragment_agreement_analyse_main = 6739;
        
        public static final int fragment_base_list = 6740;
        
        public static final int fragment_base_list_with_sticky_header = 6741;
        
        public static final int fragment_base_report = 6742;
        
        public static final int fragment_base_web = 6743;
        
        public static final int fragment_base_webview = 6744;
        
        public static final int fragment_block_news = 6745;
        
        public static final int fragment_block_schedule = 6746;
        
        public static final int fragment_capture = 6747;
        
        public static final int fragment_chart_web = 6748;
        
        public static final int fragment_check_in_simple = 6749;
        
        public static final int fragment_common = 6750;
        
        public static final int fragment_contacts_list = 6751;
        
        public static final int fragment_contacts_main = 6752;
        
        public static final int fragment_customer_list = 6753;
        
        public static final int fragment_employee_care = 6754;
        
        public static final int fragment_error = 6755;
        
        public static final int fragment_flow_list_smre = 6756;
        
        public static final int fragment_flow_map_detail = 6757;
        
        public static final int fragment_formalities_handle = 6758;
        
        public static final int fragment_formalities_main = 6759;
        
        public static final int fragment_formalities_single = 6760;
        
        public static final int fragment_fragment_container = 6761;
        
        public static final int fragment_frequency_settings = 6762;
        
        public static final int fragment_full_bar = 6763;
        
        public static final int fragment_full_horizontal_bar = 6764;
        
        public static final int fragment_full_line = 6765;
        
        public static final int fragment_full_map = 6766;
        
        public static final int fragment_full_pie = 6767;
        
        public static final int fragment_full_scatter = 6768;
        
        public static final int fragment_grid = 6769;
        
        public static final int fragment_help = 6770;
        
        public static final int fragment_home = 6771;
        
        public static final int fragment_home_page = 6772;
        
        public static final int fragment_home_v2 = 6773;
        
        public static final int fragment_inventory = 6774;
        
        public static final int fragment_inventory_led = 6775;
        
        public static final int fragment_investment_control = 6776;
        
        public static final int fragment_item_smre = 6777;
        
        public static final int fragment_knowledge_comment_list = 6778;
        
        public static final int fragment_list_with_swipemenu = 6779;
        
        public static final int fragment_login_phone = 6780;
        
        public static final int fragment_login_user = 6781;
        
        public static final int fragment_me = 6782;
        
        public static final int fragment_me4sp = 6783;
        
        public static final int fragment_me_v2 = 6784;
        
        public static final int fragment_message_list = 6785;
        
        public static final int fragment_modify_epc = 6786;
        
        public static final int fragment_moments = 6787;
        
        public static final int fragment_mult = 6788;
        
        public static final int fragment_new_level_table_detail = 6789;
        
        public static final int fragment_ocr_capture = 6790;
        
        public static final int fragment_offline_check_in = 6791;
        
        public static final int fragment_org_contact = 6792;
        
        public static final int fragment_org_structure = 6793;
        
        public static final int fragment_progress_analyse = 6794;
        
        public static final int fragment_project_favorite_main = 6795;
        
        public static final int fragment_project_progress = 6796;
        
        public static final int fragment_read_write_tag = 6797;
        
        public static final int fragment_report_agreement_info = 6798;
        
        public static final int fragment_report_agreement_pay = 6799;
        
        public static final int fragment_report_agreement_settle = 6800;
        
        public static final int fragment_report_bidding_analyse = 6801;
        
        public static final int fragment_report_investment_distribution = 6802;
        
        public static final int fragment_report_main = 6803;
        
        public static final int fragment_report_partner = 6804;
        
        public static final int fragment_report_project_summary = 6805;
        
        public static final int fragment_report_q_and_a = 6806;
        
        public static final int fragment_schedule_list_in_category = 6807;
        
        public static final int fragment_settings = 6808;
        
        public static final int fragment_smre = 6809;
        
        public static final int fragment_sync_contacts = 6810;
        
        public static final int fragment_table_detail = 6811;
        
        public static final int fragment_table_detail_news = 6812;
        
        public static final int fragment_table_detail_v2 = 6813;
        
        public static final int fragment_temperature_tag = 6814;
        
        public static final int fragment_wifi_get = 6815;
        
        public static final int fragment_work = 6816;
        
        public static final int fragment_work_v2 = 6817;
        
        public static final int fragment_zfile_qw = 6818;
        
        public static final int gps_custom_text_view = 6819;
        
        public static final int group_filter_period = 6820;
        
        public static final int group_filter_time = 6821;
        
        public static final int guide_page = 6822;
        
        public static final int header_message_list = 6823;
        
        public static final int hwpush_trans_activity = 6824;
        
        public static final int im_user_photo_item = 6825;
        
        public static final int im_user_photo_item2 = 6826;
        
        public static final int include_pickerview_topbar = 6827;
        
        public static final int include_viewpager = 6828;
        
        public static final int inventory_item = 6829;
        
        public static final int item_add_collect = 6830;
        
        public static final int item_attendance_statistics = 6831;
        
        public static final int item_attendance_statistics_detail = 6832;
        
        public static final int item_big_string_checkbox = 6833;
        
        public static final int item_bottom_dialog = 6834;
        
        public static final int item_bottom_menu = 6835;
        
        public static final int item_care = 6836;
        
        public static final int item_center_horizontal_s = 6837;
        
        public static final int item_chat_message = 6838;
        
        public static final int item_check_in_record = 6839;
        
        public static final int item_circulate = 6840;
        
        public static final int item_cnfield_value = 6841;
        
        public static final int item_collected = 6842;
        
        public static final int item_contact = 6843;
        
        public static final int item_contact_group_org = 6844;
        
        public static final int item_contact_sync = 6845;
        
        public static final int item_conversation = 6846;
        
        public static final int item_db_source_list = 6847;
        
        public static final int item_dept = 6848;
        
        public static final int item_discusssion_member = 6849;
        
        public static final int item_download_file = 6850;
        
        public static final int item_dragable_info = 6851;
        
        public static final int item_favorites = 6852;
        
        public static final int item_field = 6853;
        
        public static final int item_field_block_title = 6854;
        
        public static final int item_field_block_title_v2 = 6855;
        
        public static final int item_field_read_mode = 6856;
        
        public static final int item_field_sign_doc = 6857;
        
        public static final int item_file = 6858;
        
        public static final int item_file_attach_mng = 6859;
        
        public static final int item_filter = 6860;
        
        public static final int item_flow_category = 6861;
        
        public static final int item_flow_data = 6862;
        
        public static final int item_flow_map = 6863;
        
        public static final int item_flow_map_fragment = 6864;
        
        public static final int item_flow_relatation = 6865;
        
        public static final int item_flow_remind = 6866;
        
        public static final int item_flow_sign_badge = 6867;
        
        public static final int item_formality_handle = 6868;
        
        public static final int item_gps_point = 6869;
        
        public static final int item_im_system_message = 6870;
        
        public static final int item_investment_control = 6871;
        
        public static final int item_knowledge = 6872;
        
        public static final int item_knowledge_category = 6873;
        
        public static final int item_knowledge_comment = 6874;
        
        public static final int item_label = 6875;
        
        public static final int item_letter_role_user = 6876;
        
        public static final int item_letter_sticky_header = 6877;
        
        public static final int item_ls_demo = 6878;
        
        public static final int item_ls_demo_time_sticky_header = 6879;
        
        public static final int item_mail = 6880;
        
        public static final int item_marker = 6881;
        
        public static final int item_menu = 6882;
        
        public static final int item_menu_category = 6883;
        
        public static final int item_menu_category_v2 = 6884;
        
        public static final int item_menu_in_folder = 6885;
        
        public static final int item_moment_comment = 6886;
        
        public static final int item_moment_like = 6887;
        
        public static final int item_moment_picture = 6888;
        
        public static final int item_moment_status = 6889;
        
        public static final int item_moments = 6890;
        
        public static final int item_moments_personal = 6891;
        
        public static final int item_mult_relate_field = 6892;
        
        public static final int item_new_level_table_detail = 6893;
        
        public static final int item_new_level_table_record = 6894;
        
        public static final int item_new_table_detail_footer_view = 6895;
        
        public static final int item_new_table_detail_header_view = 6896;
        
        public static final int item_news = 6897;
        
        public static final int item_news_with_pic = 6898;
        
        public static final int item_normal_flow_list = 6899;
        
        public static final int item_normal_list_data_in_acty = 6900;
        
        public static final int item_normal_list_data_with_pie_chart = 6901;
        
        public static final int item_org = 6902;
        
        public static final int item_orgpath = 6903;
        
        public static final int item_out_flow = 6904;
        
        public static final int item_picture = 6905;
        
        public static final int item_poi = 6906;
        
        public static final int item_project = 6907;
        
        public static final int item_project_category = 6908;
        
        public static final int item_project_procedure = 6909;
        
        public static final int item_project_progress = 6910;
        
        public static final int item_project_task_info = 6911;
        
        public static final int item_receiver = 6912;
        
        public static final int item_ref_upload_file = 6913;
        
        public static final int item_region_choice = 6914;
        
        public static final int item_relation_data = 6915;
        
        public static final int item_relation_popwindow = 6916;
        
        public static final int item_report_tablegrid = 6917;
        
        public static final int item_report_topx = 6918;
        
        public static final int item_salary = 6919;
        
        public static final int item_salary_detail = 6920;
        
        public static final int item_schedule = 6921;
        
        public static final int item_schedule_done_in_cagetory = 6922;
        
        public static final int item_schedule_todo_in_cagetory = 6923;
        
        public static final int item_search_list = 6924;
        
        public static final int item_search_person = 6925;
        
        public static final int item_search_result = 6926;
        
        public static final int item_select_picture = 6927;
        
        public static final int item_select_receiver = 6928;
        
        public static final int item_select_urgency = 6929;
        
        public static final int item_server = 6930;
        
        public static final int item_signbadges = 6931;
        
        public static final int item_simple_header = 6932;
        
        public static final int item_simple_string = 6933;
        
        public static final int item_simple_string_checkbox = 6934;
        
        public static final int item_simple_string_img = 6935;
        
        public static final int item_smre_normal_flow_list = 6936;
        
        public static final int item_smre_time_sticky_header = 6937;
        
        public static final int item_sp_flow = 6938;
        
        public static final int item_spinner_condition_item = 6939;
        
        public static final int item_spinner_drop = 6940;
        
        public static final int item_spinner_selected = 6941;
        
        public static final int item_staff_list = 6942;
        
        public static final int item_table_data_select_with_checkbox = 6943;
        
        public static final int item_table_menu = 6944;
        
        public static final int item_table_v2 = 6945;
        
        public static final int item_task_menu = 6946;
        
        public static final int item_taskinfo = 6947;
        
        public static final int item_ticket_recognition = 6948;
        
        public static final int item_time_filter = 6949;
        
        public static final int item_time_sticky_header = 6950;
        
        /**
         * This is the highest layout value. Values 6952 through 7182 are used by no constant in
         * this file, which leaves room between layout and menu.
         */
        public static final int item_trajectory = 6951;

    /**
     * Holds 231 values, running from 6952 to 7182 without gaps: 7182 - 6952 + 1 = 231. The class
     * starts at item_trajectory_tag and not at a name beginning with a, so its values only follow
     * the step-by-one rule within what is declared here.
     */
        /**
         * This is the lowest value in layout. It lies above integer's highest value of 6512, so
         * both classes can be used in the same switch without a duplicate case label.
         */
        public static final int item_trajectory_tag = 6952;
        public static final int item_tree = 6953;
        public static final int item_tree_path = 6954;
        public static final int item_user_care = 6955;
        public static final int item_user_menu = 6956;
        public static final int item_vacation = 6957;
        public static final int item_vacation_detail = 6958;
        public static final int item_vacation_detail_item = 6959;
        public static final int item_weekday = 6960;
        public static final int item_work_log = 6961;
        public static final int item_zfile_list_file = 6962;
        public static final int item_zfile_list_folder = 6963;
        public static final int item_zfile_path = 6964;
        public static final int jpush_popwin_layout = 6965;
        public static final int jpush_webview_layout = 6966;
        public static final int layout_basepickerview = 6967;
        /**
         * The name is used exactly as it stands. Fixing its spelling would rename the field and
         * break every reference to it by name. The already compiled number 6968 would stay valid
         * where it was inlined.
         */
        public static final int layout_coustom = 6968;
        public static final int layout_file_identifier_below_view = 6969;
        public static final int layout_file_identifier_view = 6970;
        public static final int layout_fold_screen = 6971;
        public static final int layout_map_search = 6972;
        public static final int layout_no_data = 6973;
        public static final int layout_offline_prompt = 6974;
        public static final int layout_region_choice_recyclerview = 6975;
        public static final int layout_search_map = 6976;
        public static final int layout_smre_view = 6977;
        public static final int layout_tab = 6978;
        public static final int layout_tab_bottom = 6979;
        public static final int layout_tab_left = 6980;
        public static final int layout_tab_right = 6981;
        public static final int layout_tab_segment = 6982;
        public static final int layout_tab_top = 6983;
        public static final int layout_title = 6984;
        public static final int layout_user_marker = 6985;
        public static final int layout_watermark = 6986;
        public static final int list_dialog = 6987;
        public static final int loading_dialog = 6988;
        public static final int loading_dialog_ocr = 6989;
        public static final int location_item_poi = 6990;
        public static final int material_chip_input_combo = 6991;
        public static final int material_clock_display = 6992;
        public static final int material_clock_display_divider = 6993;
        public static final int material_clock_period_toggle = 6994;
        public static final int material_clock_period_toggle_land = 6995;
        public static final int material_clockface_textview = 6996;
        public static final int material_clockface_view = 6997;
        public static final int material_drawer = 6998;
        public static final int material_drawer_compact_header = 6999;
        /**
         * 7000 comes up here only by position in the sequence, at 6952 + 48. Nothing in the class
         * treats it differently from its neighbours.
         */
        public static final int material_drawer_fits_not = 7000;
        public static final int material_drawer_header = 7001;
        public static final int material_drawer_item_container = 7002;
        public static final int material_drawer_item_divider = 7003;
        public static final int material_drawer_item_expandable = 7004;
        public static final int material_drawer_item_expandable_badge = 7005;
        public static final int material_drawer_item_mini = 7006;
        public static final int material_drawer_item_mini_profile = 7007;
        public static final int material_drawer_item_primary = 7008;
        public static final int material_drawer_item_profile = 7009;
        public static final int material_drawer_item_profile_setting = 7010;
        public static final int material_drawer_item_secondary = 7011;
        public static final int material_drawer_item_secondary_switch = 7012;
        public static final int material_drawer_item_secondary_toggle = 7013;
        public static final int material_drawer_item_section = 7014;
        public static final int material_drawer_item_switch = 7015;
        public static final int material_drawer_item_toggle = 7016;
        public static final int material_drawer_recycler_view = 7017;
        public static final int material_drawer_slider = 7018;
        public static final int material_radial_view_group = 7019;
        public static final int material_textinput_timepicker = 7020;
        public static final int material_time_chip = 7021;
        public static final int material_time_input = 7022;
        public static final int material_timepicker = 7023;
        public static final int material_timepicker_dialog = 7024;
        public static final int material_timepicker_textinput_display = 7025;
        public static final int materialize = 7026;
        public static final int menu_flow_feature = 7027;
        public static final int menu_flow_item = 7028;
        public static final int mtrl_alert_dialog = 7029;
        public static final int mtrl_alert_dialog_actions = 7030;
        public static final int mtrl_alert_dialog_title = 7031;
        public static final int mtrl_alert_select_dialog_item = 7032;
        public static final int mtrl_alert_select_dialog_multichoice = 7033;
        public static final int mtrl_alert_select_dialog_singlechoice = 7034;
        /**
         * The mtrl_calendar_ names form a run of ten fields from 7035 to 7044.
         * mtrl_calendar_day_of_week sorts before mtrl_calendar_days_of_week because '_' comes
         * before 's'.
         */
        public static final int mtrl_calendar_day = 7035;
        public static final int mtrl_calendar_day_of_week = 7036;
        public static final int mtrl_calendar_days_of_week = 7037;
        public static final int mtrl_calendar_horizontal = 7038;
        public static final int mtrl_calendar_month = 7039;
        public static final int mtrl_calendar_month_labeled = 7040;
        public static final int mtrl_calendar_month_navigation = 7041;
        public static final int mtrl_calendar_months = 7042;
        public static final int mtrl_calendar_vertical = 7043;
        public static final int mtrl_calendar_year = 7044;
        public static final int mtrl_layout_snackbar = 7045;
        public static final int mtrl_layout_snackbar_include = 7046;
        public static final int mtrl_navigation_rail_item = 7047;
        public static final int mtrl_picker_actions = 7048;
        public static final int mtrl_picker_dialog = 7049;
        public static final int mtrl_picker_fullscreen = 7050;
        public static final int mtrl_picker_header_dialog = 7051;
        public static final int mtrl_picker_header_fullscreen = 7052;
        public static final int mtrl_picker_header_selection_text = 7053;
        public static final int mtrl_picker_header_title_text = 7054;
        public static final int mtrl_picker_header_toggle = 7055;
        public static final int mtrl_picker_text_input_date = 7056;
        public static final int mtrl_picker_text_input_date_range = 7057;
        public static final int my_camera = 7058;
        public static final int nav_header_main = 7059;
        public static final int normal_notification = 7060;
        public static final int notification = 7061;
        public static final int notification_action = 7062;
        public static final int notification_action_tombstone = 7063;
        public static final int notification_media_action = 7064;
        public static final int notification_media_cancel_action = 7065;
        public static final int notification_template_big_media = 7066;
        public static final int notification_template_big_media_custom = 7067;
        public static final int notification_template_big_media_narrow = 7068;
        public static final int notification_template_big_media_narrow_custom = 7069;
        public static final int notification_template_custom_big = 7070;
        public static final int notification_template_icon_group = 7071;
        public static final int notification_template_lines_media = 7072;
        public static final int notification_template_media = 7073;
        public static final int notification_template_media_custom = 7074;
        public static final int notification_template_part_chronometer = 7075;
        public static final int notification_template_part_time = 7076;
        public static final int permission_info_item = 7077;
        public static final int permissionx_default_dialog_layout = 7078;
        public static final int permissionx_permission_item = 7079;
        public static final int pickerview_options = 7080;
        public static final int pickerview_time = 7081;
        public static final int picture_activity_external_preview = 7082;
        public static final int picture_activity_video_play = 7083;
        public static final int picture_album_folder_item = 7084;
        public static final int picture_alert_dialog = 7085;
        public static final int picture_audio_dialog = 7086;
        public static final int picture_bottom_bar = 7087;
        public static final int picture_camera_view = 7088;
        public static final int picture_dialog_camera_selected = 7089;
        public static final int picture_empty = 7090;
        public static final int picture_image_grid_item = 7091;
        public static final int picture_image_preview = 7092;
        public static final int picture_item_camera = 7093;
        public static final int picture_new_bottom_bar = 7094;
        public static final int picture_new_title_bar = 7095;
        public static final int picture_play_audio = 7096;
        public static final int picture_preview = 7097;
        public static final int picture_prompt_dialog = 7098;
        public static final int picture_selector = 7099;
        public static final int picture_title_bar = 7100;
        public static final int picture_wechat_preview_gallery = 7101;
        public static final int picture_wechat_style_preview = 7102;
        public static final int picture_wechat_style_selector = 7103;
        public static final int picture_wind_base_dialog = 7104;
        public static final int picture_window_folder = 7105;
        public static final int pl_base_pattern_activity = 7106;
        public static final int pop_location_tracking_user = 7107;
        public static final int popmenu = 7108;
        public static final int popmenu_item = 7109;
        public static final int project_activity_base_viewpager = 7110;
        public static final int project_bar_title_top = 7111;
        public static final int random_back_dialog = 7112;
        public static final int recycle_item = 7113;
        public static final int report_bar = 7114;
        public static final int report_carousel = 7115;
        public static final int report_header = 7116;
        public static final int report_horizontal_bar = 7117;
        public static final int report_line = 7118;
        public static final int report_map = 7119;
        public static final int report_pie = 7120;
        public static final int report_scatter = 7121;
        public static final int report_tablegrid = 7122;
        public static final int report_text = 7123;
        public static final int report_web = 7124;
        public static final int scankit_dialog_layout = 7125;
        public static final int scankit_layout = 7126;
        public static final int scankit_layout_offsceen = 7127;
        public static final int scankit_post_layout = 7128;
        public static final int scankit_zxl_capture = 7129;
        public static final int scankit_zxl_capture_customed = 7130;
        public static final int scankit_zxl_capture_new = 7131;
        public static final int schedule_widget = 7132;
        public static final int select_dialog_item_material = 7133;
        public static final int select_dialog_multichoice_material = 7134;
        public static final int select_dialog_singlechoice_material = 7135;
        public static final int sign_actionbar = 7136;
        public static final int sign_activity_grid_paint = 7137;
        public static final int sign_activity_paint = 7138;
        public static final int sign_paint_setting = 7139;
        public static final int sign_paint_tips = 7140;
        public static final int socialize_share_menu_item = 7141;
        public static final int spinner_list_item = 7142;
        public static final int srl_classics_footer = 7143;
        public static final int srl_classics_header = 7144;
        public static final int support_simple_spinner_dropdown_item = 7145;
        public static final int tag_item = 7146;
        public static final int temperature_tag_item = 7147;
        /**
         * The test_ layouts sit in the same sequence as the rest and use up values 7148 to 7157.
         * Removing them while keeping the step-by-one rule would shift every later layout value
         * down by ten.
         */
        public static final int test_action_chip = 7148;
        public static final int test_chip_zero_corner_radius = 7149;
        public static final int test_design_checkbox = 7150;
        public static final int test_design_radiobutton = 7151;
        public static final int test_navigation_bar_item_layout = 7152;
        public static final int test_reflow_chipgroup = 7153;
        public static final int test_toolbar = 7154;
        public static final int test_toolbar_custom_background = 7155;
        public static final int test_toolbar_elevation = 7156;
        public static final int test_toolbar_surface = 7157;
        public static final int text_bubble = 7158;
        public static final int text_view_with_line_height_from_appearance = 7159;
        public static final int text_view_with_line_height_from_layout = 7160;
        public static final int text_view_with_line_height_from_style = 7161;
        public static final int text_view_with_theme_line_height = 7162;
        public static final int text_view_without_line_height = 7163;
        public static final int ucrop_activity_photobox = 7164;
        public static final int ucrop_aspect_ratio = 7165;
        public static final int ucrop_controls = 7166;
        public static final int ucrop_layout_rotate_wheel = 7167;
        public static final int ucrop_layout_scale_wheel = 7168;
        public static final int ucrop_picture_gf_adapter_edit_list = 7169;
        public static final int ucrop_view = 7170;
        public static final int umeng_socialize_oauth_dialog = 7171;
        public static final int umeng_socialize_share = 7172;
        public static final int utils_toast_view = 7173;
        public static final int view_audio_float = 7174;
        public static final int view_custom_marker = 7175;
        public static final int view_progress_web_view = 7176;
        public static final int view_web_video_progress = 7177;
        public static final int watermark_background = 7178;
        public static final int window_pos_detail = 7179;
        public static final int wwapi_activity_h5_layout = 7180;
        public static final int x_recycler_view_item = 7181;
        /**
         * This is the highest value in layout, 6952 + 230 = 7182. No field in any class here uses
         * a higher number.
         */
        public static final int x_recycler_view_load_more = 7182;

    }
    
    /**
     * Menu values continue straight into plurals: menu ends at 7187 and plurals starts at 7188. A
     * sixth menu entry given 7188 would share its number with mtrl_badge_content_description. Any
     * code that tells resources apart by number, such as case labels in one switch, would then
     * fail to compile because of the duplicate label.
     */
    public static final class menu {
        
        /**
         * Because these values are constant expressions, they can be used as case labels in a
         * switch and as annotation arguments. Two labels in the same switch must not resolve to
         * the same number.
         */
        public static final int main = 7183;
        
        public static final int navigation_menu = 7184;
        
        public static final int ucrop_menu_activity = 7185;
        
        public static final int zfile_list_menu = 7186;
        
        public static final int zfile_qw_menu = 7187;
    }
    
    /**
     * This group has a single value, 7188, directly after the last menu value. It has no spare
     * number on either side.
     */
    public static final class plurals {
        
        /**
         * Values 7189 through 8481 are used by no constant in this file, so the plurals and string
         * groups cannot overlap as listed.
         */
        public static final int mtrl_badge_content_description = 7188;
    }
    
    /**
     * String constants run from 8482 to 8521 with no gaps: 8521 - 8482 + 1 = 40 fields. As in
     * layout, the values rise in the alphabetical order of the names. 8521 is the highest value in
     * the class.
     */
    public static final class string {
        
        /**
         * The x_recycler entries sort before every zfile entry, which is why they take the first
         * five numbers, 8482 to 8486.
         */
        public static final int x_recycler_click_load_more = 8482;
        
        public static final int x_recycler_data_empty = 8483;
        
        public static final int x_recycler_load_error = 8484;
        
        public static final int x_recycler_load_more_message = 8485;
        
        public static final int x_recycler_more_not = 8486;
        
        public static final int zfile_cancel = 8487;
        
        public static final int zfile_down = 8488;
        
        public static final int zfile_info_duration = 8489;
        
        public static final int zfile_info_loadding = 8490;
        
        public static final int zfile_info_more = 8491;
        
        public static final int zfile_info_name = 8492;
        
        public static final int zfile_info_other = 8493;
        
        public static final int zfile_info_path = 8494;
        
        public static final int zfile_info_rename = 8495;
        
        public static final int zfile_info_size = 8496;
        
        public static final int zfile_info_time = 8497;
        
        public static final int zfile_info_title = 8498;
        
        public static final int zfile_info_type = 8499;
        
        public static final int zfile_info_wh = 8500;
        
        public static final int zfile_menu_down = 8501;
        
        public static final int zfile_menu_order = 8502;
        
        public static final int zfile_menu_show = 8503;
        
        public static final int zfile_other = 8504;
        
        public static final int zfile_pic = 8505;
        
        public static final int zfile_qw_loading = 8506;
        
        public static final int zfile_select_forder = 8507;
        
        /**
         * Name order here is plain character order, not word order. The "sh" in sharedElement
         * places it after select_forder ("se") and before every sort entry ("so"), which matches
         * 8507, 8508 and 8509.
         */
        public static final int zfile_sharedElement_pic = 8508;
        
        public static final int zfile_sharedElement_video = 8509;
        
        public static final int zfile_sort_by_name = 8510;
        
        public static final int zfile_sort_by_size = 8511;
        
        public static final int zfile_sort_by_time = 8512;
        
        public static final int zfile_sort_default = 8513;
        
        public static final int zfile_sort_jx = 8514;
        
        public static final int zfile_sort_ss = 8515;
        
        public static final int zfile_sort_sx = 8516;
        
        public static final int zfile_sort_title = 8517;
        
        public static final int zfile_txt = 8518;
        
        public static final int zfile_video = 8519;
        
        /**
         * The two zifle entries sort after every zfile entry because "i" comes after "f". That is
         * why they hold the last two numbers, 8520 and 8521. Correcting the spelling of either
         * name would change its sorted position, so keeping the numbering in name order would mean
         * reassigning values.
         */
        public static final int zifle_menu_hidden = 8520;
        
        public static final int zifle_rename_title = 8521;
    }

    /**
     * Holds 54 values, running from 6459 to 6512 without gaps, one per field in declaration order.
     * The names are in lexical order: abc_ before animation_, and default_bmb_boomEnum before
     * default_bmb_buttonPlace.
     */
    public static final class integer {
        /**
         * This is the lowest value in this class. Each following field is exactly one higher, so
         * 6459 + 53 = 6512 on the last line. A value can be checked from its position alone.
         */
        public static final int abc_config_activityDefaultDur = 6459;
        public static final int abc_config_activityShortDur = 6460;
        public static final int animation_default_duration = 6461;
        public static final int app_bar_elevation_anim_duration = 6462;
        public static final int bottom_sheet_slide_duration = 6463;
        public static final int cancel_button_image_alpha = 6464;
        public static final int config_navAnimTime = 6465;
        public static final int config_tooltipAnimTime = 6466;
        /**
         * The default_bmb_ run stays in lexical order rather than grouped by meaning, which is why
         * hide and show fields sit apart. A new field placed by name in the middle of the run
         * would push every later value up by one if the step-by-one rule is kept.
         */
        public static final int default_bmb_boomEnum = 6467;
        public static final int default_bmb_buttonPlaceAlignmentEnum = 6468;
        public static final int default_bmb_buttonPlaceEnum = 6469;
        public static final int default_bmb_button_enum = 6470;
        public static final int default_bmb_frames = 6471;
        public static final int default_bmb_hideDelay = 6472;
        public static final int default_bmb_hideDuration = 6473;
        public static final int default_bmb_hideMoveEaseEnum = 6474;
        public static final int default_bmb_hideRotateEaseEnum = 6475;
        public static final int default_bmb_hideScaleEaseEnum = 6476;
        public static final int default_bmb_orderEnum = 6477;
        public static final int default_bmb_pieceEnum = 6478;
        public static final int default_bmb_rotateDegree = 6479;
        public static final int default_bmb_showDelay = 6480;
        public static final int default_bmb_showDuration = 6481;
        public static final int default_bmb_showMoveEaseEnum = 6482;
        public static final int default_bmb_showRotateEaseEnum = 6483;
        public static final int default_bmb_showScaleEaseEnum = 6484;
        public static final int default_circle_indicator_orientation = 6485;
        public static final int default_title_indicator_footer_indicator_style = 6486;
        public static final int default_title_indicator_line_position = 6487;
        public static final int default_underline_indicator_fade_delay = 6488;
        public static final int default_underline_indicator_fade_length = 6489;
        public static final int design_snackbar_text_max_lines = 6490;
        public static final int design_tab_indicator_anim_duration_ms = 6491;
        public static final int hide_password_duration = 6492;
        public static final int material_motion_duration_long_1 = 6493;
        public static final int material_motion_duration_long_2 = 6494;
        public static final int material_motion_duration_medium_1 = 6495;
        public static final int material_motion_duration_medium_2 = 6496;
        public static final int material_motion_duration_short_1 = 6497;
        public static final int material_motion_duration_short_2 = 6498;
        public static final int material_motion_path = 6499;
        public static final int mtrl_badge_max_character_count = 6500;
        public static final int mtrl_btn_anim_delay_ms = 6501;
        public static final int mtrl_btn_anim_duration_ms = 6502;
        public static final int mtrl_calendar_header_orientation = 6503;
        public static final int mtrl_calendar_selection_text_lines = 6504;
        public static final int mtrl_calendar_year_selector_span = 6505;
        public static final int mtrl_card_anim_delay_ms = 6506;
        public static final int mtrl_card_anim_duration_ms = 6507;
        public static final int mtrl_chip_anim_duration = 6508;
        public static final int mtrl_tab_indicator_anim_duration_ms = 6509;
        public static final int show_password_duration = 6510;
        public static final int status_bar_notification_info_maxnum = 6511;
        /**
         * This is the highest value in integer. 6512 stays well below 6952, where layout starts,
         * so the two ranges cannot meet.
         */
        public static final int ucrop_progress_loading_anim_time = 6512;

    }

    /**
     * Holds 199 values, running from 4219 to 4417 without gaps: 4417 - 4219 + 1 = 199. The range
     * is disjoint from both integer and layout, so no value in this file stands for two fields.
     */
    public static final class id {
        /**
         * Upper-case names come first because the order is by character code, and every capital
         * letter sorts before every lower-case one. ALT through XiaoMiLabel therefore take 4219 to
         * 4258 before about_us_layout gets 4259.
         */
        public static final int ALT = 4219;
        public static final int BLOCK = 4220;
        public static final int BOTH = 4221;
        public static final int BOTTOM = 4222;
        public static final int BOTTOM_END = 4223;
        public static final int BOTTOM_START = 4224;
        /**
         * BaseQuickAdapter_ sorts after BOTTOM_START but before CTRL because only the first
         * differing character counts: 'a' after 'B' comes after 'O' after 'B' in character code.
         */
        public static final int BaseQuickAdapter_databinding_support = 4225;
        public static final int BaseQuickAdapter_dragging_support = 4226;
        public static final int BaseQuickAdapter_swiping_support = 4227;
        public static final int BaseQuickAdapter_viewholder_support = 4228;
        public static final int CTRL = 4229;
        public static final int FILL = 4230;
        public static final int FUNCTION = 4231;
        public static final int FixedBehind = 4232;
        public static final int FixedFront = 4233;
        public static final int IvGuide = 4234;
        public static final int IvKnow = 4235;
        public static final int L2R = 4236;
        public static final int LEFT = 4237;
        public static final int META = 4238;
        public static final int MatchLayout = 4239;
        public static final int NONE = 4240;
        public static final int NORMAL = 4241;
        public static final int NO_DEBUG = 4242;
        public static final int R2L = 4243;
        public static final int RIGHT = 4244;
        public static final int SELECT = 4245;
        public static final int SHIFT = 4246;
        public static final int SHOW_ALL = 4247;
        public static final int SHOW_PATH = 4248;
        public static final int SHOW_PROGRESS = 4249;
        public static final int STROKE = 4250;
        public static final int SYM = 4251;
        public static final int Scale = 4252;
        public static final int TOP = 4253;
        public static final int TOP_END = 4254;
        public static final int TOP_START = 4255;
        public static final int TRIANGLE = 4256;
        public static final int Translate = 4257;
        public static final int XiaoMiLabel = 4258;
        public static final int about_us_layout = 4259;
        public static final int accelerate = 4260;
        public static final int accessibility_action_clickable_span = 4261;
        /**
         * Numbered names sort as text, not as numbers. _0, _1 and then _10 to _19 come before _2,
         * so accessibility_custom_action_2 is 4274 and not 4264. Code that assumes action n has
         * value 4262 + n gets the wrong field for every n from 2 up.
         */
        public static final int accessibility_custom_action_0 = 4262;
        public static final int accessibility_custom_action_1 = 4263;
        public static final int accessibility_custom_action_10 = 4264;
        public static final int accessibility_custom_action_11 = 4265;
        public static final int accessibility_custom_action_12 = 4266;
        public static final int accessibility_custom_action_13 = 4267;
        public static final int accessibility_custom_action_14 = 4268;
        public static final int accessibility_custom_action_15 = 4269;
        public static final int accessibility_custom_action_16 = 4270;
        public static final int accessibility_custom_action_17 = 4271;
        public static final int accessibility_custom_action_18 = 4272;
        public static final int accessibility_custom_action_19 = 4273;
        /**
         * The value here is 4274, after _19 at 4273. The gap from _1 at 4263 is the ten two-digit
         * names that sort between them.
         */
        public static final int accessibility_custom_action_2 = 4274;
        public static final int accessibility_custom_action_20 = 4275;
        public static final int accessibility_custom_action_21 = 4276;
        public static final int accessibility_custom_action_22 = 4277;
        public static final int accessibility_custom_action_23 = 4278;
        public static final int accessibility_custom_action_24 = 4279;
        public static final int accessibility_custom_action_25 = 4280;
        public static final int accessibility_custom_action_26 = 4281;
        public static final int accessibility_custom_action_27 = 4282;
        public static final int accessibility_custom_action_28 = 4283;
        public static final int accessibility_custom_action_29 = 4284;
        /**
         * _3 follows _29 and _30 and _31 follow it, so the numbered block is not in numeric order
         * anywhere past _1. Its 32 fields still take the 32 values from 4262 to 4293 with no gap.
         */
        public static final int accessibility_custom_action_3 = 4285;
        public static final int accessibility_custom_action_30 = 4286;
        public static final int accessibility_custom_action_31 = 4287;
        public static final int accessibility_custom_action_4 = 4288;
        public static final int accessibility_custom_action_5 = 4289;
        public static final int accessibility_custom_action_6 = 4290;
        public static final int accessibility_custom_action_7 = 4291;
        public static final int accessibility_custom_action_8 = 4292;
        public static final int accessibility_custom_action_9 = 4293;
        public static final int action0 = 4294;
        public static final int actionDown = 4295;
        public static final int actionDownUp = 4296;
        public static final int actionUp = 4297;
        public static final int action_bar = 4298;
        public static final int action_bar_activity_content = 4299;
        public static final int action_bar_container = 4300;
        public static final int action_bar_root = 4301;
        public static final int action_bar_spinner = 4302;
        public static final int action_bar_subtitle = 4303;
        public static final int action_bar_title = 4304;
        public static final int action_container = 4305;
        public static final int action_context_bar = 4306;
        public static final int action_divider = 4307;
        public static final int action_image = 4308;
        public static final int action_menu_divider = 4309;
        public static final int action_menu_presenter = 4310;
        public static final int action_mode_bar = 4311;
        public static final int action_mode_bar_stub = 4312;
        public static final int action_mode_close_button = 4313;
        public static final int action_settings = 4314;
        public static final int action_text = 4315;
        public static final int actionbar = 4316;
        public static final int actionbarLayoutId = 4317;
        public static final int actions = 4318;
        public static final int activity_bind_wei_xin = 4319;
        public static final int activity_chooser_view_content = 4320;
        public static final int activity_login = 4321;
        public static final int activity_main = 4322;
        public static final int activity_second = 4323;
        public static final int add = 4324;
        public static final int add_icon = 4325;
        public static final int address = 4326;
        public static final int address1 = 4327;
        public static final int address2 = 4328;
        public static final int address3 = 4329;
        public static final int address4 = 4330;
        public static final int address5 = 4331;
        public static final int adjacent = 4332;
        public static final int agentweb_webview_id = 4333;
        public static final int alertTitle = 4334;
        public static final int aligned = 4335;
        public static final int all = 4336;
        public static final int allStates = 4337;
        public static final int always = 4338;
        public static final int androidx_window_activity_scope = 4339;
        public static final int animateToEnd = 4340;
        public static final int animateToStart = 4341;
        public static final int antiClockwise = 4342;
        public static final int anticipate = 4343;
        public static final int appIcon = 4344;
        public static final int arc = 4345;
        public static final int asConfigured = 4346;
        public static final int assistant_icon = 4347;
        public static final int assistant_layout = 4348;
        public static final int assistant_title = 4349;
        public static final int async = 4350;
        public static final int attach_icon = 4351;
        public static final int attach_layout = 4352;
        public static final int attach_title = 4353;
        public static final int auto = 4354;
        public static final int autoComplete = 4355;
        public static final int autoCompleteToEnd = 4356;
        public static final int autoCompleteToStart = 4357;
        public static final int auto_focus = 4358;
        public static final int back = 4359;
        public static final int back_img_in = 4360;
        public static final int badge = 4361;
        public static final int banner = 4362;
        public static final int bannerTitle = 4363;
        /**
         * barChart and barchart differ only in case and hold different values, 4364 and 4366. Java
         * names are case-sensitive, so both are legal. Renaming one to match the other would be a
         * duplicate field and would not compile.
         */
        public static final int barChart = 4364;
        public static final int bar_top = 4365;
        /**
         * barchart comes two after barChart because bar_top at 4365 sorts between them: '_' falls
         * between 'C' and 'c' in character code.
         */
        public static final int barchart = 4366;
        public static final int barrier = 4367;
        public static final int baseLayout = 4368;
        public static final int baseline = 4369;
        public static final int beginOnFirstDraw = 4370;
        public static final int beginning = 4371;
        public static final int belowLayout = 4372;
        public static final int bestChoice = 4373;
        public static final int blocking = 4374;
        public static final int bmapView = 4375;
        public static final int bmb = 4376;
        public static final int boomHorizontalThrow_1 = 4377;
        public static final int boomHorizontalThrow_2 = 4378;
        public static final int boomLine = 4379;
        public static final int boomParabola_1 = 4380;
        public static final int boomParabola_2 = 4381;
        public static final int boomParabola_3 = 4382;
        public static final int boomParabola_4 = 4383;
        public static final int boomRandom = 4384;
        /**
         * both at 4385 is a separate field from BOTH at 4221, and bottom at 4386 is separate from
         * BOTTOM at 4222. A reference has to use the exact case to get the intended value.
         */
        public static final int both = 4385;
        public static final int bottom = 4386;
        /**
         * bottomLine and bottom_line are distinct fields with adjacent values, 4387 and 4388. The
         * camel-case name sorts first because 'L' comes before '_'.
         */
        public static final int bottomLine = 4387;
        public static final int bottom_line = 4388;
        public static final int bounce = 4389;
        public static final int bounceBoth = 4390;
        public static final int bounceEnd = 4391;
        public static final int bounceStart = 4392;
        /**
         * bt sorts before btAdd, since a name that is a prefix of another comes first. The bt and
         * btn groups stay separate because 'A' to 'S' sort before 'n'.
         */
        public static final int bt = 4393;
        public static final int btAdd = 4394;
        public static final int btCopy = 4395;
        public static final int btFold = 4396;
        public static final int btOk = 4397;
        public static final int btRemove = 4398;
        public static final int btSkip = 4399;
        public static final int btSubmit = 4400;
        public static final int btSwitch = 4401;
        public static final int btnAction = 4402;
        public static final int btnAdd = 4403;
        public static final int btnAssist = 4404;
        public static final int btnAttachment = 4405;
        public static final int btnBack = 4406;
        public static final int btnBatchAdd = 4407;
        public static final int btnBind = 4408;
        public static final int btnCancel = 4409;
        public static final int btnCheck = 4410;
        public static final int btnClear = 4411;
        public static final int btnConfirm = 4412;
        public static final int btnDelegate = 4413;
        public static final int btnDelete = 4414;
        public static final int btnDept = 4415;
        public static final int btnDifficulty = 4416;
        /**
         * This is the highest value in id_2. 4417 plus one would be 4418, which no field in this
         * file holds, so adding one name at the end keeps every existing value unchanged.
         */
        public static final int btnDismiss = 4417;
  /**
   * Holds 402 values, 6057 through 6458 (6458 - 6057 + 1 = 402), again one apart with no gaps or
   * repeats. Uniqueness matters when several of them are case labels in one switch: two equal
   * labels there will not compile.
   */
    /**
     * Names are ordered by character code, not alphabetically while ignoring case. All tvX names
     * with a capital letter come first, then tv_ names, then tvj names. So a lookup by eye must
     * follow that ordering.
     */
    public static final int tvLargerImage=6057;
    public static final int tvLastUserName=6058;
    public static final int tvLikeCount=6059;
    public static final int tvListLabel=6060;
    public static final int tvLoading=6061;
    public static final int tvLogName=6062;
    public static final int tvMainTitle=6063;
    public static final int tvMe=6064;
    public static final int tvMenuText=6065;
    public static final int tvMoment=6066;
    public static final int tvMoney=6067;
    public static final int tvMoney1=6068;
    public static final int tvMoney2=6069;
    public static final int tvMoneyLab=6070;
    public static final int tvMonth=6071;
    public static final int tvMore=6072;
    public static final int tvName=6073;
    public static final int tvName1=6074;
    public static final int tvNameAvatar=6075;
    public static final int tvNewChat=6076;
    public static final int tvNewLabel=6077;
    public static final int tvNextPerson=6078;
    public static final int tvNextStep=6079;
    public static final int tvNextStepType=6080;
    public static final int tvNoData=6081;
    public static final int tvNoSchedulContent=6082;
    public static final int tvNoticePerson=6083;
    public static final int tvNum=6084;
    public static final int tvNum1=6085;
    public static final int tvNum2=6086;
    public static final int tvNum3=6087;
    public static final int tvNum4=6088;
    public static final int tvNum5=6089;
    public static final int tvOffWorkHours=6090;
    public static final int tvOffWorkType=6091;
    public static final int tvOfficeHours=6092;
    public static final int tvOfficeType=6093;
    public static final int tvOfflineCheck=6094;
    public static final int tvOfflinePrompt=6095;
    public static final int tvOldPhoneNum=6096;
    public static final int tvOpen=6097;
    public static final int tvOpenLocal=6098;
    public static final int tvOpinion=6099;
    public static final int tvOrder1=6100;
    public static final int tvOrder2=6101;
    public static final int tvOrder3=6102;
    public static final int tvOrder4=6103;
    public static final int tvOrder5=6104;
    public static final int tvOrdinary=6105;
    public static final int tvPercent=6106;
    public static final int tvPercent1=6107;
    public static final int tvPercent2=6108;
    public static final int tvPerformance=6109;
    public static final int tvPerson=6110;
    public static final int tvPhotographTag=6111;
    public static final int tvPort=6112;
    public static final int tvPortLab=6113;
    public static final int tvPosition=6114;
    public static final int tvPost=6115;
    public static final int tvPostname=6116;
    public static final int tvPreview=6117;
    public static final int tvPrjName=6118;
    public static final int tvProfile=6119;
    public static final int tvProgress=6120;
    public static final int tvProgress1=6121;
    public static final int tvProgress2=6122;
    public static final int tvProgressTile=6123;
    public static final int tvProject=6124;
    public static final int tvProjectName=6125;
    public static final int tvPwd=6126;
    public static final int tvPwdTag=6127;
    public static final int tvQr=6128;
    public static final int tvQx=6129;
    public static final int tvReLocate=6130;
    public static final int tvReason=6131;
    public static final int tvRecordCount=6132;
    public static final int tvRelaPercentage=6133;
    public static final int tvRemarksTag=6134;
    public static final int tvRemind=6135;
    public static final int tvRemindNameAvatar=6136;
    public static final int tvReplyLab=6137;
    public static final int tvRequired=6138;
    public static final int tvRichpushTitle=6139;
    public static final int tvRight=6140;
    public static final int tvSalary=6141;
    public static final int tvSelectUrgency=6142;
    public static final int tvSelectedNames=6143;
    public static final int tvSendContent=6144;
    public static final int tvSender=6145;
    public static final int tvSenderName=6146;
    public static final int tvShow=6147;
    public static final int tvSituationName=6148;
    public static final int tvSize=6149;
    public static final int tvSms=6150;
    public static final int tvStartTime=6151;
    public static final int tvStatus=6152;
    public static final int tvStepName=6153;
    public static final int tvStepNumber=6154;
    public static final int tvStopNum=6155;
    public static final int tvSubTitle=6156;
    public static final int tvSubType=6157;
    public static final int tvSuffix=6158;
    public static final int tvSync=6159;
    public static final int tvSysDesc=6160;
    public static final int tvTableName=6161;
    public static final int tvTables=6162;
    public static final int tvTag=6163;
    public static final int tvTaskName=6164;
    public static final int tvTaskNumber=6165;
    public static final int tvText=6166;
    public static final int tvTile=6167;
    public static final int tvTime=6168;
    public static final int tvTime1=6169;
    public static final int tvTime2=6170;
    public static final int tvTime3=6171;
    public static final int tvTime4=6172;
    public static final int tvTimeConsume=6173;
    public static final int tvTimeFrom=6174;
    public static final int tvTimeTo=6175;
    public static final int tvTips=6176;
    /**
     * tvTitle (6177), tv_title (6270) and txt_title (6281) are three separate constants with three
     * different values. Code that reads one will not match a value taken from either of the
     * others.
     */
    public static final int tvTitle=6177;
    public static final int tvTo=6178;
    public static final int tvToCategory=6179;
    public static final int tvToDate=6180;
    public static final int tvToday=6181;
    public static final int tvTopTile=6182;
    public static final int tvTotalMileage=6183;
    public static final int tvTotalMileageTag=6184;
    public static final int tvType=6185;
    public static final int tvUnReadNo=6186;
    public static final int tvUnit=6187;
    public static final int tvUp=6188;
    public static final int tvUpdate=6189;
    public static final int tvUptime=6190;
    public static final int tvUrl=6191;
    public static final int tvUser=6192;
    public static final int tvUserName=6193;
    public static final int tvUserTag=6194;
    /**
     * tvUserName (6193) and tvUsername (6195) differ only in the case of one letter. Java treats
     * them as unrelated fields with different numbers, so swapping one for the other changes the
     * value used.
     */
    public static final int tvUsername=6195;
    public static final int tvVacation=6196;
    public static final int tvValue=6197;
    public static final int tvWeek=6198;
    public static final int tvWorkLog=6199;
    public static final int tvWriter=6200;
    public static final int tvXZ=6201;
    public static final int tvYear=6202;
    public static final int tvYxz=6203;
    public static final int tvZK=6204;
    /**
     * Underscore sorts after every uppercase letter and before every lowercase one. That is why
     * tv_PlayPause (6205) follows tvZK (6204), and why the tv_ block ends before tvjinduloubaoNum.
     */
    public static final int tv_PlayPause=6205;
    public static final int tv_Quit=6206;
    public static final int tv_Stop=6207;
    public static final int tv_auto_startup=6208;
    public static final int tv_av_time=6209;
    /**
     * tv_cancel (6210) and tv_cancle (6211) are distinct entries, not aliases. Each keeps its own
     * value, so code using one cannot stand in for the other.
     */
    public static final int tv_cancel=6210;
    public static final int tv_cancle=6211;
    public static final int tv_care_all=6212;
    public static final int tv_care_title=6213;
    public static final int tv_close=6214;
    public static final int tv_confirm=6215;
    public static final int tv_content=6216;
    public static final int tv_count=6217;
    public static final int tv_date=6218;
    public static final int tv_day=6219;
    public static final int tv_delay_time=6220;
    public static final int tv_dept=6221;
    public static final int tv_detail=6222;
    public static final int tv_duration=6223;
    public static final int tv_empty=6224;
    public static final int tv_epc=6225;
    public static final int tv_favorite=6226;
    public static final int tv_folder_name=6227;
    public static final int tv_gif=6228;
    public static final int tv_isGif=6229;
    public static final int tv_item=6230;
    public static final int tv_letter=6231;
    public static final int tv_load_more_message=6232;
    public static final int tv_long_chart=6233;
    public static final int tv_mark=6234;
    public static final int tv_media_num=6235;
    public static final int tv_mobile_phone=6236;
    public static final int tv_more=6237;
    public static final int tv_musicStatus=6238;
    public static final int tv_musicTime=6239;
    public static final int tv_musicTotal=6240;
    public static final int tv_name=6241;
    public static final int tv_no_data=6242;
    public static final int tv_no_flow=6243;
    public static final int tv_no_mail=6244;
    public static final int tv_no_message=6245;
    public static final int tv_nodata=6246;
    public static final int tv_notice=6247;
    public static final int tv_ok=6248;
    public static final int tv_poi_address=6249;
    public static final int tv_poi_name=6250;
    public static final int tv_prompt=6251;
    public static final int tv_rate=6252;
    public static final int tv_rate_str=6253;
    public static final int tv_remark=6254;
    public static final int tv_right=6255;
    public static final int tv_save_photo=6256;
    public static final int tv_scan=6257;
    public static final int tv_search=6258;
    public static final int tv_selected=6259;
    public static final int tv_sender=6260;
    public static final int tv_sign=6261;
    public static final int tv_sn=6262;
    public static final int tv_staff_all=6263;
    public static final int tv_staff_list=6264;
    public static final int tv_status=6265;
    public static final int tv_tab_title=6266;
    public static final int tv_temp=6267;
    public static final int tv_tid=6268;
    public static final int tv_time=6269;
    public static final int tv_title=6270;
    public static final int tv_toast=6271;
    public static final int tv_typing=6272;
    public static final int tv_unread_flow=6273;
    public static final int tv_unread_mail=6274;
    public static final int tv_unread_message=6275;
    public static final int tv_user_name=6276;
    public static final int tv_value=6277;
    public static final int tv_version_number=6278;
    public static final int tv_week=6279;
    /**
     * This entry comes after the whole tv_ block (ending at tv_week, 6279) because 'j' has a
     * higher character code than '_'. It then leads into the names beginning with other lowercase
     * letters.
     */
    public static final int tvjinduloubaoNum=6280;
    public static final int txt_title=6281;
    public static final int type=6282;
    public static final int ucrop=6283;
    public static final int ucrop_frame=6284;
    public static final int ucrop_photobox=6285;
    public static final int umeng_back=6286;
    public static final int umeng_del=6287;
    public static final int umeng_image_edge=6288;
    public static final int umeng_share_btn=6289;
    public static final int umeng_share_icon=6290;
    public static final int umeng_socialize_follow=6291;
    public static final int umeng_socialize_follow_check=6292;
    public static final int umeng_socialize_share_bottom_area=6293;
    public static final int umeng_socialize_share_edittext=6294;
    public static final int umeng_socialize_share_titlebar=6295;
    public static final int umeng_socialize_share_word_num=6296;
    public static final int umeng_socialize_titlebar=6297;
    public static final int umeng_title=6298;
    public static final int umeng_web_title=6299;
    public static final int unchecked=6300;
    public static final int underline=6301;
    public static final int uniform=6302;
    public static final int unlabeled=6303;
    public static final int up=6304;
    public static final int update=6305;
    public static final int updateTime=6306;
    public static final int update_icon=6307;
    public static final int update_layout=6308;
    public static final int useLogo=6309;
    public static final int userData=6310;
    public static final int userLayout=6311;
    public static final int user_title_text=6312;
    public static final int username_title=6313;
    public static final int utvBottomIconView=6314;
    public static final int utvLeftIconView=6315;
    public static final int utvRightIconView=6316;
    public static final int utvTopIconView=6317;
    public static final int vAct=6318;
    public static final int vAgree=6319;
    public static final int vBackStep=6320;
    public static final int vBackType=6321;
    public static final int vBackground=6322;
    public static final int vDivide=6323;
    public static final int vDivideBottom=6324;
    public static final int vDivideTop=6325;
    public static final int vLineBottom=6326;
    public static final int vLineTop=6327;
    public static final int vNextPerson=6328;
    public static final int vNextStep=6329;
    public static final int vOpinion=6330;
    public static final int vSelectUrgency=6331;
    public static final int vSinpic=6332;
    public static final int vTag1=6333;
    public static final int vTag2=6334;
    public static final int vUnRead=6335;
    public static final int vertical=6336;
    public static final int vertical_only=6337;
    public static final int video=6338;
    public static final int videoPlayer_button=6339;
    public static final int video_img=6340;
    public static final int video_line=6341;
    public static final int video_play_preview=6342;
    public static final int video_player=6343;
    public static final int video_view=6344;
    public static final int videoview_video=6345;
    public static final int viewBorder=6346;
    public static final int viewClickMask=6347;
    public static final int viewDivide=6348;
    public static final int viewDivider=6349;
    public static final int viewDividerLine=6350;
    public static final int viewLine=6351;
    public static final int viewSms=6352;
    /**
     * viewBorder (6346) and view_border (6353) spell the same words in different styles but hold
     * different numbers. The same holds for viewLine/view_line, viewpager/view_pager, and
     * webView/web_view/webview.
     */
    public static final int view_border=6353;
    public static final int view_count_tag=6354;
    public static final int view_index_tag=6355;
    public static final int view_line=6356;
    public static final int view_offset_helper=6357;
    public static final int view_overlay=6358;
    public static final int view_pager=6359;
    public static final int view_tag=6360;
    public static final int view_transition=6361;
    public static final int view_tree_lifecycle_owner=6362;
    public static final int view_tree_saved_state_registry_owner=6363;
    public static final int view_tree_view_model_store_owner=6364;
    public static final int viewfinderView=6365;
    public static final int viewfinder_view=6366;
    public static final int viewpager=6367;
    public static final int viewpagerMain=6368;
    public static final int viewpageragreement=6369;
    public static final int viewpagerformalities=6370;
    /**
     * visible (6371) and visible_removing_fragment_view_tag (6372) are adjacent only because of
     * name order. Their numbers being one apart carries no further link between them.
     */
    public static final int visible=6371;
    public static final int visible_removing_fragment_view_tag=6372;
    public static final int vp_guide=6373;
    public static final int waterView1=6374;
    public static final int waterView2=6375;
    public static final int waterView3=6376;
    public static final int webView=6377;
    public static final int web_parent_layout_id=6378;
    public static final int web_view=6379;
    public static final int webview=6380;
    public static final int webviewContent=6381;
    public static final int wednesday=6382;
    public static final int week=6383;
    public static final int west=6384;
    public static final int withText=6385;
    public static final int withinBounds=6386;
    /**
     * wm1 through wm9 run 6387 to 6395, so wmN equals 6386 + N within this block. That sum only
     * holds while no entry is added between wm1 and wm9.
     */
    public static final int wm1=6387;
    public static final int wm2=6388;
    public static final int wm3=6389;
    public static final int wm4=6390;
    public static final int wm5=6391;
    public static final int wm6=6392;
    public static final int wm7=6393;
    public static final int wm8=6394;
    public static final int wm9=6395;
    public static final int worklog_progress=6396;
    public static final int wrap=6397;
    public static final int wrap_content=6398;
    public static final int wrap_content_constrained=6399;
    public static final int wrap_reverse=6400;
    public static final int wrapper_controls=6401;
    public static final int wrapper_reset_rotate=6402;
    public static final int wrapper_rotate_by_angle=6403;
    public static final int wrapper_states=6404;
    public static final int wvPopwin=6405;
    public static final int wx_usercenter_avatar_layout=6406;
    public static final int wxlib_normal_list_item=6407;
    public static final int wxlib_top_bar=6408;
    public static final int x_left=6409;
    public static final int x_right=6410;
    public static final int year=6411;
    public static final int zero_corner_chip=6412;
    public static final int zfile_dialog_info_down=6413;
    public static final int zfile_dialog_info_fileDate=6414;
    public static final int zfile_dialog_info_fileDuration=6415;
    public static final int zfile_dialog_info_fileDurationLayout=6416;
    public static final int zfile_dialog_info_fileFBL=6417;
    public static final int zfile_dialog_info_fileFBLLayout=6418;
    public static final int zfile_dialog_info_fileName=6419;
    public static final int zfile_dialog_info_fileOther=6420;
    public static final int zfile_dialog_info_filePath=6421;
    public static final int zfile_dialog_info_fileSize=6422;
    public static final int zfile_dialog_info_fileType=6423;
    public static final int zfile_dialog_info_moreBox=6424;
    public static final int zfile_dialog_info_moreLayout=6425;
    public static final int zfile_dialog_renameEdit=6426;
    public static final int zfile_dialog_rename_cancel=6427;
    public static final int zfile_dialog_rename_down=6428;
    public static final int zfile_dialog_sort_cancel=6429;
    public static final int zfile_dialog_sort_down=6430;
    public static final int zfile_list_emptyLayout=6431;
    public static final int zfile_list_emptyPic=6432;
    public static final int zfile_list_listRecyclerView=6433;
    public static final int zfile_list_pathRecyclerView=6434;
    public static final int zfile_list_refreshLayout=6435;
    public static final int zfile_list_toolBar=6436;
    public static final int zfile_pic_show=6437;
    public static final int zfile_qw_bar=6438;
    public static final int zfile_qw_emptyLayout=6439;
    public static final int zfile_qw_emptyPic=6440;
    public static final int zfile_qw_recyclerView=6441;
    public static final int zfile_qw_tabLayout=6442;
    public static final int zfile_qw_toolBar=6443;
    public static final int zfile_qw_viewPager=6444;
    public static final int zfile_select_folder_closePic=6445;
    public static final int zfile_select_folder_downPic=6446;
    public static final int zfile_select_folder_recyclerView=6447;
    public static final int zfile_select_folder_title=6448;
    public static final int zfile_sequenceGroup=6449;
    public static final int zfile_sequenceLayout=6450;
    public static final int zfile_sequence_asc=6451;
    public static final int zfile_sequence_desc=6452;
    public static final int zfile_sortGroup=6453;
    public static final int zfile_sort_by_date=6454;
    public static final int zfile_sort_by_default=6455;
    public static final int zfile_sort_by_name=6456;
    public static final int zfile_sort_by_size=6457;
    /**
     * This is the highest value in id_2. Any constant added after it in name order would take 6459
     * and leave every existing value unchanged.
     */
    public static final int zwsj=6458;
    /**
     * Ids named by @BindView/@OnClick in this app's classes but missing above. They take 12001 to 12055,
     * above every other value in this file, so none of them equals an existing constant.
     */
    public static final int btn_add = 12001;
    public static final int btn_new = 12002;
    public static final int btn_setting = 12003;
    public static final int edReason = 12004;
    public static final int etSearch = 12005;
    public static final int et_contact_search = 12006;
    public static final int imbLeft = 12007;
    public static final int imbRight = 12008;
    public static final int imgCheckType = 12009;
    public static final int imgView = 12010;
    public static final int indexbar = 12011;
    public static final int ivAvatar = 12012;
    public static final int ivDisplay = 12013;
    public static final int ivUp = 12014;
    public static final int iv_avatar = 12015;
    public static final int iv_display = 12016;
    public static final int iv_up = 12017;
    public static final int layoutCheckType = 12018;
    public static final int layoutImage = 12019;
    public static final int layoutSuccessfullyOpened = 12020;
    public static final int layoutTakePictures = 12021;
    public static final int letter_shc = 12022;
    public static final int ll_attach = 12023;
    public static final int ll_btn = 12024;
    public static final int ll_index = 12025;
    public static final int main_bar = 12026;
    public static final int my_position_view = 12027;
    public static final int rbContacts = 12028;
    public static final int rbMe = 12029;
    public static final int rbMessage = 12030;
    public static final int rbMoments = 12031;
    public static final int rbWork = 12032;
    public static final int rgBottomBar = 12033;
    public static final int rlCheckIn = 12034;
    public static final int rlPerformance = 12035;
    public static final int rlProfile = 12036;
    public static final int rlSalary = 12037;
    public static final int rl_check_in = 12038;
    public static final int rl_performance = 12039;
    public static final int rl_salary = 12040;
    public static final int rl_vacation = 12041;
    public static final int rvWeekDay = 12042;
    public static final int rv_vacation = 12043;
    public static final int rv_weekday = 12044;
    public static final int tvCheckType = 12045;
    public static final int tvCompany = 12046;
    public static final int tvCompare = 12047;
    public static final int tvDeleteImage = 12048;
    public static final int tvDept = 12049;
    public static final int tvEnum = 12050;
    public static final int tv_compare = 12051;
    public static final int tv_name_avatar = 12052;
    public static final int tv_percent = 12053;
    public static final int tv_salary = 12054;
    public static final int tv_user_desc = 12055;
    }
  /**
   * Holds 94 values, 3563 through 3656, each one more than the entry above it (3656 - 3563 + 1 =
   * 94). This range does not overlap the range in id_2, so a drawable value never equals an id_2
   * value.
   */
    public static final class drawable {
    /**
     * Entries are listed in ascending name order, and the values rise by exactly 1 per line in
     * that same order. A new name placed between two neighbours has no free number unless every
     * later value moves up by one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=3563;
    public static final int abc_action_bar_item_background_material=3564;
    public static final int abc_btn_borderless_material=3565;
    public static final int abc_btn_check_material=3566;
    public static final int abc_btn_check_material_anim=3567;
    public static final int abc_btn_check_to_on_mtrl_000=3568;
    public static final int abc_btn_check_to_on_mtrl_015=3569;
    public static final int abc_btn_colored_material=3570;
    public static final int abc_btn_default_mtrl_shape=3571;
    public static final int abc_btn_radio_material=3572;
    public static final int abc_btn_radio_material_anim=3573;
    public static final int abc_btn_radio_to_on_mtrl_000=3574;
    public static final int abc_btn_radio_to_on_mtrl_015=3575;
    public static final int abc_btn_switch_to_on_mtrl_00001=3576;
    public static final int abc_btn_switch_to_on_mtrl_00012=3577;
    public static final int abc_cab_background_internal_bg=3578;
    public static final int abc_cab_background_top_material=3579;
    public static final int abc_cab_background_top_mtrl_alpha=3580;
    public static final int abc_control_background_material=3581;
    public static final int abc_dialog_material_background=3582;
    public static final int abc_edit_text_material=3583;
    public static final int abc_ic_ab_back_material=3584;
    public static final int abc_ic_arrow_drop_right_black_24dp=3585;
    public static final int abc_ic_clear_material=3586;
    public static final int abc_ic_commit_search_api_mtrl_alpha=3587;
    public static final int abc_ic_go_search_api_material=3588;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=3589;
    public static final int abc_ic_menu_cut_mtrl_alpha=3590;
    public static final int abc_ic_menu_overflow_material=3591;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=3592;
    public static final int abc_ic_menu_selectall_mtrl_alpha=3593;
    public static final int abc_ic_menu_share_mtrl_alpha=3594;
    public static final int abc_ic_search_api_material=3595;
    public static final int abc_ic_voice_search_api_material=3596;
    public static final int abc_item_background_holo_dark=3597;
    public static final int abc_item_background_holo_light=3598;
    public static final int abc_list_divider_material=3599;
    public static final int abc_list_divider_mtrl_alpha=3600;
    public static final int abc_list_focused_holo=3601;
    public static final int abc_list_longpressed_holo=3602;
    public static final int abc_list_pressed_holo_dark=3603;
    public static final int abc_list_pressed_holo_light=3604;
    public static final int abc_list_selector_background_transition_holo_dark=3605;
    public static final int abc_list_selector_background_transition_holo_light=3606;
    public static final int abc_list_selector_disabled_holo_dark=3607;
    public static final int abc_list_selector_disabled_holo_light=3608;
    public static final int abc_list_selector_holo_dark=3609;
    public static final int abc_list_selector_holo_light=3610;
    public static final int abc_menu_hardkey_panel_mtrl_mult=3611;
    public static final int abc_popup_background_mtrl_mult=3612;
    public static final int abc_ratingbar_indicator_material=3613;
    public static final int abc_ratingbar_material=3614;
    public static final int abc_ratingbar_small_material=3615;
    public static final int abc_scrubber_control_off_mtrl_alpha=3616;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=3617;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=3618;
    public static final int abc_scrubber_primary_mtrl_alpha=3619;
    public static final int abc_scrubber_track_mtrl_alpha=3620;
    public static final int abc_seekbar_thumb_material=3621;
    public static final int abc_seekbar_tick_mark_material=3622;
    public static final int abc_seekbar_track_material=3623;
    public static final int abc_spinner_mtrl_am_alpha=3624;
    public static final int abc_spinner_textfield_background_material=3625;
    public static final int abc_star_black_48dp=3626;
    public static final int abc_star_half_black_48dp=3627;
    public static final int abc_switch_thumb_material=3628;
    public static final int abc_switch_track_mtrl_alpha=3629;
    public static final int abc_tab_indicator_material=3630;
    public static final int abc_tab_indicator_mtrl_alpha=3631;
    public static final int abc_text_cursor_material=3632;
    public static final int abc_text_select_handle_left_mtrl=3633;
    public static final int abc_text_select_handle_middle_mtrl=3634;
    public static final int abc_text_select_handle_right_mtrl=3635;
    public static final int abc_textfield_activated_mtrl_alpha=3636;
    public static final int abc_textfield_default_mtrl_alpha=3637;
    public static final int abc_textfield_search_activated_mtrl_alpha=3638;
    public static final int abc_textfield_search_default_mtrl_alpha=3639;
    public static final int abc_textfield_search_material=3640;
    public static final int abc_vector_test=3641;
    public static final int arrow=3642;
    public static final int arrow_down=3643;
    public static final int aurora_receivetxt_bubble_sp=3644;
    public static final int avd_hide_password=3645;
    public static final int avd_show_password=3646;
    /**
     * A single-word name like this is still just one constant in the sequence (3647). It only
     * stands for what the nested class groups it under, here a drawable.
     */
    public static final int background=3647;
    public static final int bg_audio_float_view=3648;
    public static final int bg_btn_blue=3649;
    public static final int bg_btn_blue_disable=3650;
    public static final int bg_btn_blue_pressed=3651;
    public static final int bg_btn_clicked=3652;
    public static final int bg_btn_flow_remind=3653;
    public static final int bg_btn_gray=3654;
    public static final int bg_btn_gray_pressed=3655;
    /**
     * This is the highest value in drawable. The next number, 3657, is not used by any field in
     * this class.
     */
    public static final int bg_btn_green=3656;

    /**
     * Each constant in this group is a compile-time int constant, so any class that reads one gets
     * the number copied into it when compiled. Renumbering an entry here means recompiling every
     * class that uses it, or that class keeps the old number. Being constant expressions, these
     * values can also serve as switch case labels.
     */
        /**
         * This is the lowest value in the group. Inserting a new name anywhere while keeping the
         * one-step sequence shifts every value after it by one.
         */
        public static final int sign_ic_delete = 0x1009;
        public static final int sign_ic_drag = 0x100a;
        public static final int sign_ic_enter = 0x100b;
        public static final int sign_ic_eraser = 0x100c;
        public static final int sign_ic_hand = 0x100d;
        public static final int sign_ic_left_guide = 0x100e;
        public static final int sign_ic_pen = 0x100f;
        public static final int sign_ic_redo = 0x1010;
        public static final int sign_ic_right_guide = 0x1011;
        public static final int sign_ic_space = 0x1012;
        public static final int sign_ic_undo = 0x1013;
        public static final int sign_left_pop_bg = 0x1014;
        public static final int sign_top_left_pop_bg = 0x1015;
        public static final int sign_top_pop_bg = 0x1016;
        public static final int sign_top_right_pop_bg = 0x1017;
        public static final int spacer_30 = 0x1018;
        public static final int spinner_background = 0x1019;
        public static final int spinner_bg_normal = 0x101a;
        public static final int spinner_bg_normal_white = 0x101b;
        public static final int spinner_bg_pressed = 0x101c;
        public static final int spinner_drawable = 0x101d;
        public static final int splash_animation = 0x101e;
        public static final int switch_custom_thumb_off = 0x101f;
        public static final int switch_custom_thumb_on = 0x1020;
        public static final int switch_custom_thumb_selector = 0x1021;
        public static final int switch_custom_track_off = 0x1022;
        public static final int switch_custom_track_on = 0x1023;
        public static final int switch_custom_track_selector = 0x1024;
        public static final int switch_thumb = 0x1025;
        public static final int switch_track = 0x1026;
        public static final int switch_track_off = 0x1027;
        public static final int switch_track_on = 0x1028;
        public static final int tab_layout_selector = 0x1029;
        public static final int take_picture_circle = 0x102a;
        public static final int test_custom_background = 0x102b;
        public static final int title_left_bg = 0x102c;
        public static final int toast_bg = 0x102d;
        public static final int tooltip_frame_dark = 0x102e;
        public static final int tooltip_frame_light = 0x102f;
        public static final int top_left_pop_bg = 0x1030;
        public static final int top_pop_bg = 0x1031;
        public static final int ucrop_crop = 0x1032;
        public static final int ucrop_gif_bg = 0x1033;
        public static final int ucrop_ic_angle = 0x1034;
        public static final int ucrop_ic_crop = 0x1035;
        public static final int ucrop_ic_crop_unselected = 0x1036;
        public static final int ucrop_ic_cross = 0x1037;
        public static final int ucrop_ic_default_video = 0x1038;
        public static final int ucrop_ic_done = 0x1039;
        public static final int ucrop_ic_next = 0x103a;
        public static final int ucrop_ic_reset = 0x103b;
        public static final int ucrop_ic_rotate = 0x103c;
        public static final int ucrop_ic_rotate_unselected = 0x103d;
        public static final int ucrop_ic_scale = 0x103e;
        public static final int ucrop_ic_scale_unselected = 0x103f;
        public static final int ucrop_oval_true = 0x1040;
        public static final int ucrop_rotate = 0x1041;
        public static final int ucrop_scale = 0x1042;
        public static final int ucrop_shadow_upside = 0x1043;
        public static final int ucrop_vector_ic_crop = 0x1044;
        public static final int ucrop_vector_loader = 0x1045;
        public static final int ucrop_vector_loader_animated = 0x1046;
        public static final int ucrop_wrapper_controls_shape = 0x1047;
        public static final int umeng_socialize_back_icon = 0x1048;
        public static final int umeng_socialize_btn_bg = 0x1049;
        public static final int umeng_socialize_copy = 0x104a;
        public static final int umeng_socialize_copyurl = 0x104b;
        public static final int umeng_socialize_delete = 0x104c;
        public static final int umeng_socialize_ding = 0x104d;
        public static final int umeng_socialize_edit_bg = 0x104e;
        public static final int umeng_socialize_fav = 0x104f;
        public static final int umeng_socialize_menu_default = 0x1050;
        public static final int umeng_socialize_more = 0x1051;
        public static final int umeng_socialize_share_music = 0x1052;
        public static final int umeng_socialize_share_video = 0x1053;
        public static final int umeng_socialize_share_web = 0x1054;
        public static final int umeng_socialize_wechat = 0x1055;
        public static final int umeng_socialize_wxcircle = 0x1056;
        public static final int umeng_socialize_wxwork = 0x1057;
        /**
         * Names are ordered by character, not by the number in them, so avatar10 sits between
         * avatar1 and avatar2. Code that derives an avatar id as user_text_avatar1 plus (n - 1)
         * gets the wrong entry for every n from 2 to 9. For example, avatar2 is 0x105a, which is
         * avatar1 + 2, not avatar1 + 1.
         */
        public static final int user_text_avatar1 = 0x1058;
        public static final int user_text_avatar10 = 0x1059;
        public static final int user_text_avatar2 = 0x105a;
        public static final int user_text_avatar3 = 0x105b;
        public static final int user_text_avatar4 = 0x105c;
        public static final int user_text_avatar5 = 0x105d;
        public static final int user_text_avatar6 = 0x105e;
        public static final int user_text_avatar7 = 0x105f;
        public static final int user_text_avatar8 = 0x1060;
        /**
         * avatar9 closes the avatar run at 0x1061, although 9 is not the largest number in these
         * names. The run covers ten entries, 0x1058 to 0x1061.
         */
        public static final int user_text_avatar9 = 0x1061;
        public static final int utils_toast_bg = 0x1062;
        public static final int view_border_white_shape4 = 0x1063;
        /**
         * Names with the vpi__ prefix keep their double underscore. The seven entries from
         * vpi__tab_indicator to vpi__tab_unselected_pressed_holo run 0x1064 to 0x106a.
         */
        public static final int vpi__tab_indicator = 0x1064;
        public static final int vpi__tab_selected_focused_holo = 0x1065;
        public static final int vpi__tab_selected_holo = 0x1066;
        public static final int vpi__tab_selected_pressed_holo = 0x1067;
        public static final int vpi__tab_unselected_focused_holo = 0x1068;
        public static final int vpi__tab_unselected_holo = 0x1069;
        public static final int vpi__tab_unselected_pressed_holo = 0x106a;
        public static final int wheel_bg = 0x106b;
        public static final int wheel_val = 0x106c;
        public static final int white_back = 0x106d;
        public static final int widget_bg = 0x106e;
        public static final int wwapi_top_bar_back_normal = 0x106f;
        public static final int wwapi_top_bar_button_pressed_color = 0x1070;
        public static final int wwapi_top_bar_button_stateful_color = 0x1071;
        public static final int wwapi_transparent = 0x1072;
        public static final int zfile_back = 0x1073;
        public static final int zfile_checkbox_seletor = 0x1074;
        public static final int zfile_close = 0x1075;
        public static final int zfile_dialog_shape = 0x1076;
        public static final int zfile_down = 0x1077;
        public static final int zfile_quan2 = 0x1078;
        public static final int zfile_quan3 = 0x1079;
        /**
         * This is the highest drawable value. The next free number in sequence would be 0x107b,
         * which is still well above every value in the dimen group.
         */
        public static final int zfile_ripple_bg = 0x107a;
    }

    /**
     * The group spans 0x0a94 to 0x0bd1, which is 0x0bd1 - 0x0a94 + 1 = 318 entries, one step apart
     * in character order of the names. The whole range lies below the drawable group's first
     * value, 0x1009. As written, no number belongs to both groups, so a bare int from either group
     * cannot be mistaken for one from the other.
     */
    public static final class dimen {
        /**
         * This is the lowest value in this group. Values climb by one per entry in name order.
         */
        public static final int abc_action_bar_content_inset_material = 0x0a94;
        public static final int abc_action_bar_content_inset_with_nav = 0x0a95;
        public static final int abc_action_bar_default_height_material = 0x0a96;
        public static final int abc_action_bar_default_padding_end_material = 0x0a97;
        public static final int abc_action_bar_default_padding_start_material = 0x0a98;
        public static final int abc_action_bar_elevation_material = 0x0a99;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x0a9a;
        public static final int abc_action_bar_overflow_padding_end_material = 0x0a9b;
        public static final int abc_action_bar_overflow_padding_start_material = 0x0a9c;
        public static final int abc_action_bar_stacked_max_height = 0x0a9d;
        public static final int abc_action_bar_stacked_tab_max_width = 0x0a9e;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x0a9f;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x0aa0;
        public static final int abc_action_button_min_height_material = 0x0aa1;
        public static final int abc_action_button_min_width_material = 0x0aa2;
        public static final int abc_action_button_min_width_overflow_material = 0x0aa3;
        public static final int abc_alert_dialog_button_bar_height = 0x0aa4;
        public static final int abc_alert_dialog_button_dimen = 0x0aa5;
        public static final int abc_button_inset_horizontal_material = 0x0aa6;
        public static final int abc_button_inset_vertical_material = 0x0aa7;
        public static final int abc_button_padding_horizontal_material = 0x0aa8;
        public static final int abc_button_padding_vertical_material = 0x0aa9;
        public static final int abc_cascading_menus_min_smallest_width = 0x0aaa;
        public static final int abc_config_prefDialogWidth = 0x0aab;
        public static final int abc_control_corner_material = 0x0aac;
        public static final int abc_control_inset_material = 0x0aad;
        public static final int abc_control_padding_material = 0x0aae;
        public static final int abc_dialog_corner_radius_material = 0x0aaf;
        public static final int abc_dialog_fixed_height_major = 0x0ab0;
        public static final int abc_dialog_fixed_height_minor = 0x0ab1;
        public static final int abc_dialog_fixed_width_major = 0x0ab2;
        public static final int abc_dialog_fixed_width_minor = 0x0ab3;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x0ab4;
        public static final int abc_dialog_list_padding_top_no_title = 0x0ab5;
        public static final int abc_dialog_min_width_major = 0x0ab6;
        public static final int abc_dialog_min_width_minor = 0x0ab7;
        public static final int abc_dialog_padding_material = 0x0ab8;
        public static final int abc_dialog_padding_top_material = 0x0ab9;
        public static final int abc_dialog_title_divider_material = 0x0aba;
        /**
         * These abc_ alpha entries are separate from the unprefixed disabled_alpha_material_dark
         * and _light at 0x0b74 and 0x0b75. Similar names here never share a value, so swapping one
         * for the other selects a different resource.
         */
        public static final int abc_disabled_alpha_material_dark = 0x0abb;
        public static final int abc_disabled_alpha_material_light = 0x0abc;
        public static final int abc_dropdownitem_icon_width = 0x0abd;
        public static final int abc_dropdownitem_text_padding_left = 0x0abe;
        public static final int abc_dropdownitem_text_padding_right = 0x0abf;
        public static final int abc_edit_text_inset_bottom_material = 0x0ac0;
        public static final int abc_edit_text_inset_horizontal_material = 0x0ac1;
        public static final int abc_edit_text_inset_top_material = 0x0ac2;
        public static final int abc_floating_window_z = 0x0ac3;
        public static final int abc_list_item_height_large_material = 0x0ac4;
        public static final int abc_list_item_height_material = 0x0ac5;
        public static final int abc_list_item_height_small_material = 0x0ac6;
        public static final int abc_list_item_padding_horizontal_material = 0x0ac7;
        public static final int abc_panel_menu_list_width = 0x0ac8;
        public static final int abc_progress_bar_height_material = 0x0ac9;
        public static final int abc_search_view_preferred_height = 0x0aca;
        public static final int abc_search_view_preferred_width = 0x0acb;
        public static final int abc_seekbar_track_background_height_material = 0x0acc;
        public static final int abc_seekbar_track_progress_height_material = 0x0acd;
        public static final int abc_select_dialog_padding_start_material = 0x0ace;
        public static final int abc_star_big = 0x0acf;
        public static final int abc_star_medium = 0x0ad0;
        public static final int abc_star_small = 0x0ad1;
        public static final int abc_switch_padding = 0x0ad2;
        public static final int abc_text_size_body_1_material = 0x0ad3;
        public static final int abc_text_size_body_2_material = 0x0ad4;
        public static final int abc_text_size_button_material = 0x0ad5;
        public static final int abc_text_size_caption_material = 0x0ad6;
        public static final int abc_text_size_display_1_material = 0x0ad7;
        public static final int abc_text_size_display_2_material = 0x0ad8;
        public static final int abc_text_size_display_3_material = 0x0ad9;
        public static final int abc_text_size_display_4_material = 0x0ada;
        public static final int abc_text_size_headline_material = 0x0adb;
        public static final int abc_text_size_large_material = 0x0adc;
        public static final int abc_text_size_medium_material = 0x0add;
        public static final int abc_text_size_menu_header_material = 0x0ade;
        public static final int abc_text_size_menu_material = 0x0adf;
        public static final int abc_text_size_small_material = 0x0ae0;
        public static final int abc_text_size_subhead_material = 0x0ae1;
        public static final int abc_text_size_subtitle_material_toolbar = 0x0ae2;
        public static final int abc_text_size_title_material = 0x0ae3;
        public static final int abc_text_size_title_material_toolbar = 0x0ae4;
        public static final int action_bar_size = 0x0ae5;
        public static final int activity_element_vertical_margin = 0x0ae6;
        public static final int activity_horizontal_margin = 0x0ae7;
        public static final int activity_vertical_margin = 0x0ae8;
        public static final int appcompat_dialog_background_inset = 0x0ae9;
        public static final int av_local_video_height = 0x0aea;
        public static final int av_local_video_width = 0x0aeb;
        public static final int bar_title_text_size = 0x0aec;
        public static final int bar_title_top_height = 0x0aed;
        public static final int base_title_size = 0x0aee;
        public static final int big_horizon_padding = 0x0aef;
        public static final int btn_big_height = 0x0af0;
        public static final int btn_big_width = 0x0af1;
        public static final int button_height = 0x0af2;
        public static final int calendarview_tile_height = 0x0af3;
        public static final int card_bottom_info_height = 0x0af4;
        public static final int card_extra_height = 0x0af5;
        public static final int cardview_compat_inset_shadow = 0x0af6;
        public static final int cardview_default_elevation = 0x0af7;
        public static final int cardview_default_radius = 0x0af8;
        public static final int chat_msg_item_text_info_size = 0x0af9;
        public static final int clock_face_margin_start = 0x0afa;
        public static final int common_text_height40 = 0x0afb;
        public static final int compat_button_inset_horizontal_material = 0x0afc;
        public static final int compat_button_inset_vertical_material = 0x0afd;
        public static final int compat_button_padding_horizontal_material = 0x0afe;
        public static final int compat_button_padding_vertical_material = 0x0aff;
        /**
         * The step from 0x0aff to 0x0b00 is an ordinary step of one, not a gap in the sequence.
         */
        public static final int compat_control_corner_material = 0x0b00;
        public static final int compat_notification_large_icon_max_height = 0x0b01;
        public static final int compat_notification_large_icon_max_width = 0x0b02;
        public static final int conf_asert_activity_min_height = 0x0b03;
        public static final int conf_asert_activity_min_width = 0x0b04;
        public static final int conf_with_data_action_bar_button_space = 0x0b05;
        public static final int conf_with_data_action_bar_height = 0x0b06;
        public static final int conf_with_data_action_bar_title_size = 0x0b07;
        public static final int contacts_item_height = 0x0b08;
        public static final int control_height = 0x0b09;
        /**
         * This mixed-case name still sorts by character among the lowercase names around it, so it
         * lands between control_height and corner_radius.
         */
        public static final int convenientBannerHeight = 0x0b0a;
        public static final int corner_radius = 0x0b0b;
        public static final int custon_dialog_button_height = 0x0b0c;
        public static final int custon_dialog_button_size = 0x0b0d;
        public static final int custon_dialog_font_size = 0x0b0e;
        public static final int custon_dialog_message_size = 0x0b0f;
        public static final int custon_dialog_min_height = 0x0b10;
        public static final int custon_dialog_min_width = 0x0b11;
        public static final int custon_dialog_title_size = 0x0b12;
        public static final int custon_dialog_width = 0x0b13;
        public static final int def_height = 0x0b14;
        public static final int default_bmb_bottomHamButtonTopMargin = 0x0b15;
        public static final int default_bmb_buttonBottomMargin = 0x0b16;
        public static final int default_bmb_buttonHorizontalMargin = 0x0b17;
        public static final int default_bmb_buttonInclinedMargin = 0x0b18;
        public static final int default_bmb_buttonLeftMargin = 0x0b19;
        public static final int default_bmb_buttonRightMargin = 0x0b1a;
        public static final int default_bmb_buttonTopMargin = 0x0b1b;
        public static final int default_bmb_buttonVerticalMargin = 0x0b1c;
        public static final int default_bmb_button_radius = 0x0b1d;
        public static final int default_bmb_dotRadius = 0x0b1e;
        public static final int default_bmb_edgeInsetsBottom = 0x0b1f;
        public static final int default_bmb_edgeInsetsLeft = 0x0b20;
        public static final int default_bmb_edgeInsetsRight = 0x0b21;
        public static final int default_bmb_edgeInsetsTop = 0x0b22;
        public static final int default_bmb_hamHeight = 0x0b23;
        public static final int default_bmb_hamWidth = 0x0b24;
        public static final int default_bmb_ham_button_height = 0x0b25;
        public static final int default_bmb_ham_button_width = 0x0b26;
        public static final int default_bmb_pieceCornerRadius = 0x0b27;
        public static final int default_bmb_pieceHorizontalMargin = 0x0b28;
        public static final int default_bmb_pieceInclinedMargin = 0x0b29;
        public static final int default_bmb_pieceVerticalMargin = 0x0b2a;
        public static final int default_bmb_shadow_offset_x = 0x0b2b;
        public static final int default_bmb_shadow_offset_y = 0x0b2c;
        public static final int default_bmb_shadow_radius = 0x0b2d;
        public static final int default_bmb_shareLineWidth = 0x0b2e;
        public static final int default_bmb_sharedLineLength = 0x0b2f;
        public static final int default_bmb_simple_circle_height = 0x0b30;
        public static final int default_bmb_simple_circle_width = 0x0b31;
        public static final int default_bmb_text_inside_circle_height = 0x0b32;
        public static final int default_bmb_text_inside_circle_width = 0x0b33;
        public static final int default_bmb_text_outside_circle_height = 0x0b34;
        public static final int default_bmb_text_outside_circle_width = 0x0b35;
        public static final int default_circle_indicator_radius = 0x0b36;
        public static final int default_circle_indicator_stroke_width = 0x0b37;
        public static final int default_dimension = 0x0b38;
        public static final int default_line_indicator_gap_width = 0x0b39;
        public static final int default_line_indicator_line_width = 0x0b3a;
        public static final int default_line_indicator_stroke_width = 0x0b3b;
        public static final int default_title_indicator_clip_padding = 0x0b3c;
        public static final int default_title_indicator_footer_indicator_height = 0x0b3d;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x0b3e;
        public static final int default_title_indicator_footer_line_height = 0x0b3f;
        public static final int default_title_indicator_footer_padding = 0x0b40;
        public static final int default_title_indicator_text_size = 0x0b41;
        public static final int default_title_indicator_title_padding = 0x0b42;
        public static final int default_title_indicator_top_padding = 0x0b43;
        public static final int design_appbar_elevation = 0x0b44;
        public static final int design_bottom_navigation_active_item_max_width = 0x0b45;
        public static final int design_bottom_navigation_active_item_min_width = 0x0b46;
        public static final int design_bottom_navigation_active_text_size = 0x0b47;
        public static final int design_bottom_navigation_elevation = 0x0b48;
        public static final int design_bottom_navigation_height = 0x0b49;
        public static final int design_bottom_navigation_icon_size = 0x0b4a;
        public static final int design_bottom_navigation_item_max_width = 0x0b4b;
        public static final int design_bottom_navigation_item_min_width = 0x0b4c;
        public static final int design_bottom_navigation_label_padding = 0x0b4d;
        public static final int design_bottom_navigation_margin = 0x0b4e;
        public static final int design_bottom_navigation_shadow_height = 0x0b4f;
        public static final int design_bottom_navigation_text_size = 0x0b50;
        public static final int design_bottom_sheet_elevation = 0x0b51;
        public static final int design_bottom_sheet_modal_elevation = 0x0b52;
        public static final int design_bottom_sheet_peek_height_min = 0x0b53;
        public static final int design_fab_border_width = 0x0b54;
        public static final int design_fab_elevation = 0x0b55;
        public static final int design_fab_image_size = 0x0b56;
        /**
         * These are separate from fab_size_mini and fab_size_normal at 0x0b91 and 0x0b92, despite
         * the shared suffix.
         */
        public static final int design_fab_size_mini = 0x0b57;
        public static final int design_fab_size_normal = 0x0b58;
        public static final int design_fab_translation_z_hovered_focused = 0x0b59;
        public static final int design_fab_translation_z_pressed = 0x0b5a;
        public static final int design_navigation_elevation = 0x0b5b;
        public static final int design_navigation_icon_padding = 0x0b5c;
        public static final int design_navigation_icon_size = 0x0b5d;
        public static final int design_navigation_item_horizontal_padding = 0x0b5e;
        public static final int design_navigation_item_icon_padding = 0x0b5f;
        public static final int design_navigation_max_width = 0x0b60;
        public static final int design_navigation_padding_bottom = 0x0b61;
        public static final int design_navigation_separator_vertical_padding = 0x0b62;
        public static final int design_snackbar_action_inline_max_width = 0x0b63;
        public static final int design_snackbar_action_text_color_alpha = 0x0b64;
        public static final int design_snackbar_background_corner_radius = 0x0b65;
        public static final int design_snackbar_elevation = 0x0b66;
        public static final int design_snackbar_extra_spacing_horizontal = 0x0b67;
        public static final int design_snackbar_max_width = 0x0b68;
        public static final int design_snackbar_min_width = 0x0b69;
        public static final int design_snackbar_padding_horizontal = 0x0b6a;
        public static final int design_snackbar_padding_vertical = 0x0b6b;
        public static final int design_snackbar_padding_vertical_2lines = 0x0b6c;
        public static final int design_snackbar_text_size = 0x0b6d;
        public static final int design_tab_max_width = 0x0b6e;
        public static final int design_tab_scrollable_min_width = 0x0b6f;
        public static final int design_tab_text_size = 0x0b70;
        public static final int design_tab_text_size_2line = 0x0b71;
        public static final int design_textinput_caption_translate_y = 0x0b72;
        public static final int dialog_list_item_height = 0x0b73;
        public static final int disabled_alpha_material_dark = 0x0b74;
        public static final int disabled_alpha_material_light = 0x0b75;
        public static final int distance_vertical_main_menu_item = 0x0b76;
        public static final int distance_vertical_main_menu_item_inside = 0x0b77;
        public static final int divider_line_height = 0x0b78;
        public static final int divider_line_height2 = 0x0b79;
        /**
         * The number in a dp_ name does not predict where its value falls. Character order puts
         * dp_10 right after dp_1, and puts dp_270 before dp_29. For example, dp_3 is 0x0b83 while
         * the larger-numbered dp_20 is 0x0b7f, so code that assumes ascending suffixes give
         * ascending ids will pick the wrong entry.
         */
        public static final int dp_1 = 0x0b7a;
        public static final int dp_10 = 0x0b7b;
        public static final int dp_12 = 0x0b7c;
        public static final int dp_15 = 0x0b7d;
        public static final int dp_17 = 0x0b7e;
        public static final int dp_20 = 0x0b7f;
        public static final int dp_25 = 0x0b80;
        public static final int dp_270 = 0x0b81;
        public static final int dp_29 = 0x0b82;
        public static final int dp_3 = 0x0b83;
        public static final int dp_30 = 0x0b84;
        public static final int dp_35 = 0x0b85;
        public static final int dp_4 = 0x0b86;
        public static final int dp_40 = 0x0b87;
        public static final int dp_45 = 0x0b88;
        public static final int dp_50 = 0x0b89;
        /**
         * dp_72 ends the dp_ run. The run has 17 entries, 0x0b7a to 0x0b8a.
         */
        public static final int dp_72 = 0x0b8a;
        public static final int drawable_padding = 0x0b8b;
        public static final int drawpadding = 0x0b8c;
        public static final int edit_text_height = 0x0b8d;
        public static final int fab_margin = 0x0b8e;
        public static final int fab_margin_horizontal = 0x0b8f;
        public static final int fab_margin_vertical = 0x0b90;
        public static final int fab_size_mini = 0x0b91;
        public static final int fab_size_normal = 0x0b92;
        public static final int fastscroll_default_thickness = 0x0b93;
        public static final int fastscroll_margin = 0x0b94;
        public static final int fastscroll_minimum_range = 0x0b95;
        public static final int field_item_height = 0x0b96;
        public static final int field_read_item_height = 0x0b97;
        public static final int field_read_item_lab_hori_margin = 0x0b98;
        public static final int field_read_item_lab_min_width = 0x0b99;
        public static final int fingerprint_icon_size = 0x0b9a;
        public static final int flow_detail_button_radius = 0x0b9b;
        public static final int flow_list_item_height = 0x0b9c;
        public static final int font_content_infowin = 0x0b9d;
        public static final int font_normal_size = 0x0b9e;
        /**
         * Character order again decides placement here, so fontsize9 comes last in this run at
         * 0x0baa, after fontsize34 at 0x0ba9. The twelve fontsize entries run 0x0b9f to 0x0baa.
         */
        public static final int fontsize12 = 0x0b9f;
        public static final int fontsize14 = 0x0ba0;
        public static final int fontsize16 = 0x0ba1;
        public static final int fontsize17 = 0x0ba2;
        public static final int fontsize18 = 0x0ba3;
        public static final int fontsize20 = 0x0ba4;
        public static final int fontsize22 = 0x0ba5;
        public static final int fontsize24 = 0x0ba6;
        public static final int fontsize28 = 0x0ba7;
        public static final int fontsize30 = 0x0ba8;
        public static final int fontsize34 = 0x0ba9;
        /**
         * This entry keeps its place after fontsize34 only because '9' sorts after '3'. Adding a
         * fontsize entry with a two-digit number starting with 4 to 8 would go before it and shift
         * it up.
         */
        public static final int fontsize9 = 0x0baa;
        public static final int grid_size = 0x0bab;
        public static final int height_asset_item = 0x0bac;
        public static final int height_asset_item_divider = 0x0bad;
        public static final int height_item_circulate = 0x0bae;
        public static final int height_item_divider = 0x0baf;
        public static final int height_item_divider_dialog = 0x0bb0;
        public static final int highlight_alpha_material_colored = 0x0bb1;
        public static final int highlight_alpha_material_dark = 0x0bb2;
        public static final int highlight_alpha_material_light = 0x0bb3;
        public static final int hint_alpha_material_dark = 0x0bb4;
        public static final int hint_alpha_material_light = 0x0bb5;
        public static final int hint_pressed_alpha_material_dark = 0x0bb6;
        public static final int hint_pressed_alpha_material_light = 0x0bb7;
        public static final int imagezoonview_arrow_tip_text_font_size = 0x0bb8;
        public static final int item_divider_height = 0x0bb9;
        public static final int item_divider_width = 0x0bba;
        public static final int item_text_normal_size = 0x0bbb;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x0bbc;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x0bbd;
        public static final int item_touch_helper_swipe_escape_velocity = 0x0bbe;
        public static final int label_fontsize = 0x0bbf;
        public static final int labels_text_size = 0x0bc0;
        public static final int list_item_height = 0x0bc1;
        public static final int list_item_height_two_line = 0x0bc2;
        public static final int login_appname_size = 0x0bc3;
        public static final int mail_avatar_radius = 0x0bc4;
        public static final int main_menu_drawablepadding = 0x0bc5;
        public static final int maincard_linewidth = 0x0bc6;
        public static final int maincardmargin = 0x0bc7;
        public static final int margin_3dp = 0x0bc8;
        /**
         * margin_bottom5 follows margin_bottom20 for the same reason: character order, not numeric
         * order. margin_bottom10 at 0x0bc9 comes first and margin_bottom5 at 0x0bcc comes last.
         */
        public static final int margin_bottom10 = 0x0bc9;
        public static final int margin_bottom15 = 0x0bca;
        public static final int margin_bottom20 = 0x0bcb;
        public static final int margin_bottom5 = 0x0bcc;
        /**
         * margin_left5 sits after margin_left25 at 0x0bd0, and margin_left_of_right30 follows it
         * because '_' sorts after the digits.
         */
        public static final int margin_left12 = 0x0bcd;
        public static final int margin_left15 = 0x0bce;
        public static final int margin_left25 = 0x0bcf;
        public static final int margin_left5 = 0x0bd0;
        /**
         * This is the highest dimen value. Extending the sequence by one would give 0x0bd2, still
         * below the drawable group's start of 0x1009, so the two ranges stay apart.
         */
        public static final int margin_left_of_right30 = 0x0bd1;
    }

    /* Attribute names mapped to their numeric ids. */
    public static final class attr {
        /**
         * The ids in this class run from 906 here to 1390 on the last entry, and each value is
         * used only once. That gives 485 names for 485 consecutive values, with no gaps.
         */
        public static final int layout_goneMarginEnd = 906;
        public static final int layout_goneMarginLeft = 907;
        public static final int layout_goneMarginRight = 908;
        public static final int layout_goneMarginStart = 909;
        public static final int layout_goneMarginTop = 910;
        public static final int layout_insetEdge = 911;
        public static final int layout_keyline = 912;
        public static final int layout_marginBaseline = 913;
        public static final int layout_maxHeight = 914;
        public static final int layout_maxWidth = 915;
        public static final int layout_minHeight = 916;
        public static final int layout_minWidth = 917;
        public static final int layout_optimizationLevel = 918;
        public static final int layout_order = 919;
        public static final int layout_scrollFlags = 920;
        public static final int layout_scrollInterpolator = 921;
        public static final int layout_srlBackgroundColor = 922;
        public static final int layout_srlSpinnerStyle = 923;
        public static final int layout_wrapBefore = 924;
        public static final int layout_wrapBehaviorInParent = 925;
        public static final int leftViewId = 926;
        public static final int lensFacing = 927;
        public static final int liftOnScroll = 928;
        public static final int liftOnScrollTargetViewId = 929;
        public static final int lightWaveAnimTime = 930;
        public static final int lightWaveColor = 931;
        public static final int lightWaveDirect = 932;
        public static final int limitBoundsTo = 933;
        public static final int lineHeight = 934;
        public static final int linePosition = 935;
        public static final int lineSpacing = 936;
        public static final int lineWidth = 937;
        public static final int linearProgressIndicatorStyle = 938;
        public static final int listChoiceBackgroundIndicator = 939;
        public static final int listChoiceIndicatorMultipleAnimated = 940;
        public static final int listChoiceIndicatorSingleAnimated = 941;
        public static final int listDividerAlertDialog = 942;
        public static final int listItemLayout = 943;
        public static final int listLayout = 944;
        public static final int listMenuViewStyle = 945;
        public static final int listPopupWindowStyle = 946;
        public static final int listPreferredItemHeight = 947;
        public static final int listPreferredItemHeightLarge = 948;
        public static final int listPreferredItemHeightSmall = 949;
        public static final int listPreferredItemPaddingEnd = 950;
        public static final int listPreferredItemPaddingLeft = 951;
        public static final int listPreferredItemPaddingRight = 952;
        public static final int listPreferredItemPaddingStart = 953;
        public static final int lockWave = 954;
        public static final int logo = 955;
        public static final int logoDescription = 956;
        public static final int matProg_barColor = 957;
        public static final int matProg_barSpinCycleTime = 958;
        public static final int matProg_barWidth = 959;
        public static final int matProg_circleRadius = 960;
        public static final int matProg_fillRadius = 961;
        public static final int matProg_linearProgress = 962;
        public static final int matProg_progressIndeterminate = 963;
        public static final int matProg_rimColor = 964;
        public static final int matProg_rimWidth = 965;
        public static final int matProg_spinSpeed = 966;
        public static final int materialAlertDialogBodyTextStyle = 967;
        public static final int materialAlertDialogTheme = 968;
        public static final int materialAlertDialogTitleIconStyle = 969;
        public static final int materialAlertDialogTitlePanelStyle = 970;
        public static final int materialAlertDialogTitleTextStyle = 971;
        public static final int materialButtonOutlinedStyle = 972;
        public static final int materialButtonStyle = 973;
        public static final int materialButtonToggleGroupStyle = 974;
        public static final int materialCalendarDay = 975;
        public static final int materialCalendarFullscreenTheme = 976;
        public static final int materialCalendarHeaderCancelButton = 977;
        public static final int materialCalendarHeaderConfirmButton = 978;
        public static final int materialCalendarHeaderDivider = 979;
        public static final int materialCalendarHeaderLayout = 980;
        public static final int materialCalendarHeaderSelection = 981;
        public static final int materialCalendarHeaderTitle = 982;
        public static final int materialCalendarHeaderToggleButton = 983;
        public static final int materialCalendarMonth = 984;
        public static final int materialCalendarMonthNavigationButton = 985;
        public static final int materialCalendarStyle = 986;
        public static final int materialCalendarTheme = 987;
        public static final int materialCalendarYearNavigationButton = 988;
        public static final int materialCardViewStyle = 989;
        public static final int materialCircleRadius = 990;
        public static final int materialClockStyle = 991;
        public static final int materialThemeOverlay = 992;
        public static final int materialTimePickerStyle = 993;
        public static final int materialTimePickerTheme = 994;
        public static final int material_drawer_background = 995;
        public static final int material_drawer_divider = 996;
        public static final int material_drawer_header_selection_text = 997;
        public static final int material_drawer_hint_icon = 998;
        public static final int material_drawer_hint_text = 999;
        public static final int material_drawer_primary_icon = 1000;
        public static final int material_drawer_primary_text = 1001;
        public static final int material_drawer_secondary_text = 1002;
        public static final int material_drawer_selected = 1003;
        public static final int material_drawer_selected_text = 1004;
        public static final int material_drawer_window_background = 1005;
        /**
         * Short names such as this one share the class with longer prefixed ones and are
         * distinguished only by spelling. A new entry must not reuse any existing name, since two
         * fields with one name in one class will not compile.
         */
        public static final int max = 1006;
        public static final int maxAcceleration = 1007;
        public static final int maxActionInlineWidth = 1008;
        public static final int maxButtonHeight = 1009;
        public static final int maxCharacterCount = 1010;
        public static final int maxHeight = 1011;
        public static final int maxImageSize = 1012;
        public static final int maxLines = 1013;
        public static final int maxVelocity = 1014;
        public static final int maxWidth = 1015;
        public static final int mcv_allowClickDaysOutsideCurrentMonth = 1016;
        public static final int mcv_arrowColor = 1017;
        public static final int mcv_calendarMode = 1018;
        public static final int mcv_dateTextAppearance = 1019;
        public static final int mcv_firstDayOfWeek = 1020;
        public static final int mcv_headerTextAppearance = 1021;
        public static final int mcv_leftArrowMask = 1022;
        public static final int mcv_monthLabels = 1023;
        public static final int mcv_rightArrowMask = 1024;
        public static final int mcv_selectionColor = 1025;
        public static final int mcv_showOtherDates = 1026;
        public static final int mcv_tileHeight = 1027;
        public static final int mcv_tileSize = 1028;
        public static final int mcv_tileWidth = 1029;
        public static final int mcv_titleAnimationOrientation = 1030;
        public static final int mcv_weekDayLabels = 1031;
        public static final int mcv_weekDayTextAppearance = 1032;
        public static final int measureWithLargestChild = 1033;
        public static final int menu = 1034;
        public static final int menuGravity = 1035;
        public static final int menu_animationDelayPerItem = 1036;
        public static final int menu_backgroundColor = 1037;
        public static final int menu_buttonSpacing = 1038;
        public static final int menu_buttonToggleAnimation = 1039;
        public static final int menu_colorNormal = 1040;
        public static final int menu_colorPressed = 1041;
        public static final int menu_colorRipple = 1042;
        public static final int menu_fab_hide_animation = 1043;
        public static final int menu_fab_label = 1044;
        public static final int menu_fab_show_animation = 1045;
        public static final int menu_fab_size = 1046;
        public static final int menu_icon = 1047;
        public static final int menu_labels_colorNormal = 1048;
        public static final int menu_labels_colorPressed = 1049;
        public static final int menu_labels_colorRipple = 1050;
        public static final int menu_labels_cornerRadius = 1051;
        public static final int menu_labels_customFont = 1052;
        public static final int menu_labels_ellipsize = 1053;
        public static final int menu_labels_hideAnimation = 1054;
        public static final int menu_labels_margin = 1055;
        public static final int menu_labels_maxLines = 1056;
        public static final int menu_labels_padding = 1057;
        public static final int menu_labels_paddingBottom = 1058;
        public static final int menu_labels_paddingLeft = 1059;
        public static final int menu_labels_paddingRight = 1060;
        public static final int menu_labels_paddingTop = 1061;
        public static final int menu_labels_position = 1062;
        public static final int menu_labels_showAnimation = 1063;
        public static final int menu_labels_showShadow = 1064;
        public static final int menu_labels_singleLine = 1065;
        public static final int menu_labels_style = 1066;
        public static final int menu_labels_textColor = 1067;
        public static final int menu_labels_textSize = 1068;
        public static final int menu_openDirection = 1069;
        public static final int menu_shadowColor = 1070;
        public static final int menu_shadowRadius = 1071;
        public static final int menu_shadowXOffset = 1072;
        public static final int menu_shadowYOffset = 1073;
        public static final int menu_showShadow = 1074;
        public static final int methodName = 1075;
        public static final int minHeight = 1076;
        public static final int minHideDelay = 1077;
        public static final int minSeparation = 1078;
        public static final int minTouchTargetSize = 1079;
        public static final int minWidth = 1080;
        public static final int mock_diagonalsColor = 1081;
        public static final int mock_label = 1082;
        public static final int mock_labelBackgroundColor = 1083;
        public static final int mock_labelColor = 1084;
        public static final int mock_showDiagonals = 1085;
        public static final int mock_showLabel = 1086;
        public static final int motionDebug = 1087;
        public static final int motionDurationLong1 = 1088;
        public static final int motionDurationLong2 = 1089;
        public static final int motionDurationMedium1 = 1090;
        public static final int motionDurationMedium2 = 1091;
        public static final int motionDurationShort1 = 1092;
        public static final int motionDurationShort2 = 1093;
        public static final int motionEasingAccelerated = 1094;
        public static final int motionEasingDecelerated = 1095;
        public static final int motionEasingEmphasized = 1096;
        public static final int motionEasingLinear = 1097;
        public static final int motionEasingStandard = 1098;
        public static final int motionEffect_alpha = 1099;
        public static final int motionEffect_end = 1100;
        public static final int motionEffect_move = 1101;
        public static final int motionEffect_start = 1102;
        public static final int motionEffect_strict = 1103;
        public static final int motionEffect_translationX = 1104;
        public static final int motionEffect_translationY = 1105;
        public static final int motionEffect_viewTransition = 1106;
        public static final int motionInterpolator = 1107;
        public static final int motionPath = 1108;
        public static final int motionPathRotate = 1109;
        public static final int motionProgress = 1110;
        public static final int motionStagger = 1111;
        public static final int motionTarget = 1112;
        public static final int motion_postLayoutCollision = 1113;
        public static final int motion_triggerOnCollision = 1114;
        public static final int moveWhenScrollAtTop = 1115;
        public static final int multiChoiceItemLayout = 1116;
        public static final int mv_backgroundColor = 1117;
        public static final int mv_cornerRadius = 1118;
        public static final int mv_isRadiusHalfHeight = 1119;
        public static final int mv_isWidthHeightEqual = 1120;
        public static final int mv_strokeColor = 1121;
        public static final int mv_strokeWidth = 1122;
        public static final int navGraph = 1123;
        public static final int navigationContentDescription = 1124;
        public static final int navigationIcon = 1125;
        public static final int navigationIconTint = 1126;
        public static final int navigationMode = 1127;
        public static final int navigationRailStyle = 1128;
        public static final int navigationViewStyle = 1129;
        public static final int nestedScrollFlags = 1130;
        public static final int nestedScrollable = 1131;
        /**
         * "nullable" and "number" are ordinary identifiers, not Java keywords, so they can be
         * field names as they stand. An attribute whose name matched a keyword could not be
         * declared here under that name.
         */
        public static final int nullable = 1132;
        public static final int number = 1133;
        public static final int numericModifiers = 1134;
        public static final int onCross = 1135;
        public static final int onHide = 1136;
        public static final int onNegativeCross = 1137;
        public static final int onPositiveCross = 1138;
        public static final int onShow = 1139;
        public static final int onStateTransition = 1140;
        public static final int onTouchUp = 1141;
        public static final int outBorderColor = 1142;
        public static final int overlapAnchor = 1143;
        public static final int overlay = 1144;
        public static final int paddingBottomNoButtons = 1145;
        public static final int paddingBottomSystemWindowInsets = 1146;
        public static final int paddingEnd = 1147;
        public static final int paddingLeftSystemWindowInsets = 1148;
        public static final int paddingRightSystemWindowInsets = 1149;
        public static final int paddingStart = 1150;
        public static final int paddingTopNoTitle = 1151;
        public static final int paddingTopSystemWindowInsets = 1152;
        public static final int pageColor = 1153;
        public static final int panEnabled = 1154;
        public static final int panelBackground = 1155;
        public static final int panelMenuListTheme = 1156;
        public static final int panelMenuListWidth = 1157;
        public static final int passwordToggleContentDescription = 1158;
        public static final int passwordToggleDrawable = 1159;
        public static final int passwordToggleEnabled = 1160;
        public static final int passwordToggleTint = 1161;
        public static final int passwordToggleTintMode = 1162;
        public static final int pathMotionArc = 1163;
        public static final int path_percent = 1164;
        public static final int patternViewStyle = 1165;
        public static final int penColor = 1166;
        public static final int percentHeight = 1167;
        public static final int percentWidth = 1168;
        public static final int percentX = 1169;
        public static final int percentY = 1170;
        public static final int perpendicularPath_percent = 1171;
        public static final int picture_ac_preview_bottom_bg = 1172;
        public static final int picture_ac_preview_complete_textColor = 1173;
        public static final int picture_ac_preview_title_bg = 1174;
        public static final int picture_ac_preview_title_textColor = 1175;
        public static final int picture_arrow_down_icon = 1176;
        public static final int picture_arrow_up_icon = 1177;
        public static final int picture_bottom_bg = 1178;
        public static final int picture_checked_style = 1179;
        public static final int picture_complete_textColor = 1180;
        public static final int picture_container_backgroundColor = 1181;
        public static final int picture_crop_status_color = 1182;
        public static final int picture_crop_title_color = 1183;
        public static final int picture_crop_toolbar_bg = 1184;
        /**
         * Numeric order departs from line order here: this id, 1187, sits above 1185 and 1186.
         * Nothing in the class ties a value to its position, so a new entry's id cannot be worked
         * out by counting lines from a neighbour.
         */
        public static final int picture_folder_checked_dot = 1187;
        /**
         * This line and the next take 1185 and 1186, and the line above takes 1187. Each of the
         * three values is used once, so the run stays gap-free even though these lines are not in
         * numeric order.
         */
        public static final int picture_folder_textColor = 1185;
        public static final int picture_folder_textSize = 1186;
        public static final int picture_leftBack_icon = 1188;
        public static final int picture_num_style = 1189;
        public static final int picture_original_check_style = 1190;
        public static final int picture_original_text_color = 1191;
        public static final int picture_preview_leftBack_icon = 1192;
        public static final int picture_preview_textColor = 1193;
        public static final int picture_right_textColor = 1194;
        /**
         * The same kind of swap as the folder entries: 1196 comes before 1195. Moving these lines
         * around is harmless. Swapping their values instead would change which id each name
         * yields, and every caller compiled against the old numbers would keep the old ones.
         */
        public static final int picture_statusFontColor = 1196;
        /**
         * Line order sorts "statusFontColor" ahead of "status_color", because 'F' comes before '_'
         * by character code. The smaller id still belongs to this later line, so read the value,
         * not the position.
         */
        public static final int picture_status_color = 1195;
        public static final int picture_style_checkNumMode = 1197;
        public static final int picture_style_numComplete = 1198;
        public static final int picture_title_textColor = 1199;
        public static final int picture_titleBar_height = 1200;
        public static final int picture_titleRightArrow_LeftPadding = 1201;
        public static final int pinchToZoomEnabled = 1202;
        public static final int pivotAnchor = 1203;
        public static final int pl_aspect = 1204;
        public static final int pl_errorColor = 1205;
        public static final int pl_regularColor = 1206;
        public static final int pl_successColor = 1207;
        public static final int placeholderActivityName = 1208;
        public static final int placeholderText = 1209;
        public static final int placeholderTextAppearance = 1210;
        public static final int placeholderTextColor = 1211;
        public static final int placeholder_emptyVisibility = 1212;
        public static final int polarRelativeTo = 1213;
        public static final int popEnterAnim = 1214;
        public static final int popExitAnim = 1215;
        public static final int popUpTo = 1216;
        public static final int popUpToInclusive = 1217;
        public static final int popupMenuBackground = 1218;
        public static final int popupMenuStyle = 1219;
        public static final int popupTextAlignment = 1220;
        public static final int popupTheme = 1221;
        public static final int popupWindowStyle = 1222;
        public static final int prefixText = 1223;
        public static final int prefixTextAppearance = 1224;
        public static final int prefixTextColor = 1225;
        public static final int preserveIconSpacing = 1226;
        public static final int pressedTranslationZ = 1227;
        public static final int primaryActivityName = 1228;
        public static final int progressBarPadding = 1229;
        public static final int progressBarStyle = 1230;
        public static final int pv_alignment = 1231;
        public static final int pv_center_item_position = 1232;
        public static final int pv_center_text_size = 1233;
        public static final int pv_disallow_intercept_touch = 1234;
        public static final int pv_end_color = 1235;
        public static final int pv_is_circulation = 1236;
        public static final int pv_item_size = 1237;
        public static final int pv_orientation = 1238;
        public static final int pv_out_text_size = 1239;
        public static final int pv_start_color = 1240;
        public static final int pv_visible_item_count = 1241;
        public static final int quantizeMotionInterpolator = 1242;
        public static final int quantizeMotionPhase = 1243;
        public static final int quantizeMotionSteps = 1244;
        public static final int queryBackground = 1245;
        public static final int queryHint = 1246;
        public static final int quickScaleEnabled = 1247;
        public static final int radioButtonStyle = 1248;
        public static final int radius = 1249;
        public static final int rangeFillColor = 1250;
        public static final int ratingBarStyle = 1251;
        public static final int ratingBarStyleIndicator = 1252;
        public static final int ratingBarStyleSmall = 1253;
        public static final int reactiveGuide_animateChange = 1254;
        public static final int reactiveGuide_applyToAllConstraintSets = 1255;
        public static final int reactiveGuide_applyToConstraintSet = 1256;
        public static final int reactiveGuide_valueId = 1257;
        public static final int record_max_time = 1258;
        public static final int recyclerViewStyle = 1259;
        public static final int region_heightLessThan = 1260;
        public static final int region_heightMoreThan = 1261;
        public static final int region_widthLessThan = 1262;
        public static final int region_widthMoreThan = 1263;
        public static final int reverseLayout = 1264;
        public static final int rightViewId = 1265;
        public static final int ringSweepAngle = 1266;
        public static final int ringWidthScale = 1267;
        public static final int rippleColor = 1268;
        public static final int rotate = 1269;
        public static final int rotationCenterId = 1270;
        public static final int round = 1271;
        public static final int roundColor = 1272;
        public static final int roundPercent = 1273;
        public static final int roundProgressColor = 1274;
        public static final int roundWidth = 1275;
        public static final int rv_backgroundColor = 1276;
        public static final int rv_backgroundPressColor = 1277;
        public static final int rv_cornerRadius = 1278;
        public static final int rv_cornerRadius_BL = 1279;
        public static final int rv_cornerRadius_BR = 1280;
        public static final int rv_cornerRadius_TL = 1281;
        public static final int rv_cornerRadius_TR = 1282;
        public static final int rv_isRadiusHalfHeight = 1283;
        public static final int rv_isWidthHeightEqual = 1284;
        public static final int rv_strokeColor = 1285;
        public static final int rv_strokePressColor = 1286;
        public static final int rv_strokeWidth = 1287;
        public static final int rv_textPressColor = 1288;
        public static final int saturation = 1289;
        public static final int sb_handlerColor = 1290;
        public static final int sb_horizontal = 1291;
        public static final int sb_indicatorColor = 1292;
        public static final int sb_indicatorTextColor = 1293;
        public static final int scaleFromTextSize = 1294;
        public static final int scaleType = 1295;
        public static final int scankit_cornerColor = 1296;
        public static final int scankit_frameColor = 1297;
        public static final int scankit_frameHeight = 1298;
        public static final int scankit_frameWidth = 1299;
        public static final int scankit_gridColumn = 1300;
        public static final int scankit_gridHeight = 1301;
        public static final int scankit_labelText = 1302;
        public static final int scankit_labelTextColor = 1303;
        public static final int scankit_labelTextLocation = 1304;
        public static final int scankit_labelTextPadding = 1305;
        public static final int scankit_labelTextSize = 1306;
        public static final int scankit_laserColor = 1307;
        public static final int scankit_laserStyle = 1308;
        public static final int scankit_line_anim = 1309;
        public static final int scankit_maskColor = 1310;
        public static final int scankit_resultPointColor = 1311;
        public static final int scankit_showResultPoint = 1312;
        public static final int scankit_titleColor = 1313;
        public static final int scankit_titleSize = 1314;
        public static final int scrimAnimationDuration = 1315;
        public static final int scrimBackground = 1316;
        public static final int scrimVisibleHeightTrigger = 1317;
        public static final int scrollOrientation = 1318;
        public static final int searchHintIcon = 1319;
        public static final int searchIcon = 1320;
        public static final int searchViewStyle = 1321;
        public static final int secondaryActivityAction = 1322;
        public static final int secondaryActivityName = 1323;
        public static final int seekBarStyle = 1324;
        public static final int selectableItemBackground = 1325;
        public static final int selectableItemBackgroundBorderless = 1326;
        public static final int selectedBold = 1327;
        public static final int selectedColor = 1328;
        public static final int selectionRequired = 1329;
        public static final int selectorSize = 1330;
        public static final int setsTag = 1331;
        public static final int shapeAppearance = 1332;
        public static final int shapeAppearanceLargeComponent = 1333;
        public static final int shapeAppearanceMediumComponent = 1334;
        public static final int shapeAppearanceOverlay = 1335;
        public static final int shapeAppearanceSmallComponent = 1336;
        public static final int showAnimationBehavior = 1337;
        public static final int showAsAction = 1338;
        public static final int showBackground = 1339;
        public static final int showBackgroundShadow = 1340;
        public static final int showBorder = 1341;
        public static final int showDelay = 1342;
        public static final int showDivider = 1343;
        public static final int showDividerHorizontal = 1344;
        public static final int showDividerVertical = 1345;
        public static final int showDividers = 1346;
        public static final int showLightWave = 1347;
        public static final int showMotionSpec = 1348;
        public static final int showOutBorder = 1349;
        public static final int showPaths = 1350;
        public static final int showRingCorner = 1351;
        public static final int showText = 1352;
        public static final int showTitle = 1353;
        public static final int shrinkMotionSpec = 1354;
        public static final int singleChoiceItemLayout = 1355;
        public static final int singleLine = 1356;
        public static final int singleSelection = 1357;
        public static final int sirl_insetForeground = 1358;
        public static final int siv_insetForeground = 1359;
        public static final int sizeLevel = 1360;
        public static final int sizePercent = 1361;
        public static final int sliderStyle = 1362;
        public static final int sliding_mode = 1363;
        public static final int sliding_pointer_mode = 1364;
        public static final int snackbarButtonStyle = 1365;
        public static final int snackbarStyle = 1366;
        public static final int snackbarTextViewStyle = 1367;
        public static final int snap = 1368;
        public static final int spanCount = 1369;
        public static final int spinBars = 1370;
        public static final int spinnerDropDownItemStyle = 1371;
        public static final int spinnerStyle = 1372;
        public static final int splitLayoutDirection = 1373;
        public static final int splitMinSmallestWidth = 1374;
        public static final int splitMinWidth = 1375;
        public static final int splitRatio = 1376;
        public static final int splitTrack = 1377;
        public static final int springBoundary = 1378;
        public static final int springDamping = 1379;
        public static final int springMass = 1380;
        public static final int springStiffness = 1381;
        public static final int springStopThreshold = 1382;
        public static final int src = 1383;
        public static final int srcCompat = 1384;
        public static final int srlAccentColor = 1385;
        public static final int srlClassicsSpinnerStyle = 1386;
        public static final int srlDisableContentWhenLoading = 1387;
        public static final int srlDisableContentWhenRefresh = 1388;
        public static final int srlDragRate = 1389;
        /**
         * This is the highest value in the class. Within this class, 1391 is the first value above
         * the run. Reusing any value from 906 to 1390 for a new name would break the
         * one-value-per-name rule the list keeps.
         */
        public static final int srlDrawableArrow = 1390;
    }
}
