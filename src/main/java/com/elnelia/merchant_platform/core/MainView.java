/*
 * Holds the version check result between the presenter's request callback and hasUpdateVersion;
 * its attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core;

import com.elnelia.merchant_platform.bean.VersionResult;

import app.http.PagingPresenter;

public class MainView extends PagingPresenter {
    public VersionResult versionResult;

    @Override
    public void onAttach() {

    }


    public VersionResult getVersionResult() {
        return versionResult;
    }

    public void setVersionResult(VersionResult versionResult) {
        this.versionResult = versionResult;
    }

    @Override
    public void onDetach() {

    }

}
