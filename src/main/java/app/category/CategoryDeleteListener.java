/*
 * Handles a category pick from the check-category dialog by asking the presenter to delete and
 * update. It passes an empty first argument, the chosen category's id, the goods id and the code
 * 2.
 */
package app.category;

import com.elnelia.merchant_platform.core.goods.category.CategoryManagerPresenter;
import com.elnelia.merchant_platform.core.goods.category.CategoryMangerView;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;

public class CategoryDeleteListener implements CheckCategoryDialog.CheckCategoryListener {
    public final CategoryManagerPresenter presenter;
    public final int goodsPosition;

    public CategoryDeleteListener(CategoryManagerPresenter presenter, int goodsPosition) {
        this.presenter = presenter;
        this.goodsPosition = goodsPosition;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes the view model's category list, while goodsPosition, fixed at
        // construction, indexes its goods list; an index out of range makes List.get throw.
        presenter.delAndUpdateReq("",
                presenter.viewModel.getCategoryList().get(position).getId(),
                presenter.viewModel.getGoodsBeans().get(goodsPosition).getId(),
                2);
    }
}
