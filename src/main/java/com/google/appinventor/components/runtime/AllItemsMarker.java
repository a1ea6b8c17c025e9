package com.google.appinventor.components.runtime;

/**
 * Marker object whose string form is "ALL_ITEMS".
 */
public final class AllItemsMarker {
    /**
     * Equality stays identity-based. Only the printed text is fixed.
     */
    @Override
    public String toString() {
        return "ALL_ITEMS";
    }
}
