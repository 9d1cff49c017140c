/*
 * Fetches the PackageInfo for the app's own package name with no extra flags; a missing package
 * surfaces to the caller as NameNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class AppPackageInfo {

    public static PackageInfo getInstalledPackageInfo(PackageManager pm, Context context)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
}
