/*
 * Retrofit converter factory backed by one Moshi instance: for each request or response type it
 * asks Moshi for an adapter, narrowed by any JsonQualifier annotations, and wraps it in
 * JsonRequestBodyConverter or JsonResponseBodyConverter. The three option flags are fixed at
 * construction and applied in the same way on both paths.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that reads and writes JSON with Moshi.
 */
public final class MoshiConverterFactory extends Converter.Factory {

    public static MoshiConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        // This is the factory's only public entry point, since the constructor is private, and all
        // three options start false.
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    private final Moshi moshi;
    private final boolean lenient;
    private final boolean nullSafe;
    private final boolean indent;

    private MoshiConverterFactory(Moshi moshi, boolean lenient, boolean nullSafe, boolean indent) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.nullSafe = nullSafe;
        this.indent = indent;
    }

    private static Set qualifierAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;

        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }

    @Override
    public Converter requestBodyConverter(Type type,
                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers are taken from the parameter annotations only, and the method annotations are
        // not consulted.
        JsonAdapter adapter = moshi.adapter(type, qualifierAnnotations(parameterAnnotations));
        // The wrappers apply in a fixed order of lenient, then null-safe, then two-space
        // indentation, and each returns a new adapter.
        if (lenient) adapter = adapter.lenient();
        if (nullSafe) adapter = adapter.nullSafe();
        if (indent) adapter = adapter.indent("  ");
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type,
                       Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter adapter = moshi.adapter(type, qualifierAnnotations(annotations));
        if (lenient) adapter = adapter.lenient();
        if (nullSafe) adapter = adapter.nullSafe();
        if (indent) adapter = adapter.indent("  ");
        return new JsonResponseBodyConverter(adapter);
    }
}
