/*
 * Interface whose methods are named for the stages of an HTTP exchange: writing request headers,
 * creating a request body, flushing and finishing the request, reading response headers, opening a
 * response body, plus cancel and connection access.
 */
package app.http.exchange;

import an0.i0_2;
import an0.k0_2;

import km0.b0_2;
import km0.d0_2;

import pm0.f_2;

public interface HttpExchangeCodec {
    public abstract void cancel();

    public abstract long contentLength(d0_2 response);

    public abstract i0_2 createRequestBody(b0_2 request, long contentLength);

    public abstract f_2 getConnection();

    public abstract void finishRequest();

    public abstract k0_2 openResponseBody(d0_2 response);

    public abstract void flushRequest();

    public abstract d0_2.a_2 readResponseHeaders(boolean expectContinue);

    public abstract void writeRequestHeaders(b0_2 request);
}
