/*
 * Base for interstitial adapters. A subclass supplies internalLoadAd, show and isLoaded, and
 * reports outcomes through the protected onAd methods; each of these forwards to the listener set
 * by setInternalInterstitialAdListener and does nothing when none is set. loadAd only delegates to
 * internalLoadAd, so the subclass decides what the JSON config means. destroy clears both the
 * context held by android.a and the listener, so events a subclass reports after destroy reach no
 * one.
 */
package android.support.v4.hardware.fingerprint;

import android.content.Context;
import android.support.annotation.Keep;

import org.json.JSONObject;

public abstract class a extends android.a {

  @Keep
  public a(Context context) {
    super(context);
  }

  @Keep
  protected abstract void internalLoadAd(JSONObject param);

  @Keep
  public abstract void show();

  @Keep
  public abstract boolean isLoaded();

  @Keep
  public void loadAd(JSONObject jsonObject) {
    internalLoadAd(jsonObject);
  }

  @Keep
  protected void onAdLoaded() {
    // The field is read once into a local, so the null check and the call use the same listener
    // even if it is cleared in between.
    InternalInterstitialAdListener listener = this.internalInterstitialAdListener;
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }

  @Keep
  protected void onAdDisplayed() {
    InternalInterstitialAdListener listener = this.internalInterstitialAdListener;
    if (listener != null) {
      listener.onAdDisplayed(this);
    }
  }

  @Keep
  protected void onAdClicked() {
    InternalInterstitialAdListener listener = this.internalInterstitialAdListener;
    if (listener != null) {
      listener.onAdClicked(this);
    }
  }

  @Keep
  protected void onAdLoadFailed(int errorCode) {
    InternalInterstitialAdListener listener = this.internalInterstitialAdListener;
    if (listener != null) {
      listener.onAdLoadFailed(this, errorCode);
    }
  }

  @Keep
  protected void onAdClosed() {
    InternalInterstitialAdListener listener = this.internalInterstitialAdListener;
    if (listener != null) {
      listener.onAdClosed(this);
    }
  }

  @Keep
  public void setInternalInterstitialAdListener(InternalInterstitialAdListener internalInterstitialAdListener) {
    this.internalInterstitialAdListener = internalInterstitialAdListener;
  }

  @Override
  public void destroy() {
    super.destroy();
    // Once this runs, every onAd method becomes a no-op, although the subclass can still be
    // called.
    this.internalInterstitialAdListener = null;
  }

  /**
   * Each callback passes the adapter itself, so one listener can serve several adapters and tell
   * them apart.
   */
  @Keep
  public interface InternalInterstitialAdListener {
    void onAdDisplayed(a interstitialAdapter);

    void onAdLoaded(a interstitialAdapter);

    void onAdClicked(a interstitialAdapter);

    void onAdLoadFailed(a interstitialAdapter, int errorCode);

    void onAdClosed(a interstitialAdapter);
  }

  // Receives this adapter's ad events; cleared on destroy.
  private InternalInterstitialAdListener internalInterstitialAdListener;
}
