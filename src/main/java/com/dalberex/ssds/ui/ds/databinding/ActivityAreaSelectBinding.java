/*
 * Gives typed access to the list, index bar, title and quit views of the area-selection layout,
 * whose root is a LinearLayout. inflate builds the tree and hands it to bind, which looks up the
 * four ids in order and then either constructs the binding or throws, naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.DLSideBar;

public final class ActivityAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvArea;

  @NonNull
  public final DLSideBar sbIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vQuit;

  private ActivityAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView lvArea,
      @NonNull DLSideBar sbIndex, @NonNull TextView tvTitle, @NonNull View vQuit) {
    this.rootView = rootView;
    this.lvArea = lvArea;
    this.sbIndex = sbIndex;
    this.tvTitle = tvTitle;
    this.vQuit = vQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only supplies layout params here. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSelectBinding bind(@NonNull View rootView) {
    // On break, id holds the first view id that was not found.
    int id;
    missingId: {
      // The order of these four lookups decides which id is reported when several are absent;
      // lv_area is checked first.
      id = R.id.lv_area;
      ListView lvArea = rootView.findViewById(id);
      if (lvArea == null) {
        break missingId;
      }

      id = R.id.sb_index;
      DLSideBar sbIndex = rootView.findViewById(id);
      if (sbIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vQuit;
      // vQuit only has to be some View, so a view of any type with this id satisfies the lookup.
      View vQuit = rootView.findViewById(id);
      if (vQuit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAreaSelectBinding((LinearLayout) rootView, lvArea, sbIndex, tvTitle,
          vQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
