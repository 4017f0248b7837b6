/*
 * Reads a response body's string into a Boolean: "true" in any letter case gives true, and every
 * other string, even empty, gives false.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class BooleanResponseConverter implements retrofit2.Converter {

    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Boolean convert(ResponseBody value) {
        return Boolean.valueOf(value.p());
    }
}
