/*
 * Exposes a button's ButtonState as a Flow for collectors.
 */
package basket.button

import kotlinx.coroutines.flow.Flow

interface StateHolder {
    val state: Flow<ButtonState>
}
