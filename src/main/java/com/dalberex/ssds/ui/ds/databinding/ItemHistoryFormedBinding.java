/*
 * Gives direct, typed access to the eight child views of the item_history_formed layout, including
 * a nested ConstraintLayout, a RecyclerView and a RoundRectImageView. inflate creates the view
 * tree and delegates to bind. bind checks each child in declaration order and builds the binding
 * only when every one exists. Callers then set content on the final public fields directly, and
 * getRoot returns the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemHistoryFormedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final RoundRectImageView ivGoods;

  @NonNull
  public final ImageView ivSpellGroup;

  /**
   * Nothing in this class sets an adapter or a layout manager on this RecyclerView, so callers
   * must configure it before it shows items.
   */
  @NonNull
  public final RecyclerView rvSpellGroupAvatar;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind, which rejects any missing child before calling this, is the only way to
   * build an instance.
   */
  private ItemHistoryFormedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItem, @NonNull RoundRectImageView ivGoods,
      @NonNull ImageView ivSpellGroup, @NonNull RecyclerView rvSpellGroupAvatar,
      @NonNull TextView tvExpect, @NonNull TextView tvGoodsName, @NonNull TextView tvGroupMembers,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraintItem = constraintItem;
    this.ivGoods = ivGoods;
    this.ivSpellGroup = ivSpellGroup;
    this.rvSpellGroupAvatar = rvSpellGroupAvatar;
    this.tvExpect = tvExpect;
    this.tvGoodsName = tvGoodsName;
    this.tvGroupMembers = tvGroupMembers;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFormedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryFormedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root whether or not
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_history_formed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryFormedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress. For example, if constraint_item and iv_goods are found but
    // iv_spell_group is not, the third check breaks with id = R.id.iv_spell_group, and the
    // remaining five lookups never run.
    missingId: {
      id = R.id.constraint_item;
      // findViewById matches rootView itself as well as its descendants, so this lookup also
      // succeeds if the root carries the constraint_item ID.
      ConstraintLayout constraintItem = rootView.findViewById(id);
      if (constraintItem == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundRectImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_spell_group;
      ImageView ivSpellGroup = rootView.findViewById(id);
      if (ivSpellGroup == null) {
        break missingId;
      }

      id = R.id.rv_spell_group_avatar;
      RecyclerView rvSpellGroupAvatar = rootView.findViewById(id);
      if (rvSpellGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = rootView.findViewById(id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = rootView.findViewById(id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new ItemHistoryFormedBinding((ConstraintLayout) rootView, constraintItem, ivGoods,
          ivSpellGroup, rvSpellGroupAvatar, tvExpect, tvGoodsName, tvGroupMembers, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
