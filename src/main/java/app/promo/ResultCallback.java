/*
 * Single-method callback delivering one result of type T to its caller.
 */
package app.promo;

public interface ResultCallback<T> {
    void onResult(T result);
}
