/*
 * Abstract ProcessorSession with default behavior: the request, response and reset callbacks do
 * nothing, and isActive, handles and isCanceled return false. send forwards the request through
 * getAddress(), which subclasses must provide, and createPlan is also left to subclasses.
 */
package app.planning;

import nn0.b0_2;

public abstract class DefaultEventListener implements ProcessorSession {
    @Override
    public void onRequest(on0.h_2 request) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean handles(nn0.b_2 exchange) {
        return false;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void send(b0_2 request) {
        getAddress().b(request);
    }

    @Override
    public void onResponse(on0.b_2 response) {
    }

    @Override
    public void reset() {
    }
}
