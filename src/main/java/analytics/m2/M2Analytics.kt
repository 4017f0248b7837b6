package analytics.m2

import api.M2Service
import app.analytics.render.AsyncRenderTracker
import app.coroutines2.SuspendingLoader
import app.m2views.ViewMeasurementBuffer
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2ClickMeasurementRequest
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import dispatchers.AppDispatchers

object M2Analytics {

  private var tracker: AsyncRenderTracker? = null
  private var analyticsLogger: AnalyticsLogger? = null
  /**
   * Set only by initialize; sendClickMeasurement before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var m2Service: M2Service

  private var enabled = false

  private val measurer = ViewMeasurementBuffer()

  fun initialize(
    retrofit: Retrofit,
    applicationScope: CoroutineScope,
    installationIdProvider: SuspendingLoader,
    intervalMillis: Long,
    enabled: Boolean,
    analyticsLogger: AnalyticsLogger
  ) {
    // Only isEnabled reads this flag; the tracker and buffer start regardless of its value.
    this.enabled = enabled
    m2Service = retrofit.create(M2Service::class.java)
    tracker = AsyncRenderTracker(
      m2Service,
      installationIdProvider,
      applicationScope
    )

    measurer.start(
      service = m2Service,
      scope = applicationScope,
      dispatcher = AppDispatchers.dispatcher(),
      installationIdProvider = installationIdProvider,
      flushIntervalMillis = intervalMillis
    )

    this.analyticsLogger = analyticsLogger
  }

  fun isEnabled(): Boolean {
    return enabled
  }

  suspend fun sendClickMeasurement(clientData: ClientData, request: M2ClickMeasurementRequest) {
    m2Service.postClickMeasurement(clientData, request)
  }

  fun logRender(id: String, type: String, data: Map<*, *>) {
    // Before initialize, tracker and logger are null, so both calls are skipped.
    tracker?.sendMeasurement(
      instant = Instant.now(),
      id = id,
      measurementType = type,
      data = data
    )
    analyticsLogger?.onEvent(M2RenderLogger(id, type, data))
  }

  fun clearRender(id: String) {
    measurer.recordView(id)
    analyticsLogger?.onEvent(id)
  }

  data class M2RenderLogger(
    private val id: String,
    private val type: String,
    private val data: Map<*, *>
  )
}
