package app.network.scalars;

import km0.e0_2;

final class LongResponseConverter implements wn0.h_2 {

    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Long convert(e0_2 value) {
        // Non-integers or values outside long range throw NumberFormatException.
        return Long.valueOf(value.p());
    }
}
