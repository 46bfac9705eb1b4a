package com.google.firebase;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

/**
 * Stand-in for FirebaseExceptionMapper (com.google.firebase:firebase-common, not served here): turns a
 * failed Status into an exception, handed on to play-services-base's ApiExceptionMapper.
 */
public class FirebaseExceptionMapper extends ApiExceptionMapper {
}
