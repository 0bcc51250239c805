// Stand-in for LikeButton (jd-alexander, com.github.jd-alexander:LikeButton): told when the user
// likes or unlikes.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
