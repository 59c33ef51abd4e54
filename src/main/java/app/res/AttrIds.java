/*
 * Holds a fixed array of attribute ids that mixes platform android.R.attr references with raw
 * integer ids.
 */
package app.res;

/**
 * Attribute ids
 */
public final class AttrIds {
    public static final int[] ATTRS = {
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, 2130968983,
            2130968984, 2130968985,
            2130968986, 2130968987, 2130969128, 2130969409,
            2130969452, 2130969463
    };
}
