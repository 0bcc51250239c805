/*
 * Wraps one inflated character-info screen layout in a typed holder, giving callers direct
 * references to its containers, avatar, scroll view, five progress bars, switch and text views
 * without repeated lookups. Either inflate method builds the view tree from
 * R.layout.fragment_character_info and passes it to bind. bind looks up each required child by ID
 * in a fixed order and stops at the first one that is absent. It then either builds the holder
 * from all found views or throws an exception naming the missing ID. After construction, every
 * reference is final, so the holder always reflects the same view tree it was built from.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are created
 * only through bind, either directly or by way of inflate, because the constructor is private.
 * That keeps every public field non-null and tied to one layout instance.
 */
public final class FragmentCharacterInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View passed to bind, cast to
   * ConstraintLayout, so it is also the ancestor searched for every field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the twelve ConstraintLayout fields after it hold the container groups found under the
   * root. Each is a descendant of rootView located by its own layout ID.
   */
  @NonNull
  public final ConstraintLayout constraintBodyPalace;

  @NonNull
  public final ConstraintLayout constraintCalendar;

  @NonNull
  public final ConstraintLayout constraintConstellation;

  @NonNull
  public final ConstraintLayout constraintEarth;

  @NonNull
  public final ConstraintLayout constraintFatePalace;

  @NonNull
  public final ConstraintLayout constraintFetalElement;

  @NonNull
  public final ConstraintLayout constraintFire;

  @NonNull
  public final ConstraintLayout constraintFiveElements;

  @NonNull
  public final ConstraintLayout constraintGold;

  @NonNull
  public final ConstraintLayout constraintName;

  @NonNull
  public final ConstraintLayout constraintSolarTerms;

  @NonNull
  public final ConstraintLayout constraintWater;

  @NonNull
  public final ConstraintLayout constraintWood;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view declared with this ID in
   * the layout must be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Uses the project's own CustomScrollView type, so callers get its extra API directly without
   * casting.
   */
  @NonNull
  public final CustomScrollView marketScrollView;

  /**
   * This and the next four progress bars use the CustomizedProgressBar type. Each one is paired by
   * name with a text view and a percentage text view further down.
   */
  @NonNull
  public final CustomizedProgressBar pbEarth;

  @NonNull
  public final CustomizedProgressBar pbFire;

  @NonNull
  public final CustomizedProgressBar pbGold;

  @NonNull
  public final CustomizedProgressBar pbWater;

  @NonNull
  public final CustomizedProgressBar pbWood;

  /**
   * A platform Switch widget. Listeners are attached by callers, because this holder only stores
   * the reference.
   */
  @NonNull
  public final Switch swFiveElements;

  @NonNull
  public final TextView tvBirthArea;

  @NonNull
  public final TextView tvBirthSolarTerms;

  @NonNull
  public final TextView tvBodyPalace;

  @NonNull
  public final TextView tvCommander;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvEarth;

  /**
   * One of the five percentage labels, each matched by prefix to a progress bar and an element
   * text view.
   */
  @NonNull
  public final TextView tvEarthPercentage;

  @NonNull
  public final TextView tvFatePalace;

  @NonNull
  public final TextView tvFetalElement;

  @NonNull
  public final TextView tvFetalRate;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvFirePercentage;

  @NonNull
  public final TextView tvFiveElements;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldPercentage;

  /**
   * The name is kept exactly as its layout ID tv_kezogan spells it.
   */
  @NonNull
  public final TextView tvKezogan;

  @NonNull
  public final TextView tvLifeHexagram;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvSolarTime;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTermsBegin;

  @NonNull
  public final TextView tvTermsEnd;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoid;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterPercentage;

  @NonNull
  public final TextView tvWood;

  @NonNull
  public final TextView tvWoodPercentage;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields are
   * declared. Adding a view to the layout means adding a field, a parameter here, an assignment, a
   * lookup in bind and an argument in the constructor call, all in matching positions.
   */
  private FragmentCharacterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBodyPalace,
      @NonNull ConstraintLayout constraintCalendar,
      @NonNull ConstraintLayout constraintConstellation,
      @NonNull ConstraintLayout constraintEarth,
      @NonNull ConstraintLayout constraintFatePalace,
      @NonNull ConstraintLayout constraintFetalElement,
      @NonNull ConstraintLayout constraintFire,
      @NonNull ConstraintLayout constraintFiveElements,
      @NonNull ConstraintLayout constraintGold,
      @NonNull ConstraintLayout constraintName,
      @NonNull ConstraintLayout constraintSolarTerms,
      @NonNull ConstraintLayout constraintWater,
      @NonNull ConstraintLayout constraintWood,
      @NonNull CircleImageView ivAvatar,
      @NonNull CustomScrollView marketScrollView,
      @NonNull CustomizedProgressBar pbEarth,
      @NonNull CustomizedProgressBar pbFire,
      @NonNull CustomizedProgressBar pbGold,
      @NonNull CustomizedProgressBar pbWater,
      @NonNull CustomizedProgressBar pbWood,
      @NonNull Switch swFiveElements,
      @NonNull TextView tvBirthArea,
      @NonNull TextView tvBirthSolarTerms,
      @NonNull TextView tvBodyPalace,
      @NonNull TextView tvCommander,
      @NonNull TextView tvConstellation,
      @NonNull TextView tvEarth,
      @NonNull TextView tvEarthPercentage,
      @NonNull TextView tvFatePalace,
      @NonNull TextView tvFetalElement,
      @NonNull TextView tvFetalRate,
      @NonNull TextView tvFire,
      @NonNull TextView tvFirePercentage,
      @NonNull TextView tvFiveElements,
      @NonNull TextView tvGold,
      @NonNull TextView tvGoldPercentage,
      @NonNull TextView tvKezogan,
      @NonNull TextView tvLifeHexagram,
      @NonNull TextView tvLunar,
      @NonNull TextView tvName,
      @NonNull TextView tvSex,
      @NonNull TextView tvSolar,
      @NonNull TextView tvSolarTime,
      @NonNull TextView tvStars,
      @NonNull TextView tvTermsBegin,
      @NonNull TextView tvTermsEnd,
      @NonNull TextView tvUserName,
      @NonNull TextView tvVoid,
      @NonNull TextView tvWater,
      @NonNull TextView tvWaterPercentage,
      @NonNull TextView tvWood,
      @NonNull TextView tvWoodPercentage,
      @NonNull TextView tvZodiac) {
    // Plain field assignments. No view is touched, so building the holder has no side effects on
    // the UI.
    this.rootView = rootView;
    this.constraintBodyPalace = constraintBodyPalace;
    this.constraintCalendar = constraintCalendar;
    this.constraintConstellation = constraintConstellation;
    this.constraintEarth = constraintEarth;
    this.constraintFatePalace = constraintFatePalace;
    this.constraintFetalElement = constraintFetalElement;
    this.constraintFire = constraintFire;
    this.constraintFiveElements = constraintFiveElements;
    this.constraintGold = constraintGold;
    this.constraintName = constraintName;
    this.constraintSolarTerms = constraintSolarTerms;
    this.constraintWater = constraintWater;
    this.constraintWood = constraintWood;
    this.ivAvatar = ivAvatar;
    this.marketScrollView = marketScrollView;
    this.pbEarth = pbEarth;
    this.pbFire = pbFire;
    this.pbGold = pbGold;
    this.pbWater = pbWater;
    this.pbWood = pbWood;
    this.swFiveElements = swFiveElements;
    this.tvBirthArea = tvBirthArea;
    this.tvBirthSolarTerms = tvBirthSolarTerms;
    this.tvBodyPalace = tvBodyPalace;
    this.tvCommander = tvCommander;
    this.tvConstellation = tvConstellation;
    this.tvEarth = tvEarth;
    this.tvEarthPercentage = tvEarthPercentage;
    this.tvFatePalace = tvFatePalace;
    this.tvFetalElement = tvFetalElement;
    this.tvFetalRate = tvFetalRate;
    this.tvFire = tvFire;
    this.tvFirePercentage = tvFirePercentage;
    this.tvFiveElements = tvFiveElements;
    this.tvGold = tvGold;
    this.tvGoldPercentage = tvGoldPercentage;
    this.tvKezogan = tvKezogan;
    this.tvLifeHexagram = tvLifeHexagram;
    this.tvLunar = tvLunar;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSolar = tvSolar;
    this.tvSolarTime = tvSolarTime;
    this.tvStars = tvStars;
    this.tvTermsBegin = tvTermsBegin;
    this.tvTermsEnd = tvTermsEnd;
    this.tvUserName = tvUserName;
    this.tvVoid = tvVoid;
    this.tvWater = tvWater;
    this.tvWaterPercentage = tvWaterPercentage;
    this.tvWood = tvWood;
    this.tvWoodPercentage = tvWoodPercentage;
    this.tvZodiac = tvZodiac;
  }

  /**
   * Returns the exact root object stored at construction. That is the view a fragment would return
   * from its view-creation callback or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that delegates with no parent and no attachment. The root is built without
   * parent-supplied layout parameters and stays detached.
   */
  @NonNull
  public static FragmentCharacterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is dereferenced at the
   * addView call. When parent is null, only false is valid.
   */
  @NonNull
  public static FragmentCharacterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. LayoutInflater then
    // uses parent only to generate layout parameters for the root and returns the inflated root
    // itself, not the parent. bind therefore always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_character_info, parent, false);
    // Attachment is done here by hand, after inflation, so the returned root and the view added to
    // the parent are the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that inflate the layout some other way and
    // call bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all required IDs, and whose own class is
   * ConstraintLayout. Lookups go through findViewById on rootView, which also matches rootView
   * itself and stops at the first match in its subtree.
   */
  @NonNull
  public static FragmentCharacterInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last attempted ID is still available after a
    // break. That value is what lets the error message name the view that was not found.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out to the error path below,
    // and the success path returns from inside, so code after the block runs only on failure.
    missingId: {
      // The ID is assigned before each lookup, in field order. For example, if the layout had
      // every view except tv_stars, lookups would succeed through tv_solar_time, then id would
      // become R.id.tv_stars, that lookup would return null, and the break would leave id pointing
      // at tv_stars.
      id = R.id.constraint_body_palace;
      // findViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view with this ID but a different class would cause a ClassCastException
      // here rather than a null break.
      ConstraintLayout constraintBodyPalace = rootView.findViewById(id);
      if (constraintBodyPalace == null) {
        break missingId;
      }

      id = R.id.constraint_calendar;
      ConstraintLayout constraintCalendar = rootView.findViewById(id);
      if (constraintCalendar == null) {
        break missingId;
      }

      id = R.id.constraint_constellation;
      ConstraintLayout constraintConstellation = rootView.findViewById(id);
      if (constraintConstellation == null) {
        break missingId;
      }

      id = R.id.constraint_earth;
      ConstraintLayout constraintEarth = rootView.findViewById(id);
      if (constraintEarth == null) {
        break missingId;
      }

      id = R.id.constraint_fate_palace;
      ConstraintLayout constraintFatePalace = rootView.findViewById(id);
      if (constraintFatePalace == null) {
        break missingId;
      }

      id = R.id.constraint_fetal_element;
      ConstraintLayout constraintFetalElement = rootView.findViewById(id);
      if (constraintFetalElement == null) {
        break missingId;
      }

      id = R.id.constraint_fire;
      ConstraintLayout constraintFire = rootView.findViewById(id);
      if (constraintFire == null) {
        break missingId;
      }

      id = R.id.constraint_five_elements;
      ConstraintLayout constraintFiveElements = rootView.findViewById(id);
      if (constraintFiveElements == null) {
        break missingId;
      }

      id = R.id.constraint_gold;
      ConstraintLayout constraintGold = rootView.findViewById(id);
      if (constraintGold == null) {
        break missingId;
      }

      id = R.id.constraint_name;
      ConstraintLayout constraintName = rootView.findViewById(id);
      if (constraintName == null) {
        break missingId;
      }

      id = R.id.constraint_solar_terms;
      ConstraintLayout constraintSolarTerms = rootView.findViewById(id);
      if (constraintSolarTerms == null) {
        break missingId;
      }

      id = R.id.constraint_water;
      ConstraintLayout constraintWater = rootView.findViewById(id);
      if (constraintWater == null) {
        break missingId;
      }

      id = R.id.constraint_wood;
      ConstraintLayout constraintWood = rootView.findViewById(id);
      if (constraintWood == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A layout ID that is present but belongs to a platform ScrollView, instead of
      // CustomScrollView, fails at this assignment with a cast error, not with the missing-view
      // message.
      id = R.id.market_scroll_view;
      CustomScrollView marketScrollView = rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      id = R.id.pb_earth;
      CustomizedProgressBar pbEarth = rootView.findViewById(id);
      if (pbEarth == null) {
        break missingId;
      }

      id = R.id.pb_fire;
      CustomizedProgressBar pbFire = rootView.findViewById(id);
      if (pbFire == null) {
        break missingId;
      }

      id = R.id.pb_gold;
      CustomizedProgressBar pbGold = rootView.findViewById(id);
      if (pbGold == null) {
        break missingId;
      }

      id = R.id.pb_water;
      CustomizedProgressBar pbWater = rootView.findViewById(id);
      if (pbWater == null) {
        break missingId;
      }

      id = R.id.pb_wood;
      CustomizedProgressBar pbWood = rootView.findViewById(id);
      if (pbWood == null) {
        break missingId;
      }

      // Must be android.widget.Switch or a subclass. A view of another compound-button class with
      // this ID would fail the implicit cast.
      id = R.id.sw_five_elements;
      Switch swFiveElements = rootView.findViewById(id);
      if (swFiveElements == null) {
        break missingId;
      }

      id = R.id.tv_birth_area;
      TextView tvBirthArea = rootView.findViewById(id);
      if (tvBirthArea == null) {
        break missingId;
      }

      id = R.id.tv_birth_solar_terms;
      TextView tvBirthSolarTerms = rootView.findViewById(id);
      if (tvBirthSolarTerms == null) {
        break missingId;
      }

      id = R.id.tv_body_palace;
      TextView tvBodyPalace = rootView.findViewById(id);
      if (tvBodyPalace == null) {
        break missingId;
      }

      id = R.id.tv_commander;
      TextView tvCommander = rootView.findViewById(id);
      if (tvCommander == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_earth;
      TextView tvEarth = rootView.findViewById(id);
      if (tvEarth == null) {
        break missingId;
      }

      id = R.id.tv_earth_percentage;
      TextView tvEarthPercentage = rootView.findViewById(id);
      if (tvEarthPercentage == null) {
        break missingId;
      }

      id = R.id.tv_fate_palace;
      TextView tvFatePalace = rootView.findViewById(id);
      if (tvFatePalace == null) {
        break missingId;
      }

      id = R.id.tv_fetal_element;
      TextView tvFetalElement = rootView.findViewById(id);
      if (tvFetalElement == null) {
        break missingId;
      }

      id = R.id.tv_fetal_rate;
      TextView tvFetalRate = rootView.findViewById(id);
      if (tvFetalRate == null) {
        break missingId;
      }

      id = R.id.tv_fire;
      TextView tvFire = rootView.findViewById(id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tv_fire_percentage;
      TextView tvFirePercentage = rootView.findViewById(id);
      if (tvFirePercentage == null) {
        break missingId;
      }

      id = R.id.tv_five_elements;
      TextView tvFiveElements = rootView.findViewById(id);
      if (tvFiveElements == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_percentage;
      TextView tvGoldPercentage = rootView.findViewById(id);
      if (tvGoldPercentage == null) {
        break missingId;
      }

      // Located the same way as the other required text views. There is no optional lookup in this
      // method, so every ID listed is mandatory.
      id = R.id.tv_kezogan;
      TextView tvKezogan = rootView.findViewById(id);
      if (tvKezogan == null) {
        break missingId;
      }

      id = R.id.tv_life_hexagram;
      TextView tvLifeHexagram = rootView.findViewById(id);
      if (tvLifeHexagram == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = rootView.findViewById(id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_solar_time;
      TextView tvSolarTime = rootView.findViewById(id);
      if (tvSolarTime == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = rootView.findViewById(id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tv_terms_begin;
      TextView tvTermsBegin = rootView.findViewById(id);
      if (tvTermsBegin == null) {
        break missingId;
      }

      id = R.id.tv_terms_end;
      TextView tvTermsEnd = rootView.findViewById(id);
      if (tvTermsEnd == null) {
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

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_percentage;
      TextView tvWaterPercentage = rootView.findViewById(id);
      if (tvWaterPercentage == null) {
        break missingId;
      }

      id = R.id.tv_wood;
      TextView tvWood = rootView.findViewById(id);
      if (tvWood == null) {
        break missingId;
      }

      id = R.id.tv_wood_percentage;
      TextView tvWoodPercentage = rootView.findViewById(id);
      if (tvWoodPercentage == null) {
        break missingId;
      }

      // Last lookup. If this one succeeds, all fifty-three child references are known to be
      // non-null when the constructor is called.
      id = R.id.tv_zodiac;
      TextView tvZodiac = rootView.findViewById(id);
      if (tvZodiac == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. So a layout whose root is not a
      // ConstraintLayout, but which has all the IDs, fails here with a ClassCastException and not
      // with the missing-view message.
      return new FragmentCharacterInfoBinding((ConstraintLayout) rootView, constraintBodyPalace,
          constraintCalendar, constraintConstellation, constraintEarth, constraintFatePalace,
          constraintFetalElement, constraintFire, constraintFiveElements, constraintGold,
          constraintName, constraintSolarTerms, constraintWater, constraintWood, ivAvatar,
          marketScrollView, pbEarth, pbFire, pbGold, pbWater, pbWood, swFiveElements, tvBirthArea,
          tvBirthSolarTerms, tvBodyPalace, tvCommander, tvConstellation, tvEarth, tvEarthPercentage,
          tvFatePalace, tvFetalElement, tvFetalRate, tvFire, tvFirePercentage, tvFiveElements,
          tvGold, tvGoldPercentage, tvKezogan, tvLifeHexagram, tvLunar, tvName, tvSex, tvSolar,
          tvSolarTime, tvStars, tvTermsBegin, tvTermsEnd, tvUserName, tvVoid, tvWater,
          tvWaterPercentage, tvWood, tvWoodPercentage, tvZodiac);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns it into the package-qualified name in the package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. Callers can then tell which
    // required view the inflated layout lacked, and no partly filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
