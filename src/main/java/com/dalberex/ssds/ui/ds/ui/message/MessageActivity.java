package com.dalberex.ssds.ui.ds.ui.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.model.OfficialMessage;
import com.dalberex.ssds.ui.ds.databinding.ActivityMessageBinding;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;

/**
 * The message centre (home and mine top bars, incoming IM notices): the signed-in user's
 * messages, newest first as the server sends them, paged by the recycler base class. MessageAdapter
 * shows the rows and opens, marks read or deletes them. A bar offers to turn notifications on while
 * they are off. Without an account the login screen opens instead.
 */
public class MessageActivity extends MainDataSetRecyclerActivity<OfficialMessage> {

    private ActivityMessageBinding binding;

    public static Intent actionView(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override
    public View onCreateView() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<OfficialMessage> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new MessageAdapter(getSupportFragmentManager(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlPermissions.setVisibility(View.GONE);
            }
        });
        binding.tvOpenPermissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.rlPermissions.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void loadMessages() {
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            finish();
            return;
        }
        presenter().load(DsModel.model().getOfficialMs(account.userId));
    }

    /** A new IM message while the list is open reloads the list rather than opening it again. */
    @Override
    public void imMessageListener(IMMessage message) {
        loadMessages();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
