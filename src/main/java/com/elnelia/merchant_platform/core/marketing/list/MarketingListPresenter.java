/*
 * Sets up the marketing list's RecyclerView and routes a tap on any row's gotoSub child to the
 * marketing service screen. onAttach is the only callback with work: it installs a linear layout
 * manager and a PlaceholderStringAdapter started without data, then registers the child click. The
 * request callbacks and onDetach are empty.
 */
package com.elnelia.merchant_platform.core.marketing.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.common.placeholder.PlaceholderStringAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

public class MarketingListPresenter extends BasePresenter<MarketingListView, MarketingListActivity> {

    /**
     * Built in initRecycler; it is null until onAttach has run.
     */
    public PlaceholderStringAdapter adapter;

    public MarketingListPresenter(MarketingListActivity container, MarketingListView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onAttach() {
        initRecycler();
    }

    private void initRecycler() {

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // Passing null starts the adapter with no items.
        adapter = new PlaceholderStringAdapter(null);
        container.recyclerView.setAdapter(adapter);
        // Only child ids registered here report clicks to the listener below, so without this line
        // gotoSub taps would reach nothing.
        adapter.addChildClickViewIds(R.id.gotoSub);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is ignored, so every row's gotoSub opens the same screen.
                if (view.getId() == R.id.gotoSub) {
                    ARouter.getInstance().build("/goto/marketing/act").navigation();
                }
            }
        });
    }


    @Override
    public void onDetach() {

    }
}
