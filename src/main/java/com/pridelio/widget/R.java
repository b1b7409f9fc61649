package com.pridelio.widget;

public final class R {
	public static final class styleable {
		public static final int[] AVLoadingIndicatorView = { 
				R.attr.indicator,
				R.attr.indicator_color };
		public static final int AVLoadingIndicatorView_indicator = 0;
		public static final int AVLoadingIndicatorView_indicator_color = 1;
		public static final int[] Banner = { R.attr.delay_time, R.attr.scroll_time, 
			R.attr.is_auto_play,
			R.attr.title_background, R.attr.title_textcolor, R.attr.title_textsize,
			R.attr.title_height, R.attr.indicator_width, R.attr.indicator_height,
			R.attr.indicator_margin, R.attr.indicator_drawable_selected,
			R.attr.indicator_drawable_unselected, R.attr.image_scale_type };
		public static final int Banner_delay_time = 0;
		public static final int Banner_image_scale_type = 12;
		public static final int Banner_indicator_drawable_selected = 10;
		public static final int Banner_indicator_drawable_unselected = 11;
		public static final int Banner_indicator_height = 8;
		public static final int Banner_indicator_margin = 9;
		public static final int Banner_indicator_width = 7;
		public static final int Banner_is_auto_play = 2;
		public static final int Banner_scroll_time = 1;
		public static final int Banner_title_background = 3;
		public static final int Banner_title_height = 6;
		public static final int Banner_title_textcolor = 4;
		public static final int Banner_title_textsize = 5;
		// 自定义
		public static final int BaseThemeAttr_themeColor = 0;
		public static final int BaseThemeAttr_titleColor = 1;
		public static final int BaseThemeAttr_titleTextColor = 2;
		public static final int BaseThemeAttr_icon_arrow_left = 3;
		public static final int BaseThemeAttr_isHaveTitle = 4;
		public static final int BaseThemeAttr_isHaveTitle_Line = 5;
		public static final int BaseThemeAttr_isHaveBack = 6;
		public static final int[] BaseThemeAttr = { R.attr.themeColor, R.attr.titleColor,
				R.attr.titleTextColor, R.attr.icon_arrow_left, R.attr.isHaveTitle,
				R.attr.isHaveTitle_Line, R.attr.isHaveBack };

		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int[] CoordinatorLayout = { R.attr.keylines,
				R.attr.statusBarBackground };
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_behavior = 1;
		public static final int CoordinatorLayout_Layout_layout_anchor = 2;
		public static final int CoordinatorLayout_Layout_layout_keyline = 3;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
		public static final int[] 	CoordinatorLayout_Layout = { android.R.attr.layout_gravity,
				R.attr.layout_behavior, R.attr.layout_anchor,
				R.attr.layout_keyline, R.attr.layout_anchorGravity,
				R.attr.layout_insetEdge, R.attr.layout_dodgeInsetEdges };


		public static final int RatioBanner_ratio = 0;
		public static final int[] RatioBanner = { R.attr.ratio };
		public static final int RatioImageView_ratioImg = 0;
		public static final int[] RatioImageView = { R.attr.ratioImg };

		public static final int SwipeMenuLayout_swipeEnable = 0;
		public static final int SwipeMenuLayout_ios = 1;
		public static final int SwipeMenuLayout_leftSwipe = 2;
		public static final int[] SwipeMenuLayout = { R.attr.swipeEnable, R.attr.ios,
				R.attr.leftSwipe };

		public static final int XTabLayout_xTabIndicatorHeight = 0;
		public static final int XTabLayout_xTabIndicatorWidth = 1;
		public static final int XTabLayout_xTabIndicatorColor = 2;
		public static final int XTabLayout_xTabPadding = 3;
		public static final int XTabLayout_xTabPaddingStart = 4;
		public static final int XTabLayout_xTabPaddingTop = 5;
		public static final int XTabLayout_xTabPaddingEnd = 6;
		public static final int XTabLayout_xTabPaddingBottom = 7;
		public static final int XTabLayout_xTabTextAppearance = 8;
		public static final int XTabLayout_xTabTextColor = 9;
		public static final int XTabLayout_xTabSelectedTextColor = 10;
		public static final int XTabLayout_xTabMinWidth = 11;
		public static final int XTabLayout_xTabMaxWidth = 12;
		public static final int XTabLayout_xTabBackgroundColor = 13;
		public static final int XTabLayout_xTabSelectedBackgroundColor = 14;
		public static final int XTabLayout_xTabContentStart = 15;
		public static final int XTabLayout_xTabMode = 16;
		public static final int XTabLayout_xTabGravity = 17;
		public static final int XTabLayout_xTabTextSize = 18;
		public static final int XTabLayout_xTabSelectedTextSize = 19;
		public static final int XTabLayout_xTabDisplayNum = 20;
		public static final int XTabLayout_xTabTextAllCaps = 21;
		public static final int XTabLayout_xTabDividerHeight = 22;
		public static final int XTabLayout_xTabDividerWidth = 23;
		public static final int XTabLayout_xTabDividerWidthWidthText = 24;
		public static final int XTabLayout_xTabDividerColor = 25;
		public static final int XTabLayout_xTabDividerGravity = 26;
		public static final int[] XTabLayout = { 
				R.attr.xTabIndicatorHeight, R.attr.xTabIndicatorWidth, 
				R.attr.xTabIndicatorColor, R.attr.xTabPadding,
				R.attr.xTabPaddingStart, R.attr.xTabPaddingTop,
				R.attr.xTabPaddingEnd, R.attr.xTabPaddingBottom,
				R.attr.xTabTextAppearance, R.attr.xTabTextColor,
				R.attr.xTabSelectedTextColor, R.attr.xTabMinWidth,
				R.attr.xTabMaxWidth, R.attr.xTabBackgroundColor,
				R.attr.xTabSelectedBackgroundColor, R.attr.xTabContentStart,
				R.attr.xTabMode, R.attr.xTabGravity,
				R.attr.xTabTextSize,
				R.attr.xTabSelectedTextSize, R.attr.xTabDisplayNum,
				R.attr.xTabTextAllCaps, R.attr.xTabDividerHeight,
				R.attr.xTabDividerWidth, R.attr.xTabDividerWidthWidthText,
				R.attr.xTabDividerColor, R.attr.xTabDividerGravity };

		public static final int XTabItem_android_icon = 0;
		public static final int XTabItem_android_layout = 1;
		public static final int XTabItem_android_text = 2;
		public static final int[] XTabItem = new int[] {
				android.R.attr.icon,
				android.R.attr.layout,
				android.R.attr.text };

		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
		public static final int RecyclerView_fastScrollEnabled = 6;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
		public static final int RecyclerView_layoutManager = 2;
		public static final int[] RecyclerView = 
			{ android.R.attr.orientation, android.R.attr.descendantFocusability,
				R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout,
				R.attr.stackFromEnd, R.attr.fastScrollEnabled,
				R.attr.fastScrollVerticalThumbDrawable,
				R.attr.fastScrollVerticalTrackDrawable,
				R.attr.fastScrollHorizontalThumbDrawable,
				R.attr.fastScrollHorizontalTrackDrawable };

	};

	public static final class style {
		public static final int App_Theme_blue = 2131492865;
		public static final int App_Theme_blue_NoTitle = 2131492866;
		public static final int App_Theme_orange = 2131492867;
		public static final int App_Theme_orange_NoTitle = 2131492868;
		public static final int App_Theme_white = 2131492869;
		public static final int App_Theme_white_NoTitle = 2131492870;
		public static final int Base_Theme = 2131492873;
		public static final int ButtonStyle = 2131492877;
		public static final int CheckBoxStyle = 2131492878;
		public static final int DialogTransparent = 2131492885;
		public static final int EditTextStyle = 2131492886;
		public static final int ListViewStyle = 2131492887;
		public static final int TextViewStyle = 2131492890;
		public static final int Transparent_Theme = 2131492891;
		public static final int Transparent_Theme_Bottom = 2131492892;
		public static final int Widget_Design_XTabLayout = 2131492896;
		public static final int Widget_Support_CoordinatorLayout = 2131492897;
		public static final int XTextAppearance = 2131492898;
		public static final int bottom_enter_style = 2131492902;
		public static final int horizontal_line = 2131492903;
	}

	public static final class id {
		public static final int bannerFrame = 2131362008;
		public static final int bannerTitle = 2131362013;
		public static final int bottom = 2131361836;
		public static final int center = 2131361828;
		public static final int center_crop = 2131361829;
		public static final int center_inside = 2131361830;
		public static final int end = 2131361841;
		public static final int fit_center = 2131361831;
		public static final int fit_end = 2131361832;
		public static final int fit_start = 2131361833;
		public static final int fit_xy = 2131361834;
		public static final int fixed = 2131361859;
		public static final int head_arrowImageView = 2131362180;
		public static final int head_contentLayout = 2131362179;
		public static final int head_lastUpdatedTextView = 2131362183;
		public static final int head_progressBar = 2131362181;
		public static final int head_tipsTextView = 2131362182;
		public static final int header_refresh_time_container = 2131362175;
		public static final int indicator = 2131362010;
		public static final int indicatorInside = 2131362015;
		public static final int item_touch_helper_previous_elevation = 2131361792;
		public static final int last_refresh_time = 2131362176;
		public static final int left = 2131361845;
		public static final int listview_foot_more = 2131362171;
		public static final int listview_foot_progress = 2131362170;
		public static final int listview_header_arrow = 2131362177;
		public static final int listview_header_content = 2131362172;
		public static final int listview_header_progressbar = 2131362178;
		public static final int listview_header_text = 2131362173;
		public static final int matrix = 2131361835;
		public static final int none = 2131361849;
		public static final int numIndicator = 2131362011;
		public static final int numIndicatorInside = 2131362014;
		public static final int refresh_status_textview = 2131362174;
		public static final int right = 2131361846;
		public static final int right_text = 2131362189;
		public static final int root_content_view = 2131362184;
		public static final int scrollable = 2131361860;
		public static final int start = 2131361847;
		public static final int system_window = 2131361899;
		public static final int titleView = 2131362012;
		public static final int tittlebar = 2131362185;
		public static final int toolbar = 2131362186;
		public static final int toolbar_left = 2131362187;
		public static final int toolbar_right = 2131362188;
		public static final int toolbar_tittle = 2131362190;
		public static final int top = 2131361848;
		public static final int tv_img = 2131362094;
		public static final int view_line = 2131362191;
		public static final int viewpager = 2131362009;
	}
	public static final class drawable {
		public static final int black_background = 2130837504;
		public static final int ic_loading_rotate = 2130837513;
		public static final int ic_pulltorefresh_arrow = 2130837514;
		public static final int loading_01 = 2130837516;
		public static final int loading_02 = 2130837517;
		public static final int loading_03 = 2130837518;
		public static final int loading_04 = 2130837519;
		public static final int loading_05 = 2130837520;
		public static final int loading_06 = 2130837521;
		public static final int loading_07 = 2130837522;
		public static final int loading_08 = 2130837523;
		public static final int loading_09 = 2130837524;
		public static final int loading_10 = 2130837525;
		public static final int loading_11 = 2130837526;
		public static final int loading_12 = 2130837527;
		public static final int progressbar = 2130837528;
		public static final int progressloading = 2130837529;
		public static final int radius_gray = 2130837530;
		public static final int radius_white = 2130837531;
		public static final int rotate_http_dialog = 2130837532;
		public static final int selector_checkbox = 2130837541;
		public static final int selector_checkbox_text_color = 2130837542;
		public static final int selector_text_color = 2130837543;
		public static final int shape_input_white = 2130837559;
		public static final int shape_progress_dialog = 2130837563;
		public static final int shape_toast_white = 2130837569;
		public static final int wheel_bg = 2130837583;
		public static final int wheel_val = 2130837584;
	}
	public static final class dimen {
		public static final int design_xtab_max_width = 2131230737;
		public static final int design_xtab_scrollable_min_width = 2131230738;
		public static final int design_xtab_text_size = 2131230739;
		public static final int design_xtab_text_size_2line = 2131230740;
		public static final int fastscroll_default_thickness = 2131230743;
		public static final int fastscroll_margin = 2131230744;
		public static final int fastscroll_minimum_range = 2131230745;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230746;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230747;
		public static final int item_touch_helper_swipe_escape_velocity = 2131230748;
		public static final int textandiconmargin = 2131230749;

	}
	public static final class color {
		public static final int app_blue = 2131296257;
		public static final int app_textcolor = 2131296259;
		public static final int app_textcolor2 = 2131296260;
		public static final int app_textcolor3 = 2131296261;
		public static final int appcolor = 2131296262;
		public static final int appcolor2 = 2131296263;
		public static final int background = 2131296264;
		public static final int black = 2131296266;
		public static final int line = 2131296277;
		public static final int province_line_border = 2131296279;
		public static final int red = 2131296280;
		public static final int transparent = 2131296291;
		public static final int white = 2131296294;
		public static final int yellow = 2131296299;
	}
	public static final class attr {
		public static  final int coordinatorLayoutStyle = 2130771968;
		public static final int delay_time = 2130771981;
		public static final int fastScrollEnabled = 2130772041;
		public static final int fastScrollHorizontalThumbDrawable = 2130772044;
		public static final int fastScrollHorizontalTrackDrawable = 2130772045;
		public static final int fastScrollVerticalThumbDrawable = 2130772042;
		public static final int fastScrollVerticalTrackDrawable = 2130772043;
		public static final int icon_arrow_left = 2130771997;
		public static final int image_scale_type = 2130771993;
		public static final int indicator = 2130771970;
		public static final int indicator_color = 2130771971;
		public static final int indicator_drawable_selected = 2130771991;
		public static final int indicator_drawable_unselected = 2130771992;
		public static final int indicator_height = 2130771989;
		public static final int indicator_margin = 2130771990;
		public static final int indicator_width = 2130771988;
		public static final int ios = 2130772052;
		public static final int isHaveBack = 2130772000;
		public static final int isHaveTitle = 2130771998;
		public static final int isHaveTitle_Line = 2130771999;
		public static final int is_auto_play = 2130771983;
		public static final int keylines = 2130772001;
		public static final int layoutManager = 2130772037;
		public static final int layout_anchor = 2130772004;
		public static final int layout_anchorGravity = 2130772006;
		public static final int layout_behavior = 2130772003;
		public static final int layout_dodgeInsetEdges = 2130772008;
		public static final int layout_insetEdge = 2130772007;
		public static final int layout_keyline = 2130772005;
		public static final int leftSwipe = 2130772053;
		public static final int ratio = 2130772035;
		public static final int ratioImg = 2130772036;
		public static final int reverseLayout = 2130772039;
		public static final int scroll_time = 2130771982;
		public static final int spanCount = 2130772038;
		public static final int stackFromEnd = 2130772040;
		public static final int statusBarBackground = 2130772002;
		public static final int swipeEnable = 2130772051;
		public static final int themeColor = 2130771994;
		public static final int titleColor = 2130771995;
		public static final int titleTextColor = 2130771996;
		public static final int title_background = 2130771984;
		public static final int title_height = 2130771987;
		public static final int title_textcolor = 2130771985;
		public static final int title_textsize = 2130771986;
		public static final int xTabBackgroundColor = 2130772104;
		public static final int xTabContentStart = 2130772106;
		public static final int xTabDisplayNum = 2130772111;
		public static final int xTabDividerColor = 2130772116;
		public static final int xTabDividerGravity = 2130772117;
		public static final int xTabDividerHeight = 2130772113;
		public static final int xTabDividerWidth = 2130772114;
		public static final int xTabDividerWidthWidthText = 2130772115;
		public static final int xTabGravity = 2130772108;
		public static final int xTabIndicatorColor = 2130772093;
		public static final int xTabIndicatorHeight = 2130772091;
		public static final int xTabIndicatorWidth = 2130772092;
		public static final int xTabMaxWidth = 2130772103;
		public static final int xTabMinWidth = 2130772102;
		public static final int xTabMode = 2130772107;
		public static final int xTabPadding = 2130772094;
		public static final int xTabPaddingBottom = 2130772098;
		public static final int xTabPaddingEnd = 2130772097;
		public static final int xTabPaddingStart = 2130772095;
		public static final int xTabPaddingTop = 2130772096;
		public static final int xTabSelectedBackgroundColor = 2130772105;
		public static final int xTabSelectedTextColor = 2130772101;
		public static final int xTabSelectedTextSize = 2130772110;
		public static final int xTabTextAllCaps = 2130772112;
		public static final int xTabTextAppearance = 2130772099;
		public static final int xTabTextColor = 2130772100;
		public static final int xTabTextSize = 2130772109;

	}

	public static final class layout {
		public static final int banner = 2130968604;
		public static final int design_layout_xtab_icon = 2130968611;
		public static final int design_layout_xtab_text = 2130968612;
		public static final int http_progress_dialog = 2130968641;
		public static final int listview_footer = 2130968662;
		public static final int listview_header = 2130968663;
		public static final int pull_to_refresh_head = 2130968666;
		public static final int root_layout = 2130968667;
		public static final int root_layout_transparent = 2130968668;
		public static final int toolbar = 2130968673;

	}
	public static final class string {
		public static final int listview_header_hint_normal = 2131165189;
		public static final int listview_header_hint_release = 2131165190;
		public static final int listview_header_last_time = 2131165191;
		public static final int listview_loading = 2131165192;
		public static final int loading_done = 2131165193;
		public static final int nomore_loading = 2131165194;
		public static final int refresh_done = 2131165195;
		public static final int refreshing = 2131165196;
	}
	public static final class mipmap {
		public static final int icon_arrow_left_black = 2130903060;
		public static final int icon_arrow_left_white = 2130903061;
		public static final int img_checkbox_checked = 2130903083;
		public static final int img_checkbox_nomal = 2130903084;
		public static final int img_progress_http = 2130903091;
	}
	public static final class anim {
		public static final int style_bottom_in = 2131034116;
		public static final int style_bottom_out = 2131034117;
		public static final int style_dialog_enter = 2131034118;
		public static final int style_dialog_exit = 2131034119;
		public static final int style_pophidden_anim = 2131034120;
		public static final int style_popshow_anim = 2131034121;
		public static final int style_push_bottom_in = 2131034122;
		public static final int style_push_bottom_out = 2131034123;
	}
}
