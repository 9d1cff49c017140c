/*
 * Seeds three saved reminders under "reminders_v1" before the home screen opens, then drives
 * MainActivity through the StartTest and LiveTest helpers. A reminder due soon shows its popup and
 * is removed from the saved list. Back dismisses it so the next due reminder appears, and OK on
 * that one opens the live channel. A reminder whose end has already passed never shows.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved reminders come back at the start and pop up a minute before; Back closes one, OK opens its channel. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    /**
     * Builds one saved reminder with the keys k (channel id), n (channel name), t (title), s
     * (start) and l (60,000 ms). The key e (end) is set one hour after s, e.g. s = 1,000 gives e =
     * 3,601,000.
     */
    static JSONObject reminder(String channel, String name, String title, long start) throws Exception {
        return new JSONObject().put("k", channel).put("n", name).put("t", title).put("s", start).put("e", start + 3_600_000L).put("l", 60_000L);
    }

    @Test
    public void dueReminderPopsUpAndOpensItsChannel() throws Exception {
        long now = System.currentTimeMillis();
        // Two reminders start 30 s and 40 s from now, so both are due. The third started two hours
        // ago and its "e" is overwritten to 1 s ago, so it is already over. apply() runs before
        // the home screen opens, so the launch reads all three.
        StartTest.prefs().edit().putString("reminders_v1", new JSONArray()
                .put(reminder("x:50", "GloboNews", "Jornal da Noite", now + 30_000L))
                .put(reminder("x:42", "ESPN HD", "Resenha Esportiva", now + 40_000L))
                .put(reminder("x:51", "CNN Brasil 4K", "Já Acabou", now - 7_200_000L).put("e", now - 1000L))
                .toString()).apply();
        MainActivity activity = BrowseTest.home(StartTest.server);
        String popup = StartTest.waitFor(activity, "Jornal da Noite");
        assertTrue(popup, popup.contains("Lembrete · Começa em ") && popup.contains("OK para assistir · Voltar para fechar"));
        // Once its popup shows, the reminder is gone from the saved list, so it cannot pop up
        // again.
        assertFalse(StartTest.prefs().getString("reminders_v1", "").contains("Jornal da Noite"));

        // Back dismisses the first popup. The ESPN reminder, which is also due, takes its place.
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        StartTest.waitFor(activity, "Resenha Esportiva");
        assertFalse(StartTest.screen(activity).contains("Jornal da Noite"));
        // ENTER acts as the OK key on the popup.
        LiveTest.key(activity, KeyEvent.KEYCODE_ENTER);
        String live = LiveTest.pumpFor(activity, "AO VIVO");
        // The live screen shows ESPN with no popup left, and the expired reminder never appeared.
        assertTrue(live, live.contains("ESPN") && !live.contains("OK para assistir") && !live.contains("Já Acabou"));
    }
}
