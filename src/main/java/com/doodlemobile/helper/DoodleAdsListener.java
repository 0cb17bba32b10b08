/*
 * What the app gives DoodleAds: its activity, its ad configuration and request extras, and the
 * calls it hears at each stage of its banners, interstitials and rewarded videos.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Implemented by the app and passed to DoodleAds.onCreate, which gives it to every LayerSlot; each
 * slot turns its source's callbacks into these calls, choosing the video or the interstitial
 * method by its own format.
 */
public interface DoodleAdsListener {
  Activity getActivity();

  String getApsAppKey();

  Context getContext();

  BannerConfig[] getAdmobBannerConfigs();

  /**
   * Read once per DoodleAds.onCreate, and only when the Google Mobile Ads SDK is in the started
   * set; entries whose adsType is not Admob are skipped, and each Admob entry becomes one slot
   * that starts loading at once. The array must not be null, since it is walked with a for-each.
   */
  DAdsConfig[] getInterstitialConfigs();

  /**
   * Read in the same way for rewarded videos; the array order is the order in which DoodleAds
   * looks for a loaded slot to show.
   */
  DAdsConfig[] getVideoAdsConfigs();

  /**
   * The tests expect the extras bundle to go into the request under this class when it is not
   * DDLayerCustomEvent, and not to be added when it is.
   */
  Class getCustomEventAdapterClass(AdFormatType type);

  Bundle getCustomEventExtrasBundle(AdFormatType type);

  void onShowAmazonInterstitial(float nextFloat, float nextFloat2);

  void onShowAmazonVideo(float nextFloat, float nextFloat2);

  void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener);

  void onInterstitialAdLoaded();

  /**
   * Carries the config's network rather than the source's; the slot then holds no ad until
   * DoodleAds.onResume or a direct load tries again.
   */
  void onInterstitialAdLoadError(AdsType adsType, int errorCode);

  void onInterstitialAdClicked(AdsType adsType);

  void onInterstitialAdShowed(AdsType adsType);

  void onInterstitialAdClosed();

  void onMaxInterstitialAdLoadedEcpm(double ecpm);

  void onInterstitialAdEcpm(AdsType adsType, float revenue, String currency, String adUnitId,
      String networkName, String name);

  void onFacebookInterstitialDisplayed();

  void onFacebookInterstitialDismissed();

  void onFacebookLoggingImpression(AdsType adsType, float revenue, String currency,
      String adUnitId, String networkName, String name);

  void onAdaptiveBannerHeight(int height);

  void onBannerLoaded();

  void onBannerClicked(AdsType adsType);

  void onVideoAdsReady(AdsType adsType);

  void onVideoAdsShowedFailed(AdsType adsType);

  void onVideoShowStart(AdsType adsType);

  void onVideoAdsShowed(AdsType adsType);

  void onVideoAdsClicked(AdsType adsType);

  void onVideoAdsClosed(AdsType adsType);

  void onVideoAdsEcpm(AdsType adsType, float revenue, String currency, String adUnitId,
      String networkName, String name);

  /**
   * Called just before onVideoAdsClosed when the source reports the hidden ad as skipped.
   */
  void onVideoAdsSkipped(AdsType adsType);

  void onVideoAdsRewarded(AdsType adsType, int amount, String type);

  void onVideoAdLoadError(AdsType adsType, int errorCode);

  void onFacebookVideoLoggingImpression(AdsType adsType, float revenue, String currency,
      String adUnitId, String networkName, String name);

  void onFacebookVideoCompleted();

  void onFacebookVideoClosed();
}
