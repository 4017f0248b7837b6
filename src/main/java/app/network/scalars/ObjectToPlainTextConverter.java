package app.network.scalars;

import km0.c0_2;
import km0.x_2;

/**
 * Converts a scalar value to a plain-text request body.
 */
final class ObjectToPlainTextConverter implements wn0.h_2 {

    static final ObjectToPlainTextConverter INSTANCE = new ObjectToPlainTextConverter();

    private static final x_2 mediaType = x_2.e("text/plain; charset=UTF-8");

    private ObjectToPlainTextConverter() {
    }

    @Override
    public c0_2 a(Object value) {
        // String.valueOf turns null into the text "null" rather than failing. The result is sent
        // as UTF-8 plain text.
        return c0_2.d(mediaType, String.valueOf(value));
    }
}
