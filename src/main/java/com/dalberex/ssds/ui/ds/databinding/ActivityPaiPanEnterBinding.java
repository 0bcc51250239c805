/*
 * Holds typed references to the views of the activity_pai_pan_enter layout so callers use fields
 * instead of looking each view up by id. Both inflate methods build the layout and pass its root
 * to bind, and a caller can also pass an already inflated root to bind directly. bind resolves
 * every id under that root and calls the private constructor only when all of them are found.
 * Every field is final and set once, so a finished binding never holds a missing view. getRoot
 * returns the top RelativeLayout that bind received.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Implements ViewBinding, so code that works with any binding can get this layout's root through
 * getRoot without knowing the concrete class.
 */
public final class ActivityPaiPanEnterBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is the view passed to
   * bind, already cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.bzIndicator; like every public field it is non-null once
   * construction finishes, because bind throws instead of building a binding with any view absent.
   */
  @NonNull
  public final CirclePageIndicator bzIndicator;

  @NonNull
  public final ViewPager bzViewPager;

  /**
   * Looked up by R.id.et_user_name, the only id in this class whose spelling differs from its
   * field name, so renaming that id in the layout also means changing bind.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDaYun;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llFill;

  @NonNull
  public final LinearLayout llMingPan;

  @NonNull
  public final LinearLayout llPaiPan;

  @NonNull
  public final LinearLayout llPercentWuxing;

  @NonNull
  public final LinearLayout llPercentWuxing2;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout rlFillMessage;

  /**
   * Typed as LinearLayout, unlike rlFillMessage and rlTop; the generic findViewById in bind infers
   * this type, so the view behind R.id.rlName must be a LinearLayout or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCalendarChinese;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChongSha;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvFillTitle;

  @NonNull
  public final TextView tvGanZhi;

  @NonNull
  public final TextView tvGanZhiDay;

  @NonNull
  public final TextView tvGongLi;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvJieQi;

  @NonNull
  public final TextView tvJrhh;

  @NonNull
  public final TextView tvJrts;

  @NonNull
  public final TextView tvJsyq;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvMingGong;

  @NonNull
  public final TextView tvMryj;

  @NonNull
  public final TextView tvNaYin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNongLi;

  @NonNull
  public final TextView tvPzbj;

  @NonNull
  public final TextView tvShengXiao;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiShen;

  @NonNull
  public final TextView tvXiShenLabel;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvYongShen;

  @NonNull
  public final TextView tvYongShenLabel;

  @NonNull
  public final TextView tvZhiRi;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * argument without checking it and relies on bind for the non-null guarantee.
   */
  private ActivityPaiPanEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator bzIndicator, @NonNull ViewPager bzViewPager,
      @NonNull EditText etUserName, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llDaYun,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llFill, @NonNull LinearLayout llMingPan,
      @NonNull LinearLayout llPaiPan, @NonNull LinearLayout llPercentWuxing,
      @NonNull LinearLayout llPercentWuxing2, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RelativeLayout rlFillMessage,
      @NonNull LinearLayout rlName, @NonNull RelativeLayout rlTop, @NonNull TextView tvBirthday,
      @NonNull TextView tvCalendar, @NonNull TextView tvCalendarChinese,
      @NonNull TextView tvChange, @NonNull TextView tvChongSha, @NonNull TextView tvFemale,
      @NonNull TextView tvFillTitle, @NonNull TextView tvGanZhi, @NonNull TextView tvGanZhiDay,
      @NonNull TextView tvGongLi, @NonNull TextView tvJi, @NonNull TextView tvJieQi,
      @NonNull TextView tvJrhh, @NonNull TextView tvJrts, @NonNull TextView tvJsyq,
      @NonNull TextView tvMale, @NonNull TextView tvMingGong, @NonNull TextView tvMryj,
      @NonNull TextView tvNaYin, @NonNull TextView tvName, @NonNull TextView tvNongLi,
      @NonNull TextView tvPzbj, @NonNull TextView tvShengXiao, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvXiShen, @NonNull TextView tvXiShenLabel,
      @NonNull TextView tvYi, @NonNull TextView tvYongShen, @NonNull TextView tvYongShenLabel,
      @NonNull TextView tvZhiRi) {
    this.rootView = rootView;
    this.bzIndicator = bzIndicator;
    this.bzViewPager = bzViewPager;
    this.etUserName = etUserName;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDaYun = llDaYun;
    this.llDetails = llDetails;
    this.llFill = llFill;
    this.llMingPan = llMingPan;
    this.llPaiPan = llPaiPan;
    this.llPercentWuxing = llPercentWuxing;
    this.llPercentWuxing2 = llPercentWuxing2;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rlFillMessage = rlFillMessage;
    this.rlName = rlName;
    this.rlTop = rlTop;
    this.tvBirthday = tvBirthday;
    this.tvCalendar = tvCalendar;
    this.tvCalendarChinese = tvCalendarChinese;
    this.tvChange = tvChange;
    this.tvChongSha = tvChongSha;
    this.tvFemale = tvFemale;
    this.tvFillTitle = tvFillTitle;
    this.tvGanZhi = tvGanZhi;
    this.tvGanZhiDay = tvGanZhiDay;
    this.tvGongLi = tvGongLi;
    this.tvJi = tvJi;
    this.tvJieQi = tvJieQi;
    this.tvJrhh = tvJrhh;
    this.tvJrts = tvJrts;
    this.tvJsyq = tvJsyq;
    this.tvMale = tvMale;
    this.tvMingGong = tvMingGong;
    this.tvMryj = tvMryj;
    this.tvNaYin = tvNaYin;
    this.tvName = tvName;
    this.tvNongLi = tvNongLi;
    this.tvPzbj = tvPzbj;
    this.tvShengXiao = tvShengXiao;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvXiShen = tvXiShen;
    this.tvXiShenLabel = tvXiShenLabel;
    this.tvYi = tvYi;
    this.tvYongShen = tvYongShen;
    this.tvYongShenLabel = tvYongShenLabel;
    this.tvZhiRi = tvZhiRi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; the return type narrows ViewBinding's View to
    // RelativeLayout, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so layout_* attributes on the XML root
   * are not resolved against any container until a caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPaiPanEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation, and attaching is a
   * separate step. A true attachToParent with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPaiPanEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_pai_pan_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate; rootView itself must be a
   * RelativeLayout, or the cast at construction throws ClassCastException even when every child is
   * found.
   */
  @NonNull
  public static ActivityPaiPanEnterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; the return inside the block runs only when all lookups succeed. Example: if
    // R.id.llFill is absent, the lookups from bzIndicator through llDetails succeed, the break
    // leaves id at R.id.llFill, and the message names that resource.
    missingId: {
      id = R.id.bzIndicator;
      // The generic findViewById infers CirclePageIndicator from the declared variable type. A
      // view with this id anywhere under rootView passes the null check, but a view of another
      // class throws ClassCastException instead of being reported as missing.
      CirclePageIndicator bzIndicator = rootView.findViewById(id);
      if (bzIndicator == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order; that order only decides which id is reported
      // when several views are missing, since the first failure stops the search.
      id = R.id.bzViewPager;
      ViewPager bzViewPager = rootView.findViewById(id);
      if (bzViewPager == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llDaYun;
      LinearLayout llDaYun = rootView.findViewById(id);
      if (llDaYun == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llFill;
      LinearLayout llFill = rootView.findViewById(id);
      if (llFill == null) {
        break missingId;
      }

      id = R.id.llMingPan;
      LinearLayout llMingPan = rootView.findViewById(id);
      if (llMingPan == null) {
        break missingId;
      }

      id = R.id.llPaiPan;
      LinearLayout llPaiPan = rootView.findViewById(id);
      if (llPaiPan == null) {
        break missingId;
      }

      id = R.id.llPercentWuxing;
      LinearLayout llPercentWuxing = rootView.findViewById(id);
      if (llPercentWuxing == null) {
        break missingId;
      }

      id = R.id.llPercentWuxing2;
      LinearLayout llPercentWuxing2 = rootView.findViewById(id);
      if (llPercentWuxing2 == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rlFillMessage;
      RelativeLayout rlFillMessage = rootView.findViewById(id);
      if (rlFillMessage == null) {
        break missingId;
      }

      id = R.id.rlName;
      LinearLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // From here on, 31 lookups of type TextView follow, and their order matches the TextView
      // parameters of the constructor.
      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvCalendarChinese;
      TextView tvCalendarChinese = rootView.findViewById(id);
      if (tvCalendarChinese == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChongSha;
      TextView tvChongSha = rootView.findViewById(id);
      if (tvChongSha == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvFillTitle;
      TextView tvFillTitle = rootView.findViewById(id);
      if (tvFillTitle == null) {
        break missingId;
      }

      id = R.id.tvGanZhi;
      TextView tvGanZhi = rootView.findViewById(id);
      if (tvGanZhi == null) {
        break missingId;
      }

      id = R.id.tvGanZhiDay;
      TextView tvGanZhiDay = rootView.findViewById(id);
      if (tvGanZhiDay == null) {
        break missingId;
      }

      id = R.id.tvGongLi;
      TextView tvGongLi = rootView.findViewById(id);
      if (tvGongLi == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = rootView.findViewById(id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvJieQi;
      TextView tvJieQi = rootView.findViewById(id);
      if (tvJieQi == null) {
        break missingId;
      }

      id = R.id.tvJrhh;
      TextView tvJrhh = rootView.findViewById(id);
      if (tvJrhh == null) {
        break missingId;
      }

      id = R.id.tvJrts;
      TextView tvJrts = rootView.findViewById(id);
      if (tvJrts == null) {
        break missingId;
      }

      id = R.id.tvJsyq;
      TextView tvJsyq = rootView.findViewById(id);
      if (tvJsyq == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvMingGong;
      TextView tvMingGong = rootView.findViewById(id);
      if (tvMingGong == null) {
        break missingId;
      }

      id = R.id.tvMryj;
      TextView tvMryj = rootView.findViewById(id);
      if (tvMryj == null) {
        break missingId;
      }

      id = R.id.tvNaYin;
      TextView tvNaYin = rootView.findViewById(id);
      if (tvNaYin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNongLi;
      TextView tvNongLi = rootView.findViewById(id);
      if (tvNongLi == null) {
        break missingId;
      }

      id = R.id.tvPzbj;
      TextView tvPzbj = rootView.findViewById(id);
      if (tvPzbj == null) {
        break missingId;
      }

      id = R.id.tvShengXiao;
      TextView tvShengXiao = rootView.findViewById(id);
      if (tvShengXiao == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvXiShen;
      TextView tvXiShen = rootView.findViewById(id);
      if (tvXiShen == null) {
        break missingId;
      }

      id = R.id.tvXiShenLabel;
      TextView tvXiShenLabel = rootView.findViewById(id);
      if (tvXiShenLabel == null) {
        break missingId;
      }

      id = R.id.tvYi;
      TextView tvYi = rootView.findViewById(id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tvYongShen;
      TextView tvYongShen = rootView.findViewById(id);
      if (tvYongShen == null) {
        break missingId;
      }

      id = R.id.tvYongShenLabel;
      TextView tvYongShenLabel = rootView.findViewById(id);
      if (tvYongShenLabel == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 50 child views were found.
      id = R.id.tvZhiRi;
      TextView tvZhiRi = rootView.findViewById(id);
      if (tvZhiRi == null) {
        break missingId;
      }

      // The constructor takes its views by position and many share a type, so swapping two
      // TextView arguments here would still compile and bind the wrong view to a field.
      return new ActivityPaiPanEnterBinding((RelativeLayout) rootView, bzIndicator, bzViewPager,
          etUserName, iv1, ivBack, ivLeft, ivRight, llDaYun, llDetails, llFill, llMingPan,
          llPaiPan, llPercentWuxing, llPercentWuxing2, rbFemale, rbMale, rlFillMessage, rlName,
          rlTop, tvBirthday, tvCalendar, tvCalendarChinese, tvChange, tvChongSha, tvFemale,
          tvFillTitle, tvGanZhi, tvGanZhiDay, tvGongLi, tvJi, tvJieQi, tvJrhh, tvJrts, tvJsyq,
          tvMale, tvMingGong, tvMryj, tvNaYin, tvName, tvNongLi, tvPzbj, tvShengXiao, tvSubmit,
          tvTitle, tvXiShen, tvXiShenLabel, tvYi, tvYongShen, tvYongShenLabel, tvZhiRi);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in something
    // like :id/llFill, so the message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
