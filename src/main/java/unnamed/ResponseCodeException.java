/*
 * An HTTP data source exception for a Media3 DataSpec that carries the server's response code,
 * both as a field and in the message "Response code: N".
 */
package unnamed;

import java.util.Map;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

public final class ResponseCodeException extends HttpDataSource.HttpDataSourceException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, DataSpec spec, Map headers) {
        super("Response code: " + responseCode, spec, 2004, 1);
        this.responseCode = responseCode;
    }
}
