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
  }
}
