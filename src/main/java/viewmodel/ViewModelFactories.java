package viewmodel;

import android.content.Context;

import androidx.compose.ui.platform.x0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.compose.runtime.Composer;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.b_2 provideViewModelFactory(ViewModelStoreOwner owner, Composer composer, int i) {
        // A with this fixed key and S below bracket the lookup and run on every path.
        composer.startReplaceableGroup(1770922558);
        // Owners that are not HasDefaultViewModelProviderFactory get a null factory.
        ViewModelProvider.b_2 factory = owner instanceof HasDefaultViewModelProviderFactory ? a5.a_2.a((Context) composer.consume(x0_2.g()), ((HasDefaultViewModelProviderFactory) owner).v()) : null;
        composer.endReplaceableGroup();
        return factory;
    }
}
