package androidx.recyclerview;

public final class R {
    public static final class attr {
        public static final int fastScrollEnabled = 2130772041;
        public static final int fastScrollHorizontalThumbDrawable = 2130772044;
        public static final int fastScrollHorizontalTrackDrawable = 2130772045;
        public static final int fastScrollVerticalThumbDrawable = 2130772042;
        public static final int fastScrollVerticalTrackDrawable = 2130772043;
        public static final int layoutManager = 2130772037;
        public static final int reverseLayout = 2130772039;
        public static final int spanCount = 2130772038;
        public static final int stackFromEnd = 2130772040;
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131230743;
        public static final int fastscroll_margin = 2131230744;
        public static final int fastscroll_minimum_range = 2131230745;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230746;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230747;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230748;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131361792;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {
            16842948,
            16842993,
            2130772037,
            2130772038,
            2130772039,
            2130772040,
            2130772041,
            2130772042,
            2130772043,
            2130772044,
            2130772045
        };

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
    }
}
