package com.sp.baselibrary;

/**
 * Every field below is a static final int set to a literal, so it is a compile-time constant. That
 * lets it appear in annotation attributes and switch case labels, but it also means the number is
 * copied into every class that reads it. Changing a value here has no effect on already-compiled
 * users until they are rebuilt too.
 */
public final class R2 {

  /**
   * Ids here run from 0x1d2f to 0x1e78 in steps of one, which is 0x149 + 1 = 330 fields. None of
   * them shares a value with a field in plurals, menu or layout.
   */
  public static final class string {

    /**
     * Within each nested class, values rise by exactly one in the order of the field names.
     * Inserting a name anywhere but the end shifts every later field by one. Any copied number for
     * those later fields then points at a different entry.
     */
    public static final int necessaryPermissions2=0x1d2f;

    public static final int network_err_str=0x1d30;

    public static final int new_epc=0x1d31;

    public static final int next=0x1d32;

    public static final int no_data=0x1d33;

    public static final int no_flow=0x1d34;

    public static final int no_mail=0x1d35;

    public static final int no_message=0x1d36;

    public static final int no_permissions=0x1d37;

    public static final int offlineFileKernelLoading=0x1d38;

    public static final int password=0x1d39;

    public static final int password_toggle_content_description=0x1d3a;

    public static final int path_password_eye=0x1d3b;

    public static final int path_password_eye_mask_strike_through=0x1d3c;

    public static final int path_password_eye_mask_visible=0x1d3d;

    public static final int path_password_strike_through=0x1d3e;

    public static final int pattern_clear=0x1d3f;

    public static final int pattern_cleared=0x1d40;

    public static final int pattern_manage=0x1d41;

    public static final int pattern_set=0x1d42;

    public static final int perm_tip=0x1d43;

    public static final int permission_btn_next=0x1d44;

    public static final int permission_camera=0x1d45;

    public static final int permission_cancel=0x1d46;

    public static final int permission_denied=0x1d47;

    public static final int permission_denied_with_naac=0x1d48;

    public static final int permission_dialog_msg=0x1d49;

    public static final int permission_dialog_title=0x1d4a;

    public static final int permission_ensure=0x1d4b;

    public static final int permission_go_to_setting=0x1d4c;

    public static final int permission_location=0x1d4d;

    public static final int permission_message_permission_failed=0x1d4e;

    public static final int permission_message_permission_rationale=0x1d4f;

    public static final int permission_reject=0x1d50;

    public static final int permission_resume=0x1d51;

    public static final int permission_setting=0x1d52;

    public static final int permission_storage=0x1d53;

    public static final int permission_title=0x1d54;

    public static final int permission_title_permission_failed=0x1d55;

    public static final int permission_title_permission_rationale=0x1d56;

    /**
     * Names are ordered by character code, not case-insensitively. '_' is 0x5F and 's' is 0x73, so
     * every permission_ field precedes permissionsRefused.
     */
    public static final int permissionsRefused=0x1d57;

    /**
     * The permissionx_ group follows permissionsRefused because 'x' (0x78) sorts after 's' (0x73).
     * The five fields take 0x1d58 to 0x1d5c.
     */
    public static final int permissionx_access_background_location=0x1d58;

    public static final int permissionx_manage_external_storage=0x1d59;

    public static final int permissionx_request_install_packages=0x1d5a;

    public static final int permissionx_system_alert_window=0x1d5b;

    public static final int permissionx_write_settings=0x1d5c;

    public static final int pickerview_cancel=0x1d5d;

    public static final int pickerview_day=0x1d5e;

    public static final int pickerview_hours=0x1d5f;

    public static final int pickerview_minutes=0x1d60;

    public static final int pickerview_month=0x1d61;

    public static final int pickerview_seconds=0x1d62;

    public static final int pickerview_submit=0x1d63;

    public static final int pickerview_year=0x1d64;

    public static final int picture_all_audio=0x1d65;

    public static final int picture_audio=0x1d66;

    public static final int picture_audio_empty=0x1d67;

    public static final int picture_audio_error=0x1d68;

    public static final int picture_camera=0x1d69;

    public static final int picture_camera_roll=0x1d6a;

    public static final int picture_camera_roll_num=0x1d6b;

    public static final int picture_cancel=0x1d6c;

    public static final int picture_choose_limit_seconds=0x1d6d;

    public static final int picture_choose_max_seconds=0x1d6e;

    public static final int picture_choose_min_seconds=0x1d6f;

    public static final int picture_completed=0x1d70;

    public static final int picture_confirm=0x1d71;

    public static final int picture_data_exception=0x1d72;

    public static final int picture_data_null=0x1d73;

    public static final int picture_done=0x1d74;

    public static final int picture_done_front_num=0x1d75;

    public static final int picture_empty=0x1d76;

    public static final int picture_empty_audio_title=0x1d77;

    public static final int picture_empty_title=0x1d78;

    public static final int picture_error=0x1d79;

    public static final int picture_gif_tag=0x1d7a;

    public static final int picture_go_setting=0x1d7b;

    public static final int picture_jurisdiction=0x1d7c;

    public static final int picture_know=0x1d7d;

    public static final int picture_long_chart=0x1d7e;

    public static final int picture_message_audio_max_num=0x1d7f;

    public static final int picture_message_max_num=0x1d80;

    public static final int picture_message_video_max_num=0x1d81;

    public static final int picture_min_img_num=0x1d82;

    public static final int picture_min_video_num=0x1d83;

    public static final int picture_not_crop_data=0x1d84;

    public static final int picture_original_image=0x1d85;

    public static final int picture_pause_audio=0x1d86;

    public static final int picture_photo_camera=0x1d87;

    public static final int picture_photo_pictures=0x1d88;

    public static final int picture_photo_recording=0x1d89;

    public static final int picture_photograph=0x1d8a;

    public static final int picture_play_audio=0x1d8b;

    public static final int picture_please=0x1d8c;

    public static final int picture_please_select=0x1d8d;

    public static final int picture_preview=0x1d8e;

    public static final int picture_preview_image_num=0x1d8f;

    public static final int picture_preview_num=0x1d90;

    public static final int picture_prompt=0x1d91;

    public static final int picture_prompt_content=0x1d92;

    public static final int picture_quit_audio=0x1d93;

    public static final int picture_record_video=0x1d94;

    public static final int picture_recording_time_is_short=0x1d95;

    public static final int picture_rule=0x1d96;

    public static final int picture_save_error=0x1d97;

    public static final int picture_save_success=0x1d98;

    public static final int picture_select=0x1d99;

    public static final int picture_send=0x1d9a;

    public static final int picture_send_num=0x1d9b;

    public static final int picture_stop_audio=0x1d9c;

    public static final int picture_take_picture=0x1d9d;

    public static final int picture_tape=0x1d9e;

    public static final int picture_video_error=0x1d9f;

    public static final int picture_video_toast=0x1da0;

    public static final int picture_warning=0x1da1;

    public static final int pl_access_pattern_area=0x1da2;

    public static final int pl_access_pattern_cell_added=0x1da3;

    public static final int pl_access_pattern_cell_added_verbose=0x1da4;

    public static final int pl_access_pattern_cleared=0x1da5;

    public static final int pl_access_pattern_detected=0x1da6;

    public static final int pl_access_pattern_start=0x1da7;

    public static final int pl_cancel=0x1da8;

    public static final int pl_confirm=0x1da9;

    public static final int pl_confirm_pattern=0x1daa;

    public static final int pl_continue=0x1dab;

    public static final int pl_draw_pattern=0x1dac;

    public static final int pl_draw_pattern_to_unlock=0x1dad;

    public static final int pl_forgot_pattern=0x1dae;

    public static final int pl_pattern_confirmed=0x1daf;

    public static final int pl_pattern_recorded=0x1db0;

    public static final int pl_pattern_too_short=0x1db1;

    public static final int pl_recording_pattern=0x1db2;

    public static final int pl_redraw=0x1db3;

    public static final int pl_wrong_pattern=0x1db4;

    public static final int please_input_hex_string=0x1db5;

    public static final int please_input_right_access_password=0x1db6;

    public static final int please_input_right_epc=0x1db7;

    public static final int please_input_right_write_data=0x1db8;

    public static final int please_inventory=0x1db9;

    /**
     * power (0x1dba) sits between please_inventory (0x1db9) and previous (0x1dbb): "pow" precedes
     * "pre" because 'o' sorts before 'r'.
     */
    public static final int power=0x1dba;

    public static final int previous=0x1dbb;

    public static final int private_agreement=0x1dbc;

    public static final int push_cat_body=0x1dbd;

    public static final int push_cat_head=0x1dbe;

    public static final int q_value=0x1dbf;

    public static final int quality=0x1dc0;

    public static final int query=0x1dc1;

    public static final int query_fail=0x1dc2;

    public static final int query_flow=0x1dc3;

    public static final int query_hint_key=0x1dc4;

    public static final int query_hint_newman=0x1dc5;

    public static final int query_hint_time=0x1dc6;

    public static final int query_hint_type=0x1dc7;

    public static final int query_region_fail=0x1dc8;

    public static final int query_success=0x1dc9;

    public static final int quit=0x1dca;

    public static final int read=0x1dcb;

    public static final int read_data=0x1dcc;

    public static final int read_fail=0x1dcd;

    public static final int read_write_tag=0x1dce;

    public static final int redo=0x1dcf;

    public static final int relatedChatRecords=0x1dd0;

    public static final int rssi=0x1dd1;

    public static final int safty=0x1dd2;

    public static final int scan=0x1dd3;

    public static final int scankit_confirm=0x1dd4;

    public static final int scankit_light=0x1dd5;

    public static final int scankit_light_off=0x1dd6;

    public static final int scankit_no_code_tip=0x1dd7;

    public static final int scankit_scan_tip=0x1dd8;

    public static final int scankit_talkback_back=0x1dd9;

    public static final int scankit_talkback_photo=0x1dda;

    public static final int scankit_title=0x1ddb;

    public static final int seal_conversation_remote_side_is_typing=0x1ddc;

    public static final int seal_conversation_remote_side_speaking=0x1ddd;

    public static final int seal_conversation_title_defult=0x1dde;

    public static final int seal_conversation_title_discussion_group=0x1ddf;

    public static final int seal_conversation_title_feedback=0x1de0;

    public static final int seal_conversation_title_system=0x1de1;

    public static final int seal_login_private_service_error=0x1de2;

    public static final int seal_login_toast_phone_or_psw_error=0x1de3;

    public static final int seal_search=0x1de4;

    public static final int search_menu_title=0x1de5;

    /**
     * Uppercase letters sort before '_'. selectQueryDate gets 0x1de6, one below select_data_sorce
     * at 0x1de7, because 'Q' is 0x51 and '_' is 0x5F.
     */
    public static final int selectQueryDate=0x1de6;

    public static final int select_data_sorce=0x1de7;

    public static final int select_epc=0x1de8;

    public static final int select_pls=0x1de9;

    public static final int selectcolor_cancel=0x1dea;

    public static final int selectcolor_done=0x1deb;

    public static final int server_error=0x1dec;

    public static final int set_fail=0x1ded;

    public static final int set_success=0x1dee;

    /**
     * setting (0x1def) and settings (0x1df0) are distinct fields with adjacent values. A name that
     * is a prefix of another always sorts first.
     */
    public static final int setting=0x1def;

    public static final int settings=0x1df0;

    public static final int sn=0x1df1;

    public static final int soft_version=0x1df2;

    public static final int speed=0x1df3;

    public static final int srl_component_falsify=0x1df4;

    public static final int srl_content_empty=0x1df5;

    public static final int srl_footer_failed=0x1df6;

    public static final int srl_footer_finish=0x1df7;

    public static final int srl_footer_loading=0x1df8;

    public static final int srl_footer_nothing=0x1df9;

    public static final int srl_footer_pulling=0x1dfa;

    public static final int srl_footer_refreshing=0x1dfb;

    public static final int srl_footer_release=0x1dfc;

    public static final int srl_header_failed=0x1dfd;

    public static final int srl_header_finish=0x1dfe;

    public static final int srl_header_loading=0x1dff;

    /**
     * The step from srl_header_loading (0x1dff) to srl_header_pulling (0x1e00) is an ordinary +1
     * carry into the next hex digit, not a gap.
     */
    public static final int srl_header_pulling=0x1e00;

    public static final int srl_header_refreshing=0x1e01;

    public static final int srl_header_release=0x1e02;

    public static final int srl_header_secondary=0x1e03;

    public static final int srl_header_update=0x1e04;

    public static final int start_addr=0x1e05;

    public static final int start_address_not_null=0x1e06;

    public static final int start_inventory=0x1e07;

    public static final int status_bar_notification_info_overflow=0x1e08;

    public static final int stop_inventory=0x1e09;

    public static final int stop_read=0x1e0a;

    public static final int store=0x1e0b;

    public static final int string_help_text=0x1e0c;

    public static final int success=0x1e0d;

    public static final int system_default_channel=0x1e0e;

    public static final int tag_count=0x1e0f;

    public static final int tag_select=0x1e10;

    public static final int tag_type=0x1e11;

    public static final int temp=0x1e12;

    public static final int temp_tag=0x1e13;

    public static final int temperature=0x1e14;

    public static final int tid=0x1e15;

    public static final int time=0x1e16;

    public static final int to_expand_hint=0x1e17;

    public static final int to_shrink_hint=0x1e18;

    public static final int txt_address=0x1e19;

    public static final int txt_bank_card_title=0x1e1a;

    public static final int txt_bank_info=0x1e1b;

    public static final int txt_brand_model=0x1e1c;

    public static final int txt_card_name=0x1e1d;

    public static final int txt_card_number=0x1e1e;

    public static final int txt_card_type=0x1e1f;

    public static final int txt_certificate_number=0x1e20;

    public static final int txt_date_birth=0x1e21;

    public static final int txt_driving_license_jiashi_title=0x1e22;

    public static final int txt_driving_license_xingshi_title=0x1e23;

    public static final int txt_effective_date=0x1e24;

    public static final int txt_engine_number=0x1e25;

    public static final int txt_function=0x1e26;

    public static final int txt_gender=0x1e27;

    public static final int txt_general_title=0x1e28;

    public static final int txt_id_card_title=0x1e29;

    public static final int txt_id_card_title2=0x1e2a;

    public static final int txt_identify_code=0x1e2b;

    public static final int txt_license_number=0x1e2c;

    public static final int txt_ling_opening_date=0x1e2d;

    public static final int txt_master=0x1e2e;

    public static final int txt_name=0x1e2f;

    public static final int txt_nationality=0x1e30;

    public static final int txt_opening_date=0x1e31;

    public static final int txt_quasi_driving_type=0x1e32;

    public static final int txt_registration_date=0x1e33;

    public static final int txt_start_date=0x1e34;

    public static final int txt_vehicle_type=0x1e35;

    /**
     * type_6b and type_6c precede type_gb and type_gjb because digits (0x30 to 0x39) sort before
     * lowercase letters.
     */
    public static final int type_6b=0x1e36;

    public static final int type_6c=0x1e37;

    public static final int type_gb=0x1e38;

    public static final int type_gjb=0x1e39;

    public static final int ucrop_crop=0x1e3a;

    public static final int ucrop_error_input_data_is_absent=0x1e3b;

    public static final int ucrop_gif_tag=0x1e3c;

    public static final int ucrop_label_edit_photo=0x1e3d;

    public static final int ucrop_label_original=0x1e3e;

    public static final int ucrop_menu_crop=0x1e3f;

    public static final int ucrop_mutate_exception_hint=0x1e40;

    public static final int ucrop_rotate=0x1e41;

    public static final int ucrop_scale=0x1e42;

    public static final int umeng_socialize_sharetodouban=0x1e43;

    public static final int umeng_socialize_sharetolinkin=0x1e44;

    public static final int umeng_socialize_sharetorenren=0x1e45;

    public static final int umeng_socialize_sharetosina=0x1e46;

    public static final int umeng_socialize_sharetotencent=0x1e47;

    public static final int umeng_socialize_sharetotwitter=0x1e48;

    public static final int undo=0x1e49;

    public static final int unknown=0x1e4a;

    public static final int user=0x1e4b;

    public static final int version_date=0x1e4c;

    public static final int work_freq=0x1e4d;

    public static final int write=0x1e4e;

    public static final int write_fail=0x1e4f;

    public static final int write_success=0x1e50;

    /**
     * From here to the end the values keep the same +1 step with no gap:
     * x_recycler_click_load_more is 0x1e51, and the last field is 0x1e78.
     */
    public static final int x_recycler_click_load_more=0x1e51;

    public static final int x_recycler_data_empty=0x1e52;

    public static final int x_recycler_load_error=0x1e53;

    public static final int x_recycler_load_more_message=0x1e54;

    public static final int x_recycler_more_not=0x1e55;

    public static final int zfile_cancel=0x1e56;

    public static final int zfile_down=0x1e57;

    public static final int zfile_info_duration=0x1e58;

    public static final int zfile_info_loadding=0x1e59;

    public static final int zfile_info_more=0x1e5a;

    public static final int zfile_info_name=0x1e5b;

    public static final int zfile_info_other=0x1e5c;

    public static final int zfile_info_path=0x1e5d;

    public static final int zfile_info_rename=0x1e5e;

    public static final int zfile_info_size=0x1e5f;

    public static final int zfile_info_time=0x1e60;

    public static final int zfile_info_title=0x1e61;

    public static final int zfile_info_type=0x1e62;

    public static final int zfile_info_wh=0x1e63;

    public static final int zfile_menu_down=0x1e64;

    public static final int zfile_menu_order=0x1e65;

    public static final int zfile_menu_show=0x1e66;

    public static final int zfile_other=0x1e67;

    public static final int zfile_pic=0x1e68;

    public static final int zfile_qw_loading=0x1e69;

    public static final int zfile_select_forder=0x1e6a;

    public static final int zfile_sharedElement_pic=0x1e6b;

    public static final int zfile_sharedElement_video=0x1e6c;

    public static final int zfile_sort_by_name=0x1e6d;

    public static final int zfile_sort_by_size=0x1e6e;

    public static final int zfile_sort_by_time=0x1e6f;

    public static final int zfile_sort_default=0x1e70;

    public static final int zfile_sort_jx=0x1e71;

    public static final int zfile_sort_ss=0x1e72;

    public static final int zfile_sort_sx=0x1e73;

    public static final int zfile_sort_title=0x1e74;

    public static final int zfile_txt=0x1e75;

    public static final int zfile_video=0x1e76;

    /**
     * zifle_menu_hidden follows every zfile_ field because 'i' sorts after 'f'. It takes 0x1e77,
     * leaving zifle_rename_title as the highest string id at 0x1e78.
     */
    public static final int zifle_menu_hidden=0x1e77;

    /**
     * A new string field added after this one, without renumbering, would follow the pattern as
     * 0x1e79. Placed elsewhere, it breaks the one-step order.
     */
    public static final int zifle_rename_title=0x1e78;
  }

  /**
   * The nested classes are not declared in numeric order. layout holds the lowest ids (0x17a5 and
   * up), then menu, then plurals, and string holds the highest.
   */
  public static final class plurals {

    /**
     * The only plurals id is 0x19c8, exactly one past the last menu id (0x19c7).
     */
    public static final int mtrl_badge_content_description=0x19c8;
  }

  /**
   * Five ids, 0x19c3 to 0x19c7, with main first because 'm' sorts before 'n', 'u' and 'z'.
   */
  public static final class menu {

    /**
     * A switch over these menu fields compiles only while all five values stay distinct. Duplicate
     * case labels are a compile error.
     */
    public static final int main=0x19c3;

    public static final int navigation_menu=0x19c4;

    public static final int ucrop_menu_activity=0x19c5;

    public static final int zfile_list_menu=0x19c6;

    /**
     * zfile_qw_menu follows zfile_list_menu because 'q' sorts after 'l'. It holds the last menu
     * value, 0x19c7.
     */
    public static final int zfile_qw_menu=0x19c7;
  }

  /**
   * Ids here run from 0x17a5 to 0x1839, which is 0x94 + 1 = 149 fields, all below every menu,
   * plurals and string id.
   */
  public static final class layout {

    /**
     * The abc_ fields take 0x17a5 to 0x17c3, 31 consecutive values, before the activity fields
     * begin.
     */
    public static final int abc_action_bar_title_item=0x17a5;

    public static final int abc_action_bar_up_container=0x17a6;

    public static final int abc_action_bar_view_list_nav_layout=0x17a7;

    public static final int abc_action_menu_item_layout=0x17a8;

    public static final int abc_action_menu_layout=0x17a9;

    public static final int abc_action_mode_bar=0x17aa;

    public static final int abc_action_mode_close_item_material=0x17ab;

    public static final int abc_activity_chooser_view=0x17ac;

    public static final int abc_activity_chooser_view_include=0x17ad;

    public static final int abc_activity_chooser_view_list_item=0x17ae;

    public static final int abc_alert_dialog_button_bar_material=0x17af;

    public static final int abc_alert_dialog_material=0x17b0;

    public static final int abc_alert_dialog_title_material=0x17b1;

    public static final int abc_cascading_menu_item_layout=0x17b2;

    public static final int abc_dialog_title_material=0x17b3;

    public static final int abc_expanded_menu_layout=0x17b4;

    public static final int abc_list_menu_item_checkbox=0x17b5;

    public static final int abc_list_menu_item_icon=0x17b6;

    public static final int abc_list_menu_item_layout=0x17b7;

    public static final int abc_list_menu_item_radio=0x17b8;

    public static final int abc_popup_menu_header_item_layout=0x17b9;

    public static final int abc_popup_menu_item_layout=0x17ba;

    public static final int abc_screen_content_include=0x17bb;

    public static final int abc_screen_simple=0x17bc;

    public static final int abc_screen_simple_overlay_action_mode=0x17bd;

    public static final int abc_screen_toolbar=0x17be;

    public static final int abc_search_dropdown_item_icons_2line=0x17bf;

    public static final int abc_search_view=0x17c0;

    public static final int abc_select_dialog_material=0x17c1;

    public static final int abc_simple_dropdown_hint=0x17c2;

    public static final int abc_tooltip=0x17c3;

    /**
     * activity4code takes 0x17c4 and sorts ahead of every activity_ field because '4' (0x34) is
     * below '_' (0x5F).
     */
    public static final int activity4code=0x17c4;

    public static final int activity_auth_login=0x17c5;

    public static final int activity_baidu_map=0x17c6;

    public static final int activity_base_fragment=0x17c7;

    public static final int activity_base_fragment_report=0x17c8;

    public static final int activity_base_list=0x17c9;

    public static final int activity_base_map=0x17ca;

    public static final int activity_base_viewpager=0x17cb;

    public static final int activity_base_webview=0x17cc;

    public static final int activity_bind_wechat=0x17cd;

    public static final int activity_chart_webview=0x17ce;

    public static final int activity_circulate_detail=0x17cf;

    public static final int activity_common_multi_data_list=0x17d0;

    public static final int activity_conversation=0x17d1;

    public static final int activity_conversation_list=0x17d2;

    public static final int activity_coustom=0x17d3;

    public static final int activity_dbsource_list=0x17d4;

    /**
     * A name that extends another by a suffix lands right after it. Here activity_dbsource_list is
     * 0x17d4 and activity_dbsource_list_v2 is 0x17d5. The same holds for the activity_flow_detail
     * and activity_table_detail variants below.
     */
    public static final int activity_dbsource_list_v2=0x17d5;

    public static final int activity_detail=0x17d6;

    public static final int activity_endisable_service=0x17d7;

    public static final int activity_ex_wid=0x17d8;

    public static final int activity_file_preview=0x17d9;

    public static final int activity_flow_choose=0x17da;

    public static final int activity_flow_detail=0x17db;

    public static final int activity_flow_detail_v2=0x17dc;

    public static final int activity_flow_detail_v3=0x17dd;

    public static final int activity_flow_detail_v4=0x17de;

    public static final int activity_flow_query=0x17df;

    public static final int activity_flow_remind=0x17e0;

    public static final int activity_getback_pwd=0x17e1;

    public static final int activity_guide=0x17e2;

    public static final int activity_huawei_push=0x17e3;

    public static final int activity_imgs_view_pager=0x17e4;

    public static final int activity_location_tracking=0x17e5;

    public static final int activity_location_tracking_transit=0x17e6;

    public static final int activity_login=0x17e7;

    public static final int activity_ls_demo=0x17e8;

    public static final int activity_ls_details=0x17e9;

    public static final int activity_ocr_capture_camera_preview=0x17ea;

    public static final int activity_pattern_manage=0x17eb;

    public static final int activity_placeholder=0x17ec;

    public static final int activity_project_search=0x17ed;

    public static final int activity_push_forward=0x17ee;

    public static final int activity_qr_ocr=0x17ef;

    public static final int activity_select_poi=0x17f0;

    public static final int activity_send_to=0x17f1;

    public static final int activity_server=0x17f2;

    public static final int activity_server_list=0x17f3;

    public static final int activity_smre=0x17f4;

    public static final int activity_table_detail=0x17f5;

    public static final int activity_table_detail_v2=0x17f6;

    public static final int activity_table_detail_with_menu=0x17f7;

    public static final int activity_third_push=0x17f8;

    public static final int activity_ticket_recognition_list=0x17f9;

    public static final int activity_trajectory=0x17fa;

    public static final int activity_trajectory_list=0x17fb;

    public static final int activity_tx_web=0x17fc;

    public static final int activity_uhfg_main=0x17fd;

    public static final int activity_update_server=0x17fe;

    public static final int activity_video=0x17ff;

    public static final int activity_web_transparent=0x1800;

    public static final int activity_web_view=0x1801;

    public static final int activity_widget_jump=0x1802;

    public static final int activity_zfile_list=0x1803;

    public static final int activity_zfile_pic=0x1804;

    public static final int activity_zfile_qw=0x1805;

    public static final int activity_zfile_video_play=0x1806;

    public static final int adapter_custom_btn_base=0x1807;

    public static final int adapter_gv_opinion_arr_adapter=0x1808;

    public static final int adapter_location_tracking_user=0x1809;

    public static final int adapter_ref_uoload_gv_opinion_arr=0x180a;

    public static final int agentweb_error_page=0x180b;

    public static final int app_bar_main=0x180c;

    public static final int banner_image_title=0x180d;

    public static final int bar_title_top=0x180e;

    /**
     * bmb (0x180f) precedes bmb_ham_button (0x1810) because a name that is a prefix of another
     * sorts first.
     */
    public static final int bmb=0x180f;

    public static final int bmb_ham_button=0x1810;

    public static final int bmb_simple_circle_button=0x1811;

    public static final int bmb_text_inside_circle_button=0x1812;

    public static final int bmb_text_outside_circle_button=0x1813;

    public static final int brvah_quick_view_load_more=0x1814;

    public static final int camera=0x1815;

    public static final int common_dialog_loading=0x1816;

    public static final int content_main=0x1817;

    public static final int custom_dialog=0x1818;

    public static final int custom_info_window=0x1819;

    public static final int design_bottom_navigation_item=0x181a;

    public static final int design_bottom_sheet_dialog=0x181b;

    public static final int design_layout_snackbar=0x181c;

    public static final int design_layout_snackbar_include=0x181d;

    public static final int design_layout_tab_icon=0x181e;

    public static final int design_layout_tab_text=0x181f;

    public static final int design_menu_item_action_area=0x1820;

    public static final int design_navigation_item=0x1821;

    public static final int design_navigation_item_header=0x1822;

    public static final int design_navigation_item_separator=0x1823;

    public static final int design_navigation_item_subheader=0x1824;

    public static final int design_navigation_menu=0x1825;

    public static final int design_navigation_menu_item=0x1826;

    public static final int design_text_input_end_icon=0x1827;

    public static final int design_text_input_password_icon=0x1828;

    public static final int design_text_input_start_icon=0x1829;

    public static final int detail_list_item=0x182a;

    public static final int device_list=0x182b;

    public static final int device_name=0x182c;

    public static final int dialog_add_collect=0x182d;

    public static final int dialog_assist_randomflow=0x182e;

    public static final int dialog_calendar=0x182f;

    public static final int dialog_common=0x1830;

    public static final int dialog_content_listview=0x1831;

    public static final int dialog_content_listview_multipick=0x1832;

    public static final int dialog_content_recyclerview=0x1833;

    public static final int dialog_content_tree=0x1834;

    public static final int dialog_date_pick=0x1835;

    public static final int dialog_date_time_picker=0x1836;

    public static final int dialog_filter=0x1837;

    public static final int dialog_flow_back=0x1838;

    /**
     * This is the highest layout id, 0x1839. A layout field appended after it under the same
     * pattern would be 0x183a.
     */
    public static final int dialog_flow_cancel=0x1839;
  }
}
