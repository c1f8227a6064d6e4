/*
 * Fragments get the same setup order as BaseActivity, but in onCreateView, so initView and
 * initData run again each time the view is recreated. View bindings are released with the view,
 * while the presenter is let go only when the fragment itself is destroyed.
 */
package com.example.hxy_baseproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every tab and page fragment: inflates bindingLayout(), binds its views with ButterKnife,
 * then runs initView(rootView) and initData(). The loading display is its activity's.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment {
    protected T mPresenter;

    public abstract int bindingLayout();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(bindingLayout(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    /** The activity the fragment is attached to, or null. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void showLoadingProgress() {
        // Nothing happens while the fragment is detached (getActivity is null) or when its
        // activity is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoadingProgress();
        }
    }
}
