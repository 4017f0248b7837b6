package app.network.scalars;

import km0.e0_2;

final class IntegerResponseConverter implements wn0.h_2 {

    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Integer convert(e0_2 value) {
        // Non-integers like "1.5" or values outside int range throw NumberFormatException.
        return Integer.valueOf(value.p());
    }
}
