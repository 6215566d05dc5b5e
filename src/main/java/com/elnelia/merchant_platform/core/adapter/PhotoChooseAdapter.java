/*
 * Binds picture cells for a photo-picker grid. A placeholder cell shows an add layout and how many
 * pictures may be uploaded, and other cells show server pictures or local files. It follows the
 * image branches of DetailAddImageAdapter, but the placeholder swaps the image for a separate add
 * layout.
 */
package com.elnelia.merchant_platform.core.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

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

public class PhotoChooseAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    /**
     * Used only in the placeholder text; this adapter does not cap the size of the list itself.
     */
    public int maxCount;
    public PhotoChooseAdapter(List<ImageBean> arrayList,int maxCount) {
        super(R.layout.item_photo_choose, arrayList);
        this.maxCount=maxCount;
    }


    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, ImageBean homeBean) {
        View addLayout = viewHolder.getView(R.id.add_view_image);
        ImageView carImg = viewHolder.<RoundImageView>getView(R.id.appraiseImage);
        ImageView delete =  viewHolder.getView(R.id.image_delete_btn);
        // The image and delete icon stay INVISIBLE, so the cell keeps its size while the add
        // layout shows.
        if (homeBean.isDef()) {
            addLayout.setVisibility(View.VISIBLE);
            carImg.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);
            // The count is built into the prompt; for example, maxCount 9 gives 可上传9张.
            viewHolder.setText(R.id.pic_amount_text,"可上传"+maxCount+"张");
        }else {
            // For server pictures, the delete icon appears only when isShowDet is set.
            if (homeBean.getNetImgUrl()!=null) {
                carImg.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                if (homeBean.isShowDet()){
                    delete.setVisibility(View.VISIBLE);
                }else {
                    delete.setVisibility(View.GONE);
                }
                ImageLoader.loadRoundedUrl(getContext(),homeBean.getNetImgUrl(),carImg);
            }else {
                carImg.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
               delete.setVisibility(View.VISIBLE);
                // The local path comes from getImgUrl and must be non-null here, since the File
                // constructor rejects null.
                File file=new File(homeBean.getImgUrl());
                // Uses rounded 7-pixel corners and full disk caching, the same as for local
                // pictures in DetailAddImageAdapter.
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
