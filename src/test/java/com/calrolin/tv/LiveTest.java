package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import com.calrolin.tv.standin.IptvStandIn;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Live TV from MainActivity: the home page's strip, the live player, its keys, and the settings it opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private static IptvStandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new IptvStandIn(new File("stubs/server/data/iptv"), 0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * The live screen animates forever: its activity is closed while the looper still runs, so the
     * frame it waits for is delivered and the next test's screen recomposes.
     */
    @org.junit.After
    public void close() {
        StartTest.last.pause().stop().destroy();
        for (int i = 0; i < 200; i++) ShadowLooper.runMainLooperOneTask();
    }

    /** Runs main-looper tasks one by one (the live screen animates forever) until the screen shows text. */
    static String pumpFor(MainActivity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            for (int i = 0; i < 50; i++) ShadowLooper.runMainLooperOneTask();
            String screen = StartTest.screen(activity);
            if (screen.contains(text)) return screen;
            Thread.sleep(10);
        }
        throw new AssertionError("waited for " + text + ", screen:\n" + StartTest.screen(activity));
    }

    /** Runs main-looper tasks one by one until the app has logged text under tag. */
    static void pumpForLog(String tag, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 50; i++) ShadowLooper.runMainLooperOneTask();
            if (org.robolectric.shadows.ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text))) return;
            Thread.sleep(10);
        }
        throw new AssertionError("waited for the log " + text + " in " + org.robolectric.shadows.ShadowLog.getLogsForTag(tag));
    }

    /** Clicks without idling the main looper (which never idles once the live screen animates). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void press(MainActivity activity, String text) {
        ((kotlin.jvm.functions.Function0<Boolean>) StartTest.action(activity, text, androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())).invoke();
    }

    static void key(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    static boolean focused(androidx.compose.ui.semantics.SemanticsNode node) {
        if (Boolean.TRUE.equals(node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getFocused(), () -> null))) return true;
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) if (focused(child)) return true;
        return false;
    }

    static MainActivity espn(IptvStandIn server) throws Exception {
        MainActivity activity = BrowseTest.home(server);
        FilmPlayerTest.showWindow(activity);
        StartTest.waitFor(activity, "TV ao vivo");
        press(activity, "1  ESPN HD");
        pumpFor(activity, "Futebol ao Vivo");
        // Keys reach the screen once its box holds the focus, which it asks for after its first frame.
        for (int i = 0; i < 1000 && !focused(StartTest.root(activity)); i++) ShadowLooper.runMainLooperOneTask();
        return activity;
    }

    /**
     * One live session: after the live screen has animated, a new screen of the same
     * process no longer recomposes under Robolectric, so the jobs run one after the other.
     */
    @Test
    public void liveTvGuideFavouritesAndSettings() throws Exception {
        MainActivity activity = espn(server);
        assertTrue(StartTest.screen(activity).contains("AO VIVO"));
        // The programme guide and a reminder.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        pumpFor(activity, "Resenha Esportiva");
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        pumpFor(activity, "Lembrete ativado: avisamos 1 min antes");
        assertTrue(StartTest.prefs().getString("reminders_v1", "").contains("Resenha Esportiva"));
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Holding OK favourites the channel.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        pumpFor(activity, "★");
        assertTrue(StartTest.prefs().getStringSet("favorites", java.util.Collections.emptySet()).contains("x:42"));
        // ▲ from the first channel wraps to the last; ◀ shows its card; OK opens the panel.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        Thread.sleep(300);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        String card = pumpFor(activity, "Cartoon Network");
        assertTrue(card, card.contains("[5]") && card.contains("Sem programação para este canal"));
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        pumpFor(activity, "Todos os canais  ·  5 canais");
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The stand-in has no stream for the channel, so the player reconnects with its backoff.
        org.robolectric.shadows.ShadowLog.clear();
        pumpForLog("SynapsePlayer", "reconectando (tentativa 3, em 2000 ms)");
        // A typed number tunes that channel, and its card shows.
        key(activity, KeyEvent.KEYCODE_3);
        String tuned = pumpFor(activity, "GloboNews");
        assertTrue(tuned, tuned.contains("[3]") && !tuned.contains("Cartoon Network"));
        // The settings key, the TV-only filter, "Trocar conta".
        key(activity, KeyEvent.KEYCODE_SETTINGS);
        pumpFor(activity, "5 de 5 canais");
        press(activity, "Somente canais de TV");
        pumpFor(activity, "de 5 canais");
        assertTrue(StartTest.prefs().getBoolean("onlyTvChannels", false));
        press(activity, "Conta");
        pumpFor(activity, "Trocar conta");
        press(activity, "Trocar conta");
        String form = pumpFor(activity, "Entrar");
        assertTrue(form, form.contains(server.url()) && form.contains("demo"));
    }
}
