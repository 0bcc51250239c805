package com.dalberex.ssds.ui.ds.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Every compiled binding of this package inflates its own layout through its static inflate and
 * binds it: a view that is missing or of another type makes bind throw.
 */
@RunWith(RobolectricTestRunner.class)
public class DsBindingsInflateTest {

    public static class Host extends BaseActivity {
        @Override
        public void imMessageListener(IMMessage message) {
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // the app's own base screen: some views work only inside one
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(Objects.requireNonNull(
                getClass().getResource("DsBindingsInflateTest.class")).toURI()).getParentFile();
        File main = new File(dir.getPath().replace("test-classes", "classes"));
        int count = 0;
        for (String name : Objects.requireNonNull(main.list())) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new LinearLayout(activity));
                }
            } catch (InvocationTargetException e) {
                throw new AssertionError(binding.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
            count++;
        }
        // the first commit's 596 and DsEmptyMessageBinding, which the market search screen needed
        assertEquals(597, count);
    }
}
