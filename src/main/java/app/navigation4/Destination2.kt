package app.navigation4

/**
 * What a Navigator is asked to open; every in-app destination is a Destination.
 */
abstract class Destination2
