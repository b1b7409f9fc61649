package com.pridelio.share.runtime;

public final class R {
	public static final class drawable {
		public static final int umeng_socialize_qq=  2130837579;
		public static final int umeng_socialize_sina=  2130837580;
		public static final int umeng_socialize_wechat=  2130837581;
		public static final int umeng_socialize_wxcircle=  2130837582;
	}

	public static final class layout {
		public static final int layout_share_panel=  2130968661;
	}

	public static final class id {
		public static final int ll_qq=  2131362167;
		public static final int ll_sina=  2131362168;
		public static final int ll_wechat=  2131362165;
		public static final int ll_weixin_friend=  2131362166;
		public static final int tv_cancel=  2131362169;
		public static final int tv_share_panel_title=  2131362164;
		public static final int view_share=  2131362163; 
	}
}
