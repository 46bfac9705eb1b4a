/*
 * Encrypts a UTF-8 string to Base64 text and decrypts Base64 text back, building a fresh Cipher on
 * each call from the key and IV strings. keyPart is a public static field for callers to read or
 * set, and nothing in this class uses it.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The promo protocol's payload cipher: AES/CBC with PKCS5 padding, Base64 on the wire. The key is
 * put together by its caller around keyPart; no key is given here, so without one every call
 * throws and the caller sends and reads plain payloads.
 */
public class PayloadCipher {
    public static String keyPart = "";

    public static String encrypt(String data, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the given strings, so AES needs a key of 16, 24 or
        // 32 bytes and an IV of 16, and init throws otherwise.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
