/*
 * The app's start: NtfsForgeApp is created, MainActivity resumes and its home screen composes,
 * lays out and draws its text with no drive attached.
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof NtfsForgeApp);
        assertTrue(activity.isResumed());
        List<String> texts = Launcher.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.app_name)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.home_get_pro)));
    }
}
