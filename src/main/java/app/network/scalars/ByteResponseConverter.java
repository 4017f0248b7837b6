/*
 * Parses a response body's string as a Byte. Non-numeric text, or a value outside -128 to 127,
 * throws NumberFormatException.
 */
package app.network.scalars;

import okhttp3.ResponseBody;

final class ByteResponseConverter implements retrofit2.Converter {

    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((ResponseBody) value);
    }

    public Byte convert(ResponseBody value) {
        return Byte.valueOf(value.p());
    }
}
