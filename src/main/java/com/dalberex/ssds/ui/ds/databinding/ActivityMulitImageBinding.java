/*
 * Binds the activity_mulit_image layout: a LinearLayout root, six LinearLayout fields and six
 * RecyclerView fields whose names pair up (llAngle with recyclerAngle, llMain with recyclerMain
 * and so on), plus four TextViews. inflate builds the tree and calls bind, which checks all
 * sixteen ids in the order declared and builds the binding only if every one is found. Any gap
 * ends bind with a NullPointerException naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityMulitImageBinding implements ViewBinding {
  /**
   * Not found by id; it is the view passed to bind, cast to LinearLayout and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAngle;

  @NonNull
  public final LinearLayout llBalcony;

  @NonNull
  public final LinearLayout llBedroom;

  @NonNull
  public final LinearLayout llKitchen;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView recyclerAngle;

  @NonNull
  public final RecyclerView recyclerBalcony;

  @NonNull
  public final RecyclerView recyclerBedroom;

  @NonNull
  public final RecyclerView recyclerKitchen;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExample2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so the sixteen non-null references it stores always come from a completed bind.
   */
  private ActivityMulitImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAngle,
      @NonNull LinearLayout llBalcony, @NonNull LinearLayout llBedroom,
      @NonNull LinearLayout llKitchen, @NonNull LinearLayout llMain, @NonNull LinearLayout llOther,
      @NonNull RecyclerView recyclerAngle, @NonNull RecyclerView recyclerBalcony,
      @NonNull RecyclerView recyclerBedroom, @NonNull RecyclerView recyclerKitchen,
      @NonNull RecyclerView recyclerMain, @NonNull RecyclerView recyclerOther,
      @NonNull TextView tvChoice, @NonNull TextView tvExample, @NonNull TextView tvExample2,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llAngle = llAngle;
    this.llBalcony = llBalcony;
    this.llBedroom = llBedroom;
    this.llKitchen = llKitchen;
    this.llMain = llMain;
    this.llOther = llOther;
    this.recyclerAngle = recyclerAngle;
    this.recyclerBalcony = recyclerBalcony;
    this.recyclerBedroom = recyclerBedroom;
    this.recyclerKitchen = recyclerKitchen;
    this.recyclerMain = recyclerMain;
    this.recyclerOther = recyclerOther;
    this.tvChoice = tvChoice;
    this.tvExample = tvExample;
    this.tvExample2 = tvExample2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMulitImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place getRoot()
    // in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMulitImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here so the inflater returns the layout root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_mulit_image, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree whether or not it was attached, so a missing id throws after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMulitImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six LinearLayouts are checked before any RecyclerView, so if llOther and recyclerAngle
      // were both absent the message would name llOther.
      id = R.id.llAngle;
      LinearLayout llAngle = (LinearLayout) rootView.findViewById(id);
      if (llAngle == null) {
        break missingId;
      }

      id = R.id.llBalcony;
      LinearLayout llBalcony = (LinearLayout) rootView.findViewById(id);
      if (llBalcony == null) {
        break missingId;
      }

      id = R.id.llBedroom;
      LinearLayout llBedroom = (LinearLayout) rootView.findViewById(id);
      if (llBedroom == null) {
        break missingId;
      }

      id = R.id.llKitchen;
      LinearLayout llKitchen = (LinearLayout) rootView.findViewById(id);
      if (llKitchen == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = (LinearLayout) rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      // The RecyclerViews follow in the same section order as the LinearLayouts above; none of
      // them is given an adapter or layout manager here.
      id = R.id.recyclerAngle;
      RecyclerView recyclerAngle = (RecyclerView) rootView.findViewById(id);
      if (recyclerAngle == null) {
        break missingId;
      }

      id = R.id.recyclerBalcony;
      RecyclerView recyclerBalcony = (RecyclerView) rootView.findViewById(id);
      if (recyclerBalcony == null) {
        break missingId;
      }

      id = R.id.recyclerBedroom;
      RecyclerView recyclerBedroom = (RecyclerView) rootView.findViewById(id);
      if (recyclerBedroom == null) {
        break missingId;
      }

      id = R.id.recyclerKitchen;
      RecyclerView recyclerKitchen = (RecyclerView) rootView.findViewById(id);
      if (recyclerKitchen == null) {
        break missingId;
      }

      id = R.id.recyclerMain;
      RecyclerView recyclerMain = (RecyclerView) rootView.findViewById(id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.recyclerOther;
      RecyclerView recyclerOther = (RecyclerView) rootView.findViewById(id);
      if (recyclerOther == null) {
        break missingId;
      }

      // The four TextViews come last; a layout missing only tvSubmit still passes fifteen lookups
      // before failing on the sixteenth.
      id = R.id.tvChoice;
      TextView tvChoice = (TextView) rootView.findViewById(id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = (TextView) rootView.findViewById(id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvExample2;
      TextView tvExample2 = (TextView) rootView.findViewById(id);
      if (tvExample2 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMulitImageBinding((LinearLayout) rootView, llAngle, llBalcony, llBedroom,
          llKitchen, llMain, llOther, recyclerAngle, recyclerBalcony, recyclerBedroom,
          recyclerKitchen, recyclerMain, recyclerOther, tvChoice, tvExample, tvExample2, tvSubmit);
    }
    // getResourceName yields the package:id/entry form, for example ...:id/recyclerKitchen, which
    // is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
