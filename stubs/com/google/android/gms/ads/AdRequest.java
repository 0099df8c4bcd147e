// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Whether AdMob fills its requests; only tests turn it off. */
    public static boolean fill = true;

    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** The error code that a request for this ad unit fails with, or -1 when it fills. */
    public static int errorCode(String adUnitId) {
        // Exists only in this stub: a null or empty unit id gives ERROR_CODE_INVALID_REQUEST.
        if (TextUtils.isEmpty(adUnitId)) {
            return ERROR_CODE_INVALID_REQUEST;
        }
        return fill ? -1 : ERROR_CODE_NO_FILL;
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
