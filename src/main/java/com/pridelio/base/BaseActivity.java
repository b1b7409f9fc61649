/*
 * Base for screens with a presenter. The presenter is created in onCreate before the parent's
 * setup runs, and each later lifecycle step is passed on to it. Start, resume, pause and stop
 * reach the presenter after the framework's own step. Destroy reaches it before.
 */
package com.pridelio.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pridelio.base.netstate.NetStateLayout;

/**
 * A screen with a presenter that follows its lifecycle, so its requests end with it.
 */
public abstract class BaseActivity<P extends BasePresenter<?>> extends CommonBaseActivity implements BaseView {

    protected P mBasePresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, because CommonBaseActivity.onCreate runs
        // initTitleBar, initView and initData, and these would otherwise see a null presenter.
        mBasePresenter = createPresenter();
        mBasePresenter.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public NetStateLayout getNetStateLayout() {
        // This is the content container of the root layout. The returned type assumes that this
        // view is a NetStateLayout.
        return findViewById(R.id.root_content_view);
    }

    /**
     * Results of the screens this one started reach its fragments too, which start them through it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result, whatever its requestCode. Each one must
        // ignore the codes it did not send.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBasePresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBasePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBasePresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBasePresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter ends first, while the parent has not yet unregistered its finish receiver.
        mBasePresenter.onDestroy();
        super.onDestroy();
    }
}
