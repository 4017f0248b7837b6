package app.home2;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeStateReader implements Provider {

    public static String readTextState(SavedStateHandle savedStateHandle) {

        PageVariantArgs pageVariantArgs = PageVariantArgs.INSTANCE;
        // Result of Preconditions.checkNotNullFromProvides is cast to String; any other non-null type throws ClassCastException.
        String targetUrlPath = Preconditions.checkNotNullFromProvides(pageVariantArgs.readPageVariant(savedStateHandle));

        return targetUrlPath;

    }
}
