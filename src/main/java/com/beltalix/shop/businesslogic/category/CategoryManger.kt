/*
 * Implements the model side of two UI contracts by turning each call into a request on
 * CategoryApi. Every method creates a fresh Retrofit proxy, pairs the stored user token with its
 * arguments in a request object, and returns the Single unsubscribed. Nothing reaches the network
 * until the caller subscribes. If no token is stored, the `!!` throws at call time, before any
 * Single exists.
 */
package com.beltalix.shop.businesslogic.category

import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse
import com.beltalix.shop.ui.category.CategoryContract
import com.beltalix.shop.ui.main.categories.CategoriesContract
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

class CategoryManger : CategoriesContract.Model, CategoryContract.Model {
    override fun getCategories(): Single<CategoriesScreenResponse> {
        val api = ApiUtils.retrofit.create(CategoryApi::class.java)

        return api.getMainCategoriesScreen(
            CategoryRequest(
                token = LocalSettings.userToken!!
            )
        )
    }

    override fun getCategoryInfo(categoryId: String): Single<CategoryInfoResponse> {
        val api = ApiUtils.retrofit.create(CategoryApi::class.java)

        return api.getCategoryInfo(
            CategoryInfoRequest(
                token = LocalSettings.userToken!!,
                category_id = categoryId
            )
        )
    }

    /**
     * A null filter is sent as an empty string. The limit is fixed at five, so callers page only
     * by changing start.
     */
    override fun getCategoryProducts(
        categoryId: String,
        filter: String?,
        start: Int
    ): Single<CategoryProductsResponse> {
        val api = ApiUtils.retrofit.create(CategoryApi::class.java)

        return api.categoryProducts(
            CategoryProductsRequest(
                token = LocalSettings.userToken!!,
                category_id = categoryId,
                filterText = filter ?: "",
                start = start,
                limit = 5
            )
        )
    }

}
