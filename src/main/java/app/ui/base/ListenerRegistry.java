/*
 * A view provider that lets listeners of one type be added and removed.
 */
package app.ui.base;

public interface ListenerRegistry<ListenerType> extends ViewProvider {

    void registerListener(ListenerType listener);

    void unregisterListener(ListenerType listener);

}
