/*
 * Robolectric tests that start MainActivity, log in to an IptvStandIn server serving the data
 * under stubs/server/data/iptv, and browse the films list and a film's details. The server starts
 * once before all tests and stops after them. home() fills the login form and waits for the
 * catalogue. The test then clicks through screens and asserts on the screen text that
 * StartTest.waitFor returns.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.calrolin.tv.standin.IptvStandIn;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Films, details, series, kids/anime and search, browsed from MainActivity after logging in to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static IptvStandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new IptvStandIn(new File("stubs/server/data/iptv"), 0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static MainActivity home() throws Exception {
        return home(server);
    }

    /**
     * Takes the server as a parameter and returns only once "CATÁLOGO" shows, so every caller
     * starts from a logged-in home page.
     */
    static MainActivity home(IptvStandIn server) throws Exception {
        MainActivity activity = StartTest.launch(new Intent()).get();
        StartTest.type(activity, "Servidor", server.url());
        StartTest.type(activity, "Usuário", "demo");
        StartTest.type(activity, "Senha", "demo123");
        StartTest.click(activity, "Entrar");
        StartTest.waitFor(activity, "CATÁLOGO");
        return activity;
    }

    @Test
    public void filmsAndTheirDetails() throws Exception {
        MainActivity activity = home();
        StartTest.click(activity, "Filmes");
        StartTest.waitFor(activity, "Estrada de Fogo");
        // The line must show year, rating and length separated by middle dots.
        String films = StartTest.waitFor(activity, "2021  ·  ★ 7.5  ·  1 h 45 min");
        assertTrue(films, films.contains("Caçada Noturna") && films.contains("[Ação]") && films.contains("2021  ·  ★ 7.5  ·  1 h 45 min"));
        StartTest.click(activity, "Mais informações");
        StartTest.waitFor(activity, "Elenco: Rui Costa, Bia Souza");
        String details = StartTest.waitFor(activity, "Títulos semelhantes");
        assertTrue(details, details.contains("Assistir") && details.contains("Estrada de Fogo"));
    }
}
