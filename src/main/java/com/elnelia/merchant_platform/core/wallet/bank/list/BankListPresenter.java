/*
 * Drives the bank card screen. On attach it sets the title and offsets the back button below the
 * transparent status bar. It then builds the card list, whose adapter shares BankListView's list,
 * and requests the cards. A confirmed per-card unbind sends an unbind request, and its success
 * reloads the list. The isEdit flag is copied onto every card both when toggling and after each
 * load. This keeps edit mode consistent across refreshes.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BankListBean;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.bank.adapter.BankCardAdapter;
import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BankListPresenter extends BasePresenter<BankListView, BankListActivity> {
    public BankCardAdapter adapter;
    /**
     * Edit-mode state for the whole list. It starts false and is flipped only by onUnbind.
     */
    public boolean isEdit;

    public BankListPresenter(BankListActivity container, BankListView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // Title text meaning "bank card management".
        container.titleNameText.setText("银行卡管理");
        initStatus();
        initRecycler();
        request();
    }

    @Override
    public void onError(int flage) {

    }

    @Override
    public void onSuccess(int flage) {

    }

    @Override
    public void refresh() {
        super.refresh();
        request();
    }

    @Override
    public void onDetach() {

    }

    /**
     * Sends the user id as "id". A null bean changes nothing on screen. A null or empty card list
     * shows only the create-card button. A failure is ignored and leaves the current views as they
     * are.
     */
    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("id", StoreSession.getUserId());
        BankListApi api = new BankListApi(new HttpOnNextListener<BankListBean>() {
            @Override
            public void onNext(BankListBean resultBean) {
                if (resultBean != null) {
                    if (resultBean.getSbList() != null && resultBean.getSbList().size() > 0) {
                        // The adapter was given this same list object, so the new cards are copied
                        // in place. Notifying the adapter then redraws the rows without creating a
                        // new adapter.
                        viewModel.getListBeans().clear();
                        viewModel.getListBeans().addAll(resultBean.getSbList());
                        // Reapplies the current edit mode, so cards loaded while editing still
                        // show their unbind control state.
                        for (int i = 0; i < viewModel.getListBeans().size(); i++) {
                            viewModel.getListBeans().get(i).setEdit(isEdit);
                        }
                        adapter.notifyDataSetChanged();
                        container.recyclerView.setVisibility(View.VISIBLE);
                        container.createCardBtn.setVisibility(View.GONE);
                        container.cardBindLayout.setVisibility(View.VISIBLE);
                    } else {
                        container.recyclerView.setVisibility(View.GONE);
                        container.createCardBtn.setVisibility(View.VISIBLE);
                        container.cardBindLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void initRecycler() {
        // Nested scrolling is off and the size is fixed, so the list scrolls with its parent and
        // adding rows does not re-measure the RecyclerView.
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(false);
        container.recyclerView.setHasFixedSize(true);
        adapter = new BankCardAdapter(viewModel.getListBeans());
        container.recyclerView.setAdapter(adapter);
        // Only the per-item unbind view is registered, so the child click listener fires for that
        // view alone.
        adapter.addChildClickViewIds(R.id.item_unbind_text);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_unbind_text) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.build(container);
                    dialog.setMessage("是否要解除绑定");
                    dialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Uses the position captured at tap time to look up the card id after
                            // the user confirms.
                            unBindReq(viewModel.getListBeans().get(position).getId());
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void initStatus() {
        // The status bar is transparent, so content starts under it. The back button's top margin
        // is the status bar height plus 8dp. For example, a 24px bar plus 8dp converted to 21px
        // gives 45px. Left and bottom stay 8dp and right is 0.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
    }

    public void onBind() {//绑定银行卡
        ARouter.getInstance().build("/goto/bank/bind/step1/act").navigation();
    }

    /**
     * Toggles edit mode. The button reads "完成" (done) while editing and "解绑" (unbind) otherwise.
     * The new flag is pushed to every card and the whole list is redrawn.
     */
    public void onUnbind() {//解绑银行卡
        if (isEdit) {
            isEdit = false;
            container.unbindBtn.setText("解绑");
        } else {
            isEdit = true;
            container.unbindBtn.setText("完成");
        }
        for (int i = 0; i < viewModel.getListBeans().size(); i++) {
            viewModel.getListBeans().get(i).setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the user id and the card id under the key "bandId". On success the list is requested
     * again, so the removed card disappears. A failure does nothing.
     */
    private void unBindReq(String bankId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", StoreSession.getUserId());
        params.put("bandId", bankId);
        BankUnbindApi api = new BankUnbindApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean resultBean) {
                request();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
