/*
 * Hosts a two-page goods screen. onCreateView inflates the layout and fills the view fields, then
 * builds and binds a GoodsIndexPresenter that sets up the pager and its tab strip. switchFrag lets
 * outside code jump to the second page and, through the presenter, reach into that page's
 * fragment. The presenter is unbound when the fragment is destroyed.
 */
package com.elnelia.merchant_platform.core.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;

import com.blankj.utilcode.util.SPUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsIndexFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    public MagicIndicator magicIndicator;
    @BindView(R.id.search_img_btn)
    public ImageView searchImgBtn;
    /**
     * Set in onCreateView and null until then, which is why switchFrag checks it before use.
     */
    public GoodsIndexPresenter presenter;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_layout)
    public RelativeLayout titleLayout;

    public static GoodsIndexFragment newInstance() {
        return new GoodsIndexFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_index_fg_lay, container, false);
        // View fields must be filled before the presenter is built, because the presenter's setup
        // reads viewPager, magicIndicator and titleLayout through this fragment.
        ButterKnife.bind(this, view);
        presenter = new GoodsIndexPresenter(this, new GoodsIndexView());
        presenter.bind();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick(R.id.search_img_btn)
    public void onViewClicked() {
    }

    /**
     * Moves the pager to index 1, the second page, so the pager must already be bound. If a
     * presenter exists, it also asks that page's fragment to select its own second tab and stores
     * true under "hasRefresh" in the default SPUtils preferences.
     */
    public void switchFrag() {
        viewPager.setCurrentItem(1);
        if (presenter!=null){
            presenter.refreshFragment();
            SPUtils.getInstance().put("hasRefresh",true);
        }
    }
}
