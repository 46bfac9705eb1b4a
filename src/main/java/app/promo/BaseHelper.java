package app.promo;

/** Base of the promo code's static helper classes. */
public class BaseHelper {
}
