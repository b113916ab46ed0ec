/*
 * The signed-in customer's orders. The presenter starts loading when it is built in onCreate and
 * is unsubscribed in onDestroy.
 */
package com.beltalix.shop.ui.orders

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.Fade
import android.widget.ImageButton

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.orders.model.Order
import com.beltalix.shop.ui.BaseView

/**
 * Implements OrdersContract.View, so the presenter hands the loaded list to setOrdersList.
 */
class OrderView : BaseView(), OrdersContract.View {

    /**
     * Assigned in onCreate and read in onDestroy, so it depends on onCreate having run first.
     */
    lateinit var presenter: OrdersContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.orders_activity)
        findViewById<ImageButton>(R.id.ibBackFromOrders).setOnClickListener {
            // Behaves like the system back key.
            onBackPressed()
        }
        presenter = OrdersPresenter()
        // Subscribed after setContentView, so rvOrders exists whenever setOrdersList is called.
        presenter.subscribe(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe in onCreate.
        presenter.unSubscribe()
    }

    companion object {

        fun start(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop there are no activity scene transitions, so a plain start is
                // used.
                activity.startActivity(Intent(activity, OrderView::class.java))
            } else {
                setupAnimation(activity)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            // The fades are set on the calling activity's window and stay there, so they also
            // apply when that activity is later re-entered; 1000 ms makes each one a second long.
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            // The options bundle makes the new activity open with the scene transition.
            activity.startActivity(Intent(activity, OrderView::class.java), options.toBundle())
        }
    }

    override fun setOrdersList(orders: List<Order>) {
        findViewById<RecyclerView>(R.id.rvOrders).apply {
            // Each call builds a new layout manager and adapter, replacing any earlier list.
            layoutManager = LinearLayoutManager(this@OrderView)
            adapter = OrdersAdapter(orders)
        }
    }

    /**
     * Required by OrdersContract.View.
     */
    override fun updateCheckoutButton() {
        // This screen has no checkout button.
    }
}
