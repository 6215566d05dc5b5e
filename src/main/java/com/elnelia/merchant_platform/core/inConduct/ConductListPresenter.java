/*
 * Drives the consignment goods screen. On attach it sets the title, watches the search box, moves
 * the back button below the status bar, wires up the RecyclerView and sends the first request.
 * Each request sends the page number, the session user id and the current search text through
 * ConductListApi. The response updates viewModel's list, its hasNextPage flag and the adapter.
 * Tapping an item's minus_img opens the find-consignment screen with that item's spnorId.
 */
package com.elnelia.merchant_platform.core.inConduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.GoodsConductBean;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import app.goods.conduct.ConductGoodsAdapter2;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ConductListPresenter extends BasePresenter<ConductListView, ConductListActivity> {

    public ConductGoodsAdapter2 adapter;
    /**
     * Holds the search box text, which is sent as spName.
     */
    public String searchName;

    public ConductListPresenter(ConductListActivity container, ConductListView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        container.titleNameText.setText("代售中");
        // Set before the first request, so that request sends an empty spName rather than null.
        searchName = "";
        // Each text change stores the new text and sends a new request straight away; pageNo is
        // left as it is.
        container.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                searchName = s.toString();
                request();
            }

        });
        // initState and initRecycler run before request, so the adapter already exists when the
        // response callback uses it.
        initState();
        initRecycler();
        request();
    }

    private void initRecycler() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
            }
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager((Context) container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter wraps viewModel's list object itself, so getList must already return a list
        // at this point. Later clear and addAll calls on that list change what the adapter shows.
        adapter = new ConductGoodsAdapter2(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        // Only views registered here reach the child click listener below.
        adapter.addChildClickViewIds(new int[]{R.id.minus_img});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.minus_img:
                        // The item is looked up by the clicked position in viewModel's list, which
                        // lines up with the adapter's rows because both share one list. The id is
                        // turned into a string by concatenation.
                        ARouter.getInstance().build("/goto/find/conduct/act").
                                withString("spId", viewModel.getList().get(position).getSpnorId() + "").
                                navigation();
                        break;
                }

            }
        });
    }


    private void initState() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Each 8dp is converted to pixels; at density 3 that is 24px. The top margin also adds
        // BarUtils.getStatusBarHeight().
        layoutParams.setMargins(
                AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8),
                0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // pageNo is read from viewModel and turned into a string, so 1 becomes "1".
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("id", StoreSession.getUserId());
        map.put("spName", searchName);
        HttpManager.getInstance().doHttpDeal(new ConductListApi(new HttpOnNextListener<GoodsConductBean>() {
            @Override
            public void onNext(GoodsConductBean goodsConductBean) {
                // The helper is restored and the search bar shown before the null check, so both
                // happen even when the bean is null. A null bean skips every list update below.
                container.varyViewHelper.restore();
                container.searchLayout.setVisibility(View.VISIBLE);
                if (goodsConductBean != null) {
                    // The first page replaces the list, and later pages are added to the end of
                    // it.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getList().clear();
                    }
                    // More pages remain while totalPage is greater than pageNo. With totalPage 3
                    // and pageNo 1, 3 - 1 = 2 > 0 gives true; with pageNo 3, 3 - 3 = 0 gives
                    // false.
                    viewModel.hasNextPage = (goodsConductBean.getTotalPage() - viewModel.pageNo > 0);
                    if (goodsConductBean.getBean() != null) {
                        viewModel.getList().addAll(goodsConductBean.getBean());
                    }
                    // The empty view is built only when the list is still empty after the merge.
                    // share_txt opens the goods chooser with type 5, and search_txt opens the
                    // find-consignment screen.
                    if (viewModel.getList().size() <= 0) {
                        View view = LayoutInflater.from(container).inflate(R.layout.empty_layout_image_text_button, null, false);
                        TextView textView = view.findViewById(R.id.empty_txt);
                        textView.setText("还没有代售的商品");
                        TextView shareTxt = view.findViewById(R.id.share_txt);
                        shareTxt.setVisibility(View.VISIBLE);
                        shareTxt.setText("发布代售");
                        shareTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/goto/goods/choose/act").withInt("type", 5).navigation();
                            }
                        });
                        TextView searchGoods = view.findViewById(R.id.search_txt);
                        searchGoods.setText("找代售");
                        searchGoods.setVisibility(View.VISIBLE);
                        searchGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/goto/find/conduct/act").navigation();
                            }
                        });
                        adapter.setEmptyView(view);
                    }
                    // Both the refresh and the load-more indicators are ended, whichever one
                    // started the request, and then the adapter redraws from the shared list.
                    container.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map));
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int requestID) {

    }

    @Override
    public void onError(int requestID) {

    }
}
