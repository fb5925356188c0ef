package com.sp.appplatform;

/**
 * Every field in this class is a public static final int set from a literal, so javac copies each
 * value into any class that reads it at compile time. Changing a number here does not reach
 * callers that were compiled earlier; everything that reads these fields has to be rebuilt with
 * this file. The class is final and declares no methods, so it only carries these constants.
 */
public final class R2 {

	/**
	 * The entries below form one numeric run with no gaps or repeats: 10229 to 10286 (58 values),
	 * 10287 to 10394 (108 values) and 10395 to 10516 (122 values). That is 288 values in all, and
	 * 10516 - 10229 + 1 = 288. The Constraint_ group at the end sits apart, below that run, at
	 * 10042 to 10068. No two fields in this class share a value. Any new entry must keep that
	 * true, or two names will compare equal.
	 */
	public static final class styleable {

		/**
		 * In this group the numbers follow the ASCII order of the field names, not the order of
		 * the lines. For example, ..._constraintBottom_creator is 10229 and
		 * ..._wrapBehaviorInParent is 10280. An uppercase letter sorts before a lowercase one, so
		 * the Layout_ names come before ReactiveGuide_, and both come before placeholder_. An
		 * underscore sorts after letters, and a shorter name sorts before a longer one that starts
		 * with it: constraintHeight is 10241 and constraintHeight_default is 10242. A new name
		 * keeps this pattern only if every later value moves up by one, which also moves the start
		 * of the ConstraintOverride_ run.
		 */
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10279;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10250;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10251;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10253;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10254;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10260;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10259;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10231;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10230;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10255;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10256;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10237;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10236;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10274;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10277;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10275;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10272;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10276;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10273;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10235;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10246;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10261;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10265;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10242;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10266;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10243;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10267;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10244;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10268;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10245;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10269;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10270;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10238;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10239;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10240;
		public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 10280;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10248;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10263;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10247;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10262;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 10232;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10234;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10233;
		public static final int ConstraintLayout_Layout_layout_constraintTag = 10257;
		public static final int ConstraintLayout_Layout_layout_constraintHeight = 10241;
		public static final int ConstraintLayout_Layout_layout_constraintWidth = 10264;
		public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 10271;
		public static final int ConstraintLayout_Layout_layout_marginBaseline = 10278;
		/**
		 * These four are numbered alphabetically as well, so valueId, declared first, gets the
		 * highest value of the four (10284), after animateChange (10281).
		 */
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 10284;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 10281;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 10282;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 10283;
		/**
		 * 10285 and 10286 close the ConstraintLayout_ run. The next number, 10287, opens
		 * ConstraintOverride_.
		 */
		public static final int ConstraintLayout_placeholder_content = 10285;
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10286;

		/**
		 * These creator entries are declared last but numbered among the others by name. For
		 * example, Bottom_creator (10229) comes just before Bottom_toBottomOf (10230), and
		 * Left_creator (10249) comes just before Left_toLeftOf (10250).
		 */
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10229;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10249;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10252;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10258;

		/**
		 * The android_ entries in this group take 10287 to 10313, 27 values. They are ordered by a
		 * fixed attribute sequence, not by name: orientation 10287, id 10288, visibility 10289,
		 * layout_width 10290 and so on, up to elevation 10313. The same relative sequence appears
		 * in the ConstraintSet_ and Constraint_ groups, so an entry added here would be expected
		 * in the same position in those groups.
		 */
		public static final int ConstraintOverride_android_alpha = 10300;
		public static final int ConstraintOverride_android_elevation = 10313;
		public static final int ConstraintOverride_android_id = 10288;
		public static final int ConstraintOverride_android_layout_height = 10291;
		public static final int ConstraintOverride_android_layout_marginBottom = 10295;
		public static final int ConstraintOverride_android_layout_marginEnd = 10311;
		public static final int ConstraintOverride_android_layout_marginLeft = 10292;
		public static final int ConstraintOverride_android_layout_marginRight = 10294;
		public static final int ConstraintOverride_android_layout_marginStart = 10310;
		public static final int ConstraintOverride_android_layout_marginTop = 10293;
		public static final int ConstraintOverride_android_layout_width = 10290;
		public static final int ConstraintOverride_android_maxHeight = 10297;
		public static final int ConstraintOverride_android_maxWidth = 10296;
		public static final int ConstraintOverride_android_minHeight = 10299;
		public static final int ConstraintOverride_android_minWidth = 10298;
		public static final int ConstraintOverride_android_orientation = 10287;
		public static final int ConstraintOverride_android_rotation = 10307;
		public static final int ConstraintOverride_android_rotationX = 10308;
		public static final int ConstraintOverride_android_rotationY = 10309;
		public static final int ConstraintOverride_android_scaleX = 10305;
		public static final int ConstraintOverride_android_scaleY = 10306;
		public static final int ConstraintOverride_android_transformPivotX = 10301;
		public static final int ConstraintOverride_android_transformPivotY = 10302;
		public static final int ConstraintOverride_android_translationX = 10303;
		public static final int ConstraintOverride_android_translationY = 10304;
		public static final int ConstraintOverride_android_translationZ = 10312;
		public static final int ConstraintOverride_android_visibility = 10289;
		/**
		 * From 10314 to 10394 the numbers follow the ASCII order of the names again, one step per
		 * entry in declaration order. animateCircleAngleTo is the first (10314) and visibilityMode
		 * is the last (10394), so an alphabetical insertion must move every later value by one.
		 */
		public static final int ConstraintOverride_animateCircleAngleTo = 10314;
		public static final int ConstraintOverride_animateRelativeTo = 10315;
		public static final int ConstraintOverride_barrierAllowsGoneWidgets = 10316;
		public static final int ConstraintOverride_barrierDirection = 10317;
		public static final int ConstraintOverride_barrierMargin = 10318;
		public static final int ConstraintOverride_chainUseRtl = 10319;
		public static final int ConstraintOverride_constraint_referenced_ids = 10320;
		public static final int ConstraintOverride_drawPath = 10321;
		public static final int ConstraintOverride_flow_firstHorizontalBias = 10322;
		public static final int ConstraintOverride_flow_firstHorizontalStyle = 10323;
		public static final int ConstraintOverride_flow_firstVerticalBias = 10324;
		public static final int ConstraintOverride_flow_firstVerticalStyle = 10325;
		public static final int ConstraintOverride_flow_horizontalAlign = 10326;
		public static final int ConstraintOverride_flow_horizontalBias = 10327;
		public static final int ConstraintOverride_flow_horizontalGap = 10328;
		public static final int ConstraintOverride_flow_horizontalStyle = 10329;
		public static final int ConstraintOverride_flow_lastHorizontalBias = 10330;
		public static final int ConstraintOverride_flow_lastHorizontalStyle = 10331;
		public static final int ConstraintOverride_flow_lastVerticalBias = 10332;
		public static final int ConstraintOverride_flow_lastVerticalStyle = 10333;
		public static final int ConstraintOverride_flow_maxElementsWrap = 10334;
		public static final int ConstraintOverride_flow_verticalAlign = 10335;
		public static final int ConstraintOverride_flow_verticalBias = 10336;
		public static final int ConstraintOverride_flow_verticalGap = 10337;
		public static final int ConstraintOverride_flow_verticalStyle = 10338;
		public static final int ConstraintOverride_flow_wrapMode = 10339;
		public static final int ConstraintOverride_guidelineUseRtl = 10340;
		public static final int ConstraintOverride_layout_constrainedHeight = 10341;
		public static final int ConstraintOverride_layout_constrainedWidth = 10342;
		public static final int ConstraintOverride_layout_constraintBaseline_creator = 10343;
		public static final int ConstraintOverride_layout_constraintBottom_creator = 10344;
		public static final int ConstraintOverride_layout_constraintCircleAngle = 10345;
		public static final int ConstraintOverride_layout_constraintCircleRadius = 10346;
		public static final int ConstraintOverride_layout_constraintDimensionRatio = 10347;
		public static final int ConstraintOverride_layout_constraintGuide_begin = 10348;
		public static final int ConstraintOverride_layout_constraintGuide_end = 10349;
		public static final int ConstraintOverride_layout_constraintGuide_percent = 10350;
		public static final int ConstraintOverride_layout_constraintHeight = 10351;
		public static final int ConstraintOverride_layout_constraintHeight_default = 10352;
		public static final int ConstraintOverride_layout_constraintHeight_max = 10353;
		public static final int ConstraintOverride_layout_constraintHeight_min = 10354;
		public static final int ConstraintOverride_layout_constraintHeight_percent = 10355;
		public static final int ConstraintOverride_layout_constraintHorizontal_bias = 10356;
		public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 10357;
		public static final int ConstraintOverride_layout_constraintHorizontal_weight = 10358;
		public static final int ConstraintOverride_layout_constraintLeft_creator = 10359;
		public static final int ConstraintOverride_layout_constraintRight_creator = 10360;
		public static final int ConstraintOverride_layout_constraintTag = 10361;
		public static final int ConstraintOverride_layout_constraintTop_creator = 10362;
		public static final int ConstraintOverride_layout_constraintVertical_bias = 10363;
		public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 10364;
		public static final int ConstraintOverride_layout_constraintVertical_weight = 10365;
		public static final int ConstraintOverride_layout_constraintWidth = 10366;
		public static final int ConstraintOverride_layout_constraintWidth_default = 10367;
		public static final int ConstraintOverride_layout_constraintWidth_max = 10368;
		public static final int ConstraintOverride_layout_constraintWidth_min = 10369;
		public static final int ConstraintOverride_layout_constraintWidth_percent = 10370;
		public static final int ConstraintOverride_layout_editor_absoluteX = 10371;
		public static final int ConstraintOverride_layout_editor_absoluteY = 10372;
		public static final int ConstraintOverride_layout_goneMarginBaseline = 10373;
		public static final int ConstraintOverride_layout_goneMarginBottom = 10374;
		public static final int ConstraintOverride_layout_goneMarginEnd = 10375;
		public static final int ConstraintOverride_layout_goneMarginLeft = 10376;
		public static final int ConstraintOverride_layout_goneMarginRight = 10377;
		public static final int ConstraintOverride_layout_goneMarginStart = 10378;
		public static final int ConstraintOverride_layout_goneMarginTop = 10379;
		public static final int ConstraintOverride_layout_marginBaseline = 10380;
		public static final int ConstraintOverride_layout_wrapBehaviorInParent = 10381;
		public static final int ConstraintOverride_motionProgress = 10382;
		public static final int ConstraintOverride_motionStagger = 10383;
		public static final int ConstraintOverride_motionTarget = 10384;
		public static final int ConstraintOverride_pathMotionArc = 10385;
		public static final int ConstraintOverride_pivotAnchor = 10386;
		public static final int ConstraintOverride_polarRelativeTo = 10387;
		public static final int ConstraintOverride_quantizeMotionInterpolator = 10388;
		public static final int ConstraintOverride_quantizeMotionPhase = 10389;
		public static final int ConstraintOverride_quantizeMotionSteps = 10390;
		public static final int ConstraintOverride_transformPivotTarget = 10391;
		public static final int ConstraintOverride_transitionEasing = 10392;
		public static final int ConstraintOverride_transitionPathRotate = 10393;
		public static final int ConstraintOverride_visibilityMode = 10394;

		/**
		 * This group starts right after ConstraintOverride_ ends: 10394 + 1 = 10395. Values rise
		 * by one on each line up to 10516, so the line order and the number order match here. Its
		 * android_ sequence is the ConstraintOverride_ one with pivotX (10408) and pivotY (10409)
		 * placed after minHeight. Because of those two, alpha is 10410 here but 10300 in the
		 * override group.
		 */
		public static final int ConstraintSet_android_orientation = 10395;
		public static final int ConstraintSet_android_id = 10396;
		public static final int ConstraintSet_android_visibility = 10397;
		public static final int ConstraintSet_android_layout_width = 10398;
		public static final int ConstraintSet_android_layout_height = 10399;
		public static final int ConstraintSet_android_layout_marginLeft = 10400;
		public static final int ConstraintSet_android_layout_marginTop = 10401;
		public static final int ConstraintSet_android_layout_marginRight = 10402;
		public static final int ConstraintSet_android_layout_marginBottom = 10403;
		public static final int ConstraintSet_android_maxWidth = 10404;
		public static final int ConstraintSet_android_maxHeight = 10405;
		public static final int ConstraintSet_android_minWidth = 10406;
		public static final int ConstraintSet_android_minHeight = 10407;
		public static final int ConstraintSet_android_pivotX = 10408;
		public static final int ConstraintSet_android_pivotY = 10409;
		public static final int ConstraintSet_android_alpha = 10410;
		public static final int ConstraintSet_android_transformPivotX = 10411;
		public static final int ConstraintSet_android_transformPivotY = 10412;
		public static final int ConstraintSet_android_translationX = 10413;
		public static final int ConstraintSet_android_translationY = 10414;
		public static final int ConstraintSet_android_scaleX = 10415;
		public static final int ConstraintSet_android_scaleY = 10416;
		public static final int ConstraintSet_android_rotation = 10417;
		public static final int ConstraintSet_android_rotationX = 10418;
		public static final int ConstraintSet_android_rotationY = 10419;
		public static final int ConstraintSet_android_layout_marginStart = 10420;
		public static final int ConstraintSet_android_layout_marginEnd = 10421;
		public static final int ConstraintSet_android_translationZ = 10422;
		public static final int ConstraintSet_android_elevation = 10423;
		/**
		 * From 10424 the names are in ASCII order, as in the override group. That is why
		 * constraintRotate (10430) comes before constraint_referenced_ids (10431): 'R' sorts
		 * before '_'.
		 */
		public static final int ConstraintSet_animateCircleAngleTo = 10424;
		public static final int ConstraintSet_animateRelativeTo = 10425;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 10426;
		public static final int ConstraintSet_barrierDirection = 10427;
		public static final int ConstraintSet_barrierMargin = 10428;
		public static final int ConstraintSet_chainUseRtl = 10429;
		public static final int ConstraintSet_constraintRotate = 10430;
		public static final int ConstraintSet_constraint_referenced_ids = 10431;
		public static final int ConstraintSet_constraint_referenced_tags = 10432;
		public static final int ConstraintSet_deriveConstraintsFrom = 10433;
		public static final int ConstraintSet_drawPath = 10434;
		public static final int ConstraintSet_flow_firstHorizontalBias = 10435;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 10436;
		public static final int ConstraintSet_flow_firstVerticalBias = 10437;
		public static final int ConstraintSet_flow_firstVerticalStyle = 10438;
		public static final int ConstraintSet_flow_horizontalAlign = 10439;
		public static final int ConstraintSet_flow_horizontalBias = 10440;
		public static final int ConstraintSet_flow_horizontalGap = 10441;
		public static final int ConstraintSet_flow_horizontalStyle = 10442;
		public static final int ConstraintSet_flow_lastHorizontalBias = 10443;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 10444;
		public static final int ConstraintSet_flow_lastVerticalBias = 10445;
		public static final int ConstraintSet_flow_lastVerticalStyle = 10446;
		public static final int ConstraintSet_flow_maxElementsWrap = 10447;
		public static final int ConstraintSet_flow_verticalAlign = 10448;
		public static final int ConstraintSet_flow_verticalBias = 10449;
		public static final int ConstraintSet_flow_verticalGap = 10450;
		public static final int ConstraintSet_flow_verticalStyle = 10451;
		public static final int ConstraintSet_flow_wrapMode = 10452;
		public static final int ConstraintSet_guidelineUseRtl = 10453;
		public static final int ConstraintSet_layout_constrainedHeight = 10454;
		public static final int ConstraintSet_layout_constrainedWidth = 10455;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 10456;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10457;
		public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 10458;
		public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 10459;
		public static final int ConstraintSet_layout_constraintBottom_creator = 10460;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10461;
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10462;
		public static final int ConstraintSet_layout_constraintCircle = 10463;
		public static final int ConstraintSet_layout_constraintCircleAngle = 10464;
		public static final int ConstraintSet_layout_constraintCircleRadius = 10465;
		public static final int ConstraintSet_layout_constraintDimensionRatio = 10466;
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10467;
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10468;
		public static final int ConstraintSet_layout_constraintGuide_begin = 10469;
		public static final int ConstraintSet_layout_constraintGuide_end = 10470;
		public static final int ConstraintSet_layout_constraintGuide_percent = 10471;
		public static final int ConstraintSet_layout_constraintHeight_default = 10472;
		public static final int ConstraintSet_layout_constraintHeight_max = 10473;
		public static final int ConstraintSet_layout_constraintHeight_min = 10474;
		public static final int ConstraintSet_layout_constraintHeight_percent = 10475;
		public static final int ConstraintSet_layout_constraintHorizontal_bias = 10476;
		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10477;
		public static final int ConstraintSet_layout_constraintHorizontal_weight = 10478;
		public static final int ConstraintSet_layout_constraintLeft_creator = 10479;
		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10480;
		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10481;
		public static final int ConstraintSet_layout_constraintRight_creator = 10482;
		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10483;
		public static final int ConstraintSet_layout_constraintRight_toRightOf = 10484;
		public static final int ConstraintSet_layout_constraintStart_toEndOf = 10485;
		public static final int ConstraintSet_layout_constraintStart_toStartOf = 10486;
		public static final int ConstraintSet_layout_constraintTag = 10487;
		public static final int ConstraintSet_layout_constraintTop_creator = 10488;
		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10489;
		public static final int ConstraintSet_layout_constraintTop_toTopOf = 10490;
		public static final int ConstraintSet_layout_constraintVertical_bias = 10491;
		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10492;
		public static final int ConstraintSet_layout_constraintVertical_weight = 10493;
		public static final int ConstraintSet_layout_constraintWidth_default = 10494;
		public static final int ConstraintSet_layout_constraintWidth_max = 10495;
		public static final int ConstraintSet_layout_constraintWidth_min = 10496;
		public static final int ConstraintSet_layout_constraintWidth_percent = 10497;
		public static final int ConstraintSet_layout_editor_absoluteX = 10498;
		public static final int ConstraintSet_layout_editor_absoluteY = 10499;
		public static final int ConstraintSet_layout_goneMarginBaseline = 10500;
		public static final int ConstraintSet_layout_goneMarginBottom = 10501;
		public static final int ConstraintSet_layout_goneMarginEnd = 10502;
		public static final int ConstraintSet_layout_goneMarginLeft = 10503;
		public static final int ConstraintSet_layout_goneMarginRight = 10504;
		public static final int ConstraintSet_layout_goneMarginStart = 10505;
		public static final int ConstraintSet_layout_goneMarginTop = 10506;
		public static final int ConstraintSet_layout_marginBaseline = 10507;
		public static final int ConstraintSet_layout_wrapBehaviorInParent = 10508;
		public static final int ConstraintSet_motionProgress = 10509;
		public static final int ConstraintSet_motionStagger = 10510;
		public static final int ConstraintSet_pathMotionArc = 10511;
		public static final int ConstraintSet_pivotAnchor = 10512;
		public static final int ConstraintSet_polarRelativeTo = 10513;
		public static final int ConstraintSet_quantizeMotionSteps = 10514;
		public static final int ConstraintSet_transitionEasing = 10515;
		public static final int ConstraintSet_transitionPathRotate = 10516;

		/**
		 * This group uses its own low range, apart from the 10229 to 10516 run. Its values rise in
		 * line order in the shared android_ sequence, but the run is not dense: id is 10043 and
		 * layout_width is 10045, so 10044 is not used by any field in this class. Code must not
		 * derive one of these values from another by a fixed offset. For example, orientation + 2
		 * is 10044, not layout_width. The distance from the first to the last entry also differs
		 * between groups: 10068 - 10042 = 26 here, against 10313 - 10287 = 26 for the matching
		 * android_ run in ConstraintOverride_, even though this group has one line fewer.
		 */
		public static final int Constraint_android_orientation = 10042;
		public static final int Constraint_android_id = 10043;
		public static final int Constraint_android_layout_width = 10045;
		public static final int Constraint_android_layout_height = 10046;
		public static final int Constraint_android_layout_marginLeft = 10047;
		public static final int Constraint_android_layout_marginTop = 10048;
		public static final int Constraint_android_layout_marginRight = 10049;
		public static final int Constraint_android_layout_marginBottom = 10050;
		public static final int Constraint_android_maxWidth = 10051;
		public static final int Constraint_android_maxHeight = 10052;
		public static final int Constraint_android_minWidth = 10053;
		public static final int Constraint_android_minHeight = 10054;
		public static final int Constraint_android_alpha = 10055;
		public static final int Constraint_android_transformPivotX = 10056;
		public static final int Constraint_android_transformPivotY = 10057;
		public static final int Constraint_android_translationX = 10058;
		public static final int Constraint_android_translationY = 10059;
		public static final int Constraint_android_scaleX = 10060;
		public static final int Constraint_android_scaleY = 10061;
		public static final int Constraint_android_rotation = 10062;
		public static final int Constraint_android_rotationX = 10063;
		public static final int Constraint_android_rotationY = 10064;
		public static final int Constraint_android_layout_marginStart = 10065;
		public static final int Constraint_android_layout_marginEnd = 10066;
		public static final int Constraint_android_translationZ = 10067;
		public static final int Constraint_android_elevation = 10068;
	}

}
