/*
 * Holds the views of the fragment_fm_program layout under a ConstraintLayout root: a FrameLayout,
 * a RecyclerView and three text views, tv_last_audio, tv_num and tv_sort. The inflate overloads
 * inflate the layout unattached, attach it to the parent only on request, and then call bind,
 * which looks up all five children in order. Any absent child aborts binding with a
 * NullPointerException naming it, so a returned instance always has every field set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class FragmentFmProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLastLocation;

  @NonNull
  public final RecyclerView rvFmProgram;

  @NonNull
  public final TextView tvLastAudio;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSort;

  private FragmentFmProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLastLocation, @NonNull RecyclerView rvFmProgram,
      @NonNull TextView tvLastAudio, @NonNull TextView tvNum, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.flLastLocation = flLastLocation;
    this.rvFmProgram = rvFmProgram;
    this.tvLastAudio = tvLastAudio;
    this.tvNum = tvNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout parameters and is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; when attachToParent is true it must be
    // non-null, because it is attached through addView below.
    View root = inflater.inflate(R.layout.fragment_fm_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmProgramBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Lookups go fl_last_location, rv_fm_program, tv_last_audio, tv_num, tv_sort; if tv_num and
    // tv_sort are both missing, only tv_num is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.fl_last_location;
      FrameLayout flLastLocation = rootView.findViewById(id);
      if (flLastLocation == null) {
        break missingId;
      }

      id = R.id.rv_fm_program;
      RecyclerView rvFmProgram = rootView.findViewById(id);
      if (rvFmProgram == null) {
        break missingId;
      }

      id = R.id.tv_last_audio;
      TextView tvLastAudio = rootView.findViewById(id);
      if (tvLastAudio == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even after every child lookup succeeded.
      return new FragmentFmProgramBinding((ConstraintLayout) rootView, flLastLocation, rvFmProgram,
          tvLastAudio, tvNum, tvSort);
    }
    // id still holds the id whose lookup returned null, and getResourceName converts it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
