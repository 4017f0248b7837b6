package app.network.scalars;

import km0.e0_2;

final class BooleanResponseConverter implements wn0.h_2 {

    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Boolean convert(e0_2 value) {
        // Only "true", in any letter case, gives true; every other body gives false.
        return Boolean.valueOf(value.p());
    }
}
