/*
 * Asks the backend for a compatibility status using the OS version and app version given at
 * construction, and turns the reply into a CompatibilityState. fetchCompatibility makes the
 * service call, then mapResponse picks a state from the returned status enum. HTTP and IO failures
 * are logged and reported as Compatible rather than thrown. Each non-compatible state copies
 * title, description and action from the reply's optional UI block.
 */
package app.compatibility

import logging.Logger
import text.FormattedText

import com.evsazo.shop.update.compatibility.CompatibilityResponse
import com.evsazo.shop.update.compatibility.CompatibilityStatusResponse

import retrofit2.HttpException

import java.io.IOException

internal class CompatibilityRepository(
    private val compatibilityService: CompatibilityService,
    private val osVersion: Int,
    private val appVersionName: String,
    private val appVersionCode: Int
) : CompatibilityDataSource {

    // Any failure to reach or parse the backend falls back to "compatible".
    override suspend fun fetchCompatibility(): CompatibilityState = try {
        // Only HttpException and IOException are caught below, so any other exception raised by
        // this call propagates to the caller.
        val response = compatibilityService.getCompatibility(osVersion, appVersionName, appVersionCode)
        mapResponse(response)
    } catch (exception: HttpException) {
        Logger.error(exception, "Unexpected response when getting compatibility status")
        CompatibilityState.Compatible
    } catch (ioException: IOException) {
        Logger.error(ioException, "Error requesting compatibility status")
        CompatibilityState.Compatible
    }

    /**
     * The when covers every status value without an else, so adding a status to the enum requires
     * a branch here, and UNKNOWN maps to Compatible just like COMPATIBLE.
     */
    private fun mapResponse(response: CompatibilityResponse): CompatibilityState =
        when (response.compatibilityStatus) {
            CompatibilityStatusResponse.UNKNOWN -> CompatibilityState.Compatible
            CompatibilityStatusResponse.COMPATIBLE -> CompatibilityState.Compatible
            // If compatibilityUI is missing, the safe calls hand null to each FormattedText.Text
            // instead of throwing, and the same applies to the two branches below.
            CompatibilityStatusResponse.UPDATE_RECOMMENDED -> CompatibilityState.UpdateRecommended(
                FormattedText.Text(response.compatibilityUI?.title),
                FormattedText.Text(response.compatibilityUI?.description),
                FormattedText.Text(response.compatibilityUI?.action)
            )
            CompatibilityStatusResponse.UPDATE_REQUIRED -> CompatibilityState.UpdateRequired(
                FormattedText.Text(response.compatibilityUI?.title),
                FormattedText.Text(response.compatibilityUI?.description),
                FormattedText.Text(response.compatibilityUI?.action)
            )
            CompatibilityStatusResponse.OS_NOT_SUPPORTED -> CompatibilityState.OsNotSupported(
                FormattedText.Text(response.compatibilityUI?.title),
                FormattedText.Text(response.compatibilityUI?.description),
                FormattedText.Text(response.compatibilityUI?.action)
            )
        }
}
