/*
 * Shows a title above two offer banners, each loaded by Picasso and wired to open a category or a
 * product. init inflates the layout and finds the title and both images. setInfo sets the title,
 * then for each image in turn loads its URL and installs a click listener bound to that image's
 * own ID and type. The first URL, ID and type belong to the secondOffer view and the second set to
 * thirdOffer, so swapping the argument order swaps what each banner opens.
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

public class SecondOfferCell extends LinearLayout {
    ImageView secondOffer, thirdOffer;
    TextView tvSecondOffer;

    public SecondOfferCell(Context context) {
        super(context);
        init();
    }

    public SecondOfferCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecondOfferCell(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SecondOfferCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        // Passing true for attachToRoot makes the inflated views children of this view, so the
        // lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.second_offer_cell, this, true);

        tvSecondOffer = findViewById(R.id.tvSecondOffer);
        secondOffer = findViewById(R.id.secondOffer);
        thirdOffer = findViewById(R.id.thirdOffer);

        tvSecondOffer.setVisibility(View.VISIBLE);
        secondOffer.setVisibility(View.VISIBLE);
        thirdOffer.setVisibility(View.VISIBLE);
    }

    public void setInfo(String title, String firstBannerImage, String secondBannerImage,
                        final String firstImageID, final String firstImageType,
                        final String secondImageID, final String secondImageType
    ) {
        tvSecondOffer.setText(title);

        // The small banner placeholder shows while the first image loads.
        Picasso.with(getContext()).load(firstBannerImage).placeholder(R.drawable.banner_image_small).into(secondOffer);
        secondOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // "category" starts CategoryActivity with the ID and "product" starts
                // ProductDetailView. Any other value makes the tap do nothing, and a null type
                // throws here at tap time. The context is cast to Activity, so it must be one.
                if (firstImageType.equals("category")) {
                    CategoryActivity.Companion.start((Activity) getContext(), firstImageID);
                } else if (firstImageType.equals("product")) {
                    ProductDetailView.Companion.start((Activity) getContext(), firstImageID);
                }
            }
        });

        // The second image loads independently of the first, with the same placeholder.
        Picasso.with(getContext()).load(secondBannerImage).placeholder(R.drawable.banner_image_small).into(thirdOffer);
        thirdOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same routing as the first banner but reads only the second ID and
                // type. The listener captured them as final parameters of this setInfo call.
                if (secondImageType.equals("category")) {
                    CategoryActivity.Companion.start((Activity) getContext(), secondImageID);
                } else if (secondImageType.equals("product")) {
                    ProductDetailView.Companion.start((Activity) getContext(), secondImageID);
                }
            }
        });
    }
}
