/*
 * Stand-in for the Google Mobile Ads SDK (not served here): one adapter's entry in a response;
 * its error is null when that adapter filled.
 */
package com.google.android.gms.ads;

public class AdapterResponseInfo {
  private final String adSourceName;
  private final String adSourceInstanceName;
  private final long latencyMillis;
  private final AdError adError;

  public AdapterResponseInfo(String adSourceName, String adSourceInstanceName, long latencyMillis,
      AdError adError) {
    this.adSourceName = adSourceName;
    this.adSourceInstanceName = adSourceInstanceName;
    this.latencyMillis = latencyMillis;
    this.adError = adError;
  }

  public String getAdSourceName() {
    return adSourceName;
  }

  public String getAdSourceInstanceName() {
    return adSourceInstanceName;
  }

  public long getLatencyMillis() {
    return latencyMillis;
  }

  public AdError getAdError() {
    return adError;
  }
}
