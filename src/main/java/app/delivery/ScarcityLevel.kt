/*
 * How scarce a product's stock is, in two levels: in stock or scarce.
 */
package app.delivery

enum class ScarcityLevel {
    IN_STOCK,
    SCARCE,
}
