/*
 * Wraps a rewarded ad as one layer ad source, loading it on the main thread through the Google
 * Mobile Ads SDK and reporting load, display, dismissal and revenue to the LayerSlot. The
 * rewardedAd field holds the loaded ad until dismissal, a failed load or destroy(), and isLoaded()
 * and show() depend on it. One full-screen callback, built in the constructor, is attached at each
 * show(). The reward callback given to show() and the dismissal callback share the isSkipped flag,
 * which tells the slot whether the reward was earned.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.doodlemobile.helper.layer.LayerAdBase;
import com.doodlemobile.helper.layer.LayerSlot;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

public class LayerVideoAdmob implements LayerAdBase, OnPaidEventListener {
  private static final String TAG = "DDLAYER";

  private final String adUnitId;
  private final LayerSlot slot;
  private final Activity activity;
  private final DoodleAdsListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private RewardedAd rewardedAd;
  /**
   * Built once and reused for every ad; it is attached in show() rather than at load time.
   */
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean isSkipped = true;

  public LayerVideoAdmob(String adUnitId, LayerSlot slot, Activity activity, DoodleAdsListener listener) {
    this.adUnitId = adUnitId;
    this.slot = slot;
    this.activity = activity;
    this.listener = listener;

    fullScreenContentCallback = new FullScreenContentCallback() {
      @Override
      public void onAdShowedFullScreenContent() {
        slot.onAdDisplayed(AdsType.Admob);
      }

      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        slot.onAdFailedToDisplay(AdsType.Admob, adError.getCode());
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        // Cleared before the slot is told, so isLoaded() already reads false; isSkipped is still
        // true unless the reward callback ran during this showing.
        rewardedAd = null;
        slot.onAdHidden(AdsType.Admob, isSkipped);
      }

      @Override
      public void onAdClicked() {
        if (listener != null) {
          listener.onVideoAdsClicked(AdsType.Admob);
        }
      }
    };
  }

  @Override
  public AdsType getAdsType() {
    return AdsType.Admob;
  }

  @Override
  public void load() {
    // Posted so the load starts on the main thread whatever thread calls load().
    mainHandler.post(() -> {
      try {
        AdManagerAdRequest request = buildRequest();

        RewardedAd.load(activity, adUnitId, request, new RewardedAdLoadCallback() {
          @Override
          public void onAdLoaded(RewardedAd ad) {
            rewardedAd = ad;
            rewardedAd.setOnPaidEventListener(LayerVideoAdmob.this);

            Log.d(TAG, "LayerVideoAdmob loaded adUnitId=" + adUnitId);
            logWaterfall(ad.getResponseInfo());
            slot.onAdLoaded(AdsType.Admob);
          }

          @Override
          public void onAdFailedToLoad(LoadAdError adError) {
            rewardedAd = null;
            Log.d(TAG, "LayerVideoAdmob load failed adUnitId=" + adUnitId + ": "
                    + adError.getMessage());
            logWaterfall(adError.getResponseInfo());
            slot.onAdLoadFailed(adError.getCode());
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        // Any exception while building the request or starting the load becomes a load failure
        // with code -1.
        slot.onAdLoadFailed(-1);
      }
    });
  }

  @Override
  public boolean show() {
    if (rewardedAd == null) return false;

    // Reset before each show, so a reward from an earlier showing cannot mark this one as watched.
    isSkipped = true;
    rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
    // The reward callback clears isSkipped and passes the reward amount and type to the listener,
    // when there is one.
    rewardedAd.show(activity, rewardItem -> {
      isSkipped = false;
      if (listener != null) {
        listener.onVideoAdsRewarded(AdsType.Admob, rewardItem.getAmount(), rewardItem.getType());
      }
    });
    // Reported as soon as show is requested; onAdDisplayed follows later from the SDK callback.
    slot.onAdShowed(AdsType.Admob);
    return true;
  }

  @Override
  public boolean isLoaded() {
    return rewardedAd != null;
  }

  @Override
  public void destroy() {
    rewardedAd = null;
  }

  @Override
  public void onPaidEvent(AdValue adValue) {
    // Stays empty if the ad was already cleared or has no adapter class name.
    String networkName = "";
    if (rewardedAd != null && rewardedAd.getResponseInfo() != null) {
      if (rewardedAd.getResponseInfo().getMediationAdapterClassName() != null) {
        networkName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
      }
    }
    // For example, 2,500 micros gives 0.0025; the AdValue currency code is not forwarded and null
    // goes to the slot.
    double revenueUsd = adValue.getValueMicros() / 1_000_000.0;
    slot.onAdRevenuePaid(AdsType.Admob, revenueUsd, null, adUnitId, networkName);
  }

  private static void logWaterfall(ResponseInfo responseInfo) {
    // Logs nothing unless the debug flag is on and the response lists adapters; each entry gets
    // its index, source and instance names, latency and either FILLED or FAILED with the error
    // message.
    if (!DoodleAds.DEBUG_WATERFALL || responseInfo == null) return;
    List<AdapterResponseInfo> adapters = responseInfo.getAdapterResponses();
    if (adapters == null || adapters.isEmpty()) return;
    StringBuilder sb = new StringBuilder("waterfall sequence (").append(adapters.size()).append(" entries):");
    for (int i = 0; i < adapters.size(); i++) {
      AdapterResponseInfo a = adapters.get(i);
      sb.append("\n  [").append(i).append("] ")
          .append(a.getAdSourceName())
          .append(" / ").append(a.getAdSourceInstanceName())
          .append(" latency=").append(a.getLatencyMillis()).append("ms");
      if (a.getAdError() != null) {
        sb.append(" FAILED: ").append(a.getAdError().getMessage());
      } else {
        sb.append(" FILLED");
      }
    }
    Log.d(TAG, sb.toString());
  }

  private AdManagerAdRequest buildRequest() {
    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
    Bundle ddlayerExtras = new Bundle();
    ddlayerExtras.putString("layerAdUnitId", adUnitId);
    // Always added, keyed by DDLayerCustomEvent, so the ad unit id travels under layerAdUnitId.
    builder.addNetworkExtrasBundle(DDLayerCustomEvent.class, ddlayerExtras);

    Bundle publisherExtras = listener != null
        ? listener.getCustomEventExtrasBundle(AdFormatType.Video)
        : null;
    Class publisherAdapterClass = listener != null
        ? listener.getCustomEventAdapterClass(AdFormatType.Video)
        : null;

    // The listener's video extras are added only with a non-null bundle and a class other than
    // DDLayerCustomEvent, so they never take the layer bundle's class key.
    if (publisherExtras != null
        && publisherAdapterClass != null
        && !DDLayerCustomEvent.class.equals(publisherAdapterClass)) {
      builder.addNetworkExtrasBundle(publisherAdapterClass, publisherExtras);
    }
    return builder.build();
  }
}
