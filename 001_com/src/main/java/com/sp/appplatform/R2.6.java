package com.sp.appplatform;

/**
 * R2 holds only int constants, grouped into the nested classes style and styleable, and computes
 * nothing at run time. Each one is a static final primitive set from a literal, so Java inlines
 * its value into every class that reads it. Changing a number here has no effect on callers that
 * were already compiled until those callers are recompiled too. Renaming a constant breaks callers
 * at compile time, which is the safer way to find every use.
 */
public final class R2 {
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
    }

    /**
     * styleable runs from 11835 to 11898, and 11898 - 11835 + 1 = 64. The entries below also count
     * 64: 26 + 1 + 12 + 1 + 6 + 2 + 16. Every number in that range is used exactly once. Adding or
     * removing an entry breaks that match unless the range is updated as well. These are single
     * ints, not arrays. The name before the first underscore groups related entries.
     */
    public static final class styleable {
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
}
