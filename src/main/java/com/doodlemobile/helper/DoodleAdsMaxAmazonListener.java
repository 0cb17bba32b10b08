/*
 * Handed to the listener when a MAX banner with Amazon bidding is to load.
 */
package com.doodlemobile.helper;

public interface DoodleAdsMaxAmazonListener {
}
