// Stand-in for com.daimajia.swipe.util.Attributes (AndroidSwipeLayout, support-library AAR only):
// the swipe modes of a RecyclerSwipeAdapter.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        /** At most one row open at a time. */
        Single,
        Multiple
    }
}
