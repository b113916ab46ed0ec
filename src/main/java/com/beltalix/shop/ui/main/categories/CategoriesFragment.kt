/*
 * Hosts the main category list. The presenter is created in onCreateView but subscribed in
 * onViewCreated, because a restored state is shown synchronously and setCategories needs the view.
 * setCategories installs a new layout manager and adapter on every call. onDestroyView
 * unsubscribes.
 */
package com.beltalix.shop.ui.main.categories

import android.app.Fragment
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.model.MainCategory
import com.beltalix.shop.util.Const

class CategoriesFragment : Fragment(), CategoriesContract.View {
    lateinit var presenter: CategoriesContract.Presenter
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        presenter = CategoriesPresenter()
        return inflater?.inflate(R.layout.categories_fragment, container, false) as View
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getParcelable yields null when there is no bundle or no entry under the key, and the
        // presenter then fetches. A restored CategoriesState holding a response is shown without a
        // request.
        presenter.subscribe(this, savedInstanceState?.getParcelable(Const.mainCategories))
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unSubscribe()
    }

    override fun setCategories(categories: List<MainCategory>) {
        view!!.findViewById<RecyclerView>(R.id.rvMainCategories).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.rvMainCategories).apply {
            adapter = CategoriesAdapter(activity, categories)
        }
    }
}
