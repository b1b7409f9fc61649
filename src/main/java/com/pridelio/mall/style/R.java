package com.pridelio.mall.style;

public final class R {

    public static final class attr {

        public static final int coordinatorLayoutStyle = 2130771968;
        public static final int delay_time = 2130771981;
        public static final int image_scale_type = 2130771993;
        public static final int indicator = 2130771970;
        public static final int indicator_color = 2130771971;
        public static final int indicator_drawable_selected = 2130771991;
        public static final int indicator_drawable_unselected = 2130771992;
        public static final int indicator_height = 2130771989;
        public static final int indicator_margin = 2130771990;
        public static final int indicator_width = 2130771988;
        public static final int is_auto_play = 2130771983;
        public static final int title_background = 2130771984;
        public static final int title_height = 2130771987;
        public static final int title_textcolor = 2130771985;
        public static final int title_textsize = 2130771986;
        public static final int scroll_time = 2130771982;
        public static final int themeColor = 2130771994;
        public static final int titleColor = 2130771995;
        public static final int titleTextColor = 2130771996;
        public static final int icon_arrow_left = 2130771997;
        public static final int isHaveTitle = 2130771998;
        public static final int isHaveTitle_Line = 2130771999;
        public static final int isHaveBack = 2130772000;
        public static final int keylines = 2130772001;
        public static final int statusBarBackground = 2130772002;
        public static final int layout_behavior = 2130772003;
        public static final int layout_anchor = 2130772004;
        public static final int layout_keyline = 2130772005;
        public static final int layout_anchorGravity = 2130772006;
        public static final int layout_insetEdge = 2130772007;
        public static final int layout_dodgeInsetEdges = 2130772008;
        public static final int gif_src = 2130772015;
        public static final int auth_play = 2130772016;
        public static final int play_count = 2130772017;
        public static final int end_last_frame = 2130772018;
        public static final int ratio = 2130772035;
        public static final int ratioImg = 2130772036;
        public static final int layoutManager = 2130772037;
        public static final int spanCount = 2130772038;
        public static final int reverseLayout = 2130772039;
        public static final int stackFromEnd = 2130772040;
        public static final int fastScrollEnabled = 2130772041;
        public static final int fastScrollVerticalThumbDrawable = 2130772042;
        public static final int fastScrollVerticalTrackDrawable = 2130772043;
        public static final int fastScrollHorizontalThumbDrawable = 2130772044;
        public static final int fastScrollHorizontalTrackDrawable = 2130772045;
        public static final int swipeEnable = 2130772051;
        public static final int ios = 2130772052;
        public static final int leftSwipe = 2130772053;
        public static final int xTabIndicatorHeight = 2130772091;
        public static final int xTabIndicatorWidth = 2130772092;
        public static final int xTabIndicatorColor = 2130772093;
        public static final int xTabPadding = 2130772094;
        public static final int xTabPaddingStart = 2130772095;
        public static final int xTabPaddingTop = 2130772096;
        public static final int xTabPaddingEnd = 2130772097;
        public static final int xTabPaddingBottom = 2130772098;
        public static final int xTabTextAppearance = 2130772099;
        public static final int xTabTextColor = 2130772100;
        public static final int xTabSelectedTextColor = 2130772101;
        public static final int xTabMinWidth = 2130772102;
        public static final int xTabMaxWidth = 2130772103;
        public static final int xTabBackgroundColor = 2130772104;
        public static final int xTabSelectedBackgroundColor = 2130772105;
        public static final int xTabContentStart = 2130772106;
        public static final int xTabMode = 2130772107;
        public static final int xTabGravity = 2130772108;
        public static final int xTabTextSize = 2130772109;
        public static final int xTabSelectedTextSize = 2130772110;
        public static final int xTabDisplayNum = 2130772111;
        public static final int xTabTextAllCaps = 2130772112;
        public static final int xTabDividerHeight = 2130772113;
        public static final int xTabDividerWidth = 2130772114;
        public static final int xTabDividerWidthWidthText = 2130772115;
        public static final int xTabDividerColor = 2130772116;
        public static final int xTabDividerGravity = 2130772117;
        public static final int ycCardBackgroundColor = 2130772118;
        public static final int ycCardCornerRadius = 2130772119;
        public static final int ycCardElevation = 2130772120;
        public static final int ycCardMaxElevation = 2130772121;
        public static final int ycCardUseCompatPadding = 2130772122;
        public static final int ycCardPreventCornerOverlap = 2130772123;
        public static final int ycContentPadding = 2130772124;
        public static final int ycContentPaddingLeft = 2130772125;
        public static final int ycContentPaddingRight = 2130772126;
        public static final int ycContentPaddingTop = 2130772127;
        public static final int contentPaddingBottom = 2130772128;
        public static final int ycStartShadowColor = 2130772129;
        public static final int ycEndShadowColor = 2130772130;

    }

    public static final class color {
        public static final int app_blue = 2131296257;
        public static final int app_normal_color = 2131296258;
        public static final int app_textcolor = 2131296259;
        public static final int app_textcolor2 = 2131296260;
        public static final int app_textcolor3 = 2131296261;
        public static final int appcolor = 2131296262;
        public static final int appcolor2 = 2131296263;
        public static final int background = 2131296264;
        public static final int background2 = 2131296265;
        public static final int black = 2131296266;
        public static final int blue = 2131296267;
        public static final int blue1 = 2131296268;
        public static final int blue2 = 2131296269;
        public static final int line = 2131296277;
        public static final int mask = 2131296278;
        public static final int province_line_border = 2131296279;
        public static final int red = 2131296280;
        public static final int red0 = 2131296281;
        public static final int red1 = 2131296282;
        public static final int red2 = 2131296283;
        public static final int red3 = 2131296284;
        public static final int red4 = 2131296285;
        public static final int red5 = 2131296286;
        public static final int red6 = 2131296287;
        public static final int transparent = 2131296291;
        public static final int white = 2131296294;
        public static final int yc_cardview_dark_background = 2131296295;
        public static final int yc_cardview_light_background = 2131296296;
        public static final int yc_cardview_shadow_end_color = 2131296297;
        public static final int yc_cardview_shadow_start_color = 2131296298;
        public static final int yellow = 2131296299;
        public static final int yellow2 = 2131296300;
        public static final int yellow3 = 2131296301;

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
        public static final int yc_cardview_compat_inset_shadow = 2131230758;
        public static final int yc_cardview_default_elevation = 2131230759;
        public static final int yc_cardview_default_radius = 2131230760;

    }

    public static final class id {
        public static final int center = 2131361828;
        public static final int center_crop = 2131361829;
        public static final int center_inside = 2131361830;
        public static final int fit_center = 2131361831;
        public static final int fit_end = 2131361832;
        public static final int fit_start = 2131361833;
        public static final int fit_xy = 2131361834;
        public static final int matrix = 2131361835;
        public static final int bottom = 2131361836;
        public static final int end = 2131361841;
        public static final int left = 2131361845;
        public static final int right = 2131361846;
        public static final int start = 2131361847;
        public static final int top = 2131361848;
        public static final int none = 2131361849;
        public static final int fixed = 2131361859;
        public static final int scrollable = 2131361860;
        public static final int item_touch_helper_previous_elevation = 2131361792;
        public static final int viewpager = 2131362009;
        public static final int indicator = 2131362010;
        public static final int numIndicator = 2131362011;
        public static final int titleView = 2131362012;
        public static final int bannerTitle = 2131362013;
        public static final int numIndicatorInside = 2131362014;
        public static final int indicatorInside = 2131362015;
        public static final int bannerFrame = 2131362008;
        public static final int recBottomSelect = 2131362028;
        public static final int tvBottomCancel = 2131362029;
        public static final int tvShareTitle = 2131362030;
        public static final int tv_title = 2131362046;
        public static final int tv_content = 2131362047;
        public static final int bt_cancel = 2131362048;
        public static final int bt_confirm = 2131362049;
        public static final int llShareWx = 2131362050;
        public static final int llShareWxCircle = 2131362051;
        public static final int llShareLink = 2131362052;
        public static final int iv_empty_img = 2131362055;
        public static final int tv_empty_info = 2131362056;
        public static final int tv_img = 2131362094;
        public static final int tvItemTitle = 2131362126;
        public static final int lineItemTitle = 2131362127;
        public static final int btn_net_work_error = 2131362161;
        public static final int iv_net_work_loading = 2131362162;
        public static final int listview_foot_progress = 2131362170;
        public static final int listview_foot_more = 2131362171;
        public static final int listview_header_content = 2131362172;
        public static final int listview_header_text = 2131362173;
        public static final int refresh_status_textview = 2131362174;
        public static final int header_refresh_time_container = 2131362175;
        public static final int last_refresh_time = 2131362176;
        public static final int listview_header_arrow = 2131362177;
        public static final int listview_header_progressbar = 2131362178;
        public static final int head_contentLayout = 2131362179;
        public static final int head_progressBar = 2131362181;
        public static final int head_arrowImageView = 2131362180;
        public static final int head_tipsTextView = 2131362182;
        public static final int head_lastUpdatedTextView = 2131362183;
        public static final int root_content_view = 2131362184;
        public static final int tittlebar = 2131362185;
        public static final int toolbar = 2131362186;
        public static final int toolbar_left = 2131362187;
        public static final int toolbar_right = 2131362188;
        public static final int right_text = 2131362189;
        public static final int toolbar_tittle = 2131362190;
        public static final int view_line = 2131362191;
        public static final int system_window = 2131361899;

    }

    public static final class style {
        public static final int App_Theme_blue = 2131492865;
        public static final int App_Theme_blue_NoTitle = 2131492866;
        public static final int App_Theme_orange = 2131492867;
        public static final int App_Theme_orange_NoTitle = 2131492868;
        public static final int App_Theme_white = 2131492869;
        public static final int App_Theme_white_NoTitle = 2131492870;
        public static final int Base_YcCardView = 2131492872;
        public static final int Base_Theme = 2131492873;
        public static final int BtnEmpty = 2131492875;
        public static final int BtnGrayEmpty = 2131492876;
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
        public static final int YcCardView_Dark = 2131492900;
        public static final int YcCardView_Light = 2131492901;
        public static final int setting_switch_style = 2131492904;
        public static final int bottom_enter_style = 2131492902;
        public static final int horizontal_line = 2131492903;
        public static final int BottomSelectDialog = 2131492874;
        public static final int PromptDialog = 2131492888;
        public static final int YcCardView = 2131492899;

    }

    public static final class layout {
        public static final int banner = 2130968604;
        public static final int design_layout_xtab_icon = 2130968611;
        public static final int design_layout_xtab_text = 2130968612;
        public static final int dialog_bottom_select = 2130968614;
        public static final int dialog_prompt = 2130968616;
        public static final int dialog_share = 2130968617;
        public static final int empty_layout = 2130968619;
        public static final int http_progress_dialog = 2130968641;
        public static final int item_bottom_dialog = 2130968649;
        public static final int layout_net_work_error = 2130968659;
        public static final int layout_net_work_loading = 2130968660;
        public static final int listview_footer = 2130968662;
        public static final int listview_header = 2130968663;
        public static final int pull_to_refresh_head = 2130968666;
        public static final int root_layout = 2130968667;
        public static final int root_layout_transparent = 2130968668;
        public static final int toolbar = 2130968673;
        public static final int tip_dialog = 2130968670;

    }

    public static final class drawable {
        public static final int black_background = 2130837504;
        public static final int dialog_bg = 2130837512;
        public static final int ic_loading_rotate = 2130837513;
        public static final int ic_pulltorefresh_arrow = 2130837514;
        public static final int img_base_seat = 2130837515;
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
        public static final int select_switch_thumb = 2130837534;
        public static final int select_switch_track = 2130837535;
        public static final int selector_btn_app = 2130837538;
        public static final int selector_btn_text_color = 2130837539;
        public static final int selector_btn_yellow = 2130837540;
        public static final int selector_checkbox = 2130837541;
        public static final int selector_checkbox_text_color = 2130837542;
        public static final int selector_text_color = 2130837543;
        public static final int shape_btn_app_disable = 2130837545;
        public static final int shape_btn_app_normal = 2130837546;
        public static final int shape_btn_app_pressed = 2130837547;
        public static final int shape_btn_gray_empty = 2130837548;
        public static final int shape_btn_red_empty = 2130837549;
        public static final int shape_btn_yellow_disable = 2130837550;
        public static final int shape_btn_yellow_normal = 2130837551;
        public static final int shape_btn_yellow_pressed = 2130837552;
        public static final int shape_input_white = 2130837559;
        public static final int shape_progress_dialog = 2130837563;
        public static final int shape_share_point = 2130837565;
        public static final int shape_switch_checked = 2130837566;
        public static final int shape_switch_normal = 2130837567;
        public static final int shape_toast_white = 2130837569;
        public static final int shape_white_bg = 2130837572;
        public static final int shape_white_bg_bottom_radius = 2130837573;
        public static final int shape_white_bg_bottom_radius_8dp = 2130837574;
        public static final int shape_white_bg_top_radius = 2130837575;
        public static final int shape_white_bg_top_radius_8dp = 2130837576;
        public static final int wheel_bg = 2130837583;
        public static final int wheel_val = 2130837584;

    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903042;
        public static final int ic_share_wx = 2130903050;
        public static final int ic_share_wx_circle = 2130903051;
        public static final int ic_wx_share_link = 2130903054;
        public static final int icon_arrow_left_black = 2130903060;
        public static final int icon_arrow_left_white = 2130903061;
        public static final int icon_base_seat = 2130903068;
        public static final int img_checkbox_checked = 2130903083;
        public static final int img_checkbox_nomal = 2130903084;
        public static final int img_empty = 2130903086;
        public static final int img_net_work_error = 2130903090;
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

    public static final class styleable {
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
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
        public static final int BaseThemeAttr_icon_arrow_left = 3;
        public static final int BaseThemeAttr_isHaveBack = 6;
        public static final int BaseThemeAttr_isHaveTitle = 4;
        public static final int BaseThemeAttr_isHaveTitle_Line = 5;
        public static final int BaseThemeAttr_themeColor = 0;
        public static final int BaseThemeAttr_titleColor = 1;
        public static final int BaseThemeAttr_titleTextColor = 2;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;

        public static final int[] CoordinatorLayout_Layout = new int[]{
                16842931, 2130772003, 2130772004, 2130772005,
                2130772006, 2130772007, 2130772008
        };
        public static final int[] GifImageView = new int[]{
                2130772015, 2130772016, 2130772017, 2130772018
        };
        public static final int GifImageView_auth_play = 1;
        public static final int GifImageView_end_last_frame = 3;
        public static final int GifImageView_gif_src = 0;
        public static final int GifImageView_play_count = 2;
        public static final int RatioBanner_ratio = 0;
        public static final int RatioImageView_ratioImg = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SwipeMenuLayout_ios = 1;
        public static final int SwipeMenuLayout_leftSwipe = 2;
        public static final int SwipeMenuLayout_swipeEnable = 0;
        public static final int XTabItem_android_icon = 0;
        public static final int XTabItem_android_layout = 1;
        public static final int XTabItem_android_text = 2;
        public static final int XTabLayout_xTabBackgroundColor = 13;
        public static final int XTabLayout_xTabContentStart = 15;
        public static final int XTabLayout_xTabDisplayNum = 20;
        public static final int XTabLayout_xTabDividerColor = 25;
        public static final int XTabLayout_xTabDividerGravity = 26;
        public static final int XTabLayout_xTabDividerHeight = 22;
        public static final int XTabLayout_xTabDividerWidth = 23;
        public static final int XTabLayout_xTabDividerWidthWidthText = 24;
        public static final int XTabLayout_xTabGravity = 17;
        public static final int XTabLayout_xTabIndicatorColor = 2;
        public static final int XTabLayout_xTabIndicatorHeight = 0;
        public static final int XTabLayout_xTabIndicatorWidth = 1;
        public static final int XTabLayout_xTabMaxWidth = 12;
        public static final int XTabLayout_xTabMinWidth = 11;
        public static final int XTabLayout_xTabMode = 16;
        public static final int XTabLayout_xTabPadding = 3;
        public static final int XTabLayout_xTabPaddingBottom = 7;
        public static final int XTabLayout_xTabPaddingEnd = 6;
        public static final int XTabLayout_xTabPaddingStart = 4;
        public static final int XTabLayout_xTabPaddingTop = 5;
        public static final int XTabLayout_xTabSelectedBackgroundColor = 14;
        public static final int XTabLayout_xTabSelectedTextColor = 10;
        public static final int XTabLayout_xTabSelectedTextSize = 19;
        public static final int XTabLayout_xTabTextAllCaps = 21;
        public static final int XTabLayout_xTabTextAppearance = 8;
        public static final int XTabLayout_xTabTextColor = 9;
        public static final int XTabLayout_xTabTextSize = 18;
        public static final int YcCardView_android_minHeight = 1;
        public static final int YcCardView_android_minWidth = 0;
        public static final int YcCardView_contentPaddingBottom = 12;
        public static final int YcCardView_ycCardBackgroundColor = 2;
        public static final int YcCardView_ycCardCornerRadius = 3;
        public static final int YcCardView_ycCardElevation = 4;
        public static final int YcCardView_ycCardMaxElevation = 5;
        public static final int YcCardView_ycCardPreventCornerOverlap = 7;
        public static final int YcCardView_ycCardUseCompatPadding = 6;
        public static final int YcCardView_ycContentPadding = 8;
        public static final int YcCardView_ycContentPaddingLeft = 9;
        public static final int YcCardView_ycContentPaddingRight = 10;
        public static final int YcCardView_ycContentPaddingTop = 11;
        public static final int YcCardView_ycEndShadowColor = 14;
        public static final int YcCardView_ycStartShadowColor = 13;
        public static final int[] AVLoadingIndicatorView = new int[]{
                2130771970, 2130771971
        };
        public static final int[] Banner = new int[]{
                2130771981, 2130771982, 2130771983, 2130771984,
                2130771985, 2130771986, 2130771987, 2130771988,
                2130771989, 2130771990, 2130771991, 2130771992,
                2130771993
        };
        public static final int[] BaseThemeAttr = new int[]{
                2130771994, 2130771995, 2130771996, 2130771997,
                2130771998, 2130771999, 2130772000
        };
        public static final int[] CoordinatorLayout = new int[]{
                2130772001, 2130772002
        };
        public static final int[] RatioBanner = new int[]{
                2130772035
        };
        public static final int[] RatioImageView = new int[]{
                2130772036
        };
        public static final int[] RecyclerView = new int[]{
                16842948, 16842993, 2130772037, 2130772038,
                2130772039, 2130772040, 2130772041, 2130772042,
                2130772043, 2130772044, 2130772045
        };
        public static final int[] SwipeMenuLayout = new int[]{
                2130772051, 2130772052, 2130772053
        };
        public static final int[] XTabItem = new int[]{
                16842754, 16842994, 16843087
        };
        public static final int[] XTabLayout = new int[]{
                2130772091, 2130772092, 2130772093, 2130772094,
                2130772095, 2130772096, 2130772097, 2130772098,
                2130772099, 2130772100, 2130772101, 2130772102,
                2130772103, 2130772104, 2130772105, 2130772106,
                2130772107, 2130772108, 2130772109, 2130772110,
                2130772111, 2130772112, 2130772113, 2130772114,
                2130772115, 2130772116, 2130772117
        };
        public static final int[] YcCardView = new int[]{
                16843071, 16843072, 2130772118, 2130772119,
                2130772120, 2130772121, 2130772122, 2130772123,
                2130772124, 2130772125, 2130772126, 2130772127,
                2130772128, 2130772129, 2130772130
        };

    }

}
