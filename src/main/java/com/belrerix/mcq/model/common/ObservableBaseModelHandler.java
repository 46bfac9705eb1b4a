/*
 * Subclasses supply their Listener type and read getListeners whenever a result is ready.
 * CopyOnWriteArraySet keeps registration order and ignores a second registration of the same
 * listener.
 */
package com.belrerix.mcq.model.common;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listener set of the model handlers and use cases. Worker threads iterate over it while the UI
 * registers and unregisters, so the set is copy-on-write: an iteration sees the listeners of the
 * moment it started.
 */
public abstract class ObservableBaseModelHandler<ListenerType> {

    private final Set<ListenerType> listeners = new CopyOnWriteArraySet<>();

    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }

    public Set<ListenerType> getListeners() {
        // A read-only view of the live set: it reflects later changes, while each loop over it
        // works on a snapshot.
        return Collections.unmodifiableSet(listeners);
    }
}
