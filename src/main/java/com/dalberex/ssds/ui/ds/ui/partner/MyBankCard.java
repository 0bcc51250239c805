/*
 * Shows the account's saved bank cards in a list, lets the user add or unbind cards, and returns
 * the card the user taps to the caller. onCreate reads the account id and the currently chosen
 * card from the launch Intent, fills the three background drawables, then initView wires the views
 * and calls requestBankCards. Every successful load, every add result and every unbind calls
 * requestBankCards again, which rebuilds the adapter from scratch. The inner adapter reads the
 * activity's bankImages and bankData, so both must be set before the first load finishes.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.model.partner.BankData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyBankCard extends MainBaseActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private EmptyView emptyView;
    private TextView addCardView;
    private RecyclerView recyclerView;
    private BankCardAdapter adapter;

    private long accountId;
    private BankData bankData;

    /**
     * Builds the launch Intent, and its extra keys must match the ones onCreate reads. The caller
     * can pass the card already chosen so the list can mark it.
     */
    public static Intent actionView(Context context,long accountId,BankData bankData){
        Intent intent = new Intent(context, MyBankCard.class);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("PARTNER_BANK_DATA", bankData);
        return intent;
    }

    /**
     * Card backgrounds that the adapter cycles through by position, filled in onCreate before any
     * row is bound.
     */
    private List<Integer> bankImages = new ArrayList<>();

    public void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.bankcard_list));
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);


        emptyView = findViewById(R.id.emptyView);
        addCardView = findViewById(R.id.tvAddCard);
        recyclerView= findViewById(R.id.rvBankCard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back in onActivityResult under REQUEST_ADD_CARD, which triggers
                // a reload.
                startActivityForResult(AddBankCardActivity.actionView(activity),REQUEST_ADD_CARD);
            }
        });

        requestBankCards();
    }

    private static final int REQUEST_ADD_CARD = 222;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is reloaded only when the result carries an Intent, is RESULT_OK and answers
        // the add-card request. Any other combination leaves the list as it is.
        if (data == null) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_ADD_CARD) {
            requestBankCards();
        }
    }

    /**
     * Held so the anonymous listeners and tasks can show dialogs and toasts against this screen.
     * It is set in onCreate before initView registers any of them.
     */
    public Activity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ds_activity_banklist);
        activity = this;
        // If the extra is absent the id is 0, and that 0 is what getBankCardList is asked for.
        accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);
        bankData = (BankData) getIntent().getSerializableExtra("PARTNER_BANK_DATA");

        bankImages.add(R.drawable.partner_shape_bank1_radius_8);
        bankImages.add(R.drawable.partner_shape_bank2_radius_8);
        bankImages.add(R.drawable.partner_shape_bank3_radius_8);

        initView();
    }

    public void requestBankCards(){
        // The fetch runs on the default thread pool through doTask, with a progress dialog shown
        // while it runs. The result is then handed to onSuccess, or the error to onException,
        // which shows a toast.
        new ProgressDialogTask<Void, Void, List<BankData>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity,exception,getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<BankData> doTask(Void... params) throws Exception {
                return  DsModel.model().getBankCardList(accountId);
            }

            @Override
            public void onSuccess(List<BankData> data) {
                super.onSuccess(data);
                // The empty view hides only when at least one card came back. A null or empty list
                // still gets a fresh adapter, so old rows are cleared.
                if (data!=null&&data.size()>0){
                    emptyView.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setView(15);
                }
                adapter = new BankCardAdapter(recyclerView,R.layout.partner_item_bankcard,data,activity);
                recyclerView.setAdapter(adapter);
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Binds each BankData to a row, and handles both unbinding a card and choosing one.
     */
    public class  BankCardAdapter extends BaseQuickAdapter<BankData, BaseViewHolder> {
        private Activity activity;
        public BankCardAdapter(RecyclerView recyclerView, int layoutResId, @Nullable List<BankData> data,Activity activity) {
            super(recyclerView, layoutResId, data);
            this.activity = activity;
        }

        @Override
        public void convert(BaseViewHolder holder, BankData bankData, int position, boolean isSelect) {
           // Cycles the three backgrounds, so position 4 gives 4 % 3 = 1, the second drawable.
           // This needs bankImages to hold exactly three entries.
           int bindPosition = position % 3;
            holder.itemView.setBackgroundResource(bankImages.get(bindPosition));
            holder.setText(R.id.tvBankName,bankData.bankName);
            holder.setText(R.id.tvCardNumber,bankData.bankNo);

            holder.getView(R.id.tvUnBind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogUtils.showCommonDialog(activity, getResources().getString(R.string.be_sure_ubind),
                            "", getResources().getString(R.string.cancel),
                            getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                                @Override
                                public void clickPositive() {

                                    // The confirm button starts the delete. Cancel does nothing
                                    // and leaves the dialog's default behaviour.
                                    deleteCard(bankData.id);

                                }

                                @Override
                                public void clickNegative() {

                                }
                            });
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row marks it as selected and returns that card under the same key
                    // actionView uses. The activity then finishes, so the caller receives the
                    // choice right away.
                    holder.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ivUnSelected).setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("PARTNER_BANK_DATA", bankData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            // mark the card that was passed in as currently selected
            if (MyBankCard.this.bankData!=null&&MyBankCard.this.bankData.bankNo!=null){
               // Cards are matched by id, not by number. A row is marked only when the card passed
               // in has a non-null bankNo, and otherwise the layout's own marker visibility is
               // kept.
               holder.getView(R.id.ivSelected).setVisibility(bankData.id == MyBankCard.this.bankData.id?View.VISIBLE:View.GONE);
               holder.getView(R.id.ivUnSelected).setVisibility(bankData.id == MyBankCard.this.bankData.id?View.GONE:View.VISIBLE);

            }
        }

        /**
         * Asks the model to delete the card by id on a background thread, then reports success
         * with a toast and reloads the list.
         */
        private void deleteCard(long cardId){
            new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                @Override
                public void onException(Exception exception) {
                    super.onException(exception);
                    Toaster.show(activity, exception,getResources().getString(R.string.common__error_toast));
                }

                @Override
                public String doTask(Void... params) throws Exception {
                    return  DsModel.model().deleteBankCard(cardId);
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    Toaster.show(activity,getResources().getString(R.string.success_ubind));
                    // Here bankData is the activity's passed-in card, not a row's card. When the
                    // deleted card was that one, a new empty BankData is set as the result so the
                    // caller can drop its choice. The screen stays open and the list reloads.
                    if(bankData != null && cardId == bankData.id){
                        Intent intent = new Intent();
                        BankData delBankData = new BankData();
                        intent.putExtra("PARTNER_BANK_DATA", delBankData);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    requestBankCards();
                }

            }.executeOnDefaultThreadPool();
        }
    }

}
