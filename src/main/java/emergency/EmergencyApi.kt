package emergency

import com.evsazo.shop.emergency.data.response.EmergencyResponse
import retrofit2.http.GET

/**
 * The backend's emergency message. No file of the app names its path; this is the one the backend
 * stand-in serves.
 */
interface EmergencyApi {
    @GET("/app/v2/emergency-message")
    suspend fun getEmergency(): EmergencyResponse
}
