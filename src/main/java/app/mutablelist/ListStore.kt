package app.mutablelist

/**
 * Holds the current list of a ModifiableList; each change publishes a new list.
 */
class ListStore(value: List<Any?>) {
    @Volatile
    var value: List<Any?> = value
}
