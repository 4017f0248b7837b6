/*
 * Lists the five compatibility states; CompatibilityResponse defaults to UNKNOWN when no status is
 * given.
 */
package com.evsazo.shop.update.compatibility

enum class CompatibilityStatusResponse {
    UNKNOWN,
    COMPATIBLE,
    OS_NOT_SUPPORTED,
    UPDATE_RECOMMENDED,
    UPDATE_REQUIRED,
}
