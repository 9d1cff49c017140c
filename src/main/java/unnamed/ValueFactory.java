/*
 * Acts as a zero-argument function whose result is chosen by kind: a float zero, a typeface,
 * false, Unit, null or an HTTP client. Kinds 10 and 11 derive clients from the shared
 * PlaylistUtils client, keeping its redirect settings and replacing only the timeouts. Kind 13 and
 * any kind outside 0 to 13 call UpdateInstaller.start and return Unit, and kinds 9 and 12 return
 * Unit directly.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return 0.0F;
            case 12:
                break;
            case 1:
                // Style 0 is Typeface.NORMAL.
                return Typeface.create("sans-serif-black", 0);
            case 2:
                return Boolean.FALSE;
            case 3:
            case 4:
            case 5:
            case 6:
                return unit;
            case 7:
                // This client is built independently of the shared one and keeps OkHttp's default
                // timeouts.
                return new OkHttpClient();
            case 8:
                return null;
            case 9:
                break;
            case 10:
                // newBuilder shares the connection pool and dispatcher of the shared client, so
                // this shorter-timeout client reuses its connections.
                OkHttpClient.Builder shortBuilder = PlaylistUtils.httpClient.newBuilder();
                shortBuilder.connectTimeout(7L, TimeUnit.SECONDS);
                shortBuilder.readTimeout(12L, TimeUnit.SECONDS);
                return new OkHttpClient(shortBuilder);
            case 11:
                OkHttpClient.Builder longBuilder = PlaylistUtils.httpClient.newBuilder();
                longBuilder.connectTimeout(15L, TimeUnit.SECONDS);
                longBuilder.readTimeout(30L, TimeUnit.SECONDS);
                return new OkHttpClient(longBuilder);
            case 13:
                UpdateInstaller updateInstaller = UpdateInstaller.instance;
                UpdateInstaller.start();
                break;
            default:
                UpdateInstaller updateInstaller2 = UpdateInstaller.instance;
                UpdateInstaller.start();
                return unit;
        }
        return unit;
    }
}
