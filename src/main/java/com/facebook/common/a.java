package com.facebook.common;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.view.d.a.y;

public class a {

  /** Maps an Audience Network error to the codes of {@link y}. */
  public static int toErrorCode(AdError adError) {
    switch (adError.getErrorCode()) {
      case AdError.NETWORK_ERROR_CODE:
        return y.NETWORK_ERROR;
      case AdError.NO_FILL_ERROR_CODE:
        return y.NO_FILL;
      default:
        return y.INTERNAL_ERROR;
    }
  }
}
