/*
 * Marker contracts for model-view-presenter screens; presenters attach via subscribe and detach
 * via unSubscribe.
 */
package com.beltalix.shop

import android.os.Parcelable

interface MvpArcheticture {
    interface BaseModel
    interface BaseView
    interface BaseState : Parcelable
    interface BasePresenter<in V : BaseView> {
        fun subscribe(view: V)
        fun unSubscribe()

    }
    interface BaseStatefulPresenter<in V : BaseView, out S : BaseState> : BasePresenter<V> {
        fun getState(): S

        /**
         * UnsafeVariance lets the covariant S appear as a parameter.
         */
        fun subscribe(view: V, state: @UnsafeVariance S?)
    }
}
