package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;
import d.e.a.a.a.h.b_2;

/**
 * Each BaseViewHolder override returns one child of adapter_loading_item, found by id.
 */
public class LoadingItemProvider extends b_2 {
    @Override
    public View a(ViewGroup parent) {
        // With attachToRoot false, parent supplies the layout params and the adapter attaches the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loading_item, parent, false);
    }

    @Override
    public View a(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingFail);
    }

    @Override
    public View b(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingStart);
    }

    @Override
    public View c(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingLoading);
    }

    @Override
    public View d(BaseViewHolder helper) {
        return helper.findView(R.id.adapterLoadingEnd);
    }
}
