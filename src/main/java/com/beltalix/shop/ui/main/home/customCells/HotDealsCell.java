/*
 * Shows a titled, horizontally scrolling strip of hot-deal products. init inflates the layout,
 * finds the title and the RecyclerView, and fixes a horizontal LinearLayoutManager, so the strip's
 * direction is set once per view. setInfo can be called any time after construction. It sets the
 * title and swaps in a new HomeAdapter over the given products, with the fragment passed in for
 * cart and wish-list clicks.
 */
package com.beltalix.shop.ui.main.home.customCells;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

public class HotDealsCell extends LinearLayout {
    RecyclerView rvHotDeals;
    TextView tvHotDeals;


    public HotDealsCell(Context context) {
        super(context);
        init();
    }

    public HotDealsCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotDealsCell(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HotDealsCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {

        // Passing true for attachToRoot makes the inflated views children of this LinearLayout,
        // which lets findViewById below find them. findViewById returns null for an ID the layout
        // lacks, and the setVisibility calls would then throw.
        LayoutInflater.from(getContext()).inflate(R.layout.hot_deal_layout, this, true);

        tvHotDeals = findViewById(R.id.tvHotDeals);
        rvHotDeals = findViewById(R.id.rvHotDeals);

        tvHotDeals.setVisibility(View.VISIBLE);
        rvHotDeals.setVisibility(View.VISIBLE);

        // The strip is horizontal and not reversed, so the first product sits at the start edge
        // and the strip scrolls sideways. Nested scrolling is switched off so it does not join
        // nested scrolling with an enclosing container.
        rvHotDeals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHotDeals.setNestedScrollingEnabled(false);
    }

    /**
     * Each call replaces the adapter, so the strip shows only the latest list. The two fragment
     * arguments reach the adapter unchanged.
     */
    public void setInfo(String title, ArrayList<HomeProduct> items, boolean verticalOrientation, HomeFragment onCartClicked, HomeFragment onWishListClicked) {
        tvHotDeals.setText(title);
        // The verticalOrientation argument is ignored here: the strip is horizontal, so false is
        // always passed to the adapter. Needs an Activity context for the cast.
        rvHotDeals.setAdapter(new HomeAdapter((Activity) getContext(), items, false, onCartClicked, onWishListClicked));
    }
}
