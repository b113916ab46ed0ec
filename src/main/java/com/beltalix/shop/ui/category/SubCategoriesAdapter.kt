/*
 * Binds a fixed list of sub-categories into RecyclerView rows. Each row shows the decoded name and
 * opens the search screen for that sub-category when tapped. The holder looks up its text view
 * lazily on first use and then keeps it.
 */
package com.beltalix.shop.ui.category

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.subcategories.SubCategory
import com.beltalix.shop.ui.search.SearchViewActivity

/**
 * The sub-categories of a category as a row of names; a tap opens that sub-category's products.
 */
class SubCategoriesAdapter(
    private val activity: Activity,
    private val subCategories: List<SubCategory>
) : RecyclerView.Adapter<SubCategoriesAdapter.SubCategoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SubCategoryHolder {
        return SubCategoryHolder(LayoutInflater.from(parent?.context)
            .inflate(R.layout.sub_category_item, parent, false))
    }

    override fun getItemCount(): Int = subCategories.size

    override fun onBindViewHolder(holder: SubCategoryHolder?, position: Int) {
        val subCategory = subCategories[position]
        // Only the "&amp;" entity is decoded, e.g. "Shoes &amp; Bags" becomes "Shoes & Bags". The
        // same decoded name is also passed to the search screen.
        val name = subCategory.name?.replace("&amp;", "&", true) ?: ""
        holder?.name?.text = name
        holder?.itemView?.setOnClickListener {
            // A missing category id is passed as an empty string.
            SearchViewActivity.start(activity, subCategory.categoryId ?: "", name)
        }
    }

    class SubCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView by lazy { itemView.findViewById<TextView>(R.id.tvSubCategoryItem) }
    }
}
