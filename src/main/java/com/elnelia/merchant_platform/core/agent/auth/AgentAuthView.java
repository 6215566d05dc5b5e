/*
 * Holds the certification data shared with AgentAuthPresenter: the local image paths chosen in the
 * picker and the URLs the upload calls return for them. Its lifecycle hooks do nothing.
 */
package com.elnelia.merchant_platform.core.agent.auth;

import app.http.PagingPresenter;

public class AgentAuthView extends PagingPresenter {

    /**
     * Local file paths, null until a picture is picked, which keeps the presenter's confirm button
     * unselected.
     */
    public String topImageStr;
    public String bottomImageStr;
    /**
     * Server URLs from the uploads, sent as frontUrl and reverseUrl; null if an upload gave no
     * result.
     */
    public String topResultStr;
    public String bottomResultStr;
    /**
     * Unlike the other fields, these start empty rather than null; the presenter keeps its own
     * phone and code fields.
     */
    public String mobileStr = "";
    public String codeStr = "";

    public String getBottomImageStr() {
        return bottomImageStr;
    }

    public String getBottomResultStr() {
        return bottomResultStr;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public String getMobileStr() {
        return mobileStr;
    }

    public String getTopImageStr() {
        return topImageStr;
    }

    public String getTopResultStr() {
        return topResultStr;
    }

    public void setBottomImageStr(String bottomImageStr) {
        this.bottomImageStr = bottomImageStr;
    }

    public void setBottomResultStr(String bottomResultStr) {
        this.bottomResultStr = bottomResultStr;
    }

    public void setTopImageStr(String topImageStr) {
        this.topImageStr = topImageStr;
    }

    public void setTopResultStr(String topResultStr) {
        this.topResultStr = topResultStr;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
