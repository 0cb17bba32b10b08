/*
 * Stand-in for the maker's cross-promotion platform, which is not served here.
 */
package com.doodlemobile.platformmini;

import android.app.Activity;

public class Platform {
  public static void onCreate(Activity activity) {
  }
}
