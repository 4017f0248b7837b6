/*
 * Reads the version code and A/B test ID from a preference store, falling back to the
 * constructor's version code when the store has none.
 */
package shop.pdp.prefs

import preferences.PreferenceStore

class AbTestConfig(
    private val versionCode: Int,
    private val prefs: PreferenceStore
) {
    fun getVersionCode(): Int = prefs.getOrDefault(VERSION_CODE, versionCode)
    fun getAbTestId(): String? = prefs.get(String::class.java, SETTING_WSP_AB_TEST_ID)

    companion object {
        private const val VERSION_CODE = "VERSION_CODE"
        private const val SETTING_WSP_AB_TEST_ID = "SETTING_WSP_AB_TEST_ID"
    }
}
