/*
 * Exposes the platform measurement service as suspend functions. create checks the AdServices
 * version and returns a MeasurementManagerImpl only from version 5 upward, otherwise null, so
 * callers must handle a missing API. Each implementation method opens a cancellable coroutine and
 * passes its request, an executor that runs callbacks inline, and an outcome receiver to the
 * MeasurementManager. The coroutine resumes when the receiver fires, either with the result or by
 * throwing the reported error. The deletion and web registration calls first convert their
 * parameter objects through the private helpers at the end of the class.
 */
package app.measurement2

import adservices.AdServicesVersion
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class MeasurementApi {

    abstract suspend fun deleteRegistrations(params: DeletionRequestParams)

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(triggerSource: Uri)

    abstract suspend fun registerWebSource(webSourceRegistrationParams: WebSourceRegistrationParams)

    abstract suspend fun registerWebTrigger(webTriggerRegistrationParams: WebTriggerRegistrationParams)

    companion object Factory {

        // Example: a version of 4 yields null, and a version of 5 or higher yields an
        // implementation bound to the given context.
        fun create(context: Context): MeasurementApi? {
            val adServicesInfo = "AdServicesInfo.version=${AdServicesVersion.getVersion()}"

            return if (AdServicesVersion.getVersion() >= 5) MeasurementManagerImpl(context) else null
        }
    }

    private class MeasurementManagerImpl(
        private val mMeasurementManager: MeasurementManager
    ) : MeasurementApi() {

        /**
         * Looks the manager up by class among the context's system services and hands it to the
         * primary constructor.
         */
        constructor(context: Context) :
            this(context.getSystemService(MeasurementManager::class.java))

        override suspend fun deleteRegistrations(params: DeletionRequestParams) {
            // The result type is Any and the value is discarded, so callers only learn of
            // completion or get the error thrown from the receiver. Runnable::run runs the
            // callback directly on whatever thread the service delivers it on.
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.deleteRegistrations(
                    params.toDeletionRequest(),
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }
        }

        /**
         * Unlike the other calls, the Int delivered to the outcome receiver becomes the return
         * value.
         */
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { cont ->
                mMeasurementManager.getMeasurementApiStatus(
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }

        /**
         * inputEvent may be null and is passed through unchanged.
         */
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(triggerSource: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerTrigger(
                    triggerSource,
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerWebSource(webSourceRegistrationParams: WebSourceRegistrationParams) {
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerWebSource(
                    webSourceRegistrationParams.toWebSourceRegistrationRequest(),
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerWebTrigger(webTriggerRegistrationParams: WebTriggerRegistrationParams) {
            suspendCancellableCoroutine<Any> { cont ->
                mMeasurementManager.registerWebTrigger(
                    webTriggerRegistrationParams.toWebTriggerRegistrationRequest(),
                    Runnable::run,
                    cont.asOutcomeReceiver()
                )
            }
        }

        // Always ends by throwing a NullPointerException.
        private fun DeletionRequestParams.toDeletionRequest(): DeletionRequest {
            DeletionRequestBuilder()
            throw NullPointerException()
        }

        // Always ends by throwing a NullPointerException.
        private fun WebSourceRegistrationParams.toWebSourceRegistrationRequest(): WebSourceRegistrationRequest {
            WebSourceRegistrationBuilder()
            throw NullPointerException()
        }

        // Always ends by throwing a NullPointerException.
        private fun WebTriggerRegistrationParams.toWebTriggerRegistrationRequest(): WebTriggerRegistrationRequest {
            WebTriggerRegistrationBuilder()
            throw NullPointerException()
        }
    }
}
