/*
 * Contract for top-list handling: initialize takes a Context, a UrlEvent and an immediate-handling
 * flag, and register takes a path with a NavigationContext.
 */
package app.clickaction;

import android.content.Context;

import app.navigation6.NavigationContext;

import app.url.UrlEvent;

public interface TopListHandler {

    void initialize(Context context, UrlEvent url, boolean handleImmediately);


    void register(String path, NavigationContext navigationContext);
}
