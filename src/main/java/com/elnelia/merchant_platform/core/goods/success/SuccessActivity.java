/*
 * Shows the result screen after goods are added or published. The type extra in the launching
 * intent picks the message. Both the back key and the back view send other screens an EventBus
 * MessageWrap that carries that type with the main flag set. For type 4 they also close the
 * goods-size and goods-add screens, so the user does not return to the add flow.
 */
package com.elnelia.merchant_platform.core.goods.success;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.goods.size.AddGoodsSizeActivity;
import com.elnelia.merchant_platform.utils.ActivityManager;

import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/goto/success/act")
public class SuccessActivity extends BaseActivity {

    @BindView(R.id.backView)
    public TextView backView;//返回
    @BindView(R.id.imageView)
    public ImageView imageView;//图标
    @BindView(R.id.textView)
    public TextView textView;//成功提示语句

    /**
     * Read from the intent extra, and -1 when it is absent. With -1 the layout's default message
     * stays and no other screens are closed.
     */
    public int type;

    private void initStu() {
        // The status bar is transparent, so the back view is pushed down by the bar's height to
        // stay clear of it.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backView.getLayoutParams();
        lp.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        backView.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        // Finishing runs first, and the event and the closing of earlier screens follow, the same
        // steps as onViewClicked.
        super.onBackPressed();
        MessageWrap instance = MessageWrap.getInstance("");
        instance.setType(type);
        instance.setMain(true);
        EventBus.getDefault().post(instance);
        if(type==4){
            ActivityManager.newInstance().finishActivity(AddGoodsSizeActivity.class);
            ActivityManager.newInstance().finishActivity(GoodsAddActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        type = getIntent().getIntExtra("type", -1);
        // Type 5 gets the message for goods awaiting review, and type 4 gets the goods-added
        // message.
        if(type==5){
            textView.setText("商品发布成功,系统审核后可上架");
        }else if(type==4){
            textView.setText("商品添加成功");
        }
        initStu();
    }

    @OnClick(R.id.backView)
    public void onViewClicked() {
        MessageWrap instance = MessageWrap.getInstance("");
        instance.setType(type);
        instance.setMain(true);
        EventBus.getDefault().post(instance);
        if (type == 4) {
            ActivityManager.newInstance().finishActivity(AddGoodsSizeActivity.class);
            ActivityManager.newInstance().finishActivity(GoodsAddActivity.class);
        }
        finish();
    }

}
