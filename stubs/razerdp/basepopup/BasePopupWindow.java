// Stand-in for BasePopup 2.x (razerdp, com.github.razerdp:BasePopup): a popup over the activity
// that shows the content view its subclass makes, on a coloured layer that closes it when
// touched outside the content (if allowed). Shown centred (or at the popup gravity), next to an
// anchor view, or at a point, with the subclass's show and dismiss animations.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout layer;
    private final View contentView;
    private final PopupWindow window;
    private int popupGravity = Gravity.CENTER;
    private boolean allowDismissWhenTouchOutside = true;
    private OnBeforeShowCallback onBeforeShowCallback;
    private boolean dismissing;

    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }

    public BasePopupWindow(Context context) {
        this.context = context;
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x8F000000);
        layer.setOnClickListener(v -> {
            if (allowDismissWhenTouchOutside) dismiss();
        });
        contentView = onCreateContentView();
        contentView.setClickable(true);
        ViewGroup.LayoutParams own = contentView.getLayoutParams(); // the content's own size, as its layout gives it
        layer.addView(contentView, new FrameLayout.LayoutParams(own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        window = new PopupWindow(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(this::onDismiss);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }

    public void setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissWhenTouchOutside = allow;
    }

    public void setBackgroundColor(int color) {
        layer.setBackgroundColor(color);
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        onBeforeShowCallback = callback;
    }

    /** Slides by fractions of the content's own height, e.g. 1 to 0 comes up from below. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** The content's width, measured if it has not been laid out yet. */
    public int getWidth() {
        if (contentView.getWidth() > 0) return contentView.getWidth();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return contentView.getMeasuredWidth();
    }

    public void showPopupWindow() {
        place(null, popupGravity, 0, 0);
    }

    /** Below the anchor, or above it when the popup gravity is TOP; kept inside the window. */
    public void showPopupWindow(View anchorView) {
        int[] at = new int[2];
        anchorView.getLocationInWindow(at);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = (popupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? at[1] - contentView.getMeasuredHeight() : at[1] + anchorView.getHeight();
        int x = Math.min(at[0], anchorView.getRootView().getWidth() - contentView.getMeasuredWidth());
        place(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /** With the content's top left corner at x, y in the window. */
    public void showPopupWindow(int x, int y) {
        place(null, Gravity.NO_GRAVITY, x, y);
    }

    private void place(View anchorView, int gravity, int x, int y) {
        if (window.isShowing()) return;
        Animation show = onCreateShowAnimation();
        if (onBeforeShowCallback != null && !onBeforeShowCallback.onBeforeShow(layer, anchorView, show != null)) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
        lp.leftMargin = Math.max(0, x);
        lp.topMargin = Math.max(0, y);
        contentView.setLayoutParams(lp);
        View parent = anchorView != null ? anchorView.getRootView() : decorView();
        if (parent == null) return;
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (show != null) contentView.startAnimation(show);
    }

    private View decorView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : null;
    }

    /** Closes the popup, after the dismiss animation when there is one. */
    public void dismiss() {
        if (!window.isShowing() || dismissing) return;
        Animation hide = onCreateDismissAnimation();
        if (hide == null) {
            window.dismiss();
            return;
        }
        dismissing = true;
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                contentView.post(window::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(hide);
    }

    /** Called once the popup has closed. */
    public void onDismiss() {
    }
}
