package di;

import ch0.c_2;
import ch0.d_2;

import wn0.x_2;

public abstract class ServiceInjector implements d_2 {
    public static TermsDetailsService provideTermsDetailsService(x_2 retrofit) {
        // Each call goes to the factory with the given argument. No instance is kept here.
        return (TermsDetailsService) c_2.d(TermsDetailsServiceFactory.Companion.create(retrofit));
    }
}
