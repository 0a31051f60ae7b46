/*
 * Loads six typefaces from the app's assets into one shared map on the first call and then hands
 * them out by the key given at load time.
 */
package com.dorlelia.mytown.ui.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    public static HashMap<String,Typeface> typefaces = new HashMap<>();

    public static Typeface getTypeface(String type){
        // Returns null for any key other than the six loaded, and for every key before loadFonts
        // has run.
        return typefaces.get(type);
    }

    public static void loadFonts(Context context){
        // A non-empty map means the fonts are already loaded, so repeat calls return without
        // touching the assets.
        if(typefaces.size() != 0)return;
        typefaces.put("light", Typeface.createFromAsset(context.getAssets(),"fonts/light.otf"));
        typefaces.put("demilight", Typeface.createFromAsset(context.getAssets(),"fonts/demilight.otf"));
        typefaces.put("medium", Typeface.createFromAsset(context.getAssets(),"fonts/medium.otf"));
        typefaces.put("regular", Typeface.createFromAsset(context.getAssets(),"fonts/regular.otf"));
        typefaces.put("bold", Typeface.createFromAsset(context.getAssets(),"fonts/bold.otf"));
        typefaces.put("black", Typeface.createFromAsset(context.getAssets(),"fonts/black.otf"));
    }
}
