/*
 * Implements the wish list model. Each call builds a WishListApi from ApiUtils.retrofit and
 * returns its Single without subscribing, so no request is sent until the caller subscribes.
 */
package com.beltalix.shop.businesslogic.wishlist

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.wishlist.model.WishListResponse
import com.beltalix.shop.ui.main.wishlist.WishListContract
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

import org.json.JSONObject

/**
 * Builds wish list requests from LocalSettings.userToken; each method throws before any request
 * is made if no token is stored.
 */
class WishListManger : WishListContract.Model {
    override fun getWishList(): Single<WishListResponse?> {
        return ApiUtils.retrofit.create(WishListApi::class.java)
            .getWishList(BaseRequest(LocalSettings.userToken!!))
    }

    /**
     * productId goes into the request body next to the stored token. The returned JSONObject is
     * the server's answer as it stands.
     */
    override fun addToWishList(productId: String): Single<JSONObject> {
        return ApiUtils.retrofit.create(WishListApi::class.java)
            .addToWishList(WishListRequest(LocalSettings.userToken!!, productId))
    }

    override fun removeFromWishList(productId: String): Single<JSONObject> {
        return ApiUtils.retrofit.create(WishListApi::class.java)
            .removeFromWishList(WishListRequest(LocalSettings.userToken!!, productId))
    }
}
