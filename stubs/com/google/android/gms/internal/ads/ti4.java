package com.google.android.gms.internal.ads;

/**
 * Stand-in for play-services-ads' internal factory type (not served here): a provider that builds
 * its value.
 */
public interface ti4<T> extends kj4<T> {
}
