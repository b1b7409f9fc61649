package com.pridelio.base;

import android.os.Bundle;

import io.reactivex.disposables.Disposable;

/**
 * A presenter follows its screen's lifecycle and holds the screen's subscriptions.
 */
public interface IPresenter {

    void addDelaYed(Runnable runnable);

    void addDelaYed(Runnable runnable, long time);

    void addSubscription(Disposable disposable);

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onStart();

    void onPause();

    void onStop();

    void onDestroy();
}
