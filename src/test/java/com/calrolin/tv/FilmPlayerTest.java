package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.calrolin.tv.standin.IptvStandIn;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import unnamed.WatchdogConstants;

/**
 * A film (then an episode) in the overlay player, from MainActivity. The stand-in film (media/movie/1001.mkv) is a
 * 5-minute Matroska file whose one video track has no decoder under Robolectric: ExoPlayer plays it
 * with no renderer, its position following Robolectric's clock, so the controls act on a real player.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmPlayerTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d\\d) / 5:00\\]");

    /**
     * Robolectric leaves the window's ViewRootImpl "app invisible" (its host counts as GONE), so it never
     * draws and Compose then lays out only changes that reach the root: lazy rows opened later (the
     * home page's "Continuar assistindo") would stay empty. The window is made visible as on a device.
     */
    static void showWindow(MainActivity activity) throws Exception {
        Object viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
        java.lang.reflect.Method visibility = viewRoot.getClass().getDeclaredMethod("dispatchAppVisibility", boolean.class);
        visibility.setAccessible(true);
        visibility.invoke(viewRoot, true);
    }

    /** Logs in, opens "Caçada Noturna" from the films' hero and plays it in the overlay player. */
    static MainActivity film(IptvStandIn server) throws Exception {
        MainActivity activity = BrowseTest.home(server);
        showWindow(activity);
        StartTest.click(activity, "Filmes");
        StartTest.waitFor(activity, "Caçada Noturna");
        StartTest.click(activity, "Mais informações");
        StartTest.waitFor(activity, "Elenco: Rui Costa, Bia Souza");
        LiveTest.press(activity, "Assistir");
        LiveTest.pumpFor(activity, " / 5:00]");
        return activity;
    }

    /** The position the controls show, in seconds (-1 when they are hidden). */
    static int position(MainActivity activity) {
        Matcher m = TIME.matcher(StartTest.screen(activity));
        return m.find() ? Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)) : -1;
    }

    /** Pumps the looper until the controls show a position of at least seconds. */
    static int pumpToPosition(MainActivity activity, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            LiveTest.pumpFor(activity, "");
            int at = position(activity);
            if (at >= seconds) return at;
        }
        throw new AssertionError("waited for " + seconds + " s, screen:\n" + StartTest.screen(activity));
    }

    /** Pumps the looper until the screen no longer shows text. */
    static String pumpUntilGone(MainActivity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            String screen = LiveTest.pumpFor(activity, "");
            if (!screen.contains(text)) return screen;
        }
        throw new AssertionError("still showing " + text + ":\n" + StartTest.screen(activity));
    }

    @Test
    public void okPausesRightSeeksDownOpensTheMenuBackCloses() throws Exception {
        MainActivity activity = film(StartTest.server);
        LiveTest.pumpFor(activity, "[Pausar]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "[Continuar]");
        // The player's own thread may still move a moment past the key before it holds: a second of real time.
        for (int i = 0; i < 50; i++) {
            LiveTest.pumpFor(activity, "[Continuar]");
            Thread.sleep(20);
        }
        int paused = position(activity);
        for (int i = 0; i < 10; i++) LiveTest.pumpFor(activity, "[Continuar]");
        assertEquals(paused, position(activity));
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        int jumped = pumpToPosition(activity, paused + 10);
        assertTrue(paused + " -> " + jumped, jumped - paused <= 11);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        String menu = LiveTest.pumpFor(activity, "[Recomeçar]");
        assertTrue(menu, menu.contains("Faltam 5 min") || menu.contains("Faltam 4 min"));
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "[Pausar]");
        pumpToPosition(activity, paused + 11);
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        String details = pumpUntilGone(activity, " / 5:00]");
        assertTrue(details, details.contains("Elenco: Rui Costa, Bia Souza"));
        // An episode (media/series/30001.mkv) pauses after two hours without a key: the watchdog's
        // count of idle playback is set just short of it instead of playing two hours.
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        LiveTest.pumpFor(activity, "[Séries]");
        LiveTest.press(activity, "Séries");
        LiveTest.pumpFor(activity, "[Ver episódios]");
        LiveTest.press(activity, "Ver episódios");
        LiveTest.pumpFor(activity, "[A Chegada]");
        LiveTest.press(activity, "A Chegada");
        LiveTest.pumpFor(activity, "[Pausar]");
        WatchdogConstants.idleSince = 7_199_000L;
        LiveTest.pumpFor(activity, "[Você ainda está assistindo?]");
        assertTrue(ShadowLog.getLogsForTag("SynapsePlayer").stream().anyMatch(log -> log.msg.equals("ainda assistindo? pausado após 120 min sem interação")));
    }
}
