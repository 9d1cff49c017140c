package com.calrolin.tv;

import static com.calrolin.tv.StartTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.SoundPlayer;

/** The select click and the focus-move tick play once the sounds have loaded, and not when uiSounds is off. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class NavigationSoundTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void navigationSoundsPlayOnSelectAndFocusMovesOnceLoaded() throws Exception {
        MainActivity activity = launch(new Intent()).get();
        shadowOf(SoundPlayer.soundPool).notifyResourceLoaded(R.raw.ui_move, true);
        shadowOf(SoundPlayer.soundPool).notifyResourceLoaded(R.raw.ui_select, true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ui_select));
        // A focus move right after a D-pad key ticks: down the settings menu.
        MainActivity live = LiveTest.espn(server);
        LiveTest.key(live, KeyEvent.KEYCODE_SETTINGS);
        LiveTest.pumpFor(live, "Somente canais de TV");
        shadowOf(SoundPlayer.soundPool).clearPlayed();
        LiveTest.key(live, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ui_move));
        LiveTest.pumpFor(live, "Pular abertura automaticamente");
        // A focus move long after the last D-pad key (a programmatic one) stays silent.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        shadowOf(SoundPlayer.soundPool).clearPlayed();
        LiveChannelsTest.focus(live, "Mostrar botão Pular abertura");
        LiveTest.pumpFor(live, "Pular abertura automaticamente");
        assertFalse(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ui_move));
        LiveTest.key(live, KeyEvent.KEYCODE_BACK);
        prefs().edit().putBoolean("uiSounds", false).apply();
        shadowOf(SoundPlayer.soundPool).clearPlayed();
        LiveTest.key(live, KeyEvent.KEYCODE_DPAD_UP);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        LiveTest.pumpFor(live, "Somente canais de TV");
        assertFalse(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ui_move));
        assertFalse(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ui_select));
    }
}
