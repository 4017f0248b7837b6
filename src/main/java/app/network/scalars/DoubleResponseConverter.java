/*
 * Parses a response body's string with Double.valueOf, which accepts forms such as "1.5", "1e3" or
 * "NaN" and throws NumberFormatException on anything else.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class DoubleResponseConverter implements retrofit2.Converter {

    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Double convert(ResponseBody value) {
        return Double.valueOf(value.p());
    }
}
