/*
 * Checks that Skeleton's component, set once when the application starts, cannot be swapped later.
 * fakeComponent builds a proxy that implements both interfaces and returns null from every call;
 * it serves only as the rejected replacement.
 */
package com.dalberex.ssds.skeleton;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class SkeletonTest {

    private static Skeleton.Component fakeComponent() {
        return (Skeleton.Component) Proxy.newProxyInstance(Skeleton.class.getClassLoader(),
                new Class<?>[]{Skeleton.Component.class, Skeleton.Receiver.class}, (proxy, method, args) -> null);
    }

    @Test
    public void theComponentThatTheAppSetsUpCannotBeReplaced() {
        // AppMain has initialised Skeleton as the application was created
        Skeleton.Component component = Skeleton.component();
        // the Receiver view is the same object, cast
        assertSame(component, Skeleton.component(Skeleton.Receiver.class));

        // A second initialize throws IllegalStateException, and the original component is still
        // the one returned afterwards.
        assertThrows(IllegalStateException.class, () -> Skeleton.initialize(fakeComponent()));
        assertSame(component, Skeleton.component());
    }
}
