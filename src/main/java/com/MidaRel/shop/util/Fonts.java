/*
 * Loads a fixed set of typefaces from the app's assets when constructed and hands them out through
 * getters. All eight fonts are created up front in initializeFonts, so each getter just returns a
 * cached Typeface. Sharing one instance avoids reading the font files again for every screen.
 */
package com.MidaRel.shop.util;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {
    private Typeface regularFont;
    private Typeface boldFont;
    private Typeface extraLightFont;
    private Typeface lightFont;
    private Typeface semiBoldFont;
    private Typeface blackFont;
    private Typeface lemonadaBoldFont;
    private Typeface lemonadaSemiBoldFont;

    /**
     * All assets are read here. If any path is missing, Typeface.createFromAsset throws a
     * RuntimeException and construction fails.
     */
    public Fonts(Context context){
        initializeFonts(context);
    }

    private void initializeFonts(Context context){
        // Asset paths are case-sensitive, so the upper-case ".TTF" extension must match the file
        // names in the assets folder exactly.
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_regular.TTF");
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_bold.TTF");
        extraLightFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_extralight.TTF");
        lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_light.TTF");
        semiBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_semibold.TTF");
        blackFont = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_black.TTF");
        // These two paths use a lower-case ".ttf" extension, unlike the six above, and must match
        // their asset file names in the same way.
        lemonadaBoldFont = Typeface.createFromAsset(context.getAssets(),"fonts/lemonada_bold.ttf");
        lemonadaSemiBoldFont = Typeface.createFromAsset(context.getAssets(),"fonts/lemonada_semibold.ttf");
    }

    public Typeface getRegularFont(){
        return regularFont;
    }

    public Typeface getBoldFont(){
        return boldFont;
    }

    public Typeface getExtraLightFont(){
        return extraLightFont;
    }

    public Typeface getLightFont(){
        return lightFont;
    }

    public Typeface getSemiBoldFont(){
        return semiBoldFont;
    }

    public Typeface getBlackFont(){
        return blackFont;
    }

    public Typeface getLemonadaBoldFont() {
        return lemonadaBoldFont;
    }

    public Typeface getLemonadaSemiBoldFont() {
        return lemonadaSemiBoldFont;
    }
}
