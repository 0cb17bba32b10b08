/*
 * One configured ad source: its network, its ad unit id, and the name it is reported under.
 */
package com.doodlemobile.helper;

public class DAdsConfig {
  public final AdsType adsType;
  public final String adUnitId;
  public final String name;

  public DAdsConfig(AdsType adsType, String adUnitId, String name) {
    this.adsType = adsType;
    this.adUnitId = adUnitId;
    this.name = name;
  }
}
