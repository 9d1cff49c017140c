package unnamed

/** The sections of the home: live TV, films, series, kids, anime and search (ordinal order is used). */
enum class MediaType { Live, Movies, Series, Kids, Anime, Search }
