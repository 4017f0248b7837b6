package productdetail

import app.carousel.TitleBlockMapper
import app.condition.ConditionMapper
import app.di.RetrofitFactory
import app.home.TestFeatureFlags
import app.melbera.MelbeRaMapper
import app.melbera.MultiBundleMapper
import app.product.feature.SizeGuideMapperImpl
import app.pricing.PriceMapper
import app.pricing.PriceParser
import app.pricing2.PriceInfoMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import app.product.feature.DistinctiveFeatureMapper
import app.productads.IxdaRiaMapper
import app.promotion.mapper.PromotionLabelMapper
import app.session.Session
import app.session.SessionManager
import app.session.testSessions
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import app.wishlist2.WishListInteractor
import backend.Backend
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.evsazo.shop.network.json.LocalDateAdapter
import com.evsazo.shop.product.detail.data.brand.BrandUspsMapper
import com.evsazo.shop.product.detail.data.compare.CompareResponseMapper
import com.evsazo.shop.product.detail.data.fendetia.FendeTiaMapper
import com.evsazo.shop.product.detail.data.media.MediaPreviewMapper
import com.evsazo.shop.product.detail.data.media.VideoPreviewMapper
import com.evsazo.shop.product.detail.data.recommendation.RecommendationMapper
import com.evsazo.shop.product.detail.data.report.ReportProductMapper
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityDetailsMapper
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityLabelMapper
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilitySectionMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import delivery.extras.ExtraDeliveryOptionsMapper
import emergency.EmergencyInteractor
import emergency.EmergencyState
import jalmenex.ReviewSectionMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import product.energy.MediaBlockMapper
import product.notifications.ProductNotificationMapper
import product.returns.ReturnConditionsMapper
import promotion.PromotionMapper
import recommendations.mapping.RecommendationPageMapper
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import wishlist.WishList

/** The product page request the tests send. */
val pdpPageRequest = M2PageRequest(ClientData("anonymous", "client"), null, null)

/** The app's product page repository over its own service and mappers, against [backend]; the experiments keyed in [variantA] run their variant A. */
fun productDetailRepository(
    backend: Backend, sessions: SessionManager = anonymousSessions(), variantA: Set<String> = emptySet(),
): ProductDetailRepository {
    val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter())
        .add(LocalDateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
    val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
    val flags = TestFeatureFlags()
    val experiments = object : Experiments {
        override val experiments = kotlinx.coroutines.flow.MutableSharedFlow<Set<Experiment>>()
        override suspend fun refresh() = Unit
        override fun isVariantActive(experiment: Experiment, variant: Variant) =
            experiment.key in variantA && variant == Variant.getVariantA()
        override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
    }
    val features = DistinctiveFeatureMapper(SizeGuideMapperImpl())
    val mapper = ProductDetailsMapper(
        BrandUspsMapper(flags), FendeTiaMapper(flags, VideoPreviewMapper()), MelbeRaMapper(MultiBundleMapper()),
        CompareResponseMapper(PriceInfoMapper()), experiments, ExtraDeliveryOptionsMapper(), features,
        MediaBlockMapper(PromotionMapper(), features, MediaPreviewMapper(flags, VideoPreviewMapper())),
        ProductNotificationMapper(), PriceMapper(PriceParser(), PromotionLabelMapper(PromotionMapper())),
        IxdaRiaMapper(PriceInfoMapper(), RatingFactory()),
        RecommendationMapper(app.recommendation.RecommendationMapper(), PriceInfoMapper(), RatingFactory(), SelectProductMapper()),
        RecommendationPageMapper(recommendations.mapping.RecommendationMapper(PriceInfoMapper())), ReturnConditionsMapper(),
        ReviewSectionMapper(), SustainabilityLabelMapper(), SustainabilityDetailsMapper(), SustainabilitySectionMapper(),
        TitleBlockMapper(ConditionMapper()), flags, ReportProductMapper(flags),
    )
    return ProductDetailRepository(
        mapper,
        ProductDetailRemoteSource(ProductDetailsServiceFactory.create(retrofit)),
        object : EmergencyInteractor {
            override fun observeEmergency() = flowOf<EmergencyState>(EmergencyState.None)
        },
        object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        },
        sessions,
        object : WishListInteractor {
            override val flow: StateFlow<List<WishList>> = MutableStateFlow(emptyList())
        },
    )
}

/** A session manager holding an anonymous (logged-out) session. */
fun anonymousSessions(): SessionManager {
    val sessions = testSessions(anonymous = true)
    sessions.session = Session(null, "pdp-test", null)
    return sessions
}
