/*
 * Stateless singleton that turns a LocaleSet's entries into an Android LocaleList, keeping entry
 * order. toLocaleSpan wraps the list in a LocaleSpan for text markup, and applyLocales sets it on
 * a Paint. Both collect one locale per entry, copy the array and build the list the same way.
 */
package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public final Object toLocaleSpan(LocaleSet localeSet) {
        ArrayList list = new ArrayList<>(Iterables.sizeOf(localeSet));
        for (LocaleEntry entry : (List<LocaleEntry>) localeSet.entries) {
            list.add(entry.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        // LocaleList rejects a null locale with NullPointerException and repeated locales with
        // IllegalArgumentException.
        LocaleList localeList = new LocaleList(localesCopy);
        return new LocaleSpan(localeList);
    }

    public final void applyLocales(Paint paint, LocaleSet localeSet) {
        ArrayList list = new ArrayList<>(Iterables.sizeOf(localeSet));
        for (LocaleEntry entry : (List<LocaleEntry>) localeSet.entries) {
            list.add(entry.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        paint.setTextLocales(new LocaleList(localesCopy));
    }
}
