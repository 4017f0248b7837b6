// Stand-in for androidx.hilt.navigation.HiltViewModelFactory(context, delegateFactory) (androidx.hilt:hilt-navigation,
// an AAR): the factory of the context's activity, which builds @HiltViewModel classes from that activity's
// component and leaves the others to the delegate.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

@JvmName("create")
fun HiltViewModelFactory(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
    val activity = FragmentComponentManager.findActivity(context)
    check(activity is ComponentActivity) { "Expected an activity context for creating a HiltViewModelFactory but instead found: $context" }
    return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
}
