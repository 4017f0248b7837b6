/*
 * Interface for a session that builds a SizeConstraint per node, exposes an address, reports
 * active and canceled state, receives requests and responses, sends requests and resets.
 */
package app.planning;

import nn0.b0_2;

public interface ProcessorSession {

    public abstract SizeConstraint createPlan(PositionedNode node);

    public abstract nn0.b_2 getAddress();

    boolean handles(nn0.b_2 exchange);

    boolean isActive();

    boolean isCanceled();

    void onRequest(on0.h_2 request);

    void onResponse(on0.b_2 response);

    void reset();

    void send(b0_2 request);
}
