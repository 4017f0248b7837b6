/*
 * The user is either anonymous or recognized by a username.
 */
package app.player

sealed class UserState {

    data object Anonymous : UserState()

    data class Recognized(val username: String) : UserState()
}
