/*
 * Binds a list of main categories to recycler rows. Each row shows the category image loaded by
 * Picasso, the name and the description. Tapping a row opens CategoryActivity for that category's
 * id. The list is set only in the constructor, and getItemCount reports its size.
 */
package com.beltalix.shop.ui.main.categories

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.model.MainCategory
import com.beltalix.shop.ui.category.CategoryActivity
import com.squareup.picasso.Picasso

class CategoriesAdapter(
    private val activity: Activity,
    private var categories: List<MainCategory>
) : RecyclerView.Adapter<CategoriesAdapter.CategoriesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CategoriesHolder {
        val card = LayoutInflater.from(parent?.context).inflate(R.layout.category_item, parent,
            false)
        return CategoriesHolder(card)
    }

    override fun onBindViewHolder(holder: CategoriesHolder?, position: Int) {
        // The placeholder drawable shows until Picasso delivers the image. The holder is nullable
        // in this signature, so each access goes through ?.
        Picasso.with(activity).load(categories[position].image)
            .placeholder(R.drawable.category_image).into(holder?.background)
        // Names can arrive with an HTML-escaped ampersand. Only "&amp;" is unescaped, and the
        // match ignores case, so "&AMP;" also becomes "&".
        holder?.title?.text = categories[position].name.replace(
            "&amp;", "&", true)
        holder?.description?.text = categories[position].description
        // The listener is replaced each time the holder is rebound. It reads categories[position]
        // at click time, using the position captured at bind time.
        holder?.itemView?.setOnClickListener {
            CategoryActivity.start(activity, categories[position].categoryId)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Each view is looked up on first access and then cached by lazy, so a recycled holder does
     * not repeat findViewById.
     */
    class CategoriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title by lazy { itemView.findViewById<TextView>(R.id.tvCategoryTitle) }
        val description by lazy {
            itemView.findViewById<TextView>(R.id.tvCategoryDescription)
        }
        val background by lazy { itemView.findViewById<ImageView>(R.id.ivCategoryBg) }
    }
}
