/*
 * Binds the author home layout, whose root is a RelativeLayout, and keeps typed references to
 * twenty-two of its descendants. A caller gets an instance through one of the inflate methods or
 * by calling bind directly. inflate creates the tree and hands its root to bind, which resolves
 * each ID, aborts with the name of the first ID not found, and otherwise passes every view to the
 * private constructor. Fields are final and set only from successful lookups, so code reading them
 * after construction need not check for null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsActivityAuthorHomeBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot; it is a RelativeLayout, so the layout's top
   * element must be one as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView icLiveDynamic;

  @NonNull
  public final ImageView icTopicSquare;

  @NonNull
  public final ImageView iconAuthorBg;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields around it, so the view under
   * ll_live_dynamic must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLiveDynamic;

  @NonNull
  public final LinearLayout llTopicSquare;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthAddress;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final CustomTextView tvFocusAttention;

  @NonNull
  public final TextView tvLiveDynamic;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTopicSquare;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Only bind calls this, after every argument has passed its null check. Eleven TextView and four
   * ImageView parameters sit side by side, so the argument list in bind must keep this exact
   * order, or views land in the wrong fields without any compile error.
   */
  private DsActivityAuthorHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ImageView icLiveDynamic,
      @NonNull ImageView icTopicSquare, @NonNull ImageView iconAuthorBg,
      @NonNull ImageView iconBack, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout llLiveDynamic,
      @NonNull LinearLayout llTopicSquare, @NonNull LinearLayout llUserInfo, @NonNull TextView tvAge,
      @NonNull TextView tvBirthAddress, @NonNull TextView tvFans, @NonNull TextView tvFocus,
      @NonNull CustomTextView tvFocusAttention, @NonNull TextView tvLiveDynamic,
      @NonNull TextView tvPraise, @NonNull TextView tvTopicSquare, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvWorks, @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.constraintToolbar = constraintToolbar;
    this.icLiveDynamic = icLiveDynamic;
    this.icTopicSquare = icTopicSquare;
    this.iconAuthorBg = iconAuthorBg;
    this.iconBack = iconBack;
    this.ivAvatar = ivAvatar;
    this.llContainer = llContainer;
    this.llLiveDynamic = llLiveDynamic;
    this.llTopicSquare = llTopicSquare;
    this.llUserInfo = llUserInfo;
    this.tvAge = tvAge;
    this.tvBirthAddress = tvBirthAddress;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvFocusAttention = tvFocusAttention;
    this.tvLiveDynamic = tvLiveDynamic;
    this.tvPraise = tvPraise;
    this.tvTopicSquare = tvTopicSquare;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWorks = tvWorks;
    this.tvWorksCount = tvWorksCount;
  }

  /**
   * Hands back the RelativeLayout stored at construction, the same on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params derived from
   * a parent.
   */
  @NonNull
  public static DsActivityAuthorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAuthorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here: asked to attach, LayoutInflater.inflate would return the parent, and
    // bind would then search from the wrong root and fail the root cast. Passing the parent still
    // lets the root receive layout params for it.
    View root = inflater.inflate(R.layout.ds_activity_author_home, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also take a tree inflated some other way, as long as its root is a RelativeLayout and
   * every ID below resolves to a view of the matching type.
   */
  @NonNull
  public static DsActivityAuthorHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById checks rootView itself and every descendant. The order here decides what is
      // reported: with constraint_toolbar present and both icon_back and tv_fans missing, id holds
      // icon_back when the block is left.
      id = R.id.constraint_toolbar;
      ConstraintLayout constraintToolbar = rootView.findViewById(id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.ic_live_dynamic;
      ImageView icLiveDynamic = rootView.findViewById(id);
      if (icLiveDynamic == null) {
        break missingId;
      }

      id = R.id.ic_topic_square;
      ImageView icTopicSquare = rootView.findViewById(id);
      if (icTopicSquare == null) {
        break missingId;
      }

      id = R.id.icon_author_bg;
      ImageView iconAuthorBg = rootView.findViewById(id);
      if (iconAuthorBg == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_live_dynamic;
      RelativeLayout llLiveDynamic = rootView.findViewById(id);
      if (llLiveDynamic == null) {
        break missingId;
      }

      id = R.id.ll_topic_square;
      LinearLayout llTopicSquare = rootView.findViewById(id);
      if (llTopicSquare == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birthAddress;
      TextView tvBirthAddress = rootView.findViewById(id);
      if (tvBirthAddress == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_attention;
      CustomTextView tvFocusAttention = rootView.findViewById(id);
      if (tvFocusAttention == null) {
        break missingId;
      }

      id = R.id.tv_live_dynamic;
      TextView tvLiveDynamic = rootView.findViewById(id);
      if (tvLiveDynamic == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_topic_square;
      TextView tvTopicSquare = rootView.findViewById(id);
      if (tvTopicSquare == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = rootView.findViewById(id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups returned views; the cast of rootView is the last
      // point that can fail.
      return new DsActivityAuthorHomeBinding((RelativeLayout) rootView, constraintToolbar,
          icLiveDynamic, icTopicSquare, iconAuthorBg, iconBack, ivAvatar, llContainer, llLiveDynamic,
          llTopicSquare, llUserInfo, tvAge, tvBirthAddress, tvFans, tvFocus, tvFocusAttention,
          tvLiveDynamic, tvPraise, tvTopicSquare, tvUserId, tvUserName, tvWorks, tvWorksCount);
    }
    // getResourceName gives the full name of the ID, so the exception names the missing layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a renamed or deleted ID in the layout shows up at once instead of as
    // a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
