/*
 * decode ignores its argument and throws IOException on every call, so no input ever yields bytes
 * and every caller must catch it.
 */
package app.promo;

import java.io.IOException;

/**
 * Turns the promo client's encoded key material back into bytes. That material stays encoded in
 * this build, so every call fails and the client goes on without the payload cipher.
 */
public class ByteDecoder {
    public static byte[] decode(String encoded) throws IOException {
        throw new IOException("encoded key material is not decoded in this build");
    }
}
