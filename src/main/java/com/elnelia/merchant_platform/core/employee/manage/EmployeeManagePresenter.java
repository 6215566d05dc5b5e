/*
 * Drives the paged employee list screen: on attach it sets the header, wires the create button,
 * builds the refresh and load-more list, and fetches page one. Every fetch goes through request,
 * which reads pageNo from the view model. Its callback either replaces or appends to the shared
 * bean list, sets hasNextPage, and settles the refresh and load-more indicators. Pull-to-refresh
 * and onRefreshData reset pageNo to 1, load-more advances it, and a failed load-more steps it
 * back.
 */
package com.elnelia.merchant_platform.core.employee.manage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.EmployeeManageBean;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;

import app.employee.manage.EmployeeManageAdapter;
import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeManagePresenter extends BasePresenter<EmployeeManageView ,EmployeeMangerActivity> {

    public EmployeeManagePresenter(EmployeeMangerActivity container, EmployeeManageView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onAttach() {
        container.titleNameText.setText("员工管理");
        initStatus();
        initListener();
        initRecycler();
        // Runs last because the response callback uses the adapter that initRecycler creates.
        request();
    }

    private void initListener(){
        container.createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 is matched in the activity's onActivityResult, which reloads
                // page one when the create screen returns result 200.
                ARouter.getInstance().build("/goto/employee/create/act").navigation(container,200);
            }
        });
    }
    public EmployeeManageAdapter adapter;
    private void initRecycler(){
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.pageNo=1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter holds the view model's own list, so the clear and addAll in request show up
        // after notifyDataSetChanged; assigning a new list to beans would leave the adapter on the
        // old one.
        adapter = new EmployeeManageAdapter(viewModel.getBeans());
        container.recyclerView.setAdapter(adapter);
        //上滑加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo only advances when the last response reported more pages; otherwise the
                // footer is switched to its end state without a request.
                if (viewModel.hasNextPage){
                    ++viewModel.pageNo;
                    request();
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.addChildClickViewIds(new int[]{R.id.create_text});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.create_text:
                        // Position indexes the same list the adapter shows, so it picks the tapped
                        // row's bean.
                        ARouter.getInstance().build("/goto/employee/home/act").withString("id",viewModel.getBeans().get(position).getId()+"").navigation();
                        break;
                }
            }
        });
    }

    private void initStatus(){
        ConstraintLayout.LayoutParams ps = (ConstraintLayout.LayoutParams)container.backImgBtn.getLayoutParams();
        //设置组件的间距
        ps.setMargins(
                AutoSizeUtils.dp2px(container,8),
                BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container,8), 0, AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(ps);
    }

    /**
     * Called by the activity after an employee is created, so the list restarts from page one.
     */
    public void onRefreshData(){
        viewModel.pageNo=1;
        request();
    }

    private void request(){
        final Map<String,String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        EmployeeManageApi api = new EmployeeManageApi(new HttpOnNextListener<EmployeeManageBean>() {
            @Override
            public void onNext(EmployeeManageBean entity) {
                // A null entity leaves the list, header and indicators unchanged.
                if (entity!=null){
                    container.varyViewHelper.restore();
                    // Page one replaces the list and refreshes the header counts; later pages only
                    // append.
                    if (viewModel.pageNo<=1){
                        viewModel.getBeans().clear();
                        setHeaderData(entity);
                    }
                    // With totalPage 3, pageNo 2 gives 1 (more pages) and pageNo 3 gives 0 (end).
                    viewModel.hasNextPage = (entity.getTotalPage()-viewModel.pageNo)>0;
                    if (entity.getBean()!=null){
                        viewModel.getBeans().addAll(entity.getBean());
                    }
                    if (viewModel.hasNextPage){
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    container.refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                container.refreshLayout.finishRefresh();
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; a failed first page only stops the refresh spinner.
                if (viewModel.pageNo>1){
                    --viewModel.pageNo;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setHeaderData( EmployeeManageBean entity){
        container.onlineEmployee.setText(String.format("当前在线：%s",entity.getOnlineCount()));
        container.allEmployee.setText(String.format("员工总数：%s",entity.getEmployeeCount()));
    }

    @Override
    public void onDetach() {
    }
    @Override
    public void onSuccess(int action) {

    }
    @Override
    public void onError(int action) {

    }
}
