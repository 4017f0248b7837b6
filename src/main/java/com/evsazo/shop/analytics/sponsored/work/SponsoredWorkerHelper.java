/*
 * Builds a sponsored worker component by binding the params through WorkerBindings, unwrapping the
 * result and casting it to SponsoredWorkerComponent.
 */
package com.evsazo.shop.analytics.sponsored.work;

import inject.Provider;
import inject.Providers;

import worker.SponsoredWorkerComponent;

public abstract class SponsoredWorkerHelper implements Provider {

    public static SponsoredWorkerComponent createWorker(SponsoredWorker.Params params) {
        return (SponsoredWorkerComponent) Providers.unwrap(WorkerBindings.INSTANCE.bind(params));
    }
}
