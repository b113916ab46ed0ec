package com.beltalix.shop.ui.category

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfo
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse
import com.beltalix.shop.businesslogic.category.subcategories.Product

import io.reactivex.Single

/**
 * Contract of one category's screen (and of the search screen, which reuses its presenter).
 */
interface CategoryContract {

    interface View : MvpArcheticture.BaseView {
        fun setCategoryInfo(categoryInfo: CategoryInfo)

        /**
         * Called once per loaded page with that page's products only.
         */
        fun setCategoryProducts(products: List<Product>)
    }

    interface Presenter : MvpArcheticture.BaseStatefulPresenter<View, State> {
        fun getCategoryInfo()

        /**
         * start is the offset: the number of products already shown.
         */
        fun getCategoryProducts(filter: String?, start: Int)

        fun onAddToCartClicked(product: Product)

        fun onRemoveFromCartClicked(product: Product)

        fun onAddToWishListClicked(product: Product)

        fun onRemoveFromWishList(product: Product)
    }

    /**
     * A null half means it was not saved and is loaded again.
     */
    interface State : MvpArcheticture.BaseState {
        val lastCategoryInfo: CategoryInfoResponse?
        val lastCategoryProducts: CategoryProductsResponse?
    }

    interface Model : MvpArcheticture.BaseModel {
        fun getCategoryInfo(categoryId: String): Single<CategoryInfoResponse>

        fun getCategoryProducts(
            categoryId: String,
            filter: String?,
            start: Int
        ): Single<CategoryProductsResponse>
    }
}
