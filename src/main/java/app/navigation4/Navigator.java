/*
 * Navigates to a Destination2 with an optional NavigationContext; NavigatorDefaults holds the
 * default-argument bridge.
 */
package app.navigation4;

import app.navigation6.NavigationContext;

public interface Navigator {
    void navigate(final Destination2 destination, final NavigationContext context);

    abstract class NavigatorDefaults {
        /**
         * Bit 0x2 marks the context as defaulted: n = 2 passes null and n = 0 passes the given
         * context through; any non-null o is rejected.
         */
        public static void navigate(Navigator $this, Destination2 destination2, NavigationContext navigationContext, final int n, final Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigate");
            }
            if ((n & 0x2) != 0x0) {
                navigationContext = null;
            }
            $this.navigate(destination2, navigationContext);
        }
    }
}
