/*
 * Stand-in for the Google Mobile Ads SDK (not served here): what its interstitial and rewarded ads
 * share. A load answers on the main looper: an empty ad unit id fails with code 1, any other id
 * fills. An ad shows once (showed, a paid event, the reward if there is one, dismissed); a second
 * show fails to show.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.function.Function;

public abstract class FullScreenAd {
  private static final String SOURCE = "AdMob Network";
  private static final String ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";
  /** What one impression pays. */
  private static final long IMPRESSION_MICROS = 2_500;

  private final ResponseInfo responseInfo;
  private FullScreenContentCallback fullScreenContentCallback;
  private OnPaidEventListener onPaidEventListener;
  private boolean shown;

  protected FullScreenAd(ResponseInfo responseInfo) {
    this.responseInfo = responseInfo;
  }

  protected static <AdT> void requestAd(String adUnitId, AdLoadCallback<AdT> callback,
      Function<ResponseInfo, AdT> newAd) {
    long start = SystemClock.uptimeMillis();
    post(() -> {
      long latency = SystemClock.uptimeMillis() - start;
      if (adUnitId == null || adUnitId.isEmpty()) {
        AdError error = new AdError(1, "Invalid request: no ad unit id");
        callback.onAdFailedToLoad(new LoadAdError(error.getCode(), error.getMessage(),
            new ResponseInfo(Collections.singletonList(
                new AdapterResponseInfo(SOURCE, "", latency, error)), null)));
      } else {
        callback.onAdLoaded(newAd.apply(new ResponseInfo(Collections.singletonList(
            new AdapterResponseInfo(SOURCE, adUnitId, latency, null)), ADAPTER)));
      }
    });
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    this.fullScreenContentCallback = fullScreenContentCallback;
  }

  public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    this.onPaidEventListener = onPaidEventListener;
  }

  /** The reward, when not null, runs after the paid event and before the dismissal. */
  protected void present(Runnable reward) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (shown) {
      post(() -> callback.onAdFailedToShowFullScreenContent(
          new AdError(1, "The ad has already been shown.")));
      return;
    }
    shown = true;
    post(() -> {
      callback.onAdShowedFullScreenContent();
      onPaidEventListener.onPaidEvent(new AdValue(IMPRESSION_MICROS, "USD"));
      if (reward != null) {
        reward.run();
      }
      callback.onAdDismissedFullScreenContent();
    });
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
