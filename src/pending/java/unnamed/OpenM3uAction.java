/*
 * Adapts a one-argument function call into AppActions.openM3u. It forwards the string argument
 * together with the nine captured values and a fixed false.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;

public final class OpenM3uAction extends FunctionReferenceBase implements ActionFunction {

    public final ChannelCallbacks urlState;

    public final File cacheFile;

    public final SharedPreferences preferences;

    public final ActionScope scope;

    public final ChannelCallbacks channelsState;

    public final ChannelCallbacks groupsState;
    public final ChannelCallbacks categoriesState;

    public final ChannelCallbacks loadingState;
    public final ChannelCallbacks errorState;
    public final ChannelCallbacks progressState;

    public OpenM3uAction(ActionScope actionScope, ChannelCallbacks channelCallbacks, ChannelCallbacks channelCallbacks2, ChannelCallbacks channelCallbacks3, ChannelCallbacks channelCallbacks4, ChannelCallbacks channelCallbacks5, ChannelCallbacks channelCallbacks6, ChannelCallbacks channelCallbacks7, SharedPreferences sharedPreferences, File file) {
        // Records arity 1, the name and the JVM descriptor of the referenced method. The
        // descriptor lists MutableState, File, SharedPreferences, CoroutineScope, six
        // MutableStates, String and boolean, which matches the call order in invoke.
        super(1, "openM3u", "App$openM3u(Landroidx/compose/runtime/MutableState;Ljava/io/File;Landroid/content/SharedPreferences;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Z)V");
        // The constructor takes its seven ChannelCallbacks in the order url, channels, groups,
        // categories, loading, error, progress. Swapping two of them still compiles but sends
        // updates to the wrong state.
        this.urlState = channelCallbacks;
        this.cacheFile = file;
        this.preferences = sharedPreferences;
        this.scope = actionScope;
        this.channelsState = channelCallbacks2;
        this.groupsState = channelCallbacks3;
        this.categoriesState = channelCallbacks4;
        this.loadingState = channelCallbacks5;
        this.errorState = channelCallbacks6;
        this.progressState = channelCallbacks7;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws NullPointerException here, before openM3u is reached.
        str.getClass();
        // The final boolean is always false for calls made through this adapter.
        AppActions.openM3u(this.urlState, this.cacheFile, this.preferences, this.scope, this.channelsState, this.groupsState, this.categoriesState, this.loadingState, this.errorState, this.progressState, str, false);
        return yu2.a;
    }
}
