/*
 * Stand-in for the maker's cross-promotion platform: the more-games screen, which only says what it
 * would list.
 */
package com.doodlemobile.platformmini;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoreGamesActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText("More games");
    setContentView(text);
  }
}
