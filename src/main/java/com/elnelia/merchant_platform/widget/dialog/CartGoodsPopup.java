/*
 * Defines a popup window for cart goods, built on BasePopupWindow, that fades in and out and
 * exposes its inner views to callers. BasePopupWindow asks onCreateContentView for the layout, and
 * onViewCreated binds the annotated fields from it. Callers reach the views through the public
 * fields or getters and attach their own behaviour, since nothing here sets a listener or any
 * text.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup whose view fields are filled by ButterKnife in onViewCreated(). Until then every field and getter
 * returns null.
 */
public class CartGoodsPopup extends BasePopupWindow {
    @BindView(R.id.scanGetBtn)
    public TextView scanGetBtn;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.clearBtn)
    public TextView clearBtn;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.totalText)
    public TextView totalText;
    @BindView(R.id.saveOrderBtn)
    public TextView saveOrderBtn;
    @BindView(R.id.checkedBtn)
    public TextView checkedBtn;
    @BindView(R.id.badgeLayout)
    public FrameLayout badgeLayout;
    @BindView(R.id.totalOrderText)
    public TextView totalOrderText;
    @BindView(R.id.bottomLayout)
    public ConstraintLayout bottomLayout;

    public CartGoodsPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // createPopupById inflates this layout, and returning it hands the root to the base class,
        // which passes it to onViewCreated for binding.
        return createPopupById(R.layout.popup_cart_goods);
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The two animation overrides differ only in the flag passed to getDefaultAlphaAnimation.
        return razerdp.util.SimpleAnimationUtils.getDefaultAlphaAnimation(false);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // true selects the fade-in variant, which is used when the popup appears.
        return razerdp.util.SimpleAnimationUtils.getDefaultAlphaAnimation(true);
    }

    /**
     * text, line and bottomLayout have no getter, so they can be reached only through their public
     * fields.
     */
    public FrameLayout getBadgeLayout() {
        return badgeLayout;
    }

    public TextView getCheckedBtn() {
        return checkedBtn;
    }

    public TextView getClearBtn() {
        return clearBtn;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getSaveOrderBtn() {
        return saveOrderBtn;
    }

    public TextView getScanGetBtn() {
        return scanGetBtn;
    }

    public TextView getTotalOrderText() {
        return totalOrderText;
    }

    public TextView getTotalText() {
        return totalText;
    }
}
