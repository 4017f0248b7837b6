/*
 * Parses a response body's string as a Short. Text outside -32768 to 32767, or non-numeric text,
 * throws NumberFormatException.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class ShortResponseConverter implements retrofit2.Converter {

    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Short convert(ResponseBody value) {
        return Short.valueOf(value.p());
    }
}
