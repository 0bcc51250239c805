/*
 * Holds typed references to the views of the itme_calendar_details layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind, and
 * bind can also wrap a tree that already exists. bind finds every required child by id, checks
 * each one and only then calls the private constructor, so the fields are set once and never
 * change. A child missing from the tree ends in a NullPointerException naming its id, and a root
 * that is not a LinearLayout fails the cast.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class ItmeCalendarDetailsBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; every public field is a descendant of it found
   * by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlowLayout flItemTitle;

  @NonNull
  public final LinearLayout llItemDesc;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final LinearLayout llLabelDesc;

  @NonNull
  public final LinearLayout llLabelView;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvLabelEmptyView;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItmeCalendarDetailsBinding(@NonNull LinearLayout root, @NonNull FlowLayout flItemTitle,
      @NonNull LinearLayout llItemDesc, @NonNull LinearLayout llItemView,
      @NonNull LinearLayout llLabelDesc, @NonNull LinearLayout llLabelView,
      @NonNull TextView tvEmptyView, @NonNull TextView tvLabelEmptyView,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.flItemTitle = flItemTitle;
    this.llItemDesc = llItemDesc;
    this.llItemView = llItemView;
    this.llLabelDesc = llLabelDesc;
    this.llLabelView = llLabelView;
    this.tvEmptyView = tvEmptyView;
    this.tvLabelEmptyView = tvLabelEmptyView;
    this.tvLabelTitle = tvLabelTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItmeCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no LayoutParams and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams of the parent's
    // type; attaching is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.itme_calendar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCalendarDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are missing only the first one, from
    // flItemTitle through tvTitle, is reported.
    missingId: {
      id = R.id.flItemTitle;
      FlowLayout flItemTitle = rootView.findViewById(id);
      if (flItemTitle == null) {
        break missingId;
      }

      id = R.id.llItemDesc;
      LinearLayout llItemDesc = rootView.findViewById(id);
      if (llItemDesc == null) {
        break missingId;
      }

      id = R.id.llItemView;
      LinearLayout llItemView = rootView.findViewById(id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.llLabelDesc;
      LinearLayout llLabelDesc = rootView.findViewById(id);
      if (llLabelDesc == null) {
        break missingId;
      }

      id = R.id.llLabelView;
      LinearLayout llLabelView = rootView.findViewById(id);
      if (llLabelView == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvLabelEmptyView;
      TextView tvLabelEmptyView = rootView.findViewById(id);
      if (tvLabelEmptyView == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root of another type throws
      // ClassCastException here instead of the id message.
      return new ItmeCalendarDetailsBinding((LinearLayout) rootView, flItemTitle, llItemDesc,
          llItemView, llLabelDesc, llLabelView, tvEmptyView, tvLabelEmptyView, tvLabelTitle,
          tvSubTitle, tvTitle);
    }
    // id still holds the id whose lookup failed, since each break follows its own assignment, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
