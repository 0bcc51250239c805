/*
 * Binds the poster screen layout, a LinearLayout root with a top bar, a progress container, text
 * views and a ViewPager. The static inflate methods create the view tree and delegate to bind,
 * which resolves nine children by ID, stopping at the first absent one. A successful bind yields
 * final references that stay tied to that one view tree for the life of the holder.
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
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared a TextView, so the layout's btShare view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Also typed TextView; findViewById casts to this type, so the layout must supply a TextView
   * here too.
   */
  @NonNull
  public final TextView pbPoster;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull TextView btShare,
      @NonNull ImageView ivBack, @NonNull LinearLayout llProgress, @NonNull TextView pbPoster,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDesc1, @NonNull TextView tvShareLink,
      @NonNull TextView tvTopName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.ivBack = ivBack;
    this.llProgress = llProgress;
    this.pbPoster = pbPoster;
    this.rlTop = rlTop;
    this.tvDesc1 = tvDesc1;
    this.tvShareLink = tvShareLink;
    this.tvTopName = tvTopName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView keeps the return value as the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the field order, so with several views missing the earliest one in this
      // sequence, btShare first and viewpager last, is named.
      id = R.id.btShare;
      TextView btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbPoster;
      TextView pbPoster = rootView.findViewById(id);
      if (pbPoster == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      TextView tvShareLink = rootView.findViewById(id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All nine views were found; the root cast requires a LinearLayout.
      return new ActivityPosterBinding((LinearLayout) rootView, btShare, ivBack, llProgress,
          pbPoster, rlTop, tvDesc1, tvShareLink, tvTopName, viewpager);
    }
    // id still holds the ID whose lookup returned null, for example R.id.tvShareLink if that was
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
