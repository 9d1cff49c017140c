package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The entries of the collapsible side menu, in menu order: the first two form "NAVEGAÇÃO", the
 * rest "CATÁLOGO". Each names the home section it opens (null for Início, which shows the side
 * menu's home) and its label. The ordinal also picks the icon drawn by MenuKt.drawMenuIcon, which
 * IconDrawer reuses for the category icons (there this enum was called NavIcon).
 */
public enum MenuEntry {
    Home(null, "Início"),
    Search(MediaType.Search, "Pesquisar"),
    Movies(MediaType.Movies, "Filmes"),
    Series(MediaType.Series, "Séries"),
    Kids(MediaType.Kids, "Infantil"),
    Anime(MediaType.Anime, "Anime");

    public static final List<MenuEntry> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final MediaType mediaType;
    public final String label;

    MenuEntry(MediaType mediaType, String label) {
        this.mediaType = mediaType;
        this.label = label;
    }

    /** The home section this entry opens (Kotlin reads it as {@code type}). */
    public MediaType getType() {
        return mediaType;
    }
}
