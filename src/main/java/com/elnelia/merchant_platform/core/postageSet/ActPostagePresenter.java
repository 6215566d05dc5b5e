/*
 * Drives the postage template screen. It wires the title, back button, refresh layout and list,
 * then loads page 1 of the store's templates into the list held by ActPostageView, which the
 * adapter displays directly. A checkbox tap sends a set-default request, and a tap on text_1 opens
 * PostageSettingDialog, whose save sends an update; both reload the list on success. The tapped
 * row's ids are kept in tId and tsId between the tap and the request. On detach the current
 * default template is posted over EventBus.
 */
package com.elnelia.merchant_platform.core.postageSet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.http.DialogHttpApi;
import app.postage.list.PostageListAdapter;
import app.merchant.api.StoreSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.PostageNewBean;
import com.elnelia.merchant_platform.widget.dialog.PostageSettingDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ActPostagePresenter extends BasePresenter<ActPostageView, ActPostageActivity> {


    /**
     * Template id and postage name id of the most recently tapped row, read later by setDefReq and
     * updateReq when building their requests, so another tap before sending replaces them.
     */
    public int tId;
    public int tsId;
    public int tPosition;

    public ActPostagePresenter(ActPostageActivity container, ActPostageView viewModel) {
        super(container, viewModel);
    }

    public PostageSettingDialog postageSettingDialog;

    @Override
    public void onAttach() {
        container.backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.finish();
            }
        });
        container.titleNameText.setText("运费设置");
        initState();
        initRecycler();

        request();
    }


    /**
     * 初始化状态栏
     */
    private void initState() {
        // The cast assumes the back button's parent is a ConstraintLayout; with another parent
        // this throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp, because the status bar was made
        // transparent and overlaps the top of the screen.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));

        container.backImgBtn.setLayoutParams(layoutParams);
    }


    public PostageListAdapter adapter;


    private void initRecycler() {

        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes request clear the list before
                // adding the response.
                viewModel.pageNo = 1;
                request();
            }
        });


        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        //设置列表为固定高度的
        container.recyclerView.setHasFixedSize(true);

        // The adapter is given the view model's list itself, so request can change that list and
        // call notifyDataSetChanged without handing data over again; the list must already exist,
        // as it is created in ActPostageView.onAttach.
        adapter = new PostageListAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);

        container.recyclerView.addItemDecoration(new RecycleViewDivider(container, 1, com.elnelia.merchant_platform.R.drawable.linearlayout_divider_h, ContextCompat.getColor(container, com.elnelia.merchant_platform.R.color.bg), 0));

        // Only taps on these two child ids reach the listener below, and position is the row index
        // into the same shared list.
        adapter.addChildClickViewIds(new int[]{com.elnelia.merchant_platform.R.id.text_1, R.id.checkbox});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                tId = viewModel.getList().get(position).getTemplateId();

                tsId = viewModel.getList().get(position).getPostageNameId();
                if (view.getId() == R.id.checkbox) {
                    setDefReq();
                } else if (view.getId() == com.elnelia.merchant_platform.R.id.text_1) {
                    // A new dialog is made for every tap and kept in the field so that updateReq's
                    // success handler can dismiss it.
                    postageSettingDialog = new PostageSettingDialog();
                    postageSettingDialog.create(container);
                    postageSettingDialog.bindData(viewModel.getList().get(position));
                    postageSettingDialog.setListener(new PostageSettingDialog.OnSaveListener() {
                        @Override
                        public void onSave(String price, String weight, String town, String add) {
                            updateReq(price, weight, town, add);
                        }

                    });
                    postageSettingDialog.show();
                }
            }
        });


    }


    /**
     * Loads one page of templates for the logged-in store, sending the user id and
     * viewModel.pageNo.
     */
    private void request() {

        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("pageNumber", "" + viewModel.pageNo);

        PostageListApi api = new PostageListApi(new HttpOnNextListener<PostageNewBean>() {
            @Override
            public void onNext(PostageNewBean postageBean) {
                container.varyViewHelper.restore();
                if (postageBean != null) {
                    // Page 1 or lower replaces the list; later pages are appended to it.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getList().clear();
                    }
                    // More pages remain while the total page count exceeds the current page:
                    // totalPage 3 with pageNo 1 gives 2 > 0, true; with pageNo 3 it gives 0,
                    // false.
                    viewModel.hasNextPage = postageBean.getTotalPage() - viewModel.pageNo > 0;
                    // A response with no rows still clears the list on page 1, leaving it empty.
                    if (postageBean.getBean() != null) {
                        viewModel.getList().addAll(postageBean.getBean());
                    }
                    adapter.notifyDataSetChanged();

                    container.refreshLayout.finishLoadMore();
                    container.refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Passing false ends the refresh and load-more indicators in their failed state.
                container.refreshLayout.finishLoadMore(false);
                container.refreshLayout.finishRefresh(false);
            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(api);

    }


    /**
     * 设为默认
     */
    private void setDefReq() {

        Map<String, String> map = new HashMap<>();

        // Sends the tapped row's template id with the store id; on success request reloads using
        // the current viewModel.pageNo so the new default shows.
        map.put("templateId", tId + "");
        map.put("sid", StoreSession.getUserId() + "");


        PostageSetDefApi api = new PostageSetDefApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean postageBean) {
                request();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the rows are redrawn from the unchanged list, so the tapped checkbox
                // shows the stored state again.
                adapter.notifyDataSetChanged();
            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(api);

    }


    /**
     * 修改模板
     */
    private void updateReq(String price, String weight, String town, String add) {

        Map<String, String> map = new HashMap<>();

        // The postage name id goes out as templateId and the template id as id; the four prices
        // come from the dialog's save callback in its argument order.
        map.put("templateId", tsId + "");
        map.put("defaultPrice", price);
        map.put("addPrice", weight);
        map.put("assignPrice", town);
        map.put("id", tId + "");
        map.put("assignAddPrice", add);


        PostageUpdateApi api = new PostageUpdateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean postageBean) {
                if (postageSettingDialog != null) {
                    postageSettingDialog.dismiss();
                }
                // After a successful save the dialog is closed and the list is reloaded from page
                // 1.
                viewModel.pageNo = 1;
                request();
            }

            @Override
            public void onError(Throwable e) {

            }

        }, container, map);
        // Messages reported by the request are shown as a short toast.
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String message) {
                ToastUtils.showShort(message);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);

    }

    @Override
    public void onDetach() {
        // Nothing is posted when the list is empty.
        if (viewModel.getList().size() > 0) {
            // 发送默认运费模板信息
            MessageWrap messageWrap = MessageWrap.getInstance("");
            messageWrap.setMain(false);

            // If several rows have defaultState 1 the last one wins; if none has it, the message
            // is posted with only setMain(false) applied.
            for (PostageNewBean.BeanBean beanBean : viewModel.getList()) {
                if (beanBean.getDefaultState() == 1) {
                    messageWrap.setType(beanBean.getTemplateId());
                    messageWrap.setGoods_name(beanBean.getName());
                    messageWrap.setConductType(101);
                }
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(messageWrap);
        }
    }

    @Override
    public void onSuccess(int requestId) {

    }

    @Override
    public void onError(int requestId) {

    }
}
