/*
 * Shows a titled offer banner that opens a category or a product when tapped. init inflates the
 * layout and finds the title and the image. setInfo sets the title, loads the banner URL with
 * Picasso and installs a click listener that routes on the type string. The listener keeps the ID
 * and type from that call, and a later setInfo call replaces it.
 */
package com.beltalix.shop.ui.main.home.customCells;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltalix.shop.R;
import com.beltalix.shop.ui.category.CategoryActivity;
import com.beltalix.shop.ui.product.ProductDetailView;
import com.squareup.picasso.Picasso;

public class FirstOfferCell extends LinearLayout {
    ImageView firstOffer;
    TextView tvFirstOffer;

    public FirstOfferCell(Context context) {
        super(context);
        init();
    }

    public FirstOfferCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FirstOfferCell(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FirstOfferCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.first_offer_layout, this, true);

        tvFirstOffer = findViewById(R.id.tvFirstOffer);
        firstOffer = findViewById(R.id.firstOffer);

        tvFirstOffer.setVisibility(View.VISIBLE);
        firstOffer.setVisibility(View.VISIBLE);
    }

    public void setInfo(String title, String bannerImage, final String imageLinkID, final String type
    ) {

        tvFirstOffer.setText(title);

        // The wide banner placeholder is shown while Picasso loads the image URL.
        Picasso.with(getContext()).load(bannerImage).placeholder(R.drawable.banner_image_wide).into(firstOffer);
        firstOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "category" and "product" do anything, and any other type makes the tap a
                // no-op. A null type throws NullPointerException here at tap time rather than in
                // setInfo. The link ID goes unchanged to the chosen screen's start method, with
                // the context cast to Activity.
                if (type.equals("category")) {
                    CategoryActivity.Companion.start((Activity) getContext(), imageLinkID);
                } else if (type.equals("product")) {
                    ProductDetailView.Companion.start((Activity) getContext(), imageLinkID);
                }
            }
        });
    }

}
