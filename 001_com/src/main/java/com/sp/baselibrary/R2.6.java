package com.sp.baselibrary;

/**
 * Every member here is a compile-time constant, because each is a static final int set from a
 * literal. The Java compiler copies such values into any class that reads them, including
 * annotation arguments and switch case labels. Changing a number here therefore has no effect on
 * callers that are already compiled until they are rebuilt. The class is final, so it cannot be
 * subclassed.
 */
public final class R2 {
    /**
     * In this holder, names run in plain character-code order and each value is exactly one above
     * the previous, from 1743 to 2090. That makes 348 entries (2090 - 1743 + 1). No two names
     * share a value. This matters wherever they serve as case labels, because duplicate labels in
     * one switch do not compile. Adding a name in the middle while keeping this order would shift
     * every later value by one.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 1743;
        public static final int abc_background_cache_hint_selector_material_light = 1744;
        public static final int abc_btn_colored_borderless_text_material = 1745;
        public static final int abc_btn_colored_text_material = 1746;
        public static final int abc_color_highlight_material = 1747;
        public static final int abc_decor_view_status_guard = 1748;
        public static final int abc_decor_view_status_guard_light = 1749;
        public static final int abc_hint_foreground_material_dark = 1750;
        public static final int abc_hint_foreground_material_light = 1751;
        public static final int abc_input_method_navigation_guard = 1752;
        public static final int abc_primary_text_disable_only_material_dark = 1753;
        public static final int abc_primary_text_disable_only_material_light = 1754;
        public static final int abc_primary_text_material_dark = 1755;
        public static final int abc_primary_text_material_light = 1756;
        public static final int abc_search_url_text = 1757;
        public static final int abc_search_url_text_normal = 1758;
        public static final int abc_search_url_text_pressed = 1759;
        public static final int abc_search_url_text_selected = 1760;
        public static final int abc_secondary_text_material_dark = 1761;
        public static final int abc_secondary_text_material_light = 1762;
        public static final int abc_tint_btn_checkable = 1763;
        public static final int abc_tint_default = 1764;
        public static final int abc_tint_edittext = 1765;
        public static final int abc_tint_seek_thumb = 1766;
        public static final int abc_tint_spinner = 1767;
        public static final int abc_tint_switch_thumb = 1768;
        public static final int abc_tint_switch_track = 1769;
        public static final int accent = 1770;
        public static final int accent_material_dark = 1771;
        public static final int accent_material_light = 1772;
        public static final int androidx_core_ripple_material_light = 1773;
        public static final int androidx_core_secondary_text_default_material_light = 1774;
        public static final int background_floating_material_dark = 1775;
        public static final int background_floating_material_light = 1776;
        public static final int background_material_dark = 1777;
        public static final int background_material_light = 1778;
        public static final int bg_color = 1779;
        public static final int bg_data_list = 1780;
        public static final int bg_flow_button_blue = 1781;
        public static final int bg_flow_button_blue_pressed = 1782;
        public static final int bg_flow_button_gray = 1783;
        public static final int bg_flow_button_gray_pressed = 1784;
        public static final int bg_flow_button_green = 1785;
        public static final int bg_flow_button_green_pressed = 1786;
        public static final int bg_flow_button_pink = 1787;
        public static final int bg_flow_button_red = 1788;
        public static final int bg_flow_button_red_pressed = 1789;
        public static final int bg_flow_button_yellow = 1790;
        public static final int bg_flow_button_yellow_pressed = 1791;
        public static final int bg_infowin_normal = 1792;
        public static final int bg_infowin_pressed = 1793;
        public static final int black = 1794;
        public static final int blue = 1795;
        public static final int bright_foreground_disabled_material_dark = 1796;
        public static final int bright_foreground_disabled_material_light = 1797;
        public static final int bright_foreground_inverse_material_dark = 1798;
        public static final int bright_foreground_inverse_material_light = 1799;
        public static final int bright_foreground_material_dark = 1800;
        public static final int bright_foreground_material_light = 1801;
        public static final int button_material_dark = 1802;
        public static final int button_material_light = 1803;
        public static final int cardview_dark_background = 1804;
        public static final int cardview_light_background = 1805;
        public static final int cardview_shadow_end_color = 1806;
        public static final int cardview_shadow_start_color = 1807;
        public static final int cc = 1808;
        public static final int checkbox_themeable_attribute_color = 1809;
        /**
         * Ordering compares raw character codes, so upper case sorts before lower case and before
         * the underscore. That is why colorAccent follows cc and
         * checkbox_themeable_attribute_color, and why the whole colorXxx run, ending at
         * colorWhitePressed (1854), comes before color_auto_lib_wwapi_background_1 (1855).
         */
        public static final int colorAccent = 1810;
        public static final int colorActiveBtnNormal = 1811;
        public static final int colorActiveBtnPressed = 1812;
        public static final int colorActivityBackground = 1813;
        public static final int colorAttachBtnBackgroundNormal = 1814;
        public static final int colorAttachBtnBackgroundPressed = 1815;
        public static final int colorBlack = 1816;
        public static final int colorCallback = 1817;
        public static final int colorChatDividerLine = 1818;
        public static final int colorChatInputStroke = 1819;
        public static final int colorChatVoiceBtnSolid = 1820;
        public static final int colorCollectionBackground = 1821;
        public static final int colorCollectionDividerLine = 1822;
        public static final int colorDefaultUserPhoto1 = 1823;
        public static final int colorDefaultUserPhoto2 = 1824;
        public static final int colorDefaultUserPhoto3 = 1825;
        public static final int colorDefaultUserPhoto4 = 1826;
        public static final int colorDefaultUserPhoto5 = 1827;
        public static final int colorDividerLine = 1828;
        public static final int colorFriendBackgroundSelected = 1829;
        public static final int colorFriendBackgroundUnSelected = 1830;
        public static final int colorGray = 1831;
        public static final int colorPopupItemConfirm = 1832;
        public static final int colorPopupItemDisable = 1833;
        public static final int colorPopupItemEnable = 1834;
        public static final int colorPrimary = 1835;
        public static final int colorPrimaryDark = 1836;
        public static final int colorPrimaryLight = 1837;
        public static final int colorPrimaryPressed = 1838;
        public static final int colorRed = 1839;
        public static final int colorScrollBarBlue = 1840;
        public static final int colorScrollBarGray = 1841;
        public static final int colorSpinnerText = 1842;
        public static final int colorSwipeMenuDelete = 1843;
        public static final int colorSwipeMenuTop = 1844;
        public static final int colorTabSelected = 1845;
        public static final int colorTabUnselected = 1846;
        public static final int colorTextFocused = 1847;
        public static final int colorTextUnFocused = 1848;
        public static final int colorTimerBackground = 1849;
        public static final int colorTimerBackgroundEnabled = 1850;
        public static final int colorTransparent = 1851;
        public static final int colorWaterMark = 1852;
        public static final int colorWhite = 1853;
        public static final int colorWhitePressed = 1854;
        public static final int color_auto_lib_wwapi_background_1 = 1855;
        public static final int color_auto_lib_wwapi_background_2 = 1856;
        public static final int color_auto_lib_wwapi_textColor_3 = 1857;
        public static final int color_black_text = 1858;
        public static final int color_gray_c1 = 1859;
        public static final int color_green_00 = 1860;
        public static final int contents_text = 1861;
        public static final int default_bmb_dimColor = 1862;
        public static final int default_bmb_highlighted_color = 1863;
        public static final int default_bmb_normal_color = 1864;
        public static final int default_bmb_shadow_color = 1865;
        public static final int default_bmb_shareLine1Color = 1866;
        public static final int default_bmb_shareLine2Color = 1867;
        public static final int default_bmb_unable_color = 1868;
        public static final int default_circle_indicator_fill_color = 1869;
        public static final int default_circle_indicator_page_color = 1870;
        public static final int default_circle_indicator_stroke_color = 1871;
        public static final int default_line_indicator_selected_color = 1872;
        public static final int default_line_indicator_unselected_color = 1873;
        public static final int default_title_indicator_footer_color = 1874;
        public static final int default_title_indicator_selected_color = 1875;
        public static final int default_title_indicator_text_color = 1876;
        public static final int default_underline_indicator_selected_color = 1877;
        public static final int design_bottom_navigation_shadow_color = 1878;
        public static final int design_box_stroke_color = 1879;
        public static final int design_dark_default_color_background = 1880;
        public static final int design_dark_default_color_error = 1881;
        public static final int design_dark_default_color_on_background = 1882;
        public static final int design_dark_default_color_on_error = 1883;
        public static final int design_dark_default_color_on_primary = 1884;
        public static final int design_dark_default_color_on_secondary = 1885;
        public static final int design_dark_default_color_on_surface = 1886;
        public static final int design_dark_default_color_primary = 1887;
        public static final int design_dark_default_color_primary_dark = 1888;
        public static final int design_dark_default_color_primary_variant = 1889;
        public static final int design_dark_default_color_secondary = 1890;
        public static final int design_dark_default_color_secondary_variant = 1891;
        public static final int design_dark_default_color_surface = 1892;
        public static final int design_default_color_background = 1893;
        public static final int design_default_color_error = 1894;
        public static final int design_default_color_on_background = 1895;
        public static final int design_default_color_on_error = 1896;
        public static final int design_default_color_on_primary = 1897;
        public static final int design_default_color_on_secondary = 1898;
        public static final int design_default_color_on_surface = 1899;
        public static final int design_default_color_primary = 1900;
        public static final int design_default_color_primary_dark = 1901;
        public static final int design_default_color_primary_variant = 1902;
        public static final int design_default_color_secondary = 1903;
        public static final int design_default_color_secondary_variant = 1904;
        public static final int design_default_color_surface = 1905;
        public static final int design_error = 1906;
        public static final int design_fab_shadow_end_color = 1907;
        public static final int design_fab_shadow_mid_color = 1908;
        public static final int design_fab_shadow_start_color = 1909;
        public static final int design_fab_stroke_end_inner_color = 1910;
        public static final int design_fab_stroke_end_outer_color = 1911;
        public static final int design_fab_stroke_top_inner_color = 1912;
        public static final int design_fab_stroke_top_outer_color = 1913;
        public static final int design_icon_tint = 1914;
        public static final int design_snackbar_background_color = 1915;
        public static final int design_textinput_error_color_dark = 1916;
        public static final int design_textinput_error_color_light = 1917;
        public static final int design_tint_password_toggle = 1918;
        public static final int dialog_next_font_color = 1919;
        public static final int dim_foreground_disabled_material_dark = 1920;
        public static final int dim_foreground_disabled_material_light = 1921;
        public static final int dim_foreground_material_dark = 1922;
        public static final int dim_foreground_material_light = 1923;
        public static final int divider_color = 1924;
        public static final int divider_line_color = 1925;
        public static final int editText_line_gray = 1926;
        public static final int emui_color_gray_1 = 1927;
        public static final int emui_color_gray_10 = 1928;
        public static final int emui_color_gray_7 = 1929;
        public static final int encode_view = 1930;
        public static final int error_color_material = 1931;
        public static final int error_color_material_dark = 1932;
        public static final int error_color_material_light = 1933;
        public static final int fab_color_normal = 1934;
        public static final int fab_color_pressed = 1935;
        public static final int fab_color_ripple = 1936;
        public static final int font_data_list = 1937;
        public static final int font_field_lab = 1938;
        public static final int font_field_value = 1939;
        public static final int font_gray_lab = 1940;
        public static final int font_gray_lab_background = 1941;
        public static final int font_infowin = 1942;
        public static final int font_list_data_text = 1943;
        public static final int font_main_black = 1944;
        public static final int font_main_gray = 1945;
        public static final int font_main_menu_normal = 1946;
        public static final int font_pressed = 1947;
        public static final int font_query_label = 1948;
        public static final int font_work_menu_expand = 1949;
        public static final int font_work_user_menu = 1950;
        public static final int foreground_material_dark = 1951;
        public static final int foreground_material_light = 1952;
        public static final int formality_status_done = 1953;
        public static final int formality_status_ing = 1954;
        public static final int formality_status_not_begin = 1955;
        public static final int formality_status_not_need = 1956;
        public static final int formality_status_pause = 1957;
        public static final int gray = 1958;
        public static final int gray_background = 1959;
        public static final int gray_bg_search = 1960;
        public static final int gray_chat = 1961;
        public static final int gray_divide_line = 1962;
        public static final int gray_divide_line_deep = 1963;
        public static final int gray_f0f0f0 = 1964;
        public static final int grep = 1965;
        public static final int grgray = 1966;
        public static final int half_tra = 1967;
        public static final int header = 1968;
        public static final int help_button_view = 1969;
        public static final int help_view = 1970;
        public static final int highlighted_text_material_dark = 1971;
        public static final int highlighted_text_material_light = 1972;
        public static final int hint_foreground_material_dark = 1973;
        public static final int hint_foreground_material_light = 1974;
        public static final int img_upload_status_bg = 1975;
        public static final int item_background = 1976;
        public static final int item_divider = 1977;
        public static final int item_trajectory_bg_color = 1978;
        public static final int light_green = 1979;
        public static final int link_text_material_dark = 1980;
        public static final int link_text_material_light = 1981;
        public static final int loading_dialog_bg = 1982;
        public static final int login_bg_end = 1983;
        public static final int login_bg_start = 1984;
        public static final int login_btn_normal = 1985;
        public static final int login_btn_pressed = 1986;
        public static final int login_input_bg = 1987;
        public static final int main_bg_gray = 1988;
        public static final int main_blue = 1989;
        public static final int main_gray = 1990;
        public static final int main_green = 1991;
        public static final int main_green_dark = 1992;
        public static final int main_theme_color = 1993;
        public static final int main_yellow = 1994;
        public static final int main_yellow_pressed = 1995;
        public static final int map_color0 = 1996;
        public static final int map_color1 = 1997;
        public static final int map_color2 = 1998;
        public static final int map_color3 = 1999;
        public static final int map_color4 = 2000;
        public static final int map_color5 = 2001;
        public static final int material_blue_grey_800 = 2002;
        public static final int material_blue_grey_900 = 2003;
        public static final int material_blue_grey_950 = 2004;
        public static final int material_cursor_color = 2005;
        public static final int material_deep_teal_200 = 2006;
        public static final int material_deep_teal_500 = 2007;
        public static final int material_drawer_accent = 2008;
        public static final int material_drawer_background = 2009;
        public static final int material_drawer_dark_background = 2010;
        public static final int material_drawer_dark_divider = 2011;
        public static final int material_drawer_dark_header_selection_text = 2012;
        public static final int material_drawer_dark_hint_icon = 2013;
        public static final int material_drawer_dark_hint_text = 2014;
        public static final int material_drawer_dark_primary_icon = 2015;
        public static final int material_drawer_dark_primary_text = 2016;
        public static final int material_drawer_dark_secondary_text = 2017;
        public static final int material_drawer_dark_selected = 2018;
        public static final int material_drawer_dark_selected_text = 2019;
        public static final int material_drawer_divider = 2020;
        public static final int material_drawer_header_selection_text = 2021;
        public static final int material_drawer_hint_icon = 2022;
        public static final int material_drawer_hint_text = 2023;
        public static final int material_drawer_primary = 2024;
        public static final int material_drawer_primary_dark = 2025;
        public static final int material_drawer_primary_icon = 2026;
        public static final int material_drawer_primary_light = 2027;
        public static final int material_drawer_primary_text = 2028;
        public static final int material_drawer_secondary_text = 2029;
        public static final int material_drawer_selected = 2030;
        public static final int material_drawer_selected_text = 2031;
        public static final int material_grey_100 = 2032;
        public static final int material_grey_300 = 2033;
        /**
         * Digits compare as characters, not as numbers, so material_grey_50 (2034) falls between
         * material_grey_300 (2033) and material_grey_600 (2035). The md_ shades below follow the
         * same rule, with md_amber_50 at 2070 after md_amber_400 at 2069.
         */
        public static final int material_grey_50 = 2034;
        public static final int material_grey_600 = 2035;
        public static final int material_grey_800 = 2036;
        public static final int material_grey_850 = 2037;
        public static final int material_grey_900 = 2038;
        public static final int material_on_background_disabled = 2039;
        public static final int material_on_background_emphasis_high_type = 2040;
        public static final int material_on_background_emphasis_medium = 2041;
        public static final int material_on_primary_disabled = 2042;
        public static final int material_on_primary_emphasis_high_type = 2043;
        public static final int material_on_primary_emphasis_medium = 2044;
        public static final int material_on_surface_disabled = 2045;
        public static final int material_on_surface_emphasis_high_type = 2046;
        public static final int material_on_surface_emphasis_medium = 2047;
        public static final int material_on_surface_stroke = 2048;
        public static final int material_slider_active_tick_marks_color = 2049;
        public static final int material_slider_active_track_color = 2050;
        public static final int material_slider_halo_color = 2051;
        public static final int material_slider_inactive_tick_marks_color = 2052;
        public static final int material_slider_inactive_track_color = 2053;
        public static final int material_slider_thumb_color = 2054;
        public static final int material_timepicker_button_background = 2055;
        public static final int material_timepicker_button_stroke = 2056;
        public static final int material_timepicker_clock_text_color = 2057;
        public static final int material_timepicker_clockface = 2058;
        public static final int material_timepicker_modebutton_tint = 2059;
        public static final int materialize_accent = 2060;
        public static final int materialize_primary = 2061;
        public static final int materialize_primary_dark = 2062;
        public static final int materialize_primary_light = 2063;
        public static final int mcv_text_date_dark = 2064;
        public static final int mcv_text_date_light = 2065;
        public static final int md_amber_100 = 2066;
        public static final int md_amber_200 = 2067;
        public static final int md_amber_300 = 2068;
        public static final int md_amber_400 = 2069;
        public static final int md_amber_50 = 2070;
        public static final int md_amber_500 = 2071;
        public static final int md_amber_600 = 2072;
        public static final int md_amber_700 = 2073;
        public static final int md_amber_800 = 2074;
        public static final int md_amber_900 = 2075;
        /**
         * Upper-case letters sort after digits, so the A-series shades come after md_amber_900
         * (2075), starting at 2076.
         */
        public static final int md_amber_A100 = 2076;
        public static final int md_amber_A200 = 2077;
        public static final int md_amber_A400 = 2078;
        public static final int md_amber_A700 = 2079;
        public static final int md_black_1000 = 2080;
        public static final int md_blue_100 = 2081;
        public static final int md_blue_200 = 2082;
        public static final int md_blue_300 = 2083;
        public static final int md_blue_400 = 2084;
        public static final int md_blue_50 = 2085;
        public static final int md_blue_500 = 2086;
        public static final int md_blue_600 = 2087;
        public static final int md_blue_700 = 2088;
        public static final int md_blue_800 = 2089;
        /**
         * This is the last color value, 2090. The dimen holder starts at 3442, so the values are
         * not contiguous across holders, and no constant in this class falls between 2091 and
         * 3441.
         */
        public static final int md_blue_900 = 2090;
    }

    /**
     * This holder follows the same rules: character-code order, a step of one per entry, and
     * values from 3442 to 3532, which makes 91 entries (3532 - 3442 + 1). Its range does not
     * overlap the color range, so within this class a single number picks out exactly one constant
     * across both holders.
     */
    public static final class dimen {
        public static final int sign_grid_size = 3442;
        public static final int sign_grid_toolbar_height = 3443;
        public static final int sign_tool_icon_size = 3444;
        public static final int sign_tool_padding = 3445;
        public static final int slidingTabLayout_elevation = 3446;
        public static final int slidingmenu_offset = 3447;
        public static final int slidingtablayout_common_height = 3448;
        public static final int slidingtablayout_indicator_height = 3449;
        /**
         * A number inside a name is not the stored value. For example, sp_12 holds 3450,
         * text_size_18sp holds 3478 and widget_height40 holds 3523.
         */
        public static final int sp_12 = 3450;
        public static final int sp_14 = 3451;
        public static final int sp_15 = 3452;
        public static final int sp_16 = 3453;
        public static final int sp_18 = 3454;
        public static final int sp_20 = 3455;
        public static final int spinner_normal_height = 3456;
        public static final int spinner_normal_width = 3457;
        public static final int spinner_normal_width_small = 3458;
        public static final int sub_table_record_bg_height = 3459;
        public static final int sub_table_record_bg_width = 3460;
        public static final int sub_table_record_padding_top = 3461;
        public static final int subtitle_corner_radius = 3462;
        public static final int subtitle_outline_width = 3463;
        public static final int subtitle_shadow_offset = 3464;
        public static final int subtitle_shadow_radius = 3465;
        public static final int test_mtrl_calendar_day_cornerSize = 3466;
        public static final int test_navigation_bar_active_item_max_width = 3467;
        public static final int test_navigation_bar_active_item_min_width = 3468;
        public static final int test_navigation_bar_active_text_size = 3469;
        public static final int test_navigation_bar_elevation = 3470;
        public static final int test_navigation_bar_height = 3471;
        public static final int test_navigation_bar_icon_size = 3472;
        public static final int test_navigation_bar_item_max_width = 3473;
        public static final int test_navigation_bar_item_min_width = 3474;
        public static final int test_navigation_bar_label_padding = 3475;
        public static final int test_navigation_bar_shadow_height = 3476;
        public static final int test_navigation_bar_text_size = 3477;
        public static final int text_size_18sp = 3478;
        public static final int text_size_20sp = 3479;
        public static final int text_view_size_focused = 3480;
        public static final int text_view_size_unfocused = 3481;
        public static final int title_bar_elevation = 3482;
        public static final int tool_bar_top_padding = 3483;
        public static final int tooltip_corner_radius = 3484;
        public static final int tooltip_horizontal_padding = 3485;
        public static final int tooltip_margin = 3486;
        public static final int tooltip_precise_anchor_extra_offset = 3487;
        public static final int tooltip_precise_anchor_threshold = 3488;
        public static final int tooltip_vertical_padding = 3489;
        public static final int tooltip_y_offset_non_touch = 3490;
        public static final int tooltip_y_offset_touch = 3491;
        public static final int ucrop_default_crop_frame_stoke_width = 3492;
        public static final int ucrop_default_crop_grid_stoke_width = 3493;
        public static final int ucrop_default_crop_logo_size = 3494;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3495;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 3496;
        public static final int ucrop_default_crop_rect_min_size = 3497;
        public static final int ucrop_height_crop_aspect_ratio_text = 3498;
        public static final int ucrop_height_divider_shadow = 3499;
        public static final int ucrop_height_horizontal_wheel_progress_line = 3500;
        public static final int ucrop_height_wrapper_controls = 3501;
        public static final int ucrop_height_wrapper_states = 3502;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 3503;
        public static final int ucrop_margin_top_controls_text = 3504;
        public static final int ucrop_margin_top_widget_text = 3505;
        public static final int ucrop_padding_crop_frame = 3506;
        public static final int ucrop_progress_size = 3507;
        public static final int ucrop_size_dot_scale_text_view = 3508;
        public static final int ucrop_size_wrapper_rotate_button = 3509;
        public static final int ucrop_text_size_controls_text = 3510;
        public static final int ucrop_text_size_widget_text = 3511;
        public static final int ucrop_width_horizontal_wheel_progress_line = 3512;
        public static final int ucrop_width_middle_wheel_progress_line = 3513;
        public static final int ui_space = 3514;
        public static final int user_photo_size_normal = 3515;
        public static final int user_photo_size_small = 3516;
        public static final int view_dp = 3517;
        public static final int view_margin_around = 3518;
        public static final int view_margin_edge = 3519;
        /**
         * The numeric suffixes happen to ascend here (25 to 50, then 30 to 70) only because each
         * pair of suffixes has the same number of digits. A suffix with a different digit count,
         * such as 100, would sort by its first characters instead.
         */
        public static final int widget_height25 = 3520;
        public static final int widget_height30 = 3521;
        public static final int widget_height35 = 3522;
        public static final int widget_height40 = 3523;
        public static final int widget_height45 = 3524;
        public static final int widget_height50 = 3525;
        public static final int widget_width30 = 3526;
        public static final int widget_width40 = 3527;
        public static final int widget_width50 = 3528;
        public static final int widget_width70 = 3529;
        public static final int zfile_default_divider_padding = 3530;
        public static final int zfile_diy_divider_height = 3531;
        public static final int zfile_md_bottom_margin = 3532;
    }
}
