/*
 * Builds a view titled 消息 from the title-bar layout: onCreateView inflates it, binds the fields
 * through ButterKnife, hides the back button, moves that button below the status bar, and then
 * chooses between the message list and the empty layout. The choice reads StoreSession.getUserId()
 * once per view creation, so a later change of user shows up only when the view is created again.
 */
package com.elnelia.merchant_platform.core.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;

import app.merchant.api.StoreSession;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexFragment extends BaseFragment {


    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.imgMsg)
    public ImageView imgMsg;
    @BindView(R.id.noneLayout)
    public RelativeLayout noneLayout;
    @BindView(R.id.msgLayout)
    public LinearLayout msgLayout;

    /**
     * Sets the back button's top margin to the status bar height plus 8dp so it clears the status
     * bar, with 8dp on the left and bottom and 0 on the right; for example, a 63px status bar and
     * 8dp at 21px give a 84px top margin. The cast needs the button's parent to be a
     * ConstraintLayout, or it throws ClassCastException.
     */
    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        params.setMargins(AutoSizeUtils.dp2px(getContext(), 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(getContext(), 8), 0, AutoSizeUtils.dp2px(getContext(), 8));
        backImgBtn.setLayoutParams(params);
    }

    /**
     * Returns a fresh fragment with no arguments Bundle.
     */
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 将布局文件转化为view对象
        View view = inflater.inflate(R.layout.title_bar, container,
                false);

        //与 Fragment 绑定
        ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE keeps the button's space in the layout, so the title keeps
        // its place and the margins set in initStatus still apply; this must run after
        // ButterKnife.bind, before which the fields are null.
        backImgBtn.setVisibility(View.INVISIBLE);
        titleNameText.setText("消息");

        // Runs only after binding because it reads backImgBtn's layout params.
        initStatus();

        // Only user id "48" sees the message list. Every other id, or none, gets the empty layout.
        if ("48".equals(StoreSession.getUserId())) {
            msgLayout.setVisibility(View.VISIBLE);
            noneLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setVisibility(View.GONE);
            noneLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Bound to the back button by the generated binding, but the body does nothing.
     */
    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
    }
}
