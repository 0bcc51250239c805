/*
 * Shows a list of bank names in a RecyclerView, one row per string, and passes a tapped name to an
 * OnBankListener. BankDialog creates the adapter, feeds it through setData and sets its listener.
 * Both the list and the listener can be replaced at any time.
 */
package com.dalberex.ssds.ui.ds.ui.partner.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items;

    public BankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Until setData is called, or after it is given null, the list shows zero rows and
        // onBindViewHolder is never reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        final String name = items.get(position);
        viewHolder.nameView.setText(name);
        // A new click listener is attached on every bind. A recycled row therefore always reports
        // the name of the item it now shows, because name is captured per bind.
        viewHolder.bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps. With none set, a tap does nothing.
                if (getBankListener(BankAdapter.this)!=null){
                    getBankListener(BankAdapter.this).bankItemClick(name);
                }
            }
        });
    }

    public static BankDialog.OnBankListener getBankListener(BankAdapter bankAdapter){return bankAdapter.listener;}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_bank_item,parent,false);
        return new BankViewHolder(view);
    }

    public void setData(List<String> items){
        this.items=items;
        notifyDataSetChanged();
    }

    private BankDialog.OnBankListener listener;

    public void setOnBankListener(BankDialog.OnBankListener listener){
        this.listener=listener;
    }

    public class BankViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ConstraintLayout bankLayout;

        public BankViewHolder( @NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name);
            bankLayout=itemView.findViewById(R.id.constraint_bank);
        }
    }
}
