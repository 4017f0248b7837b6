/*
 * Supplies the AdEnvironment that callers are to use; implementations choose which one.
 */
package ads2;

public interface ConfigProvider {

    AdEnvironment getEnvironment();
}
