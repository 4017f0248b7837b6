package app.onboarding.login

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView

/**
 * The login step: a fragment container filling the step area. The activity puts its login
 * fragment into it through showFragment once the container is made.
 */
@Composable
fun OnboardingLoginStep(showFragment: (FragmentContainerView) -> Unit) {
    AndroidView(
        factory = { context ->
            FragmentContainerView(context).apply {
                id = View.generateViewId()
                showFragment(this)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
