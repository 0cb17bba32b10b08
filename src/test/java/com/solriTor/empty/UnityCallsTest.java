/*
 * Checks the launcher activity's Unity-facing methods by calling them by name through reflection,
 * then looking at views, started intents, toasts, preferences, listener calls and the messages
 * logged under the Unity tag. A subclass records the ad events it hears. Each test launches a
 * fresh activity, and the static store and rewarded-ad flags are reset after each one.
 */
package com.solriTor.empty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cg.tennis.R;
import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Unity's scripts call the launcher activity's methods by name, private ones too.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    /**
     * The activity with one interstitial unit handed in, noting what the ads tell it.
     */
    public static class Listening extends test {
        /**
         * Short names of the ad events, in the order heard.
         */
        final List<String> heard = new ArrayList<>();

        /**
         * Overrides the activity's own configs with one Admob interstitial unit, so a slot is
         * built and loaded at launch.
         */
        @Override
        public DAdsConfig[] getInterstitialConfigs() {
            return new DAdsConfig[]{new DAdsConfig(AdsType.Admob, "interstitial-unit", "interstitial")};
        }

        @Override
        public void onInterstitialAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onInterstitialAdShowed(AdsType adsType) {
            heard.add("showed");
        }

        @Override
        public void onInterstitialAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onVideoAdsSkipped(AdsType adsType) {
            // Keeps the activity's own skip handling and records the event only after it.
            super.onVideoAdsSkipped(adsType);
            heard.add("skipped");
        }

        @Override
        public void onVideoAdsRewarded(AdsType adsType, int amount, String type) {
            heard.add("rewarded");
        }
    }

    /**
     * Both flags are static, so they are cleared to keep one test's setting from reaching the
     * next.
     */
    @After
    public void resetStores() {
        DoodleStore.setPaid(false);
        RewardedAd.setClosedBeforeReward(false);
    }

    /**
     * setup drives create, start and resume, so both the create and the resume steps of the ads
     * have run.
     */
    private static <T extends test> T launch(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /**
     * Takes the first method declared on the launcher class with this name and this parameter
     * count, private ones included; inherited methods are not searched. After the call it idles
     * the main looper so that posted work finishes before the result is checked. An int argument
     * such as 1 is boxed to Integer and unboxed again by invoke.
     */
    private static Object call(test activity, String name, Object... args) throws Exception {
        for (Method method : test.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                Object result = method.invoke(activity, args);
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        // No declared method matched both the name and the parameter count.
        throw new NoSuchMethodException(name);
    }

    /**
     * commit writes the value before returning, and only then is the activity told to reread it.
     */
    private static void setAdFree(test activity, int adFree) {
        activity.getSharedPreferences("tennis", Context.MODE_PRIVATE).edit().putInt("adFree", adFree).commit();
        activity.changeIsAdFree();
    }

    /**
     * The test sees each UnitySendMessage call as one message logged under the Unity tag.
     */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void hideFakeLoadingHidesTheCover() throws Exception {
        test activity = launch(test.class);
        call(activity, "internalHideFakeLoading");
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
        assertEquals(false, call(activity, "isFakeLoadingShowing"));
    }

    @Test
    public void directToMarketOpensTheStorePageOrSaysItDoesNotWork() throws Exception {
        test activity = launch(test.class);
        call(activity, "internalDirectToMarket");
        // The first call starts a view intent on the store page for the app's package.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.cg.tennis"), market.getData());

        // With checkActivities on, starting an intent that no activity handles throws, so the
        // second call takes its other path and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        call(activity, "internalDirectToMarket");
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void featureViewShowsTheBannerOncePerStyleUntilHiddenAndNeverWhenAdFree() throws Exception {
        test activity = launch(test.class);
        // The banner area is the root of the inflated layout, reached as the parent of its top
        // container.
        View bannerArea = (View) activity.findViewById(com.doodlemobile.helper.admob24.R.id.adContainerTop).getParent();
        call(activity, "internalShowFeatureView", 1);
        assertEquals(View.VISIBLE, bannerArea.getVisibility());
        call(activity, "internalHideFeatureView");
        assertEquals(View.GONE, bannerArea.getVisibility());
        // Showing the same style again after internalHideFeatureView makes the area visible again.
        call(activity, "internalShowFeatureView", 1);
        assertEquals(View.VISIBLE, bannerArea.getVisibility());

        // Hidden from outside rather than by internalHideFeatureView: the test expects the same
        // style not to be shown again.
        bannerArea.setVisibility(View.GONE);
        call(activity, "internalShowFeatureView", 1);
        assertEquals(View.GONE, bannerArea.getVisibility());

        // Once ad-free, even a new style does not show the banner.
        setAdFree(activity, 1);
        call(activity, "internalShowFeatureView", 2);
        assertEquals(View.GONE, bannerArea.getVisibility());
    }

    @Test
    public void fullScreenSmallShowsTheInterstitialFromTheSecondRequestUnlessAdFree() throws Exception {
        Listening activity = launch(Listening.class);
        // At launch the one interstitial slot has already loaded.
        assertEquals(List.of("loaded"), activity.heard);
        // The first request shows nothing; the test expects the interstitial only from the second
        // request onward.
        call(activity, "internalShowFullScreenSmall");
        assertEquals(List.of("loaded"), activity.heard);
        call(activity, "internalShowFullScreenSmall");
        // Showed, closed, then loaded again: the slot reloads on hide, so it is ready for the next
        // request.
        assertEquals(List.of("loaded", "showed", "closed", "loaded"), activity.heard);

        setAdFree(activity, 1);
        call(activity, "internalShowFullScreenSmall");
        // Ad-free: the count of events stays at four.
        assertEquals(4, activity.heard.size());
    }

    @Test
    public void rewardedVideoPlaysOnceLoadedAndTellsUnityWhetherItWasWatched() throws Exception {
        // Only create is driven, and the test expects no video to be ready yet.
        Listening activity = Robolectric.buildActivity(Listening.class).create().get();
        assertFalse(activity.UnityAdsIsReady());
        // With no video ready, the test expects nothing sent to Unity and a loaded video
        // afterwards.
        call(activity, "playUnityAds");
        assertTrue(unityMessages().isEmpty());
        assertTrue(activity.UnityAdsIsReady());

        activity.heard.clear();
        // A loaded video sends one finished message to Unity.
        call(activity, "playUnityAds");
        assertEquals(List.of("UnitySendMessage BillingManager.UnityPlayerdFinished()"), unityMessages());
        assertTrue(activity.UnityAdsIsReady());
        // With this flag on, the listener hears rewarded and then skipped across the two plays,
        // and the Unity log grows to two messages.
        RewardedAd.setClosedBeforeReward(true);
        call(activity, "playUnityAds");
        assertEquals(List.of("rewarded", "skipped"), activity.heard);
        assertEquals(2, unityMessages().size());
    }

    @Test
    public void moreGamesOpensTheMoreGamesScreen() throws Exception {
        test activity = launch(test.class);
        call(activity, "internalMoreGames");
        assertEquals(MoreGamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockSetsShowsTheCustomToast() throws Exception {
        test activity = launch(test.class);
        call(activity, "internalShowUnlockSets");
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.unlock_sets), view.getText().toString());
    }

    @Test
    public void billingSellsOnlyWhenPaidAndStopsAfterTheEnd() throws Exception {
        test activity = launch(test.class);
        List<String> answers = new ArrayList<>();
        // The store reports each result to this static listener, which records success or the
        // failure reason.
        DoodleStore.setPurchaseFinishedListener(new DoodleStore.PurchaseFinishedListener() {
            @Override
            public void onPurchaseSuccess() {
                answers.add("success");
            }

            @Override
            public void onPurchaseFail(String reason) {
                answers.add(reason);
            }
        });
        call(activity, "internalStartBilling");
        // Index 2 gives tennis_product_3 and index 0 gives tennis_product_1, so index i names the
        // product numbered i plus one. Unpaid, the purchase is declined and Unity hears nothing.
        call(activity, "purchase", 2);
        assertEquals(List.of("payment declined: tennis_product_3"), answers);
        assertTrue(unityMessages().isEmpty());

        DoodleStore.setPaid(true);
        // Paid, the product sends its sku to Unity before the store reports success.
        call(activity, "purchase", 0);
        assertEquals("success", answers.get(1));
        assertEquals(List.of("UnitySendMessage BillingManager.onPurcaseSuccess(tennis_product_1)"), unityMessages());

        call(activity, "internalEndBilling");
        // After internalEndBilling the store no longer holds its activity and refuses to sell.
        call(activity, "purchase", 0);
        assertEquals("store is not created", answers.get(2));
    }

    @Test
    public void adFreeFollowsThePrefsAndLeftTimeGrows() throws Exception {
        test activity = launch(test.class);
        // call returns the boxed result, so it is compared as an Integer.
        assertEquals(0, call(activity, "internalGetAdFree"));
        setAdFree(activity, 1);
        assertEquals(1, call(activity, "internalGetAdFree"));

        // Left time is a float that grows with real time; the 20 ms sleep gives it time to change.
        float before = (float) call(activity, "internalGetLeftTime");
        Thread.sleep(20);
        assertTrue((float) call(activity, "internalGetLeftTime") > before);
        // The test expects this to be true even with ad-free set to 1.
        assertTrue(activity.CanShowAdsVersion());
    }
}
