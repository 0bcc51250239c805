/*
 * Hosts the "mine" screen and chooses a child fragment from the cached account: GreatMineFragment
 * when isGreat is nonzero, otherwise UserMineFragment. onCreateView makes that choice and
 * registers a local broadcast receiver. Each ACCOUNT_LOGIN_CHANGE_MINE_FRAGMENT broadcast reruns
 * the choice through refresh. onDestroy unregisters the receiver held in the field.
 */
package com.dalberex.ssds.p.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalberex.ssds.p.R;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.great.ui.great.GreatMineFragment;
import com.dalberex.ssds.ui.user.ui.user.UserMineFragment;

public class MineFragment extends Fragment {
    public LoginChangeReceiver receiver;

    /**
     * Static entry point the receiver uses to rebuild the child fragment of the given instance.
     */
    public static void refresh(MineFragment fragment) {
        fragment.initView();
    }

    private void initEvent(){
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new LoginChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("ACCOUNT_LOGIN_CHANGE_MINE_FRAGMENT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    private void initView(){
        // A pop is refused once the state is saved (a login broadcast while the screen is
        // stopped), so it is made only before; the next refresh pops every "b" entry.
        if (!getChildFragmentManager().isStateSaved()) {
            getChildFragmentManager().popBackStack("b", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Account account = AccountCache.getInstance().getAccount();
        // With no cached account, the user variant is shown.
        if (account != null && account.isGreat != 0) {
            transaction.replace(R.id.frameLayout, new GreatMineFragment(),"great");
        }else {
            transaction.replace(R.id.frameLayout, new UserMineFragment(),"user");
        }
        // Every call adds a back-stack entry named "b"; earlier ones are popped first, so only
        // one replacement stays on the stack (one more for each refresh made while stopped).
        transaction.addToBackStack("b");
        // Allows a broadcast-driven refresh to commit even after state was saved; the change is
        // lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_mine, container, false);
        // The superclass result is discarded; the view inflated above is the one returned.
        super.onCreateView(inflater,container,savedInstanceState);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreateView never ran, since initEvent is what creates the receiver.
        if(receiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    public class LoginChangeReceiver extends BroadcastReceiver{

        /**
         * Private constructor, so only the enclosing fragment creates it.
         */
        private LoginChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check, then refreshes the enclosing fragment instance.
            if(intent!=null&&"ACCOUNT_LOGIN_CHANGE_MINE_FRAGMENT".equals(intent.getAction())){
                refresh(MineFragment.this);
            }
        }
    }

}
