/*
 * Fragment counterpart of VaryViewActivity. onCreateView inflates the subclass layout without
 * attaching it and binds ButterKnife fields against that root. It then wraps the view with id
 * rootViewResId in a StatusViewHelper that has loading, empty and error layouts, and calls init
 * before returning the root. This builder sets no click listener on the empty view.
 */
package com.elnelia.merchant_platform.base.varyView;

import com.elnelia.merchant_platform.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elnelia.merchant_platform.base.BaseFragment;

import app.http.state.StatusViewHelper;

/**
 * 多功能view fragment
 */

public abstract class VaryViewFragment extends BaseFragment {
    /**
     * 界面切换帮助类
     */
    public StatusViewHelper varyViewHelper;

    /**
     * The status views are inflated with a null parent, which is what the lint suppression covers,
     * so their root attributes that depend on a parent's layout params are ignored at inflation.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing container with attachToRoot false lets the root take layout params from the
        // container, while the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(rootLayoutResId(), container, false);
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.vary_view_loading, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.vary_view_empty, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.vary_view_error, null, false);
        ButterKnife.bind(this, rootView);
        StatusViewHelper.Builder builder = new StatusViewHelper.Builder();
        builder.setContentView(rootView.findViewById(rootViewResId()));
        builder.setLoadingView(loadingView);
        builder.setEmptyView(emptyView);
        builder.setErrorView(errorView);
        varyViewHelper = builder.build();
        // varyViewHelper is assigned before init, so init may switch state; until it does, the
        // error view is the one shown.
        varyViewHelper.showErrorView();
        init();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 获得布局id
     */
    public abstract int rootLayoutResId();

    /**
     * 获得view id
     */
    public abstract int rootViewResId();
}
