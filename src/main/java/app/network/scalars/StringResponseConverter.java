/*
 * Returns a response body's string as it is, with no parsing, so an empty body gives an empty
 * string.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class StringResponseConverter implements retrofit2.Converter {

    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public String convert(ResponseBody value) {
        return value.p();
    }
}
