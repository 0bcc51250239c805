/*
 * Holds typed references to every view of the layout R.layout.fragment_character_thin_plate, so
 * callers reach them as fields instead of repeating lookups. Control enters through one of the two
 * inflate methods or directly through bind. inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and hands the root to bind. bind walks the tree with
 * findViewById for each required id in a fixed order; it throws at the first absent view, or else
 * passes every view to the private constructor, which stores them in final fields. The object
 * never changes after that, and getRoot returns the tree's top ConstraintLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the androidx ViewBinding interface, whose only method getRoot lets code that handles
 * bindings generically get the top view. The constructor is private, so instances exist only
 * through bind, and every field is already resolved and non-null when a caller sees the object.
 * The binding keeps strong references to all these views, so while it stays reachable the whole
 * view tree stays reachable too.
 */
public final class FragmentCharacterThinPlateBinding implements ViewBinding {
  /**
   * The top of the bound tree: the very object passed to bind, cast to ConstraintLayout. It is
   * private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields below come from ids of the form constraint_*, for example
   * R.id.constraint_fleeting here. If a view under any of those ids is not a ConstraintLayout,
   * bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout constraintFleeting;

  @NonNull
  public final ConstraintLayout constraintFleetingView;

  @NonNull
  public final ConstraintLayout constraintFlowing;

  @NonNull
  public final ConstraintLayout constraintFlowingView;

  @NonNull
  public final ConstraintLayout constraintShipment;

  @NonNull
  public final ConstraintLayout constraintStarLuck;

  @NonNull
  public final ConstraintLayout constraintTool;

  @NonNull
  public final ConstraintLayout constraintUniversiade;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final ConstraintLayout constraintZanggan;

  @NonNull
  public final ConstraintLayout constraintZodiac;

  /**
   * Looked up under R.id.icon_today. Like every field here, bind checks it against null before the
   * constructor stores it.
   */
  @NonNull
  public final ImageView iconToday;

  /**
   * Bound from R.id.image, the only id in this class with no type or section prefix, so a search
   * for the id string finds it under the plain name image.
   */
  @NonNull
  public final ImageView image;

  /**
   * A CircleImageView rather than a plain ImageView, bound from the camel-case id R.id.ivAvatar.
   * The field has that library type, so callers can use its own methods without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The LinearLayout fields come from ll_* ids such as R.id.ll_character. They are only typed
   * references and hold no state of their own in this class.
   */
  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llFetalBody;

  @NonNull
  public final LinearLayout llFleeting;

  @NonNull
  public final LinearLayout llFlowing;

  @NonNull
  public final LinearLayout llUniversiade;

  /**
   * Typed as the app's own CustomScrollView from com.dalberex.ssds.common.widget and bound from
   * R.id.market_scroll_view. The layout must place that class, or a subclass of it, under this id,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView marketScrollView;

  /**
   * Both switches are the platform android.widget.Switch type, bound from R.id.sw_fetal_body and
   * R.id.sw_universiade. This class attaches no listeners, so whoever holds the binding sets up
   * any toggle handling.
   */
  @NonNull
  public final Switch swFetalBody;

  @NonNull
  public final Switch swUniversiade;

  /**
   * The TextView fields bind tv_* ids. Apart from the exceptions noted below, each field name is
   * the camel-case form of its id, for example tvAge from R.id.tv_age.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCommander;

  @NonNull
  public final TextView tvDate;

  /**
   * The day, month, time and year groups each carry the same nine suffixes: Column, EarthlyBranch,
   * Heavenly, MainStar, Nayin, SitOn, StarLuck, Void and Zanggan. So a field in one group always
   * has a counterpart with the same suffix in each of the other three.
   */
  @NonNull
  public final TextView tvDayColumn;

  @NonNull
  public final TextView tvDayEarthlyBranch;

  @NonNull
  public final TextView tvDayHeavenly;

  @NonNull
  public final TextView tvDayMainStar;

  @NonNull
  public final TextView tvDayNayin;

  @NonNull
  public final TextView tvDaySitOn;

  @NonNull
  public final TextView tvDayStarLuck;

  @NonNull
  public final TextView tvDayVoid;

  @NonNull
  public final TextView tvDayZanggan;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvEarthlyBranch;

  /**
   * The FetalElement, Fleeting and Universiade groups each repeat the suffixes of the unprefixed
   * fields: EarthlyBranch, Heavenly, MainStar, Nayin, SitOn, Void and Zanggan. Each group also has
   * its own StarLuck field, and the Fleeting group spells its Nayin field as Nayind.
   */
  @NonNull
  public final TextView tvEarthlyBranchFetalElement;

  @NonNull
  public final TextView tvEarthlyBranchFleeting;

  @NonNull
  public final TextView tvEarthlyBranchUniversiade;

  @NonNull
  public final TextView tvFetalBody;

  @NonNull
  public final TextView tvFetalElement;

  @NonNull
  public final TextView tvFetalElementStarLuck;

  /**
   * Bound from R.id.tv_fleeting. The layout also has a separate id, R.id.tvFleeting, which
   * tvFleeting1 below holds, so the two fields are different views despite their near-identical
   * names.
   */
  @NonNull
  public final TextView tvFleeting;

  /**
   * Holds the view with the camel-case id R.id.tvFleeting. The trailing 1 only keeps this field
   * name apart from tvFleeting, which already took the plain name for the tv_fleeting view.
   */
  @NonNull
  public final TextView tvFleeting1;

  @NonNull
  public final TextView tvFleetingStarLuck;

  /**
   * Bound from the camel-case id R.id.tvFlowing. Unlike the Fleeting pair, this class binds no
   * snake-case tv_flowing id, so there is only one flowing TextView field.
   */
  @NonNull
  public final TextView tvFlowing;

  @NonNull
  public final TextView tvHeavenly;

  @NonNull
  public final TextView tvHeavenlyFetalElement;

  @NonNull
  public final TextView tvHeavenlyFleeting;

  @NonNull
  public final TextView tvHeavenlyUniversiade;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMainStar;

  @NonNull
  public final TextView tvMainStarFetalElement;

  @NonNull
  public final TextView tvMainStarFleeting;

  @NonNull
  public final TextView tvMainStarUniversiade;

  @NonNull
  public final TextView tvMonthColumn;

  @NonNull
  public final TextView tvMonthEarthlyBranch;

  @NonNull
  public final TextView tvMonthHeavenly;

  @NonNull
  public final TextView tvMonthMainStar;

  @NonNull
  public final TextView tvMonthNayin;

  @NonNull
  public final TextView tvMonthSitOn;

  @NonNull
  public final TextView tvMonthStarLuck;

  @NonNull
  public final TextView tvMonthVoid;

  @NonNull
  public final TextView tvMonthZanggan;

  @NonNull
  public final TextView tvNayin;

  @NonNull
  public final TextView tvNayinFetalElement;

  @NonNull
  public final TextView tvNayinUniversiade;

  /**
   * Spelled Nayind to match the id R.id.tv_nayind_fleeting. The other groups use tvNayin..., so
   * code that pairs nayin fields across groups must use this spelling for the Fleeting one.
   */
  @NonNull
  public final TextView tvNayindFleeting;

  @NonNull
  public final TextView tvShipment;

  @NonNull
  public final TextView tvSitOn;

  @NonNull
  public final TextView tvSitOnFetalElement;

  @NonNull
  public final TextView tvSitOnFleeting;

  @NonNull
  public final TextView tvSitOnUniversiade;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvStarLuck;

  @NonNull
  public final TextView tvStarted;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTimeColumn;

  @NonNull
  public final TextView tvTimeEarthlyBranch;

  @NonNull
  public final TextView tvTimeHeavenly;

  @NonNull
  public final TextView tvTimeMainStar;

  @NonNull
  public final TextView tvTimeNayin;

  @NonNull
  public final TextView tvTimeSitOn;

  @NonNull
  public final TextView tvTimeStarLuck;

  @NonNull
  public final TextView tvTimeVoid;

  @NonNull
  public final TextView tvTimeZanggan;

  /**
   * Bound from R.id.tv_universiade. Its neighbour tvUniversiade1 holds the distinct view
   * R.id.tvUniversiade, the same pattern as tvFleeting and tvFleeting1.
   */
  @NonNull
  public final TextView tvUniversiade;

  @NonNull
  public final TextView tvUniversiade1;

  @NonNull
  public final TextView tvUniversiadeStarLuck;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoid;

  @NonNull
  public final TextView tvVoidFetalElement;

  @NonNull
  public final TextView tvVoidFleeting;

  @NonNull
  public final TextView tvVoidUniversiade;

  @NonNull
  public final TextView tvYearColumn;

  @NonNull
  public final TextView tvYearEarthlyBranch;

  @NonNull
  public final TextView tvYearHeavenly;

  @NonNull
  public final TextView tvYearMainStar;

  @NonNull
  public final TextView tvYearNayin;

  @NonNull
  public final TextView tvYearSitOn;

  @NonNull
  public final TextView tvYearStarLuck;

  @NonNull
  public final TextView tvYearVoid;

  @NonNull
  public final TextView tvYearZanggan;

  @NonNull
  public final TextView tvZanggan;

  @NonNull
  public final TextView tvZangganFetalElement;

  @NonNull
  public final TextView tvZangganFleeting;

  @NonNull
  public final TextView tvZangganUniversiade;

  /**
   * The remaining fields are plain View references from view_* ids, for example
   * R.id.view_day_star_luck. Their type is View, so bind accepts any widget class under these ids,
   * and callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View viewDayStarLuck;

  @NonNull
  public final View viewFetalElementStarLuck;

  @NonNull
  public final View viewFleeting;

  @NonNull
  public final View viewFleetingLine;

  @NonNull
  public final View viewFleetingStarLuck;

  @NonNull
  public final View viewFlowing;

  @NonNull
  public final View viewFlowingLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMonthStarLuck;

  @NonNull
  public final View viewStarLuck;

  @NonNull
  public final View viewUniversiade;

  @NonNull
  public final View viewUniversiadeLine;

  @NonNull
  public final View viewUniversiadeStarLuck;

  @NonNull
  public final View viewYearStarLuck;

  /**
   * Only bind calls this constructor, passing more than a hundred views by position. Many
   * parameters share the TextView type, so swapping two of them in this list or in the call inside
   * bind still compiles but binds the wrong view to a field. The order must match in both places.
   */
  private FragmentCharacterThinPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFleeting,
      @NonNull ConstraintLayout constraintFleetingView,
      @NonNull ConstraintLayout constraintFlowing,
      @NonNull ConstraintLayout constraintFlowingView,
      @NonNull ConstraintLayout constraintShipment, @NonNull ConstraintLayout constraintStarLuck,
      @NonNull ConstraintLayout constraintTool, @NonNull ConstraintLayout constraintUniversiade,
      @NonNull ConstraintLayout constraintView, @NonNull ConstraintLayout constraintZanggan,
      @NonNull ConstraintLayout constraintZodiac, @NonNull ImageView iconToday,
      @NonNull ImageView image, @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llCharacter,
      @NonNull LinearLayout llFetalBody, @NonNull LinearLayout llFleeting,
      @NonNull LinearLayout llFlowing, @NonNull LinearLayout llUniversiade,
      @NonNull CustomScrollView marketScrollView, @NonNull Switch swFetalBody,
      @NonNull Switch swUniversiade, @NonNull TextView tvAge, @NonNull TextView tvCommander,
      @NonNull TextView tvDate, @NonNull TextView tvDayColumn,
      @NonNull TextView tvDayEarthlyBranch, @NonNull TextView tvDayHeavenly,
      @NonNull TextView tvDayMainStar, @NonNull TextView tvDayNayin, @NonNull TextView tvDaySitOn,
      @NonNull TextView tvDayStarLuck, @NonNull TextView tvDayVoid, @NonNull TextView tvDayZanggan,
      @NonNull TextView tvDelivery, @NonNull TextView tvEarthlyBranch,
      @NonNull TextView tvEarthlyBranchFetalElement,
      @NonNull TextView tvEarthlyBranchFleeting, @NonNull TextView tvEarthlyBranchUniversiade,
      @NonNull TextView tvFetalBody, @NonNull TextView tvFetalElement,
      @NonNull TextView tvFetalElementStarLuck, @NonNull TextView tvFleeting,
      @NonNull TextView tvFleeting1, @NonNull TextView tvFleetingStarLuck,
      @NonNull TextView tvFlowing, @NonNull TextView tvHeavenly,
      @NonNull TextView tvHeavenlyFetalElement, @NonNull TextView tvHeavenlyFleeting,
      @NonNull TextView tvHeavenlyUniversiade, @NonNull TextView tvLunar,
      @NonNull TextView tvMainStar, @NonNull TextView tvMainStarFetalElement,
      @NonNull TextView tvMainStarFleeting, @NonNull TextView tvMainStarUniversiade,
      @NonNull TextView tvMonthColumn, @NonNull TextView tvMonthEarthlyBranch,
      @NonNull TextView tvMonthHeavenly, @NonNull TextView tvMonthMainStar,
      @NonNull TextView tvMonthNayin, @NonNull TextView tvMonthSitOn,
      @NonNull TextView tvMonthStarLuck, @NonNull TextView tvMonthVoid,
      @NonNull TextView tvMonthZanggan, @NonNull TextView tvNayin,
      @NonNull TextView tvNayinFetalElement, @NonNull TextView tvNayinUniversiade,
      @NonNull TextView tvNayindFleeting, @NonNull TextView tvShipment, @NonNull TextView tvSitOn,
      @NonNull TextView tvSitOnFetalElement, @NonNull TextView tvSitOnFleeting,
      @NonNull TextView tvSitOnUniversiade, @NonNull TextView tvSolar,
      @NonNull TextView tvStarLuck, @NonNull TextView tvStarted, @NonNull TextView tvStop,
      @NonNull TextView tvTimeColumn, @NonNull TextView tvTimeEarthlyBranch,
      @NonNull TextView tvTimeHeavenly, @NonNull TextView tvTimeMainStar,
      @NonNull TextView tvTimeNayin, @NonNull TextView tvTimeSitOn,
      @NonNull TextView tvTimeStarLuck, @NonNull TextView tvTimeVoid,
      @NonNull TextView tvTimeZanggan, @NonNull TextView tvUniversiade,
      @NonNull TextView tvUniversiade1, @NonNull TextView tvUniversiadeStarLuck,
      @NonNull TextView tvUserName, @NonNull TextView tvVoid,
      @NonNull TextView tvVoidFetalElement, @NonNull TextView tvVoidFleeting,
      @NonNull TextView tvVoidUniversiade, @NonNull TextView tvYearColumn,
      @NonNull TextView tvYearEarthlyBranch, @NonNull TextView tvYearHeavenly,
      @NonNull TextView tvYearMainStar, @NonNull TextView tvYearNayin,
      @NonNull TextView tvYearSitOn, @NonNull TextView tvYearStarLuck,
      @NonNull TextView tvYearVoid, @NonNull TextView tvYearZanggan, @NonNull TextView tvZanggan,
      @NonNull TextView tvZangganFetalElement, @NonNull TextView tvZangganFleeting,
      @NonNull TextView tvZangganUniversiade, @NonNull View viewDayStarLuck,
      @NonNull View viewFetalElementStarLuck, @NonNull View viewFleeting,
      @NonNull View viewFleetingLine, @NonNull View viewFleetingStarLuck,
      @NonNull View viewFlowing, @NonNull View viewFlowingLine, @NonNull View viewLine,
      @NonNull View viewMonthStarLuck, @NonNull View viewStarLuck,
      @NonNull View viewUniversiade, @NonNull View viewUniversiadeLine,
      @NonNull View viewUniversiadeStarLuck, @NonNull View viewYearStarLuck) {
    // Each assignment copies a reference only. No view is created, measured or changed, so
    // building the binding has no effect on the tree.
    this.rootView = rootView;
    this.constraintFleeting = constraintFleeting;
    this.constraintFleetingView = constraintFleetingView;
    this.constraintFlowing = constraintFlowing;
    this.constraintFlowingView = constraintFlowingView;
    this.constraintShipment = constraintShipment;
    this.constraintStarLuck = constraintStarLuck;
    this.constraintTool = constraintTool;
    this.constraintUniversiade = constraintUniversiade;
    this.constraintView = constraintView;
    this.constraintZanggan = constraintZanggan;
    this.constraintZodiac = constraintZodiac;
    this.iconToday = iconToday;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.llCharacter = llCharacter;
    this.llFetalBody = llFetalBody;
    this.llFleeting = llFleeting;
    this.llFlowing = llFlowing;
    this.llUniversiade = llUniversiade;
    this.marketScrollView = marketScrollView;
    this.swFetalBody = swFetalBody;
    this.swUniversiade = swUniversiade;
    this.tvAge = tvAge;
    this.tvCommander = tvCommander;
    this.tvDate = tvDate;
    this.tvDayColumn = tvDayColumn;
    this.tvDayEarthlyBranch = tvDayEarthlyBranch;
    this.tvDayHeavenly = tvDayHeavenly;
    this.tvDayMainStar = tvDayMainStar;
    this.tvDayNayin = tvDayNayin;
    this.tvDaySitOn = tvDaySitOn;
    this.tvDayStarLuck = tvDayStarLuck;
    this.tvDayVoid = tvDayVoid;
    this.tvDayZanggan = tvDayZanggan;
    this.tvDelivery = tvDelivery;
    this.tvEarthlyBranch = tvEarthlyBranch;
    this.tvEarthlyBranchFetalElement = tvEarthlyBranchFetalElement;
    this.tvEarthlyBranchFleeting = tvEarthlyBranchFleeting;
    this.tvEarthlyBranchUniversiade = tvEarthlyBranchUniversiade;
    this.tvFetalBody = tvFetalBody;
    this.tvFetalElement = tvFetalElement;
    this.tvFetalElementStarLuck = tvFetalElementStarLuck;
    this.tvFleeting = tvFleeting;
    this.tvFleeting1 = tvFleeting1;
    this.tvFleetingStarLuck = tvFleetingStarLuck;
    this.tvFlowing = tvFlowing;
    this.tvHeavenly = tvHeavenly;
    this.tvHeavenlyFetalElement = tvHeavenlyFetalElement;
    this.tvHeavenlyFleeting = tvHeavenlyFleeting;
    this.tvHeavenlyUniversiade = tvHeavenlyUniversiade;
    this.tvLunar = tvLunar;
    this.tvMainStar = tvMainStar;
    this.tvMainStarFetalElement = tvMainStarFetalElement;
    this.tvMainStarFleeting = tvMainStarFleeting;
    this.tvMainStarUniversiade = tvMainStarUniversiade;
    this.tvMonthColumn = tvMonthColumn;
    this.tvMonthEarthlyBranch = tvMonthEarthlyBranch;
    this.tvMonthHeavenly = tvMonthHeavenly;
    this.tvMonthMainStar = tvMonthMainStar;
    this.tvMonthNayin = tvMonthNayin;
    this.tvMonthSitOn = tvMonthSitOn;
    this.tvMonthStarLuck = tvMonthStarLuck;
    this.tvMonthVoid = tvMonthVoid;
    this.tvMonthZanggan = tvMonthZanggan;
    this.tvNayin = tvNayin;
    this.tvNayinFetalElement = tvNayinFetalElement;
    this.tvNayinUniversiade = tvNayinUniversiade;
    this.tvNayindFleeting = tvNayindFleeting;
    this.tvShipment = tvShipment;
    this.tvSitOn = tvSitOn;
    this.tvSitOnFetalElement = tvSitOnFetalElement;
    this.tvSitOnFleeting = tvSitOnFleeting;
    this.tvSitOnUniversiade = tvSitOnUniversiade;
    this.tvSolar = tvSolar;
    this.tvStarLuck = tvStarLuck;
    this.tvStarted = tvStarted;
    this.tvStop = tvStop;
    this.tvTimeColumn = tvTimeColumn;
    this.tvTimeEarthlyBranch = tvTimeEarthlyBranch;
    this.tvTimeHeavenly = tvTimeHeavenly;
    this.tvTimeMainStar = tvTimeMainStar;
    this.tvTimeNayin = tvTimeNayin;
    this.tvTimeSitOn = tvTimeSitOn;
    this.tvTimeStarLuck = tvTimeStarLuck;
    this.tvTimeVoid = tvTimeVoid;
    this.tvTimeZanggan = tvTimeZanggan;
    this.tvUniversiade = tvUniversiade;
    this.tvUniversiade1 = tvUniversiade1;
    this.tvUniversiadeStarLuck = tvUniversiadeStarLuck;
    this.tvUserName = tvUserName;
    this.tvVoid = tvVoid;
    this.tvVoidFetalElement = tvVoidFetalElement;
    this.tvVoidFleeting = tvVoidFleeting;
    this.tvVoidUniversiade = tvVoidUniversiade;
    this.tvYearColumn = tvYearColumn;
    this.tvYearEarthlyBranch = tvYearEarthlyBranch;
    this.tvYearHeavenly = tvYearHeavenly;
    this.tvYearMainStar = tvYearMainStar;
    this.tvYearNayin = tvYearNayin;
    this.tvYearSitOn = tvYearSitOn;
    this.tvYearStarLuck = tvYearStarLuck;
    this.tvYearVoid = tvYearVoid;
    this.tvYearZanggan = tvYearZanggan;
    this.tvZanggan = tvZanggan;
    this.tvZangganFetalElement = tvZangganFetalElement;
    this.tvZangganFleeting = tvZangganFleeting;
    this.tvZangganUniversiade = tvZangganUniversiade;
    this.viewDayStarLuck = viewDayStarLuck;
    this.viewFetalElementStarLuck = viewFetalElementStarLuck;
    this.viewFleeting = viewFleeting;
    this.viewFleetingLine = viewFleetingLine;
    this.viewFleetingStarLuck = viewFleetingStarLuck;
    this.viewFlowing = viewFlowing;
    this.viewFlowingLine = viewFlowingLine;
    this.viewLine = viewLine;
    this.viewMonthStarLuck = viewMonthStarLuck;
    this.viewStarLuck = viewStarLuck;
    this.viewUniversiade = viewUniversiade;
    this.viewUniversiadeLine = viewUniversiadeLine;
    this.viewUniversiadeStarLuck = viewUniversiadeStarLuck;
    this.viewYearStarLuck = viewYearStarLuck;
  }

  /**
   * Returns the same ConstraintLayout that bind received, never a new view. After
   * inflate(inflater, parent, true), this view is already a child of parent by the time the caller
   * sees it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. LayoutInflater then has no container from which to build layout
   * params, so the root's layout_* attributes from the XML are dropped, and a later addView
   * supplies the container's default params instead.
   */
  @NonNull
  public static FragmentCharacterThinPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced, since only the attachToParent
    // branch touches parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the true branch calls parent.addView without a null check.
   */
  @NonNull
  public static FragmentCharacterThinPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. parent is used only
    // so LayoutInflater can create layout params of the right type, and the call then returns the
    // layout's own root. With true, inflate would return parent itself, and bind would search and
    // cast that view instead of the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.fragment_character_thin_plate, parent, false);
    // Attaching happens only here, after inflation, with the params already set on root. The
    // result matches inflating with attachToRoot true, but root still refers to the layout's top
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is absent, the exception is thrown with root
    // already inside parent, and root stays there unless the caller removes it.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a ConstraintLayout that contains every
   * required id, as the top view of R.layout.fragment_character_thin_plate does. findViewById
   * searches rootView and all its descendants and returns the first match, so if an id occurs more
   * than once, the first one found in that traversal is bound. Never returns null: it either
   * returns a complete binding or throws.
   */
  @NonNull
  public static FragmentCharacterThinPlateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // A labelled block rather than a loop. break missingId jumps to the statement after the block,
    // and that point is reachable only when some lookup returned null, because the block always
    // ends in a return.
    missingId: {
      // id is assigned before each lookup and never after it, so at any break it still names the
      // lookup that failed. For example, if every view before tv_age exists but tv_age does not,
      // id equals R.id.tv_age when control leaves the block.
      id = R.id.constraint_fleeting;
      // The local's declared type drives the generic findViewById, so the cast to ConstraintLayout
      // happens at this assignment. A different widget class under this id throws
      // ClassCastException here, before the null check runs.
      ConstraintLayout constraintFleeting = rootView.findViewById(id);
      if (constraintFleeting == null) {
        break missingId;
      }

      // Fleeting and Flowing each have a pair of ConstraintLayouts, one with and one without the
      // _view suffix. bind treats neither as optional, so both must be present.
      id = R.id.constraint_fleeting_view;
      ConstraintLayout constraintFleetingView = rootView.findViewById(id);
      if (constraintFleetingView == null) {
        break missingId;
      }

      id = R.id.constraint_flowing;
      ConstraintLayout constraintFlowing = rootView.findViewById(id);
      if (constraintFlowing == null) {
        break missingId;
      }

      id = R.id.constraint_flowing_view;
      ConstraintLayout constraintFlowingView = rootView.findViewById(id);
      if (constraintFlowingView == null) {
        break missingId;
      }

      id = R.id.constraint_shipment;
      ConstraintLayout constraintShipment = rootView.findViewById(id);
      if (constraintShipment == null) {
        break missingId;
      }

      id = R.id.constraint_star_luck;
      ConstraintLayout constraintStarLuck = rootView.findViewById(id);
      if (constraintStarLuck == null) {
        break missingId;
      }

      id = R.id.constraint_tool;
      ConstraintLayout constraintTool = rootView.findViewById(id);
      if (constraintTool == null) {
        break missingId;
      }

      id = R.id.constraint_universiade;
      ConstraintLayout constraintUniversiade = rootView.findViewById(id);
      if (constraintUniversiade == null) {
        break missingId;
      }

      id = R.id.constraint_view;
      ConstraintLayout constraintView = rootView.findViewById(id);
      if (constraintView == null) {
        break missingId;
      }

      id = R.id.constraint_zanggan;
      ConstraintLayout constraintZanggan = rootView.findViewById(id);
      if (constraintZanggan == null) {
        break missingId;
      }

      id = R.id.constraint_zodiac;
      ConstraintLayout constraintZodiac = rootView.findViewById(id);
      if (constraintZodiac == null) {
        break missingId;
      }

      // Lookups follow the same order as the fields. When several ids are absent, only the first
      // in this sequence is reported, and the later ones are never looked up.
      id = R.id.icon_today;
      ImageView iconToday = rootView.findViewById(id);
      if (iconToday == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Resolved by its camel-case id. The typed local makes this assignment throw
      // ClassCastException if the view under ivAvatar is not a CircleImageView.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_character;
      LinearLayout llCharacter = rootView.findViewById(id);
      if (llCharacter == null) {
        break missingId;
      }

      id = R.id.ll_fetal_body;
      LinearLayout llFetalBody = rootView.findViewById(id);
      if (llFetalBody == null) {
        break missingId;
      }

      id = R.id.ll_fleeting;
      LinearLayout llFleeting = rootView.findViewById(id);
      if (llFleeting == null) {
        break missingId;
      }

      id = R.id.ll_flowing;
      LinearLayout llFlowing = rootView.findViewById(id);
      if (llFlowing == null) {
        break missingId;
      }

      id = R.id.ll_universiade;
      LinearLayout llUniversiade = rootView.findViewById(id);
      if (llUniversiade == null) {
        break missingId;
      }

      // Any view under this id whose class is not CustomScrollView or a subclass of it fails here
      // with ClassCastException rather than with the missing-view exception.
      id = R.id.market_scroll_view;
      CustomScrollView marketScrollView = rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      // Only presence is checked. The switch's checked state is left as the layout set it.
      id = R.id.sw_fetal_body;
      Switch swFetalBody = rootView.findViewById(id);
      if (swFetalBody == null) {
        break missingId;
      }

      id = R.id.sw_universiade;
      Switch swUniversiade = rootView.findViewById(id);
      if (swUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_commander;
      TextView tvCommander = rootView.findViewById(id);
      if (tvCommander == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_column;
      TextView tvDayColumn = rootView.findViewById(id);
      if (tvDayColumn == null) {
        break missingId;
      }

      id = R.id.tv_day_earthly_branch;
      TextView tvDayEarthlyBranch = rootView.findViewById(id);
      if (tvDayEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_day_heavenly;
      TextView tvDayHeavenly = rootView.findViewById(id);
      if (tvDayHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_day_main_star;
      TextView tvDayMainStar = rootView.findViewById(id);
      if (tvDayMainStar == null) {
        break missingId;
      }

      id = R.id.tv_day_nayin;
      TextView tvDayNayin = rootView.findViewById(id);
      if (tvDayNayin == null) {
        break missingId;
      }

      id = R.id.tv_day_sit_on;
      TextView tvDaySitOn = rootView.findViewById(id);
      if (tvDaySitOn == null) {
        break missingId;
      }

      id = R.id.tv_day_star_luck;
      TextView tvDayStarLuck = rootView.findViewById(id);
      if (tvDayStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_day_void;
      TextView tvDayVoid = rootView.findViewById(id);
      if (tvDayVoid == null) {
        break missingId;
      }

      id = R.id.tv_day_zanggan;
      TextView tvDayZanggan = rootView.findViewById(id);
      if (tvDayZanggan == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_earthly_branch;
      TextView tvEarthlyBranch = rootView.findViewById(id);
      if (tvEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_earthly_branch_fetal_element;
      TextView tvEarthlyBranchFetalElement = rootView.findViewById(id);
      if (tvEarthlyBranchFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_earthly_branch_fleeting;
      TextView tvEarthlyBranchFleeting = rootView.findViewById(id);
      if (tvEarthlyBranchFleeting == null) {
        break missingId;
      }

      id = R.id.tv_earthly_branch_universiade;
      TextView tvEarthlyBranchUniversiade = rootView.findViewById(id);
      if (tvEarthlyBranchUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_fetal_body;
      TextView tvFetalBody = rootView.findViewById(id);
      if (tvFetalBody == null) {
        break missingId;
      }

      id = R.id.tv_fetal_element;
      TextView tvFetalElement = rootView.findViewById(id);
      if (tvFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_fetal_element_star_luck;
      TextView tvFetalElementStarLuck = rootView.findViewById(id);
      if (tvFetalElementStarLuck == null) {
        break missingId;
      }

      // This lookup and the next use two different ids, tv_fleeting and tvFleeting, stored in
      // tvFleeting and tvFleeting1 respectively. Swapping them would still compile, since both are
      // TextViews.
      id = R.id.tv_fleeting;
      TextView tvFleeting = rootView.findViewById(id);
      if (tvFleeting == null) {
        break missingId;
      }

      id = R.id.tvFleeting;
      TextView tvFleeting1 = rootView.findViewById(id);
      if (tvFleeting1 == null) {
        break missingId;
      }

      id = R.id.tv_fleeting_star_luck;
      TextView tvFleetingStarLuck = rootView.findViewById(id);
      if (tvFleetingStarLuck == null) {
        break missingId;
      }

      // Looked up by the camel-case id tvFlowing, unlike most TextViews in this sequence, which
      // use snake-case ids.
      id = R.id.tvFlowing;
      TextView tvFlowing = rootView.findViewById(id);
      if (tvFlowing == null) {
        break missingId;
      }

      id = R.id.tv_heavenly;
      TextView tvHeavenly = rootView.findViewById(id);
      if (tvHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_heavenly_fetal_element;
      TextView tvHeavenlyFetalElement = rootView.findViewById(id);
      if (tvHeavenlyFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_heavenly_fleeting;
      TextView tvHeavenlyFleeting = rootView.findViewById(id);
      if (tvHeavenlyFleeting == null) {
        break missingId;
      }

      id = R.id.tv_heavenly_universiade;
      TextView tvHeavenlyUniversiade = rootView.findViewById(id);
      if (tvHeavenlyUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_main_star;
      TextView tvMainStar = rootView.findViewById(id);
      if (tvMainStar == null) {
        break missingId;
      }

      id = R.id.tv_main_star_fetal_element;
      TextView tvMainStarFetalElement = rootView.findViewById(id);
      if (tvMainStarFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_main_star_fleeting;
      TextView tvMainStarFleeting = rootView.findViewById(id);
      if (tvMainStarFleeting == null) {
        break missingId;
      }

      id = R.id.tv_main_star_universiade;
      TextView tvMainStarUniversiade = rootView.findViewById(id);
      if (tvMainStarUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_month_column;
      TextView tvMonthColumn = rootView.findViewById(id);
      if (tvMonthColumn == null) {
        break missingId;
      }

      id = R.id.tv_month_earthly_branch;
      TextView tvMonthEarthlyBranch = rootView.findViewById(id);
      if (tvMonthEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_month_heavenly;
      TextView tvMonthHeavenly = rootView.findViewById(id);
      if (tvMonthHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_month_main_star;
      TextView tvMonthMainStar = rootView.findViewById(id);
      if (tvMonthMainStar == null) {
        break missingId;
      }

      id = R.id.tv_month_nayin;
      TextView tvMonthNayin = rootView.findViewById(id);
      if (tvMonthNayin == null) {
        break missingId;
      }

      id = R.id.tv_month_sit_on;
      TextView tvMonthSitOn = rootView.findViewById(id);
      if (tvMonthSitOn == null) {
        break missingId;
      }

      id = R.id.tv_month_star_luck;
      TextView tvMonthStarLuck = rootView.findViewById(id);
      if (tvMonthStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_month_void;
      TextView tvMonthVoid = rootView.findViewById(id);
      if (tvMonthVoid == null) {
        break missingId;
      }

      id = R.id.tv_month_zanggan;
      TextView tvMonthZanggan = rootView.findViewById(id);
      if (tvMonthZanggan == null) {
        break missingId;
      }

      id = R.id.tv_nayin;
      TextView tvNayin = rootView.findViewById(id);
      if (tvNayin == null) {
        break missingId;
      }

      id = R.id.tv_nayin_fetal_element;
      TextView tvNayinFetalElement = rootView.findViewById(id);
      if (tvNayinFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_nayin_universiade;
      TextView tvNayinUniversiade = rootView.findViewById(id);
      if (tvNayinUniversiade == null) {
        break missingId;
      }

      // The id keeps the Nayind spelling, and so does the local that carries it into the Fleeting
      // field.
      id = R.id.tv_nayind_fleeting;
      TextView tvNayindFleeting = rootView.findViewById(id);
      if (tvNayindFleeting == null) {
        break missingId;
      }

      id = R.id.tv_shipment;
      TextView tvShipment = rootView.findViewById(id);
      if (tvShipment == null) {
        break missingId;
      }

      id = R.id.tv_sit_on;
      TextView tvSitOn = rootView.findViewById(id);
      if (tvSitOn == null) {
        break missingId;
      }

      id = R.id.tv_sit_on_fetal_element;
      TextView tvSitOnFetalElement = rootView.findViewById(id);
      if (tvSitOnFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_sit_on_fleeting;
      TextView tvSitOnFleeting = rootView.findViewById(id);
      if (tvSitOnFleeting == null) {
        break missingId;
      }

      id = R.id.tv_sit_on_universiade;
      TextView tvSitOnUniversiade = rootView.findViewById(id);
      if (tvSitOnUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = rootView.findViewById(id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_star_luck;
      TextView tvStarLuck = rootView.findViewById(id);
      if (tvStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_started;
      TextView tvStarted = rootView.findViewById(id);
      if (tvStarted == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_time_column;
      TextView tvTimeColumn = rootView.findViewById(id);
      if (tvTimeColumn == null) {
        break missingId;
      }

      id = R.id.tv_time_earthly_branch;
      TextView tvTimeEarthlyBranch = rootView.findViewById(id);
      if (tvTimeEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_time_heavenly;
      TextView tvTimeHeavenly = rootView.findViewById(id);
      if (tvTimeHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_time_main_star;
      TextView tvTimeMainStar = rootView.findViewById(id);
      if (tvTimeMainStar == null) {
        break missingId;
      }

      id = R.id.tv_time_nayin;
      TextView tvTimeNayin = rootView.findViewById(id);
      if (tvTimeNayin == null) {
        break missingId;
      }

      id = R.id.tv_time_sit_on;
      TextView tvTimeSitOn = rootView.findViewById(id);
      if (tvTimeSitOn == null) {
        break missingId;
      }

      id = R.id.tv_time_star_luck;
      TextView tvTimeStarLuck = rootView.findViewById(id);
      if (tvTimeStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_time_void;
      TextView tvTimeVoid = rootView.findViewById(id);
      if (tvTimeVoid == null) {
        break missingId;
      }

      id = R.id.tv_time_zanggan;
      TextView tvTimeZanggan = rootView.findViewById(id);
      if (tvTimeZanggan == null) {
        break missingId;
      }

      id = R.id.tv_universiade;
      TextView tvUniversiade = rootView.findViewById(id);
      if (tvUniversiade == null) {
        break missingId;
      }

      // Same pattern as tvFleeting1: the camel-case id R.id.tvUniversiade goes to tvUniversiade1,
      // while R.id.tv_universiade, just above, went to tvUniversiade.
      id = R.id.tvUniversiade;
      TextView tvUniversiade1 = rootView.findViewById(id);
      if (tvUniversiade1 == null) {
        break missingId;
      }

      id = R.id.tv_universiade_star_luck;
      TextView tvUniversiadeStarLuck = rootView.findViewById(id);
      if (tvUniversiadeStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_void;
      TextView tvVoid = rootView.findViewById(id);
      if (tvVoid == null) {
        break missingId;
      }

      id = R.id.tv_void_fetal_element;
      TextView tvVoidFetalElement = rootView.findViewById(id);
      if (tvVoidFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_void_fleeting;
      TextView tvVoidFleeting = rootView.findViewById(id);
      if (tvVoidFleeting == null) {
        break missingId;
      }

      id = R.id.tv_void_universiade;
      TextView tvVoidUniversiade = rootView.findViewById(id);
      if (tvVoidUniversiade == null) {
        break missingId;
      }

      id = R.id.tv_year_column;
      TextView tvYearColumn = rootView.findViewById(id);
      if (tvYearColumn == null) {
        break missingId;
      }

      id = R.id.tv_year_earthly_branch;
      TextView tvYearEarthlyBranch = rootView.findViewById(id);
      if (tvYearEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_year_heavenly;
      TextView tvYearHeavenly = rootView.findViewById(id);
      if (tvYearHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_year_main_star;
      TextView tvYearMainStar = rootView.findViewById(id);
      if (tvYearMainStar == null) {
        break missingId;
      }

      id = R.id.tv_year_nayin;
      TextView tvYearNayin = rootView.findViewById(id);
      if (tvYearNayin == null) {
        break missingId;
      }

      id = R.id.tv_year_sit_on;
      TextView tvYearSitOn = rootView.findViewById(id);
      if (tvYearSitOn == null) {
        break missingId;
      }

      id = R.id.tv_year_star_luck;
      TextView tvYearStarLuck = rootView.findViewById(id);
      if (tvYearStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_year_void;
      TextView tvYearVoid = rootView.findViewById(id);
      if (tvYearVoid == null) {
        break missingId;
      }

      id = R.id.tv_year_zanggan;
      TextView tvYearZanggan = rootView.findViewById(id);
      if (tvYearZanggan == null) {
        break missingId;
      }

      id = R.id.tv_zanggan;
      TextView tvZanggan = rootView.findViewById(id);
      if (tvZanggan == null) {
        break missingId;
      }

      id = R.id.tv_zanggan_fetal_element;
      TextView tvZangganFetalElement = rootView.findViewById(id);
      if (tvZangganFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_zanggan_fleeting;
      TextView tvZangganFleeting = rootView.findViewById(id);
      if (tvZangganFleeting == null) {
        break missingId;
      }

      id = R.id.tv_zanggan_universiade;
      TextView tvZangganUniversiade = rootView.findViewById(id);
      if (tvZangganUniversiade == null) {
        break missingId;
      }

      // The plain View lookups fail only when the view is absent, since any widget class satisfies
      // the View type.
      id = R.id.view_day_star_luck;
      View viewDayStarLuck = rootView.findViewById(id);
      if (viewDayStarLuck == null) {
        break missingId;
      }

      id = R.id.view_fetal_element_star_luck;
      View viewFetalElementStarLuck = rootView.findViewById(id);
      if (viewFetalElementStarLuck == null) {
        break missingId;
      }

      // view_fleeting and view_fleeting_line are distinct ids bound to separate fields. The same
      // split appears below for flowing and universiade.
      id = R.id.view_fleeting;
      View viewFleeting = rootView.findViewById(id);
      if (viewFleeting == null) {
        break missingId;
      }

      id = R.id.view_fleeting_line;
      View viewFleetingLine = rootView.findViewById(id);
      if (viewFleetingLine == null) {
        break missingId;
      }

      id = R.id.view_fleeting_star_luck;
      View viewFleetingStarLuck = rootView.findViewById(id);
      if (viewFleetingStarLuck == null) {
        break missingId;
      }

      id = R.id.view_flowing;
      View viewFlowing = rootView.findViewById(id);
      if (viewFlowing == null) {
        break missingId;
      }

      id = R.id.view_flowing_line;
      View viewFlowingLine = rootView.findViewById(id);
      if (viewFlowingLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_month_star_luck;
      View viewMonthStarLuck = rootView.findViewById(id);
      if (viewMonthStarLuck == null) {
        break missingId;
      }

      id = R.id.view_star_luck;
      View viewStarLuck = rootView.findViewById(id);
      if (viewStarLuck == null) {
        break missingId;
      }

      id = R.id.view_universiade;
      View viewUniversiade = rootView.findViewById(id);
      if (viewUniversiade == null) {
        break missingId;
      }

      id = R.id.view_universiade_line;
      View viewUniversiadeLine = rootView.findViewById(id);
      if (viewUniversiadeLine == null) {
        break missingId;
      }

      id = R.id.view_universiade_star_luck;
      View viewUniversiadeStarLuck = rootView.findViewById(id);
      if (viewUniversiadeStarLuck == null) {
        break missingId;
      }

      // The last required lookup. Passing its null check means every id was found, so the
      // constructor call below is reached.
      id = R.id.view_year_star_luck;
      View viewYearStarLuck = rootView.findViewById(id);
      if (viewYearStarLuck == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed. A tree whose
      // top view is another type but contains every id therefore throws ClassCastException at this
      // point, not the missing-view exception.
      return new FragmentCharacterThinPlateBinding((ConstraintLayout) rootView, constraintFleeting,
          constraintFleetingView, constraintFlowing, constraintFlowingView, constraintShipment,
          constraintStarLuck, constraintTool, constraintUniversiade, constraintView,
          constraintZanggan, constraintZodiac, iconToday, image, ivAvatar, llCharacter,
          llFetalBody, llFleeting, llFlowing, llUniversiade, marketScrollView, swFetalBody,
          swUniversiade, tvAge, tvCommander, tvDate, tvDayColumn, tvDayEarthlyBranch, tvDayHeavenly,
          tvDayMainStar, tvDayNayin, tvDaySitOn, tvDayStarLuck, tvDayVoid, tvDayZanggan,
          tvDelivery, tvEarthlyBranch, tvEarthlyBranchFetalElement, tvEarthlyBranchFleeting,
          tvEarthlyBranchUniversiade, tvFetalBody, tvFetalElement, tvFetalElementStarLuck,
          tvFleeting, tvFleeting1, tvFleetingStarLuck, tvFlowing, tvHeavenly,
          tvHeavenlyFetalElement, tvHeavenlyFleeting, tvHeavenlyUniversiade, tvLunar, tvMainStar,
          tvMainStarFetalElement, tvMainStarFleeting, tvMainStarUniversiade, tvMonthColumn,
          tvMonthEarthlyBranch, tvMonthHeavenly, tvMonthMainStar, tvMonthNayin, tvMonthSitOn,
          tvMonthStarLuck, tvMonthVoid, tvMonthZanggan, tvNayin, tvNayinFetalElement,
          tvNayinUniversiade, tvNayindFleeting, tvShipment, tvSitOn, tvSitOnFetalElement,
          tvSitOnFleeting, tvSitOnUniversiade, tvSolar, tvStarLuck, tvStarted, tvStop,
          tvTimeColumn, tvTimeEarthlyBranch, tvTimeHeavenly, tvTimeMainStar, tvTimeNayin,
          tvTimeSitOn, tvTimeStarLuck, tvTimeVoid, tvTimeZanggan, tvUniversiade, tvUniversiade1,
          tvUniversiadeStarLuck, tvUserName, tvVoid, tvVoidFetalElement, tvVoidFleeting,
          tvVoidUniversiade, tvYearColumn, tvYearEarthlyBranch, tvYearHeavenly, tvYearMainStar,
          tvYearNayin, tvYearSitOn, tvYearStarLuck, tvYearVoid, tvYearZanggan, tvZanggan,
          tvZangganFetalElement, tvZangganFleeting, tvZangganUniversiade, viewDayStarLuck,
          viewFetalElementStarLuck, viewFleeting, viewFleetingLine, viewFleetingStarLuck,
          viewFlowing, viewFlowingLine, viewLine, viewMonthStarLuck, viewStarLuck, viewUniversiade,
          viewUniversiadeLine, viewUniversiadeStarLuck, viewYearStarLuck);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:type/entry, so a missing tv_age is reported with a name ending in id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that name, so
    // callers see which id was absent. Callers of either inflate method receive this same
    // exception, because both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
