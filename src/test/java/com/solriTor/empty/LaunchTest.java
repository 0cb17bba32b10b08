/*
 * Launches the activity through create, start and resume and checks the order of its content: the
 * Unity player first, then a visible loading cover, then the hidden ads banner area. It also
 * expects the ads to have been created and a rewarded video loaded by the end of launch, and it
 * streams log output to standard out.
 */
package com.solriTor.empty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.cg.tennis.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android creates the launcher activity, and the ads start behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchCoversUnityWithTheLoadingScreenAndLoadsTheRewardedVideo() {
        ShadowLog.stream = System.out;
        test activity = Robolectric.buildActivity(test.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        View fakeLoading = content.getChildAt(1).findViewById(R.id.fake_loading);
        assertEquals(View.VISIBLE, fakeLoading.getVisibility());
        assertEquals(View.GONE, content.getChildAt(2).getVisibility());
        assertTrue(activity.doodleAdsCreated);
        assertTrue(activity.UnityAdsIsReady());
    }
}
