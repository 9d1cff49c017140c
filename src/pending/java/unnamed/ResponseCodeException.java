package unnamed;

import java.util.Map;

/**
 * Carries the HTTP status; the message reads "Response code: 404".
 */
public final class ResponseCodeException extends DataLoadException {
    public final int responseCode;

    public ResponseCodeException(int i, RequestSpec spec, Map map) {
        super(StringUtil.concat("Response code: ", i), spec, 2004);
        this.responseCode = i;
    }
}
