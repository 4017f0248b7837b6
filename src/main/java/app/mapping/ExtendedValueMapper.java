/*
 * Extends ValueMapper and redeclares getScope with the same Scheduler return type, while transform
 * is inherited.
 */
package app.mapping;

import scheduling.Scheduler;

public interface ExtendedValueMapper extends ValueMapper {

    @Override
    Scheduler getScope();
}
