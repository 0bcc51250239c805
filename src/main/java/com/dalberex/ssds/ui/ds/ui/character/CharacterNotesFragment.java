/*
 * Shows a header of avatar, name and two date lines in a fragment. onViewCreated binds the four
 * views, fills them, then runs initEvent, in that order.
 */
package com.dalberex.ssds.ui.ds.ui.character;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** 角色笔记 */
public class CharacterNotesFragment extends Fragment {
    private CircleImageView avatar;
    private TextView userName;
    private TextView lunar;
    private TextView solar;

    /**
     * An empty argument Bundle keeps getArguments() non-null.
     */
    public static Fragment newInstance() {
        Fragment fragment = new CharacterNotesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the returned view itself, so attachToRoot stays false.
        return inflater.inflate(R.layout.fragment_character_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData dereferences the fields, so initView must run first.
        initView(view);
        initData();
        initEvent();
    }

    private void initView(View view) {
        avatar = view.findViewById(R.id.ivAvatar);
        userName = view.findViewById(R.id.tv_user_name);
        lunar = view.findViewById(R.id.tv_lunar);
        solar = view.findViewById(R.id.tv_solar);
    }

    private void initData() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar);
        // Passes the avatar view, the host activity and the default avatar drawable to the image
        // loader.
        Skeleton.component().appNavigator().loadUrlToImageView(avatar, getActivity(), "", drawable);
        userName.setText("张三");
        lunar.setText("农历：1996年冬月十三子时 （坤造）");
        solar.setText("阳历：1996年12月22日 23:21:42");
    }

    private void initEvent() {
    }

}
