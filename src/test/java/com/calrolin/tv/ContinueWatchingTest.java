package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J20: a film left at 2:00 of 5:00 is kept in the account's watch history: its details and the films'
 * hero offer "Continuar filme" with "Faltam 3 min", Início lists it under "Continuar assistindo", and
 * playing it from there starts at 2:00.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void aFilmStoppedPartWayContinuesWhereItStopped() throws Exception {
        MainActivity activity = FilmPlayerTest.film(StartTest.server);
        for (int i = 0; i < 12; i++) LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        FilmPlayerTest.pumpToPosition(activity, 120);
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        String details = FilmPlayerTest.pumpUntilGone(activity, " / 5:00]");
        details = LiveTest.pumpFor(activity, "[Continuar filme]");
        assertTrue(details, details.contains("[Faltam 3 min]") && details.contains("Elenco: Rui Costa, Bia Souza"));
        JSONObject kept = null;
        for (Map.Entry<String, ?> e : StartTest.prefs().getAll().entrySet()) {
            if (e.getKey().startsWith("watch_history:")) kept = new JSONArray((String) e.getValue()).getJSONObject(0);
        }
        assertTrue(String.valueOf(kept), kept.getString("id").equals("1001") && kept.getLong("position") >= 120000 && kept.getLong("duration") == 300000);
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        String hero = LiveTest.pumpFor(activity, "[Continuar filme]");
        assertTrue(hero, hero.contains("[Faltam 3 min]") && !hero.contains("Elenco: Rui Costa, Bia Souza"));
        LiveTest.press(activity, "Início");
        LiveTest.pumpFor(activity, "[Continuar assistindo]");
        LiveTest.pumpFor(activity, "[Caçada Noturna]");
        LiveTest.press(activity, "Caçada Noturna");
        LiveTest.pumpFor(activity, " / 5:00]");
        assertTrue(StartTest.screen(activity), FilmPlayerTest.position(activity) >= 120);
    }
}
