/*
 * Encrypts and decrypts strings with AES in CBC mode, carrying the ciphertext as Base64 text.
 * encrypt and decrypt take the same default transformation, key, IV and charset, so text from
 * encrypt with the defaults reads back through decrypt with the defaults. Any override must match
 * on both sides. Every failure inside either method is rethrown as a RuntimeException, including a
 * null charset that trips the non-null assertion.
 */
package com.smart.sanitationToilet.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密和解密
 */
object AESUtils {
    private val AES_PATTERN = "AES/CBC/PKCS7Padding"
    private val AES_KEY = "AES_KEY_16_BYTES"//16*8=128
    private val AES_IV = "AES_IV_16_BYTES_"//16*8=128
    private val CHARSET = "UTF-8"

    //加密
    fun encrypt(
        content: String,
        pattern: String? = AES_PATTERN,
        key: String = AES_KEY,
        iv: String = AES_IV,
        charSet: String? = CHARSET
    ): String {
        try {
            val cipher = Cipher.getInstance(pattern)
            // The key bytes must total 16, 24 or 32 for AES and the IV 16 for CBC, or init fails
            // and the error is rethrown wrapped.
            val aesKey = SecretKeySpec(key.toByteArray(charset(charSet!!)), "AES")
            val ivParameterSpec = IvParameterSpec(iv.toByteArray(charset(charSet)))
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec)
            val encryptStr = cipher.doFinal(content.toByteArray(charset(charSet)))
            // Base64.DEFAULT breaks long output into lines; decrypt decodes with the same flag,
            // which accepts those breaks.
            return Base64.encodeToString(encryptStr, Base64.DEFAULT)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    //解密
    fun decrypt(
        content: String?,
        pattern: String? = AES_PATTERN,
        key: String = AES_KEY,
        iv: String = AES_IV,
        charSet: String? = CHARSET
    ): String {
        try {
            val dec = Base64.decode(content, Base64.DEFAULT)
            val cipher = Cipher.getInstance(pattern)
            val aesKey = SecretKeySpec(key.toByteArray(charset(charSet!!)), "AES")
            // generateIV wraps the IV bytes as AlgorithmParameters; the cipher receives the same
            // 16-byte IV that encrypt passes as a bare IvParameterSpec.
            cipher.init(Cipher.DECRYPT_MODE, aesKey, generateIV(iv.toByteArray(charset(charSet))))
            val result = cipher.doFinal(dec)
            return String(result, charset(charSet))
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }


    @Throws(Exception::class)
    fun generateIV(iv: ByteArray): AlgorithmParameters {
        val params = AlgorithmParameters.getInstance("AES")
        params.init(IvParameterSpec(iv))
        return params
    }

}
