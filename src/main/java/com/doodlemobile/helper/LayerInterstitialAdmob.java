/*
 * Wraps an ad manager interstitial as one layer ad source. load() builds a request and starts an
 * interstitial load through the Google Mobile Ads SDK on the main thread, and the load and
 * full-screen callbacks report each stage back to the LayerSlot. The loaded ad in interstitialAd
 * is the shared state: isLoaded() reports it and show() needs it, and it is dropped on dismissal,
 * failed load or destroy(). Revenue reaches onPaidEvent because this object registers itself as
 * the paid-event listener on every loaded ad.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.List;

public class LayerInterstitialAdmob implements LayerAdBase, OnPaidEventListener {
  private static final String TAG = "DDLAYER";

  private final String adUnitId;
  private final LayerSlot slot;
  private final Activity activity;
  private final DoodleAdsListener listener;
  /**
   * Bound to the main looper, so load work runs on the UI thread whatever thread calls load().
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Non-null only between a successful load and dismissal, a failed load or destroy().
   */
  private AdManagerInterstitialAd interstitialAd;

  public LayerInterstitialAdmob(String adUnitId, LayerSlot slot, Activity activity,
      DoodleAdsListener listener) {
    this.adUnitId = adUnitId;
    this.slot = slot;
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public AdsType getAdsType() {
    return AdsType.Admob;
  }

  @Override
  public void load() {
    // Posted rather than run directly, so load() returns before the request is even built.
    mainHandler.post(() -> {
      try {
        AdManagerAdRequest request = buildRequest();

        AdManagerInterstitialAd.load(activity, adUnitId, request,
            new AdManagerInterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(AdManagerInterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setOnPaidEventListener(LayerInterstitialAdmob.this);
                // Attached when the ad loads, so display, failure, dismissal and click events of
                // this ad all reach the slot or listener.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    // Cleared before the slot is told, so isLoaded() already reads false; an
                    // interstitial has no reward, so hidden always passes false.
                    interstitialAd = null;
                    slot.onAdHidden(AdsType.Admob, false);
                  }

                  @Override
                  public void onAdClicked() {
                    if (listener != null) {
                      listener.onInterstitialAdClicked(AdsType.Admob);
                    }
                  }
                });
                Log.d(TAG, "LayerInterstitialAdmob loaded adUnitId=" + adUnitId);
                logWaterfall(ad.getResponseInfo());
                slot.onAdLoaded(AdsType.Admob);
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                Log.d(TAG, "LayerInterstitialAdmob load failed adUnitId=" + adUnitId + ": "
                    + loadAdError.getMessage());
                logWaterfall(loadAdError.getResponseInfo());
                slot.onAdLoadFailed(loadAdError.getCode());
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
    if (interstitialAd == null) return false;
    interstitialAd.show(activity);
    // The slot hears onAdShowed as soon as show is requested; onAdDisplayed comes later from the
    // SDK once the ad is on screen.
    slot.onAdShowed(AdsType.Admob);
    return true;
  }

  @Override
  public boolean isLoaded() {
    return interstitialAd != null;
  }

  @Override
  public void destroy() {
    interstitialAd = null;
  }

  @Override
  public void onPaidEvent(AdValue adValue) {
    // Stays empty when the ad was already cleared or carries no adapter class name.
    String networkName = "";
    if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
      if (interstitialAd.getResponseInfo().getMediationAdapterClassName() != null) {
        networkName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
      }
    }
    // Micros to whole units, e.g. 2,500 micros gives 0.0025; the AdValue currency code is not
    // forwarded and the slot gets null instead.
    double revenueUsd = adValue.getValueMicros() / 1_000_000.0;
    slot.onAdRevenuePaid(AdsType.Admob, revenueUsd, null, adUnitId, networkName);
  }

  private static void logWaterfall(ResponseInfo responseInfo) {
    // Nothing is built unless the debug flag is on and the response lists adapters. With two
    // adapters where the first failed and the second filled, the log has a header with 2 entries,
    // a line [0] ending in FAILED and the error message, and a line [1] ending in FILLED.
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
    // Always attached, keyed by DDLayerCustomEvent, carrying this ad unit id under layerAdUnitId.
    ddlayerExtras.putString("layerAdUnitId", adUnitId);
    builder.addNetworkExtrasBundle(DDLayerCustomEvent.class, ddlayerExtras);

    Bundle publisherExtras = listener != null
        ? listener.getCustomEventExtrasBundle(AdFormatType.Interstitial)
        : null;
    Class publisherAdapterClass = listener != null
        ? listener.getCustomEventAdapterClass(AdFormatType.Interstitial)
        : null;

    // Added only when both bundle and class are non-null and the class differs from
    // DDLayerCustomEvent, since extras are keyed by class and the same key would replace the layer
    // bundle.
    if (publisherExtras != null
        && publisherAdapterClass != null
        && !DDLayerCustomEvent.class.equals(publisherAdapterClass)) {
      builder.addNetworkExtrasBundle(publisherAdapterClass, publisherExtras);
    }
    return builder.build();
  }
}
