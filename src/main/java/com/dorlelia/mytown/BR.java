package com.dorlelia.mytown;

/**
 * Ids of the bindable properties, as the data binding build generates them. The bindings compare
 * field ids as numbers, so each id keeps the value they use.
 */
public class BR {
    /** Option's selected flag; CardStatusBinding reacts to field id 29. */
    public static final int selected = 29;
}
