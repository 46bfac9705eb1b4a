package com.google.android.gms.internal.ads;

/**
 * Stand-in for play-services-ads' internal provider type (not served here): hands out a value.
 */
public interface kj4<T> {
    T a();
}
