/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt): a plain view where the game
 * would draw, and the message channel to the game's scripts, which logs each message (tag "Unity").
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
  public UnityPlayer(Context context) {
    super(context);
  }

  public static void UnitySendMessage(String gameObject, String method, String message) {
    Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
  }
}
