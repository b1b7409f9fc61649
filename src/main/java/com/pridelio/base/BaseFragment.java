/*
 * Fragment base with a presenter. The presenter is created in onCreate, so it exists before any
 * view is built. onCreateView wraps the layout in a NetStateLayout made in code and returns that
 * wrapper, so the view handed to onViewCreated is the wrapper and not rootview. initView and
 * initData then run once per view creation. The presenter gets start, resume, pause and stop after
 * the framework step, and destroy before it.
 */
package com.pridelio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pridelio.base.netstate.NetStateLayout;

/**
 * A fragment with a presenter that follows its lifecycle. Its layout (rootview) sits in a
 * NetStateLayout, then initView and initData run.
 */
public abstract class BaseFragment<P extends BasePresenter<?>> extends Fragment implements BaseView {

    protected View rootview;
    protected P mBasePresenter;
    private NetStateLayout netStateLayout;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is ready here, ahead of onCreateView and onViewCreated, so initView and
        // initData can use it.
        mBasePresenter = createPresenter();
        mBasePresenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        netStateLayout = new NetStateLayout(inflater.getContext(), null);
        // The layout is inflated against the wrapper so its layout params are read, but with
        // attachToRoot false. The next line then adds it exactly once.
        rootview = inflater.inflate(getLayoutId(), netStateLayout, false);
        netStateLayout.addView(rootview);
        return netStateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public NetStateLayout getNetStateLayout() {
        return netStateLayout;
    }

    @Override
    public boolean isFinishing() {
        // A fragment with no host screen counts as finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void finish() {
        // Finishing closes the whole host screen. Without a host, nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        // requireContext throws when the fragment is not attached, so only call this while it is
        // attached.
        CommonBaseActivity.showToast(requireContext(), com.pridelio.mall.logic.R.layout.toast_normal, msg);
    }

    @Override
    public void showRightToast(String msg) {
        CommonBaseActivity.showToast(requireContext(), com.pridelio.mall.logic.R.layout.toast_right, msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBasePresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBasePresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBasePresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBasePresenter.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter ends before the fragment's own destroy step.
        mBasePresenter.onDestroy();
        super.onDestroy();
    }
}
