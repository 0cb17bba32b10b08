/*
 * One configured banner unit. This app configures none.
 */
package com.doodlemobile.helper;

public class BannerConfig {
}
