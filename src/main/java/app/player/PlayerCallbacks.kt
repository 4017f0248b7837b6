/*
 * Player contract: a state StateFlow, muting, release, a flow of control events, and start and
 * stop calls.
 */
package app.player

import com.evsazo.shop.onboarding.ui.BasicFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlayerCallbacks {
    val playerState: StateFlow<UserState>
    fun setMuted(muted: Boolean)
    fun release()
    val controls: Flow<BasicFilter.NavigationEvent>
    fun onStart()
    fun onStop()
}
