/*
 * Declares the Retrofit interface for three category endpoints. Each one is a JSON POST whose body
 * object is serialized, and its reply comes back as a one-shot RxJava Single. Callers obtain an
 * implementation from a Retrofit instance, and the request runs only when they subscribe.
 */
package com.beltalix.shop.businesslogic.category

import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CategoryApi {

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile/CategoriesPage")
    fun getMainCategoriesScreen(
        @Body body: CategoryRequest
    ): Single<CategoriesScreenResponse>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/category/GetCategoryInfo")
    fun getCategoryInfo(
        @Body body: CategoryInfoRequest
    ): Single<CategoryInfoResponse>

    /**
     * The paging values start and limit travel inside the request body, not in the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/category/GetCategoryProducts")
    fun categoryProducts(
        @Body body: CategoryProductsRequest
    ): Single<CategoryProductsResponse>

}
