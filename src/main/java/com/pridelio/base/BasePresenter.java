/*
 * Runs RxJava work for a presenter and ties it to its view's lifetime. Every subscription it
 * starts (main-thread posts, delayed runnables and API requests) goes into one lazily created
 * CompositeDisposable, which onDestroy clears. addApiCallback runs a request on an IO thread and
 * delivers results on the main thread through a SubscriberCallBack. It also drives the view's
 * net-state layout: a loading view while lifeCycle is CREATE, content on each response, an error
 * screen on a network error, and a retry that resubscribes the same observable.
 * addApiCallbackDoubleClick instead disables a control and shows a progress dialog while the
 * request runs.
 */
package com.pridelio.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.CallSuper;

import com.pridelio.base.netstate.DoubleClickListener;
import com.pridelio.base.netstate.HttpProgressDialog;
import com.pridelio.base.netstate.NetStateReConnectCallBack;
import com.pridelio.http.callback.ApiCallback;
import com.pridelio.http.callback.SubscriberCallBack;
import com.pridelio.http.model.IResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends BaseView> implements IPresenter {

    public V view;
    /**
     * Stays null until an entry point first needs it; each such method creates it, since any of
     * them may run first.
     */
    protected CompositeDisposable mCompositeSubscription;
    /**
     * Reset to null after each dismissal, so the next double-click request builds a fresh dialog.
     */
    private HttpProgressDialog httpProgressDialog;

    /**
     * When false, addApiCallback shows no loading view, sets no retry callback and shows no error
     * screen, though showContent still runs on each response.
     */
    public boolean isNeedLoadingView = true;


    public Context getContext() {
        return view.getContext();
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    protected V getView() {
        return view;
    }

    /**
     * 在主线程执行
     */
    @Override
    public void addDelaYed(final Runnable runnable) {
        if (null == mCompositeSubscription) {
            mCompositeSubscription = new CompositeDisposable();
        }

        // The runnable is handed to the main-thread scheduler rather than run inline, and clearing
        // the composite before it runs cancels it.
        Disposable subscribe = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer value) throws Exception {
                runnable.run();
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 延时执行
     *
     * @param runnable
     * @param time     延时毫秒数
     */
    @Override
    public void addDelaYed(final Runnable runnable, final long time) {
        if (null == mCompositeSubscription) {
            mCompositeSubscription = new CompositeDisposable();
        }
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    // The sleep runs on an IO thread; only the runnable is moved to the main thread.
                    SystemClock.sleep(time);
                } catch (Exception ex) {
                    return;
                } finally {
                    // Because onNext sits in finally, the runnable is still delivered if the sleep
                    // throws; the return in catch does not skip it.
                    e.onNext(1);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {
                        runnable.run();
                    }
                });
        mCompositeSubscription.add(subscribe);
    }


    private void onUnsubscribe() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isDisposed()) {
            // clear() disposes every held subscription but keeps the container usable, whereas
            // dispose() would make later add calls dispose what they add.
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void addSubscription(Disposable disposable) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(disposable);
    }

    public boolean isNeedLoadingView() {
        return isNeedLoadingView;
    }

    public void setNeedLoadingView(boolean needLoadingView) {
        isNeedLoadingView = needLoadingView;
    }

    public enum LifeCycle {

        DEFAULT,

        /**
         * onCreate
         */
        CREATE,

        /**
         * onResume
         */
        RESUME,

        /**
         * onStart
         */
        START,

        /**
         * onPause
         */
        PAUSE,

        /**
         * onStop
         */
        STOP,

        /**
         * onDestroy
         */
        DESTROY
    }

    /**
     * Written only by the lifecycle callbacks below. For example, a request made from onCreate
     * sees CREATE and shows the loading view, while one made after onResume sees RESUME and does
     * not.
     */
    public LifeCycle lifeCycle = LifeCycle.DEFAULT;

    /**
     * 添加观察：上游运行在 IO 线程，回调运行在主线程
     *
     * @param observable       被观察的请求
     * @param apiCallback      api回调
     */
    protected <T> void addApiCallback(final Observable<? extends IResponse<T>> observable, final ApiCallback<T> apiCallback) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }

        if (lifeCycle == LifeCycle.CREATE && isNeedLoadingView()) {
            if (view.getNetStateLayout() != null) {
                view.getNetStateLayout().showLoadingView();
            }
        }

        if (view.getNetStateLayout() != null && isNeedLoadingView()) {
            // Each call replaces the layout's callback, so a retry replays the most recent
            // request. The loading view is shown explicitly because lifeCycle is usually past
            // CREATE by the time the user retries.
            view.getNetStateLayout().setReConnectCallBack(new NetStateReConnectCallBack() {
                @Override
                public void reConnect() {
                    addApiCallback(observable, apiCallback);
                    if (view.getNetStateLayout() != null) {
                        view.getNetStateLayout().showLoadingView();
                    }
                }
            });
        }


        // Wraps the caller's callback so a network failure can also switch the layout; if
        // apiCallback is null, every event is dropped, including the error screen.
        SubscriberCallBack<T> subscriberCallBack = new SubscriberCallBack<T>(getContext(), new ApiCallback<T>() {
            @Override
            public void onSuccess(T model) {
                if (apiCallback != null) {
                    apiCallback.onSuccess(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (apiCallback != null) {
                    // 40400: 网络错误
                    if ((code == SubscriberCallBack.NETWORK_ERROR) && !view.isFinishing() && view.getNetStateLayout() != null && isNeedLoadingView()) {
                        view.getNetStateLayout().showNetWorkError();
                    }
                    apiCallback.onFailure(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onCompleted();
                }
            }
        }) {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the request's disposable here lets onDestroy cancel a request that
                // is still in flight.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(IResponse<T> baseResponse) {
                super.onNext(baseResponse);
                // Runs after the base class has handled the response, whether or not
                // isNeedLoadingView is set.
                if (view.getNetStateLayout() != null) {
                    view.getNetStateLayout().showContent();
                }
            }
        };

        // The request runs on an IO thread, and results come back on the main thread because every
        // callback above touches views.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberCallBack);


    }

    /**
     * Same request path without the net-state layout: the control behind doubleClickListener stays
     * disabled and a progress dialog shows until the request ends. The dialog is only created when
     * the context is an Activity and none exists yet.
     */
    public <T> void addApiCallbackDoubleClick(final Observable<? extends IResponse<T>> observable, final ApiCallback<T> apiCallback, final DoubleClickListener doubleClickListener) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        if (getContext() instanceof Activity && httpProgressDialog == null) {
            httpProgressDialog = new HttpProgressDialog(getContext());
        }
        SubscriberCallBack<T> subscriberCallBack = new SubscriberCallBack<T>(getContext(), apiCallback) {
            @Override
            public void onSubscribe(Disposable disposable) {
                // All of this happens on subscription, so the control is disabled and the dialog
                // is up before any response can arrive.
                mCompositeSubscription.add(disposable);
                if (doubleClickListener != null) {
                    doubleClickListener.onEnabledState(false);
                }
                if (httpProgressDialog != null && !httpProgressDialog.isShowing()) {
                    httpProgressDialog.show();
                }
            }

            @Override
            public void onNext(IResponse<T> baseResponse) {
                super.onNext(baseResponse);
                if (doubleClickListener != null) {
                    doubleClickListener.onEnabledState(true);
                }
                // After a dismiss the field is set to null, so a later onComplete for the same
                // request skips the dismiss, while re-enabling the control again is harmless.
                if (httpProgressDialog != null && httpProgressDialog.isShowing()) {
                    httpProgressDialog.dismiss();
                    httpProgressDialog = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (doubleClickListener != null) {
                    doubleClickListener.onEnabledState(true);
                }
                if (httpProgressDialog != null && httpProgressDialog.isShowing()) {
                    // An error ends the stream without onComplete, so the control must be
                    // re-enabled and the dialog closed here too.
                    httpProgressDialog.dismiss();
                    httpProgressDialog = null;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (doubleClickListener != null) {
                    doubleClickListener.onEnabledState(true);
                }
                if (httpProgressDialog != null && httpProgressDialog.isShowing()) {
                    httpProgressDialog.dismiss();
                    httpProgressDialog = null;
                }
            }
        };

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberCallBack);
    }

    //生命周期管理

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        // Subclasses overriding these must call super, or lifeCycle goes stale and addApiCallback
        // decides wrongly whether to show the loading view.
        lifeCycle = LifeCycle.CREATE;
    }

    @Override
    @CallSuper
    public void onResume() {
        lifeCycle = LifeCycle.RESUME;
    }


    @Override
    @CallSuper
    public void onStart() {
        lifeCycle = LifeCycle.START;
    }

    @Override
    @CallSuper
    public void onPause() {
        lifeCycle = LifeCycle.PAUSE;
    }

    @Override
    @CallSuper
    public void onStop() {
        lifeCycle = LifeCycle.STOP;
    }

    @Override
    public void onDestroy() {
        lifeCycle = LifeCycle.DESTROY;
        // Subscriptions are cleared before the dialog is handled, so no pending callback can reach
        // the destroyed view afterwards.
        onUnsubscribe();
        // No callback is left to dismiss a progress dialog still showing, so it goes with the screen.
        if (httpProgressDialog != null && httpProgressDialog.isShowing()) {
            httpProgressDialog.dismiss();
            httpProgressDialog = null;
        }
    }
}
