/*
 * The app's ads, driven statically by the activity. onCreate adds the banner area over the content
 * and, when the Google Mobile Ads SDK has started, builds and loads one LayerSlot for each Admob
 * interstitial and rewarded video config the listener gives. A show goes to the first slot of its
 * format with a loaded ad; onResume loads again each slot that has none.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.doodlemobile.helper.admob24.R;
import com.doodlemobile.helper.layer.LayerSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DoodleAds {
  /**
   * When true, each Admob source logs the adapters a response went through.
   */
  public static boolean DEBUG_WATERFALL = false;
  private static final String ADMOB_SDK = "com.google.android.gms.ads.MobileAds";

  private static Activity activity;
  private static DoodleAdsListener listener;
  private static View bannerArea;
  private static List<LayerSlot> interstitialSlots = new ArrayList<>();
  private static List<LayerSlot> videoSlots = new ArrayList<>();

  /**
   * The same as onCreate with no SDK started, so no Admob slot is built.
   */
  public static void onCreate(Activity activity, DoodleAdsListener listener) {
    onCreate(activity, listener, Collections.emptySet());
  }

  /**
   * startedSdks names the ad SDKs that finished starting.
   */
  public static void onCreate(Activity activity, DoodleAdsListener listener,
      Set<String> startedSdks) {
    DoodleAds.activity = activity;
    DoodleAds.listener = listener;
    bannerArea = activity.getLayoutInflater().inflate(R.layout.doodleads_admob, null);
    bannerArea.setVisibility(View.GONE);
    activity.addContentView(bannerArea, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    interstitialSlots = new ArrayList<>();
    videoSlots = new ArrayList<>();
    if (startedSdks.contains(ADMOB_SDK)) {
      addSlots(interstitialSlots, AdFormatType.Interstitial, listener.getInterstitialConfigs());
      addSlots(videoSlots, AdFormatType.Video, listener.getVideoAdsConfigs());
    }
  }

  private static void addSlots(List<LayerSlot> slots, AdFormatType format, DAdsConfig[] configs) {
    for (DAdsConfig config : configs) {
      if (config.adsType == AdsType.Admob) {
        LayerSlot slot = new LayerSlot(format, config, activity, listener);
        slots.add(slot);
        slot.load();
      }
    }
  }

  public static boolean isVideoAdsReady() {
    for (LayerSlot slot : videoSlots) {
      if (slot.isLoaded()) return true;
    }
    return false;
  }

  public static void showVideoAds() {
    showFirstLoaded(videoSlots);
  }

  public static void showInterstitial() {
    showFirstLoaded(interstitialSlots);
  }

  private static void showFirstLoaded(List<LayerSlot> slots) {
    for (LayerSlot slot : slots) {
      if (slot.isLoaded()) {
        slot.show();
        return;
      }
    }
  }

  /**
   * This app configures no banner units, so the area shows empty.
   */
  public static void showBanner(boolean show) {
    bannerArea.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public static void onResume() {
    for (List<LayerSlot> slots : List.of(interstitialSlots, videoSlots)) {
      for (LayerSlot slot : slots) {
        if (!slot.isLoaded()) slot.load();
      }
    }
  }

  /**
   * No banner view is loaded, so there is nothing to hold.
   */
  public static void onPause() {
  }

  public static void onDestroy() {
    for (List<LayerSlot> slots : List.of(interstitialSlots, videoSlots)) {
      for (LayerSlot slot : slots) {
        slot.destroy();
      }
    }
  }
}
