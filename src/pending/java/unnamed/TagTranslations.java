package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class TagTranslations {
    public static final HttpClient CACHE_POLICY;
    public static final Map TRANSLATIONS;
    public static final Set KNOWN_TAGS;

    static {
        // Derived from the shared client with tighter connect and read timeouts. Everything else
        // is inherited from that client.
        HttpClientBuilder newBuilder = PlaylistUtils.httpClient.newBuilder();
        newBuilder.setConnectTimeout(6L);
        newBuilder.setReadTimeout(10L);
        CACHE_POLICY = new HttpClient(newBuilder);
        // Keys are unaccented ASCII forms and values their accented display forms. Several pairs
        // are identical, so every listed key has a mapping.
        ChannelGroup[] trs = new ChannelGroup[]{new ChannelGroup("lancamentos", "lan\u00e7amentos"), new ChannelGroup("lancamento", "lan\u00e7amento"), new ChannelGroup("acao", "a\u00e7\u00e3o"), new ChannelGroup("comedia", "com\u00e9dia"), new ChannelGroup("comedias", "com\u00e9dias"), new ChannelGroup("ficcao", "fic\u00e7\u00e3o"), new ChannelGroup("animacao", "anima\u00e7\u00e3o"), new ChannelGroup("animacoes", "anima\u00e7\u00f5es"), new ChannelGroup("documentarios", "document\u00e1rios"), new ChannelGroup("documentario", "document\u00e1rio"), new ChannelGroup("familia", "fam\u00edlia"), new ChannelGroup("classicos", "cl\u00e1ssicos"), new ChannelGroup("series", "s\u00e9ries"), new ChannelGroup("musicas", "m\u00fasicas"), new ChannelGroup("musica", "m\u00fasica"), new ChannelGroup("policiais", "policiais"), new ChannelGroup("historia", "hist\u00f3ria"), new ChannelGroup("historicos", "hist\u00f3ricos"), new ChannelGroup("biografias", "biografias"), new ChannelGroup("nacional", "nacional"), new ChannelGroup("especiais", "especiais"), new ChannelGroup("infantis", "infantis"), new ChannelGroup("romanticos", "rom\u00e2nticos"), new ChannelGroup("misterio", "mist\u00e9rio"), new ChannelGroup("lutas", "lutas"), new ChannelGroup("programacao", "programa\u00e7\u00e3o"), new ChannelGroup("reality", "reality")};
        TRANSLATIONS = uf1.V(trs);
        // Fixed uppercase tokens, stored exactly as written.
        KNOWN_TAGS = hq1.q(new String[]{"TV", "HBO", "UHD", "HD", "FHD", "UFC", "NBA", "NFL", "F1", "BBB", "SBT", "DC", "MCU", "AMC", "TNT", "ESPN"});
    }
}
