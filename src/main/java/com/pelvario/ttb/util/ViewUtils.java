/*
 * Finds child views by id, either directly or through a per-holder cache kept in the holder's tag.
 */
package com.pelvario.ttb.util;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    public ViewUtils() {
    }

    // Caches looked-up child views in a SparseArray stored as the holder's tag.
    public static <T extends View> T findViewCached(View holder, int viewId) {
        // Takes over the holder's tag. A tag of any other type throws ClassCastException here, and
        // a null tag is replaced with a new SparseArray.
        SparseArray<View> cachedViews = (SparseArray<View>) holder.getTag();
        if (cachedViews == null) {
            cachedViews = new SparseArray();
            holder.setTag(cachedViews);
        }

        T targetView = (T) cachedViews.get(viewId);
        // A miss calls findViewById. A null result is stored as well but reads back as null, so an
        // absent id is searched again on every call. The cast to T is unchecked, so a wrong T
        // fails at the caller's assignment.
        if (targetView == null) {
            targetView = holder.findViewById(viewId);
            cachedViews.put(viewId, targetView);
        }

        return targetView;
    }

    /**
     * Uncached lookup, equivalent to calling findViewById directly.
     */
    public static <T extends View> T findView(View holder, int viewId) {
        return holder.findViewById(viewId);
    }
}
