/*
 * Mapping contract: transform turns an Input into an Object, and getScope supplies a Scheduler.
 */
package app.mapping;

import scheduling.Scheduler;

import input.Input;

public interface ValueMapper {

    Object transform(Input value);

    Scheduler getScope();
}
