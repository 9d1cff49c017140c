package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import unnamed.ChapterKind;
import unnamed.ChapterParser;

/**
 * The intro of the stand-in film comes from its Matroska chapters ("Abertura" 0:20-1:30, read
 * with HTTP ranges): "Pular abertura" jumps to 1:30; an intro marked by hand is saved for the video
 * and "Testar pulo" plays it back; at the "Créditos" chapter the player counts down back to the catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroSkipTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void chaptersOfferTheSkipAndAManualMarkIsSaved() throws Exception {
        MainActivity activity = FilmPlayerTest.film(StartTest.server);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.pumpFor(activity, "[Pular abertura]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        FilmPlayerTest.pumpToPosition(activity, 90);
        assertTrue(ShadowLog.getLogsForTag("SynapsePlayer").stream().anyMatch(log -> log.msg.equals("abertura pulada até 90000 ms")));
        // ▼, ▶ to the flag, OK: the intro starts here; ▶ 10 s, ▼ (the flag is chosen), OK: it ends here.
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.pumpFor(activity, "[Marcar abertura]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "No fim dela, use ▼ e a bandeira de novo.");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveTest.pumpFor(activity, "[Marcar fim da abertura]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "[Abertura salva neste vídeo. Use ▼ e selecione Testar pulo.]");
        String saved = null;
        for (Map.Entry<String, ?> e : StartTest.prefs().getAll().entrySet()) {
            if (e.getKey().startsWith("intro:")) saved = (String) e.getValue();
        }
        String[] range = saved.split(",");
        long start = Long.parseLong(range[0]);
        long end = Long.parseLong(range[1]);
        assertTrue(saved, start >= 90000 && end - start >= 10000 && end - start < 20000);
        // ▼, ▶▶ to "Testar pulo", OK: back at the marked start, with the test's skip button.
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveTest.pumpFor(activity, "[Testar pulo]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "[Pular abertura (teste)]");
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        LiveTest.pumpFor(activity, "[Pulo testado: a abertura termina em " + String.format("%d:%02d", end / 60000, end / 1000 % 60) + ".]");
        // The "Créditos" chapter starts at 4:30: a film counts down back to the catalogue; OK leaves at once.
        for (int i = 0; i < 18; i++) LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        String credits = LiveTest.pumpFor(activity, "[Pular créditos]");
        assertTrue(credits, credits.contains("[Voltando ao catálogo em "));
        LiveTest.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        String details = FilmPlayerTest.pumpUntilGone(activity, " / 5:00]");
        assertTrue(details, details.contains("Elenco: Rui Costa, Bia Souza"));
    }

    @Test
    public void japaneseOpeningAndEndingChaptersAreTheIntroAndTheCredits() {
        // Their voiced kana keep their marks through the title's normalization.
        assertEquals(ChapterKind.Intro, ChapterParser.classifyChapterTitle("オープニング"));
        assertEquals(ChapterKind.Credits, ChapterParser.classifyChapterTitle(" エンディング "));
    }
}
