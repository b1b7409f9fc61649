/*
 * Screen template. It inflates the plain or transparent root layout, fills its root_content_view
 * with the screen's layout, and sets the result as content. It then registers a local
 * FinishReceiver and runs initTitleBar, initView and initData, in that order. The receiver is
 * unregistered in onDestroy. Fragments reuse the static showToast.
 */
package com.pridelio.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridelio.base.toolbar.ToolBarHelper;
import com.pridelio.saas.userPlugin.receiver.FinishReceiver;

/**
 * The screen template: the screen's layout goes into the root layout under the toolbar, then
 * initTitleBar, initView and initData run. Every open screen hears the finish broadcast.
 */
public abstract class CommonBaseActivity extends FragmentActivity implements ToolBarHelper.ToolbarListener {

    /**
     * The same instance is kept so that onDestroy can unregister exactly what onCreate registered.
     */
    private FinishReceiver finishReceiver;

    protected abstract int getLayoutId();

    protected abstract void initTitleBar();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * A transparent screen draws its content under the status bar.
     */
    protected boolean isTransparentTheme() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no parent here, so the root's layout params come from setContentView.
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(isTransparentTheme() ? R.layout.root_layout_transparent : R.layout.root_layout, null);
        // attachToRoot is true, so the screen's layout goes straight into the content container
        // and takes its layout params from it.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) root.findViewById(R.id.root_content_view), true);
        setContentView(root);
        // The receiver calls onFinishEvent, so a subclass can override that method to react
        // differently from finish.
        finishReceiver = new FinishReceiver(this::onFinishEvent);
        // Only in-process broadcasts with ACTION_FINISH reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(FinishReceiver.ACTION_FINISH));
        // The hooks run after setContentView, so findViewById works inside them.
        initTitleBar();
        initView();
        initData();
    }

    /**
     * The finish broadcast of TokenReceiver closes the screen.
     */
    protected void onFinishEvent(Intent action) {
        finish();
    }

    /**
     * Empty by default: toolbar right-button clicks do nothing unless a subclass overrides this.
     */
    @Override
    public void onRightClick() {
    }

    public Context getContext() {
        return this;
    }

    public void showErrorToast(String msg) {
        showToast(this, com.pridelio.mall.logic.R.layout.toast_normal, msg);
    }

    public void showRightToast(String msg) {
        showToast(this, com.pridelio.mall.logic.R.layout.toast_right, msg);
    }

    /**
     * Package-visible and static so fragments can share it. The layout must contain a TextView
     * with id tv_toast, or the cast or setText fails.
     */
    static void showToast(Context context, int layoutId, String msg) {
        View view = View.inflate(context, layoutId, null);
        ((TextView) view.findViewById(com.pridelio.mall.logic.R.id.tv_toast)).setText(msg);
        // The view is inflated with the caller's context and keeps its theme. The Toast itself is
        // built on the application context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super, so no later finish broadcast reaches a
        // destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
