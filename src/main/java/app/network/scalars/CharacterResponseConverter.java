/*
 * Turns a response body into one Character and accepts only a body exactly one char long. For
 * example "ab" or an empty body throws an IOException that reports length 2 or 0.
 */
package app.network.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class CharacterResponseConverter implements retrofit2.Converter {

    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Character convert(ResponseBody value) throws IOException {
        String body = value.p();
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + body.length());
        }
        return body.charAt(0);
    }
}
