/*
 * Holds typed references to the views of the ds_activity_great_introduce layout, whose root must
 * be a RelativeLayout, so callers reach 47 child views without doing their own lookups. Control
 * runs from either inflate overload into bind, which finds every required child by id under the
 * root and only then calls the private constructor; no other path builds an instance. The result
 * is all or nothing: every field is set to a non-null view, or bind throws a NullPointerException
 * naming the first id it could not find. All fields are final and the class keeps no other state,
 * so one instance belongs to one inflated tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollMeasurePager;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsActivityGreatIntroduceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; it is the very
   * view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once from bind's lookup of the matching id and is never null
   * after construction; the declared type is what the lookup result is cast to, so a view of
   * another class under that id fails in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView ivAllComment;

  @NonNull
  public final ImageView ivAttentive;

  @NonNull
  public final ImageView ivAttentiveLow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEnlarge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyService;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareLow;

  @NonNull
  public final ImageView ivSpreadOrFold;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout llAllComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGif;

  @NonNull
  public final LinearLayout llGreatDetail;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RelativeLayout rlGreatName;

  @NonNull
  public final RelativeLayout rlReplyDesc;

  @NonNull
  public final RelativeLayout rlSpreadOrFold;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * The three StarBar fields use the same findViewById call as the platform widgets, so the layout
   * must hold StarBar instances under sbProfessional, sbReply and sbService.
   */
  @NonNull
  public final StarBar sbProfessional;

  @NonNull
  public final StarBar sbReply;

  @NonNull
  public final StarBar sbService;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Two separate TabLayout fields, each found under its own id; the binding keeps no link between
   * them.
   */
  @NonNull
  public final TabLayout tbFloatTypeBar;

  @NonNull
  public final TabLayout tbTypeBar;

  @NonNull
  public final TextView tvAccountant;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBuyService;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvCountAnswer;

  @NonNull
  public final TextView tvCountFans;

  @NonNull
  public final TextView tvCountPresent;

  @NonNull
  public final TextView tvGreatExperience;

  @NonNull
  public final TextView tvGreatIntro;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvProfessionalScore;

  @NonNull
  public final TextView tvReplyScore;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final TextView tvSpreadOrFold;

  @NonNull
  public final TextView tvStrengths;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final NoScrollMeasurePager vpTestPager;

  /**
   * Private, so the only route to an instance is bind, which passes every view already checked for
   * null. The parameter order must match the argument order in bind's return; two neighbours of
   * the same type swapped there would still compile and would put the wrong view in each field.
   */
  private DsActivityGreatIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAllComment, @NonNull ImageView ivAttentive,
      @NonNull ImageView ivAttentiveLow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarEnlarge, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuyService, @NonNull ImageView ivShare, @NonNull ImageView ivShareLow,
      @NonNull ImageView ivSpreadOrFold, @NonNull ImageView ivTopBack,
      @NonNull LinearLayout llAllComment, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGif, @NonNull LinearLayout llGreatDetail,
      @NonNull LinearLayout llTabLayout, @NonNull RelativeLayout rlGreatName,
      @NonNull RelativeLayout rlReplyDesc, @NonNull RelativeLayout rlSpreadOrFold,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopBar,
      @NonNull StarBar sbProfessional, @NonNull StarBar sbReply, @NonNull StarBar sbService,
      @NonNull ScrollView scrollView, @NonNull TabLayout tbFloatTypeBar,
      @NonNull TabLayout tbTypeBar, @NonNull TextView tvAccountant, @NonNull TextView tvAllComment,
      @NonNull TextView tvAllPrice, @NonNull TextView tvBuyService, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentScore, @NonNull TextView tvCountAnswer,
      @NonNull TextView tvCountFans, @NonNull TextView tvCountPresent,
      @NonNull TextView tvGreatExperience, @NonNull TextView tvGreatIntro,
      @NonNull TextView tvGreatName, @NonNull TextView tvProfessionalScore,
      @NonNull TextView tvReplyScore, @NonNull TextView tvReplyTime, @NonNull TextView tvServiceScore,
      @NonNull TextView tvSpreadOrFold, @NonNull TextView tvStrengths, @NonNull TextView tvTopName,
      @NonNull NoScrollMeasurePager vpTestPager) {
    // Plain field copies with no checks of their own; non-null holds only because bind tested each
    // reference first.
    this.rootView = rootView;
    this.ivAllComment = ivAllComment;
    this.ivAttentive = ivAttentive;
    this.ivAttentiveLow = ivAttentiveLow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEnlarge = ivAvatarEnlarge;
    this.ivBack = ivBack;
    this.ivBuyService = ivBuyService;
    this.ivShare = ivShare;
    this.ivShareLow = ivShareLow;
    this.ivSpreadOrFold = ivSpreadOrFold;
    this.ivTopBack = ivTopBack;
    this.llAllComment = llAllComment;
    this.llComment = llComment;
    this.llGif = llGif;
    this.llGreatDetail = llGreatDetail;
    this.llTabLayout = llTabLayout;
    this.rlGreatName = rlGreatName;
    this.rlReplyDesc = rlReplyDesc;
    this.rlSpreadOrFold = rlSpreadOrFold;
    this.rlTop = rlTop;
    this.rlTopBar = rlTopBar;
    this.sbProfessional = sbProfessional;
    this.sbReply = sbReply;
    this.sbService = sbService;
    this.scrollView = scrollView;
    this.tbFloatTypeBar = tbFloatTypeBar;
    this.tbTypeBar = tbTypeBar;
    this.tvAccountant = tvAccountant;
    this.tvAllComment = tvAllComment;
    this.tvAllPrice = tvAllPrice;
    this.tvBuyService = tvBuyService;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentScore = tvCommentScore;
    this.tvCountAnswer = tvCountAnswer;
    this.tvCountFans = tvCountFans;
    this.tvCountPresent = tvCountPresent;
    this.tvGreatExperience = tvGreatExperience;
    this.tvGreatIntro = tvGreatIntro;
    this.tvGreatName = tvGreatName;
    this.tvProfessionalScore = tvProfessionalScore;
    this.tvReplyScore = tvReplyScore;
    this.tvReplyTime = tvReplyTime;
    this.tvServiceScore = tvServiceScore;
    this.tvSpreadOrFold = tvSpreadOrFold;
    this.tvStrengths = tvStrengths;
    this.tvTopName = tvTopName;
    this.vpTestPager = vpTestPager;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, so callers can use that type's
   * methods on the root without a cast; it returns the same object every time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the tree is built with no parent, so the root
   * gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static DsActivityGreatIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static DsActivityGreatIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while still making it return the layout's own root view rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.ds_activity_great_introduce, parent, false);
    // Attaching here, after inflation, keeps the view handed to bind as the layout root; addView
    // reuses the layout params the inflater set on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws and this method propagates the exception; a
    // root already added to parent above stays attached in that case.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate; findViewById also matches rootView
   * itself, and the final cast requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static DsActivityGreatIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // only with id set to a lookup that failed.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that just
      // failed; reading it after the block depends on this assign-then-look-up order.
      id = R.id.ivAllComment;
      ImageView ivAllComment = rootView.findViewById(id);
      if (ivAllComment == null) {
        break missingId;
      }

      id = R.id.ivAttentive;
      ImageView ivAttentive = rootView.findViewById(id);
      if (ivAttentive == null) {
        break missingId;
      }

      id = R.id.ivAttentiveLow;
      ImageView ivAttentiveLow = rootView.findViewById(id);
      if (ivAttentiveLow == null) {
        break missingId;
      }

      // The inferred target type here is CircleImageView, so a plain ImageView under ivAvatar
      // throws ClassCastException on this line instead of breaking out of the block.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarEnlarge;
      ImageView ivAvatarEnlarge = rootView.findViewById(id);
      if (ivAvatarEnlarge == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBuyService;
      ImageView ivBuyService = rootView.findViewById(id);
      if (ivBuyService == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareLow;
      ImageView ivShareLow = rootView.findViewById(id);
      if (ivShareLow == null) {
        break missingId;
      }

      id = R.id.ivSpreadOrFold;
      ImageView ivSpreadOrFold = rootView.findViewById(id);
      if (ivSpreadOrFold == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      ImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.llAllComment;
      LinearLayout llAllComment = rootView.findViewById(id);
      if (llAllComment == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llGif;
      LinearLayout llGif = rootView.findViewById(id);
      if (llGif == null) {
        break missingId;
      }

      id = R.id.llGreatDetail;
      LinearLayout llGreatDetail = rootView.findViewById(id);
      if (llGreatDetail == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rlGreatName;
      RelativeLayout rlGreatName = rootView.findViewById(id);
      if (rlGreatName == null) {
        break missingId;
      }

      id = R.id.rlReplyDesc;
      RelativeLayout rlReplyDesc = rootView.findViewById(id);
      if (rlReplyDesc == null) {
        break missingId;
      }

      id = R.id.rlSpreadOrFold;
      RelativeLayout rlSpreadOrFold = rootView.findViewById(id);
      if (rlSpreadOrFold == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.sbProfessional;
      StarBar sbProfessional = rootView.findViewById(id);
      if (sbProfessional == null) {
        break missingId;
      }

      id = R.id.sbReply;
      StarBar sbReply = rootView.findViewById(id);
      if (sbReply == null) {
        break missingId;
      }

      id = R.id.sbService;
      StarBar sbService = rootView.findViewById(id);
      if (sbService == null) {
        break missingId;
      }

      // This scrollView is a child found by id, not the root; the root is always the
      // RelativeLayout passed in as rootView.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbFloatTypeBar;
      TabLayout tbFloatTypeBar = rootView.findViewById(id);
      if (tbFloatTypeBar == null) {
        break missingId;
      }

      id = R.id.tbTypeBar;
      TabLayout tbTypeBar = rootView.findViewById(id);
      if (tbTypeBar == null) {
        break missingId;
      }

      id = R.id.tvAccountant;
      TextView tvAccountant = rootView.findViewById(id);
      if (tvAccountant == null) {
        break missingId;
      }

      id = R.id.tvAllComment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyService;
      TextView tvBuyService = rootView.findViewById(id);
      if (tvBuyService == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentScore;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tvCountAnswer;
      TextView tvCountAnswer = rootView.findViewById(id);
      if (tvCountAnswer == null) {
        break missingId;
      }

      id = R.id.tvCountFans;
      TextView tvCountFans = rootView.findViewById(id);
      if (tvCountFans == null) {
        break missingId;
      }

      id = R.id.tvCountPresent;
      TextView tvCountPresent = rootView.findViewById(id);
      if (tvCountPresent == null) {
        break missingId;
      }

      id = R.id.tvGreatExperience;
      TextView tvGreatExperience = rootView.findViewById(id);
      if (tvGreatExperience == null) {
        break missingId;
      }

      id = R.id.tvGreatIntro;
      TextView tvGreatIntro = rootView.findViewById(id);
      if (tvGreatIntro == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvProfessionalScore;
      TextView tvProfessionalScore = rootView.findViewById(id);
      if (tvProfessionalScore == null) {
        break missingId;
      }

      id = R.id.tvReplyScore;
      TextView tvReplyScore = rootView.findViewById(id);
      if (tvReplyScore == null) {
        break missingId;
      }

      // Example: if every view exists except tvReplyTime, the 41 earlier lookups succeed, id holds
      // R.id.tvReplyTime at the break, and the exception names that id; any later missing views
      // stay unreported until this one is present.
      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvServiceScore;
      TextView tvServiceScore = rootView.findViewById(id);
      if (tvServiceScore == null) {
        break missingId;
      }

      id = R.id.tvSpreadOrFold;
      TextView tvSpreadOrFold = rootView.findViewById(id);
      if (tvSpreadOrFold == null) {
        break missingId;
      }

      id = R.id.tvStrengths;
      TextView tvStrengths = rootView.findViewById(id);
      if (tvStrengths == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      // Last required view; once it is found every local is non-null and the constructor call
      // below is reached.
      id = R.id.vpTestPager;
      NoScrollMeasurePager vpTestPager = rootView.findViewById(id);
      if (vpTestPager == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root of another type whose children all match
      // fails with ClassCastException after all 47 lookups have run.
      return new DsActivityGreatIntroduceBinding((RelativeLayout) rootView, ivAllComment,
          ivAttentive, ivAttentiveLow, ivAvatar, ivAvatarEnlarge, ivBack, ivBuyService, ivShare,
          ivShareLow, ivSpreadOrFold, ivTopBack, llAllComment, llComment, llGif, llGreatDetail,
          llTabLayout, rlGreatName, rlReplyDesc, rlSpreadOrFold, rlTop, rlTopBar, sbProfessional,
          sbReply, sbService, scrollView, tbFloatTypeBar, tbTypeBar, tvAccountant, tvAllComment,
          tvAllPrice, tvBuyService, tvCommentCount, tvCommentScore, tvCountAnswer, tvCountFans,
          tvCountPresent, tvGreatExperience, tvGreatIntro, tvGreatName, tvProfessionalScore,
          tvReplyScore, tvReplyTime, tvServiceScore, tvSpreadOrFold, tvStrengths, tvTopName,
          vpTestPager);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows an id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
