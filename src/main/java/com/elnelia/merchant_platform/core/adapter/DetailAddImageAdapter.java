/*
 * Binds image cells for an editable picture grid. There are three kinds of cell: a placeholder
 * that adds a picture, pictures already on the server, and pictures picked from local files. Each
 * branch sets the visibility of the image, the delete icon and the add text itself, because a
 * recycled view keeps whatever the last bound item left.
 */
package com.elnelia.merchant_platform.core.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.ImageBean;
import com.elnelia.merchant_platform.widget.RoundImageView;

import app.image.ImageLoader;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.util.List;

public class DetailAddImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public DetailAddImageAdapter(List<ImageBean> arrayList) {
        super(R.layout.item_detail_add_image, arrayList);
    }


    @Override
    public void convert(BaseViewHolder viewHolder, ImageBean homeBean) {
        RoundImageView carImg = viewHolder.getView(R.id.iamgeView);
        ImageView delete =  viewHolder.getView(R.id.delet_image_btn);
        ImageView delet_text =  viewHolder.getView(R.id.delet_image_text);
        // This is the placeholder cell. The delete icon is set INVISIBLE rather than GONE, so it
        // keeps its space.
        if (homeBean.isDef()) {
            delete.setVisibility(View.INVISIBLE);
            // Cancels any Glide load still pending on this recycled view, so it cannot overwrite
            // the add picture.
            Glide.with(getContext()).clear(carImg);
            carImg.setImageResource(R.drawable.pic_add);
            delet_text.setVisibility(View.VISIBLE);
        }else {
            delet_text.setVisibility(View.GONE);
            // A server URL takes priority over a local path. Only server pictures can hide the
            // delete icon, through isShowDet.
            if (homeBean.getNetImgUrl()!=null) {
                carImg.setVisibility(View.VISIBLE);
                if (homeBean.isShowDet()){
                    delete.setVisibility(View.VISIBLE);
                }else {
                    delete.setVisibility(View.GONE);
                }
                ImageLoader.loadRoundedUrl(getContext(),homeBean.getNetImgUrl(),carImg);

            }else {
                carImg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                // In the local branch getImgUrl is treated as a file path, so it must not be null
                // here.
                File file=new File(homeBean.getImgUrl());
                // Caches both the source and the transformed image, and rounds the corners with a
                // 7-pixel radius.
                RequestOptions reOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));
                LogUtils.d("uri:"+Uri.fromFile(file));
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                        .asDrawable();
                requestBuilder.load(Uri.fromFile(file));
                requestBuilder.apply(reOptions).into(carImg);
            }
        }
    }


}
