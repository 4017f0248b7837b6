package app.basket.summary;

import app.search.ProductList;

/**
 * Maps a whole product list to a single hl0.c_2 result.
 */
public interface Mapper {
    hl0.c_2 map(ProductList productList);
}
