/*
 * Base of sign-in credentials; a subclass only has to name its provider through getProvider.
 */
package model;

/**
 * A sign-in credential, named by the provider that issued it.
 */
public abstract class Credential {
    public abstract String getProvider();
}
