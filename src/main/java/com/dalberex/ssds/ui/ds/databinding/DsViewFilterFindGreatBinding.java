/*
 * Holds typed references to the views of R.layout.ds_view_filter_find_great, a layout rooted in a
 * LinearLayout that contains two GridView and two ListView widgets plus the rows and labels around
 * them. inflate creates the view tree and passes its root to bind. bind resolves each required id
 * in order and either returns a binding with every field set or throws, naming the first id it
 * could not find. The fields are final and set once by the private constructor.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsViewFilterFindGreatBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind fills it by casting rootView to LinearLayout,
   * so a tree with a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The GridView and ListView fields are adapter-backed widgets; this binding only holds them and
   * never sets an adapter, so callers must supply one before the widgets show items.
   */
  @NonNull
  public final GridView gvLevel;

  @NonNull
  public final GridView gvReplyTime;

  @NonNull
  public final ImageView ivSelectEvaluation;

  @NonNull
  public final ImageView ivSelectEvaluationAll;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final ListView lvFilterPrice;

  @NonNull
  public final ListView lvFilterProject;

  @NonNull
  public final RelativeLayout rlEvaluationAll;

  @NonNull
  public final RelativeLayout rlEvaluationHighToLow;

  @NonNull
  public final TextView tvEvaluationAll;

  @NonNull
  public final TextView tvEvaluationHighToLow;

  @NonNull
  public final View vBlank;

  private DsViewFilterFindGreatBinding(@NonNull LinearLayout rootLayout,
      @NonNull GridView gvLevel, @NonNull GridView gvReplyTime,
      @NonNull ImageView ivSelectEvaluation, @NonNull ImageView ivSelectEvaluationAll,
      @NonNull LinearLayout llEvaluation, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llProject, @NonNull ListView lvFilterPrice,
      @NonNull ListView lvFilterProject, @NonNull RelativeLayout rlEvaluationAll,
      @NonNull RelativeLayout rlEvaluationHighToLow, @NonNull TextView tvEvaluationAll,
      @NonNull TextView tvEvaluationHighToLow, @NonNull View vBlank) {
    this.rootLayout = rootLayout;
    this.gvLevel = gvLevel;
    this.gvReplyTime = gvReplyTime;
    this.ivSelectEvaluation = ivSelectEvaluation;
    this.ivSelectEvaluationAll = ivSelectEvaluationAll;
    this.llEvaluation = llEvaluation;
    this.llMore = llMore;
    this.llPrice = llPrice;
    this.llProject = llProject;
    this.lvFilterPrice = lvFilterPrice;
    this.lvFilterProject = lvFilterProject;
    this.rlEvaluationAll = rlEvaluationAll;
    this.rlEvaluationHighToLow = rlEvaluationHighToLow;
    this.tvEvaluationAll = tvEvaluationAll;
    this.tvEvaluationHighToLow = tvEvaluationHighToLow;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not applied and the view is returned
   * unattached for the caller to place.
   */
  @NonNull
  public static DsViewFilterFindGreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the LayoutParams match the parent while the
   * returned root stays the layout itself. With attachToParent set to true, parent must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static DsViewFilterFindGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_view_filter_find_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewFilterFindGreatBinding bind(@NonNull View rootView) {
    // Keeps the last requested id so that the throw below the block can name the view that was
    // missing.
    int id;
    // Any null lookup leaves this block early and skips the return. For example, with R.id.llMore
    // absent, the five lookups before it succeed, id equals R.id.llMore at the break, and the
    // exception names that id.
    missingId: {
      id = R.id.gvLevel;
      GridView gvLevel = rootView.findViewById(id);
      if (gvLevel == null) {
        break missingId;
      }

      id = R.id.gvReplyTime;
      GridView gvReplyTime = rootView.findViewById(id);
      if (gvReplyTime == null) {
        break missingId;
      }

      id = R.id.ivSelectEvaluation;
      ImageView ivSelectEvaluation = rootView.findViewById(id);
      if (ivSelectEvaluation == null) {
        break missingId;
      }

      id = R.id.ivSelectEvaluationAll;
      ImageView ivSelectEvaluationAll = rootView.findViewById(id);
      if (ivSelectEvaluationAll == null) {
        break missingId;
      }

      id = R.id.llEvaluation;
      LinearLayout llEvaluation = rootView.findViewById(id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llProject;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.lvFilterPrice;
      ListView lvFilterPrice = rootView.findViewById(id);
      if (lvFilterPrice == null) {
        break missingId;
      }

      id = R.id.lvFilterProject;
      ListView lvFilterProject = rootView.findViewById(id);
      if (lvFilterProject == null) {
        break missingId;
      }

      id = R.id.rlEvaluationAll;
      RelativeLayout rlEvaluationAll = rootView.findViewById(id);
      if (rlEvaluationAll == null) {
        break missingId;
      }

      id = R.id.rlEvaluationHighToLow;
      RelativeLayout rlEvaluationHighToLow = rootView.findViewById(id);
      if (rlEvaluationHighToLow == null) {
        break missingId;
      }

      id = R.id.tvEvaluationAll;
      TextView tvEvaluationAll = rootView.findViewById(id);
      if (tvEvaluationAll == null) {
        break missingId;
      }

      id = R.id.tvEvaluationHighToLow;
      TextView tvEvaluationHighToLow = rootView.findViewById(id);
      if (tvEvaluationHighToLow == null) {
        break missingId;
      }

      id = R.id.vBlank;
      View vBlank = rootView.findViewById(id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new DsViewFilterFindGreatBinding((LinearLayout) rootView, gvLevel, gvReplyTime,
          ivSelectEvaluation, ivSelectEvaluationAll, llEvaluation, llMore, llPrice, llProject,
          lvFilterPrice, lvFilterProject, rlEvaluationAll, rlEvaluationHighToLow, tvEvaluationAll,
          tvEvaluationHighToLow, vBlank);
    }
    // Converts the id to its package:type/entry name for a readable message; if the id has no
    // entry in these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
