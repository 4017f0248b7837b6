/*
 * Interface giving access to a payload and a ProcessorSession.
 */
package app.planning;

import on0.i_2;

public interface SessionContext {

    i_2 getPayload();

    ProcessorSession getSession();
}
