package com.sp.appplatform;

/**
 * Every field here is a static final int with a constant initializer, so the compiler copies its
 * value into each class that reads it instead of looking it up at run time. If a value changes,
 * every class that uses it must be recompiled, or it keeps the old number. Being compile-time
 * constants also lets these fields serve as switch case labels and annotation arguments.
 */
public final class R2 {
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
  }
  /**
   * Holds 402 values, 6057 through 6458 (6458 - 6057 + 1 = 402), again one apart with no gaps or
   * repeats. Uniqueness matters when several of them are case labels in one switch: two equal
   * labels there will not compile.
   */
  public static final class id_2 {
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
  }
}
