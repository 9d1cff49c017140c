/*
 * Picks one id from a JSON list of search results by comparing normalised titles and release
 * years. findByTitleAndYear keeps only exact title matches, optionally limited to the given year,
 * and answers only when they agree on one positive id. findBestMatch instead scores every result
 * and returns the id of the highest scorer. Both rely on normalizeTitle, which strips accents,
 * lowercases and collapses each run of other characters to one space, so titles compare by letters
 * and digits alone.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TitleMatcher {
    /**
     * Matches runs of combining marks, which NFD splits off accented letters.
     */
    public static final Regex diacriticsRegex = new Regex("\\p{M}+");
    /**
     * Applied after lowercasing, so uppercase letters are already gone.
     */
    public static final Regex nonAlnumRegex = new Regex("[^a-z0-9]+");

    public static final Integer findByTitleAndYear(JSONArray arrayResp, String title, String releaseYear, boolean isTvShow) {
        title.getClass();
        String normalized = normalizeTitle(title);
        // Without this, results lacking both title fields, which optString reads as empty, would
        // all match.
        if (normalized.length() == 0) {
            return null;
        }

        // TV results are read from name, original_name and first_air_date; movie results from
        // title, original_title and release_date.
        String titleKey = isTvShow ? "name" : "title";
        String originalTitleKey = isTvShow ? "original_name" : "original_title";
        String yearKey = isTvShow ? "first_air_date" : "release_date";

        // Collects the JSONObject entries at indices 0 to length-1, skipping any entry
        // optJSONObject does not return as an object.
        IntRange range = RangesKt.until(0, arrayResp.length());
        ArrayList objects = new ArrayList();
        Iterator rangeIterator = range.iterator();
        while (true) {
            IntProgressionIterator iterator = (IntProgressionIterator) rangeIterator;
            if (!iterator.hasNext()) {
                break;
            }
            JSONObject item = arrayResp.optJSONObject(iterator.nextInt());
            if (item != null) {
                objects.add(item);
            }
        }

        // Keep entries whose title or original title matches and, if given, whose year matches
        ArrayList filtered = new ArrayList();
        for (int i = 0; i < objects.size(); i++) {
            JSONObject item = (JSONObject) objects.get(i);
            if (!Intrinsics.areEqual(normalizeTitle(item.optString(titleKey)), normalized)
                    && !Intrinsics.areEqual(normalizeTitle(item.optString(originalTitleKey)), normalized)) {
                continue;
            }
            // Compares the first four characters of the date, e.g. "2019-05-03" gives "2019"; a
            // missing date gives "" and fails any given year.
            if (releaseYear != null && !StringsKt.take(item.optString(yearKey), 4).equals(releaseYear)) {
                continue;
            }
            filtered.add(item);
        }

        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (int i = 0; i < filtered.size(); i++) {
            // optInt gives 0 for a missing or non-numeric id, which the next loop drops.
            ids.add(Integer.valueOf(((JSONObject) filtered.get(i)).optInt("id")));
        }

        ArrayList positiveIds = new ArrayList();
        for (int i = 0; i < ids.size(); i++) {
            Object id = ids.get(i);
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }

        // Only an unambiguous match is returned
        List distinctIds = CollectionsKt.toList(CollectionsKt.toSet(positiveIds));
        // Two results sharing id 42 still count as one, while ids 42 and 7 give null.
        return (Integer) (distinctIds.size() == 1 ? distinctIds.get(0) : null);
    }

    /**
     * Parses json as an object holding a results array; any parse failure or missing array yields
     * null.
     */
    public static Integer findBestMatch(String json, String title, String year, String titleKey, String originalTitleKey, String dateKey) {
        title.getClass();
        Object parsed;
        try {
            parsed = new JSONObject(json).getJSONArray("results");
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        // The caught exception is wrapped as a Result.Failure and turned into null here.
        JSONArray results = (JSONArray) (parsed instanceof Result.Failure ? null : parsed);
        if (results == null) {
            return null;
        }

        String normalized = normalizeTitle(title);
        int length = results.length();
        double bestScore = Double.NEGATIVE_INFINITY;
        JSONObject best = null;
        for (int i = 0; i < length; i++) {
            JSONObject item = results.optJSONObject(i);
            if (item != null) {
                String itemTitle = normalizeTitle(item.optString(titleKey));
                String itemOriginalTitle = normalizeTitle(item.optString(originalTitleKey));
                String itemYear = StringsKt.take(item.optString(dateKey), 4);
                double score;
                // Scores 100 for an exact title or original-title match, 20 when either begins
                // with the whole query followed by a space, else 0.
                if (!Intrinsics.areEqual(itemTitle, normalized) && !Intrinsics.areEqual(itemOriginalTitle, normalized)) {
                    if (!StringsKt.startsWith(itemTitle, normalized + " ", false)
                            && !StringsKt.startsWith(itemOriginalTitle, normalized + " ", false)) {
                        score = 0.0;
                    } else {
                        score = 20.0;
                    }
                } else {
                    score = 100.0;
                }
                // Adds 50 when the first four characters of the dateKey value equal year.
                if (year != null && itemYear.equals(year)) {
                    score += 50.0;
                }
                // Popularity and vote count raise the score, later positions lower it
                double popularityScore = Math.log(item.optDouble("popularity", 0.0) + 1.0) * 2.0;
                // For example, an exact match at index 2 in the right year with popularity 9 and
                // 99 votes totals ln(100) + 2·ln(10) + 150 − 1, about 158.2.
                double total = Math.log(item.optInt("vote_count") + 1.0) + popularityScore + score - i * 0.5;
                // The strict comparison keeps the earlier item on ties.
                if (total > bestScore) {
                    bestScore = total;
                    best = item;
                }
            }
        }

        if (best != null) {
            int id = best.optInt("id");
            // A best item without a positive id gives null rather than falling back to the
            // runner-up.
            if (id > 0) {
                return id;
            }
        }
        return null;
    }

    /**
     * For example, "Amélie: Part II!" becomes "amelie part ii".
     */
    public static String normalizeTitle(String input) {
        input.getClass();

        String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
        normalized.getClass();

        normalized = diacriticsRegex.replace(normalized, "");

        Locale locale = Locale.ROOT;

        String lower = normalized.toLowerCase(locale);
        lower.getClass();

        String single = nonAlnumRegex.replace(lower, " ");
        return StringsKt.trim((CharSequence) single).toString();
    }

}
