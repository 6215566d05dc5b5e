/*
 * Connects RushBuyActivity's annotated fields to the views in a source view tree, wires three
 * click listeners, and undoes both in unbind. The constructor resolves every id through
 * ButterKnife's Utils, which throws if a view is missing or has the wrong type. The descriptive
 * string passed with each lookup names the field in that error. The raw View of each clickable id
 * is also kept in its own field, so unbind can still remove the listener after the target's fields
 * are cleared. unbind may run only once: it clears target first, and any later call throws
 * IllegalStateException.
 */
package com.elnelia.merchant_platform.core.act.rushBuy;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.SlideButton;

public class RushBuyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. A null value here marks the binding as already unbound, and unbind
     * checks for that.
     */
    public RushBuyActivity target;

    /**
     * The three View fields keep the clickable views apart from the target's fields. unbind nulls
     * the target's fields before it removes listeners, so it needs these references to do so.
     */
    public View backImgBtnView;

    public View rightBtnView;

    public View detailAreaBtnView;

    /**
     * Must run on the UI thread. source is the root of the view tree that every id is looked up
     * in.
     */
    @UiThread
    public RushBuyActivity_ViewBinding(final RushBuyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of the typed lookup because the untyped View is needed
        // twice: once for the cast field and once for the listener and saved reference.
        view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets.
        // doClick passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. A missing view or a
        // wrong type throws, and the message carries the field description given here.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
        target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
        target.actNameEdit = Utils.findRequiredViewAsType(source, R.id.act_name_edit, "field 'actNameEdit'", EditText.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
        target.areaValueText = Utils.findRequiredViewAsType(source, R.id.area_value_text, "field 'areaValueText'", TextView.class);
        target.areaArrowImg = Utils.findRequiredViewAsType(source, R.id.area_arrow_img, "field 'areaArrowImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.detail_area_btn, "field 'detailAreaBtn' and method 'onViewClicked'");
        target.detailAreaBtn = Utils.castView(view, R.id.detail_area_btn, "field 'detailAreaBtn'", ConstraintLayout.class);
        detailAreaBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
        target.userRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn1, "field 'userRadioBtn1'", RadioButton.class);
        target.userRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn2, "field 'userRadioBtn2'", RadioButton.class);
        target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radio_group, "field 'userRadioGroup'", RadioGroup.class);
        target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
        target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recycler_view, "field 'sizeRecyclerView'", RecyclerView.class);
        target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.single_size_layout, "field 'singleSizeLayout'", LinearLayout.class);
        // rootView and refreshLayout are bound like any other field. refreshLayout's id matches
        // the one the activity returns from rootViewResId.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.actareatext1 = Utils.findRequiredViewAsType(source, R.id.actareatext1, "field 'actareatext1'", TextView.class);
        target.actareaRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn1, "field 'actareaRadioBtn1'", CheckedTextView.class);
        target.actareaRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn2, "field 'actareaRadioBtn2'", CheckedTextView.class);
        target.actareaRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn3, "field 'actareaRadioBtn3'", CheckedTextView.class);
        target.actareaText = Utils.findRequiredViewAsType(source, R.id.actarea_text, "field 'actareaText'", TextView.class);
        target.actareaValueText = Utils.findRequiredViewAsType(source, R.id.actarea_value_text, "field 'actareaValueText'", TextView.class);
        target.actareaArrowImg = Utils.findRequiredViewAsType(source, R.id.actarea_arrow_img, "field 'actareaArrowImg'", ImageView.class);
        target.actPostageView = Utils.findRequiredViewAsType(source, R.id.act_postage_view, "field 'actPostageView'", ConstraintLayout.class);
        target.actareaPostageLayout = Utils.findRequiredViewAsType(source, R.id.actarea_postage_layout, "field 'actareaPostageLayout'", ConstraintLayout.class);
        target.userLLl = Utils.findRequiredViewAsType(source, R.id.user_LLl, "field 'userLLl'", ConstraintLayout.class);
        target.conductText11 = Utils.findRequiredViewAsType(source, R.id.conductText11, "field 'conductText11'", TextView.class);
        target.sldeButton = Utils.findRequiredViewAsType(source, R.id.sldeButton, "field 'sldeButton'", SlideButton.class);
        target.scaleText222 = Utils.findRequiredViewAsType(source, R.id.scaleText222, "field 'scaleText222'", TextView.class);
        target.scaleRadioBtn1222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn1222, "field 'scaleRadioBtn1222'", RadioButton.class);
        target.scaleRadioBtn2222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn2222, "field 'scaleRadioBtn2222'", RadioButton.class);
        target.scaleRadioGroup222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioGroup222, "field 'scaleRadioGroup222'", RadioGroup.class);
        target.conductLayout1222 = Utils.findRequiredViewAsType(source, R.id.conductLayout1222, "field 'conductLayout1222'", ConstraintLayout.class);
        // This is the last of the 40 assignments, one for each annotated field in RushBuyActivity.
        target.failEnableView = Utils.findRequiredViewAsType(source, R.id.failEnableView, "field 'failEnableView'", FrameLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version too.
     */
    @Override
    @CallSuper
    public void unbind() {
        RushBuyActivity target = this.target;
        // Guards against a second unbind: target is null once the first call has run, so the
        // repeat fails here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the field work means the guard above trips on any
        // later call, even one made partway through.
        this.target = null;

        // Each of the 40 fields is set to null so that the activity no longer holds view
        // references after unbinding.
        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.goodsStock = null;
        target.goodsTime = null;
        target.actNameEdit = null;
        target.areaText = null;
        target.areaValueText = null;
        target.areaArrowImg = null;
        target.detailAreaBtn = null;
        target.userText = null;
        target.userRadioBtn1 = null;
        target.userRadioBtn2 = null;
        target.userRadioGroup = null;
        target.sizeText = null;
        target.sizeRecyclerView = null;
        target.singleSizeLayout = null;
        target.rootView = null;
        target.refreshLayout = null;
        target.actareatext1 = null;
        target.actareaRadioBtn1 = null;
        target.actareaRadioBtn2 = null;
        target.actareaRadioBtn3 = null;
        target.actareaText = null;
        target.actareaValueText = null;
        target.actareaArrowImg = null;
        target.actPostageView = null;
        target.actareaPostageLayout = null;
        target.userLLl = null;
        target.conductText11 = null;
        target.sldeButton = null;
        target.scaleText222 = null;
        target.scaleRadioBtn1222 = null;
        target.scaleRadioBtn2222 = null;
        target.scaleRadioGroup222 = null;
        target.conductLayout1222 = null;
        target.failEnableView = null;

        // The anonymous listeners capture the constructor's target, so the views would keep the
        // activity reachable until the listeners are removed here. The saved references are
        // dropped after that.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        detailAreaBtnView.setOnClickListener(null);
        detailAreaBtnView = null;
    }
}
