/*
 * Gives typed access to the children of the ds_activity_cashlist layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which can
 * also be used alone on an already inflated view. bind requires all eleven children, among them an
 * EmptyView, a ListView, two separate SwipeRefreshLayouts and four TextViews, and constructs the
 * instance only when none is missing. Afterwards the fields are fixed, and getRoot returns the
 * root that was bound.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityCashlistBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the layout root to that class; getRoot exposes it
     * with the same type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout llChoose;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llTra;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshEmpty;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvIng;

    @NonNull
    public final TextView tvSuccess;

    /**
     * Only bind calls this, after checking every argument for null, so the eleven references are
     * stored as given without further checks.
     */
    private DsActivityCashlistBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
            @NonNull ListView list, @NonNull LinearLayout llChoose, @NonNull LinearLayout llTop,
            @NonNull LinearLayout llTra, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvAll, @NonNull TextView tvFail,
            @NonNull TextView tvIng, @NonNull TextView tvSuccess) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.list = list;
        this.llChoose = llChoose;
        this.llTop = llTop;
        this.llTra = llTra;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshEmpty = swipeRefreshEmpty;
        this.tvAll = tvAll;
        this.tvFail = tvFail;
        this.tvIng = tvIng;
        this.tvSuccess = tvSuccess;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityCashlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is involved, so the caller must place getRoot() in a
        // hierarchy before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityCashlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself; the parent
        // only guides layout params.
        View root = inflater.inflate(R.layout.ds_activity_cashlist, parent, false);
        // A true flag with a null parent fails at addView, so a parent is required whenever
        // attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityCashlistBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id goes into the error.
        int id;
        // The break target: any null lookup jumps straight past the return to the error code after
        // this block, with id still set to the failed lookup.
        missingId: {
            id = R.id.emptyView;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // Unlike the others, this lookup uses the platform id android.R.id.list, so the layout
            // must declare the list as @android:id/list or binding stops here.
            id = android.R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llChoose;
            LinearLayout llChoose = rootView.findViewById(id);
            if (llChoose == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.llTra;
            LinearLayout llTra = rootView.findViewById(id);
            if (llTra == null) {
                break missingId;
            }

            // The ids use underscores while the fields are camelCase, so search the layout for
            // swipe_refresh, not swipeRefresh; this one and swipe_refresh_empty are separate
            // required views.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_empty;
            SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
            if (swipeRefreshEmpty == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_fail;
            TextView tvFail = rootView.findViewById(id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tv_ing;
            TextView tvIng = rootView.findViewById(id);
            if (tvIng == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            // Only reached after all eleven lookups passed; a layout whose root is not a
            // RelativeLayout throws ClassCastException here.
            return new DsActivityCashlistBinding((RelativeLayout) rootView, emptyView, list, llChoose, llTop,
                    llTra, swipeRefresh, swipeRefreshEmpty, tvAll, tvFail, tvIng, tvSuccess);
        }
        // The numeric id left by the break is turned into a resource name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
