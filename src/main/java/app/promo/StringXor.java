/*
 * Turns an encoded string back into text: ByteDecoder gives the bytes, which are XORed with the
 * key's bytes, the key repeating as needed. A decode IOException is rethrown unchecked.
 */
package app.promo;

import java.io.IOException;

public class StringXor {
		   private static byte[] decodeBytes(String str) {
	        byte[] bt = null;
	        try {
	            bt = ByteDecoder.decode(str);
	        } catch (IOException e) {
	            throw new RuntimeException(e);
	        }
	        return bt;
	    }

    public static String decryptString(String msg, String key) {
        byte[] originalData = decodeBytes(msg);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] salt = key.getBytes();
        return new String(xorBytes(originalData, salt));
    }
	    private static byte[] xorBytes(byte[] bt1, byte[] bt2) {
	        byte[] bt = new byte[bt1.length];
	        int c;
	        for (int i = 0; i < bt1.length; i++) {
	            c = (int) bt1[i];
	            // The key wraps around: with a 3-byte key, data byte 3 uses key byte 0. An empty
	            // key makes the modulo throw ArithmeticException.
	            bt[i] = (byte) (c ^ bt2[i % bt2.length]);
	        }
	        return bt;
	    } }
