/*
 * Base activity that registers itself with ActivityManager on creation and removes itself on
 * destruction, and injects ARouter parameters after super.onCreate. It extends RxAppCompatActivity
 * and offers two empty hooks, errorRefreshData and dataChangeRefreshUI, for subclasses to
 * override.
 */
package com.elnelia.merchant_platform.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.merchant_platform.utils.ActivityManager;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.newInstance().addActivity(this);

        ARouter.getInstance().inject(this);
    }

    public void errorRefreshData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.newInstance().finishActivity(this);
    }

    public void dataChangeRefreshUI() {
    }

}
