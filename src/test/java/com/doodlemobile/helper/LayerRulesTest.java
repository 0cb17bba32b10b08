/*
 * The rules the ads rest on: failed loads, the started-SDK set, revenue, request extras, the
 * waterfall log and shows that cannot happen. The listener notes each call it hears.
 */
package com.doodlemobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.doodlemobile.helper.layer.LayerAdBase;
import com.doodlemobile.helper.layer.LayerSlot;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LayerRulesTest {
  /**
   * Each listener call other than the four answered getters, recorded as the method name followed
   * by its argument list, in the order heard.
   */
  private final List<String> heard = new ArrayList<>();
  /**
   * Changed by a test before DoodleAds.onCreate reads it; it starts empty, so by default no video
   * slot is built.
   */
  private DAdsConfig[] videoConfigs = new DAdsConfig[0];
  private Class<?> adapterClass;
  private Bundle extras;
  /**
   * A dynamic proxy implements the listener: four getters answer from the fields of this test, and
   * every other call is recorded and answered with null.
   */
  private final DoodleAdsListener listener = (DoodleAdsListener) Proxy.newProxyInstance(
      DoodleAdsListener.class.getClassLoader(), new Class<?>[] {DoodleAdsListener.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          case "getInterstitialConfigs":
            return new DAdsConfig[0];
          case "getVideoAdsConfigs":
            return videoConfigs;
          case "getCustomEventAdapterClass":
            return adapterClass;
          case "getCustomEventExtrasBundle":
            return extras;
          default:
            // A method with no parameters arrives with args null, so an empty array keeps the
            // recorded form as name[].
            heard.add(method.getName() + Arrays.asList(args == null ? new Object[0] : args));
            return null;
        }
      });
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * DEBUG_WATERFALL is static and shared by all tests, so each test ends with it switched off.
   */
  @After
  public void resetDebug() {
    DoodleAds.DEBUG_WATERFALL = false;
  }

  /**
   * The tests run this after every load or show, so that work posted to the main looper has
   * finished before anything is asserted.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Builds an Admob slot whose config is named unit-name, so revenue calls end with that name.
   */
  private LayerSlot slot(AdFormatType format, String adUnitId) {
    return new LayerSlot(format, new DAdsConfig(AdsType.Admob, adUnitId, "unit-name"), activity,
        listener);
  }

  @Test
  public void failedLoadReachesTheListenerWithItsCodeAndOnResumeLoadsAgain() {
    // An empty ad unit id: the test expects the load to fail and report error code 1.
    videoConfigs = new DAdsConfig[] {new DAdsConfig(AdsType.Admob, "", "unit-name")};
    DoodleAds.onCreate(activity, listener, Set.of("com.google.android.gms.ads.MobileAds"));
    idle();
    assertEquals(List.of("onVideoAdLoadError[Admob, 1]"), heard);
    assertFalse(DoodleAds.isVideoAdsReady());

    // onResume reloads the slot that holds no ad, so a second error is heard, making two calls.
    DoodleAds.onResume();
    idle();
    assertEquals(2, heard.size());

    // A slot built outside DoodleAds loads only when load is called; its error is the third call
    // heard.
    LayerSlot interstitial = slot(AdFormatType.Interstitial, "");
    interstitial.load();
    idle();
    assertEquals("onInterstitialAdLoadError[Admob, 1]", heard.get(2));
    assertFalse(interstitial.isLoaded());
  }

  @Test
  public void onlyTheStartedAdmobSdkBuildsSlots() {
    videoConfigs = new DAdsConfig[] {new DAdsConfig(AdsType.Admob, "video-unit", "unit-name")};
    // The two-argument onCreate passes an empty started set, so no slot is built and nothing
    // loads.
    DoodleAds.onCreate(activity, listener);
    idle();
    assertTrue(heard.isEmpty());
    assertFalse(DoodleAds.isVideoAdsReady());

    // Calling onCreate again replaces both slot lists, so only the slot built now loads and
    // reports ready.
    DoodleAds.onCreate(activity, listener, Set.of("com.google.android.gms.ads.MobileAds"));
    idle();
    assertEquals(List.of("onVideoAdsReady[Admob]"), heard);
    assertTrue(DoodleAds.isVideoAdsReady());
  }

  /**
   * AdValue holds micros, so 2_500 micros arrive as 0.0025 whole units. While an ad is held, the
   * network is the response's adapter class name; with no ad held (after the show, or never
   * loaded) the network name is empty.
   */
  @Test
  public void revenueIsInWholeUnitsWithTheResponsesNetworkOrNoneOnceTheAdIsGone() {
    LayerSlot slot = slot(AdFormatType.Interstitial, "unit");
    LayerInterstitialAdmob source = new LayerInterstitialAdmob("unit", slot, activity, listener);
    source.load();
    idle();
    source.show();
    idle();
    assertTrue(heard.contains("onInterstitialAdEcpm[Admob, 0.0025, null, unit, "
        + "com.google.ads.mediation.admob.AdMobAdapter, unit-name]"));

    heard.clear();
    source.onPaidEvent(new AdValue(2_500, "USD"));
    new LayerVideoAdmob("unit", slot(AdFormatType.Video, "unit"), activity, listener)
        .onPaidEvent(new AdValue(2_500, "USD"));
    assertEquals(List.of("onInterstitialAdEcpm[Admob, 0.0025, null, unit, , unit-name]",
        "onVideoAdsEcpm[Admob, 0.0025, null, unit, , unit-name]"), heard);
  }

  @Test
  public void requestCarriesTheLayerBundleAndTheListenersExtrasOnlyUnderAnotherClass()
      throws Exception {
    // A non-null bundle, so that assertSame can check the very bundle the listener gave.
    extras = new Bundle();
    for (LayerAdBase source : List.of(
        new LayerInterstitialAdmob("unit", null, activity, listener),
        new LayerVideoAdmob("unit", null, activity, listener))) {
      // buildRequest is private to each source, so it is reached by reflection.
      Method buildRequest = source.getClass().getDeclaredMethod("buildRequest");
      buildRequest.setAccessible(true);

      // Any class other than DDLayerCustomEvent: the listener's bundle must appear under it, next
      // to the layer bundle.
      adapterClass = LayerRulesTest.class;
      AdManagerAdRequest request = (AdManagerAdRequest) buildRequest.invoke(source);
      assertEquals("unit",
          request.getNetworkExtrasBundle(DDLayerCustomEvent.class).getString("layerAdUnitId"));
      assertSame(extras, request.getNetworkExtrasBundle(LayerRulesTest.class));

      // When the adapter class is DDLayerCustomEvent itself, that key keeps the layer bundle with
      // the unit id, and nothing is stored under the class used before.
      adapterClass = DDLayerCustomEvent.class;
      request = (AdManagerAdRequest) buildRequest.invoke(source);
      assertEquals("unit",
          request.getNetworkExtrasBundle(DDLayerCustomEvent.class).getString("layerAdUnitId"));
      assertNull(request.getNetworkExtrasBundle(LayerRulesTest.class));
    }
  }

  @Test
  public void waterfallLogsFailedAndFilledEntriesOnlyInDebug() {
    // Runs once with logging on and once with it off; the log is cleared between runs so the
    // counts do not mix.
    for (boolean debug : new boolean[] {true, false}) {
      DoodleAds.DEBUG_WATERFALL = debug;
      ShadowLog.clear();
      for (AdFormatType format : List.of(AdFormatType.Interstitial, AdFormatType.Video)) {
        // For each format one slot fails (empty unit id) and one fills, so debug gives four
        // sequences in this order: even indices hold failures and odd ones fills.
        slot(format, "").load();
        slot(format, "unit").load();
      }
      idle();
      List<String> waterfalls = new ArrayList<>();
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DDLAYER")) {
        if (item.msg.startsWith("waterfall sequence")) {
          waterfalls.add(item.msg);
        }
      }
      assertEquals(debug ? 4 : 0, waterfalls.size());
      for (int i = 0; i < waterfalls.size(); i++) {
        assertTrue(i % 2 == 0 ? waterfalls.get(i).contains("ms FAILED: ")
            : waterfalls.get(i).endsWith("ms FILLED"));
      }
    }
  }

  @Test
  public void showWithoutAnAdIsFalseAndASecondShowOfOneAdFailsToDisplay() {
    // With nothing loaded, show returns false rather than throwing.
    assertFalse(slot(AdFormatType.Interstitial, "unit").show());
    LayerSlot video = slot(AdFormatType.Video, "unit");
    assertFalse(video.show());

    video.load();
    idle();
    assertTrue(video.show());
    // The second show also returns true, but its ad was already used, so after idling the listener
    // hears a display failure.
    assertTrue(video.show());
    idle();
    assertTrue(heard.contains("onVideoAdsShowedFailed[Admob]"));
  }
}
