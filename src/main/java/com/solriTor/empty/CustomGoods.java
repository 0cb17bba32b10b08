/*
 * A store product that, once the store reports it paid, sends its sku to the Unity object and
 * method named by static fields of the launcher activity class.
 */
package com.solriTor.empty;

import android.content.Context;

import com.dm.doodlestorelibrary.Goods;
import com.unity3d.player.UnityPlayer;

public class CustomGoods extends Goods {
    public CustomGoods(Context context, String sku, int type, boolean managed) {
        super(sku, type, managed);
    }

    @Override
    public void onPurchased() {
        UnityPlayer.UnitySendMessage(test.unityBillingObjectName, test.unityPurcaseSuccessFunName, sku);
    }
}
