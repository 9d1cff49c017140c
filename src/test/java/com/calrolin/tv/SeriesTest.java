/*
 * Opens the Séries section from the home screen, enters the series whose card shows "Fronteira",
 * and checks that its episode list shows the season count, the second season and a numbered
 * episode.
 */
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

/** A series' seasons and episodes. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void seriesSeasonsAndEpisodes() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        StartTest.click(activity, "Séries");
        // Clicks "Ver episódios" only when the screen that holds it also shows "Fronteira".
        // Otherwise it clicks "?", which no node shows, so StartTest.action fails with the screen
        // dump.
        StartTest.click(activity, StartTest.waitFor(activity, "Ver episódios").contains("Fronteira") ? "Ver episódios" : "?");
        String episodes = StartTest.waitFor(activity, "A Chegada");
        // "E02" is an episode number label. "2 temporadas" and "Temporada 2" come from the series'
        // season data.
        assertTrue(episodes, episodes.contains("2 temporadas") && episodes.contains("Temporada 2") && episodes.contains("E02"));
    }
}
