/*
 * Shows a titled four-column grid of special categories. init inflates the layout, looks up the
 * title and the RecyclerView, and sets up the grid. setInfo then sets the title and installs a
 * HomeCategoriesAdapter over the list with the label specialCategories. It matches the
 * featured-categories cell except for the layout, IDs, span count and label.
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

public class SpechialCategories extends LinearLayout {
    TextView tvSpecialCategories;
    RecyclerView rvSpecialCategories;

    public SpechialCategories(Context context) {
        super(context);
        init();
    }

    public SpechialCategories(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpechialCategories(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SpechialCategories(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        // Passing true for attachToRoot places the inflated views under this LinearLayout, so
        // findViewById searches them.
        LayoutInflater.from(getContext()).inflate(R.layout.spechial_categories_layout, this, true);

        tvSpecialCategories = findViewById(R.id.tvFeaturedCategories);
        rvSpecialCategories = findViewById(R.id.rvSpecialCategories);

        tvSpecialCategories = findViewById(R.id.tvSpecialCategories);

        tvSpecialCategories.setVisibility(View.VISIBLE);
        rvSpecialCategories.setVisibility(View.VISIBLE);

        // With four spans, ten categories lay out as rows of 4, 4 and 2. Nested scrolling is
        // disabled so the grid does not join nested scrolling with an enclosing scrolling
        // container.
        rvSpecialCategories.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvSpecialCategories.setNestedScrollingEnabled(false);
    }

    public void setInfo(String title, ArrayList<HomeCategory> categories) {
        tvSpecialCategories.setText(title);
        // The context must be an Activity for this cast. Each call replaces the adapter, so only
        // the latest category list is shown.
        rvSpecialCategories.setAdapter(new HomeCategoriesAdapter((Activity) getContext(), categories, "specialCategories"));
    }
}
