/*
 * Holds two fixed AdEnvironment constants, each built from a short code and a path; only the
 * production one has a getter.
 */
package ads2;

public abstract class Environments {

    private static final AdEnvironment TEST_ENVIRONMENT = new AdEnvironment("TST", "/NETWORK_CODE/shop.example-test/");
    private static final AdEnvironment PRODUCTION_ENVIRONMENT = new AdEnvironment("PRD", "/NETWORK_CODE/shop.example/");

    public static final AdEnvironment getProduction() {
        return PRODUCTION_ENVIRONMENT;
    }
}
