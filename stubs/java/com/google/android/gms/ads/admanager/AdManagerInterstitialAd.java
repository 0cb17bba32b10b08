/*
 * Stand-in for the Google Mobile Ads SDK (not served here): an interstitial, see FullScreenAd.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerInterstitialAd extends FullScreenAd {
  private AdManagerInterstitialAd(ResponseInfo responseInfo) {
    super(responseInfo);
  }

  public static void load(Context context, String adUnitId, AdManagerAdRequest request,
      AdManagerInterstitialAdLoadCallback callback) {
    requestAd(adUnitId, callback, AdManagerInterstitialAd::new);
  }

  public void show(Activity activity) {
    present(null);
  }
}
