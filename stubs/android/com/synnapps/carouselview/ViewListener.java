/*
 * Stand-in for the carousel library's page factory, which no registry here serves: the app hands
 * the carousel one of these to make the view of each page.
 */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
