/*
 * Installs a Skeleton whose component answers only app(), and plants a signed-in Account in
 * AccountCache by reflection, then drives ChangePhoneActivity's buttons. The toasts show which
 * input is missing at each stage. @Before sets up both singletons and @After restores Skeleton and
 * clears the account, so the tests depend on that order.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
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

/**
 * Changing the bound phone: the new number and the SMS code are both required before anything is
 * sent, and a code is only asked for a number that was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    private Field skeletonField;
    private Object previousSkeleton;
    private Field accountField;

    @Before
    public void signedIn() throws Exception {
        // Every component method except app() returns null. app() returns the Robolectric
        // application.
        Skeleton.Component component = (Skeleton.Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Skeleton.Component.class},
                (p, m, a) -> m.getName().equals("app") ? RuntimeEnvironment.getApplication() : null);
        Constructor<Skeleton> constructor = Skeleton.class.getDeclaredConstructor(Skeleton.Component.class);
        constructor.setAccessible(true);
        skeletonField = Skeleton.class.getDeclaredField("instance");
        skeletonField.setAccessible(true);
        // Saved so restore() can put the earlier Skeleton instance back.
        previousSkeleton = skeletonField.get(null);
        skeletonField.set(null, constructor.newInstance(component));
        // Called after the Skeleton is installed, with the same application.
        SettingsManager.init(RuntimeEnvironment.getApplication());
        Account account = new Account();
        account.userId = 7;
        account.phone = "13800000001";
        accountField = AccountCache.class.getDeclaredField("account");
        accountField.setAccessible(true);
        // Writes straight into the private field of the cache singleton, so the activity sees a
        // user without any sign-in.
        accountField.set(AccountCache.getInstance(), account);
    }

    @After
    public void restore() throws Exception {
        // The account is set to null, not to any earlier value.
        accountField.set(AccountCache.getInstance(), null);
        skeletonField.set(null, previousSkeleton);
    }

    @Test
    public void newNumberAndCodeAreRequired() {
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();

        // With no new number typed, asking for a code gives the empty-new-phone prompt.
        activity.findViewById(R.id.tvGetCaptcha).performClick();
        assertEquals(activity.getString(R.string.input_empty_new_phone), ShadowToast.getTextOfLatestToast());

        // Submitting with both fields empty reports the missing phone first.
        activity.findViewById(R.id.tvFinish).performClick();
        assertEquals(activity.getString(R.string.input_empty_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etPhoneNum)).setText("13900000002");
        // With a number but no code, the missing-captcha prompt follows.
        activity.findViewById(R.id.tvFinish).performClick();
        assertEquals(activity.getString(R.string.input_empty_captcha), ShadowToast.getTextOfLatestToast());
        // Refused submits do not start the two-second guard against repeated taps.
        assertEquals(0, activity.lastSubmitTime);
    }
}
