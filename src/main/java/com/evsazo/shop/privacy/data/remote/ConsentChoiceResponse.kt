package com.evsazo.shop.privacy.data.remote

import app.consent.ConsentStatus
import logging.Logger

/**
 * Constant names must match ConsentStatus names, because mapping is by name.
 */
enum class ConsentChoiceResponse {
    UNKNOWN,
    ACCEPTED,
    DECLINED;

    // Maps by constant name; unknown names fall back to UNKNOWN.
    fun toConsentChoice(): ConsentStatus =
        try {
            // Renaming a constant on either side quietly turns it into UNKNOWN.
            enumValueOf<ConsentStatus>(name)
        } catch (e: IllegalArgumentException) {
            Logger.error(e, "Couldn't map $name to domain enum")
            ConsentStatus.UNKNOWN
        }
}
