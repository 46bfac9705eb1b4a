/*
 * Single-method test on a string; having one abstract method, it can be implemented by a lambda.
 */
package app.auth;

public interface StringPredicate {
    boolean test(String value);
}
