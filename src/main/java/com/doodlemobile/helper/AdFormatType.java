/*
 * The full-screen ad formats a slot serves.
 */
package com.doodlemobile.helper;

public enum AdFormatType {
  Interstitial, Video
}
