/*
 * Shows a partner's sales-grade screen: a progress bar placing the partner's total sales among the
 * grade targets, a row of grade labels, an upgrade or renew hint, and a list of per-grade reward
 * rates. onCreate reads the cached account and an optional CpInfo extra, then initView binds the
 * views, starts the grade-list load and calls setValue and refreshProgress. When CpInfo or its
 * level part is missing, setValue fetches it through loadCpInfo, whose success runs setValue and
 * refreshProgress again. refreshProgress computes the bar value, and updateProgressTag then
 * positions the sales label from the bar. A RESULT_OK return from the renew screen reloads both
 * data sets.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.partner.CPInfoAboutLevel;
import com.dalberex.ssds.skeleton.model.partner.CPInfoAboutSale;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.model.partner.SalesGrade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @desc 收益占比
 */

public class PartnerEarningTypeActivity extends MainBaseActivity {

    private AppCompatActivity activity;
    private TextView titleView;
    private ImageView funcButton;
    private Toolbar toolbar;
    private SalesGradeAdapter adapter;
    private TextView progressLeftView;
    private TextView progressRightView;
    private RelativeLayout progressTagLayout;
    private ImageView progressImage;
    private ProgressBar progressBar;
    private TextView confirmView;
    private TextView upgradeDescView;
    private RelativeLayout progressLayout;
    private RecyclerView earningTypeList;
    private LinearLayout dataLevelLayout;
    private TextView dataLevelDescView;

    /**
     * Track width that updateProgressTag uses to turn the progress into a margin. It is recomputed
     * on every call.
     */
    private float progressWidth = 0;
    /**
     * Scale of the bar computation in refreshProgress; half of it stands for the second grade's
     * target.
     */
    public int maxProgress = 100;
    /**
     * Last value computed by refreshProgress and written to the bar.
     */
    public int progress = 0;
    /**
     * Comes from the intent extra and is replaced on each non-null loadCpInfo result. It may be
     * null until then.
     */
    private CpInfo cpInfo;
    /**
     * Lets onActivityResult recognise the result of the renew screen.
     */
    private static final int REQUEST_CODE = 123;
    /**
     * Read once in onCreate. When it is null the screen never inflates, so the load methods only
     * run with a non-null account.
     */
    private Account account;

    /**
     * Builds the launch intent. A null cpInfo makes setValue fetch the data; the extra key must
     * match the one read back in onCreate.
     */
    public static Intent actionView(Context context, CpInfo cpInfo) {
        Intent intent = new Intent(context, PartnerEarningTypeActivity.class);
        intent.putExtra("EXTRA_CP_INFO", cpInfo);
        return intent;
    }

    /**
     * Fetches the grade introduction list for the current user and replaces the adapter's data on
     * success. On failure it toasts the exception, with the generic error string as fallback text.
     */
    private void loadSalesGrades() {
        new ProgressDialogTask<Void, Void, ArrayList<SalesGrade>>(getSupportFragmentManager(), null){

            @Override
            public ArrayList<SalesGrade> doTask(Void ... enties) throws Exception {
                return DsModel.model().getCPSaleGradeIntroduceList(account.userId);
            }

            @Override
            public void onSuccess(ArrayList<SalesGrade> result) {
                super.onSuccess(result);
                adapter.setData(result);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity,exception,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches renewal info for the user. A non-null result is stored, and setValue (when the result
     * has level info) then refreshProgress redraw from it; a null result leaves the screen
     * unchanged.
     */
    private void loadCpInfo() {

        if (account == null) return;

        new ProgressDialogTask<Void, Void, CpInfo>(getSupportFragmentManager(), null) {

            @Override
            public CpInfo doTask(Void... userIds) throws Exception {
                return DsModel.model().getCPRenewInfo(account.userId);
            }

            @Override
            public void onSuccess(CpInfo result) {
                super.onSuccess(result);
                if (result != null) {
                    cpInfo = result;
                    if (result.cpInfoAboutLevel != null) {
                        setValue();
                    }
                    refreshProgress();
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }


    private void refreshProgress() {

        // The layout is shown before the data checks, so an early return below leaves the bar
        // visible at its current value.
        progressLayout.setVisibility(View.VISIBLE);

        if (cpInfo == null) return;

        // At least three grades are required because the scale uses the first, second and last
        // targets.
        if (cpInfo.salesGradeList == null || cpInfo.salesGradeList.size() < 3) return;

        SalesGrade tempSalesGrade = cpInfo.salesGradeList.get(0);
        SalesGrade tempSalesGradeNext = cpInfo.salesGradeList.get(1);


        // The mapping is piecewise: totals up to the second target fill the first half of the bar,
        // and totals from the second to the last target fill the second half.
        double maxMinuend = cpInfo.salesGradeList.get(cpInfo.salesGradeList.size() - 1).saleTarget;
        double middleSubtrahend = tempSalesGradeNext.saleTarget;
        double maxSubtrahend = tempSalesGradeNext.saleTarget;

        double tempMax = 0;

        tempMax = maxMinuend - maxSubtrahend;

        double tempMiddle = middleSubtrahend;


        // Example with targets 1000, 5000 and 20000: a total of 12500 gives 50 + 7500/15000*50 =
        // 75, and 2500 gives 2500/5000*50 = 25. A total of exactly 5000 reaches the else branch
        // and gives 50. Totals at or below 1000 give 0, and totals at or above 20000 give 100.
        if ((cpInfo.cpInfoAboutSale.saleTotal > maxSubtrahend)) {

            if (cpInfo.cpInfoAboutSale.saleTotal >= maxMinuend) {
                progress = maxProgress;
            } else {
                progress = (int) (maxProgress / 2 + (cpInfo.cpInfoAboutSale.saleTotal - maxSubtrahend) / tempMax * (maxProgress / 2.0));
            }

        } else if ((cpInfo.cpInfoAboutSale.saleTotal < tempMiddle)) {

            if (cpInfo.cpInfoAboutSale.saleTotal <= tempSalesGrade.saleTarget) {
                progress = 0;
            } else {
                // The lower half scales from zero, not from the first target, so with the targets
                // above a total of 1001 already gives 10.
                progress = (int) ((cpInfo.cpInfoAboutSale.saleTotal / tempMiddle) * (maxProgress / 2.0));
            }

        } else {
            progress = maxProgress / 2;
        }

        // updateProgressTag reads the value back from the bar, so the bar must be set first.
        progressBar.setProgress(progress);

        updateProgressTag();

        // Replaces the labels in dataLevelLayout with one equal-weight label per grade, in list
        // order.
        dataLevelLayout.removeAllViews();
        for (int i = 0; i < cpInfo.salesGradeList.size(); i++) {

            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.ds_item_sale_data_level, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            linearLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout relativeLayout = linearLayout.findViewById(R.id.rlParent);

            TextView name = linearLayout.findViewById(R.id.tvName);
            TextView value = linearLayout.findViewById(R.id.tvValue);

            // The first label keeps the item layout's own placement, middle labels are centred and
            // the last is right-aligned, so the labels spread from the left edge to the right
            // edge.
            if (i == cpInfo.salesGradeList.size() - 1) {

                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeLayout.setLayoutParams(layoutParams1);
            } else if (i > 0) {
                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relativeLayout.setLayoutParams(layoutParams1);
            }


            SalesGrade salesGrade = cpInfo.salesGradeList.get(i);

            name.setText(salesGrade.saleLevelName);
            // The target is truncated to an int for display.
            value.setText("" + (int) salesGrade.saleTarget);

            dataLevelLayout.addView(linearLayout);

            // The hint is written whenever some grade's target has been reached, and its content
            // does not depend on which grade. A value of 1 for isHighestSaleLevel shows the
            // top-level message; otherwise the gap to the next grade is shown in orange between
            // grey text.
            if (salesGrade.saleTarget <= cpInfo.cpInfoAboutSale.saleTotal) {

                if (cpInfo.cpInfoAboutSale.isHighestSaleLevel == 1) {
                    //再往上走就没有更进一步的活动等级啦
                    dataLevelDescView.setText(getResources().getString(R.string.already_upscale));
                } else {

                    String xpath = "<font color='#999999'>" + getResources().getString(R.string.distance)+cpInfo.cpInfoAboutSale.nextGradeSaleName+getResources().getString(R.string.earnings_are)+"</font>";

                    xpath += "<font color='#E47828'>" + cpInfo.cpInfoAboutSale.nextGradeSaleGap +"<font>";

                    xpath += "<font color='#999999'>" + getResources().getString(R.string.saleroom)+"<font>";

                    // Html.fromHtml turns the font colour tags into coloured spans for the
                    // TextView.
                    Spanned result = Html.fromHtml(xpath);

                    dataLevelDescView.setText(result);
                }
            }
        }
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the renew screen with a false flag and waits for its result under
                // REQUEST_CODE, so that onActivityResult can reload.
                Intent intent = PartnerRenewalsActivity.actionView(activity,false);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
    }

    /**
     * Binds the views, sets the title and attaches the adapter, then starts the loads. The bar is
     * drawn at once only if the intent supplied a CpInfo; otherwise setValue triggers loadCpInfo,
     * which draws it later.
     */
    private void initView() {

        titleView = findViewById(R.id.appToolbarTitle);
        funcButton = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);

        progressLeftView = findViewById(R.id.tvProgressLeft);
        progressRightView = findViewById(R.id.tvProgressRight);

        progressTagLayout = findViewById(R.id.rlProgressTag);
        progressImage = findViewById(R.id.ivPartnerProgress);
        progressBar = findViewById(R.id.pbPartner);

        confirmView = findViewById(R.id.tvConfirm);
        upgradeDescView = findViewById(R.id.tvUpgradeDesc);
        progressLayout = findViewById(R.id.rlProgress);
        earningTypeList = findViewById(R.id.rvEarningType);

        dataLevelLayout = findViewById(R.id.llDataLevel);
        dataLevelDescView = findViewById(R.id.tvDataLevelDesc);

        titleView.setText(getResources().getString(R.string.grade_sales_ratio));

        adapter = new SalesGradeAdapter();
        earningTypeList.setAdapter(adapter);

        initEvent();

        loadSalesGrades();
        setValue();
        refreshProgress();
    }

    /**
     * Binds each SalesGrade to a row of rate labels. The item count stays at zero until setData
     * supplies a list.
     */
    public class SalesGradeAdapter extends RecyclerView.Adapter<SalesGradeAdapter.GradeViewHolder> {

        public ArrayList<SalesGrade> grades;

        private SalesGradeAdapter() {}

        @NonNull
        @Override
        public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ds_item_partner_earning_type, null);
            return new GradeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {

            SalesGrade salesGrade = grades.get(position);

            // A grade with no rates hides its whole rate row.
            if (salesGrade.rates == null || salesGrade.rates.size() == 0) {

                // hide;
                holder.goneLayout.setVisibility(View.GONE);

            } else {

                holder.goneLayout.setVisibility(View.VISIBLE);
                holder.earningTypeView.setText(salesGrade.saleAwardName);

                // Walks the row's children and writes rate i into child i+1, so child 0 is never
                // written. Children past the end of the rates list keep their inflated text.
                for (int i = 0; i < holder.goneLayout.getChildCount(); i++) {


                    // check value
                    if (salesGrade.rates != null) {


                        if (salesGrade.rates.size() > i) {

                            if (!TextUtils.isEmpty(salesGrade.rates.get(i))) {
                                TextView textView = (TextView) holder.goneLayout.getChildAt(i + 1);

                                // Each rate string is a fraction: "0.125" becomes 12.5, is rounded
                                // half up to two decimals and is shown as "12.5%". Double.valueOf
                                // throws NumberFormatException on non-numeric text.
                                BigDecimal value = new BigDecimal(Double.valueOf(salesGrade.rates.get(i)) * 100);
                                double newVlue = value.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                                textView.setText(newVlue + "%");
                            }
                        }
                    }
                }

            }
        }

        @Override
        public int getItemCount() {
            return grades == null ? 0 : grades.size();
        }

        /**
         * Replaces the list reference and redraws every row. A null list shows no rows.
         */
        public void setData(ArrayList<SalesGrade> grades) {
            this.grades = grades;
            notifyDataSetChanged();
        }

        public class GradeViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout goneLayout;
            private TextView earningTypeView;
            private TextView lowTypeView;
            private TextView middleTypeView;
            private TextView highTypeView;

            public GradeViewHolder(@NonNull View itemView) {
                super(itemView);

                goneLayout = itemView.findViewById(R.id.llGone);
                earningTypeView = itemView.findViewById(R.id.tvEarningType);
                lowTypeView = itemView.findViewById(R.id.tvTypeLow);
                middleTypeView = itemView.findViewById(R.id.tvTypeMiddle);
                highTypeView = itemView.findViewById(R.id.tvTypeHeight);


            }
        }

    }


    /**
     * Positions the sales label over the bar. Above 70 percent the label is anchored to the right
     * and measured back from the bar's end, which keeps it from running past the right edge;
     * otherwise it is measured from the start. For example, progress 75 of 100 gives a right
     * margin of 25 percent of progressWidth plus 2 dp, and progress 25 gives a left margin of 25
     * percent plus 2 dp.
     */
    private void updateProgressTag() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        progressWidth = dm.widthPixels - AndroidUtils.dp2px(activity, 68);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressTagLayout.getLayoutParams();


        int progress = progressBar.getProgress();
        int max = progressBar.getMax();

        // The fraction uses the bar's own max, not maxProgress.
        float value = (float) progressBar.getProgress() / (float) progressBar.getMax();


        if (value > 0.7) {

            progressLeftView.setVisibility(View.VISIBLE);
            progressRightView.setVisibility(View.GONE);
            progressLeftView.setText("" + cpInfo.cpInfoAboutSale.saleTotal);

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int margin = (int) ((max - progress) * progressWidth / max + AndroidUtils.dp2px(activity, 2));
            layoutParams.rightMargin = margin;
        } else {

            progressRightView.setVisibility(View.VISIBLE);
            progressLeftView.setVisibility(View.GONE);
            progressRightView.setText("" + cpInfo.cpInfoAboutSale.saleTotal);


            int margin = (int) (progress * progressWidth / max + AndroidUtils.dp2px(activity, 2));
            layoutParams.leftMargin = margin;

        }

        progressTagLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sets the confirm button and upgrade hint from the level info. When that info is missing it
     * starts loadCpInfo instead, whose success calls back here if the result has it.
     */
    private void setValue() {

        if (cpInfo == null || cpInfo.cpInfoAboutLevel == null) {
            loadCpInfo();
            return;
        }

        CPInfoAboutLevel cpInfoAboutLevel = cpInfo.cpInfoAboutLevel;


        // Highest level with a nonzero remaining period shows only the renew button. Otherwise the
        // highest level hides both views, and any other level shows both, with the button keeping
        // its layout text.
        if (cpInfoAboutLevel.remainPeriod != 0 && cpInfoAboutLevel.isHighestLevel == 1) {

            confirmView.setVisibility(View.VISIBLE);
            upgradeDescView.setVisibility(View.GONE);
            confirmView.setText(getResources().getString(R.string.goto_renew));

        } else {


            confirmView.setVisibility(cpInfoAboutLevel.isHighestLevel == 1 ? View.GONE : View.VISIBLE);
            upgradeDescView.setVisibility(cpInfo.cpInfoAboutLevel.isHighestLevel == 1 ? View.GONE : View.VISIBLE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the renew screen reloads the data.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            loadCpInfo();
            loadSalesGrades();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.account = AccountCache.getInstance().getAccount();
        // Without a cached account the activity gets no content view, so initView and the loads
        // never run.
        if (this.account == null) {
            return;
        }
        this.cpInfo = (CpInfo) getIntent().getSerializableExtra("EXTRA_CP_INFO");
        setContentView(R.layout.ds_activity_partner_earning_type);
        initView();
    }

}
