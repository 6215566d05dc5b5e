/*
 * Drives the store detail screen. onAttach runs four setup steps in order. It sizes the status bar
 * spacer and header padding, fades the toolbar in as the app bar collapses, builds four product
 * tabs with their pager and indicator, and requests the store's name, fan count and image. The
 * scan button sends a QR code request and shows a dialog. The dialog's callback downloads the same
 * image, saves it to the album and dismisses the dialog. Both requests use the id from
 * StoreSession, and their error callbacks do nothing.
 */
package com.elnelia.merchant_platform.core.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.store.fg.StoreGoodsFragment;
import com.elnelia.merchant_platform.widget.dialog.QrCodeSaveDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.image.ImageLoader;
import app.merchant.api.StoreSession;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView, StoreDetailActivity> {
    /**
     * Tab titles. Title i labels fragment i, because the adapter receives both lists and the
     * indicator reads titles by the same index.
     */
    public List<String> list;
    public List<Fragment> fragments;
    public CommonNavigator commonNavigator;
    public MyViewPagerAdapter adapter;
    /**
     * The latest QR dialog, kept so that a successful save can dismiss it; it stays null until the
     * first QR response arrives.
     */
    public QrCodeSaveDialog dialog;

    public StoreDetailPresenter(StoreDetailActivity activity, StoreDetailView view) {
        super(activity, view);

    }

    private void initRecycler() {
        list = new ArrayList<String>();
        list.add("综合");
        list.add("人气");
        list.add("销量");
        list.add("新品");

        // The fragment at index i is created with i + 1, so the first tab gets 1 and the fourth
        // gets 4.
        fragments = new ArrayList<>();
        fragments.add(StoreGoodsFragment.newInstance(1));
        fragments.add(StoreGoodsFragment.newInstance(2));
        fragments.add(StoreGoodsFragment.newInstance(3));
        fragments.add(StoreGoodsFragment.newInstance(4));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed,
        // while the other loaded pages stop at started.
        adapter = new MyViewPagerAdapter(container.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, list);
        container.viewPager.setAdapter(adapter);


        commonNavigator = new CommonNavigator(container);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows list, which has four entries.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorCommon));
                // Normal and selected colors are the same, so only the line indicator marks the
                // current tab.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorCommon));
                simplePagerTitleView.setText(list.get(index));
                // Tapping a title moves the pager, and ViewPagerHelper.bind below carries pager
                // scrolls back to the indicator.
                simplePagerTitleView.setOnClickListener(v -> container.viewPager.setCurrentItem(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(20);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 27 dp width set below instead of the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorCommon));
                linePagerIndicator.setRoundRadius(5f);
                linePagerIndicator.setLineWidth(AutoSizeUtils.dp2px(context, 27f));
                // The line height and corner radius are raw pixel values, while the width is
                // converted from dp.
                linePagerIndicator.setLineHeight(7f);
                return linePagerIndicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    @Override
    public void onAttach() {
        initStatus();
        setAvatorChange();
        initRecycler();
        request();
    }



    /**
     * Entry point for the scan button. It only sends the request; the dialog appears when the
     * response arrives.
     */
    public void onScanCode() {
        qrCodeReq();
    }


    /**
     * Downloads url as a bitmap with Glide, saves it to the album as PNG, shows a toast and
     * dismisses the current dialog. onLoadCleared has nothing to release because the bitmap is not
     * kept.
     */
    private void loadImage(String url) {
        Glide.with(container).
                asBitmap().
                load(url).
                into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
                        ToastUtils.showShort("保存成功");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private void qrCodeReq() {
        Map<String, String> queryMap = new HashMap<>();
        // The logged-in id is sent as storeId here and as id in request().
        queryMap.put("storeId", StoreSession.getUserId());
        QRCodeApi api = new QRCodeApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean result) {
                // A null result shows nothing. Otherwise a new dialog is created, shown and stored
                // in dialog, which replaces any earlier reference.
                if (result != null) {
                    QrCodeSaveDialog d = new QrCodeSaveDialog();
                    d.create(container);
                    d.loadImage(result.getQRcode());
                    // The save callback fetches the same QR URL again through loadImage, which
                    // saves it and closes this dialog.
                    d.setCallback(() -> {
                        String url = result.getQRcode();
                        loadImage(url);
                    });
                    d.show();
                    dialog = d;
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, container, queryMap);

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void request() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("id", StoreSession.getUserId());
        StoreInfoApi api = new StoreInfoApi(new HttpOnNextListener<StoreInfoResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(StoreInfoResult result) {
                // The header is filled only when both the result and its store info are present;
                // the fans text is the number followed by 粉丝.
                if (result != null && result.getStoreInfo() != null) {
                    container.storeName.setText(result.getStoreInfo().getSname());
                    container.storeFans.setText(result.getStoreInfo().getNum() + "粉丝");
                    ImageLoader.loadCircleUrl(container,
                            result.getStoreInfo().getStoreUrl(), container.storeImage);
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, container, queryMap);

        HttpManager.getInstance().doHttpDeal(api);

    }

    private void setAvatorChange() {
        container.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // percent is the fraction of the app bar that has collapsed. With a total scroll
                // range of 300 and an offset of -150, percent is 0.5 and the toolbar gets white
                // with alpha 127. It goes from clear at offset 0 to opaque when fully collapsed.
                float percent = Math.abs((verticalOffset * 1.0f)) / appBarLayout.getTotalScrollRange();
                container.toolbar.setBackgroundColor(changeAlpha(0xFFFFFFFF, percent));
            }
        });
    }

    /**
     * Keeps the red, green and blue of color and scales its alpha by percent. The int cast
     * truncates, so 255 × 0.5 gives 127.
     */
    public int changeAlpha(int color, float percent) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * percent);
        return Color.argb(alpha, red, green, blue);
    }

    private void initStatus() {
        // The cast requires systemBarView's parent to be a RelativeLayout; any other parent's
        // params throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.systemBarView.getLayoutParams();
        // The spacer height and the header top padding both add BarUtils.getStatusBarHeight(), which keeps them in step.
        // Padding is 13 dp at the sides, 100 dp plus that value at the top and 30 dp at the
        // bottom.
        params.height = BarUtils.getStatusBarHeight();
        container.systemBarView.setLayoutParams(params);
        container.headLayout.setPadding(AutoSizeUtils.dp2px(container, 13),
                AutoSizeUtils.dp2px(container, 100) + BarUtils.getStatusBarHeight(),
                AutoSizeUtils.dp2px(container, 13), AutoSizeUtils.dp2px(container, 30));

        // tv1 acts as the back control, and a click finishes the activity.
        container.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.finish();
            }
        });
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode) {

    }
}
