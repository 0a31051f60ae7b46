/*
 * Two int constants assigned in a static initializer, so they are read at run time.
 */
package com.dorlelia.mytown.softkeycore;

public final class ResourceIds {

    public static final int firstDrawableId;
    public static final int secondDrawableId;

    static {
        firstDrawableId = 2131230925;
        secondDrawableId = 2131230926;
    }

}
