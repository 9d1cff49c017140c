package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "Populares" row kept for the account ("home_popular:<server>|<user>") shows on Início, its
 * titles ranked, an entry without a name left out; OK on a film opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularRowTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void keptPopularTitlesShowAndOpen() throws Exception {
        StartTest.prefs().edit().putString("home_popular:" + StartTest.server.url() + "|demo",
                "{\"updated\":1,\"items\":[{\"id\":\"9\"},{\"id\":\"1001\",\"name\":\"Caçada Noturna\",\"ext\":\"mp4\",\"year\":\"2021\"}]}").commit();
        MainActivity activity = BrowseTest.home(StartTest.server);
        FilmPlayerTest.showWindow(activity);
        String home = LiveTest.pumpFor(activity, "[Populares]");
        assertTrue(home, home.contains("[1]") && !home.contains("[2]") && home.contains("[Caçada Noturna]"));
        assertTrue(ContinueWatchingTest.clickCardAfter(StartTest.root(activity), "Populares", "Caçada Noturna", new boolean[1]));
        LiveTest.pumpFor(activity, "Elenco: Rui Costa, Bia Souza");
    }
}
