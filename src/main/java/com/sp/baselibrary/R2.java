/*
 * Gathers int constants into nested classes: anim 1–105, array 106–130, attr 1393–1714, color
 * 1743–2545, dimen 2671–3070 and 3442–3532, drawable 4150–4160, layout 6053–6201 (0x17a5–0x1839),
 * menu 6595–6599, plurals 6600, string 7471–7800 (0x1d2f–0x1e78), style 7801–7853, styleable
 * 10017–10353 and 10710–11341, and id 13001–13091. These ranges do not overlap, so each number
 * belongs to one field in one class. Within each run, values step by one in name order. For
 * styleable that order is group name first, then attribute name. The classes hold no state and
 * have no methods.
 */
package com.sp.baselibrary;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into each class that reads them when that class is compiled. After a
 * value changes, every user must be recompiled, or it keeps the old number. Being constants also
 * lets these fields appear in annotation arguments and in switch case labels.
 */
public final class R2 {
    /**
     * The values in this nested class run without gaps from 10017 to 10353, which is 337
     * constants, and no two share a value. When adding or renaming an entry, pick a number outside
     * that range, or move the numbers after it together. Two names with one value cannot be told
     * apart in a switch, and a duplicate case label will not compile.
     */
    public static final class styleable {
        /**
         * Each name is a group prefix joined to an attribute name by an underscore. Each Iconics
         * entry is one higher than the entry before it, and the same step holds for every group
         * below.
         */
        public static final int Iconics_ico_background_color = 10017;
        /**
         * Iconics covers 10017 to 10028, twelve values. Inside the group the attribute names
         * follow code-point order. That is why background_contour_color sits right after
         * background_color: a name that is a prefix of a longer one always comes first, so the
         * shorter name takes the lower number.
         */
        public static final int Iconics_ico_background_contour_color = 10018;
        public static final int Iconics_ico_background_contour_width = 10019;
        public static final int Iconics_ico_color = 10020;
        public static final int Iconics_ico_contour_color = 10021;
        public static final int Iconics_ico_contour_width = 10022;
        public static final int Iconics_ico_corner_radius = 10023;
        public static final int Iconics_ico_icon = 10024;
        public static final int Iconics_ico_offset_x = 10025;
        public static final int Iconics_ico_offset_y = 10026;
        public static final int Iconics_ico_padding = 10027;
        public static final int Iconics_ico_size = 10028;
        /**
         * ImageFilterView starts at 10029, one past Iconics_ico_size at 10028, and runs to 10042,
         * fourteen values. Moving from one group to the next uses the same single step as inside a
         * group, so a group boundary shows only in the names and never as a jump in the numbers.
         */
        public static final int ImageFilterView_altSrc = 10029;
        public static final int ImageFilterView_blendSrc = 10030;
        public static final int ImageFilterView_brightness = 10031;
        public static final int ImageFilterView_contrast = 10032;
        public static final int ImageFilterView_crossfade = 10033;
        public static final int ImageFilterView_imagePanX = 10034;
        public static final int ImageFilterView_imagePanY = 10035;
        public static final int ImageFilterView_imageRotate = 10036;
        public static final int ImageFilterView_imageZoom = 10037;
        public static final int ImageFilterView_overlay = 10038;
        public static final int ImageFilterView_round = 10039;
        public static final int ImageFilterView_roundPercent = 10040;
        public static final int ImageFilterView_saturation = 10041;
        public static final int ImageFilterView_warmth = 10042;
        /**
         * Insets holds four values, 10043 to 10046. Group names compare by character code, so
         * ImageFilterView sorts before Insets because 'm' (0x6D) is below 'n' (0x6E) at the second
         * letter. The four padding entries run Bottom, Left, Right, Top, which is plain letter
         * order of the part that differs.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 10043;
        public static final int Insets_paddingLeftSystemWindowInsets = 10044;
        public static final int Insets_paddingRightSystemWindowInsets = 10045;
        public static final int Insets_paddingTopSystemWindowInsets = 10046;
        /**
         * KPSwitchPanelLayout is a one-value group at 10047. It comes before KeyAttribute because
         * 'P' (0x50) is below 'e' (0x65). Every uppercase letter sorts ahead of every lowercase
         * letter, whatever their place in the alphabet, and this ordering rule fixes the number
         * that each group starts at.
         */
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 10047;
        /**
         * The same attribute name appears under several prefixes with a different number each
         * time. For example, alpha is 10048 under KeyAttribute and 10067 under KeyCycle. The
         * prefix is part of the identity, so a constant from one group must not stand in for the
         * same-named one from another.
         */
        public static final int KeyAttribute_android_alpha = 10048;
        /**
         * KeyAttribute runs 10048 to 10066, nineteen values. Its twelve android_ attributes come
         * first, 10048 to 10059, because 'a' sorts before the 'c' of curveFit and the other plain
         * names that follow. Inside the android_ block, rotation comes before rotationX and
         * rotationY as their prefix.
         */
        public static final int KeyAttribute_android_elevation = 10049;
        public static final int KeyAttribute_android_rotation = 10050;
        public static final int KeyAttribute_android_rotationX = 10051;
        public static final int KeyAttribute_android_rotationY = 10052;
        public static final int KeyAttribute_android_scaleX = 10053;
        public static final int KeyAttribute_android_scaleY = 10054;
        public static final int KeyAttribute_android_transformPivotX = 10055;
        public static final int KeyAttribute_android_transformPivotY = 10056;
        public static final int KeyAttribute_android_translationX = 10057;
        public static final int KeyAttribute_android_translationY = 10058;
        public static final int KeyAttribute_android_translationZ = 10059;
        /**
         * curveFit also appears under KeyCycle (10077), KeyPosition (10088) and KeyTimeCycle
         * (10110). Each is its own constant with its own value, so a single switch can list all
         * four as case labels without a duplicate, and a lookup with one group's constant never
         * finds another group's entry.
         */
        public static final int KeyAttribute_curveFit = 10060;
        public static final int KeyAttribute_framePosition = 10061;
        public static final int KeyAttribute_motionProgress = 10062;
        public static final int KeyAttribute_motionTarget = 10063;
        public static final int KeyAttribute_transformPivotTarget = 10064;
        public static final int KeyAttribute_transitionEasing = 10065;
        public static final int KeyAttribute_transitionPathRotate = 10066;
        /**
         * KeyCycle runs 10067 to 10087, twenty-one values. Unlike KeyAttribute it has no
         * android_transformPivotX or android_transformPivotY, so the distance from a KeyAttribute
         * entry to its KeyCycle counterpart is not fixed. alpha differs by 19 (10048 to 10067),
         * but translationX differs by 17 (10057 to 10074).
         */
        public static final int KeyCycle_android_alpha = 10067;
        public static final int KeyCycle_android_elevation = 10068;
        public static final int KeyCycle_android_rotation = 10069;
        public static final int KeyCycle_android_rotationX = 10070;
        public static final int KeyCycle_android_rotationY = 10071;
        public static final int KeyCycle_android_scaleX = 10072;
        public static final int KeyCycle_android_scaleY = 10073;
        public static final int KeyCycle_android_translationX = 10074;
        public static final int KeyCycle_android_translationY = 10075;
        public static final int KeyCycle_android_translationZ = 10076;
        /**
         * After the ten android_ entries (10067 to 10076), the plain names start here at 10077.
         * The wave entries that close the group, 10083 to 10087, are in code-point order:
         * waveOffset, wavePeriod, wavePhase, waveShape, waveVariesBy. Period comes before Phase
         * because 'e' (0x65) is below 'h' (0x68).
         */
        public static final int KeyCycle_curveFit = 10077;
        public static final int KeyCycle_framePosition = 10078;
        public static final int KeyCycle_motionProgress = 10079;
        public static final int KeyCycle_motionTarget = 10080;
        public static final int KeyCycle_transitionEasing = 10081;
        public static final int KeyCycle_transitionPathRotate = 10082;
        public static final int KeyCycle_waveOffset = 10083;
        public static final int KeyCycle_wavePeriod = 10084;
        public static final int KeyCycle_wavePhase = 10085;
        public static final int KeyCycle_waveShape = 10086;
        public static final int KeyCycle_waveVariesBy = 10087;
        /**
         * KeyPosition, 10088 to 10099, has no android_ entries, so its first value goes straight
         * to curveFit. Twelve names fill twelve values, ending at transitionEasing. percentHeight
         * and percentWidth come before percentX and percentY because lowercase 'h' and 'w' fall
         * after uppercase 'X' and 'Y'? No: they compare 'H' and 'W' against 'X' and 'Y', and both
         * H and W are lower.
         */
        public static final int KeyPosition_curveFit = 10088;
        public static final int KeyPosition_drawPath = 10089;
        public static final int KeyPosition_framePosition = 10090;
        public static final int KeyPosition_keyPositionType = 10091;
        public static final int KeyPosition_motionTarget = 10092;
        public static final int KeyPosition_pathMotionArc = 10093;
        public static final int KeyPosition_percentHeight = 10094;
        public static final int KeyPosition_percentWidth = 10095;
        public static final int KeyPosition_percentX = 10096;
        public static final int KeyPosition_percentY = 10097;
        public static final int KeyPosition_sizePercent = 10098;
        public static final int KeyPosition_transitionEasing = 10099;
        /**
         * KeyTimeCycle runs 10100 to 10120, twenty-one values. It sorts after KeyPosition because
         * 'T' (0x54) follows 'P' (0x50). It sorts before KeyTrigger because, after the shared
         * "KeyT", 'i' (0x69) is below 'r' (0x72). Its ten android_ entries fill 10100 to 10109.
         */
        public static final int KeyTimeCycle_android_alpha = 10100;
        public static final int KeyTimeCycle_android_elevation = 10101;
        public static final int KeyTimeCycle_android_rotation = 10102;
        public static final int KeyTimeCycle_android_rotationX = 10103;
        public static final int KeyTimeCycle_android_rotationY = 10104;
        public static final int KeyTimeCycle_android_scaleX = 10105;
        public static final int KeyTimeCycle_android_scaleY = 10106;
        public static final int KeyTimeCycle_android_translationX = 10107;
        public static final int KeyTimeCycle_android_translationY = 10108;
        public static final int KeyTimeCycle_android_translationZ = 10109;
        /**
         * KeyTimeCycle shares most of its plain names with KeyCycle but has waveDecay (10116)
         * where KeyCycle has waveVariesBy (10087). Its waveOffset is 10117 while KeyCycle's is
         * 10083, so the two groups' wave constants are not interchangeable even though their
         * suffixes match.
         */
        public static final int KeyTimeCycle_curveFit = 10110;
        public static final int KeyTimeCycle_framePosition = 10111;
        public static final int KeyTimeCycle_motionProgress = 10112;
        public static final int KeyTimeCycle_motionTarget = 10113;
        public static final int KeyTimeCycle_transitionEasing = 10114;
        public static final int KeyTimeCycle_transitionPathRotate = 10115;
        public static final int KeyTimeCycle_waveDecay = 10116;
        public static final int KeyTimeCycle_waveOffset = 10117;
        public static final int KeyTimeCycle_wavePeriod = 10118;
        public static final int KeyTimeCycle_wavePhase = 10119;
        public static final int KeyTimeCycle_waveShape = 10120;
        /**
         * KeyTrigger runs 10121 to 10133, thirteen values, and is the last group before Layout.
         * Names with an underscore inside sort by their full text: motionTarget (10122) precedes
         * motion_postLayoutCollision (10123) because 'T' (0x54) is below '_' (0x5F). The three
         * onCross entries then follow at 10125 to 10127.
         */
        public static final int KeyTrigger_framePosition = 10121;
        public static final int KeyTrigger_motionTarget = 10122;
        public static final int KeyTrigger_motion_postLayoutCollision = 10123;
        public static final int KeyTrigger_motion_triggerOnCollision = 10124;
        public static final int KeyTrigger_onCross = 10125;
        public static final int KeyTrigger_onNegativeCross = 10126;
        public static final int KeyTrigger_onPositiveCross = 10127;
        public static final int KeyTrigger_triggerId = 10128;
        public static final int KeyTrigger_triggerReceiver = 10129;
        public static final int KeyTrigger_triggerSlack = 10130;
        public static final int KeyTrigger_viewTransitionOnCross = 10131;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 10132;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 10133;
        /**
         * The Layout group is the largest block, running from 10134 to 10209. Callers that list
         * these in a switch depend on each name keeping its exact number, not its position in the
         * file.
         */
        public static final int Layout_android_layout_height = 10134;
        /**
         * The android_ entries of Layout run 10134 to 10142. Within the layout_ part, height sorts
         * before the margins and width after them, because 'h' < 'm' < 'w'. So width takes 10141,
         * not the slot next to height, and orientation follows at 10142.
         */
        public static final int Layout_android_layout_marginBottom = 10135;
        public static final int Layout_android_layout_marginEnd = 10136;
        public static final int Layout_android_layout_marginLeft = 10137;
        public static final int Layout_android_layout_marginRight = 10138;
        public static final int Layout_android_layout_marginStart = 10139;
        public static final int Layout_android_layout_marginTop = 10140;
        public static final int Layout_android_layout_width = 10141;
        public static final int Layout_android_orientation = 10142;
        /**
         * The plain Layout names start here at 10143, right after android_orientation at 10142.
         * barrier, chainUseRtl, constraint_referenced and guidelineUseRtl all sort before the
         * layout_ names because 'b', 'c' and 'g' precede 'l'. That puts the layout_ block at 10150
         * and later.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 10143;
        public static final int Layout_barrierDirection = 10144;
        public static final int Layout_barrierMargin = 10145;
        public static final int Layout_chainUseRtl = 10146;
        public static final int Layout_constraint_referenced_ids = 10147;
        public static final int Layout_constraint_referenced_tags = 10148;
        public static final int Layout_guidelineUseRtl = 10149;
        /**
         * The layout_ entries take 10150 to 10205, 56 values. constrainedHeight comes before
         * constraintBaseline because, after the shared "constrain", 'e' (0x65) is below 't'
         * (0x74). A new layout_ name would be numbered by this same full-text comparison, not by
         * its group of related attributes.
         */
        public static final int Layout_layout_constrainedHeight = 10150;
        public static final int Layout_layout_constrainedWidth = 10151;
        public static final int Layout_layout_constraintBaseline_creator = 10152;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 10153;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 10154;
        public static final int Layout_layout_constraintBaseline_toTopOf = 10155;
        public static final int Layout_layout_constraintBottom_creator = 10156;
        public static final int Layout_layout_constraintBottom_toBottomOf = 10157;
        public static final int Layout_layout_constraintBottom_toTopOf = 10158;
        public static final int Layout_layout_constraintCircle = 10159;
        public static final int Layout_layout_constraintCircleAngle = 10160;
        public static final int Layout_layout_constraintCircleRadius = 10161;
        public static final int Layout_layout_constraintDimensionRatio = 10162;
        public static final int Layout_layout_constraintEnd_toEndOf = 10163;
        public static final int Layout_layout_constraintEnd_toStartOf = 10164;
        public static final int Layout_layout_constraintGuide_begin = 10165;
        public static final int Layout_layout_constraintGuide_end = 10166;
        public static final int Layout_layout_constraintGuide_percent = 10167;
        /**
         * constraintHeight (10168) is followed by constraintHeight_default, _max, _min and
         * _percent (10169 to 10172). The bare name is a prefix of the other four, so it takes the
         * lowest value of the five. constraintWidth and its variants repeat the pattern at 10190
         * to 10194.
         */
        public static final int Layout_layout_constraintHeight = 10168;
        public static final int Layout_layout_constraintHeight_default = 10169;
        public static final int Layout_layout_constraintHeight_max = 10170;
        public static final int Layout_layout_constraintHeight_min = 10171;
        public static final int Layout_layout_constraintHeight_percent = 10172;
        public static final int Layout_layout_constraintHorizontal_bias = 10173;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 10174;
        public static final int Layout_layout_constraintHorizontal_weight = 10175;
        public static final int Layout_layout_constraintLeft_creator = 10176;
        public static final int Layout_layout_constraintLeft_toLeftOf = 10177;
        public static final int Layout_layout_constraintLeft_toRightOf = 10178;
        public static final int Layout_layout_constraintRight_creator = 10179;
        public static final int Layout_layout_constraintRight_toLeftOf = 10180;
        public static final int Layout_layout_constraintRight_toRightOf = 10181;
        public static final int Layout_layout_constraintStart_toEndOf = 10182;
        public static final int Layout_layout_constraintStart_toStartOf = 10183;
        public static final int Layout_layout_constraintTop_creator = 10184;
        public static final int Layout_layout_constraintTop_toBottomOf = 10185;
        public static final int Layout_layout_constraintTop_toTopOf = 10186;
        public static final int Layout_layout_constraintVertical_bias = 10187;
        public static final int Layout_layout_constraintVertical_chainStyle = 10188;
        public static final int Layout_layout_constraintVertical_weight = 10189;
        public static final int Layout_layout_constraintWidth = 10190;
        public static final int Layout_layout_constraintWidth_default = 10191;
        public static final int Layout_layout_constraintWidth_max = 10192;
        public static final int Layout_layout_constraintWidth_min = 10193;
        public static final int Layout_layout_constraintWidth_percent = 10194;
        /**
         * editor_absoluteX and editor_absoluteY take 10195 and 10196. They sort after every
         * layout_constraint entry because 'e' follows 'c'. The goneMargin entries follow at 10197
         * to 10203, and marginBaseline and wrapBehaviorInParent close the layout_ block at 10204
         * and 10205.
         */
        public static final int Layout_layout_editor_absoluteX = 10195;
        public static final int Layout_layout_editor_absoluteY = 10196;
        public static final int Layout_layout_goneMarginBaseline = 10197;
        public static final int Layout_layout_goneMarginBottom = 10198;
        public static final int Layout_layout_goneMarginEnd = 10199;
        public static final int Layout_layout_goneMarginLeft = 10200;
        public static final int Layout_layout_goneMarginRight = 10201;
        public static final int Layout_layout_goneMarginStart = 10202;
        public static final int Layout_layout_goneMarginTop = 10203;
        public static final int Layout_layout_marginBaseline = 10204;
        public static final int Layout_layout_wrapBehaviorInParent = 10205;
        /**
         * The last four Layout names, maxHeight to minWidth (10206 to 10209), have no layout_
         * prefix. They sort after it because 'm' follows 'l'. The whole Layout group therefore
         * spans 10134 to 10209, 76 values.
         */
        public static final int Layout_maxHeight = 10206;
        public static final int Layout_maxWidth = 10207;
        public static final int Layout_minHeight = 10208;
        public static final int Layout_minWidth = 10209;
        /**
         * LinePageIndicator, 10210 to 10216, sorts after Layout because 'a' < 'i' at the second
         * letter. It sorts before LinearLayoutCompat because, after "Line", 'P' (0x50) is below
         * 'a' (0x61). Its android_background at 10210 is a different constant from the other
         * android_background entries in this class.
         */
        public static final int LinePageIndicator_android_background = 10210;
        public static final int LinePageIndicator_centered = 10211;
        public static final int LinePageIndicator_gapWidth = 10212;
        public static final int LinePageIndicator_lineWidth = 10213;
        public static final int LinePageIndicator_selectedColor = 10214;
        public static final int LinePageIndicator_strokeWidth = 10215;
        public static final int LinePageIndicator_unselectedColor = 10216;
        /**
         * LinearLayoutCompat holds nine values, 10217 to 10225. android_baselineAligned (10217)
         * comes just before android_baselineAlignedChildIndex (10218) as its prefix. The five
         * android_ entries end at weightSum (10221), and divider starts the plain names at 10222.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 10217;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10218;
        public static final int LinearLayoutCompat_android_gravity = 10219;
        public static final int LinearLayoutCompat_android_orientation = 10220;
        public static final int LinearLayoutCompat_android_weightSum = 10221;
        public static final int LinearLayoutCompat_divider = 10222;
        public static final int LinearLayoutCompat_dividerPadding = 10223;
        public static final int LinearLayoutCompat_measureWithLargestChild = 10224;
        public static final int LinearLayoutCompat_showDividers = 10225;
        /**
         * The LinearLayoutCompat_Layout entries continue straight on from
         * LinearLayoutCompat_showDividers (10225 then 10226). They form a separate prefix with
         * their own numbers, even though they share a leading name with the group above.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10226;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 10227;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 10228;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 10229;
        /**
         * LinearProgressIndicator takes 10230 and 10231. Group names compare as whole strings, so
         * LinearLayoutCompat and LinearLayoutCompat_Layout both sort before it, since 'L' (0x4C)
         * is below 'P' (0x50) after "Linear".
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 10230;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 10231;
        /**
         * ListPopupWindow, 10232 and 10233, closes the groups that start with L. "Lis" follows
         * "Lin" because 's' is above 'n'. The next value, 10234, belongs to MaterialAlertDialog,
         * which sits a few lines further down rather than on the next line.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10232;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 10233;
        /**
         * The line order and the number order differ here. The MaterialAlertDialogTheme entries
         * come first in the file but hold 10238 to 10242. The MaterialAlertDialog entries after
         * them hold 10234 to 10237. Nothing may assume that a later line carries a larger value.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10238;
        /**
         * Values follow group name first and attribute name second. The group MaterialAlertDialog
         * is a prefix of MaterialAlertDialogTheme, so it takes the lower block even though these
         * lines come first. A check that walks these lines expecting each value to be one above
         * the last would fail at the step from 10242 down to 10234.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10239;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10240;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10241;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10242;
        /**
         * These four values fill the gap between 10233 and 10238 left by the lines above. After
         * them the sequence resumes at 10243.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 10234;
        /**
         * The four backgroundInset entries run Bottom, End, Start, Top (10234 to 10237), which is
         * plain code-point order of the part that differs. They fill the values between
         * ListPopupWindow at 10233 and the MaterialAlertDialogTheme block at 10238.
         */
        public static final int MaterialAlertDialog_backgroundInsetEnd = 10235;
        public static final int MaterialAlertDialog_backgroundInsetStart = 10236;
        public static final int MaterialAlertDialog_backgroundInsetTop = 10237;
        /**
         * This single-value group at 10243 resumes the one-step sequence after
         * MaterialAlertDialogTheme ends at 10242. "MaterialAu" sorts after "MaterialAl" because
         * 'u' is above 'l'.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 10243;
        /**
         * MaterialButton runs 10244 to 10264, twenty-one values. Its six android_ entries, 10244
         * to 10249, come before backgroundTint at 10250. android_checkable (10245) is the constant
         * that MaterialCardView_android_checkable must be kept apart from.
         */
        public static final int MaterialButton_android_background = 10244;
        public static final int MaterialButton_android_checkable = 10245;
        public static final int MaterialButton_android_insetBottom = 10246;
        public static final int MaterialButton_android_insetLeft = 10247;
        public static final int MaterialButton_android_insetRight = 10248;
        public static final int MaterialButton_android_insetTop = 10249;
        public static final int MaterialButton_backgroundTint = 10250;
        public static final int MaterialButton_backgroundTintMode = 10251;
        public static final int MaterialButton_cornerRadius = 10252;
        public static final int MaterialButton_elevation = 10253;
        public static final int MaterialButton_icon = 10254;
        public static final int MaterialButton_iconGravity = 10255;
        public static final int MaterialButton_iconPadding = 10256;
        public static final int MaterialButton_iconSize = 10257;
        public static final int MaterialButton_iconTint = 10258;
        public static final int MaterialButton_iconTintMode = 10259;
        /**
         * This is 10260, distinct from MaterialCardView_rippleColor (10311). The same holds for
         * shapeAppearance, shapeAppearanceOverlay, strokeColor and strokeWidth, which also appear
         * under both MaterialButton and MaterialCardView.
         */
        public static final int MaterialButton_rippleColor = 10260;
        public static final int MaterialButton_shapeAppearance = 10261;
        public static final int MaterialButton_shapeAppearanceOverlay = 10262;
        public static final int MaterialButton_strokeColor = 10263;
        public static final int MaterialButton_strokeWidth = 10264;
        /**
         * MaterialButtonToggleGroup, 10265 to 10267, follows MaterialButton because a name that
         * extends another always sorts after it. Its three attributes run checkedButton,
         * selectionRequired, singleSelection. "se" precedes "si" because 'e' is below 'i'.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 10265;
        public static final int MaterialButtonToggleGroup_selectionRequired = 10266;
        public static final int MaterialButtonToggleGroup_singleSelection = 10267;
        /**
         * MaterialCalendar (10268 to 10277), MaterialCalendarItem (10278 to 10287) and
         * MaterialCalendarView (10288 to 10304) are three groups. The bare name comes first, and
         * Item sorts before View because 'I' (0x49) is below 'V' (0x56).
         */
        public static final int MaterialCalendar_android_windowFullscreen = 10268;
        public static final int MaterialCalendar_dayInvalidStyle = 10269;
        public static final int MaterialCalendar_daySelectedStyle = 10270;
        public static final int MaterialCalendar_dayStyle = 10271;
        public static final int MaterialCalendar_dayTodayStyle = 10272;
        public static final int MaterialCalendar_nestedScrollable = 10273;
        public static final int MaterialCalendar_rangeFillColor = 10274;
        public static final int MaterialCalendar_yearSelectedStyle = 10275;
        public static final int MaterialCalendar_yearStyle = 10276;
        public static final int MaterialCalendar_yearTodayStyle = 10277;
        /**
         * These android_inset entries share their suffixes with MaterialButton's android_inset
         * entries (10246 to 10249), yet hold 10278 to 10281. The item-prefixed entries that
         * follow, 10282 to 10287, start at itemFillColor.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 10278;
        public static final int MaterialCalendarItem_android_insetLeft = 10279;
        public static final int MaterialCalendarItem_android_insetRight = 10280;
        public static final int MaterialCalendarItem_android_insetTop = 10281;
        public static final int MaterialCalendarItem_itemFillColor = 10282;
        public static final int MaterialCalendarItem_itemShapeAppearance = 10283;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10284;
        public static final int MaterialCalendarItem_itemStrokeColor = 10285;
        public static final int MaterialCalendarItem_itemStrokeWidth = 10286;
        public static final int MaterialCalendarItem_itemTextColor = 10287;
        /**
         * Every MaterialCalendarView entry carries the mcv_ prefix, seventeen values from 10288 to
         * 10304, ordered by the text after it. tileHeight, tileSize and tileWidth (10299 to 10301)
         * follow that rule: 'H' < 'S' < 'W'.
         */
        public static final int MaterialCalendarView_mcv_allowClickDaysOutsideCurrentMonth = 10288;
        public static final int MaterialCalendarView_mcv_arrowColor = 10289;
        public static final int MaterialCalendarView_mcv_calendarMode = 10290;
        public static final int MaterialCalendarView_mcv_dateTextAppearance = 10291;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek = 10292;
        public static final int MaterialCalendarView_mcv_headerTextAppearance = 10293;
        public static final int MaterialCalendarView_mcv_leftArrowMask = 10294;
        public static final int MaterialCalendarView_mcv_monthLabels = 10295;
        public static final int MaterialCalendarView_mcv_rightArrowMask = 10296;
        public static final int MaterialCalendarView_mcv_selectionColor = 10297;
        public static final int MaterialCalendarView_mcv_showOtherDates = 10298;
        public static final int MaterialCalendarView_mcv_tileHeight = 10299;
        public static final int MaterialCalendarView_mcv_tileSize = 10300;
        public static final int MaterialCalendarView_mcv_tileWidth = 10301;
        public static final int MaterialCalendarView_mcv_titleAnimationOrientation = 10302;
        public static final int MaterialCalendarView_mcv_weekDayLabels = 10303;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 10304;
        /**
         * MaterialCardView_android_checkable (10305) and MaterialButton_android_checkable (10245)
         * name the same attribute under different prefixes and must stay distinct.
         */
        public static final int MaterialCardView_android_checkable = 10305;
        /**
         * MaterialCardView runs 10305 to 10316, twelve values. It sorts after MaterialCalendarView
         * because "Car" follows "Cal". checkedIcon (10307) leads its three variants, Margin, Size
         * and Tint, at 10308 to 10310.
         */
        public static final int MaterialCardView_cardForegroundColor = 10306;
        public static final int MaterialCardView_checkedIcon = 10307;
        public static final int MaterialCardView_checkedIconMargin = 10308;
        public static final int MaterialCardView_checkedIconSize = 10309;
        public static final int MaterialCardView_checkedIconTint = 10310;
        public static final int MaterialCardView_rippleColor = 10311;
        public static final int MaterialCardView_shapeAppearance = 10312;
        public static final int MaterialCardView_shapeAppearanceOverlay = 10313;
        public static final int MaterialCardView_state_dragged = 10314;
        public static final int MaterialCardView_strokeColor = 10315;
        public static final int MaterialCardView_strokeWidth = 10316;
        /**
         * MaterialCheckBox holds two values, 10317 and 10318. Its useMaterialThemeColors is a
         * different constant from SwitchMaterial_useMaterialThemeColors at 10920, which is 602
         * higher.
         */
        public static final int MaterialCheckBox_buttonTint = 10317;
        public static final int MaterialCheckBox_useMaterialThemeColors = 10318;
        /**
         * MaterialComponentsTheme is the largest Material group in this run, 10319 to 10350,
         * thirty-two values. colorAccent (10324) and colorPrimary (10326) here are distinct from
         * Theme_colorAccent (11094) and Theme_colorPrimary (11099). They also differ from the
         * color class's colorAccent at 1810.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 10319;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 10320;
        public static final int MaterialComponentsTheme_chipGroupStyle = 10321;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 10322;
        public static final int MaterialComponentsTheme_chipStyle = 10323;
        public static final int MaterialComponentsTheme_colorAccent = 10324;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 10325;
        public static final int MaterialComponentsTheme_colorPrimary = 10326;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 10327;
        public static final int MaterialComponentsTheme_colorSecondary = 10328;
        public static final int MaterialComponentsTheme_editTextStyle = 10329;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 10330;
        public static final int MaterialComponentsTheme_materialButtonStyle = 10331;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 10332;
        public static final int MaterialComponentsTheme_navigationViewStyle = 10333;
        public static final int MaterialComponentsTheme_scrimBackground = 10334;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 10335;
        public static final int MaterialComponentsTheme_tabStyle = 10336;
        /**
         * The textAppearance entries, 10337 to 10349, run Body, Button, Caption, Headline,
         * Overline, Subtitle. Body1 and Body2 come before Button because 'o' precedes 'u'.
         * Headline1 to Headline6 take six consecutive values, 10341 to 10346.
         */
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 10337;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 10338;
        public static final int MaterialComponentsTheme_textAppearanceButton = 10339;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 10340;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 10341;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 10342;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 10343;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 10344;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 10345;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 10346;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 10347;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 10348;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 10349;
        public static final int MaterialComponentsTheme_textInputStyle = 10350;
        /**
         * MaterialDrawer holds the last three values of the first run, 10351 to 10353. No field in
         * styleable uses 10354 to 10709. The next value in this class is
         * SearchView_suggestionRowLayout at 10710.
         */
        public static final int MaterialDrawer_material_drawer_background = 10351;
        public static final int MaterialDrawer_material_drawer_divider = 10352;
        /**
         * This is the highest value in the class. Any new entry appended after it should take
         * 10354 or above to keep all values unique.
         */
        public static final int MaterialDrawer_material_drawer_header_selection_text = 10353;
    /**
     * Holds 333 int constants, valued 10710 through 11042, one per line and each one greater than
     * the line before, so no two share a value. Each is static final and set from a literal, which
     * makes it a compile-time constant in Java. Code that reads one gets the number copied into
     * its own class file at compile time, so changing a value here does not reach already compiled
     * callers until they are rebuilt. Being constants, they can also serve as switch case labels
     * and annotation arguments, and because the values are distinct, any of them can sit together
     * as case labels in one switch.
     */
        /**
         * First value of the range. Worked count: 11042 - 10710 + 1 = 333 entries, matching one
         * value per line down to the last constant.
         */
        public static final int SearchView_suggestionRowLayout = 10710;
        /**
         * The jump from 10353 to 10710 is 357, not 1. So subtracting 10017 from a value at or
         * above 10710 does not give that field's position among the styleable entries. From here
         * on the values climb by one again, with no further gap, up to 11341.
         */
        public static final int SearchView_voiceIcon = 10711;
        /**
         * SegmentTabLayout entries run 10712 to 10735, 24 values. Most of their tl_ suffixes also
         * appear under SlidingTabLayout with different numbers, so the prefix decides which value
         * is used.
         */
        public static final int SegmentTabLayout_tl_bar_color = 10712;
        /**
         * bar_color, bar_stroke_color and bar_stroke_width take 10712 to 10714. The shortest name
         * is a prefix of the other two, so it leads, and "color" precedes "width" because 'c' is
         * below 'w'.
         */
        public static final int SegmentTabLayout_tl_bar_stroke_color = 10713;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 10714;
        public static final int SegmentTabLayout_tl_divider_color = 10715;
        public static final int SegmentTabLayout_tl_divider_padding = 10716;
        public static final int SegmentTabLayout_tl_divider_width = 10717;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 10718;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 10719;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 10720;
        public static final int SegmentTabLayout_tl_indicator_color = 10721;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 10722;
        public static final int SegmentTabLayout_tl_indicator_height = 10723;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 10724;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 10725;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 10726;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 10727;
        public static final int SegmentTabLayout_tl_tab_padding = 10728;
        public static final int SegmentTabLayout_tl_tab_space_equal = 10729;
        public static final int SegmentTabLayout_tl_tab_width = 10730;
        public static final int SegmentTabLayout_tl_textAllCaps = 10731;
        public static final int SegmentTabLayout_tl_textBold = 10732;
        public static final int SegmentTabLayout_tl_textSelectColor = 10733;
        public static final int SegmentTabLayout_tl_textUnselectColor = 10734;
        public static final int SegmentTabLayout_tl_textsize = 10735;
        /**
         * ShapeAppearance (10736 to 10745) and ShapeableImageView (10746 to 10756) are separate
         * groups with adjacent values. Their names share a start, but the numbers do not overlap.
         */
        public static final int ShapeAppearance_cornerFamily = 10736;
        /**
         * Within ShapeAppearance, the bare cornerFamily (10736) and cornerSize (10741) each come
         * before their four corner variants. Those run BottomLeft, BottomRight, TopLeft, TopRight
         * in both sets, so each bare name sits exactly five below the other's start.
         */
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 10737;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 10738;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 10739;
        public static final int ShapeAppearance_cornerFamilyTopRight = 10740;
        public static final int ShapeAppearance_cornerSize = 10741;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 10742;
        public static final int ShapeAppearance_cornerSizeBottomRight = 10743;
        public static final int ShapeAppearance_cornerSizeTopLeft = 10744;
        public static final int ShapeAppearance_cornerSizeTopRight = 10745;
        /**
         * ShapeAppearance sorts before ShapeableImageView because, after "Shape", 'A' (0x41) is
         * below 'a' (0x61). The contentPadding entries, 10746 to 10752, list the bare name first
         * and then Bottom, End, Left, Right, Start, Top.
         */
        public static final int ShapeableImageView_contentPadding = 10746;
        public static final int ShapeableImageView_contentPaddingBottom = 10747;
        public static final int ShapeableImageView_contentPaddingEnd = 10748;
        public static final int ShapeableImageView_contentPaddingLeft = 10749;
        public static final int ShapeableImageView_contentPaddingRight = 10750;
        public static final int ShapeableImageView_contentPaddingStart = 10751;
        public static final int ShapeableImageView_contentPaddingTop = 10752;
        public static final int ShapeableImageView_shapeAppearance = 10753;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 10754;
        public static final int ShapeableImageView_strokeColor = 10755;
        public static final int ShapeableImageView_strokeWidth = 10756;
        /**
         * Slider_android_enabled is 10757, while TextInputLayout_android_enabled is 10981. Names
         * ending in the same attribute under different groups are separate constants and cannot be
         * swapped.
         */
        public static final int Slider_android_enabled = 10757;
        /**
         * Slider runs 10757 to 10778, twenty-two values. android_value (10759) comes before
         * android_valueFrom (10760) and android_valueTo (10761) as their prefix, and stepSize
         * precedes value because 's' is below 'v'.
         */
        public static final int Slider_android_stepSize = 10758;
        public static final int Slider_android_value = 10759;
        public static final int Slider_android_valueFrom = 10760;
        public static final int Slider_android_valueTo = 10761;
        /**
         * After the five android_ entries, the plain names start here at 10762 with halo. label,
         * thumb, tick and track then follow in letter order. thumb (10766 to 10770) precedes tick
         * (10771 to 10774) because 'h' is below 'i'.
         */
        public static final int Slider_haloColor = 10762;
        public static final int Slider_haloRadius = 10763;
        public static final int Slider_labelBehavior = 10764;
        public static final int Slider_labelStyle = 10765;
        public static final int Slider_thumbColor = 10766;
        public static final int Slider_thumbElevation = 10767;
        public static final int Slider_thumbRadius = 10768;
        public static final int Slider_thumbStrokeColor = 10769;
        public static final int Slider_thumbStrokeWidth = 10770;
        public static final int Slider_tickColor = 10771;
        public static final int Slider_tickColorActive = 10772;
        public static final int Slider_tickColorInactive = 10773;
        public static final int Slider_tickVisible = 10774;
        public static final int Slider_trackColor = 10775;
        public static final int Slider_trackColorActive = 10776;
        public static final int Slider_trackColorInactive = 10777;
        public static final int Slider_trackHeight = 10778;
        /**
         * SlidingLayout has four values, 10779 to 10782. It sorts after Slider because "Slidi"
         * follows "Slide", and before SlidingTabLayout because 'L' precedes 'T'. background_view
         * precedes sliding_mode and sliding_pointer_mode, and top_max ends the group.
         */
        public static final int SlidingLayout_background_view = 10779;
        public static final int SlidingLayout_sliding_mode = 10780;
        public static final int SlidingLayout_sliding_pointer_mode = 10781;
        public static final int SlidingLayout_top_max = 10782;
        /**
         * SlidingTabLayout entries run 10783 to 10808, 26 values. For example, tl_divider_color is
         * 10783 here but 10715 under SegmentTabLayout. Using the wrong prefix still compiles and
         * yields a different number.
         */
        public static final int SlidingTabLayout_tl_divider_color = 10783;
        /**
         * SlidingTabLayout has no tl_bar_ entries, so its numbering starts at divider_color. It
         * also has entries SegmentTabLayout lacks, such as tl_indicator_gravity (10788),
         * tl_indicator_style (10794) and the three tl_underline_ entries (10806 to 10808). Its
         * offsets from SegmentTabLayout therefore change along the list.
         */
        public static final int SlidingTabLayout_tl_divider_padding = 10784;
        public static final int SlidingTabLayout_tl_divider_width = 10785;
        public static final int SlidingTabLayout_tl_indicator_color = 10786;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 10787;
        public static final int SlidingTabLayout_tl_indicator_gravity = 10788;
        public static final int SlidingTabLayout_tl_indicator_height = 10789;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 10790;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 10791;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 10792;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 10793;
        public static final int SlidingTabLayout_tl_indicator_style = 10794;
        public static final int SlidingTabLayout_tl_indicator_width = 10795;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 10796;
        public static final int SlidingTabLayout_tl_tab_padding = 10797;
        public static final int SlidingTabLayout_tl_tab_space_equal = 10798;
        public static final int SlidingTabLayout_tl_tab_width = 10799;
        public static final int SlidingTabLayout_tl_textAllCaps = 10800;
        public static final int SlidingTabLayout_tl_textBold = 10801;
        public static final int SlidingTabLayout_tl_textSelectColor = 10802;
        public static final int SlidingTabLayout_tl_textSelectSize = 10803;
        public static final int SlidingTabLayout_tl_textUnselectColor = 10804;
        public static final int SlidingTabLayout_tl_textsize = 10805;
        public static final int SlidingTabLayout_tl_underline_color = 10806;
        public static final int SlidingTabLayout_tl_underline_gravity = 10807;
        public static final int SlidingTabLayout_tl_underline_height = 10808;
        /**
         * SmartRefreshLayout entries run 10809 to 10845, 37 values. The SmartRefreshLayout_Layout
         * names right after them form their own group, even though they start with the same word.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 10809;
        /**
         * clipChildren and clipToPadding take 10809 and 10810, ahead of every srl entry because
         * 'a' sorts before 's'. "clipC" precedes "clipT" because 'C' is below 'T'.
         */
        public static final int SmartRefreshLayout_android_clipToPadding = 10810;
        public static final int SmartRefreshLayout_srlAccentColor = 10811;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 10812;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 10813;
        public static final int SmartRefreshLayout_srlDragRate = 10814;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 10815;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 10816;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 10817;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 10818;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10819;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 10820;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 10821;
        /**
         * srlEnableLoadMore (10822) precedes srlEnableLoadMoreWhenContentNotFull (10823) as its
         * prefix. In the same way, 'R' below 'S' places srlEnableRefresh (10829) ahead of the two
         * srlEnableScroll entries at 10830 and 10831.
         */
        public static final int SmartRefreshLayout_srlEnableLoadMore = 10822;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 10823;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 10824;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 10825;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 10826;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 10827;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 10828;
        public static final int SmartRefreshLayout_srlEnableRefresh = 10829;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 10830;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 10831;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 10832;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 10833;
        public static final int SmartRefreshLayout_srlFooterHeight = 10834;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 10835;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 10836;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 10837;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 10838;
        public static final int SmartRefreshLayout_srlHeaderHeight = 10839;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 10840;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 10841;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 10842;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 10843;
        public static final int SmartRefreshLayout_srlPrimaryColor = 10844;
        public static final int SmartRefreshLayout_srlReboundDuration = 10845;
        /**
         * Separate group of two values, 10846 and 10847, named SmartRefreshLayout_Layout. It is
         * not part of the SmartRefreshLayout run above it.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 10846;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 10847;
        /**
         * Snackbar (10848 to 10850) and SnackbarLayout (10851 to 10858) are separate groups, and
         * the shorter name leads. Snackbar_snackbarButtonStyle at 10848 is a different constant
         * from MaterialComponentsTheme_snackbarButtonStyle at 10335.
         */
        public static final int Snackbar_snackbarButtonStyle = 10848;
        public static final int Snackbar_snackbarStyle = 10849;
        public static final int Snackbar_snackbarTextViewStyle = 10850;
        /**
         * SnackbarLayout_backgroundTint (10855) and SnackbarLayout_elevation (10857) differ from
         * MaterialButton_backgroundTint (10250) and MaterialButton_elevation (10253).
         * android_maxWidth sits at 10852, between actionTextColorAlpha and animationMode, because
         * "ac" < "an" and "and" < "ani".
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 10851;
        public static final int SnackbarLayout_android_maxWidth = 10852;
        public static final int SnackbarLayout_animationMode = 10853;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 10854;
        public static final int SnackbarLayout_backgroundTint = 10855;
        public static final int SnackbarLayout_backgroundTintMode = 10856;
        public static final int SnackbarLayout_elevation = 10857;
        public static final int SnackbarLayout_maxActionInlineWidth = 10858;
        /**
         * Spinner runs 10859 to 10872, fourteen values. Its nine android_ entries, 10859 to 10867,
         * come before the plain names. android_dropDownHorizontalOffset and
         * android_dropDownVerticalOffset here (10860, 10862) differ from the ListPopupWindow pair
         * at 10232 and 10233.
         */
        public static final int Spinner_android_background = 10859;
        public static final int Spinner_android_dropDownHorizontalOffset = 10860;
        public static final int Spinner_android_dropDownSelector = 10861;
        public static final int Spinner_android_dropDownVerticalOffset = 10862;
        public static final int Spinner_android_dropDownWidth = 10863;
        public static final int Spinner_android_entries = 10864;
        public static final int Spinner_android_gravity = 10865;
        public static final int Spinner_android_popupBackground = 10866;
        public static final int Spinner_android_prompt = 10867;
        /**
         * Spinner has both android_prompt (10867) and prompt (10871). These are two distinct
         * constants in the same group, not one attribute listed twice.
         */
        public static final int Spinner_disableChildrenWhenDisabled = 10868;
        public static final int Spinner_popupPromptView = 10869;
        public static final int Spinner_popupTheme = 10870;
        public static final int Spinner_prompt = 10871;
        public static final int Spinner_spinnerMode = 10872;
        /**
         * SplitPairFilter (10873 to 10875) comes before SplitPairRule because 'F' (0x46) is below
         * 'R' (0x52). primaryActivityName precedes the two secondaryActivity entries, and "Action"
         * precedes "Name".
         */
        public static final int SplitPairFilter_primaryActivityName = 10873;
        public static final int SplitPairFilter_secondaryActivityAction = 10874;
        public static final int SplitPairFilter_secondaryActivityName = 10875;
        /**
         * SplitPairRule (10876 to 10882) and SplitPlaceholderRule (10883 to 10889) share the
         * suffixes finishPrimaryWithSecondary, splitLayoutDirection, splitMinSmallestWidth,
         * splitMinWidth and splitRatio. Each pair has different numbers, for example splitRatio is
         * 10882 and 10888.
         */
        public static final int SplitPairRule_clearTop = 10876;
        /**
         * finishPrimaryWithSecondary and finishSecondaryWithPrimary are two constants, 10877 and
         * 10878, ordered because 'P' precedes 'S'. clearTop at 10876 leads the group because 'c'
         * is below 'f'.
         */
        public static final int SplitPairRule_finishPrimaryWithSecondary = 10877;
        public static final int SplitPairRule_finishSecondaryWithPrimary = 10878;
        public static final int SplitPairRule_splitLayoutDirection = 10879;
        public static final int SplitPairRule_splitMinSmallestWidth = 10880;
        public static final int SplitPairRule_splitMinWidth = 10881;
        public static final int SplitPairRule_splitRatio = 10882;
        /**
         * SplitPlaceholderRule has no finishSecondaryWithPrimary. Its placeholderActivityName
         * (10884) takes the slot between the finish entry and the split entries, so its split
         * values start one place earlier relative to the group than SplitPairRule's do.
         */
        public static final int SplitPlaceholderRule_finishPrimaryWithSecondary = 10883;
        public static final int SplitPlaceholderRule_placeholderActivityName = 10884;
        public static final int SplitPlaceholderRule_splitLayoutDirection = 10885;
        public static final int SplitPlaceholderRule_splitMinSmallestWidth = 10886;
        public static final int SplitPlaceholderRule_splitMinWidth = 10887;
        public static final int SplitPlaceholderRule_splitRatio = 10888;
        public static final int SplitPlaceholderRule_stickyPlaceholder = 10889;
        /**
         * State (10890, 10891), StateListDrawable (10892 to 10897), StateListDrawableItem (10898)
         * and StateSet (10899) are four separate groups despite the shared start of their names.
         */
        public static final int State_android_id = 10890;
        public static final int State_constraints = 10891;
        public static final int StateListDrawable_android_constantSize = 10892;
        public static final int StateListDrawable_android_dither = 10893;
        public static final int StateListDrawable_android_enterFadeDuration = 10894;
        public static final int StateListDrawable_android_exitFadeDuration = 10895;
        public static final int StateListDrawable_android_variablePadding = 10896;
        public static final int StateListDrawable_android_visible = 10897;
        public static final int StateListDrawableItem_android_drawable = 10898;
        public static final int StateSet_defaultState = 10899;
        /**
         * StickyScrollView (10900, 10901) follows StateSet because 'i' is above 'a' at the third
         * letter. stuckShadowDrawable precedes stuckShadowHeight because 'D' is below 'H'.
         */
        public static final int StickyScrollView_stuckShadowDrawable = 10900;
        public static final int StickyScrollView_stuckShadowHeight = 10901;
        /**
         * SwipeMenuLayout's three view id attributes take 10902 to 10904, sorted content, left,
         * right. The group comes after StickyScrollView because 'w' follows 't' at the second
         * letter.
         */
        public static final int SwipeMenuLayout_contentViewId = 10902;
        public static final int SwipeMenuLayout_leftViewId = 10903;
        public static final int SwipeMenuLayout_rightViewId = 10904;
        /**
         * This is the only SwipeRefreshLayout value, 10905. It lands between SwipeMenuLayout and
         * SwitchCompat because 'M' < 'R' after "Swipe", and "Swip" < "Swit" because 'p' < 't'.
         */
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 10905;
        /**
         * SwitchCompat entries run 10906 to 10919, 14 values. SwitchMaterial follows as a separate
         * single-value group at 10920.
         */
        public static final int SwitchCompat_android_textOff = 10906;
        public static final int SwitchCompat_android_textOn = 10907;
        public static final int SwitchCompat_android_thumb = 10908;
        public static final int SwitchCompat_showText = 10909;
        public static final int SwitchCompat_splitTrack = 10910;
        public static final int SwitchCompat_switchMinWidth = 10911;
        public static final int SwitchCompat_switchPadding = 10912;
        public static final int SwitchCompat_switchTextAppearance = 10913;
        public static final int SwitchCompat_thumbTextPadding = 10914;
        public static final int SwitchCompat_thumbTint = 10915;
        public static final int SwitchCompat_thumbTintMode = 10916;
        public static final int SwitchCompat_track = 10917;
        public static final int SwitchCompat_trackTint = 10918;
        public static final int SwitchCompat_trackTintMode = 10919;
        /**
         * SwitchMaterial_useMaterialThemeColors (10920) and
         * MaterialCheckBox_useMaterialThemeColors (10318) end with the same attribute but hold
         * different values. SwitchMaterial follows SwitchCompat because 'M' is above 'C'.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 10920;
        /**
         * TabItem holds three android_ values, 10921 to 10923, in the order icon, layout, text. It
         * comes before TabLayout because 'I' (0x49) precedes 'L' (0x4C).
         */
        public static final int TabItem_android_icon = 10921;
        public static final int TabItem_android_layout = 10922;
        public static final int TabItem_android_text = 10923;
        /**
         * TabLayout entries run 10924 to 10949, 26 values. This group is separate from
         * SegmentTabLayout and SlidingTabLayout, whose names also end in TabLayout.
         */
        public static final int TabLayout_tabBackground = 10924;
        /**
         * Every TabLayout name starts with "tab", and the rest follows code-point order. So
         * tabIndicator (10929) leads its six variants, 10930 to 10935, and tabPadding (10940)
         * leads its four sides, 10941 to 10944.
         */
        public static final int TabLayout_tabContentStart = 10925;
        public static final int TabLayout_tabGravity = 10926;
        public static final int TabLayout_tabIconTint = 10927;
        public static final int TabLayout_tabIconTintMode = 10928;
        public static final int TabLayout_tabIndicator = 10929;
        public static final int TabLayout_tabIndicatorAnimationDuration = 10930;
        public static final int TabLayout_tabIndicatorAnimationMode = 10931;
        public static final int TabLayout_tabIndicatorColor = 10932;
        public static final int TabLayout_tabIndicatorFullWidth = 10933;
        public static final int TabLayout_tabIndicatorGravity = 10934;
        public static final int TabLayout_tabIndicatorHeight = 10935;
        public static final int TabLayout_tabInlineLabel = 10936;
        public static final int TabLayout_tabMaxWidth = 10937;
        public static final int TabLayout_tabMinWidth = 10938;
        public static final int TabLayout_tabMode = 10939;
        public static final int TabLayout_tabPadding = 10940;
        public static final int TabLayout_tabPaddingBottom = 10941;
        public static final int TabLayout_tabPaddingEnd = 10942;
        public static final int TabLayout_tabPaddingStart = 10943;
        public static final int TabLayout_tabPaddingTop = 10944;
        public static final int TabLayout_tabRippleColor = 10945;
        public static final int TabLayout_tabSelectedTextColor = 10946;
        public static final int TabLayout_tabTextAppearance = 10947;
        public static final int TabLayout_tabTextColor = 10948;
        public static final int TabLayout_tabUnboundedRipple = 10949;
        /**
         * TextAppearance has both android_fontFamily (10950) and fontFamily (10962), 12 values
         * apart. Likewise, textAllCaps here (10964) differs from the tl_textAllCaps constants of
         * the tab layouts.
         */
        public static final int TextAppearance_android_fontFamily = 10950;
        /**
         * TextAppearance runs 10950 to 10965, sixteen values. Its twelve android_ entries, 10950
         * to 10961, come before fontFamily at 10962. textColorHint and textColorLink follow
         * textColor as its extensions.
         */
        public static final int TextAppearance_android_shadowColor = 10951;
        public static final int TextAppearance_android_shadowDx = 10952;
        public static final int TextAppearance_android_shadowDy = 10953;
        public static final int TextAppearance_android_shadowRadius = 10954;
        public static final int TextAppearance_android_textColor = 10955;
        public static final int TextAppearance_android_textColorHint = 10956;
        public static final int TextAppearance_android_textColorLink = 10957;
        public static final int TextAppearance_android_textFontWeight = 10958;
        public static final int TextAppearance_android_textSize = 10959;
        public static final int TextAppearance_android_textStyle = 10960;
        public static final int TextAppearance_android_typeface = 10961;
        /**
         * fontFamily (10962) precedes fontVariationSettings (10963) because 'F' is below 'V' after
         * "font". textAllCaps and textLocale then close the group at 10964 and 10965.
         */
        public static final int TextAppearance_fontFamily = 10962;
        public static final int TextAppearance_fontVariationSettings = 10963;
        public static final int TextAppearance_textAllCaps = 10964;
        public static final int TextAppearance_textLocale = 10965;
        /**
         * TextEffects repeats several TextAppearance suffixes (fontFamily, shadowColor, textSize
         * and others) with its own values, 10966 to 10979.
         */
        public static final int TextEffects_android_fontFamily = 10966;
        /**
         * TextEffects has android_text (10971), which TextAppearance lacks, so shared suffixes sit
         * at different offsets in the two groups. android_textSize is 10959 in TextAppearance but
         * 10972 here, a gap of 13, while android_fontFamily differs by 16 (10950 against 10966).
         */
        public static final int TextEffects_android_shadowColor = 10967;
        public static final int TextEffects_android_shadowDx = 10968;
        public static final int TextEffects_android_shadowDy = 10969;
        public static final int TextEffects_android_shadowRadius = 10970;
        public static final int TextEffects_android_text = 10971;
        public static final int TextEffects_android_textSize = 10972;
        public static final int TextEffects_android_textStyle = 10973;
        public static final int TextEffects_android_typeface = 10974;
        public static final int TextEffects_borderRound = 10975;
        public static final int TextEffects_borderRoundPercent = 10976;
        public static final int TextEffects_textFillColor = 10977;
        public static final int TextEffects_textOutlineColor = 10978;
        public static final int TextEffects_textOutlineThickness = 10979;
        /**
         * TextInputEditText is a one-value group at 10980. It sorts before TextInputLayout because
         * 'E' (0x45) precedes 'L' (0x4C) after "TextInput".
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10980;
        /**
         * TextInputLayout is the largest group, 10981 to 11042, 62 values. It also starts right
         * after the single TextInputEditText entry at 10980, which is a different group.
         */
        public static final int TextInputLayout_android_enabled = 10981;
        /**
         * TextInputLayout begins with five android_ entries, 10981 to 10985. The box entries start
         * at 10986. android_hint (10982) and the later hint entries (11021 to 11024) are separate
         * constants.
         */
        public static final int TextInputLayout_android_hint = 10982;
        public static final int TextInputLayout_android_maxWidth = 10983;
        public static final int TextInputLayout_android_minWidth = 10984;
        public static final int TextInputLayout_android_textColorHint = 10985;
        public static final int TextInputLayout_boxBackgroundColor = 10986;
        public static final int TextInputLayout_boxBackgroundMode = 10987;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 10988;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10989;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 10990;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 10991;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 10992;
        public static final int TextInputLayout_boxStrokeColor = 10993;
        public static final int TextInputLayout_boxStrokeErrorColor = 10994;
        public static final int TextInputLayout_boxStrokeWidth = 10995;
        public static final int TextInputLayout_boxStrokeWidthFocused = 10996;
        public static final int TextInputLayout_counterEnabled = 10997;
        public static final int TextInputLayout_counterMaxLength = 10998;
        public static final int TextInputLayout_counterOverflowTextAppearance = 10999;
        public static final int TextInputLayout_counterOverflowTextColor = 11000;
        public static final int TextInputLayout_counterTextAppearance = 11001;
        public static final int TextInputLayout_counterTextColor = 11002;
        /**
         * The endIcon entries run 11003 to 11008, and the matching startIcon entries run 11038 to
         * 11042. A switch over one side will not match values from the other, even where the rest
         * of the name is identical.
         */
        public static final int TextInputLayout_endIconCheckable = 11003;
        public static final int TextInputLayout_endIconContentDescription = 11004;
        public static final int TextInputLayout_endIconDrawable = 11005;
        public static final int TextInputLayout_endIconMode = 11006;
        public static final int TextInputLayout_endIconTint = 11007;
        public static final int TextInputLayout_endIconTintMode = 11008;
        public static final int TextInputLayout_errorContentDescription = 11009;
        public static final int TextInputLayout_errorEnabled = 11010;
        public static final int TextInputLayout_errorIconDrawable = 11011;
        public static final int TextInputLayout_errorIconTint = 11012;
        public static final int TextInputLayout_errorIconTintMode = 11013;
        public static final int TextInputLayout_errorTextAppearance = 11014;
        public static final int TextInputLayout_errorTextColor = 11015;
        public static final int TextInputLayout_expandedHintEnabled = 11016;
        public static final int TextInputLayout_helperText = 11017;
        public static final int TextInputLayout_helperTextEnabled = 11018;
        public static final int TextInputLayout_helperTextTextAppearance = 11019;
        public static final int TextInputLayout_helperTextTextColor = 11020;
        public static final int TextInputLayout_hintAnimationEnabled = 11021;
        public static final int TextInputLayout_hintEnabled = 11022;
        public static final int TextInputLayout_hintTextAppearance = 11023;
        public static final int TextInputLayout_hintTextColor = 11024;
        /**
         * The five passwordToggle entries take 11025 to 11029: ContentDescription, Drawable,
         * Enabled, Tint, TintMode. Tint precedes TintMode as its prefix.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 11025;
        public static final int TextInputLayout_passwordToggleDrawable = 11026;
        public static final int TextInputLayout_passwordToggleEnabled = 11027;
        public static final int TextInputLayout_passwordToggleTint = 11028;
        public static final int TextInputLayout_passwordToggleTintMode = 11029;
        public static final int TextInputLayout_placeholderText = 11030;
        public static final int TextInputLayout_placeholderTextAppearance = 11031;
        public static final int TextInputLayout_placeholderTextColor = 11032;
        public static final int TextInputLayout_prefixText = 11033;
        public static final int TextInputLayout_prefixTextAppearance = 11034;
        public static final int TextInputLayout_prefixTextColor = 11035;
        /**
         * TextInputLayout_shapeAppearance is 11036, while ShapeableImageView_shapeAppearance is
         * 10753. The two are distinct constants with the same suffix.
         */
        public static final int TextInputLayout_shapeAppearance = 11036;
        /**
         * shapeAppearanceOverlay (11037) follows shapeAppearance (11036) as its prefix. The same
         * pair appears under MaterialButton (10261, 10262), MaterialCardView (10312, 10313) and
         * ShapeableImageView (10753, 10754), each with its own values.
         */
        public static final int TextInputLayout_shapeAppearanceOverlay = 11037;
        public static final int TextInputLayout_startIconCheckable = 11038;
        public static final int TextInputLayout_startIconContentDescription = 11039;
        public static final int TextInputLayout_startIconDrawable = 11040;
        public static final int TextInputLayout_startIconTint = 11041;
        /**
         * Last value in the range. Adding an entry after it as 11043 keeps the one-step sequence
         * intact. Inserting one in the middle either breaks that sequence or forces later values
         * to shift, which changes numbers that already compiled callers hold.
         */
        public static final int TextInputLayout_startIconTintMode = 11042;

    /**
     * Values in this class form one unbroken run, rising by one per line from 11043 on the first
     * field to 11341 on the last, which is 299 fields. Keep every value distinct. Two case labels
     * with the same constant in one switch do not compile, and code comparing against these ints
     * could not tell two equal ones apart.
     */
        /**
         * This field opens the run at 11043. The run ends at 11341, well apart from the 7801 to
         * 7853 run in the style class, so no value in one class equals a value in the other.
         */
        public static final int TextInputLayout_suffixText = 11043;
        /**
         * The suffixText entries, 11043 to 11045, still belong to TextInputLayout, so that group
         * spans 10981 to 11045, sixty-five values. They sort after startIconTintMode because,
         * after the shared 's', 'u' follows 't'.
         */
        public static final int TextInputLayout_suffixTextAppearance = 11044;
        public static final int TextInputLayout_suffixTextColor = 11045;
        /**
         * The Theme_ group spans 11046 through 11153, which is 108 consecutive values. Like every
         * group here, its members share only a name prefix and their place in the count.
         */
        public static final int Theme_actionBarDivider = 11046;
        /**
         * Theme's action entries run 11046 to 11075. The actionBar names come first, then
         * actionButtonStyle at 11057, because after "actionB" the 'a' of "Bar" precedes the 'u' of
         * "Button". actionMode entries follow from 11061.
         */
        public static final int Theme_actionBarItemBackground = 11047;
        public static final int Theme_actionBarPopupTheme = 11048;
        public static final int Theme_actionBarSize = 11049;
        public static final int Theme_actionBarSplitStyle = 11050;
        public static final int Theme_actionBarStyle = 11051;
        public static final int Theme_actionBarTabBarStyle = 11052;
        public static final int Theme_actionBarTabStyle = 11053;
        public static final int Theme_actionBarTabTextStyle = 11054;
        public static final int Theme_actionBarTheme = 11055;
        public static final int Theme_actionBarWidgetTheme = 11056;
        public static final int Theme_actionButtonStyle = 11057;
        public static final int Theme_actionDropDownStyle = 11058;
        public static final int Theme_actionMenuTextAppearance = 11059;
        public static final int Theme_actionMenuTextColor = 11060;
        public static final int Theme_actionModeBackground = 11061;
        public static final int Theme_actionModeCloseButtonStyle = 11062;
        public static final int Theme_actionModeCloseDrawable = 11063;
        public static final int Theme_actionModeCopyDrawable = 11064;
        public static final int Theme_actionModeCutDrawable = 11065;
        public static final int Theme_actionModeFindDrawable = 11066;
        public static final int Theme_actionModePasteDrawable = 11067;
        public static final int Theme_actionModePopupWindowStyle = 11068;
        public static final int Theme_actionModeSelectAllDrawable = 11069;
        public static final int Theme_actionModeShareDrawable = 11070;
        public static final int Theme_actionModeSplitBackground = 11071;
        public static final int Theme_actionModeStyle = 11072;
        public static final int Theme_actionModeWebSearchDrawable = 11073;
        public static final int Theme_actionOverflowButtonStyle = 11074;
        public static final int Theme_actionOverflowMenuStyle = 11075;
        public static final int Theme_activityChooserViewStyle = 11076;
        public static final int Theme_alertDialogButtonGroupStyle = 11077;
        public static final int Theme_alertDialogCenterButtons = 11078;
        public static final int Theme_alertDialogStyle = 11079;
        public static final int Theme_alertDialogTheme = 11080;
        /**
         * The two android_ entries of Theme sit at 11081 and 11082, in the middle of the group.
         * "an" follows "al" (alertDialog) and precedes "au" (autoCompleteTextViewStyle), so these
         * entries take values there rather than at the start.
         */
        public static final int Theme_android_windowAnimationStyle = 11081;
        public static final int Theme_android_windowIsFloating = 11082;
        public static final int Theme_autoCompleteTextViewStyle = 11083;
        public static final int Theme_borderlessButtonStyle = 11084;
        public static final int Theme_buttonBarButtonStyle = 11085;
        public static final int Theme_buttonBarNegativeButtonStyle = 11086;
        public static final int Theme_buttonBarNeutralButtonStyle = 11087;
        public static final int Theme_buttonBarPositiveButtonStyle = 11088;
        public static final int Theme_buttonBarStyle = 11089;
        public static final int Theme_buttonStyle = 11090;
        public static final int Theme_buttonStyleSmall = 11091;
        public static final int Theme_checkboxStyle = 11092;
        public static final int Theme_checkedTextViewStyle = 11093;
        /**
         * Theme_colorAccent is 11094, and MaterialComponentsTheme_colorAccent is 10324. The same
         * suffix under two groups gives two unrelated values. The color class's colorAccent, 1810,
         * is a third constant in another nested class.
         */
        public static final int Theme_colorAccent = 11094;
        public static final int Theme_colorButtonNormal = 11095;
        public static final int Theme_colorControlActivated = 11096;
        public static final int Theme_colorControlHighlight = 11097;
        public static final int Theme_colorControlNormal = 11098;
        public static final int Theme_colorPrimary = 11099;
        public static final int Theme_colorPrimaryDark = 11100;
        public static final int Theme_colorSwitchThumbNormal = 11101;
        public static final int Theme_controlBackground = 11102;
        public static final int Theme_dialogPreferredPadding = 11103;
        public static final int Theme_dialogTheme = 11104;
        public static final int Theme_dividerHorizontal = 11105;
        public static final int Theme_dividerVertical = 11106;
        public static final int Theme_dropDownListViewStyle = 11107;
        public static final int Theme_dropdownListPreferredItemHeight = 11108;
        public static final int Theme_editTextBackground = 11109;
        public static final int Theme_editTextColor = 11110;
        public static final int Theme_editTextStyle = 11111;
        public static final int Theme_homeAsUpIndicator = 11112;
        public static final int Theme_listChoiceBackgroundIndicator = 11113;
        public static final int Theme_listDividerAlertDialog = 11114;
        public static final int Theme_listPopupWindowStyle = 11115;
        public static final int Theme_listPreferredItemHeight = 11116;
        public static final int Theme_listPreferredItemHeightLarge = 11117;
        public static final int Theme_listPreferredItemHeightSmall = 11118;
        public static final int Theme_listPreferredItemPaddingLeft = 11119;
        public static final int Theme_listPreferredItemPaddingRight = 11120;
        public static final int Theme_panelBackground = 11121;
        public static final int Theme_panelMenuListTheme = 11122;
        public static final int Theme_panelMenuListWidth = 11123;
        public static final int Theme_popupMenuStyle = 11124;
        public static final int Theme_popupWindowStyle = 11125;
        public static final int Theme_radioButtonStyle = 11126;
        public static final int Theme_ratingBarStyle = 11127;
        public static final int Theme_searchViewStyle = 11128;
        public static final int Theme_selectableItemBackground = 11129;
        public static final int Theme_selectableItemBackgroundBorderless = 11130;
        public static final int Theme_spinnerDropDownItemStyle = 11131;
        public static final int Theme_spinnerStyle = 11132;
        public static final int Theme_switchStyle = 11133;
        /**
         * Theme's textAppearance entries, 11134 to 11139, are not the attr constants with the same
         * suffixes. For example, attr.textAppearanceLargePopupMenu is 1507. Qualifying the name
         * with its nested class decides which number is read.
         */
        public static final int Theme_textAppearanceLargePopupMenu = 11134;
        public static final int Theme_textAppearanceListItem = 11135;
        public static final int Theme_textAppearanceListItemSmall = 11136;
        public static final int Theme_textAppearanceSearchResultSubtitle = 11137;
        public static final int Theme_textAppearanceSearchResultTitle = 11138;
        public static final int Theme_textAppearanceSmallPopupMenu = 11139;
        public static final int Theme_textColorAlertDialogListItem = 11140;
        public static final int Theme_textColorSearchUrl = 11141;
        public static final int Theme_toolbarNavigationButtonStyle = 11142;
        public static final int Theme_toolbarStyle = 11143;
        public static final int Theme_windowActionBar = 11144;
        public static final int Theme_windowActionBarOverlay = 11145;
        public static final int Theme_windowActionModeOverlay = 11146;
        public static final int Theme_windowFixedHeightMajor = 11147;
        public static final int Theme_windowFixedHeightMinor = 11148;
        public static final int Theme_windowFixedWidthMajor = 11149;
        public static final int Theme_windowFixedWidthMinor = 11150;
        public static final int Theme_windowMinWidthMajor = 11151;
        public static final int Theme_windowMinWidthMinor = 11152;
        public static final int Theme_windowNoTitle = 11153;
        /**
         * The ThemeEnforcement_ fields follow the last Theme_ field, at 11153, and continue the
         * count from 11154 instead of starting a separate range. A field inserted mid-run must
         * either take a number outside the run or push every later value up by one. Moving values
         * that way forces a recompile of every class that read the old numbers.
         */
        public static final int ThemeEnforcement_android_textAppearance = 11154;
        /**
         * ThemeEnforcement has three values, 11154 to 11156: its android_textAppearance first,
         * then enforceMaterialTheme and enforceTextAppearance. "enforceM" precedes "enforceT"
         * because 'M' is below 'T'.
         */
        public static final int ThemeEnforcement_enforceMaterialTheme = 11155;
        public static final int ThemeEnforcement_enforceTextAppearance = 11156;
        /**
         * TitlePageIndicator runs 11157 to 11171, fifteen values. Its android_background,
         * LinePageIndicator_android_background (10210) and
         * UnderlinePageIndicator_android_background (11233) are three separate constants.
         * selectedColor appears again under UnderlinePageIndicator at 11237.
         */
        public static final int TitlePageIndicator_android_background = 11157;
        public static final int TitlePageIndicator_android_textColor = 11158;
        public static final int TitlePageIndicator_android_textSize = 11159;
        public static final int TitlePageIndicator_clipPadding = 11160;
        public static final int TitlePageIndicator_footerColor = 11161;
        public static final int TitlePageIndicator_footerIndicatorHeight = 11162;
        public static final int TitlePageIndicator_footerIndicatorStyle = 11163;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 11164;
        public static final int TitlePageIndicator_footerLineHeight = 11165;
        public static final int TitlePageIndicator_footerPadding = 11166;
        public static final int TitlePageIndicator_linePosition = 11167;
        public static final int TitlePageIndicator_selectedBold = 11168;
        public static final int TitlePageIndicator_selectedColor = 11169;
        public static final int TitlePageIndicator_titlePadding = 11170;
        public static final int TitlePageIndicator_topPadding = 11171;
        /**
         * Toolbar runs 11172 to 11202, thirty-one values. titleMargin (11195) is followed by its
         * four side variants. titleMargins (11200) comes after them because 'B', 'E', 'S' and 'T'
         * all sort before lowercase 's'.
         */
        public static final int Toolbar_android_gravity = 11172;
        public static final int Toolbar_android_minHeight = 11173;
        public static final int Toolbar_buttonGravity = 11174;
        public static final int Toolbar_collapseContentDescription = 11175;
        public static final int Toolbar_collapseIcon = 11176;
        public static final int Toolbar_contentInsetEnd = 11177;
        public static final int Toolbar_contentInsetEndWithActions = 11178;
        public static final int Toolbar_contentInsetLeft = 11179;
        public static final int Toolbar_contentInsetRight = 11180;
        public static final int Toolbar_contentInsetStart = 11181;
        public static final int Toolbar_contentInsetStartWithNavigation = 11182;
        public static final int Toolbar_logo = 11183;
        public static final int Toolbar_logoDescription = 11184;
        public static final int Toolbar_maxButtonHeight = 11185;
        public static final int Toolbar_menu = 11186;
        public static final int Toolbar_navigationContentDescription = 11187;
        public static final int Toolbar_navigationIcon = 11188;
        public static final int Toolbar_popupTheme = 11189;
        public static final int Toolbar_subtitle = 11190;
        public static final int Toolbar_subtitleTextAppearance = 11191;
        public static final int Toolbar_subtitleTextColor = 11192;
        public static final int Toolbar_theme = 11193;
        public static final int Toolbar_title = 11194;
        public static final int Toolbar_titleMargin = 11195;
        public static final int Toolbar_titleMarginBottom = 11196;
        public static final int Toolbar_titleMarginEnd = 11197;
        public static final int Toolbar_titleMarginStart = 11198;
        public static final int Toolbar_titleMarginTop = 11199;
        public static final int Toolbar_titleMargins = 11200;
        public static final int Toolbar_titleTextAppearance = 11201;
        public static final int Toolbar_titleTextColor = 11202;
        /**
         * Tooltip has seven values, 11203 to 11209: six android_ entries and then backgroundTint.
         * android_layout_margin precedes android_minHeight because 'l' is below 'm'.
         */
        public static final int Tooltip_android_layout_margin = 11203;
        public static final int Tooltip_android_minHeight = 11204;
        public static final int Tooltip_android_minWidth = 11205;
        public static final int Tooltip_android_padding = 11206;
        public static final int Tooltip_android_text = 11207;
        public static final int Tooltip_android_textAppearance = 11208;
        public static final int Tooltip_backgroundTint = 11209;
        /**
         * Transform (11210 to 11221) has the same android_ suffixes as KeyAttribute except alpha,
         * plus transformPivotTarget. None of its values falls inside KeyAttribute's 10048 to
         * 10066, so matching by suffix across the two groups gives wrong numbers.
         */
        public static final int Transform_android_elevation = 11210;
        public static final int Transform_android_rotation = 11211;
        public static final int Transform_android_rotationX = 11212;
        public static final int Transform_android_rotationY = 11213;
        public static final int Transform_android_scaleX = 11214;
        public static final int Transform_android_scaleY = 11215;
        public static final int Transform_android_transformPivotX = 11216;
        public static final int Transform_android_transformPivotY = 11217;
        public static final int Transform_android_translationX = 11218;
        public static final int Transform_android_translationY = 11219;
        public static final int Transform_android_translationZ = 11220;
        public static final int Transform_transformPivotTarget = 11221;
        /**
         * Transition runs 11222 to 11232, eleven values. Its android_id (11222) differs from
         * State_android_id (10890), ViewStubCompat_android_id (11258) and
         * ViewTransition_android_id (11263). Transform precedes Transition because 'f' is below
         * 'i'.
         */
        public static final int Transition_android_id = 11222;
        public static final int Transition_autoTransition = 11223;
        public static final int Transition_constraintSetEnd = 11224;
        public static final int Transition_constraintSetStart = 11225;
        /**
         * Transition_duration at 11226 and ViewTransition_duration at 11265 end in the same word
         * but are separate constants with separate values. The group prefix is part of the name,
         * so picking the wrong one still compiles and quietly yields the other number.
         */
        public static final int Transition_duration = 11226;
        public static final int Transition_layoutDuringTransition = 11227;
        public static final int Transition_motionInterpolator = 11228;
        public static final int Transition_pathMotionArc = 11229;
        public static final int Transition_staggered = 11230;
        public static final int Transition_transitionDisable = 11231;
        public static final int Transition_transitionFlags = 11232;
        /**
         * UnderlinePageIndicator has five values, 11233 to 11237. fades (11236) sorts after
         * fadeDelay and fadeLength because 's' (0x73) is above both 'D' (0x44) and 'L' (0x4C).
         */
        public static final int UnderlinePageIndicator_android_background = 11233;
        public static final int UnderlinePageIndicator_fadeDelay = 11234;
        public static final int UnderlinePageIndicator_fadeLength = 11235;
        public static final int UnderlinePageIndicator_fades = 11236;
        public static final int UnderlinePageIndicator_selectedColor = 11237;
        /**
         * Variant_constraints (11238) and State_constraints (10891) are separate values. The four
         * region_ entries follow at 11239 to 11242: heightLessThan, heightMoreThan, widthLessThan,
         * widthMoreThan.
         */
        public static final int Variant_constraints = 11238;
        public static final int Variant_region_heightLessThan = 11239;
        public static final int Variant_region_heightMoreThan = 11240;
        public static final int Variant_region_widthLessThan = 11241;
        public static final int Variant_region_widthMoreThan = 11242;
        /**
         * View, 11243 to 11247, has both android_theme (11244) and theme (11247). They are
         * separate constants three apart, with paddingEnd and paddingStart between them.
         */
        public static final int View_android_focusable = 11243;
        public static final int View_android_theme = 11244;
        public static final int View_paddingEnd = 11245;
        public static final int View_paddingStart = 11246;
        public static final int View_theme = 11247;
        /**
         * View sorts before ViewBackgroundHelper as its prefix, and ViewBackgroundHelper sorts
         * before ViewPager2 because 'B' precedes 'P'. Its three values, 11248 to 11250, run
         * android_background, backgroundTint, backgroundTintMode.
         */
        public static final int ViewBackgroundHelper_android_background = 11248;
        public static final int ViewBackgroundHelper_backgroundTint = 11249;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11250;
        /**
         * ViewPager2 (11251) comes before ViewPagerIndicator (11252 to 11257) because the digit
         * '2' (0x32) is below 'I' (0x49).
         */
        public static final int ViewPager2_android_orientation = 11251;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11252;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11253;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11254;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11255;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11256;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11257;
        /**
         * ViewStubCompat has three values, 11258 to 11260. It sorts after the ViewPager groups
         * because 'S' follows 'P', and before ViewTransition because 'S' precedes 'T'.
         */
        public static final int ViewStubCompat_android_id = 11258;
        public static final int ViewStubCompat_android_inflatedId = 11259;
        public static final int ViewStubCompat_android_layout = 11260;
        /**
         * Inside ViewTransition, SharedValue and SharedValueId (11261, 11262) come before
         * android_id (11263), because uppercase 'S' sorts before lowercase 'a'. SharedValue
         * precedes SharedValueId as its prefix.
         */
        public static final int ViewTransition_SharedValue = 11261;
        public static final int ViewTransition_SharedValueId = 11262;
        public static final int ViewTransition_android_id = 11263;
        public static final int ViewTransition_clearsTag = 11264;
        public static final int ViewTransition_duration = 11265;
        public static final int ViewTransition_ifTagNotSet = 11266;
        public static final int ViewTransition_ifTagSet = 11267;
        public static final int ViewTransition_motionInterpolator = 11268;
        public static final int ViewTransition_motionTarget = 11269;
        public static final int ViewTransition_onStateTransition = 11270;
        public static final int ViewTransition_pathMotionArc = 11271;
        public static final int ViewTransition_setsTag = 11272;
        public static final int ViewTransition_transitionDisable = 11273;
        public static final int ViewTransition_upDuration = 11274;
        public static final int ViewTransition_viewTransitionMode = 11275;
        /**
         * ViewfinderView runs 11276 to 11303, twenty-eight values: nine inner_ entries, 11276 to
         * 11284, then nineteen scankit_ entries. The group comes after ViewTransition because
         * lowercase 'f' follows uppercase 'T'.
         */
        public static final int ViewfinderView_inner_corner_color = 11276;
        public static final int ViewfinderView_inner_corner_length = 11277;
        public static final int ViewfinderView_inner_corner_width = 11278;
        public static final int ViewfinderView_inner_height = 11279;
        public static final int ViewfinderView_inner_margintop = 11280;
        public static final int ViewfinderView_inner_scan_bitmap = 11281;
        public static final int ViewfinderView_inner_scan_iscircle = 11282;
        public static final int ViewfinderView_inner_scan_speed = 11283;
        public static final int ViewfinderView_inner_width = 11284;
        /**
         * The scankit_ entries take 11285 to 11303. Within them, frameColor, frameHeight and
         * frameWidth (11286 to 11288) follow cornerColor, and the labelText block (11291 to 11295)
         * starts with the bare labelText.
         */
        public static final int ViewfinderView_scankit_cornerColor = 11285;
        public static final int ViewfinderView_scankit_frameColor = 11286;
        public static final int ViewfinderView_scankit_frameHeight = 11287;
        public static final int ViewfinderView_scankit_frameWidth = 11288;
        public static final int ViewfinderView_scankit_gridColumn = 11289;
        public static final int ViewfinderView_scankit_gridHeight = 11290;
        public static final int ViewfinderView_scankit_labelText = 11291;
        public static final int ViewfinderView_scankit_labelTextColor = 11292;
        public static final int ViewfinderView_scankit_labelTextLocation = 11293;
        public static final int ViewfinderView_scankit_labelTextPadding = 11294;
        public static final int ViewfinderView_scankit_labelTextSize = 11295;
        public static final int ViewfinderView_scankit_laserColor = 11296;
        public static final int ViewfinderView_scankit_laserStyle = 11297;
        public static final int ViewfinderView_scankit_line_anim = 11298;
        public static final int ViewfinderView_scankit_maskColor = 11299;
        public static final int ViewfinderView_scankit_resultPointColor = 11300;
        public static final int ViewfinderView_scankit_showResultPoint = 11301;
        public static final int ViewfinderView_scankit_titleColor = 11302;
        public static final int ViewfinderView_scankit_titleSize = 11303;
        /**
         * WaterMarkText_degree is a one-value group at 11304. It precedes WaveProgress because,
         * after "Wa", 't' (0x74) is below 'v' (0x76).
         */
        public static final int WaterMarkText_degree = 11304;
        /**
         * WaveProgress runs 11305 to 11316, twelve values. Its waveHeight (11315) and waveNum
         * (11316) are different constants from attr.waveHeight (1688) and attr.waveNum (1689), in
         * another nested class.
         */
        public static final int WaveProgress_bgCircleColor = 11305;
        public static final int WaveProgress_circleColor = 11306;
        public static final int WaveProgress_circleWidth = 11307;
        public static final int WaveProgress_darkWaveAnimTime = 11308;
        public static final int WaveProgress_darkWaveColor = 11309;
        public static final int WaveProgress_lightWaveAnimTime = 11310;
        public static final int WaveProgress_lightWaveColor = 11311;
        public static final int WaveProgress_lightWaveDirect = 11312;
        public static final int WaveProgress_lockWave = 11313;
        public static final int WaveProgress_showLightWave = 11314;
        public static final int WaveProgress_waveHeight = 11315;
        public static final int WaveProgress_waveNum = 11316;
        /**
         * Refer to this field by its name exactly as written, since Java identifiers must match
         * character for character. It has its own value, 11317, one below the next field.
         */
        public static final int app_bototmExtraIndicatorHeight = 11317;
        /**
         * The lowercase names start after WaveProgress because every uppercase letter sorts before
         * every lowercase one. app_bototmExtraIndicatorHeight sorts before
         * app_bottomDragVisibleHeight since 'o' precedes 't' at the fourth letter of the second
         * word.
         */
        public static final int app_bottomDragVisibleHeight = 11318;
        /**
         * Lowercase-named fields like this one come after the capitalized groups and keep the same
         * count going, 11319 here.
         */
        public static final int include_constraintSet = 11319;
        /**
         * The six pickerview_wheelview_ entries take 11320 to 11325. include_constraintSet (11319)
         * comes before them because 'i' precedes 'p'. They are separate from attr's wheelview_
         * entries at 1695 to 1700.
         */
        public static final int pickerview_wheelview_dividerColor = 11320;
        public static final int pickerview_wheelview_gravity = 11321;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 11322;
        public static final int pickerview_wheelview_textColorCenter = 11323;
        public static final int pickerview_wheelview_textColorOut = 11324;
        public static final int pickerview_wheelview_textSize = 11325;
        /**
         * ucrop_AspectRatioTextView (11326 to 11328) comes before ucrop_UCropView because 'A'
         * precedes 'U'. Its ratio_title leads, since 't' is below both 'x' and 'y'.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11326;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11327;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11328;
        /**
         * ucrop_UCropView has thirteen entries, 11329 to 11341, the last in styleable. show_frame,
         * show_grid and show_oval_crop_frame close it in that order, because 'f' < 'g' < 'o'.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11329;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11330;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 11331;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 11332;
        public static final int ucrop_UCropView_ucrop_frame_color = 11333;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11334;
        public static final int ucrop_UCropView_ucrop_grid_color = 11335;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 11336;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 11337;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11338;
        public static final int ucrop_UCropView_ucrop_show_frame = 11339;
        public static final int ucrop_UCropView_ucrop_show_grid = 11340;
        /**
         * This is the last field of the run, at 11341. A field appended after it would take 11342
         * to keep the run unbroken.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11341;
    }

    /**
     * Values here run from 7801 to 7853, which is 53 fields, one per line. They follow the same
     * rules as the styleable constants: each is a distinct literal copied into its users at
     * compile time, so a change here needs those users rebuilt.
     */
    public static final class style {
        /**
         * This field opens the run at 7801, and each later field adds one.
         */
        public static final int ActivityTranslucent = 7801;
        /**
         * style starts at 7801, one above the highest string value, 0x1e78, which is 7800 in
         * decimal. The two classes therefore sit back to back without sharing a number.
         * AlertDialog_AppCompat (7802) precedes its _Light form as its prefix.
         */
        public static final int AlertDialog_AppCompat = 7802;
        public static final int AlertDialog_AppCompat_Light = 7803;
        public static final int AndroidThemeColorAccentYellow = 7804;
        /**
         * AndroidThemeColorAccentYellow (7804) sorts before the Animation entries because 'd'
         * precedes 'i' at the fourth letter. The three Animation_AppCompat entries run Dialog,
         * DropDownUp, Tooltip.
         */
        public static final int Animation_AppCompat_Dialog = 7805;
        public static final int Animation_AppCompat_DropDownUp = 7806;
        public static final int Animation_AppCompat_Tooltip = 7807;
        public static final int Animation_Design_BottomSheetDialog = 7808;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 7809;
        /**
         * Animations_BottomPush comes after every Animation_ entry because '_' (0x5F) is below 's'
         * (0x73). Animation_Design and Animation_MaterialComponents sit between, at 7808 and 7809.
         */
        public static final int Animations_BottomPush = 7810;
        /**
         * AppBaseTheme sorts before AppTheme because 'B' precedes 'T'. AppTheme (7812) then
         * precedes AppTheme2 (7813) as its prefix, and the digit '2' (0x32) precedes '_' (0x5F),
         * which puts AppTheme2 ahead of both AppTheme_ entries.
         */
        public static final int AppBaseTheme = 7811;
        public static final int AppTheme = 7812;
        public static final int AppTheme2 = 7813;
        /**
         * AppTheme_FullScreen and AppTheme_Fullscreen on the next line differ only in the case of
         * one letter. Java names are case-sensitive, so these are two constants, 7814 and 7815.
         * Renaming either to match the other gives a duplicate field that does not compile.
         * Swapping one name for the other at a use site compiles and quietly switches that user to
         * the other number.
         */
        public static final int AppTheme_FullScreen = 7814;
        public static final int AppTheme_Fullscreen = 7815;
        /**
         * The Base_ entries begin here at 7816 and run to the end of the class at 7853,
         * thirty-eight values. Base_AlertDialog_AppCompat and its _Light form repeat the pair at
         * 7802 and 7803 under their own numbers.
         */
        public static final int Base_AlertDialog_AppCompat = 7816;
        public static final int Base_AlertDialog_AppCompat_Light = 7817;
        public static final int Base_Animation_AppCompat_Dialog = 7818;
        public static final int Base_Animation_AppCompat_DropDownUp = 7819;
        public static final int Base_Animation_AppCompat_Tooltip = 7820;
        public static final int Base_CardView = 7821;
        /**
         * DialogWindowTitleBackground (7822) sorts before DialogWindowTitle_AppCompat (7823)
         * because 'B' (0x42) is below '_' (0x5F) after "Title".
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 7822;
        public static final int Base_DialogWindowTitle_AppCompat = 7823;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7824;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7825;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7826;
        /**
         * Base_PatternView sits at 7827, between the MaterialAlertDialog entries and the
         * TextAppearance entries, because 'P' falls between 'M' and 'T'.
         */
        public static final int Base_PatternView = 7827;
        /**
         * The bare Base_TextAppearance_AppCompat leads its family at 7828. The twenty-five
         * suffixed forms follow up to 7853, each suffix placed by code-point order.
         */
        public static final int Base_TextAppearance_AppCompat = 7828;
        public static final int Base_TextAppearance_AppCompat_Body1 = 7829;
        public static final int Base_TextAppearance_AppCompat_Body2 = 7830;
        public static final int Base_TextAppearance_AppCompat_Button = 7831;
        public static final int Base_TextAppearance_AppCompat_Caption = 7832;
        public static final int Base_TextAppearance_AppCompat_Display1 = 7833;
        public static final int Base_TextAppearance_AppCompat_Display2 = 7834;
        public static final int Base_TextAppearance_AppCompat_Display3 = 7835;
        public static final int Base_TextAppearance_AppCompat_Display4 = 7836;
        public static final int Base_TextAppearance_AppCompat_Headline = 7837;
        public static final int Base_TextAppearance_AppCompat_Inverse = 7838;
        public static final int Base_TextAppearance_AppCompat_Large = 7839;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7840;
        /**
         * The Light_ entries sort after Large_Inverse because 'i' follows 'a' at the second
         * letter, and before Medium because 'L' precedes 'M'. The two PopupMenu sizes run Large,
         * Small.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7841;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7842;
        public static final int Base_TextAppearance_AppCompat_Medium = 7843;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 7844;
        /**
         * Menu (7845) follows the Medium entries because "Med" precedes "Men". SearchResult leads
         * its Subtitle and Title variants at 7846 to 7848.
         */
        public static final int Base_TextAppearance_AppCompat_Menu = 7845;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 7846;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7847;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 7848;
        public static final int Base_TextAppearance_AppCompat_Small = 7849;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 7850;
        public static final int Base_TextAppearance_AppCompat_Subhead = 7851;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 7852;
        /**
         * This is the last field of the class, at 7853, the top of its run.
         */
        public static final int Base_TextAppearance_AppCompat_Title = 7853;
    }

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

    /**
     * Hex 0x1d2f is 7471 in decimal, so this class covers 7471 to 7800. network_err_str is 7472.
     * Comparing a hex literal with a decimal one needs that conversion first.
     */
    public static final int network_err_str=0x1d30;

    public static final int new_epc=0x1d31;

    public static final int next=0x1d32;

    public static final int no_data=0x1d33;

    public static final int no_flow=0x1d34;

    public static final int no_mail=0x1d35;

    public static final int no_message=0x1d36;

    /**
     * The no_ entries run 0x1d33 to 0x1d37 in plain letter order: data, flow, mail, message,
     * permissions. mail precedes message because 'a' is below 'e'.
     */
    public static final int no_permissions=0x1d37;

    public static final int offlineFileKernelLoading=0x1d38;

    /**
     * password (0x1d39) precedes password_toggle_content_description (0x1d3a) as its prefix. The
     * path_password_ entries follow from 0x1d3b because the 's' in "pass" is below the 't' in
     * "path".
     */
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

    /**
     * perm_tip (0x1d43) sorts before every permission_ entry because '_' (0x5F) is below 'i'
     * (0x69) after "perm".
     */
    public static final int perm_tip=0x1d43;

    public static final int permission_btn_next=0x1d44;

    public static final int permission_camera=0x1d45;

    public static final int permission_cancel=0x1d46;

    public static final int permission_denied=0x1d47;

    /**
     * permission_denied_with_naac (0x1d48) follows permission_denied (0x1d47) as its extension.
     * The dialog entries then take 0x1d49 and 0x1d4a.
     */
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

    /**
     * The eight pickerview_ strings take 0x1d5d to 0x1d64. pickerview_ sorts after permissionx_
     * because "pi" follows "pe".
     */
    public static final int pickerview_cancel=0x1d5d;

    public static final int pickerview_day=0x1d5e;

    public static final int pickerview_hours=0x1d5f;

    public static final int pickerview_minutes=0x1d60;

    public static final int pickerview_month=0x1d61;

    public static final int pickerview_seconds=0x1d62;

    public static final int pickerview_submit=0x1d63;

    public static final int pickerview_year=0x1d64;

    /**
     * picture_ is the largest run in this class, 0x1d65 to 0x1da1, which is 61 values. It follows
     * pickerview_ because 'k' is below 't' at the fifth letter.
     */
    public static final int picture_all_audio=0x1d65;

    public static final int picture_audio=0x1d66;

    public static final int picture_audio_empty=0x1d67;

    public static final int picture_audio_error=0x1d68;

    public static final int picture_camera=0x1d69;

    public static final int picture_camera_roll=0x1d6a;

    public static final int picture_camera_roll_num=0x1d6b;

    public static final int picture_cancel=0x1d6c;

    /**
     * The three choose_ entries run limit, max, min (0x1d6d to 0x1d6f). "li" precedes "ma", and
     * "max" precedes "min" because 'a' is below 'i'.
     */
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

    /**
     * The pl_ entries run 0x1da2 to 0x1db4, nineteen values. pl_ sorts after picture_ because 'l'
     * follows 'i', and before please_ because '_' (0x5F) is below 'e' (0x65).
     */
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

    /**
     * The please_input_ entries take 0x1db5 to 0x1db8, and please_inventory follows at 0x1db9
     * because "inp" precedes "inv".
     */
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

    /**
     * q_value comes before quality because '_' (0x5F) is below 'u' (0x75). The query_ block then
     * runs 0x1dc1 to 0x1dc9.
     */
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

    /**
     * read (0x1dcb) leads read_data, read_fail and read_write_tag as their prefix. redo follows at
     * 0x1dcf because "rea" precedes "red".
     */
    public static final int read=0x1dcb;

    public static final int read_data=0x1dcc;

    public static final int read_fail=0x1dcd;

    public static final int read_write_tag=0x1dce;

    public static final int redo=0x1dcf;

    public static final int relatedChatRecords=0x1dd0;

    public static final int rssi=0x1dd1;

    public static final int safty=0x1dd2;

    public static final int scan=0x1dd3;

    /**
     * The scankit_ strings take 0x1dd4 to 0x1ddb, eight values, right after scan at 0x1dd3, which
     * is a prefix of them all.
     */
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

    /**
     * select_pls (0x1de9) precedes selectcolor_cancel (0x1dea) because '_' (0x5F) is below 'c'
     * (0x63) after "select".
     */
    public static final int selectcolor_cancel=0x1dea;

    public static final int selectcolor_done=0x1deb;

    /**
     * server_error sorts after the select entries because "ser" follows "sel", and set_fail
     * follows it because "set" follows "ser".
     */
    public static final int server_error=0x1dec;

    public static final int set_fail=0x1ded;

    public static final int set_success=0x1dee;

    /**
     * setting (0x1def) and settings (0x1df0) are distinct fields with adjacent values. A name that
     * is a prefix of another always sorts first.
     */
    public static final int setting=0x1def;

    public static final int settings=0x1df0;

    /**
     * sn (0x1df1) follows settings because 'n' is above 'e'. soft_version and speed then take the
     * next two values.
     */
    public static final int sn=0x1df1;

    public static final int soft_version=0x1df2;

    public static final int speed=0x1df3;

    /**
     * The srl_ strings run 0x1df4 to 0x1e04, seventeen values: two general entries, then seven
     * footer entries and eight header entries. The header set has secondary and update, which the
     * footer set lacks.
     */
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

    /**
     * start_addr (0x1e05) precedes start_address_not_null (0x1e06) as its prefix, and
     * start_inventory follows because 'a' is below 'i'.
     */
    public static final int start_addr=0x1e05;

    public static final int start_address_not_null=0x1e06;

    public static final int start_inventory=0x1e07;

    public static final int status_bar_notification_info_overflow=0x1e08;

    public static final int stop_inventory=0x1e09;

    public static final int stop_read=0x1e0a;

    public static final int store=0x1e0b;

    /**
     * string_help_text (0x1e0c) sorts after store because "sto" precedes "str".
     */
    public static final int string_help_text=0x1e0c;

    public static final int success=0x1e0d;

    public static final int system_default_channel=0x1e0e;

    public static final int tag_count=0x1e0f;

    public static final int tag_select=0x1e10;

    public static final int tag_type=0x1e11;

    /**
     * temp (0x1e12) leads temp_tag and temperature. temp_tag comes first because '_' (0x5F) is
     * below 'e' (0x65).
     */
    public static final int temp=0x1e12;

    public static final int temp_tag=0x1e13;

    public static final int temperature=0x1e14;

    public static final int tid=0x1e15;

    public static final int time=0x1e16;

    public static final int to_expand_hint=0x1e17;

    public static final int to_shrink_hint=0x1e18;

    /**
     * The txt_ entries run 0x1e19 to 0x1e35, twenty-nine values. txt_ sorts after to_shrink_hint
     * because "tx" follows "to".
     */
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

    /**
     * The ucrop_ strings take 0x1e3a to 0x1e42, nine values, ahead of the next prefix because "uc"
     * precedes "um".
     */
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

    /**
     * undo (0x1e49) and unknown (0x1e4a) follow the earlier u entries in letter order, and user
     * closes the u names at 0x1e4b.
     */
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

    /**
     * The zfile_ strings start at 0x1e56 and run to 0x1e76, thirty-three values. Their info_
     * entries take 0x1e58 to 0x1e63.
     */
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

    /**
     * menu spans 0x19c3 to 0x19c7, which is 6595 to 6599 in decimal. navigation_menu takes 6596,
     * one above main.
     */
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

    /**
     * Each abc_ layout takes the next value in name order. abc_action_bar_up_container follows
     * abc_action_bar_title_item because 'u' is above 't'.
     */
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

    /**
     * abc_tooltip at 0x17c3 closes the abc_ block. activity4code follows at 0x17c4.
     */
    public static final int abc_tooltip=0x17c3;

    /**
     * activity4code takes 0x17c4 and sorts ahead of every activity_ field because '4' (0x34) is
     * below '_' (0x5F).
     */
    public static final int activity4code=0x17c4;

    /**
     * The activity_ layouts start here at 0x17c5 and run to 0x1806, sixty-six values.
     */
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

    /**
     * activity_detail (0x17d6) follows the dbsource pair because "det" follows "dbs" in letter
     * order ('e' above 'b').
     */
    public static final int activity_detail=0x17d6;

    public static final int activity_endisable_service=0x17d7;

    public static final int activity_ex_wid=0x17d8;

    public static final int activity_file_preview=0x17d9;

    public static final int activity_flow_choose=0x17da;

    /**
     * activity_flow_detail and its three suffixed forms take 0x17db to 0x17de. The bare name leads
     * as the prefix of the others.
     */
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

    /**
     * activity_login (0x17e7) follows activity_location_tracking_transit because "logi" follows
     * "loca".
     */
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

    /**
     * activity_web_transparent at 0x1800 follows activity_video at 0x17ff. The step carries into
     * the third hex digit as an ordinary +1.
     */
    public static final int activity_web_transparent=0x1800;

    public static final int activity_web_view=0x1801;

    public static final int activity_widget_jump=0x1802;

    public static final int activity_zfile_list=0x1803;

    public static final int activity_zfile_pic=0x1804;

    public static final int activity_zfile_qw=0x1805;

    public static final int activity_zfile_video_play=0x1806;

    /**
     * The four adapter_ layouts take 0x1807 to 0x180a. adapter_ follows activity_ because "ad"
     * follows "ac".
     */
    public static final int adapter_custom_btn_base=0x1807;

    public static final int adapter_gv_opinion_arr_adapter=0x1808;

    public static final int adapter_location_tracking_user=0x1809;

    public static final int adapter_ref_uoload_gv_opinion_arr=0x180a;

    public static final int agentweb_error_page=0x180b;

    /**
     * app_bar_main (0x180c) sorts after agentweb_error_page because 'p' follows 'g' at the second
     * letter.
     */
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

    /**
     * camera (0x1815) is the first c entry. common_dialog_loading and content_main follow in
     * letter order.
     */
    public static final int camera=0x1815;

    public static final int common_dialog_loading=0x1816;

    public static final int content_main=0x1817;

    public static final int custom_dialog=0x1818;

    public static final int custom_info_window=0x1819;

    /**
     * The design_ layouts run 0x181a to 0x1829, sixteen values, ahead of detail_list_item because
     * "des" precedes "det".
     */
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

    /**
     * The dialog_ layouts take 0x182d to 0x1839, thirteen values, and close the layout class.
     */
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
        /**
         * drawable holds eleven values, 4150 to 4160. The three wwapi_ entries come first because
         * 'w' precedes 'z'.
         */
        public final static int wwapi_top_bar_button_stateful_color = 4151;
        /**
         * wwapi_transparent (4152) follows the top_bar entries because "tr" comes after "to".
         */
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
        /**
         * zfile_close (4155) sorts after zfile_checkbox_seletor because 'l' is above 'h'.
         */
        public final static int zfile_close = 4155;
        public final static int zfile_dialog_shape = 4156;
        public final static int zfile_down = 4157;
        /**
         * zfile_quan2 and zfile_quan3 (4158, 4159) are ordered by their final digit.
         * zfile_ripple_bg closes the class at 4160.
         */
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
        /**
         * content_inset_material and content_inset_with_nav differ at 'm' against 'w', which fixes
         * them at 2671 and 2672. The default_ entries then start at 2673.
         */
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
        /**
         * The four abc_button_ values, 2691 to 2694, pair inset and padding with horizontal and
         * vertical in letter order.
         */
        public final static int abc_button_inset_horizontal_material = 2691;
        public final static int abc_button_inset_vertical_material = 2692;
        public final static int abc_button_padding_horizontal_material = 2693;
        public final static int abc_button_padding_vertical_material = 2694;
        /**
         * Here the name order is plain letter order: "abc_cascading" sorts before "abc_config"
         * because 'a' comes before 'o'.
         */
        public final static int abc_cascading_menus_min_smallest_width = 2695;
        /**
         * abc_config_prefDialogWidth (2696) keeps its mixed case in the name. Lookups must match
         * that exact spelling.
         */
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
        /**
         * abc_star_big, abc_star_medium and abc_star_small take 2734 to 2736, ordered b, m, s.
         */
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
        /**
         * title_material (2754) precedes title_material_toolbar (2755) as its prefix. The abc_
         * block therefore ends at 2755, eighty-five values after 2671.
         */
        public final static int abc_text_size_title_material_toolbar = 2755;
        /**
         * This is where the abc_ prefix ends and the other names begin. The numbers just keep
         * counting up from 2755 to 2756; there is no new base value.
         */
        public final static int action_bar_size = 2756;
        /**
         * activity_element_vertical_margin (2757) precedes activity_horizontal_margin because 'e'
         * is below 'h'.
         */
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
        /**
         * contacts_item_height (2791) follows the conf_ entries because "cont" follows "conf".
         */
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
        /**
         * def_height (2803) comes before every default_ entry because '_' (0x5F) is below 'a'
         * (0x61).
         */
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
        /**
         * default_bmb_ham_button_height (2820) follows hamHeight and hamWidth because uppercase
         * 'H' and 'W' sort before '_'.
         */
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
        /**
         * The default_ indicator entries (2837 to 2850) follow the bmb block. circle precedes
         * line, and line precedes title.
         */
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
        /**
         * The design_ dimens run 2851 to 2897, forty-seven values. design_appbar_elevation leads
         * them because "ap" precedes "bo".
         */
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
        /**
         * The dialog_fixed_ entries (2898 to 2901) are separate from the abc_dialog_fixed_ entries
         * (2701 to 2704), 197 lower.
         */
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
        /**
         * divider_line_height2 (2908) follows divider_line_height as its extension.
         */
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
        /**
         * drawable_padding (2926) precedes drawpadding (2927) because 'a' is below 'p' after
         * "draw".
         */
        public final static int drawable_padding = 2926;
        public final static int drawpadding = 2927;
        public final static int edit_text_height = 2928;
        public final static int fab_margin = 2929;
        public final static int fab_margin_horizontal = 2930;
        public final static int fab_margin_vertical = 2931;
        public final static int fab_size_mini = 2932;
        public final static int fab_size_normal = 2933;
        /**
         * The three fastscroll_ entries take 2934 to 2936, ordered default, margin, minimum.
         */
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
        /**
         * grid_size (2957) follows fontsize9, since 'g' follows 'f'.
         */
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
        /**
         * margin_3dp (2986) leads the margin_ entries because the digit '3' sorts before every
         * letter.
         */
        public final static int margin_3dp = 2986;
        public final static int margin_bottom10 = 2987;
        public final static int margin_bottom15 = 2988;
        public final static int margin_bottom20 = 2989;
        /**
         * margin_bottom5 (2990) comes after margin_bottom20 because '5' is above '2'.
         */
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
        /**
         * material_bottom_sheet_max_width (3016) leads the material_ block, and material_clock_
         * follows from 3017.
         */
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
        /**
         * The material_drawer_ entries run 3030 to 3068, thirty-nine values.
         */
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
        /**
         * material_emphasis_disabled (3069) precedes material_emphasis_high_type (3070) because
         * 'd' is below 'h'.
         */
        public final static int material_emphasis_disabled = 3069;
        /**
         * This is the last and highest value in dimen, 3070. The next number, 3071, is not used by
         * any field shown here. A name that sorts after this one would take 3071, while one that
         * sorts earlier would push this field and everything after its insertion point up by one.
         */
        public final static int material_emphasis_high_type = 3070;

    /**
     * This holder follows the same rules: character-code order, a step of one per entry, and
     * values from 3442 to 3532, which makes 91 entries (3532 - 3442 + 1). Its range does not
     * overlap the color range, so within this class a single number picks out exactly one constant
     * across both holders.
     */
        public static final int sign_grid_size = 3442;
        /**
         * dimen skips 3071 to 3441 and resumes at 3442. sign_grid_size takes that value, so this
         * later block follows the same name order.
         */
        public static final int sign_grid_toolbar_height = 3443;
        public static final int sign_tool_icon_size = 3444;
        public static final int sign_tool_padding = 3445;
        /**
         * slidingTabLayout_elevation (3446) sorts before slidingmenu_offset and slidingtablayout_
         * because uppercase 'T' (0x54) is below lowercase 'm' and 't'.
         */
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
        /**
         * The three spinner_normal_ entries, 3456 to 3458, list height, width and width_small. The
         * shorter width name leads.
         */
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
        /**
         * The test_ entries run 3466 to 3477, twelve values. The calendar entry leads because
         * "mtrl" precedes "navi".
         */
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
        /**
         * text_size_18sp and text_size_20sp take 3478 and 3479. Both suffixes have two digits, so
         * their order also matches numeric order.
         */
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
        /**
         * The ucrop_ dimens run 3492 to 3513, twenty-two values, and begin with the default_crop_
         * entries.
         */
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
        /**
         * ui_space (3514) follows the ucrop_ block because 'i' is above 'c'.
         */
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
        /**
         * The widget_width entries take 3526 to 3529, after every widget_height entry, because 'w'
         * follows 'h'.
         */
        public static final int widget_width30 = 3526;
        public static final int widget_width40 = 3527;
        public static final int widget_width50 = 3528;
        public static final int widget_width70 = 3529;
        public static final int zfile_default_divider_padding = 3530;
        public static final int zfile_diy_divider_height = 3531;
        /**
         * zfile_md_bottom_margin at 3532 is the last and highest dimen value.
         */
        public static final int zfile_md_bottom_margin = 3532;
    }
    /**
     * In this holder, names run in plain character-code order and each value is exactly one above
     * the previous, from 1743 to 2090. That makes 348 entries (2090 - 1743 + 1). No two names
     * share a value. This matters wherever they serve as case labels, because duplicate labels in
     * one switch do not compile. Adding a name in the middle while keeping this order would shift
     * every later value by one.
     */
    public static final class color {
        /**
         * color starts at 1743. Because attr ends at 1714, 1715 to 1742 belong to no class.
         */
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
        /**
         * accent (1770) leads accent_material_dark and accent_material_light as their prefix.
         */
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
        /**
         * black (1794) and blue (1795) are ordered by their third letter, 'a' before 'u'.
         */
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
        /**
         * cc (1808) sorts between the cardview_ entries and checkbox_ because 'c' is below 'h'.
         */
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
        /**
         * The seven default_bmb_ colors take 1862 to 1868. dimColor leads because 'd' is the
         * lowest letter among them.
         */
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
        /**
         * The design_dark_default_ entries (1880 to 1892) precede design_default_ (1893 to 1905)
         * because "da" precedes "de".
         */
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
        /**
         * dialog_next_font_color (1919) follows design_ because "di" follows "de".
         */
        public static final int dialog_next_font_color = 1919;
        public static final int dim_foreground_disabled_material_dark = 1920;
        public static final int dim_foreground_disabled_material_light = 1921;
        public static final int dim_foreground_material_dark = 1922;
        public static final int dim_foreground_material_light = 1923;
        public static final int divider_color = 1924;
        public static final int divider_line_color = 1925;
        public static final int editText_line_gray = 1926;
        /**
         * The three emui_color_gray_ entries end in 1, 10 and 7 and sort as text, taking 1927 to
         * 1929.
         */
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
        /**
         * gray (1958) leads the gray_ entries as their prefix.
         */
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
        /**
         * The six map_color entries take 1996 to 2001, matching their single-digit suffixes 0 to
         * 5.
         */
        public static final int map_color0 = 1996;
        public static final int map_color1 = 1997;
        public static final int map_color2 = 1998;
        public static final int map_color3 = 1999;
        public static final int map_color4 = 2000;
        public static final int map_color5 = 2001;
        /**
         * The material_blue_grey_ shades take 2002 to 2004, separate from md_blue_grey_ at 2095 to
         * 2104.
         */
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
        /**
         * material_grey_100 (2032) begins the material_grey_ run, which ends at 2038.
         */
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
        /**
         * materialize_ (2060 to 2063) follows every material_ entry because 'i' (0x69) is above
         * '_' (0x5F).
         */
        public static final int materialize_accent = 2060;
        public static final int materialize_primary = 2061;
        public static final int materialize_primary_dark = 2062;
        public static final int materialize_primary_light = 2063;
        public static final int mcv_text_date_dark = 2064;
        public static final int mcv_text_date_light = 2065;
        /**
         * md_amber_ takes 2066 to 2079, fourteen values. That covers the 100 to 900 shades, the 50
         * shade and four A shades.
         */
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
        /**
         * md_black_1000 (2080) falls between amber and blue because 'b' follows 'a' and "bla"
         * precedes "blu".
         */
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

  /**
   * The constants run from 2091 to 2545 in steps of exactly one, with no gaps and no repeats. The
   * field order is plain character-by-character name order. A new name slotted in by that order
   * shifts every value after it by one. Any compiled code that inlined the old numbers then points
   * at a different name.
   */

    /**
     * This is the first and lowest key in the table, at 2091. Counting starts here, not at zero or
     * one. A reader of a raw number should subtract 2091 to get the field's position.
     */
    public static final int md_blue_A100 = 2091;

    public static final int md_blue_A200 = 2092;

    public static final int md_blue_A400 = 2093;

    public static final int md_blue_A700 = 2094;

    /**
     * md_blue_grey_ follows md_blue_A700 because 'g' (0x67) is above 'A' (0x41). Its ten values,
     * 2095 to 2104, include no A shades.
     */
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

    /**
     * md_cyan_ takes 2115 to 2128, fourteen values, starting right after md_brown_900 at 2114.
     */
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

    /**
     * md_deep_orange_ runs 2139 to 2152. It precedes md_deep_purple_ because 'o' is below 'p'.
     */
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

    /**
     * md_green_ takes 2167 to 2180. It follows deep_purple because "g" follows "d".
     */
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

    /**
     * md_grey_ has no A shades, so md_indigo_ starts at 2192, right after md_grey_900.
     */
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

    /**
     * md_indigo_ takes 2192 to 2205, fourteen values.
     */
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

    /**
     * md_light_cards (2222) follows the md_light_blue_ block because "ca" is above "bl".
     */
    public static final int md_light_cards = 2222;

    public static final int md_light_dialogs = 2223;

    public static final int md_light_disabled = 2224;

    public static final int md_light_dividers = 2225;

    /**
     * md_light_green_ runs 2226 to 2239, after md_light_dividers, because "g" follows "d".
     */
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

    /**
     * md_light_primary_icon (2240) starts the four remaining md_light_ entries.
     */
    public static final int md_light_primary_icon = 2240;

    public static final int md_light_primary_text = 2241;

    public static final int md_light_secondary = 2242;

    public static final int md_light_statusbar = 2243;

    /**
     * md_lime_ takes 2244 to 2257. "lim" follows "lig".
     */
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

    /**
     * md_orange_ runs 2258 to 2271. It is separate from md_deep_orange_ at 2139 to 2152.
     */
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

    /**
     * md_pink_ takes 2272 to 2285.
     */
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

    /**
     * md_purple_ runs 2286 to 2299, separate from md_deep_purple_ and from purple_200 to
     * purple_700.
     */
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

    /**
     * md_red_ takes 2300 to 2313.
     */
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

    /**
     * md_teal_ runs 2314 to 2327.
     */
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

    /**
     * md_yellow_ takes 2329 to 2342 and closes the md_ block.
     */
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

    /**
     * mtgui_dialog_button_text_color (2344) follows mtgui_be_host_text_color because 'd' is above
     * 'b'.
     */
    public static final int mtgui_dialog_button_text_color = 2344;

    public static final int mtgui_dialog_permissio_text_color = 2345;

    /**
     * The mtrl_ colors run 2346 to 2405, sixty values. mtrl_ follows mtgui_ because 'r' is above
     * 'g'.
     */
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

    /**
     * mtrl_error (2371) sits between chip entries and extended_fab entries because "er" falls
     * between "ch" and "ex".
     */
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

    /**
     * normal_layout_color (2406) follows mtrl_ because 'n' is above 'm'.
     */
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

    /**
     * permissionx_default_dialog_bg (2414) begins the four permissionx_ entries, which end at
     * 2417.
     */
    public static final int permissionx_default_dialog_bg = 2414;

    public static final int permissionx_split_line = 2415;

    public static final int permissionx_text_color = 2416;

    public static final int permissionx_tint_color = 2417;

    /**
     * The pickerview_ colors take 2418 to 2426. bgColor_default precedes bg_topbar because 'C' is
     * below '_'.
     */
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

    /**
     * picture_color_black (2441) follows picture_color_bfe85d because 'l' is above 'f'.
     */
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

    /**
     * picture_list_text_color (2463) follows every picture_color_ entry because 'l' is above 'c'.
     */
    public static final int picture_list_text_color = 2463;

    public static final int picture_preview_text_color = 2464;

    public static final int possible_result_points = 2465;

    /**
     * primary (2466) leads the primary_ entries, which run to 2476.
     */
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

    /**
     * The three unprefixed purple_ colors, 2488 to 2490, are separate from md_purple_.
     */
    public static final int purple_200 = 2488;

    public static final int purple_500 = 2489;

    public static final int purple_700 = 2490;

    public static final int query_condition_child_background = 2491;

    public static final int radiobutton_themeable_attribute_color = 2492;

    /**
     * report_color1 to report_color10 take 2493 to 2502. The 10 entry sits second, at 2494.
     */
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

    /**
     * The rtp_ colors run 2510 to 2538, twenty-nine values.
     */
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

    /**
     * rtp_line_main (2528) follows the lightgray entries because 'i' is above 'g'.
     */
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

    /**
     * The six sbc_ colors take 2539 to 2544.
     */
    public static final int sbc_header_text = 2539;

    public static final int sbc_header_view = 2540;

    public static final int sbc_layout_view = 2541;

    public static final int sbc_list_item = 2542;

    public static final int sbc_page_number_text = 2543;

    /**
     * sbc_snippet_text (2544) is the last sbc_ entry before scankit_mask.
     */
    public static final int sbc_snippet_text = 2544;

    /**
     * This is the highest key in the table, at 2545. The block therefore holds 2545 minus 2091
     * plus 1, or 455 entries. Any value above 2545 or below 2091 matches no name in this class.
     */
    public static final int scankit_mask = 2545;
    }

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
        /**
         * array continues from anim, which ends at 105. gb_lock_type is 107, right after
         * custom_weekdays at 106.
         */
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
        /**
         * permissionNames (117) precedes power_arrays because 'e' is below 'o'.
         */
        public static final int permissionNames = 117;
        public static final int power_arrays = 118;
        public static final int q_value_arrays = 119;
        public static final int session_arrays = 120;
        public static final int smiley_array = 121;
        /**
         * The seven spinner_str_ arrays take 122 to 128 in letter order.
         */
        public static final int spinner_str_agreement_info = 122;
        public static final int spinner_str_agreement_pay = 123;
        public static final int spinner_str_bidding_period = 124;
        public static final int spinner_str_bidding_type = 125;
        public static final int spinner_str_investment_distribution = 126;
        public static final int spinner_str_partner_dimension = 127;
        public static final int spinner_str_project_summary = 128;
        /**
         * temp_manufacturer (129) sits between spinner_str_ and work_freq.
         */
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
        /**
         * The twelve abc_ animations take 1 to 12. fade_in comes before fade_out because 'i' is
         * below 'o'.
         */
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
        /**
         * Inner (13) precedes outer (14). The checked entries, 13 to 15, come before the unchecked
         * entries, 16 to 18, because 'c' is below 'u'.
         */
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
        /**
         * The design_ animations take 25 to 31. design_appbar_state_list_animator leads because
         * "ap" precedes "bo".
         */
        public static final int design_appbar_state_list_animator = 25;
        public static final int design_bottom_sheet_slide_in = 26;
        public static final int design_bottom_sheet_slide_out = 27;
        public static final int design_fab_in = 28;
        public static final int design_fab_out = 29;
        public static final int design_snackbar_in = 30;
        public static final int design_snackbar_out = 31;
        /**
         * fab_ runs 32 to 37. scale_down precedes scale_up, slide_in precedes slide_out, and
         * from_left precedes from_right.
         */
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
        /**
         * The fragment_ animations take 40 to 46: close, fade, fast_out_extra_slow_in, open.
         */
        public static final int fragment_close_enter = 40;
        public static final int fragment_close_exit = 41;
        public static final int fragment_fade_enter = 42;
        public static final int fragment_fade_exit = 43;
        public static final int fragment_fast_out_extra_slow_in = 44;
        public static final int fragment_open_enter = 45;
        public static final int fragment_open_exit = 46;
        /**
         * hide_to_bottom (47) follows fragment_ because 'h' is above 'f'.
         */
        public static final int hide_to_bottom = 47;
        public static final int im_fake_anim = 48;
        public static final int im_pw_push_bottom_in = 49;
        public static final int im_pw_push_bottom_out = 50;
        public static final int left_slide_in = 51;
        public static final int left_slide_out = 52;
        public static final int modal_in = 53;
        public static final int modal_out = 54;
        /**
         * mtrl_bottom_sheet_slide_in (55) and design_bottom_sheet_slide_in (26) are separate
         * constants, 29 apart.
         */
        public static final int mtrl_bottom_sheet_slide_in = 55;
        public static final int mtrl_bottom_sheet_slide_out = 56;
        public static final int mtrl_card_lowers_interpolator = 57;
        /**
         * The four nav_default_ entries take 58 to 61. enter and exit come before pop_enter and
         * pop_exit because 'e' is below 'p'.
         */
        public static final int nav_default_enter_anim = 58;
        public static final int nav_default_exit_anim = 59;
        public static final int nav_default_pop_enter_anim = 60;
        public static final int nav_default_pop_exit_anim = 61;
        /**
         * The pickerview_ animations take 62 to 65. dialog_ precedes slide_ because 'd' is below
         * 's'.
         */
        public static final int pickerview_dialog_scale_in = 62;
        public static final int pickerview_dialog_scale_out = 63;
        public static final int pickerview_slide_in_bottom = 64;
        public static final int pickerview_slide_out_bottom = 65;
        /**
         * picture_anim_ runs 66 to 77, twelve values.
         */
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
        /**
         * pop_enter (78) precedes popup_anim_in because '_' (0x5F) is below 'u' (0x75). popup_
         * precedes popupwindow_ because '_' is below 'w'.
         */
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
        /**
         * scale_in (87) and scale_out (88) are unprefixed and separate from fab_scale_down and
         * fab_scale_up.
         */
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
        /**
         * The ucrop_ animations take 98 to 103.
         */
        public static final int ucrop_anim_fade_in = 98;
        public static final int ucrop_close = 99;
        public static final int ucrop_item_animation_fall_down = 100;
        public static final int ucrop_layout_animation_fall_down = 101;
        public static final int ucrop_loader_circle_path = 102;
        public static final int ucrop_loader_circle_scale = 103;
        /**
         * zfile_in_bottom and zfile_out_bottom close the class at 104 and 105.
         */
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
        /**
         * srlEnableScrollContentWhenLoaded (1394) precedes srlEnableScrollContentWhenRefreshed
         * because 'L' is below 'R'.
         */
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
        /**
         * srlStyle (1411) comes before the srlText entries because 'S' (0x53) is below 'T' (0x54).
         */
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
        /**
         * stackFromEnd precedes staggered because 'c' is below 'g'. startDestination follows
         * because "star" is above "stag".
         */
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
        /**
         * The three statusBar entries take 1438 to 1440, ordered Background, Foreground, Scrim.
         */
        public static final int statusBarBackground = 1438;
        public static final int statusBarForeground = 1439;
        public static final int statusBarScrim = 1440;
        public static final int stickyPlaceholder = 1441;
        public static final int strokeColor = 1442;
        public static final int strokeWidth = 1443;
        public static final int stuckShadowDrawable = 1444;
        public static final int stuckShadowHeight = 1445;
        /**
         * subMenuArrow (1446) precedes submitBackground because 'M' (0x4D) is below 'm' (0x6D).
         */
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
        /**
         * The tab attributes run 1464 to 1490, twenty-seven values.
         */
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
        /**
         * tabStyle (1487) sits between tabSelectedTextColor and tabTextAppearance because "Se" <
         * "St" < "T".
         */
        public static final int tabStyle = 1487;
        public static final int tabTextAppearance = 1488;
        public static final int tabTextColor = 1489;
        public static final int tabUnboundedRipple = 1490;
        /**
         * targetId and targetPackage take 1491 and 1492, after the tab block because "tar" follows
         * "tab".
         */
        public static final int targetId = 1491;
        public static final int targetPackage = 1492;
        public static final int telltales_tailColor = 1493;
        public static final int telltales_tailScale = 1494;
        public static final int telltales_velocityMode = 1495;
        /**
         * textAllCaps here is 1496. TextAppearance_textAllCaps in styleable is 10964, and
         * tl_textAllCaps in this class is 1607.
         */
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
        /**
         * textColor is 1524. The wheelview_textColorCenter and wheelview_textColorOut entries are
         * separate, at 1698 and 1699.
         */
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
        /**
         * attr.theme is 1544. View_theme in styleable is 11247, and Toolbar_theme is 11193.
         */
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
        /**
         * tint (1563) precedes tintMode (1564) as its prefix.
         */
        public static final int tint = 1563;
        public static final int tintMode = 1564;
        public static final int title = 1565;
        /**
         * titleCentered through titleTextStyle take 1566 to 1578, all after the bare title at
         * 1565.
         */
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
        /**
         * toolbarId (1616) follows the tl_ block because 'o' is above 'l'.
         */
        public static final int toolbarId = 1616;
        public static final int toolbarNavigationButtonStyle = 1617;
        public static final int toolbarStyle = 1618;
        public static final int tooltipForegroundColor = 1619;
        public static final int tooltipFrameBackground = 1620;
        public static final int tooltipStyle = 1621;
        public static final int tooltipText = 1622;
        public static final int topBottomBarArrowSize = 1623;
        public static final int topPadding = 1624;
        /**
         * top_max (1625) follows topPadding because 'P' (0x50) is below '_' (0x5F).
         * SlidingLayout_top_max in styleable is 10782.
         */
        public static final int top_max = 1625;
        public static final int touchAnchorId = 1626;
        public static final int touchAnchorSide = 1627;
        public static final int touchRegionId = 1628;
        /**
         * track (1629) leads the track entries, which run to 1637.
         */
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
        /**
         * ttcIndex (1647) follows triggerSlack because 't' is above 'r'.
         */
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
        /**
         * unselectedColor (1664) follows the ucrop_ block because 'n' is above 'c'.
         */
        public static final int unselectedColor = 1664;
        public static final int upDuration = 1665;
        /**
         * uri (1666) follows upDuration because 'r' is above 'p'.
         */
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
        /**
         * warmth (1686) precedes the wave entries because 'r' is below 'v'.
         */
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
        /**
         * The window attributes take 1701 to 1710. Theme_windowActionBar in styleable is 11144.
         */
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
        /**
         * yearSelectedStyle (1711) differs from MaterialCalendar_yearSelectedStyle in styleable,
         * which is 10275.
         */
        public static final int yearSelectedStyle = 1711;
        public static final int yearStyle = 1712;
        public static final int yearTodayStyle = 1713;
        /**
         * zoomEnabled, at 1714, is the highest value in the file. Any newly added name that sorts
         * before it would move it and every entry that follows.
         */
        public static final int zoomEnabled = 1714;
    }

    /**
     * View ids named by @BindView/@OnClick in the library's classes. They take 13001 to 13091, above
     * every other value in this file, so none of them equals an existing constant.
     */
    public static final class id {
        /**
         * id starts at 13001, so 11342 to 13000 belong to no class.
         */
        public static final int btnAdd = 13001;
        public static final int btnAssist = 13002;
        public static final int btnBack = 13003;
        public static final int btnCancel = 13004;
        public static final int btnDelegate = 13005;
        public static final int btnDelete = 13006;
        public static final int btnNext = 13007;
        public static final int btnOk = 13008;
        public static final int btnRevoke = 13009;
        public static final int btnSave = 13010;
        public static final int convenientBanner = 13011;
        public static final int ctGetCode = 13012;
        public static final int etCode = 13013;
        public static final int etOpinion = 13014;
        public static final int etPassword = 13015;
        public static final int etPhone = 13016;
        public static final int etUsername = 13017;
        /**
         * flContainer (13018) follows the et entries because 'f' is above 'e'.
         */
        public static final int flContainer = 13018;
        public static final int gridView_custom = 13019;
        public static final int ivClearUser = 13020;
        /**
         * ivIsHide (13021) precedes iv_favorite because 'I' is below '_'.
         */
        public static final int ivIsHide = 13021;
        public static final int iv_favorite = 13022;
        public static final int iv_search = 13023;
        public static final int llBars = 13024;
        public static final int llBtns = 13025;
        public static final int llClearPattern = 13026;
        public static final int llRight = 13027;
        public static final int llRightMenus = 13028;
        public static final int llSetPattern = 13029;
        public static final int myListview = 13030;
        /**
         * pb1 to pb5 take 13031 to 13035, matching their single-digit suffixes.
         */
        public static final int pb1 = 13031;
        public static final int pb2 = 13032;
        public static final int pb3 = 13033;
        public static final int pb4 = 13034;
        public static final int pb5 = 13035;
        /**
         * The rb entries run 13036 to 13040.
         */
        public static final int rbInfo = 13036;
        public static final int rbPay = 13037;
        public static final int rbQuality = 13038;
        public static final int rbSafty = 13039;
        public static final int rbSettle = 13040;
        public static final int recyclerView = 13041;
        public static final int rgType = 13042;
        public static final int rlPartner1 = 13043;
        public static final int rlPartner2 = 13044;
        public static final int rlPartner3 = 13045;
        public static final int rlPartner4 = 13046;
        public static final int rlPartner5 = 13047;
        /**
         * rvList (13048) precedes rv_all_flow because 'L' is below '_'.
         */
        public static final int rvList = 13048;
        public static final int rv_all_flow = 13049;
        public static final int searchView = 13050;
        public static final int slidingTabLayout = 13051;
        /**
         * spinner (13052) leads spinner1 and spinner2 as their prefix.
         */
        public static final int spinner = 13052;
        public static final int spinner1 = 13053;
        public static final int spinner2 = 13054;
        public static final int swipeLayout = 13055;
        public static final int tabLayout = 13056;
        /**
         * tv1 to tv5 take 13057 to 13061.
         */
        public static final int tv1 = 13057;
        public static final int tv2 = 13058;
        public static final int tv3 = 13059;
        public static final int tv4 = 13060;
        public static final int tv5 = 13061;
        /**
         * tvBackPerson (13062) follows tv5 because '5' is below 'B'.
         */
        public static final int tvBackPerson = 13062;
        public static final int tvComp1 = 13063;
        public static final int tvComp2 = 13064;
        public static final int tvComp3 = 13065;
        public static final int tvComp4 = 13066;
        public static final int tvComp5 = 13067;
        public static final int tvMoney1 = 13068;
        public static final int tvMoney2 = 13069;
        public static final int tvName = 13070;
        public static final int tvNextPerson = 13071;
        public static final int tvNextStep = 13072;
        /**
         * tvNoticePerson (13073) follows the tvNext entries because 'o' is above 'e'.
         */
        public static final int tvNoticePerson = 13073;
        public static final int tvNum1 = 13074;
        public static final int tvNum2 = 13075;
        public static final int tvNum3 = 13076;
        public static final int tvNum4 = 13077;
        public static final int tvNum5 = 13078;
        public static final int tvProgress1 = 13079;
        public static final int tvProgress2 = 13080;
        public static final int tvSelectUrgency = 13081;
        public static final int tvStopNum = 13082;
        public static final int tvTime = 13083;
        public static final int tvUnit = 13084;
        /**
         * tvValue (13085) precedes tv_detail because 'V' is below '_'.
         */
        public static final int tvValue = 13085;
        public static final int tv_detail = 13086;
        public static final int tv_favorite = 13087;
        /**
         * tvjinduloubaoNum (13088) follows tv_favorite because 'j' (0x6A) is above '_' (0x5F).
         */
        public static final int tvjinduloubaoNum = 13088;
        /**
         * viewpager (13089) leads viewpageragreement as its prefix.
         */
        public static final int viewpager = 13089;
        public static final int viewpageragreement = 13090;
        /**
         * vp is the last and highest value, 13091. It follows viewpager because 'p' is above 'i'.
         */
        public static final int vp = 13091;
    }
}
