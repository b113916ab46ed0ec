/*
 * Declares the MVP contract for the product detail screen. The view shows a product and opens the
 * cart, and the presenter handles cart and wish-list actions per product. The state carries the
 * last loaded response, so a presenter can resume without fetching it again.
 */
package com.beltalix.shop.ui.product

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.product.model.ProductDetail
import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse

import java.util.HashMap

interface ProductContract {
    interface View : MvpArcheticture.BaseView {
        fun setProductDetail(product: ProductDetail)
        fun navigateToCart()
    }

    interface Model : MvpArcheticture.BaseModel {
        fun getProductDetail()
    }

    interface Presenter : MvpArcheticture.BaseStatefulPresenter<View, State> {
        fun onAddToCartClicked(product: ProductDetail, mOptions: HashMap<String, String>?)
        fun onAddToWishListClicked(product: ProductDetail)
        fun onRemoveFromCartClicked(product: ProductDetail)
        fun onRemoveFromWishList(product: ProductDetail)
    }

    interface State : MvpArcheticture.BaseState {
        fun getLastProduct(): ProductDetailResponse?
    }
}
