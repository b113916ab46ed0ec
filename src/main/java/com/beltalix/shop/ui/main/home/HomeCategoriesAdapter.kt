/*
 * Shows a horizontal list of home-screen categories in one of two layouts, chosen once through the
 * constructor string. onCreateViewHolder inflates the layout that matches that string.
 * onBindViewHolder then casts the holder to the matching subtype, loads the category thumbnail
 * with Picasso and sets the title with "&amp;" turned back into "&". Tapping a row opens
 * CategoryActivity for that category's id. An unknown string still creates featured-layout rows,
 * but binding leaves them empty.
 */
package com.beltalix.shop.ui.main.home

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.home.model.HomeCategory
import com.beltalix.shop.ui.category.CategoryActivity
import com.beltalix.shop.util.Const
import com.squareup.picasso.Picasso

/**
 * whichViewToUse is compared in both onCreateViewHolder and onBindViewHolder, so the casts in
 * binding match the holder type that was created.
 */
class HomeCategoriesAdapter(
        private val activity: Activity,
        private var categories: List<HomeCategory>,
        private val whichViewToUse: String) : RecyclerView.Adapter<HomeCategoriesAdapter.MainHolder>() {


    /**
     * Holder is declared nullable by the support-library signature; the cast below would throw on
     * null.
     */
    override fun onBindViewHolder(holder: MainHolder?, position: Int) {

        when (whichViewToUse) {

            Const.featuredCategories -> {

                // set the featured category background image icon
                Picasso.with(activity)
                        .load(categories[position].thumb)
                        .placeholder(R.drawable.category_image)
                        .into((holder as FeaturedCategoriesHolder).icon)

                // set the category title
                holder.name.text = categories[position].name.replace("&amp;", "&", true)

                // The listener is replaced on every bind because holders are recycled, so each
                // click uses the position bound last.
                holder.itemView?.setOnClickListener {
                    CategoryActivity.start(activity, categories[position].categoryId)
                }

            }

            Const.specialCategories -> {

                // set the special category icon
                Picasso.with(activity)
                        .load(categories[position].thumb)
                        .placeholder(R.drawable.category_icon)
                        .into((holder as SpecialCategoriesHolder).icon)

                // set the category title
                holder.name?.text = categories[position].name.replace("&amp;", "&", true)

                // Same click behaviour as the featured branch.
                holder.itemView?.setOnClickListener{
                    CategoryActivity.start(activity, categories[position].categoryId)
                }


            }

            else -> {
            }

        }
    }

    /**
     * One row per category; an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * viewType is ignored because every row in one adapter shares the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MainHolder {

        when (whichViewToUse) {

            Const.featuredCategories -> {
                return FeaturedCategoriesHolder(
                        LayoutInflater.from(parent?.context)
                                .inflate(R.layout.home_featured_categories_item, parent, false)
                )
            }

            Const.specialCategories -> {
                return SpecialCategoriesHolder(
                        LayoutInflater.from(parent?.context)
                                .inflate(R.layout.home_special_categories_item, parent, false)
                )

            }

            else -> {

                // Logged only when whichViewToUse matches neither constant.
                Log.e("ErrInCategoriesAdapter:", "Didn't match with any of the Specified Views")
                // This fallback holder is never filled, because onBindViewHolder's else branch
                // does nothing.
                return FeaturedCategoriesHolder(
                        LayoutInflater.from(parent?.context)
                                .inflate(R.layout.home_featured_categories_item, parent, false)
                )
            }

        }

    }

    /**
     * The open base type lets onCreateViewHolder return either holder from one signature.
     */
    open class MainHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FeaturedCategoriesHolder(itemView: View) : MainHolder(itemView) {

        /**
         * The lazy delegate runs findViewById on first access only and caches the view for the
         * holder's lifetime.
         */
        val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivFeaturedCategoryBackground) }
        val name: TextView by lazy { itemView.findViewById<TextView>(R.id.tvFeaturedCategoryTitle) }


    }

    class SpecialCategoriesHolder(itemView: View) : MainHolder(itemView) {
        /**
         * Same lazy caching as the featured holder, using the special layout's ids.
         */
        val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivSpecailCategory) }
        val name: TextView by lazy { itemView.findViewById<TextView>(R.id.tvSpecialCategory) }

    }


}
