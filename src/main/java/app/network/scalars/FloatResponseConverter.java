package app.network.scalars;

import km0.e0_2;

final class FloatResponseConverter implements wn0.h_2 {

    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Float convert(e0_2 value) {
        // Numbers beyond float range become Infinity instead of failing, for example "1e40".
        return Float.valueOf(value.p());
    }
}
