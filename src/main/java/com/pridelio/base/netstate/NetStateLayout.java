/*
 * A FrameLayout that wraps a screen's content and can cover it with a loading view or a network
 * error view. Each overlay is inflated on first use and then kept. The show methods make at most
 * one overlay visible at a time. The content underneath is never hidden, only covered. The error
 * view's button reads the reconnect callback when it is clicked.
 */
package com.pridelio.base.netstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pridelio.mall.logic.R;

/**
 * Holds a screen's content and shows, over it, the loading view or the network error view, whose
 * button sends the failed request again.
 */
public class NetStateLayout extends FrameLayout {

    private View loadingView;
    private View errorView;
    private NetStateReConnectCallBack reConnectCallBack;

    public NetStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReConnectCallBack(NetStateReConnectCallBack reConnectCallBack) {
        this.reConnectCallBack = reConnectCallBack;
    }

    public void showLoadingView() {
        if (loadingView == null) {
            // Inflated with no parent, so addView gives it FrameLayout's default params, which
            // fill the layout. Because it is added last, it draws above the content.
            loadingView = inflate(getContext(), R.layout.layout_net_work_loading, null);
            addView(loadingView);
        }
        show(loadingView);
    }

    public void showNetWorkError() {
        if (errorView == null) {
            errorView = inflate(getContext(), R.layout.layout_net_work_error, null);
            errorView.findViewById(R.id.btn_net_work_error).setOnClickListener(v -> {
                if (reConnectCallBack != null) {
                    reConnectCallBack.reConnect();
                }
            });
            addView(errorView);
        }
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Null matches neither overlay, so showContent hides both; an overlay that hasn't been
     * inflated yet is skipped.
     */
    private void show(View state) {
        if (loadingView != null) {
            loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        }
    }
}
