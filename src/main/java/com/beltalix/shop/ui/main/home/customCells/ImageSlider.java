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

import com.beltalix.shop.R;
import com.beltalix.shop.businesslogic.home.model.Collection;
import com.beltalix.shop.ui.category.CategoryActivity;
import com.beltalix.shop.ui.product.ProductDetailView;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen cell with the slide show: one carousel page per slide, each opening a category or a
 * product when tapped.
 */
public class ImageSlider extends LinearLayout implements ViewListener {
    CarouselView carouselView;
    private List<Collection> images = new ArrayList<>();

    public ImageSlider(Context context) {
        super(context);
        init();
    }

    public ImageSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSlider(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageSlider(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_image_slider, this, true);
        carouselView = findViewById(R.id.carouselView);
    }

    /**
     * The view argument is the cell itself (HomeFragment passes it); the carousel was already
     * found in init. The listener is set before the page count, so the pages are made from these
     * images.
     */
    public void setImages(List<Collection> images, View view) {
        this.images = images;
        carouselView.setViewListener(this);
        carouselView.setPageCount(images.size());
    }

    @Override
    public View setViewForPosition(int position) {
        View customView = LayoutInflater.from(getContext())
                .inflate(R.layout.carousel_custom_view, null);
        ImageView slideImage = customView.findViewById(R.id.ivCarousalImage);
        final Collection slide = images.get(position);

        String url = slide.getSlideImage();
        // Picasso rejects an empty path, so a missing image shows the placeholder directly.
        if (url == null || url.isEmpty()) {
            slideImage.setImageResource(R.drawable.slide_placeholder);
        } else {
            try {
                Picasso.with(getContext()).load(url).placeholder(R.drawable.slide_placeholder)
                        .into(slideImage);
            } catch (OutOfMemoryError ignored) {

            }
        }

        customView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any type other than "category" or "product" makes the tap do nothing.
                if ("category".equals(slide.getImageLinkType())) {
                    CategoryActivity.Companion.start((Activity) getContext(), slide.getImageLinkId());
                } else if ("product".equals(slide.getImageLinkType())) {
                    ProductDetailView.Companion.start((Activity) getContext(), slide.getImageLinkId());
                }
            }
        });
        return customView;
    }
}
