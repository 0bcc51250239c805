/*
 * Binds the ds_single_teacher_service_item layout, whose root is a RelativeLayout wrapping a
 * ConstraintLayout with a circular avatar and level and teacher-name texts. inflate produces the
 * tree and bind resolves the four children in a fixed order. bind returns a fully populated
 * instance or throws at the first absent id, naming it in the message.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsSingleTeacherServiceItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type and callers must not treat it as a
   * ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingleTeacher;

  @NonNull
  public final CircleImageView ivSingleAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTeacherName;

  private DsSingleTeacherServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintSingleTeacher, @NonNull CircleImageView ivSingleAvatar,
      @NonNull TextView tvLevel, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.constraintSingleTeacher = constraintSingleTeacher;
    this.ivSingleAvatar = ivSingleAvatar;
    this.tvLevel = tvLevel;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsSingleTeacherServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params. The caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleTeacherServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so bind always receives the item root and never
    // the parent.
    View root = inflater.inflate(R.layout.ds_single_teacher_service_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. A null parent with attachToParent true fails here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleTeacherServiceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The ConstraintLayout is a child of the root, found by id, unlike layouts whose root itself
      // serves as the container.
      id = R.id.constraint_single_teacher;
      ConstraintLayout constraintSingleTeacher = rootView.findViewById(id);
      if (constraintSingleTeacher == null) {
        break missingId;
      }

      id = R.id.iv_single_avatar;
      CircleImageView ivSingleAvatar = rootView.findViewById(id);
      if (ivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout's top element is
      // changed to another type.
      return new DsSingleTeacherServiceItemBinding((RelativeLayout) rootView,
          constraintSingleTeacher, ivSingleAvatar, tvLevel, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, e.g. one ending in id/tv_level when the level
    // text is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
