/*
 * Base of views with a listener type and a value type. It keeps the inflater and parent for
 * subclasses, routes setValue to onValueUpdated, and leaves onStart and onStop to each subclass.
 */
package presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.ListenerViewBase;

/**
 * A view with a listener set and one value: setValue hands the value to onValueUpdated. Listeners
 * are told between onStart and onStop, as the subclass decides.
 */
public abstract class BasePresenter<ListenerType, ValueType> extends ListenerViewBase<ListenerType> {

    protected final LayoutInflater inflater;
    protected final ViewGroup parent;

    public BasePresenter(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        this.parent = parent;
    }

    /**
     * Only forwards to setRootView.
     */
    protected void setDrawerView(View view) {
        setRootView(view);
    }

    public void setValue(ValueType value) {
        // Passes the value straight through without caching it, so the same value set twice
        // reaches onValueUpdated twice.
        onValueUpdated(value);
    }

    protected abstract void onValueUpdated(ValueType value);

    public abstract void onStart();

    public abstract void onStop();
}
