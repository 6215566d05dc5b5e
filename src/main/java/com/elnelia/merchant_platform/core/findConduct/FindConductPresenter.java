/*
 * Sets up and drives the screen. onAttach moves the back button below the status bar, sets the
 * title, and builds two tabs: a fixed first tab and a region tab, each backed by a
 * FindConductItemFragment in the ViewPager, with a CommonNavigator title strip bound to it. The
 * region tab's label and area id come from the stored store info, or fall back to "0" and a
 * placeholder. Tapping the region tab while it is already the last tapped tab opens a three-level
 * area picker. Each level choice triggers localReq, whose response refills the view model's list
 * and updates the picker; the final pick relabels the tab, saves the area name and passes the new
 * area to the second fragment.
 */
package com.elnelia.merchant_platform.core.findConduct;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PCDBean;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.findConduct.fg.FindConductItemFragment;
import com.elnelia.merchant_platform.core.regist.updateInfo.LocalChooseApi;
import com.elnelia.merchant_platform.widget.ScaleTransitionPagerTitleView;
import com.elnelia.merchant_platform.widget.picker.CustomPickerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import app.merchant.api.StoreSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/*** Description:找代售 */


public class FindConductPresenter extends BasePresenter<FindConductView, FindConductActivity> {


    public MyViewPagerAdapter adapter;
    public CommonNavigator commonNavigator;
    /**
     * Index of the last title tapped in the strip; only title clicks update it. It starts at 0, so
     * the first tap on the region tab switches pages instead of opening the picker.
     */
    public int oldSelected;
    /**
     * Tab titles, shared by the pager adapter and the navigator. Index 0 is fixed and index 1 is
     * the region label that callbacks overwrite in place before calling notifyDataSetChanged.
     */
    public ArrayList<String> list;
    public ArrayList<Fragment> fragments;
    public String areaId;
    public String area = "选择地区";
    /**
     * Holds the picker most recently created by showAreaPicker; localReq's callbacks update this
     * instance.
     */
    public CustomPickerView cityPickerView;
    /**
     * The second page, kept so the area callback and the picker can push area changes into it.
     */
    public FindConductItemFragment fragment;


    public FindConductPresenter(FindConductActivity container, FindConductView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onSuccess(int what) {

    }

    @Override
    public void onError(int what) {

    }

    @Override
    public void onAttach() {
        initStatus();
        initViewPager();
    }

    private void initStatus() {

        // The cast only works while the back button's parent in the layout is a ConstraintLayout;
        // otherwise it throws ClassCastException. Worked example: with a 24px status bar and 8dp
        // equal to 16px, the top margin is 40px.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp, right is 0, top is BarUtils.getStatusBarHeight() plus 8dp.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() +
                AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));

        // The changed params are set back so the view lays itself out again with the new margins.
        container.backImgBtn.setLayoutParams(params);
        container.titleNameText.setText("找代售");
    }

    @Override
    public void onDetach() {

    }

    private void initViewPager() {

        container.getIntent().getStringExtra("spId");

        list = new ArrayList<>();

        list.add("网购热门");
        

        StoreInfoResult storeInfo = StoreSession.getStoreInfo();

        // Any null along the store-info chain leads to the fallback branch; the tab label then
        // comes from getAreaInfo.
        if (storeInfo != null && storeInfo.getStoreInfo() != null && storeInfo.getStoreInfo().getAreaId() != null) {

            areaId = storeInfo.getStoreInfo().getAreaId();
            area = storeInfo.getStoreInfo().getAreaInfo();

            list.add(area);
        } else {

            areaId = "0";
            list.add("选择城市");

        }


        fragments = new ArrayList<>();

        // The first page always gets type 1 with area "0"; the second gets type 2 with the area id
        // resolved above.
        fragments.add(FindConductItemFragment.newInstance(1, "0"));

        fragment = FindConductItemFragment.newInstance(2, areaId);

        // When the fragment reports an area change, the second title is rewritten from the area
        // field and the strip is redrawn.
        fragment.setCallbackListener(new FindConductItemFragment.CallbackListener() {
            @Override
            public void onAreaChanged() {
                list.set(1, area);
                commonNavigator.notifyDataSetChanged();
            }
        });

        fragments.add(fragment);

        // With this behaviour, only the visible page reaches the resumed state; the other pages
        // stop at started.
        adapter = new MyViewPagerAdapter(container.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, list);

        container.viewPager.setAdapter(adapter);

        commonNavigator = new CommonNavigator(container);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count is read from list, so titles set later through list.set appear after
                // notifyDataSetChanged.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.common_btn_color));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.common_btn_color));

                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setTextSize(20);
                // Only the region tab gets the down-arrow icon on its right, which marks it as the
                // tab that opens the picker.
                if (index == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_point_down);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    simplePagerTitleView.setCompoundDrawables(null, null,
                            drawable, null);

                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Worked example: at start oldSelected is 0. Tapping the region tab
                        // switches to page 1 and sets oldSelected to 1; tapping it again opens the
                        // picker. Tapping tab 0 sets oldSelected back to 0.
                        if (index == 1) {

                            if (oldSelected == 1) {
                                showAreaPicker();
                            } else {
                                container.viewPager.setCurrentItem(index);
                            }

                        } else {

                            container.viewPager.setCurrentItem(index);
                        }

                        oldSelected = index;


                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {


                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.common_btn_color));
                indicator.setRoundRadius(5);
                // The width is converted from 27dp to pixels, while the line height and corner
                // radius are passed as raw pixel values.
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 27));
                indicator.setLineHeight(7);

                return indicator;
            }
        });

        container.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the strip follows
        // swipes as well as taps.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);

    }


    /**
     * Sends pId as "areaId" through LocalChooseApi. A response with a non-null area list replaces
     * the view model's list and refreshes the picker level stored by onLevelSelected. A null list
     * leaves the picker unchanged, and an error only hides the picker's progress bar. progress
     * decides whether the request shows its progress display.
     */
    private void localReq(String pId, boolean progress) {


        Map<String, String> body = new HashMap<>();
        body.put("areaId", pId);


        HttpBaseApi<LocalListBean> api = new LocalChooseApi(new HttpOnNextListener<LocalListBean>() {


            @Override
            public void onNext(LocalListBean localListBean) {

                if (localListBean.getAreaList() != null) {

                    // The list is cleared and refilled in place, so the same list object is passed
                    // to updateLevel.
                    viewModel.getListBeans().clear();
                    viewModel.getListBeans().addAll(localListBean.getAreaList());

                    cityPickerView.updateLevel(viewModel.getLocalType(), viewModel.getLocalPosition(),
                            viewModel.getListBeans());

                }
            }

            @Override
            public void onError(Throwable e) {
                cityPickerView.holder.progressBar.setVisibility(View.GONE);
            }

        }, container, body);

        api.setShowProgress(progress);

        HttpManager.getInstance().doHttpDeal(api);


    }

    /**
     * Builds a new picker on each call. The three-level setting and the listener are applied
     * before setupPickers, and the picker is stored so localReq's responses reach it.
     */
    private void showAreaPicker() {

        CustomPickerView customPickerView = new CustomPickerView();
        
        customPickerView.initDialog(container);
        
        customPickerView.setLevel(3);

        customPickerView.setBeanListener(new CustomPickerView.BeanPickerCallback() {
            @Override
            public void onBeanSelected(PCDBean pcdBean, String id) {

                // The chosen area name is saved under "conductAreaSelected" in the default SPUtils
                // store.
                SPUtils.getInstance().put("conductAreaSelected", pcdBean.getArea());


                viewModel.setAreaId(id);

                list.set(1, pcdBean.getArea());

                commonNavigator.notifyDataSetChanged();

                container.viewPager.setCurrentItem(1);

                // The fragment receives the id and a label made of the city name followed by the
                // area name.
                fragment.setAreaId(id, pcdBean.getCity() + pcdBean.getArea());

            }

            @Override
            public void onLevelSelected(int type, int pos, String areaId) {


                // The level and position are stored before the request, because the response
                // handler reads them back to know which picker level to fill.
                viewModel.setLocalType(type);

                viewModel.setLocalPosition(pos);

                // The first position of the first level loads the top list with id "0" and shows
                // progress. Any other choice loads the children of the chosen areaId without
                // progress.
                if ((type == 0 && pos == 0)) {

                    localReq("0", true);

                } else {
                    localReq(areaId, false);
                }
            }

            @Override
            public void close() {

            }
        });
        customPickerView.setupPickers();

        cityPickerView = customPickerView;
    }


}
