// Stand-in for LikeButton (jd-alexander, com.github.jd-alexander:LikeButton): an icon that a tap
// switches between liked and not liked, telling its OnLikeListener; setLiked only shows a state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) listener.liked(this);
                else listener.unLiked(this);
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean status) {
        liked = status != null && status;
        setImageResource(liked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }
}
