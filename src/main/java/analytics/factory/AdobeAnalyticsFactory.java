package analytics.factory;

import ch0.c_2;
import ch0.d_2;

import wn0.x_2;

public abstract class AdobeAnalyticsFactory implements d_2 {
    public static ConsentApi create(x_2 provideRetrofitInstance) {
        // Builds the ConsentApi through ConsentApiFactory from the given instance; the result
        // passes through c_2.d before return.
        return (ConsentApi) c_2.d(ConsentApiFactory.instance.createConsentApi(provideRetrofitInstance));
    }
}
