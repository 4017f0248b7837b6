/*
 * Holds one recommendation result as plain value objects. An ObjectRecommendationItem keeps its
 * typename plus six nullable branches, and each branch pairs a subject with an optional list of
 * nullable product wrappers. The subject is a category, search text, brand, retail action, series
 * or creator, and each wrapper pairs its own typename with a RecommendationProduct. All properties
 * are read-only vals, and every class hand-writes equals, hashCode and toString over all of its
 * constructor properties, so instances compare by value and equal objects give equal hashes. The
 * constructors accept any mix of null and non-null branches without checks.
 */
package app.catalog

/**
 * Equality and hashing include typename and all six branches, so two items that differ only in
 * typename, or in which branch is filled, are not equal.
 */
class ObjectRecommendationItem(
    val typename: String,
    val onProductCategoryRecommendation: OnProductCategoryRecommendation?,
    val onSearchRecommendation: OnSearchRecommendation?,
    val onBrandRecommendation: OnBrandRecommendation?,
    val onRetailActionRecommendation: OnRetailActionRecommendation?,
    val onProductSerieRecommendation: OnProductSerieRecommendation?,
    val onCreatorRecommendation: OnCreatorRecommendation?
) {
  /**
   * products may be null, empty or hold null entries. Each of these is kept as given, and equals
   * treats each as a different value.
   */
  class OnProductCategoryRecommendation(
      val productCategory: ProductCategory,
      val products: kotlin.collections.List<Product1?>?
  ) {
    /**
     * products is compared with List.equals: same size and equal elements in the same order. A
     * null list never equals an empty one, and reordering the same products makes the objects
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnProductCategoryRecommendation) return false

      if (productCategory != other.productCategory) return false
      if (products != other.products) return false

      return true
    }

    /**
     * Combines the field hashes with the usual 31 multiplier, and a null list adds 0. With a
     * category hash of 5 and an empty list, whose List.hashCode is 1, the result is 31 * 5 + 1 =
     * 156. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
      var result = productCategory.hashCode()
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    /**
     * Each nested object prints through its own toString, and null list entries appear as null.
     */
    override fun toString(): String =
        "OnProductCategoryRecommendation(productCategory=$productCategory, products=$products)"
  }

  /**
   * Used for the products of both the category and the search branches. equals checks the exact
   * wrapper class, so a Product1 never equals a Product2, even with the same typename and
   * RecommendationProduct.
   */
  class Product1(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product1) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product1(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * Wrapper used for the products of OnBrandRecommendation. Its members behave the same as
   * Product1's.
   */
  class Product2(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product2) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product2(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * id and name are required, while listPageUrl may be null. All three take part in equality, so
   * the same id with a different name gives an unequal object.
   */
  class ProductCategory(
      val id: String,
      val name: String,
      val listPageUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductCategory) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (listPageUrl != other.listPageUrl) return false

      return true
    }

    /**
     * With id hashing to 2, name to 3 and a null listPageUrl, the result is 31 * (31 * 2 + 3) + 0
     * = 2015.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (listPageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ProductCategory(id=$id, name=$name, listPageUrl=$listPageUrl)"
  }

  /**
   * Shares the Product1 wrapper with OnProductCategoryRecommendation. searchText is required,
   * while the page URL and the product list may each be null.
   */
  class OnSearchRecommendation(
      val searchText: String,
      val searchListPageUrl: String?,
      val products: kotlin.collections.List<Product1?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSearchRecommendation) return false

      if (searchText != other.searchText) return false
      if (searchListPageUrl != other.searchListPageUrl) return false
      if (products != other.products) return false

      return true
    }

    override fun hashCode(): Int {
      var result = searchText.hashCode()
      // A null searchListPageUrl and a null products list each add 0, so such an object hashes as
      // 961 times the searchText hash.
      result = 31 * result + (searchListPageUrl?.hashCode() ?: 0)
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnSearchRecommendation(searchText=$searchText, searchListPageUrl=$searchListPageUrl, products=$products)"
  }

  /**
   * Wrapper used for the products of OnRetailActionRecommendation. Its equals and hashCode read
   * only typename and recommendationProduct.
   */
  class Product3(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product3) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product3(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * Holds a Brand2 subject with Product2 wrappers. brand must be non-null, and products may be
   * null.
   */
  class OnBrandRecommendation(
      val brand: Brand2,
      val products: kotlin.collections.List<Product2?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnBrandRecommendation) return false

      if (brand != other.brand) return false
      if (products != other.products) return false

      return true
    }

    override fun hashCode(): Int {
      var result = brand.hashCode()
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnBrandRecommendation(brand=$brand, products=$products)"
  }

  /**
   * Wrapper used for the products of OnProductSerieRecommendation. The exact-class check in equals
   * keeps it apart from the other wrappers.
   */
  class Product4(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product4) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product4(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * Has the same three-field shape and hashing as ProductCategory, ProductSerie and Creator. Each
   * is a separate class, so instances of different ones never compare equal.
   */
  class Brand2(
      val id: String,
      val name: String,
      val listPageUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand2) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (listPageUrl != other.listPageUrl) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (listPageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Brand(id=$id, name=$name, listPageUrl=$listPageUrl)"
  }

  /**
   * Holds a RetailAction subject with Product3 wrappers in an optional list.
   */
  class OnRetailActionRecommendation(
      val retailAction: RetailAction,
      val products: kotlin.collections.List<Product3?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnRetailActionRecommendation) return false

      if (retailAction != other.retailAction) return false
      if (products != other.products) return false

      return true
    }

    override fun hashCode(): Int {
      var result = retailAction.hashCode()
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnRetailActionRecommendation(retailAction=$retailAction, products=$products)"
  }

  class Product5(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product5) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product5(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * Unlike the other subjects, RetailAction has no name and its title is nullable. A null title
   * adds 0 to the hash and equals another null title.
   */
  class RetailAction(
      val id: String,
      val title: String?,
      val listPageUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RetailAction) return false

      if (id != other.id) return false
      if (title != other.title) return false
      if (listPageUrl != other.listPageUrl) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (listPageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "RetailAction(id=$id, title=$title, listPageUrl=$listPageUrl)"
  }

  /**
   * Holds a ProductSerie subject with Product4 wrappers. A null products list hashes as 0 and
   * differs from an empty one.
   */
  class OnProductSerieRecommendation(
      val productSerie: ProductSerie,
      val products: kotlin.collections.List<Product4?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnProductSerieRecommendation) return false

      if (productSerie != other.productSerie) return false
      if (products != other.products) return false

      return true
    }

    override fun hashCode(): Int {
      var result = productSerie.hashCode()
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnProductSerieRecommendation(productSerie=$productSerie, products=$products)"
  }

  class ProductSerie(
      val id: String,
      val name: String,
      val listPageUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductSerie) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (listPageUrl != other.listPageUrl) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (listPageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ProductSerie(id=$id, name=$name, listPageUrl=$listPageUrl)"
  }

  /**
   * Holds a Creator subject with wrappers of class Product.
   */
  class OnCreatorRecommendation(
      val creator: Creator,
      val products: kotlin.collections.List<Product?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCreatorRecommendation) return false

      if (creator != other.creator) return false
      if (products != other.products) return false

      return true
    }

    override fun hashCode(): Int {
      var result = creator.hashCode()
      result = 31 * result + (products?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnCreatorRecommendation(creator=$creator, products=$products)"
  }

  /**
   * Wrapper used for the products of OnCreatorRecommendation. Comparison checks typename first,
   * then recommendationProduct.
   */
  class Product(
      val typename: String,
      val recommendationProduct: RecommendationProduct
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false

      if (typename != other.typename) return false
      if (recommendationProduct != other.recommendationProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recommendationProduct.hashCode()
      return result
    }

    override fun toString(): String =
        "Product(__typename=$typename, recommendationProduct=$recommendationProduct)"
  }

  /**
   * Creator's id and name are required and listPageUrl is optional. equals and hashCode use all
   * three.
   */
  class Creator(
      val id: String,
      val name: String,
      val listPageUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Creator) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (listPageUrl != other.listPageUrl) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (listPageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Creator(id=$id, name=$name, listPageUrl=$listPageUrl)"
  }

  /**
   * Compares typename first, then each branch in declaration order, and returns false at the first
   * mismatch. Each branch is compared by its own equals, so nested subjects and product lists are
   * compared deeply.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ObjectRecommendationItem) return false

    if (typename != other.typename) return false
    if (onProductCategoryRecommendation != other.onProductCategoryRecommendation) return false
    if (onSearchRecommendation != other.onSearchRecommendation) return false
    if (onBrandRecommendation != other.onBrandRecommendation) return false
    if (onRetailActionRecommendation != other.onRetailActionRecommendation) return false
    if (onProductSerieRecommendation != other.onProductSerieRecommendation) return false
    if (onCreatorRecommendation != other.onCreatorRecommendation) return false

    return true
  }

  /**
   * Folds in the typename hash and then each branch, in the same order as equals. Every null
   * branch adds 0, so an item with all six branches null hashes to typename.hashCode() multiplied
   * by 31 six times, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onProductCategoryRecommendation?.hashCode() ?: 0)
    result = 31 * result + (onSearchRecommendation?.hashCode() ?: 0)
    result = 31 * result + (onBrandRecommendation?.hashCode() ?: 0)
    result = 31 * result + (onRetailActionRecommendation?.hashCode() ?: 0)
    result = 31 * result + (onProductSerieRecommendation?.hashCode() ?: 0)
    result = 31 * result + (onCreatorRecommendation?.hashCode() ?: 0)
    return result
  }

  /**
   * Labels typename as __typename and prints every branch, nulls included, through the branches'
   * own toString.
   */
  override fun toString(): String =
      "ObjectRecommendationItem(__typename=$typename, onProductCategoryRecommendation=$onProductCategoryRecommendation, onSearchRecommendation=$onSearchRecommendation, onBrandRecommendation=$onBrandRecommendation, onRetailActionRecommendation=$onRetailActionRecommendation, onProductSerieRecommendation=$onProductSerieRecommendation, onCreatorRecommendation=$onCreatorRecommendation)"
}
