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
        String films = StartTest.waitFor(activity, "Estrada de Fogo");
        assertTrue(films, films.contains("Caçada Noturna") && films.contains("[Ação]") && films.contains("2021  ·  ★ 7.5  ·  1 h 45 min"));
        StartTest.click(activity, "Mais informações");
        StartTest.waitFor(activity, "Elenco: Rui Costa, Bia Souza");
        String details = StartTest.waitFor(activity, "Títulos semelhantes");
        assertTrue(details, details.contains("Assistir") && details.contains("Estrada de Fogo"));
    }

    @Test
    public void seriesSeasonsAndEpisodes() throws Exception {
        MainActivity activity = home();
        StartTest.click(activity, "Séries");
        StartTest.click(activity, StartTest.waitFor(activity, "Ver episódios").contains("Fronteira") ? "Ver episódios" : "?");
        String episodes = StartTest.waitFor(activity, "A Chegada");
        assertTrue(episodes, episodes.contains("2 temporadas") && episodes.contains("Temporada 2") && episodes.contains("E02"));
    }

    @Test
    public void kidsAndAnimeSectionsKeepTheirOwnCategories() throws Exception {
        MainActivity activity = home();
        StartTest.click(activity, "Infantil");
        String kids = StartTest.waitFor(activity, "O Pequeno Dragão");
        assertTrue(kids, !kids.contains("Caçada Noturna"));
        StartTest.click(activity, "Anime");
        String anime = StartTest.waitFor(activity, "Lâmina Celeste");
        assertTrue(anime, !anime.contains("O Pequeno Dragão") && !anime.contains("Fronteira"));
    }

    @Test
    public void searchNeedsTwoLettersAndFindsEveryWord() throws Exception {
        MainActivity activity = home();
        StartTest.click(activity, "Pesquisar");
        StartTest.waitFor(activity, "Digite pelo menos 2 letras. 3 filmes e 2 séries para pesquisar.");
        StartTest.typeFirst(activity, "pequeno drag");
        StartTest.waitFor(activity, "O Pequeno Dragão");
        StartTest.typeFirst(activity, "xyzw");
        StartTest.waitFor(activity, "Nada encontrado para \"xyzw\".");
    }
}
