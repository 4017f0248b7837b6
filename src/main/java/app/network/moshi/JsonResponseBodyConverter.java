/*
 * Parses an OkHttp response body into an object with a Moshi JsonAdapter, skips a fixed leading
 * byte prefix, and requires the JSON document to end where the parsed value ends.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

final class JsonResponseBodyConverter implements Converter {

    private static final ByteString PREFIX = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter adapter;

    JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object object) throws IOException {
        return readBody((ResponseBody) object);
    }

    public Object readBody(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // rangeEquals only peeks, so a body that does not start with PREFIX is parsed from its
            // first byte with nothing consumed.
            if (source.rangeEquals(0L, PREFIX)) {
                source.skip(PREFIX.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object result = adapter.fromJson(reader);
            // Trailing content after the first value, such as a second object, makes this throw
            // JsonDataException instead of being ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including parse failures, so its resources are
            // released.
            value.close();
        }
    }
}
