/*
 * Declares the categories screen's roles: a model returning the screen response as a Single, a
 * state that may carry the last response, a presenter that accepts such a state, and a view that
 * receives the list.
 */
package com.beltalix.shop.ui.main.categories

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse
import com.beltalix.shop.businesslogic.category.model.MainCategory

import io.reactivex.Single

interface CategoriesContract {
    interface Model : MvpArcheticture.BaseModel {
        fun getCategories(): Single<CategoriesScreenResponse>
    }

    interface State : MvpArcheticture.BaseState {
        fun getLastCategories(): CategoriesScreenResponse?
    }

    interface Presenter : MvpArcheticture.BaseStatefulPresenter<CategoriesContract.View, State>

    interface View : MvpArcheticture.BaseView {
        fun setCategories(categories: List<MainCategory>)
    }
}
