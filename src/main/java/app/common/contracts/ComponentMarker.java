/*
 * Empty interface; implementing it adds no members, only a type.
 */
package app.common.contracts;

public interface ComponentMarker {}
