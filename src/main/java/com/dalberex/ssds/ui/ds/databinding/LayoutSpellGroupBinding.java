/*
 * Gives typed access to the views of layout_spell_group: a ConstraintLayout root with two
 * ImageViews and four TextViews. Both inflate overloads end in bind, and bind can also be called
 * on a view tree inflated elsewhere. bind looks up each required child by id and throws on the
 * first one that is absent, so every field of a returned instance is non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutSpellGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccessful;

  @NonNull
  public final TextView tvCircleFriends;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPaymentSuccessful;

  @NonNull
  public final TextView tvWeChat;

  private LayoutSpellGroupBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivSuccessful, @NonNull TextView tvCircleFriends,
      @NonNull TextView tvDesc, @NonNull TextView tvPaymentSuccessful,
      @NonNull TextView tvWeChat) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivSuccessful = ivSuccessful;
    this.tvCircleFriends = tvCircleFriends;
    this.tvDesc = tvDesc;
    this.tvPaymentSuccessful = tvPaymentSuccessful;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but with false so
    // it does not attach. addView below attaches it instead, and bind therefore always receives
    // this layout's own root. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_spell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpellGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still naming the missing view, and the later lookups
    // are skipped. For example, if iv_close is found but iv_successful is absent, id is
    // R.id.iv_successful and the message ends in the full resource name, of the form
    // <package>:id/iv_successful.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_successful;
      ImageView ivSuccessful = rootView.findViewById(id);
      if (ivSuccessful == null) {
        break missingId;
      }

      id = R.id.tvCircleFriends;
      TextView tvCircleFriends = rootView.findViewById(id);
      if (tvCircleFriends == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment_successful;
      TextView tvPaymentSuccessful = rootView.findViewById(id);
      if (tvPaymentSuccessful == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSpellGroupBinding((ConstraintLayout) rootView, ivClose, ivSuccessful,
          tvCircleFriends, tvDesc, tvPaymentSuccessful, tvWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
