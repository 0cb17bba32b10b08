/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a failed load with its response.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  private final ResponseInfo responseInfo;

  public LoadAdError(int code, String message, ResponseInfo responseInfo) {
    super(code, message);
    this.responseInfo = responseInfo;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }
}
