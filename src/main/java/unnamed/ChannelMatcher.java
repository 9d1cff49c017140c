/*
 * Decides whether a listing name belongs to a known TV channel. The static block builds an
 * exclusion regex, a separator regex and a deduplicated list of known names in key form.
 * isKnownChannel rejects any name the exclusion regex finds, then turns the name into several
 * candidate keys and tests each one against every known name with matchesChannel. Known names and
 * candidates go through the same lowercasing, accent stripping and symbol collapsing, so each
 * comparison is a plain string check.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public abstract class ChannelMatcher {
    /**
     * One regex made of every entry in the patterns array; isKnownChannel searches for it anywhere
     * in the lowercased name, not only at the start.
     */
    public static final Regex streamingPattern;

    /**
     * Splits on a hyphen, en dash or colon with whitespace on both sides, or on a colon followed
     * by whitespace: "br: globo sp" becomes "br" and "globo sp".
     */
    public static final Regex separatorPattern;
    /**
     * Known names in key form, each at least two characters and present once; the search stops at
     * the first hit and only reports a boolean, so their order never changes an answer.
     */
    public static final List channelNames;
    /**
     * Matched against a whole remainder, so it accepts exactly one or two digits: "2" and "12"
     * pass, "123" and "2a" fail.
     */
    public static final Regex numberPattern;
    /**
     * Maps each exact input name, before any lowercasing, to its Boolean answer.
     */
    public static final ConcurrentHashMap cache;
    public static volatile boolean loaded;

    static {
        // The pt entry spells out its delimiters instead of using \b: "[pt]" and "canal pt" match,
        // but "sport" does not, because the o before pt is not in the allowed set.
        String[] patterns = {"\\bdisney\\s*(\\+|plus)\\b", "\\bparamount\\s*(\\+|plus)\\b", "\\bapple\\s*tv\\+?\\b", "\\bnetflix\\b", "\\bprime\\s*video\\b", "\\bhbo\\s*max\\b", "\\bstar\\+", "\\bstar\\s*plus\\b", "\\byoutube\\b", "\\btwitch\\b", "\\bpluto\\s*tv\\b", "\\btubi\\b", "\\bportugal\\b", "\\bportugu[e\u00ea]s[ae]?\\b", "(?:^|[\\s|\\[(\\-_])pt(?:$|[\\s|\\])\\-_/])", "\\brtp\\b", "\\bsic\\b", "\\btvi\\b", "\\bcmtv\\b", "\\bporto\\s*canal\\b", "\\bcanal\\s*11\\b", "\\babola\\s*tv\\b", "\\bsport\\s*tv\\s*(portugal|\\d|pt)\\b", "\\bsporttv\\s*(portugal|\\d|pt)\\b", "\\bbenfica\\s*tv\\b", "\\bsporting\\s*tv\\b", "\\bflix\\s*pt\\b", "\\bcam(era)?\\s*\\d+\\b", "\\b24\\s*h(oras|rs)?\\b", "\\bpay\\s*per\\s*view\\b", "\\bppv\\b"};

        streamingPattern = new Regex(CollectionsKt.joinToString(ArraysKt.asList(patterns), "|", "", "", -1, "...", null));
        separatorPattern = new Regex("\\s[-\u2013:]\\s|:\\s");
        Iterable rawNames = ArraysKt.asList(new String[]{"globo", "sbt", "record", "recordtv", "record tv", "band", "rede tv", "redetv", "cultura", "tv cultura", "tv brasil", "tvbrasil", "gazeta", "cnt", "rit", "aparecida", "tv aparecida", "canal gov", "canalgoverno", "tv senado", "tv camara", "tv justica", "rede vida", "cancao nova", "novo tempo", "boa vontade", "terra viva", "agro canal", "agrocanal", "rural", "canal do boi", "polishop", "tv escola", "sesc tv", "sesctv", "curta", "box brazil", "globo news", "globonews", "band news", "bandnews", "cnn brasil", "cnn", "record news", "sbt news", "jp news", "jovem pan news", "jovem pan", "bbc world", "bbc news", "bloomberg", "euronews", "dw", "france 24", "cnn international", "cnni", "sportv", "spor tv", "sport tv", "premiere", "premiere fc", "premiere clubes", "combate", "espn", "espn brasil", "band sports", "bandsports", "tnt sports", "dazn", "xsports", "x sports", "sportynet", "sporty net", "cazetv", "caze tv", "caze", "fish tv", "fishtv", "golf channel", "nba tv", "nfl network", "ufc fight", "ufc", "conmebol", "nssports", "ns sports", "woohoo", "telecine", "hbo", "cinemax", "megapix", "space", "tnt", "warner", "warner channel", "axn", "sony", "sony channel", "universal", "universal tv", "fx", "fx life", "star channel", "paramount network", "paramount channel", "amc", "tcm", "studio universal", "comedy central", "lifetime", "a&e", "history", "history 2", "h2", "investigation discovery", "id discovery", "cine brasil", "cinebrasil", "prime box brazil", "prime box", "arte 1", "arte1", "multishow", "bis", "viva", "gnt", "canal off", "canal brasil", "modo viagem", "travel box brasil", "travel box", "fashion tv", "mtv", "hgtv", "food network", "discovery home health", "discovery h h", "home health", "discovery theater", "discovery science", "discovery turbo", "discovery world", "discovery", "animal planet", "nat geo", "natgeo", "national geographic", "nat geo wild", "natgeo wild", "love nature", "gloob", "gloobinho", "cartoon network", "cartoonito", "boomerang", "disney channel", "disney junior", "disney jr", "discovery kids", "baby tv", "zoomoo", "tv ra tim bum", "ra tim bum", "loading", "tlc", "nickelodeon", "nick jr", "e entertainment", "syfy", "sportv 2", "sportv 3"});
        List names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawNames, 10));
        // Each name becomes its key through the same steps as matchKey, so stored keys and
        // candidate keys stay comparable.
        for (String name : (Iterable<String>) rawNames) {
            String key = name.toLowerCase(Locale.ROOT);

            key = Normalizer.normalize(key, Normalizer.Form.NFD);

            Pattern accentsPattern = Pattern.compile("\\p{Mn}+");

            key = accentsPattern.matcher(key).replaceAll("");

            Pattern symbolsPattern = Pattern.compile("[^a-z0-9&!]+");

            key = symbolsPattern.matcher(key).replaceAll(" ");

            Pattern spacesPattern = Pattern.compile("\\s+");

            key = spacesPattern.matcher(key).replaceAll(" ");

            names.add(StringsKt.trim(key).toString());
        }
        List filtered = new ArrayList<>();
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            Object next = it.next();
            String item = (String) next;

            if (item.length() >= 2) {
                filtered.add(next);
            }
        }
        // toSet drops duplicate keys before sorting with NameComparator(19); spellings that differ
        // only by a space, like "record tv" and "recordtv", stay separate entries.
        channelNames = CollectionsKt.sortedWith(CollectionsKt.toList(CollectionsKt.toSet(filtered)), new NameComparator(19));

        numberPattern = new Regex("\\d{1,2}");
        cache = new ConcurrentHashMap<>();
    }

    /**
     * Tests one candidate key against one known key in three ways: equality; the known key
     * followed by a space and at most two more words; or a known key made only of a to z followed
     * directly by one or two digits.
     */
    public static boolean matchesChannel(String channel, String normalized) {
        if (channel.equals(normalized)) return true;

        // Known "globo" with candidate "globo sp" leaves suffix "sp", which has no spaces, so it
        // matches; "globo rio de janeiro" leaves two spaces and moves on to the digit test.
        if (StringsKt.startsWith(channel, normalized + " ", false)) {

            String suffix = channel.substring(normalized.length() + 1);

            int spaceCount = 0;
            for (int i = 0; i < suffix.length(); i++) {
                if (suffix.charAt(i) == ' ') spaceCount++;
            }
            if (spaceCount <= 1) return true;
        }
        if (channel.length() > normalized.length() && channel.length() <= normalized.length() + 2 && StringsKt.startsWith(channel, normalized, false)) {

            for (int i = 0; i < normalized.length(); i++) {
                char ch = normalized.charAt(i);
                // Any character outside a to z ('{' is the code point after 'z') rejects the
                // match, so keys with digits or spaces, such as "h2" or "nba tv", never match by a
                // digit suffix.
                if ('a' > ch || ch >= '{') {
                    return false;
                }
            }
            String remainder = channel.substring(normalized.length());

            // Against "sportv", the candidate "sportv2" leaves "2" and matches, while "sportvx"
            // leaves "x" and does not.
            if (numberPattern.matches(remainder)) return true;
        }
        return false;
    }

    /**
     * Whether a listing name is a known TV channel; the answer is cached per exact name. Names of
     * streaming services, Portuguese channels, cameras, 24-hour loops and pay-per-view never count.
     * Otherwise the whole name, each part between separators (as in "BR: Globo SP") and the name
     * without numbering, tags and prefixes (ChannelNames.normalize) are tried against every known name.
     */
    public static boolean isKnownChannel(String name) {
        Object cached = cache.get(name);
        if (cached != null) {
            return (Boolean) cached;
        }
        // A new answer is worth saving with the name caches.
        ChannelNames.dirty = true;
        String lower = name.toLowerCase(Locale.ROOT);
        boolean known = false;
        if (!streamingPattern.containsMatchIn(lower)) {
            List candidates = new ArrayList();
            // The candidates, in order, are the whole name as a key, each separator part as a key,
            // then ChannelNames.normalize of the original name. For "BR: Globo SP", the whole key
            // "br globo sp" matches nothing, but the part "globo sp" matches "globo" through the
            // space-suffix rule.
            candidates.add(matchKey(lower));
            for (Object part : separatorPattern.split(lower, 0)) {
                candidates.add(matchKey((String) part));
            }
            candidates.add(ChannelNames.normalize(name));
            search:
            for (Object candidate : candidates) {
                String key = (String) candidate;
                // Too short to name a channel, like the known names dropped above.
                if (key.length() < 2) {
                    continue;
                }
                for (Object knownName : channelNames) {
                    if (matchesChannel(key, (String) knownName)) {
                        known = true;
                        break search;
                    }
                }
            }
        }
        // If another thread stored an answer for the same name first, that answer is returned, so
        // every caller sees one value per name.
        Object previous = cache.putIfAbsent(name, Boolean.valueOf(known));
        return previous != null ? (Boolean) previous : known;
    }

    /**
     * The form the known names are kept in: lowercase, no accents, only a-z, 0-9, & and ! with single
     * spaces between words.
     */
    public static String matchKey(String text) {
        // NFD splits accented letters into a base letter plus combining marks, which the \p{Mn}
        // step then deletes: "Canção" becomes "cancao".
        String key = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        key = Pattern.compile("\\p{Mn}+").matcher(key).replaceAll("");
        // Each run of other characters becomes one space, so "A&E" stays "a&e" and "tv-senado"
        // becomes "tv senado"; spaces are then collapsed and the ends trimmed.
        key = Pattern.compile("[^a-z0-9&!]+").matcher(key).replaceAll(" ");
        key = Pattern.compile("\\s+").matcher(key).replaceAll(" ");
        return StringsKt.trim(key).toString();
    }
}
