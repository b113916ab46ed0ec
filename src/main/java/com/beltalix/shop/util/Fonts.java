/*
 * Loads eight typefaces from the app's assets once, when the object is built from a Context, and
 * returns those same Typeface objects from its getters. Each getter call on one instance therefore
 * returns the object loaded at construction.
 */
package com.beltalix.shop.util;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {


    /**
     * Set only in initializeFonts, and no setter exists, so these fields keep the same objects for
     * the life of the instance.
     */
    private Typeface boldFont;
    private Typeface extraLightFont;
    private Typeface regularFont;
    private Typeface lightFont;
    private Typeface semiBoldFont;
    private Typeface blackFont;

    private Typeface lemonadaBoldFont;
    private Typeface lemonadaSemiBoldFont;

    public Fonts(Context context) {
        initializeFonts(context);
    }

    /**
     * Asset paths must match the file names exactly, including the upper-case .TTF of the Cairo
     * files and the lower-case .ttf of the Lemonada files.
     */
    private void initializeFonts(Context context) {
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_regular.TTF");
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_bold.TTF");
        extraLightFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_extralight.TTF");
        lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_light.TTF");
        semiBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_semibold.TTF");
        blackFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_black.TTF");

        lemonadaBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/lemonada_bold.ttf");
        lemonadaSemiBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/lemonada_semibold.ttf");
    }

    public Typeface getRegularFont() {
        return regularFont;
    }

    public Typeface getBoldFont() {
        return boldFont;
    }

    public Typeface getExtraLightFont() {
        return extraLightFont;
    }

    public Typeface getLightFont() {
        return lightFont;
    }

    public Typeface getSemiBoldFont() {
        return semiBoldFont;
    }

    public Typeface getBlackFont() {
        return blackFont;
    }

    /**
     * Only bold and semi-bold weights are loaded for the Lemonada family.
     */
    public Typeface getLemonadaBoldFont() {
        return lemonadaBoldFont;
    }

    public Typeface getLemonadaSemiBoldFont() {
        return lemonadaSemiBoldFont;
    }
}
