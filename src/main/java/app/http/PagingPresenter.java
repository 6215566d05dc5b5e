/*
 * Base presenter that holds paging state, starting at page 1, and an optional NetStateListener
 * that callers register and clear.
 */
package app.http;

public abstract class PagingPresenter {
    public NetStateListener netState;

    public int pageNo = 1;
    public boolean hasNextPage;

    public abstract void onAttach();

    public abstract void onDetach();

    public void registNetStateListener(NetStateListener netState) {
        this.netState = netState;
    }

    public void unRegistNetStateListener() {
        this.netState = null;
    }
}
