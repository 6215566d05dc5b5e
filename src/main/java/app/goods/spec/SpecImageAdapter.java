/*
 * Shows one image per spec entry: each SpecFourBean's spec_url loads into the ivSpec view of an
 * item_imageview row through the plain, unrounded loader. It does not implement LoadMoreModule.
 */
package app.goods.spec;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;

import app.image.ImageLoader;

import java.util.List;

public class SpecImageAdapter extends BaseQuickAdapter<GoodsDetailResult.SpecFourBean, BaseViewHolder>{

    public SpecImageAdapter(List<GoodsDetailResult.SpecFourBean> data) {
        super(R.layout.item_imageview, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsDetailResult.SpecFourBean item) {
        ImageLoader.loadUrl(getContext(),item.getSpec_url(),(ImageView)helper.getView(R.id.ivSpec));
    }


}
