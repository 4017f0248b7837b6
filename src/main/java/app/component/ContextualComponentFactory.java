/*
 * Wraps an existing GdprService and an Android Context into a SuspendProvider through
 * PrivacyServiceFactory's companion, for Dagger injection; checkNotNullFromProvides throws if the
 * factory returns null.
 */
package app.component;

import android.content.Context;
import app.coroutines.GdprService;
import app.coroutines.SuspendProvider;

public abstract class ContextualComponentFactory implements dagger.internal.Provider {

    public static SuspendProvider create(final GdprService service, final Context context) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(PrivacyServiceFactory.Companion.createGdprService(service, context));
    }
}
