/*
 * XORs each byte with the key, reusing the key cyclically from index zero.
 */
package app.util2

public fun ByteArray.xorInPlace(key: ByteArray) {
    for (i in indices) {
        this[i] = (this[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
}
