/*
 * A single asynchronous fetch that takes two strings and a long, resumes through a continuation
 * and may throw.
 */
package app.remote2;

import kotlin.coroutines.Continuation;

public interface RemoteService {

    Object fetchData(String first, String second, long number, Continuation continuation) throws Exception;
}
