/*
 * Holds three constants built once when the class loads. GUIDE_CLIENT is an HTTP client derived
 * from PlaylistUtils.httpClient with its own timeouts. TRANSLATIONS maps unaccented Portuguese tag
 * words to their accented spellings. KNOWN_TAGS is a fixed set of uppercase abbreviations. The
 * derived client keeps the base client's other settings, because it comes from newBuilder.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import okhttp3.OkHttpClient;

public abstract class TagTranslations {
    public static final OkHttpClient GUIDE_CLIENT;
    public static final Map TRANSLATIONS;
    public static final Set KNOWN_TAGS;

    static {
        OkHttpClient.Builder builder = PlaylistUtils.httpClient.newBuilder();
        // The 6-second connect limit and 10-second read limit apply only to GUIDE_CLIENT; the base
        // client keeps its own timeouts.
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        GUIDE_CLIENT = new OkHttpClient(builder);
        // Some entries map a word to itself, such as "policiais" and "reality", so a lookup finds
        // every listed word whether or not it gains accents. For example, "acao" maps to "ação".
        Pair[] translations = new Pair[]{new Pair("lancamentos", "lan\u00e7amentos"), new Pair("lancamento", "lan\u00e7amento"), new Pair("acao", "a\u00e7\u00e3o"), new Pair("comedia", "com\u00e9dia"), new Pair("comedias", "com\u00e9dias"), new Pair("ficcao", "fic\u00e7\u00e3o"), new Pair("animacao", "anima\u00e7\u00e3o"), new Pair("animacoes", "anima\u00e7\u00f5es"), new Pair("documentarios", "document\u00e1rios"), new Pair("documentario", "document\u00e1rio"), new Pair("familia", "fam\u00edlia"), new Pair("classicos", "cl\u00e1ssicos"), new Pair("series", "s\u00e9ries"), new Pair("musicas", "m\u00fasicas"), new Pair("musica", "m\u00fasica"), new Pair("policiais", "policiais"), new Pair("historia", "hist\u00f3ria"), new Pair("historicos", "hist\u00f3ricos"), new Pair("biografias", "biografias"), new Pair("nacional", "nacional"), new Pair("especiais", "especiais"), new Pair("infantis", "infantis"), new Pair("romanticos", "rom\u00e2nticos"), new Pair("misterio", "mist\u00e9rio"), new Pair("lutas", "lutas"), new Pair("programacao", "programa\u00e7\u00e3o"), new Pair("reality", "reality")};
        TRANSLATIONS = MapsKt.mapOf(translations);
        KNOWN_TAGS = SetsKt.setOf(new String[]{"TV", "HBO", "UHD", "HD", "FHD", "UFC", "NBA", "NFL", "F1", "BBB", "SBT", "DC", "MCU", "AMC", "TNT", "ESPN"});
    }
}
