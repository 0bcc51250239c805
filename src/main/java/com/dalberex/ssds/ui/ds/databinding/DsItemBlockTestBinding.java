/*
 * Binds the ds_item_block_test layout: a LinearLayout root holding tvBlockTitle, tvMoreTest and an
 * inner LinearLayout, llBlockLayout. inflate builds the tree and delegates to bind, which finds
 * the three children by ID; the resulting final fields stay tied to that tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemBlockTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llBlockLayout;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvMoreTest;

  private DsItemBlockTestBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llBlockLayout, @NonNull TextView tvBlockTitle,
      @NonNull TextView tvMoreTest) {
    this.root = root;
    this.llBlockLayout = llBlockLayout;
    this.tvBlockTitle = tvBlockTitle;
    this.tvMoreTest = tvMoreTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsItemBlockTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemBlockTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_block_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemBlockTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so leaving the block through break keeps the ID of
    // the first missing child for the message below. findViewById also checks the root view
    // itself, not only its descendants.
    missingId: {
      id = R.id.llBlockLayout;
      LinearLayout llBlockLayout = (LinearLayout) rootView.findViewById(id);
      if (llBlockLayout == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = (TextView) rootView.findViewById(id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreTest;
      TextView tvMoreTest = (TextView) rootView.findViewById(id);
      if (tvMoreTest == null) {
        break missingId;
      }

      return new DsItemBlockTestBinding((LinearLayout) rootView, llBlockLayout, tvBlockTitle,
          tvMoreTest);
    }
    // Resolves the kept ID to its resource name, so the exception points at the missing layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
