package com.pridelio.xrecyclerview;

/**
 * 此类由工具自动生成，请勿修改
 */
public final class R {

	public static final class attr {
		public static final int coordinatorLayoutStyle = 2130771968;
		public static final int fastScrollEnabled = 2130772041;
		public static final int fastScrollHorizontalThumbDrawable = 2130772044;
		public static final int fastScrollHorizontalTrackDrawable = 2130772045;
		public static final int fastScrollVerticalThumbDrawable = 2130772042;
		public static final int fastScrollVerticalTrackDrawable = 2130772043;
		public static final int indicator = 2130771970;
		public static final int indicator_color = 2130771971;
		public static final int keylines = 2130772001;
		public static final int layoutManager = 2130772037;
		public static final int layout_anchor = 2130772004;
		public static final int layout_anchorGravity = 2130772006;
		public static final int layout_behavior = 2130772003;
		public static final int layout_dodgeInsetEdges = 2130772008;
		public static final int layout_insetEdge = 2130772007;
		public static final int layout_keyline = 2130772005;
		public static final int reverseLayout = 2130772039;
		public static final int spanCount = 2130772038;
		public static final int stackFromEnd = 2130772040;
		public static final int statusBarBackground = 2130772002;
	}
	public static final class dimen {
		public static final int fastscroll_default_thickness = 2131230743;
		public static final int fastscroll_margin = 2131230744;
		public static final int fastscroll_minimum_range = 2131230745;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230746;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230747;
		public static final int item_touch_helper_swipe_escape_velocity = 2131230748;
		public static final int textandiconmargin = 2131230749;
	}
	public static final class drawable {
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
	}
	public static final class id {
		public static final int header_refresh_time_container = 2131362175;
		public static final int last_refresh_time = 2131362176;
		public static final int listview_header_arrow = 2131362177;
		public static final int listview_header_progressbar = 2131362178;
		public static final int refresh_status_textview = 2131362174;
		public static final int head_contentLayout = 2131362179;
		public static final int head_arrowImageView = 2131362180;
		public static final int head_progressBar = 2131362181;
		public static final int head_tipsTextView = 2131362182;
		public static final int head_lastUpdatedTextView = 2131362183;
		public static final int listview_foot_progress = 2131362170;
		public static final int listview_foot_more = 2131362171;
		public static final int listview_header_content = 2131362172;
		public static final int listview_header_text = 2131362173;
		public static final int bottom = 2131361836;
		public static final int end = 2131361841;
		public static final int left = 2131361845;
		public static final int right = 2131361846;
		public static final int start = 2131361847;
		public static final int top = 2131361848;
		public static final int none = 2131361849;
		public static final int item_touch_helper_previous_elevation = 2131361792;
	}

	public static final class layout {
		public static final int listview_header = 2130968663;
		public static final int listview_footer = 2130968662;
		public static final int pull_to_refresh_head = 2130968666;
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
	public static final class style {

		public static final int Widget_Support_CoordinatorLayout = 2131492897;
	}
	public static final class styleable {
		public static final int[] AVLoadingIndicatorView = {
			0x7f010002, 0x7f010003
		};
		public static final int AVLoadingIndicatorView_indicator = 0;
		public static final int AVLoadingIndicatorView_indicator_color = 1;
		/** Attributes that can be used with a CoordinatorLayout. */
		public static final int[] CoordinatorLayout = {
			0x7f010021, 0x7f010022
		};
		/** Attributes that can be used with a CoordinatorLayout_Layout.
	   @see #CoordinatorLayout_Layout_android_layout_gravity
  @see #CoordinatorLayout_Layout_layout_anchor
  @see #CoordinatorLayout_Layout_layout_anchorGravity
  @see #CoordinatorLayout_Layout_layout_behavior
  @see #CoordinatorLayout_Layout_layout_dodgeInsetEdges
  @see #CoordinatorLayout_Layout_layout_insetEdge
  @see #CoordinatorLayout_Layout_layout_keyline
	 */
		public static final int[] CoordinatorLayout_Layout = {
			0x010100b3, 0x7f010023, 0x7f010024, 0x7f010025,
			0x7f010026, 0x7f010027, 0x7f010028
		};
		/**
	  <p>This symbol is the offset where the {@link android.R.attr#layout_gravity}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.

	  @attr name android:layout_gravity
	*/
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_anchor}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_anchor = 2;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_anchorGravity}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_behavior}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_behavior = 1;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_dodgeInsetEdges}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_insetEdge}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layout_keyline}
	  attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
	*/
		public static final int CoordinatorLayout_Layout_layout_keyline = 3;
		/**
	  <p>This symbol is the offset where the {@link R.attr#keylines}
	  attribute's value can be found in the {@link #CoordinatorLayout} array.
	*/
		public static final int CoordinatorLayout_keylines = 0;
		/**
	  <p>This symbol is the offset where the {@link R.attr#statusBarBackground}
	  attribute's value can be found in the {@link #CoordinatorLayout} array.
	*/
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int[] RecyclerView = {
			0x010100c4, 0x010100f1, 0x7f010045, 0x7f010046,
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
			0x7f01004b, 0x7f01004c, 0x7f01004d
		};
		/**
	  <p>This symbol is the offset where the {@link android.R.attr#orientation}
	  attribute's value can be found in the {@link #RecyclerView} array.

	  @attr name android:orientation
	*/
		public static final int RecyclerView_android_orientation = 0;
		/**
	  <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
	  attribute's value can be found in the {@link #RecyclerView} array.

	  @attr name android:descendantFocusability
	*/
		public static final int RecyclerView_android_descendantFocusability = 1;
		/**
	  <p>This symbol is the offset where the {@link R.attr#layoutManager}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_layoutManager = 2;
		/**
	  <p>This symbol is the offset where the {@link R.attr#spanCount}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_spanCount = 3;
		/**
	  <p>This symbol is the offset where the {@link R.attr#reverseLayout}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_reverseLayout = 4;
		/**
	  <p>This symbol is the offset where the {@link R.attr#stackFromEnd}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_stackFromEnd = 5;
		/**
	  <p>This symbol is the offset where the {@link R.attr#fastScrollEnabled}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_fastScrollEnabled = 6;
		/**
	  <p>This symbol is the offset where the {@link R.attr#fastScrollVerticalThumbDrawable}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
		/**
	  <p>This symbol is the offset where the {@link R.attr#fastScrollVerticalTrackDrawable}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
		/**
	  <p>This symbol is the offset where the {@link R.attr#fastScrollHorizontalThumbDrawable}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
		/**
	  <p>This symbol is the offset where the {@link R.attr#fastScrollHorizontalTrackDrawable}
	  attribute's value can be found in the {@link #RecyclerView} array.
	*/
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
	};
}
