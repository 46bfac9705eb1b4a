package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for DynamicLink (com.google.firebase:firebase-dynamic-links, not served here). The long link is
 * the domain with the deep link in "link", the Android package in "apn", its fallback in "afl", and the
 * social title and description in "st" and "sd".
 */
public final class DynamicLink {
    private final Uri mUri;

    DynamicLink(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks mDynamicLinks;
        private Uri mLink;
        private Uri mLongLink;
        private String mDomainUriPrefix;
        private AndroidParameters mAndroidParameters;
        private SocialMetaTagParameters mSocialMetaTagParameters;

        Builder(FirebaseDynamicLinks dynamicLinks) {
            mDynamicLinks = dynamicLinks;
        }

        public Builder setLink(Uri link) {
            mLink = link;
            return this;
        }

        /**
         * A bare domain gets https.
         */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            mDomainUriPrefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            mAndroidParameters = androidParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            mSocialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            mLongLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder uri = Uri.parse(mDomainUriPrefix + "/").buildUpon().appendQueryParameter("link", mLink.toString());
            if (mAndroidParameters != null) {
                uri.appendQueryParameter("apn", mAndroidParameters.mPackageName);
                if (mAndroidParameters.mFallbackUrl != null) {
                    uri.appendQueryParameter("afl", mAndroidParameters.mFallbackUrl.toString());
                }
            }
            if (mSocialMetaTagParameters != null) {
                uri.appendQueryParameter("st", mSocialMetaTagParameters.mTitle);
                uri.appendQueryParameter("sd", mSocialMetaTagParameters.mDescription);
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // The Task here is already complete, holding a short link made on this device by
            // FirebaseDynamicLinks.shorten from the long link's hash. Firebase's builder asks the
            // Dynamic Links service over the network instead, so its Task completes later and can
            // fail.
            return mDynamicLinks.shorten(mLongLink != null ? mLongLink : buildDynamicLink().getUri());
        }
    }

    public static final class AndroidParameters {
        final String mPackageName;
        final Uri mFallbackUrl;

        AndroidParameters(String packageName, Uri fallbackUrl) {
            mPackageName = packageName;
            mFallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private final String mPackageName;
            private Uri mFallbackUrl;

            public Builder(String packageName) {
                mPackageName = packageName;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                mFallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(mPackageName, mFallbackUrl);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String mTitle;
        final String mDescription;

        SocialMetaTagParameters(String title, String description) {
            mTitle = title;
            mDescription = description;
        }

        public static final class Builder {
            private String mTitle;
            private String mDescription;

            public Builder setTitle(String title) {
                mTitle = title;
                return this;
            }

            public Builder setDescription(String description) {
                mDescription = description;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(mTitle, mDescription);
            }
        }
    }
}
