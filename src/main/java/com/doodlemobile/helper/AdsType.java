/*
 * The ad networks a source can come from.
 */
package com.doodlemobile.helper;

public enum AdsType {
  Admob, UnityAds, Facebook
}
