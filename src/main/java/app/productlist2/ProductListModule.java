package app.productlist2;

import androidx.lifecycle.v0_2;

import ch0.c_2;
import ch0.d_2;

import com.evsazo.shop.productlist.ui.ProductListArguments;

public abstract class ProductListModule implements d_2 {

    public final static ProductListArguments provideController(v0_2 handle) {
        // The reader's result passes through c_2.d and is then cast. Any other type fails with
        // ClassCastException.
        return (ProductListArguments) c_2.d(ProductListArgumentsReader.instance.readProductListArguments(handle));
    }
}
