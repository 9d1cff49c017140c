package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sections of the settings screen's left menu, in menu order. The ordinal picks the section's
 * options in SettingsScreen (0 channel list, 1 intros and credits, 2 sounds, 3 account, 4 about)
 * and indexes the rows' focus requesters; the title names the row and heads the options pane,
 * the description sits under it.
 */
public enum SettingsSection {
    Channels("Canais", "Escolha quais canais aparecem na lista ao vivo."),
    Playback("Reprodução", "Aberturas e créditos de filmes e séries."),
    Sounds("Sons", "Os sons da interface enquanto você navega."),
    Account("Conta", "O servidor ou a lista que o Synapse está usando."),
    About("Sobre", "Versão do aplicativo, atualizações e créditos.");

    public static final List<SettingsSection> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String title;
    public final String description;

    SettingsSection(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
