/*
 * Holds typed references to the image, title, time and details views of the ds_item_baiyibaiwen
 * layout, whose root is a LinearLayout. inflate creates the tree and passes it to bind. bind looks
 * up the four children in order and throws an error naming the first one it does not find. bind
 * also works on a tree inflated elsewhere.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemBaiyibaiwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundRectImageView ivBaiWenImg;

  @NonNull
  public final TextView tvBaiWebDetails;

  @NonNull
  public final TextView tvBaiWenTime;

  @NonNull
  public final TextView tvBaiWenTitle;

  private DsItemBaiyibaiwenBinding(@NonNull LinearLayout root,
      @NonNull RoundRectImageView ivBaiWenImg, @NonNull TextView tvBaiWebDetails,
      @NonNull TextView tvBaiWenTime, @NonNull TextView tvBaiWenTitle) {
    this.root = root;
    this.ivBaiWenImg = ivBaiWenImg;
    this.tvBaiWebDetails = tvBaiWebDetails;
    this.tvBaiWenTime = tvBaiWenTime;
    this.tvBaiWenTitle = tvBaiWenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsItemBaiyibaiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemBaiyibaiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterward, so the parent only supplies layout parameters and
    // the returned View is the item root itself.
    View root = inflater.inflate(R.layout.ds_item_baiyibaiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemBaiyibaiwenBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent. If both ivBaiWenImg
    // and tvBaiWenTime are missing, only ivBaiWenImg appears in the error, because id is not
    // updated after the first break.
    missingId: {
      id = R.id.ivBaiWenImg;
      RoundRectImageView ivBaiWenImg = (RoundRectImageView) rootView.findViewById(id);
      if (ivBaiWenImg == null) {
        break missingId;
      }

      id = R.id.tvBaiWebDetails;
      TextView tvBaiWebDetails = (TextView) rootView.findViewById(id);
      if (tvBaiWebDetails == null) {
        break missingId;
      }

      id = R.id.tvBaiWenTime;
      TextView tvBaiWenTime = (TextView) rootView.findViewById(id);
      if (tvBaiWenTime == null) {
        break missingId;
      }

      id = R.id.tvBaiWenTitle;
      TextView tvBaiWenTitle = (TextView) rootView.findViewById(id);
      if (tvBaiWenTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast even though all four
      // children were found.
      return new DsItemBaiyibaiwenBinding((LinearLayout) rootView, ivBaiWenImg, tvBaiWebDetails,
          tvBaiWenTime, tvBaiWenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
