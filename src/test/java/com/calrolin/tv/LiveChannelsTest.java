package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Início page leads to the live channels, grouped by the server's categories, with the favourites group. */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    /** Moves the focus onto the item showing text, as the D-pad does; a category shows its channels as it takes the focus. */
    @SuppressWarnings("unchecked")
    static void focus(MainActivity activity, String text) {
        ((kotlin.jvm.functions.Function0<Boolean>) StartTest.action(activity, text, androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getRequestFocus())).invoke();
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
    }

    @Test
    public void homeLeadsToTheChannelsByCategory() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        FilmPlayerTest.showWindow(activity);
        String home = StartTest.waitFor(activity, "1  ESPN HD");
        assertTrue(home, home.contains("Página inicial") && home.contains("TV ao vivo") && home.contains("Configurações"));
        StartTest.click(activity, "5 canais");
        StartTest.waitFor(activity, "Todos os canais · 5   (Menu ou segurar OK: favoritar)");
        focus(activity, "Esportes");
        String sports = StartTest.waitFor(activity, "Esportes · 2   (Menu ou segurar OK: favoritar)");
        assertTrue(sports, sports.contains("SporTV FHD") && !sports.contains("GloboNews"));
        focus(activity, "Favoritos");
        StartTest.waitFor(activity, "Nenhum favorito ainda.\nSegure OK num canal para favoritar.");
    }
}
