// Stand-in for BasePopup 2.x (razerdp, com.github.razerdp:BasePopup): its animation helper.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SimpleAnimationUtils {

    /** Moves a view sideways from fromX to toX pixels over duration milliseconds. */
    public static Animation getTranslateHorizontalAnimation(int fromX, int toX, int duration) {
        Animation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }
}
