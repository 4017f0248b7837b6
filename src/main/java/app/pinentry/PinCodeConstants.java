/*
 * Singleton that holds the PIN length, which is fixed at 5.
 */
package app.pinentry;

public final class PinCodeConstants {
    public static final PinCodeConstants INSTANCE = new PinCodeConstants();
    
    /**
     * The constructor is private, so INSTANCE is the only object.
     */
    private PinCodeConstants() {
        super();
    }
    
    public final int getPinLength() {
        return 5;
    }
}
