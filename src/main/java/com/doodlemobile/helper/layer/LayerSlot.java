/*
 * One ad source of one format, between that source and the listener. The slot creates the source
 * for its config's ad unit id, passes load, show, isLoaded and destroy to it, and turns the
 * source's callbacks into the listener's calls for its format. After a failed display or a
 * dismissal the source loads its next ad.
 */
package com.doodlemobile.helper.layer;

import android.app.Activity;

import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.LayerInterstitialAdmob;
import com.doodlemobile.helper.LayerVideoAdmob;

public class LayerSlot {
  private final AdFormatType format;
  private final DAdsConfig config;
  private final DoodleAdsListener listener;
  private final LayerAdBase source;

  public LayerSlot(AdFormatType format, DAdsConfig config, Activity activity,
      DoodleAdsListener listener) {
    this.format = format;
    this.config = config;
    this.listener = listener;
    // Video gets a rewarded source and every other format an interstitial one; config.adsType is
    // not checked here, because DoodleAds builds slots only for Admob configs. Passing this lets
    // the source call back into the methods below.
    source = format == AdFormatType.Video
        ? new LayerVideoAdmob(config.adUnitId, this, activity, listener)
        : new LayerInterstitialAdmob(config.adUnitId, this, activity, listener);
  }

  public void load() {
    source.load();
  }

  public boolean show() {
    return source.show();
  }

  public boolean isLoaded() {
    return source.isLoaded();
  }

  public void destroy() {
    source.destroy();
  }

  /**
   * adsType comes from the source, so it may differ from config.adsType; the interstitial call
   * carries no network at all.
   */
  public void onAdLoaded(AdsType adsType) {
    if (format == AdFormatType.Video) {
      listener.onVideoAdsReady(adsType);
    } else {
      listener.onInterstitialAdLoaded();
    }
  }

  /**
   * Unlike the other callbacks, this one names the network from config.adsType. The slot does not
   * retry here; a later load comes from DoodleAds.onResume or from a caller.
   */
  public void onAdLoadFailed(int errorCode) {
    if (format == AdFormatType.Video) {
      listener.onVideoAdLoadError(config.adsType, errorCode);
    } else {
      listener.onInterstitialAdLoadError(config.adsType, errorCode);
    }
  }

  public void onAdShowed(AdsType adsType) {
    if (format == AdFormatType.Video) {
      listener.onVideoShowStart(adsType);
    } else {
      listener.onInterstitialAdShowed(adsType);
    }
  }

  /**
   * Only videos report this second stage; an interstitial hears nothing here, and its showing is
   * reported by onAdShowed alone.
   */
  public void onAdDisplayed(AdsType adsType) {
    if (format == AdFormatType.Video) {
      listener.onVideoAdsShowed(adsType);
    }
  }

  /**
   * The next ad is loaded at once so the slot does not stay empty after a failed display; an
   * interstitial failure reaches no listener call but still reloads.
   */
  public void onAdFailedToDisplay(AdsType adsType, int errorCode) {
    if (format == AdFormatType.Video) {
      listener.onVideoAdsShowedFailed(adsType);
    }
    source.load();
  }

  /**
   * For videos the skip is reported before the close. Every hide, skipped or not, starts the next
   * load, so isLoaded can become true again without waiting for onResume.
   */
  public void onAdHidden(AdsType adsType, boolean skipped) {
    if (format == AdFormatType.Video) {
      if (skipped) {
        listener.onVideoAdsSkipped(adsType);
      }
      listener.onVideoAdsClosed(adsType);
    } else {
      listener.onInterstitialAdClosed();
    }
    source.load();
  }

  /**
   * revenue is narrowed from double to float and config.name is added; adUnitId and networkName
   * are passed on from the source as given.
   */
  public void onAdRevenuePaid(AdsType adsType, double revenue, String currency, String adUnitId,
      String networkName) {
    if (format == AdFormatType.Video) {
      listener.onVideoAdsEcpm(adsType, (float) revenue, currency, adUnitId, networkName,
          config.name);
    } else {
      listener.onInterstitialAdEcpm(adsType, (float) revenue, currency, adUnitId, networkName,
          config.name);
    }
  }
}
