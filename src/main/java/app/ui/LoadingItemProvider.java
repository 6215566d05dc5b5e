/*
 * Supplies the load-more footer for an adapter list. getRootView inflates adapter_loading_item,
 * and the other overrides hand BaseLoadMoreView one child of that layout for each load-more state:
 * failed, complete, loading and end.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.elnelia.merchant_platform.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class LoadingItemProvider extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the view to parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loading_item, parent, false);
    }

    @Override
    public View getLoadFailView(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingFail);
    }

    @Override
    public View getLoadComplete(BaseViewHolder helper) {
        // The complete state reuses the adapterLoadingStart view.
        return helper.findView(R.id.adapterLoadingStart);
    }

    @Override
    public View getLoadingView(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingLoading);
    }

    @Override
    public View getLoadEndView(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingEnd);
    }
}
