package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GenreUtils {

    // Each entry pairs a genre id with the keywords that map to it
    public static final List GENRES = d6.B(new tr1[]{new tr1("acao", d6.B(new String[]{"acao", "action"})), new tr1("aventura", d6.B(new String[]{"aventura", "adventure"})), new tr1("animacao", d6.B(new String[]{"animacao", "animation", "desenho", "anime"})), new tr1("comedia", d6.B(new String[]{"comedia", "comedy"})), new tr1("crime", d6.B(new String[]{"crime", "policia", "policial"})), new tr1("documentario", d6.B(new String[]{"documentario", "documentary"})), new tr1("drama", d6.A("drama")), new tr1("familia", d6.B(new String[]{"familia", "family", "infantil", "kids"})), new tr1("fantasia", d6.B(new String[]{"fantasia", "fantasy"})), new tr1("historia", d6.B(new String[]{"historia", "historico", "history"})), new tr1("terror", d6.B(new String[]{"terror", "horror"})), new tr1("musica", d6.B(new String[]{"musica", "musical", "music"})), new tr1("misterio", d6.B(new String[]{"misterio", "mystery"})), new tr1("romance", d6.B(new String[]{"romance", "romantico"})), new tr1("ficcao", d6.B(new String[]{"ficcao", "", "scifi", "science fiction"})), new tr1("suspense", d6.B(new String[]{"suspense", "thriller"})), new tr1("guerra", d6.B(new String[]{"guerra", ""})), new tr1("faroeste", d6.B(new String[]{"faroeste", "western"})), new tr1("nacional", d6.B(new String[]{"nacional", "brasileir"}))});
    public static final zz0 ADULT_PATTERN = new zz0("\\b(adult|xxx|\\+ ?18|erotic|hot)");
    public static final zz0 EMPTY_PATTERN = new zz0("");
    public static final Set STOP_WORDS = hq1.q(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});

    public static String cleanText(String text) {
        String sReplace = EMPTY_PATTERN.d(normalize(text), " ");
        Pattern patternCompile = Pattern.compile("");
        patternCompile.getClass();
        sReplace.getClass();
        String strReplaceAll = patternCompile.matcher(sReplace).replaceAll(" ");
        strReplaceAll.getClass();
        Pattern patternCompile2 = Pattern.compile("");
        patternCompile2.getClass();
        strReplaceAll.getClass();
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll(" ");
        strReplaceAll2.getClass();
        return pk2.j0(strReplaceAll2).toString();
    }

    public static Set extractGenres(String text) {
        if (text != null && !pk2.R(text)) {
            Iterable<String> words = pk2.b0(text, new char[0], 6);
            ArrayList normalizedWords = new ArrayList(hr.U(words));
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
            Iterator it = nonEmptyWords.iterator();
            while (it.hasNext()) {
                String word = (String) it.next();
                // First genre with a keyword contained in the word
                tr1 group = null;
                for (Object genre : GENRES) {
                    List list = (List) ((tr1) genre).k;
                    if (list != null && list.isEmpty()) {
                        continue;
                    }
                    boolean matched = false;
                    for (Object keyword : list) {
                        if (pk2.H(word, (String) keyword, false)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        group = (tr1) genre;
                        break;
                    }
                }
                String genreName = group != null ? (String) group.j : null;
                if (genreName != null) {
                    genres.add(genreName);
                }
            }
            return gr.w0(genres);
        }
        return ob0.j;
    }

    public static Set extractKeywords(String text) {
        if (text == null) {
            text = "";
        }
        Iterable<String> words = pk2.b0(text, new char[0], 6);
        ArrayList normalizedWords = new ArrayList(hr.U(words));
        for (String word : words) {
            normalizedWords.add(normalize(word));
        }
        ArrayList keywords = new ArrayList();
        for (Object obj : normalizedWords) {
            if (((String) obj).length() >= 4) {
                keywords.add(obj);
            }
        }
        return gr.w0(keywords);
    }

    public static Set extractTerms(String text) {
        Iterable<String> words = pk2.b0(cleanText(text), new char[0], 6);
        ArrayList arrayList = new ArrayList();
        for (Object obj : words) {
            String word = (String) obj;
            if (word.length() >= 4 && !STOP_WORDS.contains(word)) {
                // Skip words made only of digits
                for (int i = 0; i < word.length(); i++) {
                    if (!Character.isDigit(word.charAt(i))) {
                        arrayList.add(obj);
                        break;
                    }
                }
            }
        }
        return gr.w0(arrayList);
    }

    public static Integer extractYear(String text, VodInfo vodInfo) {
        String year = vodInfo != null ? vodInfo.year : null;
        if (year == null) {
            Pattern patternCompile = Pattern.compile("");
            patternCompile.getClass();
            text.getClass();
            Matcher matcher = patternCompile.matcher(text);
            matcher.getClass();
            ag1 match = lq1.g(matcher, 0, text);
            year = match != null ? (String) ((zf1) match.a()).get(1) : null;
        }
        if (year != null) {
            return wk2.F(pk2.i0(year, 4));
        }
        return null;
    }

    public static String normalize(String text) {
        Pattern patternCompile = Pattern.compile("");
        patternCompile.getClass();
        Normalizer.Form form = Normalizer.Form.NFD;
        text.getClass();
        String strNormalize = Normalizer.normalize(text, form);
        strNormalize.getClass();
        String strReplaceAll = patternCompile.matcher(strNormalize).replaceAll("");
        strReplaceAll.getClass();
        String lowerCase = strReplaceAll.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return pk2.j0(lowerCase).toString();
    }
}
