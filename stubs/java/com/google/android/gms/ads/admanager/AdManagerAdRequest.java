/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a request keeps each network extras
 * bundle under its adapter class.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdManagerAdRequest {
  private final Map<Class<?>, Bundle> networkExtras;

  private AdManagerAdRequest(Map<Class<?>, Bundle> networkExtras) {
    this.networkExtras = networkExtras;
  }

  public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  public static class Builder {
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtrasBundle) {
      networkExtras.put(adapterClass, networkExtrasBundle);
      return this;
    }

    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(new HashMap<>(networkExtras));
    }
  }
}
