/*
 * Hosts the scanning screen. onCreateView binds the layout's views, registers for EventBus
 * messages and creates a ScanPresenter with a fresh ScanView; the presenter then drives the
 * camera, the flashlight and the unfinished-order strip. Lifecycle and visibility changes are
 * passed on as presenter onPause/onResume calls, so the camera stops whenever the fragment is
 * paused or hidden. A sticky MessageWrap supplies the order code the presenter attaches to the
 * next scan, and taps on the light and add-order buttons go to the presenter.
 */
package com.elnelia.merchant_platform.core.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;
import com.elnelia.merchant_platform.bean.MessageWrap;

import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class  ScanFragment extends BaseFragment {
    public static final String TAG ="SCAN_ORDER";
    /**
     * The Bundle is empty, so getArguments() is non-null but carries no values.
     */
    public static  ScanFragment newInstance() {
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public ScanPresenter presenter;
    @BindView(R.id.ambient_light_btn)
    public ImageView ambientLightBtn;
    @BindView(R.id.add_order_btn)
    public TextView addOrderBtn;
    @BindView(R.id.un_order_recycler)
    public RecyclerView unOrderRecycler;
    @BindView(R.id.un_order_layout)
    public FrameLayout unOrderLayout;

    @BindView(R.id.zxingview)
    public ZXingView zxingview;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        // Views are bound before the presenter is made because the presenter works directly on
        // this fragment's public view fields such as zxingview and unOrderLayout.
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so each new view registers
        // once; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        presenter = new ScanPresenter(this,new ScanView());
        presenter.bind();
        LogUtils.i("oncreate");

        return view;
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG,"ondestroy");
        // The presenter releases the scanner view before the fragment itself is destroyed, and is
        // unbound only afterwards.
        presenter.onDestroy();
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            LogUtils.d("fragment  hidden");
            presenter.onPause();
        }else {
            LogUtils.d("fragment  show");
            presenter.onResume();
        }
    }

    @OnClick({R.id.ambient_light_btn, R.id.add_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ambient_light_btn:
                presenter.onAmbLight();
                break;
            case R.id.add_order_btn:
                presenter.onAddOrder();
                break;
                default:
                    break;
        }
    }

       /**
        * Sticky, so a MessageWrap posted while no view was registered is still delivered on
        * registration. Its message becomes the order code sent with the next scan. Only the
        * cashier screens' order codes count: other screens' messages (scans, goods) carry a type
        * or the main flag.
        */
       @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onMessageEvent(MessageWrap messageWrap) {
     if (messageWrap.getType() != 0 || messageWrap.isMain()) return;
     presenter.saveOrderCode( messageWrap.message);
    }
    @Override
    public void onPause() {
        // The camera is stopped on every pause, whether or not the fragment is hidden.
        super.onPause();
        presenter.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is not restarted when the activity resumes, which keeps the camera off
        // behind another tab; onHiddenChanged(false) starts it later.
        if (!isHidden()) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
