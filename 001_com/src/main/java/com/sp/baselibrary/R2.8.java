package com.sp.baselibrary;

/**
 * Holds int constants grouped by resource type, so a reference reads as R2.anim.fade_in or
 * R2.attr.title. Every field is static final with a constant initializer, which makes it a
 * compile-time constant. Code that uses one gets the number copied into it at compile time, so
 * changing a value here needs every user recompiled. The same property lets these fields appear in
 * switch case labels and annotation arguments, where a non-final field could not.
 */
public final class R2 {

    /**
     * Array names, numbered 106 to 130 in alphabetical order. This class comes first in the file
     * but is numbered after anim, which runs 1 to 105. The numbers follow name order, not
     * declaration order, so moving a nested class does not change any value.
     */
    public static final class array {
        /**
         * The values in this block are consecutive with no gaps, and none repeats a value in anim
         * or attr. Keep new entries distinct from every other constant here. Two equal values
         * would be indistinguishable to any code comparing them, and would be rejected as
         * duplicate case labels if both appeared in one switch.
         */
        public static final int custom_weekdays = 106;
        public static final int gb_lock_type = 107;
        public static final int gb_membank = 108;
        public static final int im_chat_function_item_info = 109;
        public static final int im_forward_array = 110;
        public static final int im_forward_type_array = 111;
        public static final int im_official_array = 112;
        public static final int im_sex_array = 113;
        public static final int inventory_type_arrays = 114;
        public static final int lock_data = 115;
        public static final int lock_type = 116;
        public static final int permissionNames = 117;
        public static final int power_arrays = 118;
        public static final int q_value_arrays = 119;
        public static final int session_arrays = 120;
        public static final int smiley_array = 121;
        public static final int spinner_str_agreement_info = 122;
        public static final int spinner_str_agreement_pay = 123;
        public static final int spinner_str_bidding_period = 124;
        public static final int spinner_str_bidding_type = 125;
        public static final int spinner_str_investment_distribution = 126;
        public static final int spinner_str_partner_dimension = 127;
        public static final int spinner_str_project_summary = 128;
        public static final int temp_manufacturer = 129;
        /**
         * Last array entry at 130, one below nothing else in the file. Adding an entry with 131
         * would not collide with anim or attr as shown, but inserting one in the middle of the
         * alphabetical run would shift every later number and break code compiled against the old
         * values.
         */
        public static final int work_freq = 130;
    }

    /**
     * Animation names, numbered 1 to 105 in alphabetical order, with 1 as the lowest value in the
     * file. Zero is never used, so a field or argument left at the int default of 0 cannot be
     * mistaken for any of these constants.
     */
    public static final class anim {
        /**
         * Names keep the exact spelling of the resources they stand for, including prefixes such
         * as abc_, mtrl_, picture_ and ucrop_. Renaming a field here breaks every reference to it,
         * even though the number stays the same.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The btn_checkbox_ and btn_radio_ entries differ only in their suffixes, and each is a
         * separate constant. Pick the one that matches the exact name; no constant stands for the
         * whole group.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_appbar_state_list_animator = 25;
        public static final int design_bottom_sheet_slide_in = 26;
        public static final int design_bottom_sheet_slide_out = 27;
        public static final int design_fab_in = 28;
        public static final int design_fab_out = 29;
        public static final int design_snackbar_in = 30;
        public static final int design_snackbar_out = 31;
        public static final int fab_scale_down = 32;
        public static final int fab_scale_up = 33;
        public static final int fab_slide_in_from_left = 34;
        public static final int fab_slide_in_from_right = 35;
        public static final int fab_slide_out_to_left = 36;
        public static final int fab_slide_out_to_right = 37;
        /**
         * fade_in and fade_out are separate from abc_fade_in, abc_fade_out, picture_anim_fade_in
         * and ucrop_anim_fade_in. Each has its own number, and swapping one for another compiles
         * without error.
         */
        public static final int fade_in = 38;
        public static final int fade_out = 39;
        public static final int fragment_close_enter = 40;
        public static final int fragment_close_exit = 41;
        public static final int fragment_fade_enter = 42;
        public static final int fragment_fade_exit = 43;
        public static final int fragment_fast_out_extra_slow_in = 44;
        public static final int fragment_open_enter = 45;
        public static final int fragment_open_exit = 46;
        public static final int hide_to_bottom = 47;
        public static final int im_fake_anim = 48;
        public static final int im_pw_push_bottom_in = 49;
        public static final int im_pw_push_bottom_out = 50;
        public static final int left_slide_in = 51;
        public static final int left_slide_out = 52;
        public static final int modal_in = 53;
        public static final int modal_out = 54;
        public static final int mtrl_bottom_sheet_slide_in = 55;
        public static final int mtrl_bottom_sheet_slide_out = 56;
        public static final int mtrl_card_lowers_interpolator = 57;
        public static final int nav_default_enter_anim = 58;
        public static final int nav_default_exit_anim = 59;
        public static final int nav_default_pop_enter_anim = 60;
        public static final int nav_default_pop_exit_anim = 61;
        public static final int pickerview_dialog_scale_in = 62;
        public static final int pickerview_dialog_scale_out = 63;
        public static final int pickerview_slide_in_bottom = 64;
        public static final int pickerview_slide_out_bottom = 65;
        public static final int picture_anim_album_dismiss = 66;
        public static final int picture_anim_album_show = 67;
        public static final int picture_anim_anticipate_interpolator = 68;
        public static final int picture_anim_down_out = 69;
        public static final int picture_anim_enter = 70;
        public static final int picture_anim_exit = 71;
        public static final int picture_anim_fade_in = 72;
        public static final int picture_anim_fade_out = 73;
        public static final int picture_anim_modal_in = 74;
        public static final int picture_anim_modal_out = 75;
        public static final int picture_anim_overshoot_interpolator = 76;
        public static final int picture_anim_up_in = 77;
        public static final int pop_enter = 78;
        public static final int pop_exit = 79;
        public static final int popup_anim_in = 80;
        public static final int popup_anim_out = 81;
        public static final int popupwindow_hidden_anim = 82;
        public static final int popupwindow_show_anim = 83;
        /**
         * rotate_m180 sorts after rotate_180 because digits come before letters in the ordering
         * used for numbering. Any new name has to be placed by that same ordering if the numbering
         * is to stay in step with the names.
         */
        public static final int rotate_180 = 84;
        public static final int rotate_m180 = 85;
        public static final int rotate_repeat = 86;
        public static final int scale_in = 87;
        public static final int scale_out = 88;
        public static final int show_from_bottom = 89;
        public static final int slide_in_bottom = 90;
        public static final int slide_in_from_bottom = 91;
        public static final int slide_in_top = 92;
        public static final int slide_out_bottom = 93;
        public static final int slide_out_to_bottom = 94;
        public static final int slide_out_top = 95;
        public static final int tooltip_enter = 96;
        public static final int tooltip_exit = 97;
        public static final int ucrop_anim_fade_in = 98;
        public static final int ucrop_close = 99;
        public static final int ucrop_item_animation_fall_down = 100;
        public static final int ucrop_layout_animation_fall_down = 101;
        public static final int ucrop_loader_circle_path = 102;
        public static final int ucrop_loader_circle_scale = 103;
        public static final int zfile_in_bottom = 104;
        public static final int zfile_out_bottom = 105;
    }

    /**
     * Attribute names, numbered 1393 to 1714, one apart in alphabetical order. The run starts
     * partway through the alphabet at srlEnableRefresh, so alphabetical position alone does not
     * give a value. For example, title is 1565 only because it is the 173rd name counting from
     * 1393.
     */
    public static final class attr {
        /**
         * The srl entries run from srlEnableRefresh to srlTextUpdate as one block of 31 values,
         * 1393 to 1423. Names with another prefix that sort inside this range would take numbers
         * within it and push the rest of the block up.
         */
        public static final int srlEnableRefresh = 1393;
        public static final int srlEnableScrollContentWhenLoaded = 1394;
        public static final int srlEnableScrollContentWhenRefreshed = 1395;
        public static final int srlFinishDuration = 1396;
        public static final int srlFixedFooterViewId = 1397;
        public static final int srlFixedHeaderViewId = 1398;
        public static final int srlFooterHeight = 1399;
        public static final int srlFooterInsetStart = 1400;
        public static final int srlFooterMaxDragRate = 1401;
        public static final int srlFooterTranslationViewId = 1402;
        public static final int srlFooterTriggerRate = 1403;
        public static final int srlHeaderHeight = 1404;
        public static final int srlHeaderInsetStart = 1405;
        public static final int srlHeaderMaxDragRate = 1406;
        public static final int srlHeaderTranslationViewId = 1407;
        public static final int srlHeaderTriggerRate = 1408;
        public static final int srlPrimaryColor = 1409;
        public static final int srlReboundDuration = 1410;
        public static final int srlStyle = 1411;
        public static final int srlTextFailed = 1412;
        public static final int srlTextFinish = 1413;
        public static final int srlTextLoading = 1414;
        public static final int srlTextNothing = 1415;
        public static final int srlTextPulling = 1416;
        public static final int srlTextRefreshing = 1417;
        public static final int srlTextRelease = 1418;
        public static final int srlTextSecondary = 1419;
        public static final int srlTextSizeTime = 1420;
        public static final int srlTextSizeTitle = 1421;
        public static final int srlTextTimeMarginTop = 1422;
        public static final int srlTextUpdate = 1423;
        /**
         * The prefix changes here from srl to plain lowercase names. The numbering carries
         * straight on from 1423 to 1424, because ordering is by the whole name and not by group.
         */
        public static final int stackFromEnd = 1424;
        public static final int staggered = 1425;
        public static final int startDestination = 1426;
        public static final int startIconCheckable = 1427;
        public static final int startIconContentDescription = 1428;
        public static final int startIconDrawable = 1429;
        public static final int startIconTint = 1430;
        public static final int startIconTintMode = 1431;
        /**
         * The state_ entries are separate ints, each with its own number. Combining them with
         * bitwise operators gives a meaningless value, because consecutive integers are not
         * distinct bit flags. For example, 1432 | 1433 is 1433.
         */
        public static final int state_above_anchor = 1432;
        public static final int state_collapsed = 1433;
        public static final int state_collapsible = 1434;
        public static final int state_dragged = 1435;
        public static final int state_liftable = 1436;
        public static final int state_lifted = 1437;
        public static final int statusBarBackground = 1438;
        public static final int statusBarForeground = 1439;
        public static final int statusBarScrim = 1440;
        public static final int stickyPlaceholder = 1441;
        public static final int strokeColor = 1442;
        public static final int strokeWidth = 1443;
        public static final int stuckShadowDrawable = 1444;
        public static final int stuckShadowHeight = 1445;
        public static final int subMenuArrow = 1446;
        public static final int submitBackground = 1447;
        public static final int subtitle = 1448;
        public static final int subtitleCentered = 1449;
        public static final int subtitleTextAppearance = 1450;
        public static final int subtitleTextColor = 1451;
        public static final int subtitleTextStyle = 1452;
        public static final int suffixColor = 1453;
        public static final int suffixText = 1454;
        public static final int suffixTextAppearance = 1455;
        public static final int suffixTextColor = 1456;
        public static final int suffixTrigger = 1457;
        public static final int suggestionRowLayout = 1458;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1459;
        public static final int switchMinWidth = 1460;
        public static final int switchPadding = 1461;
        public static final int switchStyle = 1462;
        public static final int switchTextAppearance = 1463;
        public static final int tabBackground = 1464;
        public static final int tabContentStart = 1465;
        public static final int tabGravity = 1466;
        public static final int tabIconTint = 1467;
        public static final int tabIconTintMode = 1468;
        public static final int tabIndicator = 1469;
        public static final int tabIndicatorAnimationDuration = 1470;
        public static final int tabIndicatorAnimationMode = 1471;
        public static final int tabIndicatorColor = 1472;
        public static final int tabIndicatorFullWidth = 1473;
        public static final int tabIndicatorGravity = 1474;
        public static final int tabIndicatorHeight = 1475;
        public static final int tabInlineLabel = 1476;
        public static final int tabMaxWidth = 1477;
        public static final int tabMinWidth = 1478;
        public static final int tabMode = 1479;
        public static final int tabPadding = 1480;
        public static final int tabPaddingBottom = 1481;
        public static final int tabPaddingEnd = 1482;
        public static final int tabPaddingStart = 1483;
        public static final int tabPaddingTop = 1484;
        public static final int tabRippleColor = 1485;
        public static final int tabSelectedTextColor = 1486;
        public static final int tabStyle = 1487;
        public static final int tabTextAppearance = 1488;
        public static final int tabTextColor = 1489;
        public static final int tabUnboundedRipple = 1490;
        public static final int targetId = 1491;
        public static final int targetPackage = 1492;
        public static final int telltales_tailColor = 1493;
        public static final int telltales_tailScale = 1494;
        public static final int telltales_velocityMode = 1495;
        public static final int textAllCaps = 1496;
        public static final int textAppearanceBody1 = 1497;
        public static final int textAppearanceBody2 = 1498;
        public static final int textAppearanceButton = 1499;
        public static final int textAppearanceCaption = 1500;
        public static final int textAppearanceHeadline1 = 1501;
        public static final int textAppearanceHeadline2 = 1502;
        public static final int textAppearanceHeadline3 = 1503;
        public static final int textAppearanceHeadline4 = 1504;
        public static final int textAppearanceHeadline5 = 1505;
        public static final int textAppearanceHeadline6 = 1506;
        public static final int textAppearanceLargePopupMenu = 1507;
        public static final int textAppearanceLineHeightEnabled = 1508;
        public static final int textAppearanceListItem = 1509;
        public static final int textAppearanceListItemSecondary = 1510;
        public static final int textAppearanceListItemSmall = 1511;
        public static final int textAppearanceOverline = 1512;
        public static final int textAppearancePopupMenuHeader = 1513;
        public static final int textAppearanceSearchResultSubtitle = 1514;
        public static final int textAppearanceSearchResultTitle = 1515;
        public static final int textAppearanceSmallPopupMenu = 1516;
        public static final int textAppearanceSubtitle1 = 1517;
        public static final int textAppearanceSubtitle2 = 1518;
        public static final int textBackground = 1519;
        public static final int textBackgroundPanX = 1520;
        public static final int textBackgroundPanY = 1521;
        public static final int textBackgroundRotate = 1522;
        public static final int textBackgroundZoom = 1523;
        public static final int textColor = 1524;
        public static final int textColorAlertDialogListItem = 1525;
        public static final int textColorError = 1526;
        public static final int textColorSearchUrl = 1527;
        public static final int textEndPadding = 1528;
        public static final int textFillColor = 1529;
        public static final int textInputLayoutFocusedRectEnabled = 1530;
        public static final int textInputStyle = 1531;
        public static final int textIsDisplayable = 1532;
        public static final int textLocale = 1533;
        public static final int textOutlineColor = 1534;
        public static final int textOutlineThickness = 1535;
        public static final int textPanX = 1536;
        public static final int textPanY = 1537;
        public static final int textSize = 1538;
        public static final int textStartPadding = 1539;
        public static final int textureBlurFactor = 1540;
        public static final int textureEffect = 1541;
        public static final int textureHeight = 1542;
        public static final int textureWidth = 1543;
        public static final int theme = 1544;
        public static final int themeLineHeight = 1545;
        public static final int thickness = 1546;
        public static final int thumbColor = 1547;
        public static final int thumbElevation = 1548;
        public static final int thumbRadius = 1549;
        public static final int thumbStrokeColor = 1550;
        public static final int thumbStrokeWidth = 1551;
        public static final int thumbTextPadding = 1552;
        public static final int thumbTint = 1553;
        public static final int thumbTintMode = 1554;
        public static final int tickColor = 1555;
        public static final int tickColorActive = 1556;
        public static final int tickColorInactive = 1557;
        public static final int tickMark = 1558;
        public static final int tickMarkTint = 1559;
        public static final int tickMarkTintMode = 1560;
        public static final int tickVisible = 1561;
        public static final int tileBackgroundColor = 1562;
        public static final int tint = 1563;
        public static final int tintMode = 1564;
        public static final int title = 1565;
        public static final int titleCentered = 1566;
        public static final int titleCollapseMode = 1567;
        public static final int titleEnabled = 1568;
        public static final int titleMargin = 1569;
        public static final int titleMarginBottom = 1570;
        public static final int titleMarginEnd = 1571;
        public static final int titleMarginStart = 1572;
        public static final int titleMarginTop = 1573;
        public static final int titleMargins = 1574;
        public static final int titlePadding = 1575;
        public static final int titleTextAppearance = 1576;
        public static final int titleTextColor = 1577;
        public static final int titleTextStyle = 1578;
        /**
         * The tl_ entries mix underscore and camelCase names, such as tl_iconGravity next to
         * tl_indicator_color. They must be referenced exactly as spelled, and their order here
         * follows character order, where upper case sorts before lower case.
         */
        public static final int tl_bar_color = 1579;
        public static final int tl_bar_stroke_color = 1580;
        public static final int tl_bar_stroke_width = 1581;
        public static final int tl_divider_color = 1582;
        public static final int tl_divider_padding = 1583;
        public static final int tl_divider_width = 1584;
        public static final int tl_iconGravity = 1585;
        public static final int tl_iconHeight = 1586;
        public static final int tl_iconMargin = 1587;
        public static final int tl_iconVisible = 1588;
        public static final int tl_iconWidth = 1589;
        public static final int tl_indicator_anim_duration = 1590;
        public static final int tl_indicator_anim_enable = 1591;
        public static final int tl_indicator_bounce_enable = 1592;
        public static final int tl_indicator_color = 1593;
        public static final int tl_indicator_corner_radius = 1594;
        public static final int tl_indicator_gravity = 1595;
        public static final int tl_indicator_height = 1596;
        public static final int tl_indicator_margin_bottom = 1597;
        public static final int tl_indicator_margin_left = 1598;
        public static final int tl_indicator_margin_right = 1599;
        public static final int tl_indicator_margin_top = 1600;
        public static final int tl_indicator_style = 1601;
        public static final int tl_indicator_width = 1602;
        public static final int tl_indicator_width_equal_title = 1603;
        public static final int tl_tab_padding = 1604;
        public static final int tl_tab_space_equal = 1605;
        public static final int tl_tab_width = 1606;
        public static final int tl_textAllCaps = 1607;
        public static final int tl_textBold = 1608;
        public static final int tl_textSelectColor = 1609;
        public static final int tl_textSelectSize = 1610;
        public static final int tl_textUnselectColor = 1611;
        public static final int tl_textsize = 1612;
        public static final int tl_underline_color = 1613;
        public static final int tl_underline_gravity = 1614;
        public static final int tl_underline_height = 1615;
        public static final int toolbarId = 1616;
        public static final int toolbarNavigationButtonStyle = 1617;
        public static final int toolbarStyle = 1618;
        public static final int tooltipForegroundColor = 1619;
        public static final int tooltipFrameBackground = 1620;
        public static final int tooltipStyle = 1621;
        public static final int tooltipText = 1622;
        public static final int topBottomBarArrowSize = 1623;
        public static final int topPadding = 1624;
        public static final int top_max = 1625;
        public static final int touchAnchorId = 1626;
        public static final int touchAnchorSide = 1627;
        public static final int touchRegionId = 1628;
        public static final int track = 1629;
        public static final int trackColor = 1630;
        public static final int trackColorActive = 1631;
        public static final int trackColorInactive = 1632;
        public static final int trackCornerRadius = 1633;
        public static final int trackHeight = 1634;
        public static final int trackThickness = 1635;
        public static final int trackTint = 1636;
        public static final int trackTintMode = 1637;
        public static final int transformPivotTarget = 1638;
        public static final int transitionDisable = 1639;
        public static final int transitionEasing = 1640;
        public static final int transitionFlags = 1641;
        public static final int transitionPathRotate = 1642;
        public static final int transitionShapeAppearance = 1643;
        public static final int triggerId = 1644;
        public static final int triggerReceiver = 1645;
        public static final int triggerSlack = 1646;
        public static final int ttcIndex = 1647;
        /**
         * There are two sets of ucrop aspect ratio attributes: ucrop_artv_ratio_x/y and
         * ucrop_aspect_ratio_x/y. They are distinct constants, 1649/1650 and 1651/1652, so using
         * one pair in place of the other still compiles.
         */
        public static final int ucrop_artv_ratio_title = 1648;
        public static final int ucrop_artv_ratio_x = 1649;
        public static final int ucrop_artv_ratio_y = 1650;
        public static final int ucrop_aspect_ratio_x = 1651;
        public static final int ucrop_aspect_ratio_y = 1652;
        public static final int ucrop_circle_dimmed_layer = 1653;
        public static final int ucrop_dimmed_color = 1654;
        public static final int ucrop_frame_color = 1655;
        public static final int ucrop_frame_stroke_size = 1656;
        public static final int ucrop_grid_color = 1657;
        public static final int ucrop_grid_column_count = 1658;
        public static final int ucrop_grid_row_count = 1659;
        public static final int ucrop_grid_stroke_size = 1660;
        public static final int ucrop_show_frame = 1661;
        public static final int ucrop_show_grid = 1662;
        public static final int ucrop_show_oval_crop_frame = 1663;
        public static final int unselectedColor = 1664;
        public static final int upDuration = 1665;
        public static final int uri = 1666;
        public static final int useCompatPadding = 1667;
        public static final int useMaterialThemeColors = 1668;
        public static final int values = 1669;
        public static final int verticalOffset = 1670;
        public static final int video_height = 1671;
        public static final int video_width = 1672;
        public static final int viewInflaterClass = 1673;
        public static final int viewTransitionMode = 1674;
        public static final int viewTransitionOnCross = 1675;
        public static final int viewTransitionOnNegativeCross = 1676;
        public static final int viewTransitionOnPositiveCross = 1677;
        public static final int visibilityMode = 1678;
        public static final int voiceIcon = 1679;
        public static final int vpiCirclePageIndicatorStyle = 1680;
        public static final int vpiIconPageIndicatorStyle = 1681;
        public static final int vpiLinePageIndicatorStyle = 1682;
        public static final int vpiTabPageIndicatorStyle = 1683;
        public static final int vpiTitlePageIndicatorStyle = 1684;
        public static final int vpiUnderlinePageIndicatorStyle = 1685;
        public static final int warmth = 1686;
        public static final int waveDecay = 1687;
        public static final int waveHeight = 1688;
        public static final int waveNum = 1689;
        public static final int waveOffset = 1690;
        public static final int wavePeriod = 1691;
        public static final int wavePhase = 1692;
        public static final int waveShape = 1693;
        public static final int waveVariesBy = 1694;
        /**
         * The wheelview_ entries use a prefix that differs from the unprefixed textColor and
         * textSize at 1524 and 1538. They are not interchangeable even where the suffix matches.
         */
        public static final int wheelview_dividerColor = 1695;
        public static final int wheelview_gravity = 1696;
        public static final int wheelview_lineSpacingMultiplier = 1697;
        public static final int wheelview_textColorCenter = 1698;
        public static final int wheelview_textColorOut = 1699;
        public static final int wheelview_textSize = 1700;
        public static final int windowActionBar = 1701;
        public static final int windowActionBarOverlay = 1702;
        public static final int windowActionModeOverlay = 1703;
        public static final int windowFixedHeightMajor = 1704;
        public static final int windowFixedHeightMinor = 1705;
        public static final int windowFixedWidthMajor = 1706;
        public static final int windowFixedWidthMinor = 1707;
        public static final int windowMinWidthMajor = 1708;
        public static final int windowMinWidthMinor = 1709;
        public static final int windowNoTitle = 1710;
        public static final int yearSelectedStyle = 1711;
        public static final int yearStyle = 1712;
        public static final int yearTodayStyle = 1713;
        /**
         * zoomEnabled, at 1714, is the highest value in the file. Any newly added name that sorts
         * before it would move it and every entry that follows.
         */
        public static final int zoomEnabled = 1714;
    }
}
