/*
 * The class under which an ad request carries the layer's own extras (its ad unit id under
 * layerAdUnitId).
 */
package com.doodlemobile.helper;

public class DDLayerCustomEvent {
}
