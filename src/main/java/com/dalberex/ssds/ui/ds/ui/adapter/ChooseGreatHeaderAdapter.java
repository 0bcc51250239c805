/*
 * Shows a horizontal strip of Great items in a RecyclerView, each with a name, an avatar, an
 * online indicator and a selectable avatar frame. The frame's selected state comes from an
 * external list of user ids supplied through setSelectedId. Each tap briefly sets the frame's
 * state locally and then reports the tapped item to an OnItemClickListener. setData and
 * setSelectedId both replace their lists by reference and refresh every item.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChooseGreatHeaderAdapter extends RecyclerView.Adapter<ChooseGreatHeaderAdapter.ChooseGreatHeaderViewHolder> {

    /**
     * Used to inflate rows, fetch the default avatar and load images.
     */
    public Context context;
    /**
     * This list may be null until setData is called, in which case the item count is zero.
     */
    public ArrayList<Great> greats;
    /**
     * Holds the user ids whose avatar frame is drawn selected.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();

    public ChooseGreatHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return greats == null ? 0 : greats.size();
    }

    /**
     * Replaces the list by reference and rebinds all items. Passing null empties the strip.
     */
    public void setData(ArrayList<Great> greats) {
        this.greats = greats;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the selected ids by reference and rebinds all items, so every frame's state follows
     * the new list.
     */
    public void setSelectedId(ArrayList<Long> selectedId) {
        this.selectedIds = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ChooseGreatHeaderViewHolder holder, int position) {
        // position is always below getItemCount, so greats is non-null whenever an item is bound.
        final Great data = greats.get(position);
        holder.getName().setText(data.name);
        holder.getAvatarLayout().setSelected(selectedIds.contains(data.userId));
        // The item view's tag is set to the great's userId on every bind.
        holder.itemView.setTag(data.userId);

        // The online indicator is shown only when isOnline equals 1. Any other value hides it.
        holder.getStatusImage().setVisibility(data.isOnline == 1 ? View.VISIBLE : View.GONE);

        Drawable defaultAvatarDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.getAvatar(), context, data.imgPath, defaultAvatarDrawable);

        // A new listener is attached on every bind, so a recycled holder always reports the item
        // it currently shows.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame is first marked selected. It is then cleared if the id is already
                // selected or the great does not accept orders, so a tap marks only an unselected
                // great that accepts orders. The non-short-circuit | evaluates both operands, so
                // greatAcceptOrderNumberVO must be non-null. The frame's state is reset on the
                // next bind from selectedIds.
                holder.getAvatarLayout().setSelected(true);
                if (selectedIds.contains(data.userId) | !data.greatAcceptOrderNumberVO.acceptOrder) {
                    holder.getAvatarLayout().setSelected(false);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, data);
                }
            }
        });
    }

    @Override
    public ChooseGreatHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_great_choose_header, null);
        return new ChooseGreatHeaderViewHolder(view);
    }


    /**
     * Caches the root view and four children found in the constructor. The root view receives the
     * click listener.
     */
    public class ChooseGreatHeaderViewHolder extends RecyclerView.ViewHolder {
        public ChooseGreatHeaderViewHolder(View v) {
            super(v);
            rootView = v;
            nameText = v.findViewById(R.id.tvGreatName);
            avatarImage = v.findViewById(R.id.ivAvatar);
            statusImage = v.findViewById(R.id.ivStatus);
            avatarLayout = v.findViewById(R.id.rlAvatar);
        }

        private View rootView;
        private TextView nameText;
        private CircleImageView avatarImage;
        private ImageView statusImage;
        private RelativeLayout avatarLayout;


        public TextView getName() {
            return nameText;
        }

        public RelativeLayout getAvatarLayout() {
            return avatarLayout;
        }

        public ImageView getStatusImage() {
            return statusImage;
        }

        public CircleImageView getAvatar() {
            return avatarImage;
        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Stays null until setOnItemClickListener is called. Taps still update the frame even when no
     * listener is set.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped root view and the Great item bound to it.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, Great data);
    }
}
