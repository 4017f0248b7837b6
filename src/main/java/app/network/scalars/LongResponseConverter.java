/*
 * Parses a response body's string as a decimal Long. Non-numeric or out-of-range text throws
 * NumberFormatException.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class LongResponseConverter implements retrofit2.Converter {

    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Long convert(ResponseBody value) {
        return Long.valueOf(value.p());
    }
}
