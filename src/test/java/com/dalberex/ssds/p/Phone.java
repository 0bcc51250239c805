/*
 * Runs the app the way a phone does, for the start command and the start-path tests: stored
 * settings go into SharedPreferences before the Application exists, the Application comes from
 * the manifest, the launcher intent starts the first screen, and every screen the app starts
 * (or finishes) is created (or destroyed) in turn while the main looper runs and time passes.
 * It can read the texts showing, tap a text and draw the screen into a PNG.
 */
package com.dalberex.ssds.p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Phone {

    /** The app's package, as the manifest names it. */
    public static final String PACKAGE = "com.dalberex.ssds.p";
    /** The SharedPreferences file that SettingsManager keeps its settings in. */
    public static final String SETTINGS = "Settings.sp";

    public final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens started for a result, with the request code their starter waits on. */
    private final Map<Activity, Integer> requests = new IdentityHashMap<>();
    /** Intents that leave the app (a chooser, another app's screen): noted, not opened. */
    public final List<Intent> outside = new ArrayList<>();

    private Phone(Application app) {
        this.app = app;
    }

    /**
     * Stores the settings where the app's SharedPreferences will read them, then creates the
     * Application (AppMain once the manifest names it). The test class must use
     * @LazyApplication(ON), so that nothing has created the Application before.
     */
    public static Phone boot(Map<String, Boolean> settings) throws IOException {
        // The app's data folder as Robolectric makes it (<package>-dataDir in its temp folder);
        // SharedPreferences load <name>.xml from its shared_prefs folder.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
                .resolve("shared_prefs");
        Files.createDirectories(prefs);
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (Map.Entry<String, Boolean> e : settings.entrySet()) {
            xml.append("    <boolean name=\"").append(e.getKey()).append("\" value=\"").append(e.getValue()).append("\" />\n");
        }
        Files.write(prefs.resolve(SETTINGS + ".xml"), xml.append("</map>\n").toString().getBytes(StandardCharsets.UTF_8));
        // a boot is a new process: the IM client starts signed out, whoever an earlier boot signed in
        V2TIMManager.getInstance().logout(null);
        Phone phone = new Phone(RuntimeEnvironment.getApplication());
        if (!phone.app.getDataDir().toPath().toAbsolutePath().equals(prefs.getParent().toAbsolutePath())) {
            throw new AssertionError("the app keeps its data in " + phone.app.getDataDir() + ", not " + prefs.getParent());
        }
        return phone;
    }

    /** Starts the activity that the launcher intent (MAIN / LAUNCHER) resolves to. */
    public Phone launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        open(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return this;
    }

    /**
     * Lets the app run: the main looper works through its messages while clock time advances in
     * 100 ms steps (real time passes too, for the app's background threads and timers), and the
     * screens it starts or finishes come and go. Returns once nothing has changed for quietMs
     * after at least minMs, or after maxMs.
     */
    public Phone run(long minMs, long quietMs, long maxMs) throws InterruptedException {
        long start = System.currentTimeMillis();
        long lastChange = start;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (step()) {
                lastChange = System.currentTimeMillis();
            }
            long now = System.currentTimeMillis();
            if (now - start >= maxMs || (now - start >= minMs && now - lastChange >= quietMs)) {
                return this;
            }
            Thread.sleep(50);
        }
    }

    public Phone run() throws InterruptedException {
        return run(2500, 1500, 20000);
    }

    /** Opens started activities and closes finished ones; true when anything changed. */
    private boolean step() {
        boolean changed = false;
        // Robolectric hands the started intents back newest first: open them in the order the
        // app started them, so that the screen started last is on top, as on a phone.
        List<Intent> started = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(0, next);
            codes.add(0, requestCodeOf(next));
        }
        for (int k = 0; k < started.size(); k++) {
            int below = stack.size();
            Activity starter = below == 0 ? null : top().get();
            open(started.get(k));
            if (codes.get(k) >= 0 && stack.size() > below && top().get() != starter) {
                requests.put(top().get(), codes.get(k));
            }
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) {
                    c.pause();
                    if (!stack.isEmpty()) {
                        Integer request = requests.remove(c.get());
                        if (request != null) { // started for a result: the screen below gets it first
                            shadowOf(top().get()).callOnActivityResult(request,
                                    shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        }
                        top().restart().resume();
                    }
                }
                if (!c.get().isDestroyed()) {
                    c.stop().destroy();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** The request code this intent was started with (taken off Robolectric's list beside it), or -1 when not for a result. */
    private int requestCodeOf(Intent started) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
            if (r.intent == started) {
                return r.requestCode;
            }
        }
        return -1;
    }

    public void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                outside.add(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            outside.add(intent);
            return;
        }
        // As Android does: a screen kept in the stack (CLEAR_TOP, or a single-task launch mode)
        // loses the screens above it; a single-top one (by the intent or its launch mode) takes
        // the intent in onNewIntent and resumes, a standard one is recreated with it.
        int mode = launchModeOf(component);
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        int kept = -1;
        for (int i = stack.size() - 1; i >= 0 && kept < 0; i--) {
            if (stack.get(i).get().getClass() == type && (clearTop || (singleTop && i == stack.size() - 1))) {
                kept = i;
            }
        }
        if (kept >= 0) {
            boolean wasTop = kept == stack.size() - 1;
            if (!wasTop) {
                top().pause();
            }
            while (stack.size() > kept + 1) {
                stack.remove(stack.size() - 1).stop().destroy();
            }
            if (singleTop) {
                top().newIntent(intent);
                if (!wasTop) {
                    top().restart().resume();
                }
                return;
            }
            ActivityController<? extends Activity> old = stack.remove(kept);
            if (wasTop) {
                old.pause();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (wasTop) {
                old.stop();
            }
            old.destroy();
            return;
        }
        if (!stack.isEmpty()) {
            top().pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        if (!stack.isEmpty()) {
            top().stop();
        }
        stack.add(c);
    }

    private int launchModeOf(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the phone draw the screen's next frames, in which a pager slides to the page its tab picked. */
    public Phone frames() throws InterruptedException {
        run();
        View decor = screen().getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            run(300, 200, 5000);
        }
        return this;
    }

    /** The server seed's first user (stubs/stubserver/seed.json): phone number and SMS code. */
    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_CODE = "1234";

    /**
     * Signs in as the seed's first user the way a user does: the login screen, its guide's
     * agreement ticked (which ticks the form's too) and log-in by phone picked, the phone number
     * and its SMS code, the login button; then lets the app run.
     */
    public Phone signIn() throws InterruptedException {
        return signIn(SEED_PHONE, SEED_CODE);
    }

    /** Signs in as the seed's user with this phone number and SMS code, as signIn() does. */
    public Phone signIn(String phone, String code) throws InterruptedException {
        open(LoginActivity.actionView(app));
        run(300, 200, 3000);
        Activity login = screen();
        tap(login.findViewById(R.id.cb_guide_agree));
        tapRow("Sign in with phone number");
        run(300, 200, 3000);
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_verification_code), code);
        tap(login.findViewById(R.id.tv_phone_login));
        run();
        if (SettingsManager.getToken().isEmpty()) {
            throw new AssertionError("the seed user is not signed in: " + texts());
        }
        return this;
    }

    /** The screen on top, or null once the app has closed its last one. */
    public Activity screen() {
        return stack.isEmpty() ? null : top().get();
    }

    /** The dialog showing over the screen (the latest one shown, if several), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts showing: the dialog's when one is up, else the screen's. */
    public List<String> texts() {
        Dialog d = dialog();
        if (d != null) {
            return texts(d.getWindow().getDecorView());
        }
        Activity a = screen();
        return a == null ? new ArrayList<>() : texts(a.getWindow().getDecorView());
    }

    /** The texts of the text views drawn under this view (visible, of some size, inside the window), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        Activity a = screen();
        return a == null ? null : a.getWindow().getDecorView();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && drawn(v)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** True when some of v is drawn: of non-zero size, and not all of it clipped away or outside the window. */
    private static boolean drawn(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /** Taps the showing view whose text is exactly this; false when none shows it. */
    public boolean tap(String text) {
        View root = root();
        View v = root == null ? null : find(root, text);
        if (v == null) {
            return false;
        }
        tap(v);
        return true;
    }

    /** The view with this id on the dialog showing, else on the screen on top, once a user can see it (see shown). */
    public <T extends View> T view(int id) {
        Dialog d = dialog();
        View v = d == null ? null : d.findViewById(id);
        if (v == null && screen() != null) {
            v = screen().findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + texts());
        }
        return shown(v);
    }

    /** Taps the view with this id on the dialog showing, else on the screen on top, as a finger does (see tap(View)). */
    public Phone tap(int id) {
        tap(view(id));
        return this;
    }

    /**
     * v, once a user can see it: shown (it and its parents visible), of some size and inside the
     * window, after the scrolling a user would do to bring it in; else an AssertionError.
     */
    public static <T extends View> T shown(View v) {
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !drawn(v)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!v.isShown() || !drawn(v)) {
            throw new AssertionError(nameOf(v) + " does not show (" + v.getWidth() + "x" + v.getHeight() + ", shown "
                    + v.isShown() + ")");
        }
        @SuppressWarnings("unchecked") T shown = (T) v;
        return shown;
    }

    /** Taps v as a finger does: it must show (see shown), and a text button must have its word (or hint). */
    public static boolean tap(View v) {
        shown(v);
        if (v instanceof TextView && !(v instanceof EditText) && !(v instanceof CheckBox)
                && ((TextView) v).getText().toString().trim().isEmpty()
                && (((TextView) v).getHint() == null || ((TextView) v).getHint().toString().trim().isEmpty())) {
            for (android.graphics.drawable.Drawable icon : ((TextView) v).getCompoundDrawables()) {
                if (icon != null) {
                    return v.performClick();
                }
            }
            throw new AssertionError(nameOf(v) + " is a button without a word");
        }
        return v.performClick();
    }

    /** Types this text into v, a text field that shows, as a user does. */
    public static void type(View v, CharSequence text) {
        ((TextView) shown(v)).setText(text);
    }

    private static String nameOf(View v) {
        try {
            return v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** Taps the top screen's view showing this text, or the row around it when the text takes no taps, as a finger does. */
    public void tapRow(String text) {
        View v = find(screen().getWindow().getDecorView(), text);
        View below = v == null ? find(screen().getWindow().getDecorView(), text, false) : null;
        if (below != null && below.getWidth() > 0 && below.getHeight() > 0) {
            v = shown(below); // outside the window: scrolled to, as a user does
        }
        if (v == null) {
            throw new AssertionError(text + " is not showing: " + texts(screen().getWindow().getDecorView()));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        shown(v).performClick();
    }

    /** The first drawn view below v whose text, trimmed, is exactly this; null when none. */
    public static View find(View v, String text) {
        return find(v, text, true);
    }

    /** The first visible view below v whose text is this, drawn inside the window or (inWindow false) anywhere. */
    private static View find(View v, String text, boolean inWindow) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()) && (!inWindow || drawn(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, inWindow);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the screen, and the dialog over it (centred, on a dimmed screen), into a PNG. */
    public void screenshot(File png) throws IOException {
        Activity a = screen();
        View decor = a != null ? a.getWindow().getDecorView() : null;
        Dialog d = dialog();
        View dialogDecor = d != null ? d.getWindow().getDecorView() : null;
        View base = decor != null && decor.getWidth() > 0 ? decor : dialogDecor;
        if (base == null || base.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        if (dialogDecor != null && base != dialogDecor && dialogDecor.getWidth() > 0) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((base.getWidth() - dialogDecor.getWidth()) / 2f,
                    (base.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
