/*
 * Binds the ds_activity_ask_character_details layout, rooted at a LinearLayout, into thirty-six
 * final fields: a FlowLayout, an ImageView, thirteen LinearLayout containers, a nested
 * CommonToolBarBinding and twenty TextViews. inflate builds the tree and passes it to bind, which
 * makes one findViewById call per field in a fixed order and throws on the first absent id. Only
 * when every lookup succeeds does the private constructor store the results, so every public field
 * of a built binding is non-null. The binding keeps no state beyond these references; the views'
 * content is changed through the views themselves.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

/**
 * 生辰八字详情界面
 */
public final class DsActivityAskCharacterDetailsBinding implements ViewBinding {
  /**
   * Holds the object that bind cast from its argument, and getRoot returns it unchanged. Every
   * field below lies in its subtree, since bind searched nowhere else.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * bind casts the found view to FlowLayout. A view with this id but of another type therefore
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FlowLayout flGeneralArrow;

  @NonNull
  public final ImageView ivShengXiao;

  /**
   * layoutDiZiCanGan and llDiZiCanGan come from two distinct ids, layout_di_zi_can_gan and
   * ll_di_zi_can_gan, and both are required. Renaming either one in the layout makes bind fail for
   * the whole screen.
   */
  @NonNull
  public final LinearLayout layoutDiZiCanGan;

  @NonNull
  public final LinearLayout llBaZhiSheng;

  @NonNull
  public final LinearLayout llBaZi;

  @NonNull
  public final LinearLayout llChangSheng;

  @NonNull
  public final LinearLayout llDaYun;

  @NonNull
  public final LinearLayout llDaYunnayin;

  @NonNull
  public final LinearLayout llDiZiCanGan;

  @NonNull
  public final LinearLayout llLiuNian;

  @NonNull
  public final LinearLayout llNaYin;

  @NonNull
  public final LinearLayout llShiErChangSheng;

  @NonNull
  public final LinearLayout llShiSheng;

  @NonNull
  public final LinearLayout llXuSui;

  @NonNull
  public final LinearLayout llYear;

  /**
   * Unlike the other fields, this holds a nested binding built from the view under R.id.tool_bar.
   * Its own children are reached through it, not through fields here.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvDateBirth;

  @NonNull
  public final TextView tvDayEmpty;

  @NonNull
  public final TextView tvDiZiCanGan;

  /**
   * tvFenJinSiLing and tvFenJinSiLingName are separate views with separate ids, as are the
   * MingGong, ShenGong and TaiYuan pairs. Each one is looked up and null-checked on its own.
   */
  @NonNull
  public final TextView tvFenJinSiLing;

  @NonNull
  public final TextView tvFenJinSiLingName;

  @NonNull
  public final TextView tvFiveElementsPower;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMingGong;

  @NonNull
  public final TextView tvMingGongName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRzws;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShenGong;

  @NonNull
  public final TextView tvShenGongName;

  @NonNull
  public final TextView tvShiErChangSheng;

  @NonNull
  public final TextView tvShipment;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvTaiYuan;

  @NonNull
  public final TextView tvTaiYuanName;

  @NonNull
  public final TextView tvYearEmpty;

  /**
   * All thirty-six arguments are positional and twenty share the TextView type, so a reordered
   * call still compiles but fills fields with the wrong views. This order matches the field
   * declarations and the call at the end of bind.
   */
  private DsActivityAskCharacterDetailsBinding(@NonNull LinearLayout root,
      @NonNull FlowLayout flGeneralArrow, @NonNull ImageView ivShengXiao,
      @NonNull LinearLayout layoutDiZiCanGan, @NonNull LinearLayout llBaZhiSheng,
      @NonNull LinearLayout llBaZi, @NonNull LinearLayout llChangSheng,
      @NonNull LinearLayout llDaYun, @NonNull LinearLayout llDaYunnayin,
      @NonNull LinearLayout llDiZiCanGan, @NonNull LinearLayout llLiuNian,
      @NonNull LinearLayout llNaYin, @NonNull LinearLayout llShiErChangSheng,
      @NonNull LinearLayout llShiSheng, @NonNull LinearLayout llXuSui, @NonNull LinearLayout llYear,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvDateBirth,
      @NonNull TextView tvDayEmpty, @NonNull TextView tvDiZiCanGan, @NonNull TextView tvFenJinSiLing,
      @NonNull TextView tvFenJinSiLingName, @NonNull TextView tvFiveElementsPower,
      @NonNull TextView tvLunar, @NonNull TextView tvMingGong, @NonNull TextView tvMingGongName,
      @NonNull TextView tvName, @NonNull TextView tvRzws, @NonNull TextView tvSex,
      @NonNull TextView tvShenGong, @NonNull TextView tvShenGongName,
      @NonNull TextView tvShiErChangSheng, @NonNull TextView tvShipment, @NonNull TextView tvSolar,
      @NonNull TextView tvTaiYuan, @NonNull TextView tvTaiYuanName, @NonNull TextView tvYearEmpty) {
    this.root = root;
    this.flGeneralArrow = flGeneralArrow;
    this.ivShengXiao = ivShengXiao;
    this.layoutDiZiCanGan = layoutDiZiCanGan;
    this.llBaZhiSheng = llBaZhiSheng;
    this.llBaZi = llBaZi;
    this.llChangSheng = llChangSheng;
    this.llDaYun = llDaYun;
    this.llDaYunnayin = llDaYunnayin;
    this.llDiZiCanGan = llDiZiCanGan;
    this.llLiuNian = llLiuNian;
    this.llNaYin = llNaYin;
    this.llShiErChangSheng = llShiErChangSheng;
    this.llShiSheng = llShiSheng;
    this.llXuSui = llXuSui;
    this.llYear = llYear;
    this.toolBar = toolBar;
    this.tvDateBirth = tvDateBirth;
    this.tvDayEmpty = tvDayEmpty;
    this.tvDiZiCanGan = tvDiZiCanGan;
    this.tvFenJinSiLing = tvFenJinSiLing;
    this.tvFenJinSiLingName = tvFenJinSiLingName;
    this.tvFiveElementsPower = tvFiveElementsPower;
    this.tvLunar = tvLunar;
    this.tvMingGong = tvMingGong;
    this.tvMingGongName = tvMingGongName;
    this.tvName = tvName;
    this.tvRzws = tvRzws;
    this.tvSex = tvSex;
    this.tvShenGong = tvShenGong;
    this.tvShenGongName = tvShenGongName;
    this.tvShiErChangSheng = tvShiErChangSheng;
    this.tvShipment = tvShipment;
    this.tvSolar = tvSolar;
    this.tvTaiYuan = tvTaiYuan;
    this.tvTaiYuanName = tvTaiYuanName;
    this.tvYearEmpty = tvYearEmpty;
  }

  /**
   * Returns the same object bind received. Adding it to a parent shows the whole layout, with
   * every bound child already inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityAskCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // where it is needed. Without a parent, the inflater has nothing to generate the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAskCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the new root
    // rather than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.ds_activity_ask_character_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument overload never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAskCharacterDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the reported one is the
      // earliest. With ll_year and tv_name both absent, for example, the message names ll_year.
      id = R.id.fl_general_arrow;
      FlowLayout flGeneralArrow = (FlowLayout) rootView.findViewById(id);
      if (flGeneralArrow == null) {
        break missingId;
      }

      id = R.id.ivShengXiao;
      ImageView ivShengXiao = (ImageView) rootView.findViewById(id);
      if (ivShengXiao == null) {
        break missingId;
      }

      id = R.id.layout_di_zi_can_gan;
      LinearLayout layoutDiZiCanGan = (LinearLayout) rootView.findViewById(id);
      if (layoutDiZiCanGan == null) {
        break missingId;
      }

      id = R.id.ll_ba_zhi_sheng;
      LinearLayout llBaZhiSheng = (LinearLayout) rootView.findViewById(id);
      if (llBaZhiSheng == null) {
        break missingId;
      }

      id = R.id.ll_ba_zi;
      LinearLayout llBaZi = (LinearLayout) rootView.findViewById(id);
      if (llBaZi == null) {
        break missingId;
      }

      id = R.id.ll_chang_sheng;
      LinearLayout llChangSheng = (LinearLayout) rootView.findViewById(id);
      if (llChangSheng == null) {
        break missingId;
      }

      id = R.id.ll_da_yun;
      LinearLayout llDaYun = (LinearLayout) rootView.findViewById(id);
      if (llDaYun == null) {
        break missingId;
      }

      id = R.id.ll_da_yunnayin;
      LinearLayout llDaYunnayin = (LinearLayout) rootView.findViewById(id);
      if (llDaYunnayin == null) {
        break missingId;
      }

      id = R.id.ll_di_zi_can_gan;
      LinearLayout llDiZiCanGan = (LinearLayout) rootView.findViewById(id);
      if (llDiZiCanGan == null) {
        break missingId;
      }

      id = R.id.ll_liu_nian;
      LinearLayout llLiuNian = (LinearLayout) rootView.findViewById(id);
      if (llLiuNian == null) {
        break missingId;
      }

      id = R.id.ll_na_yin;
      LinearLayout llNaYin = (LinearLayout) rootView.findViewById(id);
      if (llNaYin == null) {
        break missingId;
      }

      id = R.id.ll_shi_er_chang_sheng;
      LinearLayout llShiErChangSheng = (LinearLayout) rootView.findViewById(id);
      if (llShiErChangSheng == null) {
        break missingId;
      }

      id = R.id.ll_shi_sheng;
      LinearLayout llShiSheng = (LinearLayout) rootView.findViewById(id);
      if (llShiSheng == null) {
        break missingId;
      }

      id = R.id.ll_xu_sui;
      LinearLayout llXuSui = (LinearLayout) rootView.findViewById(id);
      if (llXuSui == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = (LinearLayout) rootView.findViewById(id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the twenty
      // TextView lookups below. If any of those fails, this binding is discarded with the rest.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_date_birth;
      TextView tvDateBirth = (TextView) rootView.findViewById(id);
      if (tvDateBirth == null) {
        break missingId;
      }

      id = R.id.tv_day_empty;
      TextView tvDayEmpty = (TextView) rootView.findViewById(id);
      if (tvDayEmpty == null) {
        break missingId;
      }

      id = R.id.tv_di_zi_can_gan;
      TextView tvDiZiCanGan = (TextView) rootView.findViewById(id);
      if (tvDiZiCanGan == null) {
        break missingId;
      }

      id = R.id.tv_fenJin_siLing;
      TextView tvFenJinSiLing = (TextView) rootView.findViewById(id);
      if (tvFenJinSiLing == null) {
        break missingId;
      }

      id = R.id.tv_fenJin_siLing_name;
      TextView tvFenJinSiLingName = (TextView) rootView.findViewById(id);
      if (tvFenJinSiLingName == null) {
        break missingId;
      }

      id = R.id.tv_five_elements_power;
      TextView tvFiveElementsPower = (TextView) rootView.findViewById(id);
      if (tvFiveElementsPower == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = (TextView) rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_ming_gong;
      TextView tvMingGong = (TextView) rootView.findViewById(id);
      if (tvMingGong == null) {
        break missingId;
      }

      id = R.id.tv_ming_gong_name;
      TextView tvMingGongName = (TextView) rootView.findViewById(id);
      if (tvMingGongName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rzws;
      TextView tvRzws = (TextView) rootView.findViewById(id);
      if (tvRzws == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_shen_gong;
      TextView tvShenGong = (TextView) rootView.findViewById(id);
      if (tvShenGong == null) {
        break missingId;
      }

      id = R.id.tv_shen_gong_name;
      TextView tvShenGongName = (TextView) rootView.findViewById(id);
      if (tvShenGongName == null) {
        break missingId;
      }

      id = R.id.tv_shi_er_chang_sheng;
      TextView tvShiErChangSheng = (TextView) rootView.findViewById(id);
      if (tvShiErChangSheng == null) {
        break missingId;
      }

      id = R.id.tv_shipment;
      TextView tvShipment = (TextView) rootView.findViewById(id);
      if (tvShipment == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = (TextView) rootView.findViewById(id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_tai_yuan;
      TextView tvTaiYuan = (TextView) rootView.findViewById(id);
      if (tvTaiYuan == null) {
        break missingId;
      }

      id = R.id.tv_tai_yuan_name;
      TextView tvTaiYuanName = (TextView) rootView.findViewById(id);
      if (tvTaiYuanName == null) {
        break missingId;
      }

      id = R.id.tv_year_empty;
      TextView tvYearEmpty = (TextView) rootView.findViewById(id);
      if (tvYearEmpty == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child has been found. A tree whose
      // root is another kind of view passes all thirty-six lookups and then throws
      // ClassCastException.
      return new DsActivityAskCharacterDetailsBinding((LinearLayout) rootView, flGeneralArrow,
          ivShengXiao, layoutDiZiCanGan, llBaZhiSheng, llBaZi, llChangSheng, llDaYun, llDaYunnayin,
          llDiZiCanGan, llLiuNian, llNaYin, llShiErChangSheng, llShiSheng, llXuSui, llYear,
          binding_toolBar, tvDateBirth, tvDayEmpty, tvDiZiCanGan, tvFenJinSiLing,
          tvFenJinSiLingName, tvFiveElementsPower, tvLunar, tvMingGong, tvMingGongName, tvName,
          tvRzws, tvSex, tvShenGong, tvShenGongName, tvShiErChangSheng, tvShipment, tvSolar,
          tvTaiYuan, tvTaiYuanName, tvYearEmpty);
    }
    // id holds the last value assigned before the break, for example R.id.tv_year_empty when only
    // that view is missing. getResourceName turns it into a package:id/tv_year_empty form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull return true, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
