/*
 * A bottom-anchored dialog that lists bank names and reports the chosen one through
 * OnBankListener. It only wires a BankAdapter into its RecyclerView and sizes its window. The
 * adapter is created in onCreate, so setData and setOnBankListener must come after show() or
 * create() has run onCreate. Before that, the adapter field is still null.
 */
package com.dalberex.ssds.ui.ds.ui.partner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;
import java.util.Objects;

public class BankDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private BankAdapter adapter;


    public BankDialog(@NonNull Context context) {
        this(context, R.style.Custom_Dialog);
    }

    public BankDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * Must run after setContentView, since findViewById looks up rv_bank in the inflated layout.
     */
    private void initView(){
        recyclerView = findViewById(R.id.rv_bank);
        adapter=new BankAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, 1, 2, context.getResources().getColor(R.color.divider)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank);
        // Both the back key and a tap outside the dialog dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        // The window attributes are set after the content is in place. The dialog spans the full
        // width and is only as tall as its content, slid in with the dialog animation.
        WindowManager.LayoutParams layoutParams=Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window=getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    public void setData(List<String> items){
        adapter.setData(items);
    }

    public void setOnBankListener(OnBankListener listener){
        adapter.setOnBankListener(listener);
    }

    public interface OnBankListener{
        void bankItemClick(String name);
    }
}
