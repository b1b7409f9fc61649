package androidx.coordinatorlayout;

public final class R {
    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130771968;
        public static final int keylines = 2130772001;
        public static final int layout_anchor = 2130772004;
        public static final int layout_anchorGravity = 2130772006;
        public static final int layout_behavior = 2130772003;
        public static final int layout_dodgeInsetEdges = 2130772008;
        public static final int layout_insetEdge = 2130772007;
        public static final int layout_keyline = 2130772005;
        public static final int statusBarBackground = 2130772002;
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 2131492897;
    }

    public static final class id {
        public static final int bottom = 2131361836;
        public static final int end = 2131361841;
        public static final int left = 2131361845;
        public static final int none = 2131361849;
        public static final int right = 2131361846;
        public static final int start = 2131361847;
        public static final int top = 2131361848;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {2130772001, 2130772002};
        public static final int[] CoordinatorLayout_Layout = {
            16842931,
            2130772003,
            2130772004,
            2130772005,
            2130772006,
            2130772007,
            2130772008
        };

        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
    }
}
