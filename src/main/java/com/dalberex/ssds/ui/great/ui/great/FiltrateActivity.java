/*
 * Presents a picker for the order-type filter and returns the choice to the caller. The current
 * type arrives in the Intent (default 9, meaning all) and its option is highlighted. Tapping an
 * option stores its type code, 9 or 1 to 5, and finishes with RESULT_OK, putting the code under
 * the same extra key. Cancel finishes without setting a result.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;

public class FiltrateActivity extends GreatBaseActivity implements View.OnClickListener {

  private LinearLayout filtrateBox1;
  private LinearLayout filtrateBox2;

  private TextView allButton;
  private TextView flashButton;
  private TextView threeQuesButton;
  private TextView seniorServiceButton;
  private TextView presentButton;
  private TextView gratitudeButton;
  private TextView cancelButton;

  // 9 selects all order types
  private int orderType;

  /**
   * The caller should start this for a result. The same key carries the type both in and out.
   */
  public static Intent actionView(Context context, int orderType) {
    Intent intent = new Intent(context, FiltrateActivity.class);
    intent.putExtra("EXTRA_ORDER_TYPE", orderType);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.great_activity_filtrate);
    // Must be read before initView, because initView calls updateSelection, which compares against
    // orderType.
    orderType = getIntent().getIntExtra("EXTRA_ORDER_TYPE", 9);
    initView();
    initEvent();
  }

  private void initView() {
    this.filtrateBox1 = findViewById(R.id.llFiltrateBox1);
    this.filtrateBox2 = findViewById(R.id.llFiltrateBox2);


    this.allButton = findViewById(R.id.tvFiltrateAll);
    this.flashButton = findViewById(R.id.tvFlash);
    this.threeQuesButton = findViewById(R.id.tvThreeQues);
    this.seniorServiceButton = findViewById(R.id.tvSeniorService);
    this.presentButton = findViewById(R.id.tvPresent);
    this.gratitudeButton = findViewById(R.id.tvGratitude);
    this.cancelButton =  findViewById(R.id.tvCancel);

    updateSelection();

  }

  private void initEvent() {
    allButton.setOnClickListener(this);
    flashButton.setOnClickListener(this);
    threeQuesButton.setOnClickListener(this);
    seniorServiceButton.setOnClickListener(this);
    presentButton.setOnClickListener(this);
    gratitudeButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    // onClick has no branch for the two box ids, so a tap on either box is consumed without any
    // effect.
    filtrateBox1.setOnClickListener(this);
    filtrateBox2.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tvFiltrateAll) {
      orderType = 9;
      finishWithResult();
    } else if (id == R.id.tvFlash) {
      orderType = 1;
      finishWithResult();
    } else if (id == R.id.tvThreeQues) {
      orderType = 2;
      finishWithResult();
    } else if (id == R.id.tvSeniorService) {
      orderType = 3;
      finishWithResult();
    } else if (id == R.id.tvPresent) {
      orderType = 4;
      finishWithResult();
    } else if (id == R.id.tvGratitude) {
      orderType = 5;
      finishWithResult();
    } else if (id == R.id.tvCancel) {
      finish();
    }
  }

  /**
   * Exactly one option is selected when orderType is 9 or 1 to 5; any other value leaves none
   * selected.
   */
  private void updateSelection() {
    allButton.setSelected(orderType == 9);
    flashButton.setSelected(orderType == 1);
    threeQuesButton.setSelected(orderType == 2);
    seniorServiceButton.setSelected(orderType == 3);
    presentButton.setSelected(orderType == 4);
    gratitudeButton.setSelected(orderType == 5);
  }

  /**
   * Puts the chosen type into a fresh Intent and finishes. The caller reads it back under
   * EXTRA_ORDER_TYPE, with RESULT_OK as the result code.
   */
  private void finishWithResult() {
    updateSelection();
    Intent data = new Intent();
    data.putExtra("EXTRA_ORDER_TYPE", orderType);
    setResult(RESULT_OK, data);
    finish();
  }

}
