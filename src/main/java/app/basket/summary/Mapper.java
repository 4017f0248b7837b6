package app.basket.summary;

import app.search.ProductList;
import kotlinx.collections.immutable.PersistentList;

/**
 * Maps a whole product list to the filter ribbon's chips.
 */
public interface Mapper {
    PersistentList<FilterChip> map(ProductList productList);
}
