/*
 * Stand-in for the Google Mobile Ads SDK (not served here): initialization answers on the main
 * looper with one adapter, this SDK itself, ready.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    long start = SystemClock.uptimeMillis();
    new Handler(Looper.getMainLooper()).post(() -> {
      AdapterStatus ready = new AdapterStatus("Ready", (int) (SystemClock.uptimeMillis() - start));
      listener.onInitializationComplete(
          () -> Collections.singletonMap(MobileAds.class.getName(), ready));
    });
  }
}
