/*
 * The "mine" tab of a master (an account whose isGreat is set). It shows the cached account's
 * avatar and name and opens the master's workspace: fast-test and question orders, services,
 * service fees and the master's own information.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.order.OrderActivity;

/**
 * One instance serves as the click listener of all five rows, and onClick tells the rows apart by
 * view id.
 */
public class GreatMineFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.great_fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a cached account, the name and avatar keep the layout's defaults.
        Account account = AccountCache.getInstance().getAccount();
        if (account != null) {
            ((TextView) view.findViewById(R.id.tvGreatName)).setText(account.nickName);
            Skeleton.component().appNavigator().loadUrlToImageView((ImageView) view.findViewById(R.id.ivAvatar), this, account.avatar);
        }
        // Only these five rows get the listener, so in onClick the final else branch handles only
        // tvGreatInfo.
        int[] rows = {R.id.tvFlashOrder, R.id.tvAnswerOrder, R.id.tvMyService, R.id.tvServiceFee, R.id.tvGreatInfo};
        for (int row : rows) {
            view.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The account is read again on each tap rather than kept from onViewCreated, so a login or
        // logout after the view was built is seen. With no account, the tap opens the login screen
        // instead.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        int id = v.getId();
        Intent intent;
        if (id == R.id.tvFlashOrder) {
            // Both order rows open OrderActivity and differ only in the second argument: 1 for
            // fast-test orders and 2 for question orders.
            intent = OrderActivity.actionView(getActivity(), 1, account.userId, 0);
        } else if (id == R.id.tvAnswerOrder) {
            intent = OrderActivity.actionView(getActivity(), 2, account.userId, 0);
        } else if (id == R.id.tvMyService) {
            intent = MyServiceActivity.actionView(getActivity(), account.userId);
        } else if (id == R.id.tvServiceFee) {
            // The fee screen receives both balances as the cached account holds them at the moment
            // of the tap.
            intent = ServiceFeeActivity.actionView(getActivity(), account.commissionBalance, account.totalBalance);
        } else {
            intent = GreatInfoActivity.actionView(getActivity());
        }
        startActivity(intent);
    }
}
