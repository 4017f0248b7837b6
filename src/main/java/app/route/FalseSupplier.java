/*
 * Zero-argument Kotlin function that always returns false; RouteUtils passes INSTANCE as the
 * fallback when reading a semantics property.
 */
package app.route;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Default value for a missing property: false.
final class FalseSupplier extends Lambda implements Function0<Boolean> {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    FalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
