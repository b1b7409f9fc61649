package com.pridelio.base;

import android.content.Context;

import com.pridelio.base.netstate.NetStateLayout;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    Context getContext();

    /**
     * The loading / network error / content switch around the screen, or null.
     */
    NetStateLayout getNetStateLayout();

    boolean isFinishing();

    void finish();

    void showErrorToast(String msg);

    void showRightToast(String msg);
}
