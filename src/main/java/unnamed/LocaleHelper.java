package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;
import androidx.compose.ui.text.platform.AndroidTextPaint;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    /**
     * Locales keep the entry order, and LocaleList treats the first as preferred. A repeated or
     * null locale makes the LocaleList constructor throw.
     */
    public final Object toLocaleSpan(androidx.compose.ui.text.intl.LocaleList localeSet) {
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeSet, 10));
        for (androidx.compose.ui.text.intl.Locale entry : (List<androidx.compose.ui.text.intl.Locale>) localeSet.getLocaleList()) {
            list.add(entry.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList(localesCopy);
        return new LocaleSpan(localeList);
    }

    /**
     * Builds the same ordered list as toLocaleSpan and sets it on the paint.
     */
    public final void applyLocales(AndroidTextPaint paint, androidx.compose.ui.text.intl.LocaleList localeSet) {
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeSet, 10));
        for (androidx.compose.ui.text.intl.Locale entry : (List<androidx.compose.ui.text.intl.Locale>) localeSet.getLocaleList()) {
            list.add(entry.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        paint.setTextLocales(new LocaleList(localesCopy));
    }
}
