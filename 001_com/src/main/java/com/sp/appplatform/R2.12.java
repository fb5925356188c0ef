package com.sp.appplatform;

/**
 * Resource identifier constants for the drawable and dimen resource groups.
 */
public final class R2 {

    /**
     * Each constant in this group is a compile-time int constant, so any class that reads one gets
     * the number copied into it when compiled. Renumbering an entry here means recompiling every
     * class that uses it, or that class keeps the old number. Being constant expressions, these
     * values can also serve as switch case labels.
     */
    public static final class drawable {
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
}
