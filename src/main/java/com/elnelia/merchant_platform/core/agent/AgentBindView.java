/*
 * Empty paging presenter with no state, used as the agent-bind screen's view object.
 */
package com.elnelia.merchant_platform.core.agent;

import app.http.PagingPresenter;

public class AgentBindView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
