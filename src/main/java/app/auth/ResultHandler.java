/*
 * Callback shape that applies an action to an AuthListener with a variable list of arguments.
 */
package app.auth;

interface ResultHandler {
    void invoke(model.AuthListener listener, Object... args);
}
