/*
 * Hands back the production environment from Environments, the same instance on every call.
 */
package ads2;

public final class DefaultConfigProvider implements ConfigProvider {

    @Override
    public AdEnvironment getEnvironment() {
        return Environments.getProduction();
    }
}
