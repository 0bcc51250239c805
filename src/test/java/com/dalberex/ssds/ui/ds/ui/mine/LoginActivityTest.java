/*
 * Drives the phone sign-in screen under Robolectric against a local stub server, then reads each
 * outcome from the latest toast. Setup builds a Skeleton from proxy Component and AppNavigator
 * objects and swaps it into the static instance field by reflection, so the activity's lookups
 * reach the stub server. Teardown puts the earlier Skeleton back and stops the server. The four
 * submissions each fix the fault of the one before, so each toast comes from the next check in
 * line.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.app.AppNavigator;
import com.dalberex.ssds.ui.ds.DsExt;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;
import stubserver.StubServer;

/** Phone sign-in by SMS code: the number and the code are checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Started fresh before every test; its base URL is what the navigator proxy hands out.
     */
    private StubServer server;
    private Field skeletonField;
    private Object previousSkeleton;

    @Before
    public void app() throws Exception {
        server = StubServer.start();
        // Any navigator method whose name ends in BASEURL returns the stub server's URL; every
        // other method returns null.
        AppNavigator navigator = (AppNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppNavigator.class},
                (p, m, a) -> m.getName().endsWith("BASEURL") ? server.baseUrl() : null);
        // Only app, appNavigator and retrofitBuilder get real answers; retrofitBuilder gives a new
        // builder on each call, and any other method returns null.
        Skeleton.Component component = (Skeleton.Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Skeleton.Component.class},
                (p, m, a) -> m.getName().equals("app") ? RuntimeEnvironment.getApplication()
                        : m.getName().equals("appNavigator") ? navigator
                        : m.getName().equals("retrofitBuilder") ? new Retrofit.Builder() : null);
        // The constructor is not public, so it has to be made accessible before newInstance can
        // call it.
        Constructor<Skeleton> constructor = Skeleton.class.getDeclaredConstructor(Skeleton.Component.class);
        constructor.setAccessible(true);
        skeletonField = Skeleton.class.getDeclaredField("instance");
        skeletonField.setAccessible(true);
        // The field is static, hence get(null); the old value is kept so restore can reinstate it
        // for later tests.
        previousSkeleton = skeletonField.get(null);
        skeletonField.set(null, constructor.newInstance(component));
        SettingsManager.init(RuntimeEnvironment.getApplication());
        // Clears any model left by an earlier test in the same JVM before DsExt.initialize runs.
        DsModel.instance = null;
        DsExt.initialize(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void restore() throws Exception {
        // Runs after every test, even a failing one, so the real Skeleton comes back before the
        // next test class.
        skeletonField.set(null, previousSkeleton);
        server.stop();
    }

    /**
     * Sets both fields before the click, so every call checks a full pair and the toast reflects
     * whichever check fails first.
     */
    private void submit(LoginActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code);
        activity.findViewById(R.id.tv_phone_login).performClick();
    }

    @Test
    public void phoneAndSmsCodeAreCheckedInOrder() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // An empty phone fails first, even though the code is well-formed.
        submit(activity, "", "123456");
        assertEquals(activity.getString(R.string.input_empty_phone_number), ShadowToast.getTextOfLatestToast());
        // "2380000000" has ten digits and starts with 2, so it fails the format check rather than
        // the empty check.
        submit(activity, "2380000000", "123456");
        assertEquals(activity.getString(R.string.input_empty_phone_matches), ShadowToast.getTextOfLatestToast());
        // "13800000001" has eleven digits and passes, so the empty code is reported next.
        submit(activity, "13800000001", "");
        assertEquals(activity.getString(R.string.input_empty_verification_code), ShadowToast.getTextOfLatestToast());
        // "12a" is not empty but holds a letter, which reaches the final code check.
        submit(activity, "13800000001", "12a");
        assertEquals(activity.getString(R.string.input_captcha), ShadowToast.getTextOfLatestToast());
    }
}
