/*
 * Holds fixed lookup data for matching channel names to channel slugs. It provides a slug map
 * keyed by spaced names, an alias map for other spellings, five regexes for cleaning or
 * classifying names, and a set of logo file names. Everything is built once in the static
 * initializer, and the class has no instance members. Each slug in the alias values and in the
 * logo set is written in the same dashed form as the slug list.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public abstract class ChannelNameTables {

    // Channel slug keyed by its name with dashes turned into spaces.
    public static final LinkedHashMap slugsByName;

    // Alternative spellings mapped to their channel slug.
    public static final Map aliases;

    /**
     * Matches runs of Unicode nonspacing marks (category Mn), such as accents that stand as
     * separate characters after decomposition.
     */
    public static final Regex diacritics;

    /**
     * Matches quality tags between word boundaries, such as "full hd", "fhd", "4k", "1080p",
     * "1080" or "hdr10". The pattern is case-sensitive, so it finds lowercase tags only.
     */
    public static final Regex qualityTags;

    /**
     * Matches any run of characters other than lowercase ASCII letters and digits. Uppercase
     * letters count as non-matching too, so input needs lowercasing first for them to survive.
     */
    public static final Regex nonAlphanumeric;

    /**
     * Matches a broadcaster name, a single space and a region, for example "globo sp" or "rede tv
     * rio de janeiro".
     */
    public static final Regex regionalVariant;

    /**
     * Matches "premiere " followed by "clubes" or a number from 1 to 12, for example "premiere 7".
     */
    public static final Regex premiereVariant;

    /**
     * Logo file names, each a slug from the list plus ".webp".
     */
    public static final Set bundledLogos;

    static {
        // List order matters: it sets the iteration order of the LinkedHashMap built below.
        Iterable slugs = ArraysKt.asList(new String[]{"band", "band-news", "band-sports", "canal-brasil", "canal-rural", "cancao-nova-tv", "cartoon-network", "cartoonito", "cnn-brasil", "cnn-brasil-money", "discovery-kids", "discovery-turbo", "espn-4", "espn-5", "espn-extra", "futura", "ge-tv", "globo", "globo-news", "gloob", "gloobinho", "hbo", "hbo-2", "hbo-family", "hbo-mundi", "hbo-plus", "hbo-pop", "hbo-signature", "hbo-xtreme", "jovem-pan-news", "jovem-pan-tv", "megapix", "multishow", "novo-tempo", "premiere", "record", "record-news", "rede-cnt", "rede-gospel", "rede-inter-tv", "rede-tv", "rede-vida", "ric-record", "rit", "sbt", "sbt-news", "sony-channel", "space", "sportv", "sportv2", "sportv3", "studio-universal", "tele-cine-action", "tele-cine-cult", "tele-cine-fun", "tele-cine-pipoca", "tele-cine-premium", "tele-cine-touch", "times-brasil-cnbc", "tnt", "tnt-series", "agro-canal", "boa-vontade-tv", "sesctv", "terra-viva", "x-sports"});
        // Sizes the map from the slug count so it fills without growing. The floor of 16 only
        // lifts small counts, and the 66 slugs here already exceed it.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(slugs, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap byName = new LinkedHashMap(capacity);
        for (Object slug : slugs) {
            String slugText = (String) slug;
            // Fails with NullPointerException on a null element before it is used as a key.
            slugText.getClass();
            // The key swaps dashes for spaces and the value keeps the slug, so "band-news" is
            // stored under "band news". Slugs without dashes, such as "sportv2", map to
            // themselves.
            byName.put(slugText.replace('-', ' '), slug);
        }
        slugsByName = byName;
        // Lookup is by exact key, so spacing variants each need their own entry, as with "record
        // tv" and "recordtv". Several aliases point to slugs whose spaced form differs, for
        // example "sport tv 2" to "sportv2" and "telecine fun" to "tele-cine-fun".
        aliases = MapsKt.mapOf(new Pair[]{new Pair("cultura", "cultura"), new Pair("agrocanal", "agro-canal"), new Pair("boa vontade", "boa-vontade-tv"), new Pair("cnt", "rede-cnt"), new Pair("sesc tv", "sesctv"), new Pair("terraviva", "terra-viva"), new Pair("universal studio", "studio-universal"), new Pair("xsports", "x-sports"), new Pair("bandnews", "band-news"), new Pair("bandsports", "band-sports"), new Pair("cancao nova", "cancao-nova-tv"), new Pair("cnn", "cnn-brasil"), new Pair("cnn money", "cnn-brasil-money"), new Pair("globonews", "globo-news"), new Pair("jovem pan", "jovem-pan-news"), new Pair("record tv", "record"), new Pair("recordtv", "record"), new Pair("redetv", "rede-tv"), new Pair("sbtnews", "sbt-news"), new Pair("sport tv", "sportv"), new Pair("sport tv 2", "sportv2"), new Pair("sport tv 3", "sportv3"), new Pair("sportv 2", "sportv2"), new Pair("sportv 3", "sportv3"), new Pair("telecine action", "tele-cine-action"), new Pair("telecine cult", "tele-cine-cult"), new Pair("telecine fun", "tele-cine-fun"), new Pair("telecine pipoca", "tele-cine-pipoca"), new Pair("telecine premium", "tele-cine-premium"), new Pair("telecine touch", "tele-cine-touch")});
        diacritics = new Regex("\\p{Mn}+");
        qualityTags = new Regex("\\b(full\\s*hd|fhd|hd|sd|uhd|4k|1080p?|720p?|2160p?|480p?|hevc|hdr10?)\\b");
        nonAlphanumeric = new Regex("[^a-z0-9]+");
        regionalVariant = new Regex("(globo|sbt|band|record|rede tv) (sao paulo|rio de janeiro|brasilia|nacional|sp|rj|mg|rs|pr|sc|ba|pe|ce|df|go|am|pa|es|mt|ms)");
        premiereVariant = new Regex("premiere (clubes|[1-9]|1[0-2])");
        bundledLogos = SetsKt.setOf(new String[]{"agro-canal.webp", "boa-vontade-tv.webp", "rede-cnt.webp", "sesctv.webp", "studio-universal.webp", "terra-viva.webp", "x-sports.webp"});
    }
}
