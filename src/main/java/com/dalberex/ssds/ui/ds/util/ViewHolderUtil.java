/*
 * Caches child views by id in a SparseArray kept as the parent's tag, so repeated lookups on a
 * reused row skip findViewById.
 */
package com.dalberex.ssds.ui.ds.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // A tag of any other type fails this cast with a ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

}
