/*
 * Answers the four JsonAdapterOptions flags from app state instead of fixed settings: the
 * onboarding flag, the login session, the privacy consent requirement and the language-set state.
 * Each call reads its repository again and nothing is cached, so answers can change between calls.
 */
package app.consent2

import app.consent.PrivacyRepository
import app.flags2.FlagRepository
import app.language.Language
import app.language.LanguageProvider
import app.language.LanguageSettings
import app.network.options.JsonAdapterOptions
import onboarding.OnboardingPrefs
import app.session.SessionManager

class LanguageConsentChecker(
    private val languageSettings: LanguageSettings,
    private val languageProvider: LanguageProvider,
    private val oneTimeFlags: FlagRepository,
    private val privacyRepository: PrivacyRepository,
    private val sessionManager: SessionManager
) : JsonAdapterOptions {

    /**
     * This is true until the onboarding-shown flag is enabled.
     */
    override fun isLenient(): Boolean =
        !oneTimeFlags.isFlagEnabled(OnboardingPrefs.instance.onboardingShownPref)

    /**
     * This is true while no user is logged in.
     */
    override fun isNullSafe(): Boolean =
        !sessionManager.isLoggedIn()

    /**
     * The current privacy state value is read again on every call.
     */
    override fun isNonNull(): Boolean =
        privacyRepository.privacyState().value.dataUsage.isConsentRequired

    /**
     * Reading this has a side effect: unless the mode is SET_EXPLICITLY, a current language other
     * than FRENCH_BELGIUM or FLEMISH triggers markImplicitlySet before false is returned. Only those
     * two languages yield true.
     */
    override fun isIndent(): Boolean =
        when (languageSettings.getLanguageSetState()) {
            // An explicitly chosen language always gives false, and no language check is done.
            LanguageSettings.LanguageSetState.SET_EXPLICITLY -> false
            else -> {
                val currentLanguage = languageProvider.adjustedLanguage()
                if (isBelgianLanguage(currentLanguage)) true
                else {
                    // Only the non-Belgian path records an implicit set. A Belgian language leaves
                    // the state alone, so later calls check the language again.
                    languageSettings.markImplicitlySet()
                    false
                }
            }
        }

    private fun isBelgianLanguage(language: Language): Boolean =
        language == Language.FRENCH_BELGIUM || language == Language.FLEMISH
}
