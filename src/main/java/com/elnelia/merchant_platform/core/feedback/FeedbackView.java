/*
 * Paging view-model placeholder for the feedback screen; both lifecycle hooks are empty.
 */
package com.elnelia.merchant_platform.core.feedback;

import app.http.PagingPresenter;

public class FeedbackView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
