/*
 * Checks that a favourite stored in the "favorites" preference before the activity starts is
 * listed under "Favoritos" on the live channels screen.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A favourite kept in the "favorites" preference by an earlier run is listed under "Favoritos". */
@RunWith(RobolectricTestRunner.class)
public class FavoritesRestartTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void keptFavouriteIsListed() throws Exception {
        // commit() writes synchronously, so the set is stored before the home screen reads it.
        StartTest.prefs().edit().putStringSet("favorites", Collections.singleton("x:42")).commit();
        MainActivity activity = BrowseTest.home(StartTest.server);
        FilmPlayerTest.showWindow(activity);
        // The star beside ESPN HD shows that the stored id "x:42" was matched to that channel.
        StartTest.waitFor(activity, "1  ★ ESPN HD");
        StartTest.click(activity, "5 canais");
        StartTest.waitFor(activity, "Todos os canais · 5   (Menu ou segurar OK: favoritar)");
        LiveChannelsTest.focus(activity, "Favoritos");
        // A count of 1 shows that only the stored id was found.
        String favourites = StartTest.waitFor(activity, "Favoritos · 1   (Menu ou segurar OK: favoritar)");
        assertTrue(favourites, favourites.contains("ESPN") && !favourites.contains("GloboNews"));
    }
}
