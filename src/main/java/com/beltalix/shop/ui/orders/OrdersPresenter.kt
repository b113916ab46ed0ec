/*
 * Loads the orders list once, when the presenter is built, and hands it to whichever view is
 * attached at that moment. The request runs on the io scheduler and its result arrives on the
 * Android main thread. subscribe sets the view reference and unSubscribe clears it. Each callback
 * reads the view at delivery time through a safe call.
 */
package com.beltalix.shop.ui.orders

import android.util.Log

import com.beltalix.shop.businesslogic.orders.OrdersManger
import com.beltalix.shop.businesslogic.orders.model.OrdersResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OrdersPresenter : OrdersContract.Presenter {
    /**
     * Nullable, so order results and checkout button updates are dropped while no view is
     * attached.
     */
    private var view: OrdersContract.View? = null
    private val ordersManger = OrdersManger()

    init {
        getOrders()
    }

    override fun subscribe(view: OrdersContract.View) {
        this.view = view
    }

    override fun unSubscribe() {
        this.view = null
    }

    private fun getOrders() {
        ordersManger.getOrdersList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<OrdersResponse> {
                override fun onSuccess(t: OrdersResponse?) {
                    // A null response or a null orders list is skipped without touching the view.
                    t?.orders?.let {
                        view?.setOrdersList(it)
                    }
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    // Failures are only logged, and the view receives nothing.
                    Log.e("Orders Error: ", e?.message.toString())
                }

            })
    }

    override fun updateCheckoutButton() {
        this.view?.updateCheckoutButton()
    }
}
