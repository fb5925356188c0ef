package com.sp.baselibrary;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant expression. That lets a field be used where Java needs a constant, such as an
 * annotation value or a switch case label. It also means the compiler copies the number into every
 * class that reads it. If a value changes, code compiled against the old value keeps the old
 * number until it is recompiled.
 */
public final class R2 {

    /**
     * Eleven values run from 4150 to 4160 in steps of one, for example zfile_back = 4153 and
     * zfile_close = 4155. None of them falls inside the 2671–3070 range used by dimen, so one
     * switch can mix labels from both classes without a duplicate.
     */
    public static final class drawable {
        /**
         * Within this class every value is distinct. Two fields sharing a number would compile as
         * fields, but putting both in the case labels of one switch would be a compile error.
         */
        public final static int wwapi_top_bar_button_pressed_color = 4150;
        public final static int wwapi_top_bar_button_stateful_color = 4151;
        public final static int wwapi_transparent = 4152;
        /**
         * The zfile_ entries follow the wwapi_ entries in name order and keep counting up from
         * 4153. A new entry placed among them in sorted position means shifting the numbers that
         * follow it.
         */
        public final static int zfile_back = 4153;
        /**
         * The name is spelled "seletor", and code that refers to this field must use that exact
         * spelling.
         */
        public final static int zfile_checkbox_seletor = 4154;
        public final static int zfile_close = 4155;
        public final static int zfile_dialog_shape = 4156;
        public final static int zfile_down = 4157;
        public final static int zfile_quan2 = 4158;
        public final static int zfile_quan3 = 4159;
        public final static int zfile_ripple_bg = 4160;
    }

    /**
     * 400 values run from 2671 to 3070 with no gaps, one per field, for example 3070 - 2671 + 1 =
     * 400. Each value equals 2671 plus the field's position in the list, counting from zero. So
     * abc_action_bar_default_height_material, the third field, is 2671 + 2 = 2673.
     */
    public static final class dimen {
        /**
         * Names are sorted character by character in code-point order, and the numbers rise with
         * that order. Keeping the two in step is what keeps the run gap-free; adding or removing a
         * name shifts every later value by one.
         */
        public final static int abc_action_bar_content_inset_material = 2671;
        public final static int abc_action_bar_content_inset_with_nav = 2672;
        public final static int abc_action_bar_default_height_material = 2673;
        public final static int abc_action_bar_default_padding_end_material = 2674;
        public final static int abc_action_bar_default_padding_material = 2675;
        public final static int abc_action_bar_default_padding_start_material = 2676;
        public final static int abc_action_bar_elevation_material = 2677;
        public final static int abc_action_bar_icon_vertical_padding_material = 2678;
        public final static int abc_action_bar_overflow_padding_end_material = 2679;
        public final static int abc_action_bar_overflow_padding_start_material = 2680;
        public final static int abc_action_bar_progress_bar_size = 2681;
        public final static int abc_action_bar_stacked_max_height = 2682;
        public final static int abc_action_bar_stacked_tab_max_width = 2683;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 2684;
        public final static int abc_action_bar_subtitle_top_margin_material = 2685;
        public final static int abc_action_button_min_height_material = 2686;
        public final static int abc_action_button_min_width_material = 2687;
        public final static int abc_action_button_min_width_overflow_material = 2688;
        public final static int abc_alert_dialog_button_bar_height = 2689;
        public final static int abc_alert_dialog_button_dimen = 2690;
        public final static int abc_button_inset_horizontal_material = 2691;
        public final static int abc_button_inset_vertical_material = 2692;
        public final static int abc_button_padding_horizontal_material = 2693;
        public final static int abc_button_padding_vertical_material = 2694;
        /**
         * Here the name order is plain letter order: "abc_cascading" sorts before "abc_config"
         * because 'a' comes before 'o'.
         */
        public final static int abc_cascading_menus_min_smallest_width = 2695;
        public final static int abc_config_prefDialogWidth = 2696;
        public final static int abc_control_corner_material = 2697;
        public final static int abc_control_inset_material = 2698;
        public final static int abc_control_padding_material = 2699;
        public final static int abc_dialog_corner_radius_material = 2700;
        public final static int abc_dialog_fixed_height_major = 2701;
        public final static int abc_dialog_fixed_height_minor = 2702;
        public final static int abc_dialog_fixed_width_major = 2703;
        public final static int abc_dialog_fixed_width_minor = 2704;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 2705;
        public final static int abc_dialog_list_padding_top_no_title = 2706;
        public final static int abc_dialog_list_padding_vertical_material = 2707;
        public final static int abc_dialog_min_width_major = 2708;
        public final static int abc_dialog_min_width_minor = 2709;
        public final static int abc_dialog_padding_material = 2710;
        public final static int abc_dialog_padding_top_material = 2711;
        public final static int abc_dialog_title_divider_material = 2712;
        public final static int abc_disabled_alpha_material_dark = 2713;
        public final static int abc_disabled_alpha_material_light = 2714;
        public final static int abc_dropdownitem_icon_width = 2715;
        public final static int abc_dropdownitem_text_padding_left = 2716;
        public final static int abc_dropdownitem_text_padding_right = 2717;
        public final static int abc_edit_text_inset_bottom_material = 2718;
        public final static int abc_edit_text_inset_horizontal_material = 2719;
        public final static int abc_edit_text_inset_top_material = 2720;
        public final static int abc_floating_window_z = 2721;
        public final static int abc_list_item_height_large_material = 2722;
        public final static int abc_list_item_height_material = 2723;
        public final static int abc_list_item_height_small_material = 2724;
        public final static int abc_list_item_padding_horizontal_material = 2725;
        public final static int abc_panel_menu_list_width = 2726;
        public final static int abc_progress_bar_height_material = 2727;
        public final static int abc_search_view_preferred_height = 2728;
        public final static int abc_search_view_preferred_width = 2729;
        public final static int abc_search_view_text_min_width = 2730;
        public final static int abc_seekbar_track_background_height_material = 2731;
        public final static int abc_seekbar_track_progress_height_material = 2732;
        public final static int abc_select_dialog_padding_start_material = 2733;
        public final static int abc_star_big = 2734;
        public final static int abc_star_medium = 2735;
        public final static int abc_star_small = 2736;
        public final static int abc_switch_padding = 2737;
        public final static int abc_text_size_body_1_material = 2738;
        public final static int abc_text_size_body_2_material = 2739;
        public final static int abc_text_size_button_material = 2740;
        public final static int abc_text_size_caption_material = 2741;
        public final static int abc_text_size_display_1_material = 2742;
        public final static int abc_text_size_display_2_material = 2743;
        public final static int abc_text_size_display_3_material = 2744;
        public final static int abc_text_size_display_4_material = 2745;
        public final static int abc_text_size_headline_material = 2746;
        public final static int abc_text_size_large_material = 2747;
        public final static int abc_text_size_medium_material = 2748;
        public final static int abc_text_size_menu_header_material = 2749;
        public final static int abc_text_size_menu_material = 2750;
        public final static int abc_text_size_small_material = 2751;
        public final static int abc_text_size_subhead_material = 2752;
        public final static int abc_text_size_subtitle_material_toolbar = 2753;
        public final static int abc_text_size_title_material = 2754;
        public final static int abc_text_size_title_material_toolbar = 2755;
        /**
         * This is where the abc_ prefix ends and the other names begin. The numbers just keep
         * counting up from 2755 to 2756; there is no new base value.
         */
        public final static int action_bar_size = 2756;
        public final static int activity_element_vertical_margin = 2757;
        public final static int activity_horizontal_margin = 2758;
        public final static int activity_vertical_margin = 2759;
        public final static int appcompat_dialog_background_inset = 2760;
        public final static int av_local_video_height = 2761;
        public final static int av_local_video_width = 2762;
        public final static int bar_title_text_size = 2763;
        public final static int bar_title_top_height = 2764;
        public final static int base_title_size = 2765;
        public final static int big_horizon_padding = 2766;
        public final static int btn_big_height = 2767;
        public final static int btn_big_width = 2768;
        public final static int button_height = 2769;
        public final static int calendarview_tile_height = 2770;
        public final static int card_bottom_info_height = 2771;
        public final static int card_extra_height = 2772;
        public final static int cardview_compat_inset_shadow = 2773;
        public final static int cardview_default_elevation = 2774;
        public final static int cardview_default_radius = 2775;
        public final static int chat_msg_item_text_info_size = 2776;
        public final static int clock_face_margin_start = 2777;
        public final static int common_text_height40 = 2778;
        public final static int compat_button_inset_horizontal_material = 2779;
        public final static int compat_button_inset_vertical_material = 2780;
        public final static int compat_button_padding_horizontal_material = 2781;
        public final static int compat_button_padding_vertical_material = 2782;
        public final static int compat_control_corner_material = 2783;
        public final static int compat_notification_large_icon_max_height = 2784;
        public final static int compat_notification_large_icon_max_width = 2785;
        /**
         * The name is spelled "asert", and references must use that spelling.
         */
        public final static int conf_asert_activity_min_height = 2786;
        public final static int conf_asert_activity_min_width = 2787;
        public final static int conf_with_data_action_bar_button_space = 2788;
        public final static int conf_with_data_action_bar_height = 2789;
        public final static int conf_with_data_action_bar_title_size = 2790;
        public final static int contacts_item_height = 2791;
        public final static int control_height = 2792;
        public final static int convenientBannerHeight = 2793;
        public final static int corner_radius = 2794;
        /**
         * The prefix "custon_" is used exactly as spelled throughout this group. Lookups have to
         * use the same spelling.
         */
        public final static int custon_dialog_button_height = 2795;
        public final static int custon_dialog_button_size = 2796;
        public final static int custon_dialog_font_size = 2797;
        public final static int custon_dialog_message_size = 2798;
        public final static int custon_dialog_min_height = 2799;
        public final static int custon_dialog_min_width = 2800;
        public final static int custon_dialog_title_size = 2801;
        public final static int custon_dialog_width = 2802;
        public final static int def_height = 2803;
        /**
         * Within default_bmb_, uppercase letters sort before '_' and before lowercase letters.
         * That is why buttonVerticalMargin (2811) comes before button_radius (2812), and
         * shareLineWidth (2829) comes before sharedLineLength (2830).
         */
        public final static int default_bmb_bottomHamButtonTopMargin = 2804;
        public final static int default_bmb_buttonBottomMargin = 2805;
        public final static int default_bmb_buttonHorizontalMargin = 2806;
        public final static int default_bmb_buttonInclinedMargin = 2807;
        public final static int default_bmb_buttonLeftMargin = 2808;
        public final static int default_bmb_buttonRightMargin = 2809;
        public final static int default_bmb_buttonTopMargin = 2810;
        public final static int default_bmb_buttonVerticalMargin = 2811;
        public final static int default_bmb_button_radius = 2812;
        public final static int default_bmb_dotRadius = 2813;
        public final static int default_bmb_edgeInsetsBottom = 2814;
        public final static int default_bmb_edgeInsetsLeft = 2815;
        public final static int default_bmb_edgeInsetsRight = 2816;
        public final static int default_bmb_edgeInsetsTop = 2817;
        public final static int default_bmb_hamHeight = 2818;
        public final static int default_bmb_hamWidth = 2819;
        public final static int default_bmb_ham_button_height = 2820;
        public final static int default_bmb_ham_button_width = 2821;
        public final static int default_bmb_pieceCornerRadius = 2822;
        public final static int default_bmb_pieceHorizontalMargin = 2823;
        public final static int default_bmb_pieceInclinedMargin = 2824;
        public final static int default_bmb_pieceVerticalMargin = 2825;
        public final static int default_bmb_shadow_offset_x = 2826;
        public final static int default_bmb_shadow_offset_y = 2827;
        public final static int default_bmb_shadow_radius = 2828;
        public final static int default_bmb_shareLineWidth = 2829;
        public final static int default_bmb_sharedLineLength = 2830;
        public final static int default_bmb_simple_circle_height = 2831;
        public final static int default_bmb_simple_circle_width = 2832;
        public final static int default_bmb_text_inside_circle_height = 2833;
        public final static int default_bmb_text_inside_circle_width = 2834;
        public final static int default_bmb_text_outside_circle_height = 2835;
        public final static int default_bmb_text_outside_circle_width = 2836;
        public final static int default_circle_indicator_radius = 2837;
        public final static int default_circle_indicator_stroke_width = 2838;
        public final static int default_dimension = 2839;
        public final static int default_line_indicator_gap_width = 2840;
        public final static int default_line_indicator_line_width = 2841;
        public final static int default_line_indicator_stroke_width = 2842;
        public final static int default_title_indicator_clip_padding = 2843;
        public final static int default_title_indicator_footer_indicator_height = 2844;
        public final static int default_title_indicator_footer_indicator_underline_padding = 2845;
        public final static int default_title_indicator_footer_line_height = 2846;
        public final static int default_title_indicator_footer_padding = 2847;
        public final static int default_title_indicator_text_size = 2848;
        public final static int default_title_indicator_title_padding = 2849;
        public final static int default_title_indicator_top_padding = 2850;
        public final static int design_appbar_elevation = 2851;
        public final static int design_bottom_navigation_active_item_max_width = 2852;
        public final static int design_bottom_navigation_active_item_min_width = 2853;
        public final static int design_bottom_navigation_active_text_size = 2854;
        public final static int design_bottom_navigation_elevation = 2855;
        public final static int design_bottom_navigation_height = 2856;
        public final static int design_bottom_navigation_icon_size = 2857;
        public final static int design_bottom_navigation_item_max_width = 2858;
        public final static int design_bottom_navigation_item_min_width = 2859;
        public final static int design_bottom_navigation_label_padding = 2860;
        public final static int design_bottom_navigation_margin = 2861;
        public final static int design_bottom_navigation_shadow_height = 2862;
        public final static int design_bottom_navigation_text_size = 2863;
        public final static int design_bottom_sheet_elevation = 2864;
        public final static int design_bottom_sheet_modal_elevation = 2865;
        public final static int design_bottom_sheet_peek_height_min = 2866;
        public final static int design_fab_border_width = 2867;
        public final static int design_fab_elevation = 2868;
        public final static int design_fab_image_size = 2869;
        public final static int design_fab_size_mini = 2870;
        public final static int design_fab_size_normal = 2871;
        public final static int design_fab_translation_z_hovered_focused = 2872;
        public final static int design_fab_translation_z_pressed = 2873;
        public final static int design_navigation_elevation = 2874;
        public final static int design_navigation_icon_padding = 2875;
        public final static int design_navigation_icon_size = 2876;
        public final static int design_navigation_item_horizontal_padding = 2877;
        public final static int design_navigation_item_icon_padding = 2878;
        public final static int design_navigation_max_width = 2879;
        public final static int design_navigation_padding_bottom = 2880;
        public final static int design_navigation_separator_vertical_padding = 2881;
        public final static int design_snackbar_action_inline_max_width = 2882;
        public final static int design_snackbar_action_text_color_alpha = 2883;
        public final static int design_snackbar_background_corner_radius = 2884;
        public final static int design_snackbar_elevation = 2885;
        public final static int design_snackbar_extra_spacing_horizontal = 2886;
        public final static int design_snackbar_max_width = 2887;
        public final static int design_snackbar_min_width = 2888;
        public final static int design_snackbar_padding_horizontal = 2889;
        public final static int design_snackbar_padding_vertical = 2890;
        public final static int design_snackbar_padding_vertical_2lines = 2891;
        public final static int design_snackbar_text_size = 2892;
        public final static int design_tab_max_width = 2893;
        public final static int design_tab_scrollable_min_width = 2894;
        public final static int design_tab_text_size = 2895;
        public final static int design_tab_text_size_2line = 2896;
        public final static int design_textinput_caption_translate_y = 2897;
        public final static int dialog_fixed_height_major = 2898;
        public final static int dialog_fixed_height_minor = 2899;
        public final static int dialog_fixed_width_major = 2900;
        public final static int dialog_fixed_width_minor = 2901;
        public final static int dialog_list_item_height = 2902;
        public final static int disabled_alpha_material_dark = 2903;
        public final static int disabled_alpha_material_light = 2904;
        public final static int distance_vertical_main_menu_item = 2905;
        public final static int distance_vertical_main_menu_item_inside = 2906;
        public final static int divider_line_height = 2907;
        public final static int divider_line_height2 = 2908;
        /**
         * The dp_ names are ordered as text, not by their numeric suffix. So dp_1, dp_10 and dp_12
         * come before dp_3, and dp_270 (2916) sits between dp_25 and dp_29. The suffix does not
         * predict the value; only the position in the list does.
         */
        public final static int dp_1 = 2909;
        public final static int dp_10 = 2910;
        public final static int dp_12 = 2911;
        public final static int dp_15 = 2912;
        public final static int dp_17 = 2913;
        public final static int dp_20 = 2914;
        public final static int dp_25 = 2915;
        public final static int dp_270 = 2916;
        public final static int dp_29 = 2917;
        public final static int dp_3 = 2918;
        public final static int dp_30 = 2919;
        public final static int dp_35 = 2920;
        public final static int dp_4 = 2921;
        public final static int dp_40 = 2922;
        public final static int dp_45 = 2923;
        public final static int dp_50 = 2924;
        public final static int dp_72 = 2925;
        public final static int drawable_padding = 2926;
        public final static int drawpadding = 2927;
        public final static int edit_text_height = 2928;
        public final static int fab_margin = 2929;
        public final static int fab_margin_horizontal = 2930;
        public final static int fab_margin_vertical = 2931;
        public final static int fab_size_mini = 2932;
        public final static int fab_size_normal = 2933;
        public final static int fastscroll_default_thickness = 2934;
        public final static int fastscroll_margin = 2935;
        public final static int fastscroll_minimum_range = 2936;
        public final static int field_item_height = 2937;
        public final static int field_read_item_height = 2938;
        public final static int field_read_item_lab_hori_margin = 2939;
        public final static int field_read_item_lab_min_width = 2940;
        public final static int flow_detail_button_radius = 2941;
        public final static int flow_list_item_height = 2942;
        public final static int font_content_infowin = 2943;
        public final static int font_normal_size = 2944;
        /**
         * For the same text ordering, fontsize9 comes last in this group at 2956, after fontsize34
         * at 2955.
         */
        public final static int fontsize12 = 2945;
        public final static int fontsize14 = 2946;
        public final static int fontsize16 = 2947;
        public final static int fontsize17 = 2948;
        public final static int fontsize18 = 2949;
        public final static int fontsize20 = 2950;
        public final static int fontsize22 = 2951;
        public final static int fontsize24 = 2952;
        public final static int fontsize28 = 2953;
        public final static int fontsize30 = 2954;
        public final static int fontsize34 = 2955;
        public final static int fontsize9 = 2956;
        public final static int grid_size = 2957;
        public final static int height_asset_item = 2958;
        public final static int height_asset_item_divider = 2959;
        public final static int height_item_circulate = 2960;
        public final static int height_item_divider = 2961;
        public final static int height_item_divider_dialog = 2962;
        public final static int highlight_alpha_material_colored = 2963;
        public final static int highlight_alpha_material_dark = 2964;
        public final static int highlight_alpha_material_light = 2965;
        public final static int hint_alpha_material_dark = 2966;
        public final static int hint_alpha_material_light = 2967;
        public final static int hint_pressed_alpha_material_dark = 2968;
        public final static int hint_pressed_alpha_material_light = 2969;
        public final static int imagezoonview_arrow_tip_text_font_size = 2970;
        public final static int item_divider_height = 2971;
        public final static int item_divider_width = 2972;
        public final static int item_text_normal_size = 2973;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2974;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2975;
        public final static int item_touch_helper_swipe_escape_velocity = 2976;
        public final static int label_fontsize = 2977;
        public final static int labels_text_size = 2978;
        public final static int list_item_height = 2979;
        public final static int list_item_height_two_line = 2980;
        public final static int login_appname_size = 2981;
        public final static int mail_avatar_radius = 2982;
        public final static int main_menu_drawablepadding = 2983;
        public final static int maincard_linewidth = 2984;
        public final static int maincardmargin = 2985;
        public final static int margin_3dp = 2986;
        public final static int margin_bottom10 = 2987;
        public final static int margin_bottom15 = 2988;
        public final static int margin_bottom20 = 2989;
        public final static int margin_bottom5 = 2990;
        public final static int margin_left12 = 2991;
        public final static int margin_left15 = 2992;
        public final static int margin_left25 = 2993;
        public final static int margin_left5 = 2994;
        /**
         * "left_of_right30" sorts before "left_or_right12" because 'f' comes before 'r'. The name
         * is used as spelled, so a search for "left_or_right30" will not find it.
         */
        public final static int margin_left_of_right30 = 2995;
        public final static int margin_left_or_right12 = 2996;
        public final static int margin_left_or_right2 = 2997;
        public final static int margin_left_or_right20 = 2998;
        public final static int margin_left_or_right3 = 2999;
        public final static int margin_left_or_right40 = 3000;
        public final static int margin_left_or_right5 = 3001;
        public final static int margin_right13 = 3002;
        public final static int margin_right15 = 3003;
        public final static int margin_right22 = 3004;
        public final static int margin_right30 = 3005;
        public final static int margin_right35 = 3006;
        public final static int margin_right50 = 3007;
        public final static int margin_spinner_all_prj_map = 3008;
        public final static int margin_top10 = 3009;
        public final static int margin_top15 = 3010;
        public final static int margin_top20 = 3011;
        public final static int margin_top25 = 3012;
        public final static int margin_top40 = 3013;
        public final static int margin_top80 = 3014;
        public final static int margin_top_or_bottom15 = 3015;
        public final static int material_bottom_sheet_max_width = 3016;
        public final static int material_clock_display_padding = 3017;
        public final static int material_clock_face_margin_top = 3018;
        public final static int material_clock_hand_center_dot_radius = 3019;
        public final static int material_clock_hand_padding = 3020;
        public final static int material_clock_hand_stroke_width = 3021;
        public final static int material_clock_number_text_size = 3022;
        public final static int material_clock_period_toggle_height = 3023;
        public final static int material_clock_period_toggle_margin_left = 3024;
        public final static int material_clock_period_toggle_width = 3025;
        public final static int material_clock_size = 3026;
        public final static int material_cursor_inset_bottom = 3027;
        public final static int material_cursor_inset_top = 3028;
        public final static int material_cursor_width = 3029;
        public final static int material_drawer_account_header_compact = 3030;
        public final static int material_drawer_account_header_dropdown = 3031;
        public final static int material_drawer_account_header_dropdown_margin_bottom = 3032;
        public final static int material_drawer_account_header_dropdown_padding = 3033;
        public final static int material_drawer_account_header_height = 3034;
        public final static int material_drawer_account_header_height_compact = 3035;
        public final static int material_drawer_account_header_horizontal_bottom = 3036;
        public final static int material_drawer_account_header_horizontal_top = 3037;
        public final static int material_drawer_account_header_secondary = 3038;
        public final static int material_drawer_account_header_selected = 3039;
        public final static int material_drawer_account_header_text = 3040;
        public final static int material_drawer_item_padding = 3041;
        public final static int material_drawer_item_primary = 3042;
        public final static int material_drawer_item_primary_description = 3043;
        public final static int material_drawer_item_primary_icon = 3044;
        public final static int material_drawer_item_primary_icon_padding = 3045;
        public final static int material_drawer_item_primary_icon_padding_right = 3046;
        public final static int material_drawer_item_primary_text = 3047;
        public final static int material_drawer_item_profile = 3048;
        public final static int material_drawer_item_profile_description = 3049;
        public final static int material_drawer_item_profile_icon = 3050;
        public final static int material_drawer_item_profile_icon_padding = 3051;
        public final static int material_drawer_item_profile_icon_padding_right = 3052;
        public final static int material_drawer_item_profile_icon_width = 3053;
        public final static int material_drawer_item_profile_setting_icon_padding = 3054;
        public final static int material_drawer_item_profile_text = 3055;
        public final static int material_drawer_item_secondary = 3056;
        public final static int material_drawer_item_secondary_description = 3057;
        public final static int material_drawer_item_secondary_extra_text = 3058;
        public final static int material_drawer_item_secondary_icon = 3059;
        public final static int material_drawer_item_secondary_icon_padding = 3060;
        public final static int material_drawer_item_secondary_icon_padding_right = 3061;
        public final static int material_drawer_item_secondary_text = 3062;
        public final static int material_drawer_item_section_text = 3063;
        public final static int material_drawer_margin = 3064;
        public final static int material_drawer_padding = 3065;
        public final static int material_drawer_sticky_footer_elevation = 3066;
        public final static int material_drawer_vertical_padding = 3067;
        public final static int material_drawer_width = 3068;
        public final static int material_emphasis_disabled = 3069;
        /**
         * This is the last and highest value in dimen, 3070. The next number, 3071, is not used by
         * any field shown here. A name that sorts after this one would take 3071, while one that
         * sorts earlier would push this field and everything after its insertion point up by one.
         */
        public final static int material_emphasis_high_type = 3070;
    }
}
