/*
 * Base activity that wraps part of a subclass's layout in a StatusViewHelper so the screen can
 * switch between content, loading, empty and error layouts. onCreate sets the subclass layout,
 * binds ButterKnife fields, builds the helper around the view with id rootViewResId, and only then
 * calls initView. Subclasses can therefore use both the bound views and varyViewHelper inside
 * initView.
 */
package com.elnelia.merchant_platform.base.varyView;

import com.elnelia.merchant_platform.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elnelia.merchant_platform.base.BaseActivity;

import app.http.state.StatusViewHelper;

/**
 * 多功能view activity
 */

public abstract class VaryViewActivity extends BaseActivity {
    /**
     * 界面切换帮助类
     */
    public StatusViewHelper varyViewHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and findViewById, since both search the view tree set
        // here.
        setContentView(rootLayoutResId());
        View loadingView = LayoutInflater.from(this).inflate(R.layout.vary_view_loading, null, false);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.vary_view_empty, null, false);
        View errorView = LayoutInflater.from(this).inflate(R.layout.vary_view_error, null, false);
        ButterKnife.bind(this);
        StatusViewHelper.Builder builder = new StatusViewHelper.Builder();
        builder.setContentView(findViewById(rootViewResId()));
        builder.setLoadingView(loadingView);
        builder.setEmptyView(emptyView);
        builder.setErrorView(errorView);
        builder.setEmptyClickListener(v -> errorRefreshData());
        varyViewHelper = builder.build();
        // The helper is switched to its error view before initView runs, so a subclass shows its
        // content only after it changes the state itself.
        varyViewHelper.showErrorView();
        initView();
    }

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * 获得布局id
     */
    public abstract int rootLayoutResId();

    /**
     * 获得view id
     */
    public abstract int rootViewResId();
}
