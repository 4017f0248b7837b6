/*
 * Models consent screen states as a closed hierarchy with one loading case.
 */
package privacy.consent2

sealed class ConsentState {
    data object Loading : ConsentState()
}
