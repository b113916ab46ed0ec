/*
 * Holds string keys shared across the app. USER_KEY, USER_LOGIN_STATUS and TOKEN are the keys
 * LocalSettings uses with Hawk. Renaming one leaves values already saved under the old text
 * unreachable.
 */
package com.beltalix.shop.util

object Const {
    /**
     * Each key is a var with a private setter, so nothing outside this object can change it, and
     * no code here changes it either.
     */
    var USER_KEY: String = "user"
        private set
    var USER_LOGIN_STATUS: String = "user_status"
        private set
    var TOKEN: String = "token"
        private set
    var productId: String = "productId"
        private set
    var categoryId: String = "categoryId"
        private set
    var subCategoryTitle: String = "subCategory"
        private set
    var mainCategoriesScreen: String = "mainCategoriesScreen"
        private set
    var featuredCategories: String = "featuredCategories"
        private set
    var specialCategories: String = "specialCategories"
        private set
    var homeState: String = "homeState"
        private set
    var cartState: String = "cartState"
        private set
    var productDetailState: String = "productDetailState"
        private set
    var mainCategories: String = "mainCategories"
        private set
    var categoryInfoAndProducts: String = "categoryInfo"
        private set
    var contactUs: String = "contactUs"
        private set
}
