/*
 * Runs a bottom dialog that picks a region in up to four levels (province, city, area, town), with
 * one RecyclerView page per level inside a tabbed ViewPager. Call initDialog first, then setLevel
 * and a listener setter, then setupPickers, which at once asks the listener for level 0 via
 * onLevelSelected(0, 0, "0"). The caller loads entries and returns them through updateLevel, which
 * fills that level's list and turns to its page. A tap either requests the next level the same
 * way, or builds the result, sends it through notifyTextResult and notifyBeanResult and dismisses
 * the dialog, whose dismiss listener then calls close.
 */
package com.elnelia.merchant_platform.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.PCDBean;
import com.elnelia.merchant_platform.utils.TabLayoutUtil;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import app.ui.selector.SelectableBase;

import java.util.ArrayList;
import java.util.List;

public class CustomPickerView {

    /**
     * Created by initDialog; setupPickers and both notify methods use it, so initDialog must run
     * first.
     */
    public Dialog dialog;
    public Context context;
    /**
     * When both listeners are set, clicks follow the textListener branch, so only textListener
     * receives onLevelSelected for deeper levels. Both still get results through the notify
     * methods, except on the town level, where that branch calls only notifyTextResult.
     */
    public TextPickerCallback textListener;
    public BeanPickerCallback beanListener;
    public ViewHolder holder;
    /**
     * Deepest level the user must reach: 1 stops at provinces, 2 at cities and 3 at areas. The
     * default 4, or any value outside 1 to 3, lets a choice go down to towns, and town taps always
     * finish.
     */
    public int level = 4;

    public CustomPickerView initDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_pcd_picker, null, false);
        // The holder binds tabLayout, viewPager, progressBar and deleteBtn from this view;
        // setupPickers and updateLevel reach every view through it.
        holder = new ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // If getWindow returns null, the dialog keeps its style's default size and position.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Height is 45% of ScreenUtils.getScreenHeight(), truncated to an int: 2000 gives 900.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Only read inside the click listeners, so a change takes effect on the next tap.
     */
    public CustomPickerView setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * One adapter per level, each built on the matching list below; updateLevel refills those
     * lists and then notifies the adapter.
     */
    public ProvinceAdapter provinceAdapter;
    public ProvinceAdapter cityAdapter;
    public ProvinceAdapter areaAdapter;
    public ProvinceAdapter townAdapter;
    public TitlePagerAdapter pagerAdapter;
    /**
     * This is the same list object that TitlePagerAdapter holds, so rebuilding it in updateLevel
     * changes the page count and tab labels once notifyDataSetChanged runs.
     */
    public List<String> titles;
    public List<SelectableBase> provinces;
    public List<SelectableBase> cities;
    public List<SelectableBase> areas;
    public List<SelectableBase> towns;
    /**
     * Position last tapped on each level; deeper levels read the earlier indices to build names
     * and tab titles.
     */
    public int provinceIndex,cityIndex,areaIndex,townIndex;

    public CustomPickerView setupPickers() {
        RecyclerView provinceRecyclerView = new RecyclerView(context);
        RecyclerView cityRecyclerView = new RecyclerView(context);
        RecyclerView areaRecyclerView = new RecyclerView(context);
        RecyclerView townRecyclerView = new RecyclerView(context);
        // The pager always holds all four pages, but TitlePagerAdapter reports titles.size()
        // pages, so only pages up to the current level are reachable. Starting with one title
        // shows only the province page.
        List<View> recyclerViewLists = new ArrayList<>();
        recyclerViewLists.add(provinceRecyclerView);
        recyclerViewLists.add(cityRecyclerView);
        recyclerViewLists.add(areaRecyclerView);
        recyclerViewLists.add(townRecyclerView);
        titles = new ArrayList<>();
        titles.add("请选择");
        pagerAdapter = new TitlePagerAdapter(titles, recyclerViewLists);
        holder.viewPager.setAdapter(pagerAdapter);
        holder.tabLayout.setupWithViewPager(holder.viewPager);
        TabLayoutUtil.reflex(holder.tabLayout);

        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        towns = new ArrayList<>();
        //省
        provinceRecyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        provinceRecyclerView.setHasFixedSize(true);
        provinceRecyclerView.setNestedScrollingEnabled(true);
        provinceAdapter = new ProvinceAdapter(provinces);
        provinceRecyclerView.setAdapter(provinceAdapter);
        // If a province has children and level is not 1, the tap shows the progress bar and
        // requests level 1 for it. Otherwise it finishes with the province name alone and a
        // PCDBean with only pro set, plus the province's dataId. If neither listener is set, a tap
        // does nothing, not even record the index.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            //一级布局数据显示
            if (textListener != null) {
                provinceIndex = position;
                if (provinces.get(position).hasNext() && level != 1) {
                    //有下一级，等级不是选择省级停止
                    holder.progressBar.setVisibility(View.VISIBLE);
                    textListener.onLevelSelected(1, provinceIndex, provinces.get(provinceIndex).getDataId());
                } else {
                    //没有下一级,数据显示,本级回调命名为pro data id
                    String name = provinces.get(provinceIndex).getShowNameText();
                    String dataId = provinces.get(provinceIndex).getDataId();
                    notifyTextResult(name, dataId);

                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(name);
                    notifyBeanResult(pcdBean,dataId);

                }
            } else if (beanListener != null) {
                //一级布局数据显示
                provinceIndex = position;
                if (provinces.get(position).hasNext() && level != 1) {
                    //有下一级，等级不是选择省级停止
                    holder.progressBar.setVisibility(View.VISIBLE);
                    beanListener.onLevelSelected(1, provinceIndex, provinces.get(provinceIndex).getDataId());
                } else {
                    //没有下一级,数据显示,本级回调命名为pro data id
                    String name = provinces.get(provinceIndex).getShowNameText();
                    String dataId = provinces.get(provinceIndex).getDataId();
                    notifyTextResult(name, dataId);

                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(name);
                    notifyBeanResult(pcdBean,dataId);

                }
            }
        });

        //市
        cityRecyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        cityRecyclerView.setHasFixedSize(true);
        cityRecyclerView.setNestedScrollingEnabled(true);
        cityAdapter = new ProvinceAdapter(cities);
        cityRecyclerView.setAdapter(cityAdapter);
        // At the city level the result name joins province and city with one space: province P and
        // city C give "P C". The bean carries both names, with the city's dataId.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            //市级布局更新
            if (textListener != null) {
                cityIndex = position;
                if (cities.get(position).hasNext() && level != 2) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    textListener.onLevelSelected(2, cityIndex, cities.get(cityIndex).getDataId());
                } else {
                    String name = provinces.get(provinceIndex).getShowNameText() + " " + cities.get(cityIndex).getShowNameText();
                    String dataId = cities.get(cityIndex).getDataId();
                    notifyTextResult(name, dataId);

                    //回调命名为city cityDataId
                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(provinces.get(provinceIndex).getShowNameText());
                    pcdBean.setCity(cities.get(cityIndex).getShowNameText());
                    notifyBeanResult(pcdBean,dataId);

                }
            } else if (beanListener != null) {
                //市级布局更新
                cityIndex = position;
                if (cities.get(position).hasNext() && level != 2) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    beanListener.onLevelSelected(2, cityIndex, cities.get(cityIndex).getDataId());
                } else {
                    String name = provinces.get(provinceIndex).getShowNameText() + " " + cities.get(cityIndex).getShowNameText();
                    String dataId = cities.get(cityIndex).getDataId();
                    notifyTextResult(name, dataId);

                    //回调命名为city cityDataId
                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(provinces.get(provinceIndex).getShowNameText());
                    pcdBean.setCity(cities.get(cityIndex).getShowNameText());
                    notifyBeanResult(pcdBean,dataId);

                }
            }
        });

        //区
        areaRecyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        areaRecyclerView.setHasFixedSize(true);
        areaRecyclerView.setNestedScrollingEnabled(true);
        areaAdapter = new ProvinceAdapter(areas);
        areaRecyclerView.setAdapter(areaAdapter);
        // The area name is appended with no separator, so P, C and area A give "P CA". The bean
        // also carries the area name, and the result uses the area's dataId.
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            //区级布局更新
            if (textListener != null) {
                areaIndex = position;
                if (areas.get(position).hasNext() && level != 3) {
                    //区级等级返回
                    holder.progressBar.setVisibility(View.VISIBLE);
                    textListener.onLevelSelected(3, areaIndex, areas.get(areaIndex).getDataId());
                } else {
                    String name = provinces.get(provinceIndex).getShowNameText() + " " + cities.get(cityIndex).getShowNameText()
                            + areas.get(areaIndex).getShowNameText();
                    String dataId = areas.get(areaIndex).getDataId();
                    notifyTextResult(name, dataId);//区回调

                    //回调命名为pcd area areaDataId
                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(provinces.get(provinceIndex).getShowNameText());
                    pcdBean.setCity(cities.get(cityIndex).getShowNameText());
                    pcdBean.setArea(areas.get(areaIndex).getShowNameText());
                    notifyBeanResult(pcdBean,dataId);
                }
            } else if (beanListener != null) {
                //区级布局更新
                areaIndex = position;
                if (areas.get(position).hasNext() && level != 3) {
                    //区级等级返回
                    holder.progressBar.setVisibility(View.VISIBLE);
                    beanListener.onLevelSelected(3, areaIndex, areas.get(areaIndex).getDataId());
                } else {
                    String name = provinces.get(provinceIndex).getShowNameText() + " " + cities.get(cityIndex).getShowNameText()
                            + areas.get(areaIndex).getShowNameText();
                    String dataId = areas.get(areaIndex).getDataId();
                    notifyTextResult(name, dataId);//区回调

                    //回调命名为pcd area areaDataId
                    PCDBean pcdBean = new PCDBean();
                    pcdBean.setPro(provinces.get(provinceIndex).getShowNameText());
                    pcdBean.setCity(cities.get(cityIndex).getShowNameText());
                    pcdBean.setArea(areas.get(areaIndex).getShowNameText());
                    notifyBeanResult(pcdBean,dataId);
                }
            }
        });

        //镇
        townRecyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        townRecyclerView.setHasFixedSize(true);
        townRecyclerView.setNestedScrollingEnabled(true);
        townAdapter = new ProvinceAdapter(towns);
        townRecyclerView.setAdapter(townAdapter);
        // Town taps always finish, and the name joins all four names with no spaces, e.g. "PCAT".
        // In the textListener branch only notifyTextResult runs. The beanListener branch also
        // sends a PCDBean with only pro, city and area set.
        townAdapter.setOnItemClickListener((adapter, view, position) -> {
            //镇级布局更新
            if (textListener != null) {
                townIndex = position;
                String name = provinces.get(provinceIndex).getShowNameText() + cities.get(cityIndex).getShowNameText()
                        + areas.get(areaIndex).getShowNameText() + towns.get(townIndex).getShowNameText();
                String dataId = towns.get(townIndex).getDataId();
                notifyTextResult(name, dataId);
            } else if (beanListener != null) {
                //镇级布局更新
                townIndex = position;
                String name = provinces.get(provinceIndex).getShowNameText() + cities.get(cityIndex).getShowNameText()
                        + areas.get(areaIndex).getShowNameText() + towns.get(townIndex).getShowNameText();
                String dataId = towns.get(townIndex).getDataId();
                notifyTextResult(name, dataId);

                PCDBean pcdBean = new PCDBean();
                pcdBean.setPro(provinces.get(provinceIndex).getShowNameText());
                pcdBean.setCity(cities.get(cityIndex).getShowNameText());
                pcdBean.setArea(areas.get(areaIndex).getShowNameText());
                notifyBeanResult(pcdBean, dataId);
            }
        });

        // The bar stays visible until updateLevel runs. Unlike clicks, this top-level request goes
        // to both listeners when both are set.
        holder.progressBar.setVisibility(View.VISIBLE);
        if (textListener != null) textListener.onLevelSelected(0, 0, "0");
        if (beanListener != null) beanListener.onLevelSelected(0, 0, "0");

        if (!dialog.isShowing())
            dialog.show();

        // Any dismissal, whether from a notify method or the delete button, ends with close on
        // every listener that is set.
        dialog.setOnDismissListener(dialog -> {
            if (textListener != null) textListener.close();
            if (beanListener != null) beanListener.close();
        });

        // Closes without delivering a result; the listeners still get close through the dismiss
        // listener.
        holder.deleteBtn.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /**
     * Expected after an onLevelSelected request, with the entries for levelData: 0 to 3 fill
     * provinces, cities, areas or towns, and any other value only hides the progress bar. For
     * levels 1 to 3, selectPosition marks the highlighted entry of the parent level, and the tab
     * titles are rebuilt from the stored indices. Example: levelData 2 with selectPosition 1 gives
     * titles [province, city, placeholder], three pages with page 2 shown, and only the second
     * city highlighted.
     */
    public void updateLevel(int levelData, int selectPosition, List<? extends SelectableBase> list) {
        // Hidden before the switch, so the bar clears even when levelData matches no case.
        holder.progressBar.setVisibility(View.GONE);
        switch (levelData) {
            case 0://一级
                // Resetting to one title hides every deeper page again.
                titles.clear();
                titles.add("请选择");
                pagerAdapter.notifyDataSetChanged();
                holder.viewPager.setCurrentItem(0);

                provinces.clear();
                // Refilled in place, so the list object provinceAdapter was built with stays the
                // same; a null list would throw in addAll.
                provinces.addAll(list);
                provinceAdapter.notifyDataSetChanged();
                break;
            case 1://二级
                titles.clear();
                // Titles read provinceIndex while the highlight uses selectPosition, so the tab
                // label and the highlight agree only when both name the same entry.
                titles.add(provinces.get(provinceIndex).getShowNameText());
                titles.add("请选择");
                pagerAdapter.notifyDataSetChanged();
                holder.viewPager.setCurrentItem(1);
                //level1
                for (int i = 0; i < provinces.size(); i++) {
                    // The loop runs over the parent list, so a selectPosition outside its range
                    // leaves every entry unselected.
                    if (selectPosition == i)//点击position，选择状态
                        provinces.get(i).setShowSelected(true);
                    else
                        provinces.get(i).setShowSelected(false);
                }
                provinceAdapter.notifyDataSetChanged();
                //level line 2
                cities.clear();
                cities.addAll(list);
                cityAdapter.notifyDataSetChanged();
                break;
            case 2://三级
                titles.clear();
                titles.add(provinces.get(provinceIndex).getShowNameText());
                titles.add(cities.get(cityIndex).getShowNameText());
                titles.add("请选择");
                pagerAdapter.notifyDataSetChanged();
                holder.viewPager.setCurrentItem(2);
                //level2
                for (int i = 0; i < cities.size(); i++) {
                    if (selectPosition == i)//点击position，选择状态
                        cities.get(i).setShowSelected(true);
                    else
                        cities.get(i).setShowSelected(false);
                }
                cityAdapter.notifyDataSetChanged();
                //level line 3
                areas.clear();
                areas.addAll(list);
                areaAdapter.notifyDataSetChanged();
                break;
            case 3://四级
                titles.clear();
                titles.add(provinces.get(provinceIndex).getShowNameText());
                titles.add(cities.get(cityIndex).getShowNameText());
                titles.add(areas.get(areaIndex).getShowNameText());
                titles.add("请选择");
                pagerAdapter.notifyDataSetChanged();
                holder.viewPager.setCurrentItem(3);
                //level3
                for (int i = 0; i < areas.size(); i++) {
                    if (selectPosition == i)//点击position，选择状态
                        areas.get(i).setShowSelected(true);
                    else
                        areas.get(i).setShowSelected(false);
                }
                areaAdapter.notifyDataSetChanged();
                //level line 4
                towns.clear();
                // Towns are the deepest list, and with no case 4, town entries never get a
                // highlight.
                towns.addAll(list);
                townAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 取回string pcd数据
     */
    public final void notifyTextResult(String name, String dataId) {
        // Dismissing here leads to close through the dismiss listener. When notifyBeanResult runs
        // next, the dialog is no longer showing, so it is not dismissed twice.
        if (textListener != null) textListener.onTextSelected(name, dataId);
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 取回bean数据
     */
    public final void notifyBeanResult(PCDBean data, String dataId) {
        // Gives beanListener the PCDBean and the dataId of the deepest chosen level; with no
        // beanListener it only dismisses.
        if (beanListener != null) beanListener.onBeanSelected(data, dataId);
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /***接口*********************************************************/
    public interface TextPickerCallback {
        void onTextSelected(String name, String dataId);

        /**
         * level is the level whose entries are wanted (1 for cities after a province tap), the
         * index is the tapped position, and dataId is that entry's id. The answer comes back
         * through updateLevel with the same level.
         */
        void onLevelSelected(int level, int provinceIndex, String dataId);

        /**
         * Called from the dialog's dismiss listener, whether or not a result was chosen.
         */
        void close();
    }

    public CustomPickerView setTextListener(TextPickerCallback listener) {
        this.textListener = listener;
        return this;
    }

    public interface BeanPickerCallback {
        void onBeanSelected(PCDBean data, String dataId);

        /**
         * Same contract as TextPickerCallback.onLevelSelected: the second argument carries the
         * tapped position on whichever level was tapped.
         */
        void onLevelSelected(int level, int areaIndex, String dataId);

        void close();
    }

    public CustomPickerView setBeanListener(BeanPickerCallback listener) {
        this.beanListener = listener;
        return this;
    }

    /***适配器*********************************************************/
    public static class TitlePagerAdapter extends PagerAdapter {

        /**
         * titles.size() must stay at most views.size(), because instantiateItem indexes views by
         * page position.
         */
        public List<String> titles;
        public List<View> views;

        public TitlePagerAdapter(List<String> titles, List<View> views) {
            this.titles = titles;
            this.views = views;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are the views themselves, so the object from instantiateItem is matched by
            // identity.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /*******************视图**********************************************************/
    public static class ViewHolder {
        @BindView(R.id.tab_layout)
        public TabLayout tabLayout;
        @BindView(R.id.view_pager)
        public ViewPager viewPager;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.tv_delete)
        public TextView deleteBtn;

        /**
         * Filled through CustomPickerView$ViewHolder_ViewBinding; if any of the four ids is
         * missing from the inflated layout, construction throws.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
