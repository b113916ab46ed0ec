/*
 * Supplies the category list to the view, either from a restored state or from CategoryManger.
 * Subscribing with a state that holds a response shows that response at once. Otherwise one
 * request runs on the io scheduler, and its result arrives on the main thread. The last response
 * is kept so getState can wrap it in a CategoriesState. unSubscribe clears both the view and that
 * response.
 */
package com.beltalix.shop.ui.main.categories

import android.util.Log

import com.beltalix.shop.businesslogic.category.CategoryManger
import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CategoriesPresenter : CategoriesContract.Presenter {
    /**
     * Set only after a restore or a successful fetch, and reset by unSubscribe. getState wraps
     * whatever is here, so the state it returns may hold null.
     */
    private var categoriesResponse: CategoriesScreenResponse? = null
    private var view: CategoriesContract.View? = null
    private val categoriesManger: CategoryManger = CategoryManger()

    /**
     * Passes no saved state, so this path always fetches.
     */
    override fun subscribe(view: CategoriesContract.View) {
        subscribe(view, null)
    }

    override fun unSubscribe() {
        view = null
        categoriesResponse = null
    }

    override fun subscribe(view: CategoriesContract.View, state: CategoriesContract.State?) {
        this.view = view
        val currentState = state?.getLastCategories()
        if (currentState != null) {
            categoriesResponse = currentState
            handleState(currentState)
        } else {
            getCategories()
        }
    }

    private fun getCategories() {
        categoriesManger.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CategoriesScreenResponse> {
                override fun onSuccess(value: CategoriesScreenResponse?) {
                    if (value != null) {
                        // A fetched response is kept, so getState hands it back.
                        categoriesResponse = value
                        handleState(value)
                    } else {
                        Log.e("MainCategories Error: ", "Empty Response Value")
                    }
                }

                override fun onSubscribe(d: Disposable?) {}

                // Failures are only logged. The view keeps what it showed before, and no retry is
                // made.
                override fun onError(e: Throwable?) {
                    Log.e("MainCategories Error: ", e?.message.toString())
                }

            })
    }

    private fun handleState(state: CategoriesScreenResponse) {
        view?.setCategories(state.categories)
    }

    override fun getState(): CategoriesContract.State {
        return CategoriesState(categoriesResponse)
    }
}
