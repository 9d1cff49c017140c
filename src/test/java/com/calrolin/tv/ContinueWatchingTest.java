package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A film left at 2:00 of 5:00 is kept in the account's watch history: its details and the films'
 * hero offer "Continuar filme" with "Faltam 3 min", Início lists it under "Continuar assistindo", and
 * playing it from there starts at 2:00; its details page clears the progress.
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

    /** Clicks the first clickable node holding a text node that shows text (a card, not the hero's title). */
    @SuppressWarnings("unchecked")
    static boolean clickCard(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && StartTest.find(node, text) != null) {
            ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (clickCard(child, text)) return true;
        return false;
    }

    /** Clicks the first card holding text that comes after the node showing marker (a card of that row). */
    @SuppressWarnings("unchecked")
    static boolean clickCardAfter(SemanticsNode node, String marker, String text, boolean[] seen) {
        if (!seen[0] && StartTest.find(node, marker) == node) seen[0] = true;
        if (seen[0] && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && StartTest.find(node, text) != null) {
            ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (clickCardAfter(child, marker, text, seen)) return true;
        return false;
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
        assertTrue(clickCardAfter(StartTest.root(activity), "Continuar assistindo", "Caçada Noturna", new boolean[1]));
        LiveTest.pumpFor(activity, " / 5:00]");
        assertTrue(StartTest.screen(activity), FilmPlayerTest.position(activity) >= 120);
        // Its details page clears the progress: the film is offered from the start again.
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        FilmPlayerTest.pumpUntilGone(activity, " / 5:00]");
        LiveTest.press(activity, "Filmes");
        LiveTest.pumpFor(activity, "[Continuar filme]");
        clickCard(StartTest.root(activity), "Caçada Noturna");
        LiveTest.pumpFor(activity, "[Limpar progresso]");
        LiveTest.press(activity, "Limpar progresso");
        String cleared = LiveTest.pumpFor(activity, "[Assistir]");
        assertTrue(cleared, !cleared.contains("Faltam") && !cleared.contains("[Continuar filme]"));
        for (Map.Entry<String, ?> e : StartTest.prefs().getAll().entrySet()) {
            if (e.getKey().startsWith("watch_history:")) assertEquals("[]", e.getValue());
        }
    }
}
