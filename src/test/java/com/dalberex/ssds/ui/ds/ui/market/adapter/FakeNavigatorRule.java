/*
 * A JUnit rule that swaps Skeleton's static instance for one built around a proxy component, and
 * then restores it. before() saves the current value of the private static field and installs the
 * new Skeleton through its private constructor. after() writes the saved value back, so each test
 * using the rule leaves the singleton as it found it. The component's appNavigator() returns a
 * navigator proxy whose every method returns null.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.app.AppNavigator;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Shop rows load their pictures through Skeleton's app navigator: for one test this installs a
 * component whose navigator does nothing, and puts back whatever was installed before.
 */
public class FakeNavigatorRule extends ExternalResource {
    private Field instanceField;
    private Object previous;

    @Override
    protected void before() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        AppNavigator navigator = (AppNavigator) Proxy.newProxyInstance(loader,
                new Class<?>[]{AppNavigator.class}, (p, m, a) -> null);
        Skeleton.Component component = (Skeleton.Component) Proxy.newProxyInstance(loader,
                new Class<?>[]{Skeleton.Component.class}, (p, m, a) -> m.getName().equals("appNavigator") ? navigator : null);
        Constructor<Skeleton> constructor = Skeleton.class.getDeclaredConstructor(Skeleton.Component.class);
        constructor.setAccessible(true);
        instanceField = Skeleton.class.getDeclaredField("instance");
        instanceField.setAccessible(true);
        // Kept so after() can put back whatever instance existed before, including null.
        previous = instanceField.get(null);
        instanceField.set(null, constructor.newInstance(component));
    }

    @Override
    protected void after() {
        try {
            // The field was made accessible in before(), so this only fails if before() never ran.
            instanceField.set(null, previous);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
