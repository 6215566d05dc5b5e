/*
 * Shows each image of an order in a list row. Each image is loaded from its URL as a rounded
 * picture.
 */
package app.order.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.OrderDetailBean;

import app.image.ImageLoader;

import java.util.List;

public class OrderImageAdapter extends BaseQuickAdapter<OrderDetailBean.UrlListBean, BaseViewHolder>  {
    public OrderImageAdapter(List<OrderDetailBean.UrlListBean> list) {
        super(R.layout.layout_adapter_order_image,list);

    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailBean.UrlListBean item) {
        // The image is loaded from the URL into the ii_logo view, with the view cast to ImageView.
        ImageLoader.loadRoundedUrl(getContext(),item.getImg_url(),(ImageView) helper.getView(R.id.ii_logo));

    }
}
