/*
 * Binds the view model's onCategoryTapped into a Function1 over Category, so a tapped category tag
 * can be reported without the caller seeing the view model.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import category.Category
import kotlin.jvm.internal.FunctionReferenceImpl

// onCategoryTagClicked(Lcom/evsazo/shop/product/detail/category/Category;)V
internal class CategoryTagAdapter(viewModel: ProductDetailViewModel) : Function1<Category, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onCategoryTapped",
        "onCategoryTapped(Lcom/evsazo/shop/product/detail/category/Category;)V", 0) {
    override fun invoke(p1: Category) = dispatchCategoryTagClicked(p1)

    /**
     * Forwards the same Category instance it received.
     */
    fun dispatchCategoryTagClicked(it: Category) = (receiver as ProductDetailViewModel).onCategoryTapped(it)
}
