/*
 * Keeps listeners in a HashSet, so registering the same listener twice stores it once and removing
 * an absent one does nothing. getListeners returns a read-only view that reflects later
 * registrations.
 */
package app.ui.base;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ListenerViewBase<ListenerType> extends BaseViewHolder implements ListenerRegistry<ListenerType> {

    /**
     * Membership follows the listeners' equals and hashCode, and iteration order is not defined.
     */
    private Set<ListenerType> listeners = new HashSet<>();

    public Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }

    @Override
    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }
}
