/*
 * Provides ProductListArguments for injection. ProductListArgumentsReader reads them out of the
 * SavedStateHandle, and a null result is rejected rather than injected.
 */
package app.productlist2;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evsazo.shop.productlist.ui.ProductListArguments;

public abstract class ProductListModule implements Provider {

    public final static ProductListArguments provideController(SavedStateHandle handle) {
        // The reader's result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProductListArgumentsReader.INSTANCE.readProductListArguments(handle));
    }
}
