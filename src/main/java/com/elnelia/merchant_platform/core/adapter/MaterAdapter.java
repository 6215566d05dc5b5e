/*
 * Binds icon cells that show a name and a remote image. The icon size and the name colour depend
 * on a size type fixed at construction.
 */
package com.elnelia.merchant_platform.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.IconResult;

import app.image.ImageLoader;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MaterAdapter extends BaseQuickAdapter<IconResult.ListBean, BaseViewHolder> {
    /**
     * A value of 1 gives a 65dp icon and the color666666 text resource, and 2 gives a 40dp icon
     * and color999999. Any other value leaves the layout's own size and colour.
     */
    public int sizeType=-1;
    public MaterAdapter(List<IconResult.ListBean> arrayList,int sizetype) {
        super(R.layout.cell_mater_item, arrayList);
        sizeType=sizetype;
    }


    @Override
    public void convert(BaseViewHolder viewHolder, IconResult.ListBean carInfo) {
        viewHolder.setText(R.id.mater_name,carInfo.getName());
        ImageView imgeview=viewHolder.getView(R.id.mater_icon_btn);
        ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) imgeview.getLayoutParams();
        TextView mater_name=viewHolder.getView(R.id.mater_name);
        if (sizeType==1){
            constraintLayout.height = AutoSizeUtils.dp2px(getContext(), 65);
            constraintLayout.width = AutoSizeUtils.dp2px(getContext(), 65);
            mater_name.setTextColor(ContextCompat.getColor(getContext(),R.color.color666666));
        }else if (sizeType==2){
            constraintLayout.height = AutoSizeUtils.dp2px(getContext(), 40);
            constraintLayout.width = AutoSizeUtils.dp2px(getContext(), 40);
            mater_name.setTextColor(ContextCompat.getColor(getContext(),R.color.color999999));
        }
        // Writing the params back makes the view lay itself out again with the new size.
        imgeview.setLayoutParams(constraintLayout);
        ImageLoader.loadUrl(getContext(),carInfo.getImg_url(),imgeview);
    }


}
