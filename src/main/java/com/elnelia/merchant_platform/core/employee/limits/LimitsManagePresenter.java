/*
 * Drives the permission screen for one employee. onAttach reads the employee id, sets the title,
 * moves the back button below the status bar, and wires a 3-column permission grid, the select-all
 * checkbox and the confirm button. It then loads the employee info, and only when that succeeds
 * does it load the permission groups. Those groups are flattened into the shared list in
 * LimitsManageView, which the adapter also shows. Item taps and the select-all checkbox are kept
 * in step through the itemClick flag. Confirm sends the selected ids as a comma-joined string and
 * closes the screen when the server answers with a body.
 */
package com.elnelia.merchant_platform.core.employee.limits;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;
import com.elnelia.merchant_platform.bean.LimitsBean;
import com.elnelia.merchant_platform.bean.LimitsResult;
import com.elnelia.merchant_platform.core.employee.create.EmployeeLimitsAdapter;
import com.elnelia.merchant_platform.core.employee.create.LimitsListApi;
import com.elnelia.merchant_platform.core.employee.home.EmployeeInfoApi;
import com.elnelia.merchant_platform.widget.recycler.BaseGridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http.DialogHttpApi;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LimitsManagePresenter extends BasePresenter<LimitsManageView,LimitsManageActivity> {
    /**
     * Built over the same list object that viewModel returns, so changing a bean and then
     * notifying the adapter is enough to redraw it.
     */
    public EmployeeLimitsAdapter adapter;
    /**
     * Sent as employeeId in the info, list and update requests.
     */
    public String id;
    /**
     * Set just before code, rather than the user, flips the checkbox, so the change listener skips
     * the bulk update once and clears the flag.
     */
    public boolean itemClick;

    public LimitsManagePresenter(LimitsManageActivity container, LimitsManageView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onSuccess(int idx) {

    }

    @Override
    public void onError(int idx) {

    }

    @Override
    public void onAttach() {
         id = container.getIntent().getStringExtra("id");
        container.titleNameText.setText("权限管理");
        initStatus();
        initRecycler();
        initListener();
        request();
    }
    private void initStatus() {
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left margin is 8dp, top margin is the status bar height plus 8dp, bottom margin is 8dp;
        // for example, a 24px bar at 1x density gives a top margin of 32px.
        linearParams.setMargins(AutoSizeUtils.dp2px(container,8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container,8), 0, AutoSizeUtils.dp2px(container,8)); // 需重新设置LayoutParams才会生效
        container.backImgBtn.setLayoutParams(linearParams);
    }

    private void initListener() {
        container.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Consume the flag so the next checkbox change made by the user works normally.
                if (itemClick) {
                    itemClick = false;
                    return;
                }
                // A change made by the user: select or clear every non-header item.
                if (isChecked) {
                    setButtonState(true);
                }else {
                    setButtonState(false);
                }
            }
        });
        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null value means no permission is selected, so nothing is sent.
                String limitsNo = getLimitsNo();
                if (limitsNo!=null){
                    confirmReq();
                }else {
                    ToastUtils.showShort("请选择权限");
                }
            }
        });
    }
    private String getLimitsNo() {
        // Each bean with state 1 adds its id plus a comma; for ids 3 and 7 this builds "3,7,", and
        // the cut below returns "3,7".
        String no = "";
        for (LimitsBean bean:viewModel.getLimitsBeans()){
            if (bean.getState()==1){
                no+=bean.getIdX()+",";
            }
        }
        if (no.trim().length()>0){
            return no.substring(0, no.length() - 1);
        }
    return null;
    }
    private void confirmReq() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId",id);
        map.put("jurisdictionId",getLimitsNo());
        // Closes the screen only when onNext gets a non-null body; errors are not handled here.
        DialogHttpApi<CommonResultBean> updateApi = new LimitsUpdateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean body) {
                if (body!=null){
                    container.finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        // Messages from the request are shown as a short toast.
        updateApi.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(updateApi);
    }

    private void setButtonState(boolean isChecked) {
        for (LimitsBean bean:viewModel.getLimitsBeans()){
            // Headers keep their state; only permission items change.
            if (!bean.isHeader()){
                if (isChecked){
                    bean.setState(1);
                }else {
                   bean.setState(0);
                }

            }
        }
        // The whole list may have changed, so every row is refreshed.
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(container, 3);
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setLayoutManager(layoutManager);
        // getLimitsBeans must already return the list created in LimitsManageView.onAttach;
        // otherwise the adapter gets null.
        adapter = new EmployeeLimitsAdapter(viewModel.getLimitsBeans());
        container.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on group headers do nothing.
                if (!viewModel.getLimitsBeans().get(position).isHeader()) {
                    // Toggle: 1 becomes 0, and any other value becomes 1.
                    if (viewModel.getLimitsBeans().get(position).getState()==1) {
                        viewModel.getLimitsBeans().get(position).setState(0);
                    } else {
                        viewModel.getLimitsBeans().get(position).setState(1);
                    }
                    if (isAllSelect()) {
                        // setChecked only fires the listener when the state really changes, so the
                        // flag is set only then; set otherwise, it would linger and swallow the
                        // user's next toggle.
                        if (!container.checkBox.isChecked()) {
                            itemClick = true;
                        }
                        container.checkBox.setChecked(true);
                    } else {
                        if (container.checkBox.isChecked()) {
                            itemClick = true;
                        }
                        container.checkBox.setChecked(false);
                    }
                    // Only the tapped cell changed, so only that cell is redrawn.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }
    /**
     * Only non-header items are checked and only state 0 counts as unselected; an empty list, or
     * one made only of headers, counts as all selected.
     */
    private boolean isAllSelect(){
        for(int i=0;i<viewModel.getLimitsBeans().size();i++){
            if (!viewModel.getLimitsBeans().get(i).isHeader()){
                if (viewModel.getLimitsBeans().get(i).getState()==0){
                  return false;
                }
            }
        }
        return true;
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId",id);
        // The permission list is requested from this callback, so it loads only after the employee
        // info comes back non-null.
        HttpManager.getInstance().doHttpDeal(new EmployeeInfoApi(new HttpOnNextListener<EmployeeInfoBean>() {
            @Override
            public void onNext(EmployeeInfoBean body) {
                if (body!=null){
                    ImageLoader.loadCircleUrl(container,body.getAvatarUrl(),container.headImage);
                    container.nameText.setText(body.getEmployeeName());
                    container.limitsText.setText(String.format("员工：%s",body.getJob_number()));
                    // 0 shows offline; any other value shows online.
                    if (body.getOnlineState()==0){
                        container.stateText.setText("当前离线");
                    }else {
                        container.stateText.setText("当前在线");
                    }
                    limitsRequest();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map));
    }

    private void limitsRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId",id);
        HttpManager.getInstance().doHttpDeal(new LimitsListApi(new HttpOnNextListener<List<LimitsResult>>() {
            @Override
            public void onNext(List<LimitsResult> body) {
                // The content view is restored and confirm is shown even when body is null.
                container.varyViewHelper.restore();
                container.confirmBtn.setVisibility(View.VISIBLE);
                if (body!=null){
                    // Cleared first so a reload replaces the old entries instead of appending to
                    // them.
                    viewModel.getLimitsBeans().clear();
                    // Each group adds a header followed by its items; groups of 2 and 1 items give
                    // five beans: header, item, item, header, item.
                    for (int i=0;i<body.size();i++){
                        LimitsBean header = new LimitsBean();
                        header.setHeader(true);
                        header.setFirstName(body.get(i).getFirstName());
                        viewModel.getLimitsBeans().add(header);
                        if (body.get(i).getSplist()!=null){
                            for (int n=0;n<body.get(i).getSplist().size();n++){
                                LimitsBean bean = new LimitsBean();
                                bean.setHeader(false);
                                // The loaded item states come from the server; selection is then
                                // kept in state, not in selected.
                                bean.setSelected(false);
                                bean.setState(body.get(i).getSplist().get(n).getState());
                                bean.setIdX(body.get(i).getSplist().get(n).getId());
                                bean.setSpname(body.get(i).getSplist().get(n).getSpname());
                                viewModel.getLimitsBeans().add(bean);
                            }
                        }
                    }
                    // Flagged update: the checkbox follows the loaded states without running
                    // setButtonState, which would overwrite them.
                    adapter.notifyDataSetChanged();
                    boolean allSelect = isAllSelect();
                    if (container.checkBox.isChecked() != allSelect) {
                        itemClick = true;
                        container.checkBox.setChecked(allSelect);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map));
    }

    @Override
    public void onDetach() {

    }
}
