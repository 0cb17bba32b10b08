/*
 * One ad source of one network behind a LayerSlot: it loads one ad at a time and shows it.
 */
package com.doodlemobile.helper.layer;

import com.doodlemobile.helper.AdsType;

public interface LayerAdBase {
  AdsType getAdsType();

  void load();

  /** Returns false when no ad is loaded. */
  boolean show();

  boolean isLoaded();

  void destroy();
}
