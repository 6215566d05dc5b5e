/*
 * Presenter for a goods detail screen. onAttach reads the goods id, type and edit flag from the
 * launching intent, then loads the detail through request() when type is "1" or "2", or through
 * spReq() for any other type; setData then fills the container's views from viewModel.getResult().
 * Tapping the spec-count button or a spec image loads spec data, keeps its JSON as base data in
 * the view model and opens a GoodsSpaceParamsDialog. Each spec click in the dialog updates the
 * shared speDetei1/2 and checkedId1/2 fields, then either rebuilds the base data or fetches
 * narrowed spec data and rebinds the dialog through updataDialog. Stock edits from the inline
 * editor or the dialog go through updateReq, and onDetach tears down the web view that setData
 * created.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.GoodsSpecBean;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.GoodsDetailApi;
import com.elnelia.merchant_platform.web.utils.X5WebView;
import com.elnelia.merchant_platform.widget.dialog.GoodsSpaceParamsDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.goods.spec.SpecImageAdapter;
import app.image.ImageLoader;
import app.ui.RoundedTagSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView, GoodsDetailActivity> {
    /**
     * Read from the intent extra "isEdit" (false when absent); when false, the inline stock edit
     * button is made invisible and the dialog's update button is hidden.
     */
    public boolean isEdit;
    /**
     * Set in onAttach from the intent; every request in this class sends it, under "goodsId", "id"
     * or "spnorId" depending on the endpoint.
     */
    public String goodsId;
    /**
     * Compared with "1" and "2" to choose between the two families of endpoints, so the intent has
     * to carry a "type" extra whenever it carries an id.
     */
    public String type;
    /***参数****/
    public String speDetei1 = "0";
    /**
     * Spec ids chosen for the first group (speDetei1) and for any later group (speDetei2); "0"
     * means nothing is chosen, and when both are "0" the selection handlers rebuild the base data
     * instead of sending a request.
     */
    public String speDetei2 = "0";
    /**
     * Ids that updataDialog marks as selected, with checkedId1 for group 0 and checkedId2 for
     * every other group; null means nothing is marked in that group.
     */
    public String checkedId1;
    public String checkedId2;
    /**
     * Last value reported by the dialog's onSelectionChanged; the spec click handlers read it to
     * decide whether the clicked item is stored or its group is cleared.
     */
    public boolean isSelected;
    /**
     * Set by sltParmsReq to true when the spec bean has more than one group, in step with the
     * "type" value it sends.
     */
    public boolean isSig;
    /**
     * 规格dialog
     */
    public GoodsSpaceParamsDialog dialog;
    /**
     * Holds the most recent web view from setData so that onDetach can destroy it.
     */
    public X5WebView webView;

    public GoodsDetailPresenter(GoodsDetailActivity container, GoodsDetailView viewModel) {
        super(container, viewModel);
    }

    /**
     * 设置标题栏位置
     */
    private void initStatus() {
        // The cast assumes the status view sits in a LinearLayout; giving it the status bar height
        // pushes the content below the system bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) container.detailStatusView.getLayoutParams();
        linearParams.height = BarUtils.getStatusBarHeight();
        container.detailStatusView.setLayoutParams(linearParams);
    }

    private void request() {
        Map<String, String> par = new HashMap<>();
        par.put("goodsId", goodsId);
        par.put("type", type);
        // The response goes to the view model's detailResultHttpOnNextListener, not to a listener
        // in this class.
        HttpBaseApi<GoodsDetailResult> detailApi = new GoodsDetailApi(viewModel.detailResultHttpOnNextListener, container, par);
        detailApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(detailApi);
    }


    @SuppressLint("SetTextI18n")
    private void setData() {
        // INVISIBLE keeps the button's space in the layout, so the row keeps the same layout
        // whether or not editing is allowed.
        if (isEdit) {
            container.goodsPriceUpdate.setVisibility(View.VISIBLE);
        } else {
            container.goodsPriceUpdate.setVisibility(View.INVISIBLE);
        }
        container.varyViewHelper.restore();
        if (viewModel.getResult() != null) {
            container.goodsPriceSku.setText(String.format("库存：%s", viewModel.getResult().getGoodsInventory()));
            // The default stock row is shown only for a non-zero state; specReq and spSpecReq
            // return early for a non-zero state as well.
            if (viewModel.getResult().getState() != 0) {
                container.skuDefLayout.setVisibility(View.VISIBLE);
            }
            container.goodsPriceUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the read-only stock row for the inline stock editor.
                    container.skuDefLayout.setVisibility(View.INVISIBLE);
                    container.skuUpdateLayout.setVisibility(View.VISIBLE);
                }
            });
            container.goodsPriceConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty entry cancels editing and restores the read-only row without any
                    // request; otherwise updateReq runs in mode 1, which updates the label once
                    // the server replies.
                    if (TextUtils.isEmpty(container.goodsPriceSkuEdit.getText().toString())) {
                        container.skuDefLayout.setVisibility(View.VISIBLE);
                        container.skuUpdateLayout.setVisibility(View.GONE);
                        return;
                    }
                    updateReq(container.goodsPriceSkuEdit.getText().toString(), 1);
                }
            });
            //NOTE:商品图片
            if (viewModel.getResult().getIntroPic() != null) {
                // Each banner item is an IntroPicBean whose getXBannerUrl is loaded into the
                // item's image view.
                container.imagePagerAutoSizeView.setBannerData(R.layout.ui_banner_item_auto_size_image_view, viewModel.getResult().getIntroPic()
                        , (banner, item, view, position) -> {
                            GoodsDetailResult.IntroPicBean model = (GoodsDetailResult.IntroPicBean) item;
                            ImageLoader.loadUrl(container, (String) model.getXBannerUrl(), (ImageView) view);
                        });
            }
            //NOTE:商品名字
            if ( viewModel.getResult().getWhetherSell() == 1){
                // The name gets a two-character suffix, and the span covers exactly those last two
                // characters; for a name of length 3 the text has length 5 and the span runs from
                // index 3 to 5.
                String regex = viewModel.getResult().getGoodsName() + "代售";
                SpannableString ss = new SpannableString(regex);
                RoundedTagSpan span = new RoundedTagSpan(ContextCompat.getColor(container,R.color.color_93c758) ,ContextCompat.getColor(container,R.color.color_C2E39A));
                ss.setSpan(span, regex.length() - 2, regex.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                container.goodsTitleText.setText(ss);
            }else {
                container.goodsTitleText.setText(viewModel.getResult().getGoodsName());
            }

            /***商品价格***/
            container.goodsPriceValueText.setText("¥" + viewModel.getResult().getGoodsPrice());
            // Shows the spec count; tapping it goes to the same type-based spec request as tapping
            // a spec image.
            container.typeNumBtn.setVisibility(View.VISIBLE);
            container.typeNumBtn.setText(String.format("共有%s种分类可选", viewModel.getResult().getSpecCount()));
            container.typeNumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("1") || type.equals("2")) {
                        specReq();
                    } else {
                        spSpecReq(-1, -1);
                    }

                }
            });

            /***规格***/
            BaseLinearLayoutManager linearLayoutManager = new BaseLinearLayoutManager(container);
            // Horizontal list of the getSpecFour images; nested scrolling is disabled so the list
            // does not take the parent's vertical scroll.
            linearLayoutManager.setOrientation(BaseLinearLayoutManager.HORIZONTAL);
            container.sizeRecyclerView.setLayoutManager(linearLayoutManager);
            container.sizeRecyclerView.setNestedScrollingEnabled(false);
            container.sizeRecyclerView.addItemDecoration(new RecycleViewDivider(container, BaseLinearLayoutManager.HORIZONTAL, R.drawable.bg_white_list_divider, ContextCompat.getColor(container, R.color.background_F5), 0));
            container.sizeRecyclerView.setHasFixedSize(true);
            SpecImageAdapter adapter = new SpecImageAdapter(viewModel.getResult().getSpecFour());
            container.sizeRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (type.equals("1") || type.equals("2")) {
                        specReq();
                    } else {
                        spSpecReq(-1, -1);
                    }
                }
            });
            /***html***/
            webView = new X5WebView(BaseApplication.getInstance());
            // A null base URL with UTF-8 encoding renders the server's HTML string directly.
            webView.loadDataWithBaseURL(null, viewModel.getResult().getHtmlStr(), "text/html", "utf-8", null);
            container.detailDescContentView.removeAllViews();
            container.detailDescContentView.addView(webView);
        }
    }

    /***
     * 规格dialog
     */
    private void showSpecDialog() {
        // Binds the spec bean that specReq or spSpecReq has just stored; listeners are attached
        // after show().
        dialog = new GoodsSpaceParamsDialog(container, viewModel.getGoodsSpecBean(), 1);
        dialog.show();
        if (!isEdit) {
            dialog.hideUpdateButton();
        }
        dialog.setListener(new GoodsSpaceParamsDialog.SpecSelectListener() {
            @Override
            public void onSpecClick(int position, int itemPosition) {
                // position is the spec group index and itemPosition is the item within that group;
                // the same type test as elsewhere picks the handler.
                LogUtils.d("分类 position:" + position + "-----item position:" + itemPosition);
                if (type.equals("1") || type.equals("2")) {
                    sltParmsReq(position, itemPosition);
                } else {
                    spSpecReq(position, itemPosition);
                }
            }

            @Override
            public void onSkuSubmit(String sku) {
                // Stock submitted from the dialog goes through updateReq in mode 2, which resets
                // the dialog's edit state instead of touching the inline label.
                updateReq(sku, 2);
            }

            @Override
            public void onSelectionChanged(boolean select) {
                LogUtils.d("点击状态：" + select);
                isSelected = select;
            }
        });
        dialog.onSumbitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Records the clicked item for the type "1"/"2" path: group 0 writes checkedId1 and speDetei1,
     * and any other group writes checkedId2 and speDetei2. checkedId comes from getGoodsSpecBean
     * and speDetei from getPar, and when isSelected is false the group is cleared to null or "0".
     */
    private void sltParmsReq(int position, int itemPosition) {
        if (position == 0) {
            if (isSelected) {
                checkedId1 = viewModel.getGoodsSpecBean().getSpection().get(position).getSfList().get(itemPosition).getId();
            } else {
                checkedId1 = null;
            }
        } else {
            if (isSelected) {
                checkedId2 = viewModel.getGoodsSpecBean().getSpection().get(position).getSfList().get(itemPosition).getId();
            } else {
                checkedId2 = null;
            }
        }

        List<GoodsSpecBean.SpectionBean.SfListBean> list = viewModel.getPar().getSpection().get(position).getSfList();
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // With two groups, for example, this sends type "2" together with both spec ids, so a
        // choice in one group keeps the other group's earlier choice.
        if (viewModel.getGoodsSpecBean().getSpection().size() > 1) {
            map.put("type", "2");
            isSig = true;
        } else {
            map.put("type", "1");
            isSig = false;
        }
        if (position == 0) {
            if (isSelected) {
                speDetei1 = list.get(itemPosition).getId();
            } else {
                speDetei1 = "0";
            }
        } else {
            if (isSelected) {
                speDetei2 = list.get(itemPosition).getId();
            } else {
                speDetei2 = "0";
            }
        }
        map.put("spec1", speDetei1);
        map.put("spec2", speDetei2);

        // With nothing chosen, the saved base JSON is parsed into a new bean, which drops any
        // selected flags set on earlier beans, and it is made both the spec bean and par before
        // the dialog is rebound with the prompt text.
        if (speDetei2.equals("0") && speDetei1.equals("0")) {
            GoodsSpecBean parBean = GsonUtils.fromJson(viewModel.getBaseData(), GoodsSpecBean.class);
            viewModel.setGoodsSpecBean(parBean);
            viewModel.setPar(parBean);
            dialog.bindData(parBean);
            dialog.setParamsText("请选择：");
        } else {
            GoodsSpecDetailApi api = new GoodsSpecDetailApi(new HttpOnNextListener<GoodsSpecBean>() {
                @Override
                public void onNext(GoodsSpecBean entity) {
                    // Goods and spec groups are kept apart so that updataDialog can merge them
                    // into par; a missing part leaves the earlier value in place.
                    if (entity.getGoods() != null) {
                        viewModel.setParDetaisl(entity.getGoods());
                    }
                    if (entity.getSpection() != null) {
                        viewModel.setSpection(entity.getSpection());
                    }
                    viewModel.setGsonStr(GsonUtils.toJson(entity));
                    updataDialog();
                }

                @Override
                public void onError(Throwable e) {

                }
            }, container, map);
            HttpManager.getInstance().doHttpDeal(api);
        }
    }


    /**
     * Detail request for types other than "1" and "2"; its listener stores the result and calls
     * setData itself, without going through onSuccess.
     */
    private void spReq() {
        Map<String, String> map = new HashMap<>();
        map.put("spnorId", goodsId);
        GoodsSpDetailApi specApi = new GoodsSpDetailApi(new HttpOnNextListener<GoodsDetailResult>() {
            @Override
            public void onNext(GoodsDetailResult entity) {
                viewModel.setResult(entity);
                setData();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(specApi);
    }

    /**
     * right is the group index and left the item index; (-1, -1) loads the spec data and opens the
     * dialog, and any other pair records a selection. Unlike sltParmsReq, it sends spec1Id/spec2Id
     * with state "2" and no type.
     */
    private void spSpecReq(int right, int left) {
        if (viewModel.getResult().getState() != 0 ){ return;}
        if (right == -1 && left == -1) {
            Map<String, String> map = new HashMap<>();
            map.put("id", goodsId);
            map.put("spec1Id", "0");
            map.put("spec2Id", "0");
            map.put("state", "2");
            SpGoodSpecApi api = new SpGoodSpecApi(new HttpOnNextListener<GoodsSpecBean>() {
                @Override
                public void onNext(GoodsSpecBean entity) {
                    // Opening the dialog resets every selection field, so a reopened dialog starts
                    // with nothing chosen.
                    speDetei1 = "0";
                    speDetei2 = "0";
                    checkedId2 = null;
                    checkedId1 = null;
                    // The base JSON is what a later deselect-all parses again into a new bean.
                    String baseStr = GsonUtils.toJson(entity);
                    viewModel.setBaseData(baseStr);
                    viewModel.setGoodsSpecBean(entity);
                    viewModel.setPar(entity);
                    showSpecDialog();
                }

                @Override
                public void onError(Throwable e) {

                }
            }, container, map);
            HttpManager.getInstance().doHttpDeal(api);
        } else {
            if (right == 0) {
                if (isSelected) {
                    checkedId1 = viewModel.getGoodsSpecBean().getSpection().get(right).getSfList().get(left).getId();
                } else {
                    checkedId1 = null;
                }
            } else {
                if (isSelected) {
                    checkedId2 = viewModel.getGoodsSpecBean().getSpection().get(right).getSfList().get(left).getId();
                } else {
                    checkedId2 = null;
                }
            }
            List<GoodsSpecBean.SpectionBean.SfListBean> list = viewModel.getPar().getSpection().get(right).getSfList();
            Map<String, String> map = new HashMap<>();
            map.put("id", goodsId);
            if (right == 0) {
                if (isSelected) {
                    speDetei1 = list.get(left).getId();
                } else {
                    speDetei1 = "0";
                }
            } else {
                if (isSelected) {
                    speDetei2 = list.get(left).getId();
                } else {
                    speDetei2 = "0";
                }
            }

            map.put("spec1Id", speDetei1);
            map.put("spec2Id", speDetei2);
            map.put("state", "2");

            // Same rule as in sltParmsReq: when both ids are "0" the base data is restored locally
            // and no request is made.
            if (speDetei2.equals("0") && speDetei1.equals("0")) {
                GoodsSpecBean baseBean = GsonUtils.fromJson(viewModel.getBaseData(), GoodsSpecBean.class);
                viewModel.setGoodsSpecBean(baseBean);
                viewModel.setPar(baseBean);
                dialog.bindData(baseBean);
                dialog.setParamsText("请选择：");
            } else {
                SpGoodSpecApi api = new SpGoodSpecApi(new HttpOnNextListener<GoodsSpecBean>() {
                    @Override
                    public void onNext(GoodsSpecBean entity) {
                        if (entity.getGoods() != null) {
                            viewModel.setParDetaisl(entity.getGoods());
                        }
                        if (entity.getSpection() != null) {
                            viewModel.setSpection(entity.getSpection());
                        }
                        viewModel.setGsonStr(GsonUtils.toJson(entity));
                        updataDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, container, map);
                HttpManager.getInstance().doHttpDeal(api);
            }
        }

    }


    /**
     * Opens the spec dialog on the type "1"/"2" path; it does nothing when the detail state is
     * non-zero.
     */
    private void specReq() {
        if (viewModel.getResult().getState() != 0 ){ return;}
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        GoodsSpecApi api = new GoodsSpecApi(new HttpOnNextListener<GoodsSpecBean>() {
            @Override
            public void onNext(GoodsSpecBean entity) {
                speDetei1 = "0";
                speDetei2 = "0";
                checkedId2 = null;
                checkedId1 = null;
                // The response is stored as JSON so that clearing every selection later rebuilds a
                // fresh copy of it.
                String baseStr = GsonUtils.toJson(entity);
                viewModel.setBaseData(baseStr);
                viewModel.setGoodsSpecBean(entity);
                viewModel.setPar(entity);
                showSpecDialog();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * NOTE: 刷新规格dialog
     */
    private void updataDialog() {
        if (viewModel.getParDetaisl() != null) {
            viewModel.getPar().setGoods(viewModel.getParDetaisl());
        }

        if (viewModel.getSpection() != null) {
            for (int i = 0; i < viewModel.getSpection().size(); i++) {
                GoodsSpecBean.SpectionBean sp = viewModel.getSpection().get(i);
                for (int j = 0; j < sp.getSfList().size(); j++) {
                    if (i == 0) {
                        // isEmpty guards the equals call, so a null checkedId clears the whole
                        // group.
                        if (!TextUtils.isEmpty(checkedId1) && checkedId1.equals(sp.getSfList().get(j).getId())) {
                            sp.getSfList().get(j).setSelected(true);
                        } else {
                            sp.getSfList().get(j).setSelected(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(checkedId2) && checkedId2.equals(sp.getSfList().get(j).getId())) {
                            sp.getSfList().get(j).setSelected(true);
                        } else {
                            sp.getSfList().get(j).setSelected(false);
                        }
                    }
                }
            }

            if (viewModel.getPar().getSpection() != null) {
                viewModel.getPar().getSpection().clear();
                viewModel.getPar().getSpection().addAll(viewModel.getSpection());
            } else {
                viewModel.getPar().setSpection(viewModel.getSpection());
            }

        }
        dialog.bindData(viewModel.getPar());
    }


    /**
     * The parameter type shadows the field of the same name: 1 means the inline editor and any
     * other value means the dialog.
     */
    private void updateReq(String sku, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("stock", sku);
        map.put("id", goodsId);
        SkuUpdateApi api = new SkuUpdateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean entity) {
                // The label shows the submitted text as sent, without reloading the detail.
                if (type == 1) {
                    container.goodsPriceSku.setText(String.format("库存：%s",sku));
                    container.skuDefLayout.setVisibility(View.VISIBLE);
                    container.skuUpdateLayout.setVisibility(View.GONE);
                } else {
                    // The dialog's edit state is reset only on the editable screen.
                    if (isEdit) {
                        dialog.resetEdit();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    public void onAttach() {
        // Without an id the method returns before initStatus and before any request, so the screen
        // is never filled.
        goodsId = container.getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(goodsId)) {
            LogUtils.e("缺少商品 goodsId");
            return;
        }
        type = container.getIntent().getStringExtra("type");
        isEdit = container.getIntent().getBooleanExtra("isEdit", false);
        initStatus();
        // Type "1" or "2" loads the detail through request(); any other value uses the spReq
        // endpoint.
        if (type.equals("1") || type.equals("2")) {
            request();
        } else {
            spReq();
        }

    }

    @Override
    public void onDetach() {
        // The web view is removed from its parent before destroy(); loading is stopped, JavaScript
        // is turned off and its history and child views are cleared.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onSuccess(int tag) {
        // Only tag 4 leads to setData; every other tag is ignored.
        if (tag == 4) {
            setData();
        }
    }

    @Override
    public void onError(int tag) {

    }
}
