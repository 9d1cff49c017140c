/*
 * Content observer that, on each change at its uri, rereads the owner's settings and hands them to
 * the owner, with change callbacks delivered through the given Handler.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SettingsOwner owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(SettingsOwner settingsOwner, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = settingsOwner;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        SettingsOwner settingsOwner = this.owner;
        // selfChange is ignored; every notification rereads from the owner's settings, reference
        // and source and passes the result to onSettingsChanged.
        settingsOwner.onSettingsChanged(SettingsReader.read(settingsOwner.settings, (SingletonRef) settingsOwner.reference, (SettingsSource) settingsOwner.source));
    }
}
