package android.support.v4.media;

import com.facebook.ads.internal.view.d.a.y;
import com.google.android.gms.ads.AdRequest;

public class b {

  /** Maps an AdMob error code to the codes of {@link y}. */
  public static int toErrorCode(int errorCode) {
    switch (errorCode) {
      case AdRequest.ERROR_CODE_NETWORK_ERROR:
        return y.NETWORK_ERROR;
      case AdRequest.ERROR_CODE_NO_FILL:
        return y.NO_FILL;
      default:
        return y.INTERNAL_ERROR;
    }
  }
}
