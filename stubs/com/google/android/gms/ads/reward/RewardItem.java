// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what this project calls.
package com.google.android.gms.ads.reward;

/**
 * The SDK's also has getType and getAmount.
 */
public interface RewardItem {
}
