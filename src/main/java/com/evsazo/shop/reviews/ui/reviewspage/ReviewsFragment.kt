/*
 * Hosts the reviews screen in a Compose view, reports page views, and turns one-off effects from
 * the view model into a login launch, an error message or navigation. A login request packs the
 * review id and feedback type into a bundle. When the login result returns, the same keys are read
 * back and passed with the login status to viewModel.onFeedbackSelected. loginLauncher is assigned
 * in onViewCreated before effect collection starts, so a ShowLogin effect always finds it set.
 * create builds the fragment with the product and review ids as arguments.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import app.analytics.adobe.pageTypeParams
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import navigation.navigateBack
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackType
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.MessageDispatcher
import app.messages.MessageEvent
import app.navigation4.Navigator
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import resources.StringRes
import app.result.ActionResults
import app.result.LoginResult
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.theme.ThemedContainer

@AndroidEntryPoint
class ReviewsFragment :
    Hilt_ReviewsFragment(),
    PageInfoProvider {
    @Inject
    lateinit var marcoPolo: Navigator

    @Inject
    lateinit var messageDisplayer: MessageDispatcher

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>

    private val viewModel: ReviewsViewModel by viewModels()

    /**
     * Used both as the Firebase name and as the name given to the fragment tracker in onCreate.
     */
    private val screenName: String = "reviews:detail"
    override val pageName: String = "Reviews"
    override fun firebaseName(): String = screenName
    override fun adobeState(): String = pageName
    override fun adobeContextData(): Map<String, String?> = pageTypeParams("reviews")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hooked up in onCreate, not per view, so it is set once for each fragment instance.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, screenName) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    ReviewsScreen(viewModel) { navigateBack() }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collector below is launched, because ShowLogin launches this
        // lateinit launcher and would throw if it were unset.
        loginLauncher = registerForActivityResult(authenticationActivityResults.canceledAction) { loginResult: LoginResult -> onLoginResult(loginResult) }

        // Events are only collected while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // The inner launch is cancelled when the view drops below STARTED and started again on
            // return, so effects are not handled while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiEvents.collect { onViewEvent(it) } }
            }
        }
        // Tied to the view lifecycle, so it follows each view created for this fragment, not the
        // fragment itself.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    private fun onLoginResult(loginResult: LoginResult) {
        // A result without a bundle has no review context, so nothing is forwarded to the view
        // model.
        loginResult.bundle?.let { bundle ->
            val reviewId = bundle.getString("reviewId")
            // From API 33 the typed overload is used; older versions use the deprecated untyped
            // call with a safe cast, so a value of the wrong type becomes null.
            val feedbackType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("feedbackRequestType", FeedbackType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("feedbackRequestType") as? FeedbackType
                }
            viewModel.onFeedbackSelected(loginResult.isLoggedIn, reviewId, feedbackType)
        }
    }

    private fun onViewEvent(event: ReviewsPageEffect) {
        // Each effect type maps to exactly one action: ShowLogin sends the review id and feedback
        // type to be returned in the login result, and NavigateTo passes no extra arguments.
        when (event) {
            is ReviewsPageEffect.DialogEffect.ShowLogin -> loginLauncher.launch(bundleOf("reviewId" to event.reviewId, "feedbackRequestType" to event.feedbackType))
            is ReviewsPageEffect.DialogEffect.ShowGenericError -> messageDisplayer.dispatch(MessageEvent.Error(StringRes.GENERIC_ERROR))
            is ReviewsPageEffect.NavigateTo -> marcoPolo.navigate(event.destination, null)
        }
    }

    companion object {
        fun create(
            productId: String,
            reviewId: String?,
        ): ReviewsFragment =
            ReviewsFragment().apply {
                // reviewId may be null and is stored as a null entry beside the required product
                // id.
                arguments =
                    bundleOf(
                        "reviewProductId" to productId,
                        "reviewId" to reviewId,
                    )
            }
    }
}
