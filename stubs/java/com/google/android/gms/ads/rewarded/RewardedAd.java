/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a rewarded ad, see FullScreenAd. The
 * user watches it to the end and earns the reward, unless a test's own call makes them close it
 * first.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd extends FullScreenAd {
  private static boolean closedBeforeReward;

  private RewardedAd(ResponseInfo responseInfo) {
    super(responseInfo);
  }

  public static void setClosedBeforeReward(boolean closed) {
    closedBeforeReward = closed;
  }

  public static void load(Context context, String adUnitId, AdManagerAdRequest request,
      RewardedAdLoadCallback callback) {
    requestAd(adUnitId, callback, RewardedAd::new);
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    present(closedBeforeReward ? null : () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
  }
}
