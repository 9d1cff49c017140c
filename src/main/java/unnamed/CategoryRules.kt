package unnamed

/**
 * The theme groups of the live channels on the home (CatalogBuilder case 5), in the order the
 * side list shows them after "Todos" and "Favoritos"; their IconDrawer keys, in the same order:
 * esporte, noticias, filmes, series, infantil, anime, docs, religioso, rural, abertos, variedades, 4k.
 * A channel's "name group" text is lower-cased, NFD-decomposed and stripped by [STRIP_PATTERN]
 * before the tests run, so the keywords are written without accents. A channel can fall in
 * several groups. The keywords are the group titles lists use and the channels ChannelMatcher
 * knows, kind by kind.
 */
object CategoryRules {
    /** The combining marks NFD splits off accented letters ("notícias" -> "noticias"). */
    @JvmField
    val STRIP_PATTERN = Regex("\\p{M}+")

    @JvmField
    val CATEGORIES: List<ChannelCategory> = listOf(
        category(
            "Esportes", "esportes?", "sport\\w*", "spor tv", "espn\\w*", "premiere\\w*", "combate", "futebol", "dazn",
            "ufc", "nba", "nfl", "golf", "fish ?tv", "xsports", "x sports", "caze ?tv", "caze", "conmebol", "nsports",
            "woohoo", "luta", "fight",
        ),
        category(
            "Notícias", "noticias?", "\\w*news", "jornal\\w*", "cnn\\w*", "bbc", "bloomberg", "euronews", "dw", "france 24",
            "jovem pan",
        ),
        category(
            "Filmes", "filmes?", "cine\\w*", "movies?", "telecine", "hbo\\w*", "megapix", "space", "tnt(?! sports)", "paramount\\w*",
            "amc", "tcm", "studio universal", "star channel", "prime box", "box brazil",
        ),
        category(
            "Séries", "series?", "warner\\w*", "axn", "sony", "universal", "fx", "comedy central", "lifetime", "a&e", "syfy",
        ),
        category(
            "Infantil", "infantil", "infantis", "kids?", "criancas?", "desenhos?", "cartoon\\w*", "disney\\w*", "gloob\\w*",
            "boomerang", "nick\\w*", "baby ?tv", "zoomoo", "ra tim bum",
        ),
        category("Anime", "animes?", "animax", "crunchy\\w*", "otaku", "mangas?", "loading"),
        category(
            "Documentários", "document\\w*", "docs?", "discovery", "animal planet", "nat ?geo\\w*", "national geographic",
            "history\\w*", "h2", "love nature", "curta", "ciencias?", "science",
        ),
        category(
            "Religiosos", "religi\\w*", "gospel", "catolic\\w*", "evangel\\w*", "igrejas?", "aparecida", "rede vida",
            "cancao nova", "novo tempo", "boa vontade", "rit", "pai eterno",
        ),
        category("Rural", "rural", "agro\\w*", "terra viva", "canal do boi"),
        category(
            "Abertos", "abert[oa]s?", "globo(?! ?news)", "sbt(?! news)", "record(?! news)", "recordtv", "band(?! ?news| ?sports)", "rede ?tv", "cultura", "tv ?brasil", "gazeta",
            "cnt", "canal gov\\w*", "tv senado", "tv camara", "tv justica", "tv escola", "sesc ?tv",
        ),
        category(
            "Variedades", "variedades?", "entretenimento", "multishow", "bis", "viva", "gnt", "canal off",
            "canal brasil", "modo viagem", "travel\\w*", "fashion\\w*", "mtv", "hgtv", "food network", "home health", "tlc",
            "e entertainment", "arte ?1", "polishop",
        ),
        category("4K", "4k", "uhd", "2160p?"),
    )

    /**
     * A group whose test is true when one of the keywords stands as a whole word in the folded
     * text ("sportv" is a word of "sportv 2 hd", "bis" is not a word of "bisturi").
     */
    private fun category(name: String, vararg keywords: String): ChannelCategory {
        val words = Regex("(^|[^a-z0-9&])(" + keywords.joinToString("|") + ")($|[^a-z0-9&])")
        return ChannelCategory(name) { text -> words.containsMatchIn(text) }
    }
}
