/*
 * Parses a response body's string with Float.valueOf. Text that is not a number throws
 * NumberFormatException, and very large values become Infinity.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class FloatResponseConverter implements retrofit2.Converter {

    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Float convert(ResponseBody value) {
        return Float.valueOf(value.p());
    }
}
