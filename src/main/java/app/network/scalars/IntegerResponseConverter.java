/*
 * Parses a response body's string as a decimal Integer. Out-of-range text such as "2147483648"
 * throws NumberFormatException.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class IntegerResponseConverter implements retrofit2.Converter {

    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Integer convert(ResponseBody value) {
        return Integer.valueOf(value.p());
    }
}
