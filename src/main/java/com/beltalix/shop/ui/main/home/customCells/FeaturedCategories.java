/*
 * Shows a titled two-column grid of categories on the home screen. Every constructor runs init,
 * which inflates the layout into this view, looks up the title and the RecyclerView, and sets up
 * the grid. setInfo then fills in the title and installs an adapter over the category list, and
 * each call swaps in a new adapter.
 */
package com.beltalix.shop.ui.main.home.customCells;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltalix.shop.R;
import com.beltalix.shop.businesslogic.home.model.HomeCategory;
import com.beltalix.shop.ui.main.home.HomeCategoriesAdapter;

import java.util.ArrayList;

public class FeaturedCategories extends LinearLayout {
    TextView tvFeaturedCategories;
    RecyclerView rvFeaturedCategories;

    public FeaturedCategories(Context context) {
        super(context);
        init();
    }

    public FeaturedCategories(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeaturedCategories(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FeaturedCategories(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        // Passing true for attachToRoot makes the layout's views children of this LinearLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.featured_categories_layout, this, true);

        tvFeaturedCategories = findViewById(R.id.tvFeaturedCategories);
        rvFeaturedCategories = findViewById(R.id.rvFeaturedCategories);

        tvFeaturedCategories.setVisibility(View.VISIBLE);
        rvFeaturedCategories.setVisibility(View.VISIBLE);

        // With two spans, five categories fill three rows (2, 2, 1). Nested scrolling is off so
        // the grid does not take part in nested scrolling with an enclosing scrolling container.
        rvFeaturedCategories.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvFeaturedCategories.setNestedScrollingEnabled(false);
    }

    public void setInfo(String title, ArrayList<HomeCategory> categories){
        tvFeaturedCategories.setText(title);
        // The context is cast to Activity, so this cell must be created with an Activity context.
        // The adapter gets the label featuredCategories.
        rvFeaturedCategories.setAdapter(new HomeCategoriesAdapter((Activity) getContext(), categories, "featuredCategories"));
    }
}
