package app.pdp.outofstock;

import pl0.e0_2;
import pl0.o0_2;
import pl0.x_2;
import pl0.y_2;

public final class OutOfStockAlert implements StockAlertSource {

    private final x_2 defaultChannel = e0_2.b(0, 0, null, 7, null);

    /**
     * Created once per instance; getStockAlert always returns this same holder.
     */
    private final y_2 alertState = o0_2.a(new OutOfStockState(
            "Without an option to set an alert.",
            "Out of stock",
            null,
            null,
            null,
            28,
            null));

    @Override
    public y_2 getStockAlert() {

        return alertState;
    }
}
