/*
 * Drives a screen that lists categories as a flexbox grid of chips, lets the user search, add,
 * rename and delete them, and opens a paged goods list for one chosen category. onAttach wires the
 * search box, the chip grid and the goods list, then sends the first category request. Every
 * category and goods reply clears and refills viewModel's lists in place, because the adapters
 * were built over those same list objects and only need notifying. The type field is the chip
 * mode: 0 makes a tap open that category's goods and 1 makes it open the edit dialog; onEdit and a
 * successful rename or delete switch it. isBack records whether the goods panel is showing, which
 * decides what onBack does.
 */
package com.elnelia.merchant_platform.core.goods.category;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.CategoryAddApi;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.CategoryApi;
import com.elnelia.merchant_platform.core.goods.fg.item1.StoreGoodsHubApi;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;
import com.elnelia.merchant_platform.widget.dialog.CreateCategoryDialog;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.category.CategoryDeleteListener;
import app.category.GoodsImageAdapter;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CategoryManagerPresenter extends BasePresenter<CategoryMangerView, CategoryMangerActivity>{

    /**
     * Category chip adapter, built in initRecycler over viewModel's category list; it is null
     * until onAttach has run, so categoryReq replies must not arrive earlier.
     */
    public FlexBoxAdapter adapter;

    /**
     * Chip mode, set in this class together with isEdit: 0 with isEdit false, 1 with isEdit true;
     * passed to adapter.setDisplayMode and read by the chip tap handler.
     */
    public int type;
    public boolean isEdit;
    /**
     * Current search text, sent as the name filter and compared with each category reply so
     * replies for older text are dropped.
     */
    public String nameStr;
    /**
     * Category id used as the goods filter; the chip tap handler sets it before asking for the
     * first goods page.
     */
    public String classId = "0";
    /**
     * Index of the chip whose goods are shown, -1 until one is opened; after each category reload
     * it is used to rewrite the header with the fresh count.
     */
    public int categoryPosition = -1;
    public GoodsImageAdapter goodsAdapter;
    /**
     * True while the goods panel is visible; onBack then closes the panel instead of finishing the
     * activity.
     */
    public boolean isBack;
    public int goodsCount;


    public CategoryManagerPresenter(CategoryMangerActivity container, CategoryMangerView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        container.titleNameText.setText("商品分类管理");
        // Must be set before the first request, because categoryReq builds the filter with "" +
        // nameStr and a null field would send the text "null".
        nameStr = "";
        initStatus();
        // Each text change resends the category query; categoryReq ignores replies that come back
        // after the text changed again.
        container.searchEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                nameStr = s.toString();
                categoryReq();
            }
        });
        // Both adapters have to exist before categoryReq runs, since its reply calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        initGoodsRecycler();
        categoryReq();
    }


    /**
     * Creates a category named classifyName for the session's store id; on success the chips are
     * reloaded so the new one appears, and on error nothing changes.
     */
    private void addCategoryReq(String classifyName){
        Map<String,String> map = new HashMap<>();
        map.put("classifyName",classifyName);
        map.put("sid", StoreSession.getUserId());
        CategoryAddApi categoryApi = new CategoryAddApi(new HttpOnNextListener<CommonResultBean>(){
            @Override
            public void onNext(CommonResultBean resultBean) {
               categoryReq();
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        categoryApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(categoryApi);
    }


    /**
     * Sends one category change; the edit dialog's submit passes type 0 and its delete passes type
     * 1. On success it leaves edit mode with the same field values as onEdit's second branch,
     * reloads the chips, and reloads page 1 of the goods for the current classId.
     */
    public final void delAndUpdateReq(String classifyName,String classifyId,String goodsId,int type){
        Map<String,String> map = new HashMap<>();
        map.put("classifyId",classifyId);
        map.put("goodsId",goodsId);
        map.put("classifyName",classifyName);
        map.put("type",type + "");
        CategoryDelUptApi categoryDelUptApi = new CategoryDelUptApi(new HttpOnNextListener<CommonResultBean>(){
            @Override
            public void onNext(CommonResultBean resultBean) {
                container.editBtn.setText("编辑");
                isEdit = false;
                CategoryManagerPresenter.this.type = 0;
                adapter.setDisplayMode(CategoryManagerPresenter.this.type);
                categoryReq();
                // pageNo is reset before goodsReq because goodsReq reads it when building its
                // parameters.
                viewModel.pageNo = 1;
                goodsReq();
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(categoryDelUptApi);
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onSuccess(int success) {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Loads one page of goods for classId, with viewModel.pageNo as the page number. A reply for
     * page 1 or lower replaces the list and later pages append; hasNextPage is recomputed from the
     * reported total, and both the refresh spinner and the load-more footer are closed on success
     * or error.
     */
    private void goodsReq(){
        Map<String,String> map = new HashMap<>();
        map.put("name","");
        map.put("sid",StoreSession.getUserId());
        map.put("pageNumber","" + viewModel.pageNo);
        map.put("type","0");
        map.put("classifyId",classId);
        // Captured so the error path can tell whether pageNo still points at the page this request
        // asked for.
        final int reqPage = viewModel.pageNo;
        StoreGoodsHubApi searchApi = new StoreGoodsHubApi(new HttpOnNextListener<StoreGoodsHubResult>(){
            @Override
            public void onNext(StoreGoodsHubResult resultBean) {
                 // Clearing on arrival rather than before sending keeps the old rows on screen
                 // until the new page is in.
                 if(resultBean.getCurrentPage()<=1){
                     viewModel.getGoodsBeans().clear();
                 }
                // Example: with totalPage 3, pages 1 and 2 report a next page and page 3 does
                // not.
                viewModel.hasNextPage = resultBean.getTotalPage()-viewModel.pageNo > 0;
                 // A reply with no goods adds nothing, but the loading indicators below are still
                 // closed.
                 if(resultBean.getBean()!=null){
                     viewModel.getGoodsBeans().addAll(resultBean.getBean());
                 }
                 container.smartRefreshLayout.finishRefresh();
                 goodsAdapter.getLoadMoreModule().loadMoreComplete();
                 goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment done by onLoadMore so the next scroll retries the same
                // page: a failed request for page 3 sets pageNo back to 2, and the next load-more
                // asks for 3 again. Skipped for page 1 and when pageNo has already changed.
                if(reqPage > 1 && viewModel.pageNo == reqPage){
                    viewModel.pageNo = reqPage - 1;
                }
                container.smartRefreshLayout.finishRefresh();
                goodsAdapter.getLoadMoreModule().loadMoreFail();
            }
        },container,map);
        searchApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(searchApi);
    }

    /**
     * Reloads the chips for the current search text. A reply is applied only if nameStr still
     * equals the text the request was sent with, so after typing "ab" a late reply for "a" is
     * dropped. The header of an open category is then rewritten with its new count, but only when
     * categoryPosition is still inside the list, which a filtered reply can make shorter.
     */
    @SuppressLint("SetTextI18n")
    private void categoryReq(){
        Map<String,String> categoryMap = new HashMap<>();
        categoryMap.put("sid", StoreSession.getUserId());
        categoryMap.put("name","" + nameStr);
        categoryMap.put("type","1");
        final String reqName = nameStr;
        CategoryApi categoryApi = new CategoryApi(new HttpOnNextListener<CategoryResult>(){
            @Override
            public void onNext(CategoryResult resultBean) {
                if(resultBean!=null && TextUtils.equals(reqName, nameStr)){
                    viewModel.getCategoryList().clear();
                    if(resultBean.getList()!=null) {
                        viewModel.getCategoryList().addAll(resultBean.getList());
                    }
                    adapter.notifyDataSetChanged();
                    if(categoryPosition!=-1 && categoryPosition < viewModel.getCategoryList().size()){
                        container.curCategory.setText(viewModel.getCategoryList().get(categoryPosition).getClassify_name() + "(" + viewModel.getCategoryList().get(categoryPosition).getCount() + ")");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,categoryMap);
        HttpManager.getInstance().doHttpDeal(categoryApi);
    }

    /**
     * Sets up the goods list: each row has a move button, pull-to-refresh restarts at page 1, and
     * load-more advances pageNo only while hasNextPage holds.
     */
    private void initGoodsRecycler(){
        container.goodsRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.goodsRecycler.setNestedScrollingEnabled(true);
        container.goodsRecycler.setHasFixedSize(true);
        goodsAdapter = new GoodsImageAdapter(viewModel.getGoodsBeans());
        container.goodsRecycler.setAdapter(goodsAdapter);
        // The move button is the only view registered for child clicks, and the handler below
        // checks for its id.
        goodsAdapter.addChildClickViewIds(new int[]{R.id.move_img_btn});
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            if(view.getId() == R.id.move_img_btn){
                // Names are added in the same order as viewModel's category list; the listener
                // gets the presenter (this inside a lambda is the enclosing presenter) and the
                // tapped goods row.
                List<String> category = new ArrayList<>();
                for(int i=0;i<viewModel.getCategoryList().size();i++){
                    category.add(viewModel.getCategoryList().get(i).getClassify_name());
                }
                CheckCategoryDialog checkCategoryDialog = new CheckCategoryDialog();
                checkCategoryDialog.setup(container);
                checkCategoryDialog.setItems(category);
                checkCategoryDialog.setListener(new CategoryDeleteListener(this,position));
                checkCategoryDialog.show();
            }
        });
        container.smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.pageNo = 1;
                goodsReq();
            }
        });

        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the last reply reported no next page, the footer shows its end state and
                // pageNo is left unchanged.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo++;
                    goodsReq();
                } else {
                    goodsAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Sets up the category chips in browse mode with a flexbox layout and a divider decoration. A
     * tap in browse mode shows a message for a category whose count is 0 and otherwise opens its
     * goods; in edit mode the chip with id "-1" only shows a message and any other opens the edit
     * dialog.
     */
    private void initRecycler(){
        type = 0;
        isEdit = false;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(container);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setAlignItems(4);
        container.recyclerView.setHasFixedSize(true);
        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(container);
        Drawable drawable = ContextCompat.getDrawable(container,R.drawable.divider_vertical_drawable);
        flexboxItemDecoration.setDrawable(drawable);
        container.recyclerView.addItemDecoration(flexboxItemDecoration);
        container.recyclerView.setLayoutManager(flexboxLayoutManager);
        adapter = new FlexBoxAdapter(viewModel.getCategoryList());
        container.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(type == 0){
                    if(viewModel.getCategoryList().get(position).getCount() == 0){
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.build(container);
                        customDialog.setMessage("没有该类的商品");
                        customDialog.show();
                    }else {
                        container.goodsLayout.setVisibility(View.VISIBLE);
                        isBack = true;
                        categoryPosition = position;
                        container.curCategory.setText(viewModel.getCategoryList().get(position).getClassify_name() + "(" + viewModel.getCategoryList().get(position).getCount() + ")");
                        // classId and pageNo must both be set before goodsReq, which reads them to
                        // build the request.
                        classId = viewModel.getCategoryList().get(position).getId();
                        viewModel.pageNo = 1;
                        goodsReq();
                    }
                }else {
                    if(viewModel.getCategoryList().get(position).getId().equals("-1")){
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.build(container);
                        customDialog.setMessage("默认分类不可修改");
                        customDialog.show();
                    }else {
                        CreateCategoryDialog createCategoryDialog = new CreateCategoryDialog();
                        createCategoryDialog.build(container);
                        // Prefills the dialog with this chip's name and id.
                        createCategoryDialog.fillForEdit(viewModel.getCategoryList().get(position).getClassify_name(),viewModel.getCategoryList().get(position).getId(),"0",0);
                        createCategoryDialog.setCategoryListener(new CreateCategoryDialog.CategoryActionListener(){
                            @Override
                            public void onSubmit(String classifyName, String classifyId, String goodsId, int type) {
                                // The type given by the dialog is not used; submit sends type 0.
                                delAndUpdateReq(classifyName,classifyId,goodsId,0);
                            }
                            @Override
                            public void onDelete(String classifyName, String classifyId, String goodsId, int type) {
                                // Deletion is refused locally while the chip's last loaded count
                                // is above zero, so only an empty category is sent to the server
                                // with type 1.
                                if(viewModel.getCategoryList().get(position).getCount() > 0){
                                    CustomDialog customDialog = new CustomDialog();
                                    customDialog.build(container);
                                    customDialog.setMessage("该分类下已存在商品，暂不可删除。您可选择将商品转移到其他分类或修改分类名称！");
                                    customDialog.show();
                                }else {
                                    delAndUpdateReq(classifyName,classifyId,goodsId,1);
                                }
                            }
                        });
                        createCategoryDialog.setHint("修改分类名称");
                        createCategoryDialog.setDeletable(true);
                        createCategoryDialog.setTitle("编辑分类");
                        createCategoryDialog.show();
                    }
               }
            }
        });
    }

    /**
     * Moves the back button below the status bar: its top margin is the status bar height plus
     * 8dp, with 8dp on the left and bottom.
     */
    private void initStatus(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8),BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container,8),0,AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    /**
     * Shared by the toolbar back button and the system back key. With the goods panel open it
     * hides the panel and reloads the chips so their counts are current; otherwise it finishes the
     * activity.
     */
    public void onBack() {
        if(isBack){
            container.goodsLayout.setVisibility(View.GONE);
            isBack = false;
            categoryReq();
        }else {
            container.finish();
        }
    }

    /**
     * Opens an empty create dialog; submit adds a category with the entered name, and delete does
     * nothing here.
     */
    public void onConfirm() {
        CreateCategoryDialog createCategoryDialog = new CreateCategoryDialog();
        createCategoryDialog.build(container);
        createCategoryDialog.setCategoryListener(new CreateCategoryDialog.CategoryActionListener(){
            @Override
            public void onSubmit(String classifyName, String classifyId, String goodsId, int type) {
                addCategoryReq(classifyName);
            }

            @Override
            public void onDelete(String classifyName, String classifyId, String goodsId, int type) {

            }
        });
        createCategoryDialog.show();
    }

    /**
     * Switches between browse and edit mode and keeps isEdit, type, the button label and the
     * adapter's display mode in step; the full notify redraws every chip in the new mode.
     */
    public void onEdit() {
        if(!isEdit){
            container.editBtn.setText("完成");
            isEdit = true;
            type = 1;
            adapter.setDisplayMode(type);
        }else {
            container.editBtn.setText("编辑");
            isEdit = false;
            type = 0;
            adapter.setDisplayMode(type);
        }
        adapter.notifyDataSetChanged();
    }
}
