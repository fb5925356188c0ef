package com.sp.baselibrary;

/**
 * Holder for integer keys only. Every member is a static final int with a constant initializer, so
 * Java inlines each value into any class that reads it. After changing a number, recompile every
 * referencing class, or it keeps the old value. The same property lets these names be used as
 * switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * The constants run from 2091 to 2545 in steps of exactly one, with no gaps and no repeats. The
   * field order is plain character-by-character name order. A new name slotted in by that order
   * shifts every value after it by one. Any compiled code that inlined the old numbers then points
   * at a different name.
   */
  public final static class color {

    /**
     * This is the first and lowest key in the table, at 2091. Counting starts here, not at zero or
     * one. A reader of a raw number should subtract 2091 to get the field's position.
     */
    public static final int md_blue_A100 = 2091;

    public static final int md_blue_A200 = 2092;

    public static final int md_blue_A400 = 2093;

    public static final int md_blue_A700 = 2094;

    public static final int md_blue_grey_100 = 2095;

    public static final int md_blue_grey_200 = 2096;

    public static final int md_blue_grey_300 = 2097;

    public static final int md_blue_grey_400 = 2098;

    /**
     * Names sort as text, not as numbers. That is why _50 comes after _400 and before _500: the
     * character '5' follows '4'. The value 2099 therefore does not mean "lightest shade" even
     * though the name might suggest it.
     */
    public static final int md_blue_grey_50 = 2099;

    public static final int md_blue_grey_500 = 2100;

    public static final int md_blue_grey_600 = 2101;

    public static final int md_blue_grey_700 = 2102;

    public static final int md_blue_grey_800 = 2103;

    public static final int md_blue_grey_900 = 2104;

    /**
     * Every shade family here follows the same text-sorted pattern: 100, 200, 300, 400, 50, 500 …
     * 900, then the A-suffixed entries. With that pattern, md_brown_50 lands at 2109, between 400
     * (2108) and 500 (2110).
     */
    public static final int md_brown_100 = 2105;

    public static final int md_brown_200 = 2106;

    public static final int md_brown_300 = 2107;

    public static final int md_brown_400 = 2108;

    public static final int md_brown_50 = 2109;

    public static final int md_brown_500 = 2110;

    public static final int md_brown_600 = 2111;

    public static final int md_brown_700 = 2112;

    public static final int md_brown_800 = 2113;

    public static final int md_brown_900 = 2114;

    public static final int md_cyan_100 = 2115;

    public static final int md_cyan_200 = 2116;

    public static final int md_cyan_300 = 2117;

    public static final int md_cyan_400 = 2118;

    public static final int md_cyan_50 = 2119;

    public static final int md_cyan_500 = 2120;

    public static final int md_cyan_600 = 2121;

    public static final int md_cyan_700 = 2122;

    public static final int md_cyan_800 = 2123;

    public static final int md_cyan_900 = 2124;

    public static final int md_cyan_A100 = 2125;

    public static final int md_cyan_A200 = 2126;

    public static final int md_cyan_A400 = 2127;

    public static final int md_cyan_A700 = 2128;

    /**
     * The md_dark_ entries sit between cyan and deep_orange only because "dark" sorts there as
     * text. Their keys, 2129 to 2138, interrupt the run of shade families.
     */
    public static final int md_dark_appbar = 2129;

    public static final int md_dark_background = 2130;

    public static final int md_dark_cards = 2131;

    public static final int md_dark_dialogs = 2132;

    public static final int md_dark_disabled = 2133;

    public static final int md_dark_dividers = 2134;

    public static final int md_dark_primary_icon = 2135;

    public static final int md_dark_primary_text = 2136;

    public static final int md_dark_secondary = 2137;

    public static final int md_dark_statusbar = 2138;

    public static final int md_deep_orange_100 = 2139;

    public static final int md_deep_orange_200 = 2140;

    public static final int md_deep_orange_300 = 2141;

    public static final int md_deep_orange_400 = 2142;

    public static final int md_deep_orange_50 = 2143;

    public static final int md_deep_orange_500 = 2144;

    public static final int md_deep_orange_600 = 2145;

    public static final int md_deep_orange_700 = 2146;

    public static final int md_deep_orange_800 = 2147;

    public static final int md_deep_orange_900 = 2148;

    public static final int md_deep_orange_A100 = 2149;

    public static final int md_deep_orange_A200 = 2150;

    public static final int md_deep_orange_A400 = 2151;

    public static final int md_deep_orange_A700 = 2152;

    public static final int md_deep_purple_100 = 2153;

    public static final int md_deep_purple_200 = 2154;

    public static final int md_deep_purple_300 = 2155;

    public static final int md_deep_purple_400 = 2156;

    public static final int md_deep_purple_50 = 2157;

    public static final int md_deep_purple_500 = 2158;

    public static final int md_deep_purple_600 = 2159;

    public static final int md_deep_purple_700 = 2160;

    public static final int md_deep_purple_800 = 2161;

    public static final int md_deep_purple_900 = 2162;

    public static final int md_deep_purple_A100 = 2163;

    public static final int md_deep_purple_A200 = 2164;

    public static final int md_deep_purple_A400 = 2165;

    public static final int md_deep_purple_A700 = 2166;

    public static final int md_green_100 = 2167;

    public static final int md_green_200 = 2168;

    public static final int md_green_300 = 2169;

    public static final int md_green_400 = 2170;

    public static final int md_green_50 = 2171;

    public static final int md_green_500 = 2172;

    public static final int md_green_600 = 2173;

    public static final int md_green_700 = 2174;

    public static final int md_green_800 = 2175;

    public static final int md_green_900 = 2176;

    public static final int md_green_A100 = 2177;

    public static final int md_green_A200 = 2178;

    public static final int md_green_A400 = 2179;

    public static final int md_green_A700 = 2180;

    public static final int md_grey_100 = 2181;

    public static final int md_grey_200 = 2182;

    public static final int md_grey_300 = 2183;

    public static final int md_grey_400 = 2184;

    public static final int md_grey_50 = 2185;

    public static final int md_grey_500 = 2186;

    public static final int md_grey_600 = 2187;

    public static final int md_grey_700 = 2188;

    public static final int md_grey_800 = 2189;

    /**
     * A shade that is off the usual 100-step grid still takes the next consecutive key. Because of
     * that, md_grey_900 is 2191, not 2190.
     */
    public static final int md_grey_850 = 2190;

    public static final int md_grey_900 = 2191;

    public static final int md_indigo_100 = 2192;

    public static final int md_indigo_200 = 2193;

    public static final int md_indigo_300 = 2194;

    public static final int md_indigo_400 = 2195;

    public static final int md_indigo_50 = 2196;

    public static final int md_indigo_500 = 2197;

    public static final int md_indigo_600 = 2198;

    public static final int md_indigo_700 = 2199;

    public static final int md_indigo_800 = 2200;

    public static final int md_indigo_900 = 2201;

    public static final int md_indigo_A100 = 2202;

    public static final int md_indigo_A200 = 2203;

    public static final int md_indigo_A400 = 2204;

    public static final int md_indigo_A700 = 2205;

    /**
     * md_light_appbar and md_light_background come before md_light_blue_ entries, and
     * md_light_cards follows them. This is again text order: "ap" and "ba" sort before "bl", and
     * "ca" after it.
     */
    public static final int md_light_appbar = 2206;

    public static final int md_light_background = 2207;

    /**
     * The numbers are a running count, so they carry no color channel data. For example,
     * md_red_500 is 2305 and md_red_600 is 2306. Passing one of these ints where an actual color
     * value is expected gives a meaningless result.
     */
    public static final int md_light_blue_100 = 2208;

    public static final int md_light_blue_200 = 2209;

    public static final int md_light_blue_300 = 2210;

    public static final int md_light_blue_400 = 2211;

    public static final int md_light_blue_50 = 2212;

    public static final int md_light_blue_500 = 2213;

    public static final int md_light_blue_600 = 2214;

    public static final int md_light_blue_700 = 2215;

    public static final int md_light_blue_800 = 2216;

    public static final int md_light_blue_900 = 2217;

    public static final int md_light_blue_A100 = 2218;

    public static final int md_light_blue_A200 = 2219;

    public static final int md_light_blue_A400 = 2220;

    public static final int md_light_blue_A700 = 2221;

    public static final int md_light_cards = 2222;

    public static final int md_light_dialogs = 2223;

    public static final int md_light_disabled = 2224;

    public static final int md_light_dividers = 2225;

    public static final int md_light_green_100 = 2226;

    public static final int md_light_green_200 = 2227;

    public static final int md_light_green_300 = 2228;

    public static final int md_light_green_400 = 2229;

    public static final int md_light_green_50 = 2230;

    public static final int md_light_green_500 = 2231;

    public static final int md_light_green_600 = 2232;

    public static final int md_light_green_700 = 2233;

    public static final int md_light_green_800 = 2234;

    public static final int md_light_green_900 = 2235;

    public static final int md_light_green_A100 = 2236;

    public static final int md_light_green_A200 = 2237;

    public static final int md_light_green_A400 = 2238;

    public static final int md_light_green_A700 = 2239;

    public static final int md_light_primary_icon = 2240;

    public static final int md_light_primary_text = 2241;

    public static final int md_light_secondary = 2242;

    public static final int md_light_statusbar = 2243;

    public static final int md_lime_100 = 2244;

    public static final int md_lime_200 = 2245;

    public static final int md_lime_300 = 2246;

    public static final int md_lime_400 = 2247;

    public static final int md_lime_50 = 2248;

    public static final int md_lime_500 = 2249;

    public static final int md_lime_600 = 2250;

    public static final int md_lime_700 = 2251;

    public static final int md_lime_800 = 2252;

    public static final int md_lime_900 = 2253;

    public static final int md_lime_A100 = 2254;

    public static final int md_lime_A200 = 2255;

    public static final int md_lime_A400 = 2256;

    public static final int md_lime_A700 = 2257;

    public static final int md_orange_100 = 2258;

    public static final int md_orange_200 = 2259;

    public static final int md_orange_300 = 2260;

    public static final int md_orange_400 = 2261;

    public static final int md_orange_50 = 2262;

    public static final int md_orange_500 = 2263;

    public static final int md_orange_600 = 2264;

    public static final int md_orange_700 = 2265;

    public static final int md_orange_800 = 2266;

    public static final int md_orange_900 = 2267;

    public static final int md_orange_A100 = 2268;

    public static final int md_orange_A200 = 2269;

    public static final int md_orange_A400 = 2270;

    public static final int md_orange_A700 = 2271;

    public static final int md_pink_100 = 2272;

    public static final int md_pink_200 = 2273;

    public static final int md_pink_300 = 2274;

    public static final int md_pink_400 = 2275;

    public static final int md_pink_50 = 2276;

    public static final int md_pink_500 = 2277;

    public static final int md_pink_600 = 2278;

    public static final int md_pink_700 = 2279;

    public static final int md_pink_800 = 2280;

    public static final int md_pink_900 = 2281;

    public static final int md_pink_A100 = 2282;

    public static final int md_pink_A200 = 2283;

    public static final int md_pink_A400 = 2284;

    public static final int md_pink_A700 = 2285;

    public static final int md_purple_100 = 2286;

    public static final int md_purple_200 = 2287;

    public static final int md_purple_300 = 2288;

    public static final int md_purple_400 = 2289;

    public static final int md_purple_50 = 2290;

    public static final int md_purple_500 = 2291;

    public static final int md_purple_600 = 2292;

    public static final int md_purple_700 = 2293;

    public static final int md_purple_800 = 2294;

    public static final int md_purple_900 = 2295;

    public static final int md_purple_A100 = 2296;

    public static final int md_purple_A200 = 2297;

    public static final int md_purple_A400 = 2298;

    public static final int md_purple_A700 = 2299;

    public static final int md_red_100 = 2300;

    public static final int md_red_200 = 2301;

    public static final int md_red_300 = 2302;

    public static final int md_red_400 = 2303;

    public static final int md_red_50 = 2304;

    public static final int md_red_500 = 2305;

    public static final int md_red_600 = 2306;

    public static final int md_red_700 = 2307;

    public static final int md_red_800 = 2308;

    public static final int md_red_900 = 2309;

    public static final int md_red_A100 = 2310;

    public static final int md_red_A200 = 2311;

    public static final int md_red_A400 = 2312;

    public static final int md_red_A700 = 2313;

    public static final int md_teal_100 = 2314;

    public static final int md_teal_200 = 2315;

    public static final int md_teal_300 = 2316;

    public static final int md_teal_400 = 2317;

    public static final int md_teal_50 = 2318;

    public static final int md_teal_500 = 2319;

    public static final int md_teal_600 = 2320;

    public static final int md_teal_700 = 2321;

    public static final int md_teal_800 = 2322;

    public static final int md_teal_900 = 2323;

    public static final int md_teal_A100 = 2324;

    public static final int md_teal_A200 = 2325;

    public static final int md_teal_A400 = 2326;

    public static final int md_teal_A700 = 2327;

    /**
     * This is a single entry with no shade family of its own. It sits at 2328, between the teal
     * and yellow blocks, purely by name order.
     */
    public static final int md_white_1000 = 2328;

    public static final int md_yellow_100 = 2329;

    public static final int md_yellow_200 = 2330;

    public static final int md_yellow_300 = 2331;

    public static final int md_yellow_400 = 2332;

    public static final int md_yellow_50 = 2333;

    public static final int md_yellow_500 = 2334;

    public static final int md_yellow_600 = 2335;

    public static final int md_yellow_700 = 2336;

    public static final int md_yellow_800 = 2337;

    public static final int md_yellow_900 = 2338;

    public static final int md_yellow_A100 = 2339;

    public static final int md_yellow_A200 = 2340;

    public static final int md_yellow_A400 = 2341;

    public static final int md_yellow_A700 = 2342;

    /**
     * Entries from here on are no longer md_ families. The single counter still continues without
     * a break, from 2342 to 2343.
     */
    public static final int mtgui_be_host_text_color = 2343;

    public static final int mtgui_dialog_button_text_color = 2344;

    public static final int mtgui_dialog_permissio_text_color = 2345;

    public static final int mtrl_bottom_nav_colored_item_tint = 2346;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2347;

    public static final int mtrl_bottom_nav_item_tint = 2348;

    public static final int mtrl_bottom_nav_ripple_color = 2349;

    public static final int mtrl_btn_bg_color_disabled = 2350;

    public static final int mtrl_btn_bg_color_selector = 2351;

    public static final int mtrl_btn_ripple_color = 2352;

    public static final int mtrl_btn_stroke_color_selector = 2353;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2354;

    public static final int mtrl_btn_text_btn_ripple_color = 2355;

    public static final int mtrl_btn_text_color_disabled = 2356;

    public static final int mtrl_btn_text_color_selector = 2357;

    public static final int mtrl_btn_transparent_bg_color = 2358;

    public static final int mtrl_calendar_item_stroke_color = 2359;

    public static final int mtrl_calendar_selected_range = 2360;

    public static final int mtrl_card_view_foreground = 2361;

    public static final int mtrl_card_view_ripple = 2362;

    public static final int mtrl_chip_background_color = 2363;

    public static final int mtrl_chip_close_icon_tint = 2364;

    public static final int mtrl_chip_ripple_color = 2365;

    public static final int mtrl_chip_surface_color = 2366;

    public static final int mtrl_chip_text_color = 2367;

    public static final int mtrl_choice_chip_background_color = 2368;

    public static final int mtrl_choice_chip_ripple_color = 2369;

    public static final int mtrl_choice_chip_text_color = 2370;

    public static final int mtrl_error = 2371;

    public static final int mtrl_extended_fab_bg_color_selector = 2372;

    public static final int mtrl_extended_fab_ripple_color = 2373;

    public static final int mtrl_extended_fab_text_color_selector = 2374;

    public static final int mtrl_fab_bg_color_selector = 2375;

    public static final int mtrl_fab_icon_text_color_selector = 2376;

    public static final int mtrl_fab_ripple_color = 2377;

    public static final int mtrl_filled_background_color = 2378;

    public static final int mtrl_filled_icon_tint = 2379;

    public static final int mtrl_filled_stroke_color = 2380;

    public static final int mtrl_indicator_text_color = 2381;

    public static final int mtrl_navigation_bar_colored_item_tint = 2382;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2383;

    public static final int mtrl_navigation_bar_item_tint = 2384;

    public static final int mtrl_navigation_bar_ripple_color = 2385;

    public static final int mtrl_navigation_item_background_color = 2386;

    public static final int mtrl_navigation_item_icon_tint = 2387;

    public static final int mtrl_navigation_item_text_color = 2388;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2389;

    public static final int mtrl_on_surface_ripple_color = 2390;

    public static final int mtrl_outlined_icon_tint = 2391;

    public static final int mtrl_outlined_stroke_color = 2392;

    public static final int mtrl_popupmenu_overlay_color = 2393;

    public static final int mtrl_scrim_color = 2394;

    public static final int mtrl_tabs_colored_ripple_color = 2395;

    public static final int mtrl_tabs_icon_color_selector = 2396;

    public static final int mtrl_tabs_icon_color_selector_colored = 2397;

    public static final int mtrl_tabs_legacy_text_color_selector = 2398;

    public static final int mtrl_tabs_ripple_color = 2399;

    public static final int mtrl_text_btn_text_color_selector = 2400;

    public static final int mtrl_textinput_default_box_stroke_color = 2401;

    public static final int mtrl_textinput_disabled_color = 2402;

    public static final int mtrl_textinput_filled_box_default_background_color = 2403;

    public static final int mtrl_textinput_focused_box_stroke_color = 2404;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2405;

    public static final int normal_layout_color = 2406;

    public static final int notification_action_color_filter = 2407;

    public static final int notification_icon_bg_color = 2408;

    public static final int notification_material_background_media_default_color = 2409;

    /**
     * Capital letters sort before lowercase ones. As a result, the permissionBg and
     * permissionColor names, at 2410 to 2413, come before the permissionx_ names, at 2414 to 2417.
     */
    public static final int permissionBgColorBlue = 2410;

    public static final int permissionBgColorGreenLight = 2411;

    public static final int permissionColorGreen = 2412;

    public static final int permissionColorWhite = 2413;

    public static final int permissionx_default_dialog_bg = 2414;

    public static final int permissionx_split_line = 2415;

    public static final int permissionx_text_color = 2416;

    public static final int permissionx_tint_color = 2417;

    public static final int pickerview_bgColor_default = 2418;

    public static final int pickerview_bgColor_overlay = 2419;

    public static final int pickerview_bg_topbar = 2420;

    public static final int pickerview_timebtn_nor = 2421;

    public static final int pickerview_timebtn_pre = 2422;

    public static final int pickerview_topbar_title = 2423;

    public static final int pickerview_wheelview_textcolor_center = 2424;

    public static final int pickerview_wheelview_textcolor_divider = 2425;

    public static final int pickerview_wheelview_textcolor_out = 2426;

    /**
     * The suffixes in picture_color_ names look like hex, but they have no effect on the key.
     * picture_color_20 is 2427 and picture_color_20c064 is 2428, one apart, ordered only by their
     * text.
     */
    public static final int picture_color_20 = 2427;

    public static final int picture_color_20c064 = 2428;

    public static final int picture_color_394a3e = 2429;

    public static final int picture_color_4d = 2430;

    public static final int picture_color_4e4d4e = 2431;

    /**
     * Mixed-case suffixes are kept exactly as written. Their place in the order follows character
     * codes, so "529BeA" sorts before "53575e" because '2' comes before '3'.
     */
    public static final int picture_color_529BeA = 2432;

    public static final int picture_color_53575e = 2433;

    public static final int picture_color_70 = 2434;

    public static final int picture_color_80 = 2435;

    public static final int picture_color_9b = 2436;

    public static final int picture_color_a83 = 2437;

    public static final int picture_color_aab2bd = 2438;

    public static final int picture_color_ba3 = 2439;

    public static final int picture_color_bfe85d = 2440;

    public static final int picture_color_black = 2441;

    public static final int picture_color_blue = 2442;

    public static final int picture_color_e = 2443;

    public static final int picture_color_e0ff6100 = 2444;

    public static final int picture_color_eb = 2445;

    public static final int picture_color_ec = 2446;

    public static final int picture_color_f0 = 2447;

    public static final int picture_color_f2 = 2448;

    public static final int picture_color_fa = 2449;

    public static final int picture_color_fa632d = 2450;

    public static final int picture_color_ff572e = 2451;

    public static final int picture_color_ffd042 = 2452;

    public static final int picture_color_ffe85d = 2453;

    public static final int picture_color_grey = 2454;

    public static final int picture_color_grey_3e = 2455;

    public static final int picture_color_half_grey = 2456;

    public static final int picture_color_half_white = 2457;

    public static final int picture_color_light_grey = 2458;

    public static final int picture_color_transparent = 2459;

    public static final int picture_color_transparent_e0db = 2460;

    public static final int picture_color_transparent_white = 2461;

    public static final int picture_color_white = 2462;

    public static final int picture_list_text_color = 2463;

    public static final int picture_preview_text_color = 2464;

    public static final int possible_result_points = 2465;

    public static final int primary = 2466;

    public static final int primary_dark = 2467;

    public static final int primary_dark_material_dark = 2468;

    public static final int primary_dark_material_light = 2469;

    public static final int primary_light = 2470;

    public static final int primary_material_dark = 2471;

    public static final int primary_material_light = 2472;

    public static final int primary_text_default_material_dark = 2473;

    public static final int primary_text_default_material_light = 2474;

    public static final int primary_text_disabled_material_dark = 2475;

    public static final int primary_text_disabled_material_light = 2476;

    public static final int project_report_color1 = 2477;

    /**
     * Numbered names are ordered as text too. color10 follows color1 and precedes color2, so
     * project_report_color10 is 2478 and project_report_color2 is 2479. Code that computes a key
     * as a base plus an index must not assume color N equals color1 plus N minus 1. The same holds
     * for report_color1 through report_color10.
     */
    public static final int project_report_color10 = 2478;

    public static final int project_report_color2 = 2479;

    public static final int project_report_color3 = 2480;

    public static final int project_report_color4 = 2481;

    public static final int project_report_color5 = 2482;

    public static final int project_report_color6 = 2483;

    public static final int project_report_color7 = 2484;

    public static final int project_report_color8 = 2485;

    public static final int project_report_color9 = 2486;

    public static final int project_title_bar = 2487;

    public static final int purple_200 = 2488;

    public static final int purple_500 = 2489;

    public static final int purple_700 = 2490;

    public static final int query_condition_child_background = 2491;

    public static final int radiobutton_themeable_attribute_color = 2492;

    public static final int report_color1 = 2493;

    public static final int report_color10 = 2494;

    public static final int report_color2 = 2495;

    public static final int report_color3 = 2496;

    public static final int report_color4 = 2497;

    public static final int report_color5 = 2498;

    public static final int report_color6 = 2499;

    public static final int report_color7 = 2500;

    public static final int report_color8 = 2501;

    public static final int report_color9 = 2502;

    public static final int result_image_border = 2503;

    public static final int result_minor_text = 2504;

    public static final int result_points = 2505;

    public static final int result_text = 2506;

    public static final int result_view = 2507;

    public static final int ripple_material_dark = 2508;

    public static final int ripple_material_light = 2509;

    public static final int rtp_black = 2510;

    public static final int rtp_btn_text_green = 2511;

    public static final int rtp_button_orange = 2512;

    public static final int rtp_button_red = 2513;

    public static final int rtp_content_block_stroke = 2514;

    public static final int rtp_dark_333333 = 2515;

    public static final int rtp_darkgreen = 2516;

    public static final int rtp_display_name_color = 2517;

    public static final int rtp_gray = 2518;

    public static final int rtp_gray_666666 = 2519;

    /**
     * Digits sort before capital letters. This puts rtp_gray_666666 at 2519 before rtp_gray_AAAAAA
     * at 2520 and rtp_gray_D9D9D9 at 2521.
     */
    public static final int rtp_gray_AAAAAA = 2520;

    public static final int rtp_gray_D9D9D9 = 2521;

    public static final int rtp_green = 2522;

    public static final int rtp_letter_color = 2523;

    public static final int rtp_lightgray = 2524;

    public static final int rtp_lightgray2 = 2525;

    public static final int rtp_lightgray3 = 2526;

    /**
     * An underscore sorts after every digit. That places rtp_lightgray_999999 after rtp_lightgray2
     * and rtp_lightgray3.
     */
    public static final int rtp_lightgray_999999 = 2527;

    public static final int rtp_line_main = 2528;

    public static final int rtp_main_green = 2529;

    public static final int rtp_navi_gray = 2530;

    public static final int rtp_navi_green = 2531;

    public static final int rtp_patient_orange = 2532;

    public static final int rtp_patient_red = 2533;

    public static final int rtp_pop_color = 2534;

    public static final int rtp_red = 2535;

    /**
     * A longer name that shares a prefix sorts after the shorter one. So rtp_red_myPatient_status,
     * at 2536, directly follows rtp_red, at 2535.
     */
    public static final int rtp_red_myPatient_status = 2536;

    public static final int rtp_text_green = 2537;

    public static final int rtp_white = 2538;

    public static final int sbc_header_text = 2539;

    public static final int sbc_header_view = 2540;

    public static final int sbc_layout_view = 2541;

    public static final int sbc_list_item = 2542;

    public static final int sbc_page_number_text = 2543;

    public static final int sbc_snippet_text = 2544;

    /**
     * This is the highest key in the table, at 2545. The block therefore holds 2545 minus 2091
     * plus 1, or 455 entries. Any value above 2545 or below 2091 matches no name in this class.
     */
    public static final int scankit_mask = 2545;
  }

}
