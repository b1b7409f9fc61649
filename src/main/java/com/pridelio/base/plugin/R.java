package com.pridelio.base.plugin;

public final class R {

    public static final class anim {
        public static final int style_bottom_in = 2131034116;
        public static final int style_bottom_out = 2131034117;
        public static final int style_dialog_enter = 2131034118;
        public static final int style_dialog_exit = 2131034119;
        public static final int style_pophidden_anim = 2131034120;
        public static final int style_popshow_anim = 2131034121;
        public static final int style_push_bottom_in = 2131034122;
        public static final int style_push_bottom_out = 2131034123;

        public anim() {
        }
    }

    public static final class attr {
        public static final int icon_arrow_left = 2130771997;
        public static final int isHaveBack = 2130772000;
        public static final int isHaveTitle = 2130771998;
        public static final int isHaveTitle_Line = 2130771999;
        public static final int themeColor = 2130771994;
        public static final int titleColor = 2130771995;
        public static final int titleTextColor = 2130771996;

        public attr() {
        }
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

        public color() {
        }
    }

    public static final class drawable {
        public static final int rotate_http_dialog = 2130837532;
        public static final int selector_checkbox = 2130837541;
        public static final int selector_checkbox_text_color = 2130837542;
        public static final int selector_text_color = 2130837543;
        public static final int shape_progress_dialog = 2130837563;
        public static final int shape_toast_white = 2130837569;

        public drawable() {
        }
    }

    public static final class id {
        public static final int right_text = 2131362189;
        public static final int system_window = 2131361899;
        public static final int toolbar = 2131362186;
        public static final int toolbar_right = 2131362188;
        public static final int toolbar_tittle = 2131362190;
        public static final int tv_img = 2131362094;
        public static final int root_content_view = 2131362184;
        public static final int tittlebar = 2131362185;
        public static final int toolbar_left = 2131362187;
        public static final int view_line = 2131362191;

        public id() {
        }
    }

    public static final class layout {
        public static final int root_layout = 2130968667;
        public static final int root_layout_transparent = 2130968668;
        public static final int toolbar = 2130968673;
        public static final int http_progress_dialog = 2130968641;

        public layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_arrow_left_black = 2130903060;
        public static final int icon_arrow_left_white = 2130903061;
        public static final int img_checkbox_checked = 2130903083;
        public static final int img_checkbox_nomal = 2130903084;
        public static final int img_progress_http = 2130903091;

        public mipmap() {
        }
    }

    public static final class style {
        public static final int App_Theme_blue = 2131492865;
        public static final int App_Theme_blue_NoTitle = 2131492866;
        public static final int App_Theme_orange = 2131492867;
        public static final int App_Theme_orange_NoTitle = 2131492868;
        public static final int App_Theme_white = 2131492869;
        public static final int App_Theme_white_NoTitle = 2131492870;
        public static final int ButtonStyle = 2131492877;
        public static final int CheckBoxStyle = 2131492878;
        public static final int DialogTransparent = 2131492885;
        public static final int EditTextStyle = 2131492886;
        public static final int ListViewStyle = 2131492887;
        public static final int TextViewStyle = 2131492890;
        public static final int Transparent_Theme = 2131492891;
        public static final int Transparent_Theme_Bottom = 2131492892;
        public static final int horizontal_line = 2131492903;
        public static final int bottom_enter_style = 2131492902;
        public static final int Base_Theme = 2131492873;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] BaseThemeAttr = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
        public static final int BaseThemeAttr_icon_arrow_left = 3;
        public static final int BaseThemeAttr_isHaveBack = 6;
        public static final int BaseThemeAttr_isHaveTitle = 4;
        public static final int BaseThemeAttr_isHaveTitle_Line = 5;
        public static final int BaseThemeAttr_themeColor = 0;
        public static final int BaseThemeAttr_titleColor = 1;
        public static final int BaseThemeAttr_titleTextColor = 2;

        public styleable() {
        }
    }
}
