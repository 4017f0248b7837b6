/*
 * Menu actions form a sealed set whose only member is Close.
 */
package app.game

sealed class MenuAction {
    data object Close : MenuAction()
}
