/*
 * Picks converters by exact type identity. Method c gives every scalar request type the one shared
 * plain-text converter, and method d maps each response type to its own singleton parser. Both
 * compare with ==, so only the listed Class objects match. Any other Type, such as a
 * parameterized, wildcard or subclass type, gets null, which leaves it to another factory.
 * Instances hold no state.
 */
package app.network.scalars;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

/**
 * Converter factory for {@link String}, the primitive types and their boxed classes: values are
 * sent as a plain-text request body and response bodies are parsed into the requested type.
 * Any other type gets no converter from this factory.
 */
public final class ScalarsConverterFactory extends retrofit2.Converter.a_2 {

    /**
     * Create an instance.
     */
    public static ScalarsConverterFactory create() {
        return new ScalarsConverterFactory();
    }

    private ScalarsConverterFactory() {
    }

    /**
     * Both primitive and boxed forms are listed because a parameter declared int and one declared
     * Integer arrive as different Class objects.
     */
    @Override
    public retrofit2.Converter c(Type type, Annotation[] parameterAnnotations,
                     Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            // One converter serves all these types because String.valueOf handles each of them: 42
            // becomes "42" and 'x' becomes "x".
            return ObjectToPlainTextConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public retrofit2.Converter d(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each check matches its own pair of classes, so the order of the checks never changes the
        // result.
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            // Unlike the other parsers, this one throws IOException when the body is not exactly
            // one character long.
            return CharacterResponseConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseConverter.INSTANCE;
        }
        // An unlisted type such as a List or a custom class gets null here.
        return null;
    }
}
