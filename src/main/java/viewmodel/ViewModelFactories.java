package viewmodel;


import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.compose.runtime.Composer;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.Factory provideViewModelFactory(ViewModelStoreOwner owner, Composer composer, int i) {
        // startReplaceableGroup with this fixed key and endReplaceableGroup below bracket the lookup and run on every path.
        composer.startReplaceableGroup(1770922558);
        // Owners that are not HasDefaultViewModelProviderFactory get a null factory.
        ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory ? androidx.hilt.navigation.HiltViewModelFactory.create(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()) : null;
        composer.endReplaceableGroup();
        return factory;
    }
}
