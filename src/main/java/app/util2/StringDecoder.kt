package app.util2

import android.util.Base64

public class StringDecoder {
    // Base64 text of the two key halves, each stored in two parts (placeholders)
    private val keyAPart1 = byteArrayOf()
    private val keyAPart2 = byteArrayOf()
    private val keyBPart1 = byteArrayOf()
    private val keyBPart2 = byteArrayOf()

    private val keyA: ByteArray
    private val keyB: ByteArray
    private val xorKey: ByteArray

    init {
        // build key pieces from encoded bytes
        val aBase64 = String(keyAPart1 + keyAPart2, Charsets.UTF_8)
        val bBase64 = String(keyBPart1 + keyBPart2, Charsets.UTF_8)
        keyA = Base64.decode(aBase64, Base64.DEFAULT)
        keyB = Base64.decode(bBase64, Base64.DEFAULT)
        // XOR of both key halves
        val xk = ByteArray(keyA.size)
        for (i in keyB.indices) xk[i] = (keyA[i].toInt() xor keyB[i].toInt()).toByte()
        xorKey = xk
    }

    /**
     * Decodes a Base64 string and XORs it with the key derived from both key halves.
     */
    public fun decode2(obfuscatedString: String): String {
        // XOR both key halves into the decoding key
        val result = ByteArray(keyA.size) { i ->
            keyA[i].toInt().xor(keyB[i].toInt()).toByte()
        }

        // decode base64 -> xor in-place
        val decoded = Base64.decode(obfuscatedString, Base64.DEFAULT)
        decoded.xorInPlace(result)

        return String(decoded, Charsets.UTF_8)
    }
}
