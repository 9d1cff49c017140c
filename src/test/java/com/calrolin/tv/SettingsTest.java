/*
 * Opens the settings from the live ESPN screen with the settings key and moves between left-menu
 * sections with the D-pad. It presses options by their labels and reads the results back from the
 * "synapse" preferences. It then turns on the channel limit, lowers it with Left, and checks that
 * the live channel panel shows only the channels below the limit.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import androidx.compose.ui.semantics.SemanticsActions;
import kotlin.jvm.functions.Function0;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings sections from the live screen's settings key; each option changes its preference and the list acts on the limit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void optionsChangeTheirPreferences() throws Exception {
        MainActivity activity = LiveTest.espn(StartTest.server);
        LiveTest.key(activity, KeyEvent.KEYCODE_SETTINGS);
        LiveTest.pumpFor(activity, "Somente canais de TV");
        SharedPreferences prefs = StartTest.prefs();
        // The D-pad moves down the left menu; a section opens as its row takes the focus.
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Waiting for a label of the new section makes sure it has opened before its options are
        // pressed.
        LiveTest.pumpFor(activity, "Pular abertura automaticamente");
        LiveTest.press(activity, "Mostrar botão Pular abertura");
        LiveTest.press(activity, "Pular abertura automaticamente");
        LiveTest.press(activity, "Pular créditos e ir para o próximo");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveTest.pumpFor(activity, "Sons ao navegar");
        LiveTest.press(activity, "Sons ao navegar");
        LiveTest.pumpFor(activity, "Sons ao navegar");
        // Each default passed to getBoolean is the opposite of the expected value. A preference
        // that was never written therefore fails the check instead of passing by default.
        assertFalse(prefs.getBoolean("skipIntro", true));
        assertTrue(prefs.getBoolean("autoSkipIntro", false));
        assertFalse(prefs.getBoolean("skipCredits", true));
        assertFalse(prefs.getBoolean("uiSounds", true));

        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Two more Down presses reach the section that shows the version.
        LiveTest.pumpFor(activity, "Versão 2.48.2");
        LiveTest.press(activity, "Procurar atualização");
        // Pressing the update check opens a result dialog; "Fechar" closes it before the menu is
        // walked again.
        LiveTest.pumpFor(activity, "Synapse em dia");
        LiveTest.press(activity, "Fechar");
        // Four Up presses walk back to the section that holds the channel limit.
        for (int i = 0; i < 4; i++) LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        LiveTest.pumpFor(activity, "Limitar a lista de canais");

        LiveTest.press(activity, "Limitar a lista de canais");
        LiveTest.pumpFor(activity, "4 canais na lista");
        ((Function0<Boolean>) StartTest.action(activity, "Esconder a partir do canal", SemanticsActions.INSTANCE.getRequestFocus())).invoke();
        LiveTest.pumpFor(activity, "Esconder a partir do canal");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // After Left the limit row reads 3 channels and channelCutFrom is 4. Hiding from channel 4
        // keeps channels 1 to 3.
        LiveTest.pumpFor(activity, "3 canais na lista");
        assertTrue(prefs.getBoolean("channelCutOn", false));
        assertEquals(4, prefs.getInt("channelCutFrom", 0));
        // Back twice (to the menu, then out): the live screen's channel panel keeps the first three.
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        LiveTest.pumpFor(activity, "Sair");
        LiveTest.key(activity, KeyEvent.KEYCODE_BACK);
        LiveTest.pumpFor(activity, "AO VIVO");
        // The centre key opens the channel panel, whose count must match the limit: 3.
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "Todos os canais  ·  3 canais");
    }
}
