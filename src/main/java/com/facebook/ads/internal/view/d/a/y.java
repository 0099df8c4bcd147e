/*
 * Error codes adapters pass to onAdLoadFailed when a load fails locally.
 */
package com.facebook.ads.internal.view.d.a;

import android.support.annotation.Keep;

@Keep
public class y {
  public static final int INTERNAL_ERROR = 3;
  public static final int NETWORK_ERROR = 1;
  public static final int NO_FILL = 2;
}
