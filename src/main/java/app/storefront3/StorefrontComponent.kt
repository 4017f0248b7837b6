/*
 * Sealed base type shared by the category navigation, editorial and text snippet components.
 */
package app.storefront3

sealed class StorefrontComponent
