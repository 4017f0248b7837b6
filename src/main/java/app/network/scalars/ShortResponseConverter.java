package app.network.scalars;

import km0.e0_2;

final class ShortResponseConverter implements wn0.h_2 {

    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Short convert(e0_2 value) {
        // The range is -32768..32767, so "40000" throws NumberFormatException.
        return Short.valueOf(value.p());
    }
}
