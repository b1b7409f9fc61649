package com.google.android.material;

public final class R {
    public static final class attr {
        public static final int AppBarElevation = 2130771972;
        public static final int alignmentMode = 2130772023;
        public static final int behavior_overlapTop = 2130772046;
        public static final int columnCount = 2130772021;
        public static final int columnOrderPreserved = 2130772025;
        public static final int elevation = 2130772049;
        public static final int enforceMaterialTheme = 2130772079;
        public static final int enforceTextAppearance = 2130772080;
        public static final int expanded = 2130771973;
        public static final int itemSpacing = 2130772013;
        public static final int layout_column = 2130772029;
        public static final int layout_columnSpan = 2130772030;
        public static final int layout_columnWeight = 2130772031;
        public static final int layout_gravity = 2130772032;
        public static final int layout_row = 2130772026;
        public static final int layout_rowSpan = 2130772027;
        public static final int layout_rowWeight = 2130772028;
        public static final int layout_scrollFlags = 2130771979;
        public static final int layout_scrollInterpolator = 2130771980;
        public static final int liftOnScroll = 2130771974;
        public static final int lineSpacing = 2130772014;
        public static final int maxActionInlineWidth = 2130772050;
        public static final int orientation = 2130772019;
        public static final int rowCount = 2130772020;
        public static final int rowOrderPreserved = 2130772024;
        public static final int tabBackground = 2130772057;
        public static final int tabContentStart = 2130772056;
        public static final int tabGravity = 2130772063;
        public static final int tabIndicator = 2130772058;
        public static final int tabIndicatorAnimationDuration = 2130772060;
        public static final int tabIndicatorColor = 2130772054;
        public static final int tabIndicatorFullWidth = 2130772061;
        public static final int tabIndicatorGravity = 2130772059;
        public static final int tabIndicatorHeight = 2130772055;
        public static final int tabInlineLabel = 2130772064;
        public static final int tabMaxWidth = 2130772066;
        public static final int tabMinWidth = 2130772065;
        public static final int tabMode = 2130772062;
        public static final int tabPadding = 2130772074;
        public static final int tabPaddingBottom = 2130772073;
        public static final int tabPaddingEnd = 2130772072;
        public static final int tabPaddingStart = 2130772070;
        public static final int tabPaddingTop = 2130772071;
        public static final int tabSelectedTextColor = 2130772069;
        public static final int tabTextAppearance = 2130772067;
        public static final int tabTextColor = 2130772068;
        public static final int tabIconTint = 2130772075;
        public static final int tabIconTintMode = 2130772076;
        public static final int tabRippleColor = 2130772077;
        public static final int tabUnboundedRipple = 2130772078;
        public static final int useDefaultMargins = 2130772022;
        public static final int snackbarStyle = 2130772047;
        public static final int snackbarButtonStyle = 2130772048;

        public static final int state_collapsed = 2130771975;
        public static final int state_collapsible = 2130771976;
        public static final int state_lifted = 2130771977;
        public static final int state_liftable = 2130771978;
    }

    public static final class style {
        public static final int Base_Animation_AppCompat_Tooltip = 2131492871;
        public static final int TextAppearance_Design_Tab = 2131492889;
        public static final int Widget_Design_AppBarLayout = 2131492893;
        public static final int Widget_Design_Snackbar = 2131492894;
        public static final int Widget_Design_TabLayout = 2131492895;

        public static final int Animation_AppCompat_Tooltip = 2131492864;
    }

    public static final class color {
        public static final int design_snackbar_background_color = 2131296274;
    }

    public static final class layout {
        public static final int abc_tooltip = 2130968576;
        public static final int design_layout_snackbar = 2130968607;
        public static final int design_layout_snackbar_include = 2130968608;
        public static final int design_layout_tab_icon = 2130968609;
        public static final int design_layout_tab_text = 2130968610;
        public static final int mtrl_layout_snackbar = 2130968664;
        public static final int mtrl_layout_snackbar_include = 2130968665;
    }

    public static final class dimen {
        public static final int design_appbar_elevation = 2131230722;
        public static final int design_snackbar_action_inline_max_width = 2131230723;
        public static final int design_snackbar_background_corner_radius = 2131230724;
        public static final int design_snackbar_elevation = 2131230725;
        public static final int design_snackbar_extra_spacing_horizontal = 2131230726;
        public static final int design_snackbar_max_width = 2131230727;
        public static final int design_snackbar_min_width = 2131230728;
        public static final int design_snackbar_padding_horizontal = 2131230729;
        public static final int design_snackbar_padding_vertical = 2131230730;
        public static final int design_snackbar_padding_vertical_2lines = 2131230731;
        public static final int design_snackbar_text_size = 2131230732;
        public static final int design_tab_max_width = 2131230733;
        public static final int design_tab_scrollable_min_width = 2131230734;
        public static final int design_tab_text_size = 2131230735;
        public static final int design_tab_text_size_2line = 2131230736;
        public static final int tooltip_corner_radius = 2131230750;
        public static final int tooltip_horizontal_padding = 2131230751;
        public static final int tooltip_margin = 2131230752;
        public static final int tooltip_precise_anchor_extra_offset = 2131230753;
        public static final int tooltip_precise_anchor_threshold = 2131230754;
        public static final int tooltip_vertical_padding = 2131230755;
        public static final int tooltip_y_offset_non_touch = 2131230756;
        public static final int tooltip_y_offset_touch = 2131230757;
        public static final int default_gap = 2131230721;
    }

    public static final class drawable {
        public static final int design_snackbar_background = 2130837511;
    }

    public static final class integer {
        public static final int app_bar_elevation_anim_duration = 2131427328;
        public static final int config_tooltipAnimTime = 2131427329;
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 2131099648;
    }

    public static final class anim {
        public static final int abc_tooltip_enter = 2131034112;
        public static final int abc_tooltip_exit = 2131034113;
        public static final int design_snackbar_in = 2131034114;
        public static final int design_snackbar_out = 2131034115;
    }

    public static final class id {
        public static final int add = 2131361861;
        public static final int alignBounds = 2131361856;
        public static final int alignMargins = 2131361857;
        public static final int bottom = 2131361836;
        public static final int center = 2131361828;
        public static final int fill = 2131361842;
        public static final int fixed = 2131361859;
        public static final int horizontal = 2131361854;
        public static final int mtrl_internal_children_alpha_tag = 2131361793;
        public static final int multiply = 2131361862;
        public static final int scrollable = 2131361860;
        public static final int screen = 2131361863;
        public static final int snackbar_action = 2131362021;
        public static final int snackbar_text = 2131362020;
        public static final int src_atop = 2131361864;
        public static final int src_in = 2131361865;
        public static final int src_over = 2131361866;
        public static final int stretch = 2131361858;
        public static final int top = 2131361848;
        public static final int vertical = 2131361855;
        public static final int message = 2131361867;
    }

    public static final class styleable {
        public static final int[] Snackbar = { 2130772047, 2130772048 };
        public static final int[] SnackbarLayout = { 0x0101011f, 2130772049, 2130772050 };
        public static final int[] AppBarLayout = {
            0x010100d4,
            0x0101048f,
            0x01010540,
            2130771972,
            2130771973,
            2130771974
        };
        public static final int[] AppBarLayoutStates = {
            2130771975,
            2130771976,
            2130771977,
            2130771978
        };
        public static final int[] AppBarLayout_Layout = { 2130771979, 2130771980 };
        public static final int[] FlowLayout = { 2130772013, 2130772014 };
        public static final int[] TabLayout = {
            2130772054,
            2130772055,
            2130772056,
            2130772057,
            2130772058,
            2130772059,
            2130772060,
            2130772061,
            2130772062,
            2130772063,
            2130772064,
            2130772065,
            2130772066,
            2130772067,
            2130772068,
            2130772069,
            2130772070,
            2130772071,
            2130772072,
            2130772073,
            2130772074,
            2130772075,
            2130772076,
            2130772077,
            2130772078
        };
        public static final int[] TabItem = { 0x01010002, 0x010100f2, 0x0101014f };
        public static final int[] GridLayout = {
            2130772019,
            2130772020,
            2130772021,
            2130772022,
            2130772023,
            2130772024,
            2130772025
        };
        public static final int[] GridLayout_Layout = {
            0x010100f4,
            0x010100f5,
            0x010100f6,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            2130772026,
            2130772027,
            2130772028,
            2130772029,
            2130772030,
            2130772031,
            2130772032
        };

        public static final int Snackbar_snackbarStyle = 0;
        public static final int Snackbar_snackbarButtonStyle = 1;

        public static final int SnackbarLayout_android_maxWidth = 0;
        public static final int SnackbarLayout_elevation = 1;
        public static final int SnackbarLayout_maxActionInlineWidth = 2;

        public static final int AppBarLayout_android_background = 0;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 1;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 2;
        public static final int AppBarLayout_AppBarElevation = 3;
        public static final int AppBarLayout_expanded = 4;
        public static final int AppBarLayout_liftOnScroll = 5;

        public static final int AppBarLayoutStates_state_collapsed = 0;
        public static final int AppBarLayoutStates_state_collapsible = 1;
        public static final int AppBarLayoutStates_state_lifted = 2;
        public static final int AppBarLayoutStates_state_liftable = 3;

        public static final int AppBarLayout_Layout_layout_scrollFlags = 0;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 1;

        public static final int FlowLayout_itemSpacing = 0;
        public static final int FlowLayout_lineSpacing = 1;

        public static final int TabLayout_tabIndicatorColor = 0;
        public static final int TabLayout_tabIndicatorHeight = 1;
        public static final int TabLayout_tabContentStart = 2;
        public static final int TabLayout_tabBackground = 3;
        public static final int TabLayout_tabIndicator = 4;
        public static final int TabLayout_tabIndicatorGravity = 5;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6;
        public static final int TabLayout_tabIndicatorFullWidth = 7;
        public static final int TabLayout_tabMode = 8;
        public static final int TabLayout_tabGravity = 9;
        public static final int TabLayout_tabInlineLabel = 10;
        public static final int TabLayout_tabMinWidth = 11;
        public static final int TabLayout_tabMaxWidth = 12;
        public static final int TabLayout_tabTextAppearance = 13;
        public static final int TabLayout_tabTextColor = 14;
        public static final int TabLayout_tabSelectedTextColor = 15;
        public static final int TabLayout_tabPaddingStart = 16;
        public static final int TabLayout_tabPaddingTop = 17;
        public static final int TabLayout_tabPaddingEnd = 18;
        public static final int TabLayout_tabPaddingBottom = 19;
        public static final int TabLayout_tabPadding = 20;
        public static final int TabLayout_tabIconTint = 21;
        public static final int TabLayout_tabIconTintMode = 22;
        public static final int TabLayout_tabRippleColor = 23;
        public static final int TabLayout_tabUnboundedRipple = 24;

        public static final int TabItem_android_icon = 0;
        public static final int TabItem_android_layout = 1;
        public static final int TabItem_android_text = 2;

        public static final int GridLayout_orientation = 0;
        public static final int GridLayout_rowCount = 1;
        public static final int GridLayout_columnCount = 2;
        public static final int GridLayout_useDefaultMargins = 3;
        public static final int GridLayout_alignmentMode = 4;
        public static final int GridLayout_rowOrderPreserved = 5;
        public static final int GridLayout_columnOrderPreserved = 6;

        public static final int GridLayout_Layout_android_layout_width = 0;
        public static final int GridLayout_Layout_android_layout_height = 1;
        public static final int GridLayout_Layout_android_layout_margin = 2;
        public static final int GridLayout_Layout_android_layout_marginLeft = 3;
        public static final int GridLayout_Layout_android_layout_marginTop = 4;
        public static final int GridLayout_Layout_android_layout_marginRight = 5;
        public static final int GridLayout_Layout_android_layout_marginBottom = 6;
        public static final int GridLayout_Layout_layout_row = 7;
        public static final int GridLayout_Layout_layout_rowSpan = 8;
        public static final int GridLayout_Layout_layout_rowWeight = 9;
        public static final int GridLayout_Layout_layout_column = 10;
        public static final int GridLayout_Layout_layout_columnSpan = 11;
        public static final int GridLayout_Layout_layout_columnWeight = 12;
        public static final int GridLayout_Layout_layout_gravity = 13;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;

        public static final int[] ScrollingViewBehavior_Layout = { 2130772046 };

        public static final int[] ThemeEnforcement = { 0x01010034, 2130772079, 2130772080 };
        public static final int ThemeEnforcement_android_textAppearance = 0;
        public static final int ThemeEnforcement_enforceMaterialTheme = 1;
        public static final int ThemeEnforcement_enforceTextAppearance = 2;
    }
}
