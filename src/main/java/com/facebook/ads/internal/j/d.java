/*
 * Base for rewarded-ad adapters: callers set a listener, call loadAd with a JSON config, then
 * check isLoaded and call show. Subclasses implement internalLoadAd, isLoaded and show, and report
 * SDK events through the protected on* methods, each of which passes this adapter to the listener
 * if one is set. destroy clears the listener, so events that arrive after it are dropped.
 */
package com.facebook.ads.internal.j;

import android.content.Context;
import android.support.annotation.Keep;

import org.json.JSONObject;

public abstract class d extends android.a {

  @Keep
  public d(Context context) {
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
    // Delegates straight to the subclass; the outcome arrives later through onAdLoaded or
    // onAdLoadFailed, or at once if the subclass finds an ad already loaded.
    internalLoadAd(jsonObject);
  }

  @Keep
  protected void onAdLoaded() {
    // Reads the field once so the null check and the call use the same listener.
    InternalRewardedAdListener listener = this.internalRewardedAdListener;
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }

  @Keep
  protected void onAdDisplayed() {
    InternalRewardedAdListener listener = this.internalRewardedAdListener;
    if (listener != null) {
      listener.onAdDisplayed(this);
    }
  }

  @Keep
  protected void onAdLoadFailed(int errorCode) {
    InternalRewardedAdListener listener = this.internalRewardedAdListener;
    if (listener != null) {
      listener.onAdLoadFailed(this, errorCode);
    }
  }

  @Keep
  protected void onAdClosed() {
    InternalRewardedAdListener listener = this.internalRewardedAdListener;
    if (listener != null) {
      listener.onAdClosed(this);
    }
  }

  @Keep
  protected void onRewardSuccess() {
    InternalRewardedAdListener listener = this.internalRewardedAdListener;
    if (listener != null) {
      listener.onRewardSuccess(this);
    }
  }

  @Keep
  public void setInternalRewardedAdListener(InternalRewardedAdListener internalRewardedAdListener) {
    this.internalRewardedAdListener = internalRewardedAdListener;
  }

  @Override
  public void destroy() {
    super.destroy();
    this.internalRewardedAdListener = null;
  }

  @Keep
  public interface InternalRewardedAdListener {
    void onAdDisplayed(d rewardedAdapter);

    void onAdLoaded(d rewardedAdapter);

    void onAdLoadFailed(d rewardedAdapter, int errorCode);

    void onAdClosed(d rewardedAdapter);

    void onRewardSuccess(d rewardedAdapter);
  }

  // Receives this adapter's ad events; cleared on destroy.
  private InternalRewardedAdListener internalRewardedAdListener;
}
