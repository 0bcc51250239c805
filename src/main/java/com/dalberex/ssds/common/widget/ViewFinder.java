/*
 * Holds a view and finds its children by id; view holders and UI controllers extend it.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class ViewFinder {

    private final View finderRoot;

    public ViewFinder(View view) {
        this.finderRoot = view;
    }

    /** The child with the id, or null when the view holds none. */
    public View find(int id) {
        return finderRoot.findViewById(id);
    }

    public Context getContext() {
        return finderRoot.getContext();
    }

    public Resources getResources() {
        return finderRoot.getResources();
    }
}
