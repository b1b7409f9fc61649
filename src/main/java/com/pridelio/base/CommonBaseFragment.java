/*
 * Fragment base without a presenter or network wrapper. Its layout is inflated as rootview. Once
 * the view exists, initView runs (empty unless overridden), then initData.
 */
package com.pridelio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A presenter-less fragment: its layout becomes rootview, then initView and initData run.
 */
public abstract class CommonBaseFragment extends Fragment {

    protected View rootview;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    public View getRootview() {
        return rootview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // Attaching it here as well would add it twice.
        rootview = inflater.inflate(getLayoutId(), container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void showErrorToast(String msg) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        CommonBaseActivity.showToast(requireContext(), com.pridelio.mall.logic.R.layout.toast_normal, msg);
    }
}
