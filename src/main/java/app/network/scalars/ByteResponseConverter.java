package app.network.scalars;

import km0.e0_2;

final class ByteResponseConverter implements wn0.h_2 {

    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Byte convert(e0_2 value) {
        // Non-numeric bodies or values outside -128..127 throw NumberFormatException.
        return Byte.valueOf(value.p());
    }
}
