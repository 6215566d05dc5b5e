/*
 * Drives the wallet tab: a header of summary figures and action buttons, a no-records footer and a
 * paged deal list, all filled from one server call. onAttach must run first, because it sizes the
 * status-bar spacer, inflates the header and footer, and wires the adapter that request() later
 * updates. onResume, pull-to-refresh, load-more and the status picker all end in request(), which
 * sends the stored date, the page and the status type. The page number and hasNextPage flag live
 * on the view model and are shared by all these paths.
 */
package com.elnelia.merchant_platform.core.wallet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.WalletIndexResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import app.merchant.api.StoreSession;
import app.wallet.adapter.WalletDealAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WalletPresenter extends BasePresenter<WalletView, WalletFragment> {

    /**
     * Built over the view model's deal list, which request() edits in place before notifying this
     * adapter.
     */
    public WalletDealAdapter adapter;
    public ViewHolder holder;
    @SuppressLint("InflateParams")
    public View headView;
    /**
     * Empty-state row, added as a footer when a response carries no deals and removed when deals
     * arrive.
     */
    public View footerView;
    /**
     * Date sent with every request. In this class it is set only in onAttach, so later reloads
     * keep the attach-time value.
     */
    public String time;
    /**
     * Also serves as the picker position and as the status parameter. onAttach starts it at 2,
     * which the header shows as the flow label.
     */
    public int type;//当前类型 0 今日收入 1今日支出

    public WalletPresenter(WalletFragment walletFragment, WalletView walletView) {
        super(walletFragment, walletView);
    }


    /**
     * The text is set once here; each later use only attaches or detaches this same view.
     */
    private void initFooter() {
        //获取view
        footerView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_de_list_null, null, false);
        TextView tvNodata = footerView.findViewById(R.id.tv_node_data);
        tvNodata.setText("暂无记录");
    }

    @SuppressLint("InflateParams")
    private void initHead() {
        // The header must exist before initView adds it to the adapter and before any response
        // writes to holder.
        headView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_de_wallet_head_view, null, false);
        holder = new ViewHolder(headView);
        holder.bankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bank cards need certification state 2. State 1 asks whether to revise the
                // pending certification, and any other value asks whether to start it. Confirming
                // opens the store-auth screen with the current state as its type.
                if (StoreSession.getCertification2() == 2) {
                    ARouter.getInstance().build("/goto/bank/list/act").navigation();
                } else {
                    String message = "";
                    if (StoreSession.getCertification2() == 1) {
                        message = "商铺认证中,是否需要去修改";
                    } else {
                        message = "还未进行商铺认证，是否去认证";
                    }
                    CustomDialog dialog = new CustomDialog();
                    dialog.build(container.getContext());
                    dialog.setMessage(message);
                    dialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/goto/store/auth/act").withInt("type", StoreSession.getCertification2()).navigation();

                        }
                    });
                    dialog.show();
                }
            }
        });
        // The same certification gate as the bank button, but state 2 opens the password screen
        // with type 1.
        holder.pwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StoreSession.getCertification2() == 2) {
                    ARouter.getInstance().build("/goto/bank/pwd/act").withInt("type", 1).navigation();
                } else {
                    String message = "";
                    if (StoreSession.getCertification2() == 1) {
                        message = "商铺认证中,是否需要去修改";
                    } else {
                        message = "还未进行商铺认证，是否去认证";
                    }
                    CustomDialog dialog = new CustomDialog();
                    dialog.build(container.getContext());
                    dialog.setMessage(message);
                    dialog.setConfirmListener(() -> {
                        ARouter.getInstance().build("/goto/store/auth/act").withInt("type", StoreSession.getCertification2()).navigation();

                    });
                    dialog.show();
                }
            }
        });
        holder.cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goto/cash/amt/act").navigation();
            }
        });
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goto/cash/detail/list/act").navigation();
            }
        });
        holder.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleScrollPickerView timePickerView = new SingleScrollPickerView();
                timePickerView.create(container.getContext());
                // The picker lists the view model's status labels, and the chosen position becomes
                // type directly. Choosing position 1 therefore sends status "1" and makes the next
                // response label the header with the expense text.
                timePickerView.setData(viewModel.getStatuList());
                timePickerView.setOnItemSelectedListener(new SingleScrollPickerView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        type = pos;
                        // Reloads with the stored date from page 1.
                        viewModel.pageNo = 1;
                        request(time);
                    }
                });
                timePickerView.setContextVisible(false);
                timePickerView.show();
            }
        });
        holder.amtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goto/amt/store/act").navigation();
            }
        });
        holder.comText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goto/commission/amt/act").navigation();

            }
        });
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) container.statView.getLayoutParams();
        // The cast requires statView's layout params to be ConstraintLayout.LayoutParams,
        // otherwise it throws ClassCastException.
        layoutParams.height = BarUtils.getStatusBarHeight();
        container.statView.setLayoutParams(layoutParams);
    }

    private void initView() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.pageNo = 1;
                request(time);
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        adapter = new WalletDealAdapter(viewModel.getListBeans());
        container.recyclerView.setAdapter(adapter);
        // headView must already be inflated, which is why onAttach runs initHead before initView.
        adapter.addHeaderView(headView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page only when the last response reported more pages. For example,
                // after page 2 of 3, pageNo becomes 3 and that page is requested.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo = viewModel.pageNo + 1;
                    request(time);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        });
    }

    /**
     * Callers set pageNo and type before calling, because both are read from shared state here
     * rather than passed in.
     */
    private void request(String time) {
        Map map = new HashMap();
        map.put("storeId", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("date", time);
        map.put("status", type + "");
        WalletIndexApi api = new WalletIndexApi(new HttpOnNextListener<WalletIndexResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(WalletIndexResult walletIndexResult) {
                if (walletIndexResult != null) {
                    container.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    holder.totalTextValue.setText("¥" + walletIndexResult.getIncomeToDay());

                    holder.numberTextValue.setText("" + walletIndexResult.getDealNumber());
                    holder.totalValue.setText("¥" + walletIndexResult.getIncometotalAmount());
                    holder.comText.setText("平台佣金：¥" + walletIndexResult.getPlatformCommission());
                    // Types 0 and 1 have their own labels; any other value, including the initial
                    // 2, shows the flow label.
                    if (type == 0) {
                        holder.text2.setText("今日收入");
                    } else if (type == 1) {
                        holder.text2.setText("今日支出");
                    } else {
                        holder.text2.setText("今日流水");
                    }
                    // Page 1 replaces the list, and later pages append to it.
                    if (viewModel.pageNo <= 1)
                        viewModel.getListBeans().clear();
                    // More pages remain while totalPage exceeds pageNo. With totalPage 3, pageNo 2
                    // gives 1 > 0, which is true. pageNo 3 gives 0, which is false, so the next
                    // load-more ends the list.
                    viewModel.hasNextPage = walletIndexResult.getTotalPage() - viewModel.pageNo > 0;
                    if (walletIndexResult.getDealList() != null && walletIndexResult.getDealList().size() > 0) {
                        // Any footer is removed first, so the no-records footer is never attached
                        // twice.
                        if (adapter.hasFooterLayout())
                            adapter.removeAllFooterView();
                        viewModel.getListBeans().addAll(walletIndexResult.getDealList());
                    } else {
                        // An empty or null deal list shows the no-records footer below whatever
                        // items the list still holds.
                        if (adapter.hasFooterLayout())
                            adapter.removeAllFooterView();
                        adapter.addFooterView(footerView);
                    }
                    // A full refresh is needed because the list may have been cleared and refilled
                    // in the same pass.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                container.refreshLayout.finishRefresh(false);
                adapter.getLoadMoreModule().loadMoreFail();
                // Rolls back the failed page so the next load-more asks for it again. A failed
                // page 3 leaves pageNo at 2, and load-more raises it back to 3.
                if (viewModel.pageNo > 1)
                    viewModel.pageNo = viewModel.pageNo - 1;
            }
        }, (MainActivity) container.getActivity(), map);
        // The api constructor takes the hosting activity cast to MainActivity, which throws if the
        // fragment sits in another activity.
        HttpManager.getInstance().doHttpDeal(api);

    }

    @Override
    public void onAttach() {
        initStatus();
        initHead();
        initFooter();
        initView();
        // These are set after the views are wired. No code in this class sends a request before
        // onResume or a user action.
        time = CommonUtils.getTimeM(Calendar.getInstance().getTime());
        type = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume from page 1, using the stored date and type.
        viewModel.pageNo = 1;
        request(time);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onError(int type) {

    }


    /**
     * ButterKnife.bind fills these fields from the header layout, so every id here must exist in
     * that layout.
     */
    public static class ViewHolder {
        @BindView(R.id.arrow)
        public ImageView arrow;
        @BindView(R.id.totalText)
        public TextView totalText;
        @BindView(R.id.totalValue)
        public TextView totalValue;
        @BindView(R.id.comText)
        public TextView comText;
        @BindView(R.id.comLayout)
        public ConstraintLayout comLayout;
        @BindView(R.id.numberText)
        public TextView numberText;
        @BindView(R.id.numberTextValue)
        public TextView numberTextValue;
        @BindView(R.id.totalTextValue)
        public TextView totalTextValue;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.text)
        public TextView text;
        @BindView(R.id.top_layout)
        public ConstraintLayout topLayout;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.line2)
        public View line2;
        @BindView(R.id.line3)
        public View line3;
        @BindView(R.id.cash_btn)
        public LinearLayout cashBtn;
        @BindView(R.id.bank_btn)
        public LinearLayout bankBtn;
        @BindView(R.id.detail_btn)
        public LinearLayout detailBtn;
        @BindView(R.id.pwd_btn)
        public LinearLayout pwdBtn;

        @BindView(R.id.ly)
        public ConstraintLayout ly;
        @BindView(R.id.amt_layout)
        public ConstraintLayout amtLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
