/*
 * Gives typed access to the views of the activity_analysis layout: a FaceView, a logo ImageView, a
 * LinearLayout and four TextViews. It also exposes the root RelativeLayout a second time as
 * bottomSheetLayout. inflate builds the layout and passes the root to bind. bind takes the root as
 * the bottom sheet and resolves the other seven views by ID in order, throwing on the first one
 * missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.face.FaceView;

public final class ActivityAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final FaceView faceView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llFaceData;

  @NonNull
  public final TextView tvFaceValue1;

  @NonNull
  public final TextView tvFaceValue2;

  @NonNull
  public final TextView tvFaceValue3;

  @NonNull
  public final TextView tvJump;

  private ActivityAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull FaceView faceView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llFaceData, @NonNull TextView tvFaceValue1,
      @NonNull TextView tvFaceValue2, @NonNull TextView tvFaceValue3, @NonNull TextView tvJump) {
    // rootView and bottomSheetLayout receive the same instance from bind, so changes made through
    // either affect one view.
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.faceView = faceView;
    this.ivLogo = ivLogo;
    this.llFaceData = llFaceData;
    this.tvFaceValue1 = tvFaceValue1;
    this.tvFaceValue2 = tvFaceValue2;
    this.tvFaceValue3 = tvFaceValue3;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the bottom sheet layout
      RelativeLayout bottomSheetLayout = (RelativeLayout) rootView;

      // Because the root was already cast to RelativeLayout just above, a root of another type
      // fails with ClassCastException before any ID is checked, and never reaches the missing-view
      // message.
      id = R.id.faceView;
      FaceView faceView = rootView.findViewById(id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llFaceData;
      LinearLayout llFaceData = rootView.findViewById(id);
      if (llFaceData == null) {
        break missingId;
      }

      // The three value TextViews are checked in numeric order, so if all three are missing only
      // tvFaceValue1 is reported.
      id = R.id.tvFaceValue1;
      TextView tvFaceValue1 = rootView.findViewById(id);
      if (tvFaceValue1 == null) {
        break missingId;
      }

      id = R.id.tvFaceValue2;
      TextView tvFaceValue2 = rootView.findViewById(id);
      if (tvFaceValue2 == null) {
        break missingId;
      }

      id = R.id.tvFaceValue3;
      TextView tvFaceValue3 = rootView.findViewById(id);
      if (tvFaceValue3 == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The root is cast again here and ends up in both rootView and bottomSheetLayout.
      return new ActivityAnalysisBinding((RelativeLayout) rootView, bottomSheetLayout, faceView,
          ivLogo, llFaceData, tvFaceValue1, tvFaceValue2, tvFaceValue3, tvJump);
    }
    // The ID current at the break is resolved to its resource name, for example one ending in
    // id/tvJump when only the jump label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
