/*
 * Reads the page variant from a SavedStateHandle through PageVariantArgs; checkNotNullFromProvides
 * throws when the result is null.
 */
package app.home2;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeStateReader implements Provider {

    public static String readTextState(SavedStateHandle savedStateHandle) {

        return Preconditions.checkNotNullFromProvides(PageVariantArgs.INSTANCE.readPageVariant(savedStateHandle));

    }
}
