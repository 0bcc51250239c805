/*
 * Gives typed access to the views of the ds_activity_quick_ask_type layout. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id, in a fixed order,
 * and builds the holder through the private constructor. bind also works on a tree that already
 * exists. Every reference is set once, and getRoot returns the outer LinearLayout for the caller
 * to show.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityQuickAskTypeBinding implements ViewBinding {
  /**
   * Outer view of the layout; kept private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llQuickType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonToolBarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  private DsActivityQuickAskTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llQuickType,
      @NonNull ScrollView scrollView, @NonNull CommonToolBarBinding toolbar,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llQuickType = llQuickType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityQuickAskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityQuickAskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching inside inflate would return the parent
    // instead of the layout root; the parent is still passed so the root gets matching layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ds_activity_quick_ask_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityQuickAskTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llQuickType;
      LinearLayout llQuickType = rootView.findViewById(id);
      if (llQuickType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is held as a CommonToolBarBinding built from the found view, and that bind
      // runs before tvNext is checked.
      CommonToolBarBinding binding_toolbar = CommonToolBarBinding.bind(toolbar);

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a LinearLayout; any other type throws
      // ClassCastException even after every lookup has succeeded.
      return new DsActivityQuickAskTypeBinding((LinearLayout) rootView, emptyView, llQuickType,
          scrollView, binding_toolbar, tvNext);
    }
    // Reached only by a break. If llQuickType is absent, id was last set to R.id.llQuickType, so
    // the message names that resource, and scroll_view, toolbar and tvNext are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
