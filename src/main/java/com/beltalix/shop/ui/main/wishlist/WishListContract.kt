/*
 * Declares the wish-list MVP contract: the presenter loads and removes items and hands the list to
 * the view. The model reaches the backend through RxJava Singles that take a product id, and the
 * list call may emit a null response.
 */
package com.beltalix.shop.ui.main.wishlist

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.wishlist.model.WishListProduct
import com.beltalix.shop.businesslogic.wishlist.model.WishListResponse
import io.reactivex.Single
import java.util.ArrayList
import org.json.JSONObject

interface WishListContract {

    interface View:MvpArcheticture.BaseView{

        fun setWishList(products: ArrayList<WishListProduct>)
    }

    interface Presenter:MvpArcheticture.BasePresenter<View>{
        fun requestWishList()

        fun requestWishItemRemoval(wishItem: WishListProduct)
    }

    interface Model:MvpArcheticture.BaseModel{

        fun getWishList(): Single<WishListResponse?>

        fun addToWishList(productId: String): Single<JSONObject>

        fun removeFromWishList(productId: String): Single<JSONObject>
    }
}
