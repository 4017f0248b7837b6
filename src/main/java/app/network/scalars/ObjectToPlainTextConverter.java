/*
 * Makes a UTF-8 plain-text request body from String.valueOf of any value. A null value is sent as
 * the text "null" and 3.5 as "3.5".
 */
package app.network.scalars;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Converts a scalar value to a plain-text request body.
 */
final class ObjectToPlainTextConverter implements retrofit2.Converter {

    static final ObjectToPlainTextConverter INSTANCE = new ObjectToPlainTextConverter();

    private static final MediaType mediaType = MediaType.e("text/plain; charset=UTF-8");

    private ObjectToPlainTextConverter() {
    }

    @Override
    public RequestBody a(Object value) {
        return RequestBody.d(mediaType, String.valueOf(value));
    }
}
