/*
 * Stand-in for the maker's store library over the app store's billing (billing is not rebuilt).
 * Every purchase is answered unpaid, unless a test's own call sets the store paid; a store that is
 * not created, or already destroyed, refuses to sell.
 */
package com.dm.doodlestorelibrary;

import android.app.Activity;

public class DoodleStore {
  private static PurchaseFinishedListener purchaseFinishedListener;
  private static boolean paid;

  private Activity activity;

  public interface PurchaseFinishedListener {
    void onPurchaseSuccess();

    void onPurchaseFail(String reason);
  }

  public DoodleStore(String base64PublicKey, Goods[] goods) {
  }

  public static void setPurchaseFinishedListener(PurchaseFinishedListener listener) {
    purchaseFinishedListener = listener;
  }

  public static void setPaid(boolean isPaid) {
    paid = isPaid;
  }

  public void onCreate(Activity activity) {
    this.activity = activity;
  }

  public void onResume() {
  }

  public void onDestroy() {
    activity = null;
  }

  public void buy(Goods item) {
    if (activity == null) {
      purchaseFinishedListener.onPurchaseFail("store is not created");
    } else if (!paid) {
      purchaseFinishedListener.onPurchaseFail("payment declined: " + item.sku);
    } else {
      item.onPurchased();
      purchaseFinishedListener.onPurchaseSuccess();
    }
  }
}
