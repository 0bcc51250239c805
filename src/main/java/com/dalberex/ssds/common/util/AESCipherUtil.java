/*
 * Encrypts and decrypts strings with AES and carries ciphertext as uppercase hex text. For each
 * call, encrypt and decrypt derive a 256-bit key by seeding a SHA1PRNG SecureRandom with the
 * static secretKey bytes and handing it to an AES KeyGenerator. Decryption depends on that seeded
 * generator producing the same key that encryption got. On API 17 and above the generator comes
 * from the nested CryptoProvider. toHex and toByte convert bytes to and from two hex characters
 * per byte.
 */
package com.dalberex.ssds.common.util;

import android.os.Build;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESCipherUtil {
	private static final String HEX_DIGITS = "0123456789ABCDEF";

    private static String secretKey = "PLACEHOLDER_SECRET_KEY";

	private static void appendHexByte(final StringBuffer stringBuffer, final byte b) {
		// The & 0xf drops the sign bits of the shift. For example, byte 0xAB (-85) yields nibbles
		// 10 and 11, giving "AB".
		stringBuffer.append(HEX_DIGITS.charAt(b >> 4 & 0xf));
		stringBuffer.append(HEX_DIGITS.charAt(b & 0xf));
	}

    private static byte[] decryptBytes(final byte[] _sKey, final byte[] _encryptBytes) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(_sKey, "AES");
        // Plain "AES" leaves mode and padding to the provider default, so both directions must run
        // on the same platform setup to match.
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(_encryptBytes);

        return decrypted;
    }

    private static byte[] encryptBytes(final byte[] _sKey, final byte[] _clearBytes) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(_sKey, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(_clearBytes);

        return encrypted;
    }

    private static byte[] deriveKey(byte[] seed) throws Exception {
        final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        // Below API 17 the platform's own SHA1PRNG is used instead of the nested provider.
        if (Build.VERSION.SDK_INT >= 17) {
            sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(seed);
        // 256 bits gives a 32-byte raw key.
        keyGen.init(256, sr);
        SecretKey sKey = keyGen.generateKey();
        byte[] raw = sKey.getEncoded();

        return raw;
    }

    public static String decrypt(final String _hexContent) throws Exception {
        // getBytes and new String use the platform default charset on both sides.
        byte[] bytes = deriveKey(secretKey.getBytes());
        byte[] decrypted = decryptBytes(bytes, toByte(_hexContent));
        return new String(decrypted);
    }

    public static String encrypt(final String _content) throws Exception {
        byte[] bytes = deriveKey(secretKey.getBytes());
        byte[] encrypted = encryptBytes(bytes, _content.getBytes());
        return toHex(encrypted);
    }

    public static String fromHex(final String _hexString) {
		return new String(toByte(_hexString));
	}

	public static byte[] toByte(final String _hexString) {
		// An odd-length input drops its last character, so "0A1" gives one byte, 0x0A. A non-hex
		// pair throws NumberFormatException, and "FF" becomes 255, whose byteValue is -1.
		final int len = _hexString.length() / 2;
		final byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			final int offset = i * 2;
			result[i] = Integer.valueOf(_hexString.substring(offset, offset + 2), 16).byteValue();
		}
		return result;
	}

	public static String toHex(final String _content) {
		return toHex(_content.getBytes());
	}

	public static String toHex(final byte[] _bytes) {
		// A null array yields an empty string rather than an exception.
		if (_bytes == null)
			return "";
		final StringBuffer stringBuffer = new StringBuffer(2 * _bytes.length);
		for (final byte b : _bytes)
			appendHexByte(stringBuffer, b);
		return stringBuffer.toString();
	}

    public static final class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            // Registers only SHA1PRNG, mapped by class name to an implementation that is loaded
            // when the generator is requested.
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");

            put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
