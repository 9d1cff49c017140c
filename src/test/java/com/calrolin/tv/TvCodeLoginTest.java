/*
 * Drives MainActivity through the shared StartTest helpers, with one server started before the
 * class and stopped after it. The test saves that server's TV status address in preferences before
 * launching the activity. It then follows the login only through on-screen text and, at the end,
 * through the saved user preference.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The setup form's TV-code login polls the sign-in stand-in; an expired code gives way to a new one, an approved one logs in. */
@RunWith(RobolectricTestRunner.class)
public class TvCodeLoginTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void approvedCodeLogsInAfterAnExpiredOne() throws Exception {
        StartTest.prefs().edit().putString("tvLoginUrl", StartTest.server.tvLoginStatusUrl()).apply();
        MainActivity activity = StartTest.launch(new Intent()).get();
        StartTest.waitFor(activity, "Servidor");
        StartTest.click(activity, "Entrar com código de TV");
        StartTest.waitFor(activity, "Aguardando o celular… (");
        // The code is read from the server's side and then expired there, so the next poll should
        // show the expiry message.
        String first = StartTest.server.lastTvCode();
        StartTest.server.expireTvCode(first);
        StartTest.waitFor(activity, "O código expirou. Gere um novo.");

        StartTest.click(activity, "Gerar novo código");
        StartTest.waitFor(activity, "Aguardando o celular… (");
        String second = StartTest.server.lastTvCode();
        // A regenerated code must differ from the expired one, which shows the old code was not
        // reused.
        assertNotEquals(first, second);
        StartTest.server.approveTvCode(second, "demo", "demo123");
        StartTest.waitFor(activity, "Conta recebida! Entrando…");
        StartTest.waitFor(activity, "CATÁLOGO");
        // The username approved on the server side is the one stored under the user preference.
        assertEquals("demo", StartTest.prefs().getString("user", null));
    }
}
