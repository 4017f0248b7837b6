/*
 * Serializes an outgoing value to JSON with a Moshi JsonAdapter and wraps the bytes as an OkHttp
 * request body typed application/json in UTF-8.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;

import retrofit2.Converter;

final class JsonRequestBodyConverter implements Converter {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter adapter;

    JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        adapter.toJson(writer, value);
        // The whole JSON text is written to the in-memory buffer first and then read out once as a
        // ByteString, so the body has a known length and the buffer ends up empty.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
