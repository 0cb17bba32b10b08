/*
 * Stand-in for the maker's store library: one product of the store, told when it is paid for.
 */
package com.dm.doodlestorelibrary;

public abstract class Goods {
  public final String sku;
  public final int type;
  public final boolean managed;

  public Goods(String sku, int type, boolean managed) {
    this.sku = sku;
    this.type = type;
    this.managed = managed;
  }

  /** Called by the store when a purchase of this product is paid. */
  public abstract void onPurchased();
}
