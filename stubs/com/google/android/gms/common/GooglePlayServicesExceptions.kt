// Stand-in for com.google.android.gms.common GooglePlayServicesNotAvailableException and
// GooglePlayServicesRepairableException (play-services-basement AAR).
package com.google.android.gms.common

import android.content.Intent

class GooglePlayServicesNotAvailableException(val errorCode: Int) : Exception()

/**
 * Extends Exception directly, not UserRecoverableException as in Play services.
 */
class GooglePlayServicesRepairableException(val connectionStatusCode: Int, message: String?, val intent: Intent?) : Exception(message)
