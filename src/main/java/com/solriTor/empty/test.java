/*
 * Hosts the Unity game in an Android activity and links it to ads, in-app billing, store rating
 * and a promotional screen. Requests from the game come in through public and internal methods,
 * and most of these only post a message code to MyHandler. Its handleMessage then does the UI or
 * SDK work on the activity's looper thread. onCreate adds the overlay with the fake loading view,
 * reads the ad-free flag from preferences and starts ad setup, while billing starts only after
 * internalStartBilling builds the goods array and posts the create message. Ad callbacks return
 * through the DoodleAdsListener methods, a closed rewarded video is reported to the game with
 * UnitySendMessage, and lifecycle methods forward resume, pause and destroy to the store and the
 * ad helper.
 */
package com.solriTor.empty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cg.tennis.R;
import com.dm.doodlestorelibrary.DoodleStore;
import com.dm.doodlestorelibrary.Goods;
import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.doodlemobile.platformmini.Platform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class test extends UnityPlayerActivity implements DoodleAdsListener {
    /**
     * Name of the Unity GameObject that receives UnitySendMessage calls; onVideoAdsClosed also
     * sends its video-finished message to this object.
     */
    public static final String unityBillingObjectName = "BillingManager";
    public static final String unityPurcaseSuccessFunName = "onPurcaseSuccess";
    /**
     * Message codes read by MyHandler.handleMessage; each internal* method posts one, so the
     * matching _internal* method runs on the handler's thread instead of the caller's.
     */
    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATRUE_VIEW_HIDE = 2;
    private final int HANDLER_FEATURE_SCREEN_DISABLE = 3;
    private final int HANDLER_FAKE_LOADING_HIDE = 5;
    private final int HANDLER_MOREGAMES = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 7;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 8;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 9;
    private final int HANDLER_SHOW_UNLOCK_SETS = 11;
    private final int HANDLER_BILLING_CREATE = 12;
    private final int HANDLER_BILLING_DESTORY = 13;
    private final int FA_CLICK_BUTTON = 19;
    /**
     * Built with the no-argument Handler constructor during field initialisation, so it binds to
     * the looper of the thread that constructs the activity.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Makes _internalShowFullScreenSmall skip its first request; only the second and later
     * requests reach showInterstitial.
     */
    private boolean isFirstShowFullScreenSmall = true;
    private Toast toast = null;
    /**
     * Public message code for a purchase request; the message's obj carries the index into
     * goodsArray.
     */
    public static final int MSG_CALL_BILLING = 100001;
    private DoodleStore store;
    private boolean canShowAds = true;
    /**
     * Preferences file named tennis, read by changeIsAdFree.
     */
    public SharedPreferencesHelper mSph;
    /**
     * A value of 1 suppresses ads: the feature view and both full-screen requests return early.
     * Any other value, including the default 0, lets them through.
     */
    private int mIsAdFree;
    protected final String AD_FREE = "adFree";
    private final String AdmobID1 = "YOUR_ADMOB_AD_UNIT_ID_1";
    private final String AdmobID2 = "YOUR_ADMOB_AD_UNIT_ID_2";

    private View mainLayout;
    private RelativeLayout fakeLoading;
    private long startTime;
    /**
     * Static, so it belongs to the class rather than one activity instance; onCreate sets it to
     * true and _internalHideFakeloading sets it to false.
     */
    private static boolean isShowingFakeLoading = true;
    private int FRNum = 0;
    private static final String[] ADMOB_TEST_DEVICE_IDS = {"YOUR_TEST_DEVICE_ID"};
    /**
     * Set only after the ad helper's onCreate has run; until then UnityAdsIsReady returns false
     * and playUnityAds does nothing.
     */
    boolean doodleAdsCreated = false;
    /**
     * Each rect is (left, top, left + width, top + height); e.g. the middle one spans x 220 to 550
     * and y 394 to 480, a 330 by 86 box. All five share top 394 and height 86.
     */
    private static final Rect FEATRURE_VIEW_RECT_MIDDLE = new Rect(220, 394, 220 + 330, 394 + 86);
    private static final Rect FEATRURE_VIEW_RECT_LEFT = new Rect(0, 394, 0 + 600, 394 + 86);
    private static final Rect FEATRURE_VIEW_RECT_RIGHT = new Rect(200, 394, 200 + 600, 394 + 86);
    private static final Rect FEATRURE_VIEW_RECT_MIDDLE_LONG = new Rect(150, 394, 150 + 500, 394 + 86);
    private static final Rect FEATRURE_VIEW_RECT_BOTTOM_LEFT_LONG = new Rect(150, 394, 150 + 450, 394 + 86);

    /**
     * Rect last chosen by internalShowFeatureView, compared by identity to skip a repeated show;
     * internalHideFeatureView resets it to null.
     */
    private Rect featrueViewRect;
    private String unityAdsReadyFuncName = "UnityAdsReady";
    /**
     * Method invoked on the BillingManager object when a rewarded video closes.
     */
    private String unityAdsPlayedFinished = "UnityPlayerdFinished";
    private String UnityAdsID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Product ids in purchase order; internalStartBilling builds goodsArray from these six, so a
     * purchase index must be 0 to 5.
     */
    private static final String[] GOODS_ID = {"tennis_product_1", "tennis_product_2", "tennis_product_3", "tennis_product_4", "tennis_product_5", "tennis_product_6"};
    private Goods[] goodsArray = null;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getApsAppKey() {
        return "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        // The empty arrays give the ad helper no banner or interstitial units from this activity.
        return new BannerConfig[0];
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        return new DAdsConfig[0];
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // A single AdMob rewarded-video config is the only ad unit this activity supplies.
        return new DAdsConfig[]{
                new DAdsConfig(AdsType.Admob, UnityAdsID, "rewardedVideo"),
        };
    }

    @Override
    public Class getCustomEventAdapterClass(AdFormatType type) {
        // Returning null for both means no custom-event adapter class and no extras bundle for any
        // ad format.
        return null;
    }

    @Override
    public Bundle getCustomEventExtrasBundle(AdFormatType type) {
        return null;
    }

    @Override
    public void onShowAmazonInterstitial(float nextFloat, float nextFloat2) {

    }

    @Override
    public void onShowAmazonVideo(float nextFloat, float nextFloat2) {

    }

    @Override
    public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener) {

    }

    /**
     * Dispatches each message code to its work; everything here runs on the looper the handler was
     * bound to, so view changes and SDK calls made from these cases happen on that thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_RATING:
                    _internalDirectToMarket();
                    break;
                case HANDLER_FEATURE_VIEW_SHOW:
                    _internalShowFeatureView();
                    break;
                case HANDLER_FEATRUE_VIEW_HIDE:
                    _internalHideFeatureView();
                    break;
                case HANDLER_FEATURE_SCREEN_DISABLE:
                    _interanlDisableFeatureScreen();
                    break;
                case HANDLER_FAKE_LOADING_HIDE:
                    _internalHideFakeloading();
                    break;
                case HANDLER_MOREGAMES:
                    _internalMoreGames();
                    break;
                case HANDLER_FULL_SCREEN_SMALL_SHOW:
                    _internalShowFullScreenSmall();
                    break;
                case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
                    _internalShowFullScreenSmallExit();
                    break;
                case HANDLER_FULL_SCREEN_SMALL_HIDE:
                    _internalHideFullScreenSmall();
                    break;
                case HANDLER_SHOW_UNLOCK_SETS:
                    _internalShowUnlockSets();
                    break;
                case HANDLER_BILLING_CREATE:
                    startBilling();
                    break;
                case HANDLER_BILLING_DESTORY:
                    if (store != null) {
                        store.onDestroy();
                    }
                    break;
                case MSG_CALL_BILLING: {
                    // msg.obj holds the boxed int placed by purchase(); it indexes goodsArray, so
                    // internalStartBilling and the billing-create message must already have run.
                    int purchasePos = (int) msg.obj;
                    store.buy(goodsArray[purchasePos]);
                    break;
                }
                default:
                    break;
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("tennis", "onCreate java");

        super.onCreate(savedInstanceState);
        Platform.onCreate(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent and then added through addContentView with match-parent
        // params, so it layers over the existing content instead of replacing it.
        mainLayout = getLayoutInflater().inflate(R.layout.activity_main, null);
        addContentView(mainLayout, params);
        // findViewById searches the whole window, which now includes the overlay just added.
        fakeLoading = findViewById(R.id.fake_loading);
        isShowingFakeLoading = true;
        // Start point for the elapsed time that internalGetLeftTime reports.
        startTime = System.currentTimeMillis();
        mSph = new SharedPreferencesHelper(this, "tennis");
        // Must follow the creation of mSph, because it reads from it.
        changeIsAdFree();
        initAds();
        DoodleStore.setPurchaseFinishedListener(new DoodleStore.PurchaseFinishedListener() {
            @Override
            public void onPurchaseSuccess() {
            }

            @Override
            public void onPurchaseFail(String reason) {
            }
        });

        // Applied once at creation and again in onWindowFocusChanged.
        hideSystemUI();
    }

    /**
     * Ad helper setup waits for Google Mobile Ads initialisation: the callback logs each adapter's
     * status, then creates the helper with a set naming the MobileAds class and marks it created.
     */
    void initAds() {
        try {
            MobileAds.initialize(this,
                    initializationStatus -> {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("DoodleAds", String.format(
                                    "admob Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }
                        Set<String> set = new HashSet();
                        set.add("com.google.android.gms.ads.MobileAds");
                        DoodleAds.onCreate(this, this, set);
                        doodleAdsCreated = true;
                    });
        } catch (Error e) {
            // Catching Error covers linkage failures such as a missing Mobile Ads class; the
            // helper is then created at once with the two-argument onCreate, without any
            // initialisation callback.
            e.printStackTrace();
            DoodleAds.onCreate(this, this);
            doodleAdsCreated = true;
        }
    }

    /**
     * Opens this package's store page through the market scheme; if no app handles that intent,
     * startActivity throws and a long toast is shown instead.
     */
    private void _internalDirectToMarket() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + getPackageName()));

        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
        }
    }

    private void _interanlDisableFeatureScreen() {
    }

    /**
     * Uses GONE so the placeholder also stops taking layout space, and records that it is no
     * longer showing.
     */
    private void _internalHideFakeloading() {
        Log.i("cg", "***_internalHideFakeloading****");
        fakeLoading.setVisibility(View.GONE);
        isShowingFakeLoading = false;
    }

    private void _internalHideFeatureView() {
        try {
            // Exceptions from the ad helper are logged so they do not escape the handler.
            DoodleAds.showBanner(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _internalHideFullScreenSmall() {
    }

    /**
     * OutOfMemoryError gets its own clause because it is an Error, which the Exception clause does
     * not catch.
     */
    private void _internalMoreGames() {
        Log.i("tag", "startMoreGamesActivity");
        try {
            Intent in = new Intent(this, MoreGamesActivity.class);
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private void _internalShowFeatureView() {
        try {
            DoodleAds.showBanner(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _internalShowFullScreenSmall() {
        try {
            // e.g. first request: flag true, so it is cleared and the method returns; second
            // request: flag false, so showInterstitial runs.
            if (isFirstShowFullScreenSmall) {
                isFirstShowFullScreenSmall = false;
                return;
            }
            DoodleAds.showInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _internalShowFullScreenSmallExit() {
    }

    /**
     * One Toast is kept and reused; each call inflates a fresh view and swaps it in, and the short
     * duration is set only when the Toast is first created.
     */
    private void _internalShowUnlockSets() {
        LayoutInflater inflater = getLayoutInflater();
        View toastView = inflater.inflate(R.layout.my_toast, null);

        // Use a null parent because we are using a custom layout

        // Instantiating the Toast instance
        if (toast == null) {
            toast = new Toast(getApplicationContext());
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setView(toastView);
        }

        toast.show();
    }


    /**
     * Posting instead of calling directly moves the intent launch onto the handler's thread,
     * whatever thread calls this.
     */
    private void internalDirectToMarket() {
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    private void internalDisableFeatureScreen() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_SCREEN_DISABLE);
    }

    private void internalEndBilling() {
        myHandler.sendEmptyMessage(HANDLER_BILLING_DESTORY);
    }

    private void internalFlurryButton(int button_id) {
    }

    /**
     * Returns the cached flag; changeIsAdFree must run again to pick up a newer stored value.
     */
    private int internalGetAdFree() {
        return mIsAdFree;
    }

    /**
     * Milliseconds since onCreate recorded startTime, returned as a float; e.g. 2500 means 2.5
     * seconds since creation.
     */
    private float internalGetLeftTime() {
        return System.currentTimeMillis() - startTime;
    }

    private void internalHideFakeLoading() {
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    /**
     * Clearing the rect lets the next internalShowFeatureView, with any style, post a show again.
     */
    private void internalHideFeatureView() {
        featrueViewRect = null;
        myHandler.sendEmptyMessage(HANDLER_FEATRUE_VIEW_HIDE);
    }

    private void internalHideFullScreenSmall() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    /**
     * Both readiness queries report false whatever the ad state.
     */
    private boolean internalIsFulScreenSmallReady() {
        return false;
    }

    private boolean internalIsFullScreenSmallShowing() {
        return false;
    }

    private void internalMoreGames() {
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }

    /**
     * Logs the SDK level, sets canShowAds and returns true on every version.
     */
    public boolean CanShowAdsVersion() {
        Log.i("DoodleAds", "CanShowAdsVersion  version:" + Build.VERSION.SDK_INT);
        canShowAds = true;
        return true;
    }

    /**
     * Guarded by doodleAdsCreated because initAds creates the helper inside an asynchronous
     * callback.
     */
    public boolean UnityAdsIsReady() {
        if (!doodleAdsCreated)
            return false;
        return DoodleAds.isVideoAdsReady();
    }

    /**
     * Style picks a rect: 1 left, 2 right, 3 middle long, 4 bottom-left long, anything else
     * middle. If that rect is already current the call returns without posting; e.g. style 3 then
     * 3 posts once, while 3 then 1 posts twice. The rect is only recorded here, and the posted
     * message just calls showBanner(true).
     */
    private void internalShowFeatureView(int style) {

        if (mIsAdFree == 1) return;

        if (style == 1) {
            if (featrueViewRect == FEATRURE_VIEW_RECT_LEFT) return;
            featrueViewRect = FEATRURE_VIEW_RECT_LEFT;
        } else if (style == 2) {
            if (featrueViewRect == FEATRURE_VIEW_RECT_RIGHT) return;
            featrueViewRect = FEATRURE_VIEW_RECT_RIGHT;
        } else if (style == 3) {
            if (featrueViewRect == FEATRURE_VIEW_RECT_MIDDLE_LONG) return;
            featrueViewRect = FEATRURE_VIEW_RECT_MIDDLE_LONG;
        } else if (style == 4) {
            if (featrueViewRect == FEATRURE_VIEW_RECT_BOTTOM_LEFT_LONG) return;
            featrueViewRect = FEATRURE_VIEW_RECT_BOTTOM_LEFT_LONG;
        } else {
            if (featrueViewRect == FEATRURE_VIEW_RECT_MIDDLE) return;
            featrueViewRect = FEATRURE_VIEW_RECT_MIDDLE;
        }
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);

    }

    /**
     * Reads key adFree with default 0, so a missing value means ads are allowed; it is public so
     * it can be run again after the stored value changes.
     */
    public void changeIsAdFree() {
        mIsAdFree = mSph.getInt(AD_FREE, 0);
    }

    /**
     * Both full-screen requests return early for ad-free users before posting anything.
     */
    private void internalShowFullScreenExitSmall() {
        if (mIsAdFree == 1) return;
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
    }

    private void internalShowFullScreenSmall() {
        if (mIsAdFree == 1) return;
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
    }

    /**
     * buttonID is boxed into the message object and read back in the MSG_CALL_BILLING case.
     */
    protected void purchase(int buttonID) {
        Log.i("cg", "*******purchase");
        if (myHandler != null) {
            myHandler.sendMessage(myHandler.obtainMessage(MSG_CALL_BILLING, buttonID));
        }
    }

    private void internalShowUnlockSets() {
        myHandler.sendEmptyMessage(HANDLER_SHOW_UNLOCK_SETS);
    }

    /**
     * Builds six CustomGoods, passing false as the last argument for index 0 and true for indices
     * 1 to 5, then posts the create message. goodsArray has to exist before startBilling hands it
     * to the store.
     */
    private void internalStartBilling() {
        // Only the first product is consumable
        goodsArray = new CustomGoods[GOODS_ID.length];
        for (int i = 0; i < GOODS_ID.length; i++) {
            goodsArray[i] = new CustomGoods(this, GOODS_ID[i], 0, i > 0);
        }
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }

    private boolean isFakeLoadingShowing() {
        return isShowingFakeLoading;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The store is resumed only if billing was started.
        if (store != null) {
            store.onResume();
        }
        DoodleAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DoodleAds.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The store and the ad helper are released after super.onDestroy; store is null if billing
        // never started.
        super.onDestroy();
        if (store != null) {
            store.onDestroy();
        }
        DoodleAds.onDestroy();
    }

    /**
     * Runs from the handler: the store is built with the key and the goods array, then attached to
     * this activity through onCreate.
     */
    protected void startBilling() {
        Log.i("fishing purchase", "HANDLER_BILLING_CREATE new store begin");
        store = new DoodleStore(base64EncodedPublicKey, goodsArray);
        store.onCreate(this);
        Log.i("fishing purchase", "HANDLER_BILLING_CREATE new store end");
    }

    public void playUnityAds() {
        Log.i("internalPlayVideo", "PlayVideo");
        // Does nothing unless the helper exists and reports a video ready; the outcome reaches the
        // game later through onVideoAdsClosed.
        if (!doodleAdsCreated || !DoodleAds.isVideoAdsReady())
            return;
        DoodleAds.showVideoAds();
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdLoadError(AdsType adsType, int errorCode) {
        // Logs by network; any AdsType other than UnityAds, Admob or Facebook throws
        // IllegalStateException out of this callback.
        switch (adsType) {
            case UnityAds:
                Log.d("DoodleAds", " onVideoShowStart UnityAds:" + adsType + "  error:" + errorCode);
                break;
            case Admob:
                Log.d("DoodleAds", " onVideoShowStart Admob:" + adsType + "  error:" + errorCode);

                break;
            case Facebook:
                Log.d("DoodleAds", " onVideoShowStart Facebook:" + adsType + "  error:" + errorCode);

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + adsType + "  error:" + errorCode);
        }
    }


    @Override
    public void onInterstitialAdClicked(AdsType adsType) {

    }





    @Override
    public void onInterstitialAdShowed(AdsType adsType) {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onMaxInterstitialAdLoadedEcpm(double ecpm) {

    }

    @Override
    public void onInterstitialAdEcpm(AdsType adsType, float revenue, String currency,
            String adUnitId, String networkName, String name) {
    }

    @Override
    public void onFacebookInterstitialDisplayed() {

    }

    @Override
    public void onFacebookInterstitialDismissed() {

    }

    @Override
    public void onFacebookLoggingImpression(AdsType adsType, float revenue, String currency,
            String adUnitId, String networkName, String name) {

    }

    @Override
    public void onAdaptiveBannerHeight(int height) {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerClicked(AdsType adsType) {

    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsReady:" + adsType);
    }

    @Override
    public void onVideoAdsShowedFailed(AdsType adsType) {
    }

    @Override
    public void onVideoShowStart(AdsType adsType) {
        // Any AdsType outside the three listed cases throws IllegalStateException from this
        // callback.
        switch (adsType) {
            case UnityAds:
                Log.d("DoodleAds", " onVideoShowStart UnityAds:" + adsType);
                break;
            case Admob:
                Log.d("DoodleAds", " onVideoShowStart Admob:" + adsType);

                break;
            case Facebook:
                Log.d("DoodleAds", " onVideoShowStart Facebook:" + adsType);

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + adsType);
        }
    }

    @Override
    public void onVideoAdsShowed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsClicked(AdsType adsType) {

    }

    @Override
    public void onVideoAdsClosed(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsClosed:" + adsType);
        // The game is told through UnitySendMessage with an empty argument. onVideoAdsRewarded has
        // an empty body, so closing is the only video signal sent to Unity.
        UnityPlayer.UnitySendMessage(unityBillingObjectName, unityAdsPlayedFinished, "");
    }

    @Override
    public void onVideoAdsEcpm(AdsType adsType, float revenue, String currency,
            String adUnitId, String networkName, String name) {
    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsSkiped:" + adsType);
    }

    @Override
    public void onVideoAdsRewarded(AdsType adsType, int amount, String type) {
    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int errorCode) {

    }

    @Override
    public void onFacebookVideoLoggingImpression(AdsType adsType, float revenue, String currency,
            String adUnitId, String networkName, String name) {

    }

    @Override
    public void onFacebookVideoCompleted() {

    }

    @Override
    public void onFacebookVideoClosed() {

    }


    /**
     * On API 30 and above the insets controller hides the status and navigation bars, and a swipe
     * shows them briefly. Older versions use the immersive sticky flags, which also lay content
     * out behind the bars.
     */
    private void hideSystemUI() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= 30) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Hiding is applied again each time focus returns, since the bars can come back while
        // another window such as an ad or dialog holds focus.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

}
