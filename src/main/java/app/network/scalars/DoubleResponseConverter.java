package app.network.scalars;

import km0.e0_2;

final class DoubleResponseConverter implements wn0.h_2 {

    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public Double convert(e0_2 value) {
        // Non-numeric text throws NumberFormatException; "NaN" and "Infinity" parse successfully.
        return Double.valueOf(value.p());
    }
}
