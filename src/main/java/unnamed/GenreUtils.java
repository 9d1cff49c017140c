/*
 * Turns free text into normalized lookup data: normalize decomposes, strips, lowercases and trims
 * a string, and the other methods build on it. extractGenres maps each word to the first genre in
 * GENRES that has a keyword inside it. extractKeywords keeps normalized words of four or more
 * characters, while extractTerms runs cleanText and drops short, stop-listed and all-digit words.
 * extractYear prefers the year held by a VodInfo and searches the text only when that is null. All
 * state lives in static final constants, so the methods need no call order.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class GenreUtils {

    // Each entry pairs a genre id with the keywords that map to it
    public static final List GENRES = CollectionsKt.listOf(new Pair[]{new Pair("acao", CollectionsKt.listOf(new String[]{"acao", "action"})), new Pair("aventura", CollectionsKt.listOf(new String[]{"aventura", "adventure"})), new Pair("animacao", CollectionsKt.listOf(new String[]{"animacao", "animation", "desenho", "anime"})), new Pair("comedia", CollectionsKt.listOf(new String[]{"comedia", "comedy"})), new Pair("crime", CollectionsKt.listOf(new String[]{"crime", "policia", "policial"})), new Pair("documentario", CollectionsKt.listOf(new String[]{"documentario", "documentary"})), new Pair("drama", CollectionsKt.listOf("drama")), new Pair("familia", CollectionsKt.listOf(new String[]{"familia", "family", "infantil", "kids"})), new Pair("fantasia", CollectionsKt.listOf(new String[]{"fantasia", "fantasy"})), new Pair("historia", CollectionsKt.listOf(new String[]{"historia", "historico", "history"})), new Pair("terror", CollectionsKt.listOf(new String[]{"terror", "horror"})), new Pair("musica", CollectionsKt.listOf(new String[]{"musica", "musical", "music"})), new Pair("misterio", CollectionsKt.listOf(new String[]{"misterio", "mystery"})), new Pair("romance", CollectionsKt.listOf(new String[]{"romance", "romantico"})), new Pair("ficcao", CollectionsKt.listOf(new String[]{"ficcao", "", "scifi", "science fiction"})), new Pair("suspense", CollectionsKt.listOf(new String[]{"suspense", "thriller"})), new Pair("guerra", CollectionsKt.listOf(new String[]{"guerra", ""})), new Pair("faroeste", CollectionsKt.listOf(new String[]{"faroeste", "western"})), new Pair("nacional", CollectionsKt.listOf(new String[]{"nacional", "brasileir"}))});
    /**
     * A word boundary is required only before the alternatives, so a match may be the start of a
     * longer word such as adulthood; the optional space lets both "+18" and "+ 18" match.
     */
    public static final Regex ADULT_PATTERN = new Regex("\\b(adult|xxx|\\+ ?18|erotic|hot)");
    public static final Regex EMPTY_PATTERN = new Regex("");
    /**
     * extractTerms drops any cleaned word found in this set.
     */
    public static final Set STOP_WORDS = SetsKt.setOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});

    /**
     * Runs normalize first, then two more replacements that each put a space in place of their
     * matches, and trims the ends. extractTerms splits this result into candidate terms. Null text
     * throws NullPointerException inside normalize.
     */
    public static String cleanText(String text) {
        String spaced = EMPTY_PATTERN.replace(normalize(text), " ");
        Pattern pattern = Pattern.compile("");
        pattern.getClass();
        spaced.getClass();
        String firstPass = pattern.matcher(spaced).replaceAll(" ");
        firstPass.getClass();
        Pattern secondPattern = Pattern.compile("");
        secondPattern.getClass();
        firstPass.getClass();
        String secondPass = secondPattern.matcher(firstPass).replaceAll(" ");
        secondPass.getClass();
        return StringsKt.trim((CharSequence) secondPass).toString();
    }

    /**
     * Null or blank text returns an empty set before any splitting. Words are normalized and empty
     * ones dropped, then each remaining word contributes at most one genre id.
     */
    public static Set extractGenres(String text) {
        if (text != null && !StringsKt.isBlank(text)) {
            Iterable<String> words = StringsKt.split(text, new char[0], false, 0);
            ArrayList normalizedWords = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
            for (String word : words) {
                normalizedWords.add(normalize(word));
            }
            ArrayList nonEmptyWords = new ArrayList();
            for (Object obj : normalizedWords) {
                String word = (String) obj;
                if (word.length() > 0) {
                    nonEmptyWords.add(obj);
                }
            }
            ArrayList genres = new ArrayList();
            Iterator wordIterator = nonEmptyWords.iterator();
            while (wordIterator.hasNext()) {
                String word = (String) wordIterator.next();
                // First genre with a keyword contained in the word
                Pair matchedGenre = null;
                for (Object genre : GENRES) {
                    List keywords = (List) ((Pair) genre).getSecond();
                    // A genre with an empty keyword list can never match, so the search moves on
                    // to the next genre.
                    if (keywords != null && keywords.isEmpty()) {
                        continue;
                    }
                    boolean matched = false;
                    for (Object keyword : keywords) {
                        // Containment is case-sensitive, which works because normalize has already
                        // lowercased the word. A word such as "transacao" yields acao because it
                        // contains that keyword, and "policial" yields crime through "policia".
                        if (StringsKt.contains(word, (String) keyword, false)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        matchedGenre = (Pair) genre;
                        break;
                    }
                }
                String genreName = matchedGenre != null ? (String) matchedGenre.getFirst() : null;
                if (genreName != null) {
                    genres.add(genreName);
                }
            }
            // Several words that map to the same genre collapse to one id.
            return CollectionsKt.toSet(genres);
        }
        return SetsKt.emptySet();
    }

    /**
     * Null text is treated as empty. Unlike extractTerms there is no cleanText pass, stop-word
     * check or digit check, so a four-digit number can be kept. Length is measured after
     * normalize, so a three-character word is always dropped.
     */
    public static Set extractKeywords(String text) {
        if (text == null) {
            text = "";
        }
        Iterable<String> words = StringsKt.split(text, new char[0], false, 0);
        ArrayList normalizedWords = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
        for (String word : words) {
            normalizedWords.add(normalize(word));
        }
        ArrayList keywords = new ArrayList();
        for (Object obj : normalizedWords) {
            if (((String) obj).length() >= 4) {
                keywords.add(obj);
            }
        }
        return CollectionsKt.toSet(keywords);
    }

    /**
     * Keeps words of at least four characters that are not in STOP_WORDS and contain at least one
     * non-digit, so "2023" is dropped while "2023a" stays.
     */
    public static Set extractTerms(String text) {
        Iterable<String> words = StringsKt.split(cleanText(text), new char[0], false, 0);
        ArrayList terms = new ArrayList();
        for (Object obj : words) {
            String word = (String) obj;
            if (word.length() >= 4 && !STOP_WORDS.contains(word)) {
                // Skip words made only of digits
                for (int i = 0; i < word.length(); i++) {
                    // The first non-digit adds the word and breaks out of the loop, so each word
                    // is added once however many non-digits it has.
                    if (!Character.isDigit(word.charAt(i))) {
                        terms.add(obj);
                        break;
                    }
                }
            }
        }
        return CollectionsKt.toSet(terms);
    }

    /**
     * A year in VodInfo wins and the text is then not searched. Otherwise group 1 of the first
     * pattern match is used, and in that case a null text throws NullPointerException at getClass.
     */
    public static Integer extractYear(String text, VodInfo vodInfo) {
        String year = vodInfo != null ? vodInfo.year : null;
        if (year == null) {
            Pattern yearPattern = Pattern.compile("");
            yearPattern.getClass();
            text.getClass();
            Matcher matcher = yearPattern.matcher(text);
            matcher.getClass();
            MatchResult match = new Regex(yearPattern).find(text, 0);
            year = match != null ? (String) match.getGroupValues().get(1) : null;
        }
        if (year != null) {
            // Only the first four characters are parsed, so "2019-05" gives 2019, while a value
            // whose first four characters are not a number gives null.
            return StringsKt.toIntOrNull(StringsKt.take(year, 4));
        }
        return null;
    }

    /**
     * Null text throws NullPointerException at getClass. NFD splits each accented letter into its
     * base letter followed by a combining mark before the replacement runs. Lowercasing uses
     * Locale.ROOT so the result does not depend on the device locale, and surrounding whitespace
     * is trimmed last.
     */
    public static String normalize(String text) {
        Pattern marksPattern = Pattern.compile("");
        marksPattern.getClass();
        Normalizer.Form form = Normalizer.Form.NFD;
        text.getClass();
        String decomposed = Normalizer.normalize(text, form);
        decomposed.getClass();
        String unaccented = marksPattern.matcher(decomposed).replaceAll("");
        unaccented.getClass();
        String lowerCase = unaccented.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return StringsKt.trim((CharSequence) lowerCase).toString();
    }
}
