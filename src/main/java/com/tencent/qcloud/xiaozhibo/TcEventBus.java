/*
 * Wraps an Otto Bus and records each registered object in a HashSet, so callers can ask whether an
 * object is registered and unregisterSilently skips objects the bus never saw. Objects are matched
 * by equals and hashCode, and posting runs subscribers on the calling thread.
 */
package com.tencent.qcloud.xiaozhibo;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

public class TcEventBus {
    private final Bus bus;
    private final Set<Object> registry;

    public TcEventBus(Bus bus) {
        this.bus = bus;
        this.registry = new HashSet<>();
    }

    public boolean hasRegistered(Object obj) {
        return this.registry.contains(obj);
    }

    public void postSync(Object message) {
        this.bus.post(message);
    }

    public void register(Object obj) {
        this.bus.register(obj);
        registry.add(obj);
    }

    public void unregister(Object obj) {
        this.bus.unregister(obj);
        this.registry.remove(obj);
    }

    public void unregisterSilently(Object obj) {
        if (this.hasRegistered(obj)) {
            this.unregister(obj);
        }
    }

}
