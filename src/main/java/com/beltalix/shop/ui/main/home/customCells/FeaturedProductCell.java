/*
 * Shows a titled product grid on the home screen. init inflates the layout and finds the title and
 * the RecyclerView. setInfo sets the title and builds a HomeAdapter from the products, the
 * orientation flag and the fragment handed in for cart and wish-list clicks. Unlike the category
 * cells, the grid layout manager is attached in setInfo rather than in init, so the list has none
 * until setInfo runs.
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
import com.beltalix.shop.businesslogic.home.model.HomeProduct;
import com.beltalix.shop.ui.main.home.HomeAdapter;
import com.beltalix.shop.ui.main.home.HomeFragment;

import java.util.ArrayList;

public class FeaturedProductCell extends LinearLayout {
    TextView tvFeaturedProducts;
    RecyclerView rvFeaturedProducts;

    public FeaturedProductCell(Context context) {
        super(context);
        init();
    }

    public FeaturedProductCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeaturedProductCell(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FeaturedProductCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {

        // Passing true for attachToRoot puts the layout's views under this LinearLayout, so
        // findViewById can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.home_featured_product, this, true);

        tvFeaturedProducts = findViewById(R.id.tvFeaturedProducts);
        rvFeaturedProducts = findViewById(R.id.rvFeaturedProducts);

        tvFeaturedProducts.setVisibility(View.VISIBLE);
        rvFeaturedProducts.setVisibility(View.VISIBLE);
    }

    public void setInfo(String title, ArrayList<HomeProduct> items, boolean verticalOrientation, HomeFragment onCartClicked, HomeFragment onWishListClicked){
        tvFeaturedProducts.setText(title);
        // The context is cast to Activity, so a non-Activity context makes this line throw
        // ClassCastException.
        HomeAdapter homeAdapter = new HomeAdapter((Activity) getContext(), items, verticalOrientation, onCartClicked, onWishListClicked);
        rvFeaturedProducts.setAdapter(homeAdapter);
        // Each call builds a fresh adapter and a fresh two-span grid, so eight products make four
        // rows. Nested scrolling is disabled so the grid does not take part in nested scrolling
        // with an enclosing scrolling container.
        rvFeaturedProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvFeaturedProducts.setNestedScrollingEnabled(false);
    }
}
