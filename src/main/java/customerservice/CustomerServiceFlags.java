/*
 * Feature switch whose isEnabled check always returns true.
 */
package customerservice;

public abstract class CustomerServiceFlags {
    public static boolean isEnabled() {
        return true;
    }
}
