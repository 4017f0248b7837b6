/*
 * Test fixtures shared by the home and link tests: an in-memory flag set and a builder for
 * HomeRepositoryImpl wired to a local Backend. homeRepository sets up JSON handling and a Retrofit
 * pointed at the backend's base url. It builds the full component mapper with the given flags. It
 * fills the remaining dependencies with fixed objects: an anonymous session, a consent flow
 * holding one value and a select interactor reporting no membership. It also adds an emergency
 * interactor that reports none, unless the caller passes one.
 */
package app.home

import app.campaign.mapper.CampaignProductMapper
import app.chat.HomeApiModule
import app.chat.HomeRepositoryImpl
import app.consent.Consent
import app.consent.ConsentDataInfo
import app.consent.ConsentKey
import app.consent.ConsentScreenLabels
import app.consent.PrivacyRepository
import app.di.RetrofitFactory
import app.pricing2.PriceInfoMapper
import app.pricing2.SelectProductMapper
import app.session.Session
import app.session.testSessions
import backend.Backend
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.evsazo.shop.network.json.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import emergency.EmergencyInteractor
import emergency.EmergencyState
import evlerix.EvleRixMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import java.time.Clock

/** Feature flags held in memory, all off until set. */
class TestFeatureFlags : FeatureFlags {
    /**
     * Holds only the enabled features; any feature not in the set reads as off.
     */
    private val enabled = mutableSetOf<Feature>()
    override fun setEnabled(feature: Feature, enabled: Boolean) {
        // Adding a feature already present, or removing one that is absent, leaves the set
        // unchanged, so repeated calls have no further effect.
        if (enabled) this.enabled += feature else this.enabled -= feature
    }
    override fun isEnabled(feature: Feature) = feature in enabled
}

/**
 * A page request for an anonymous client with both trailing parameters null. Callers pass it to
 * fetchPage.
 */
val homePageRequest = M2PageRequest(ClientData("anonymous", "client"), null, null)

/** The app's home repository over its own home service and mappers, against [backend], with an anonymous session. */
fun homeRepository(backend: Backend, flags: FeatureFlags = TestFeatureFlags(), emergency: EmergencyInteractor? = null): HomeRepositoryImpl {
    // The builder is kept unbuilt. Retrofit gets moshi.build(), while createHomeApi receives the
    // builder itself.
    val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter()).add(LocalDateAdapter())
    val client = OkHttpClient()
    // The same OkHttpClient is used by this Retrofit and by createHomeApi.
    val retrofit = RetrofitFactory.provideMainRetrofit(moshi.build(), client, backend.baseUrl)
    val products = CampaignProductMapper(PriceInfoMapper(), SelectProductMapper())
    // Every mapper that takes flags gets the same instance, so enabling a feature on it reaches
    // every flag-aware mapper. The mappers for product lists share one CampaignProductMapper.
    val mapper = HomeComponentMapper(
        HomeBannerCarouselMapper(flags), HomeBrandCampaignsMapper(), HomeBrandsCarouselMapper(flags),
        HomeBrandsDealsCarouselMapper(flags, products), HomeCampaignMapper(flags, products), HomeCompatibilityMapper(),
        HomeEvleRixMapper(Clock.systemUTC(), EvleRixMapper(), flags), HomeEvleRixOverviewMapper(flags, products),
        EvleRixOverviewLinker(), HomeDisplayAdMapper(flags), HomeVelroVoMapper(flags), HomeFooterMapper(flags),
        HomeHorizontalLayoutMapper(), MainBannerMapper(flags), PersonalDealsCarouselMapper(flags, products),
        PromotionsBannerMapper(flags), NewForYouCarouselMapper(flags, products), SearchBarMapper(flags),
        ShopDeLookBannerMapper(), TopPicksCarouselMapper(flags, products), TriggersMapper(flags),
    )
    val sessions = testSessions(anonymous = true)
    // Replaces the session of the anonymous test sessions with one that has only an id string set.
    sessions.session = Session(null, "home-test", null)
    // Consent for language nl and country NL, with an empty preference map and empty labels.
    val consent = Consent("nl", "NL", ConsentDataInfo(3, false, emptyMap(), ConsentScreenLabels("", "", "", null, ""), null, null), null)
    // consentState is a MutableStateFlow that no code here updates, so it always holds this
    // consent. start does nothing, and saveConsent drops whatever it is given.
    val privacy = object : PrivacyRepository {
        override val consentState: StateFlow<Consent> = MutableStateFlow(consent)
        override fun start() = Unit
        override suspend fun saveConsent(version: Int, language: String, country: String, preferences: Map<ConsentKey, Boolean>, isDataSharing: Boolean) = Unit
    }
    // Emits a single SelectData with membership false and then completes.
    val select = object : SelectInteractor {
        override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
    }
    // A passed interactor replaces the default one, which emits EmergencyState.None once.
    val emergencyMessages = emergency ?: object : EmergencyInteractor {
        override fun observeEmergency() = flowOf<EmergencyState>(EmergencyState.None)
    }
    // Passes the mapper and the home API built over the shared Retrofit, client and Moshi builder.
    // It also passes the fixed collaborators built above.
    return HomeRepositoryImpl(
        1, "1.0", mapper, HomeApiModule.createHomeApi(retrofit, client, moshi), emergencyMessages, privacy, select, sessions,
    )
}
