/*
 * Encrypts and decrypts text with DES using the key string given at construction. encrypt turns
 * the UTF-8 bytes into cipher bytes and then into Base64 text, and decrypt reverses those steps.
 * Both return null for null or empty input and an empty string on any failure.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * des加解密
 */
public class DesCipher {

    private String key = "";
    private static String CHARSET = "UTF-8";

    public DesCipher(String key) {
        this.key = key;
    }

    /**
     * 加密
     */
    public String encrypt(String cleartext) {
        if (cleartext == null || cleartext.length() == 0) {
            return null;
        }
        try {
            byte[] bs = desEncrypt(cleartext.getBytes(CHARSET));
            // Base64.DEFAULT breaks long output into lines; decrypt decodes with the same flag, so
            // it reads back what encrypt wrote.
            return new String(Base64.encode(bs, 0, bs.length, Base64.DEFAULT), CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解密
     */
    public String decrypt(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            byte[] bs = str.getBytes(CHARSET);
            bs = desDecrypt(Base64.decode(bs, 0, bs.length, Base64.DEFAULT));
            return new String(bs, CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * des加密
     *
     * @throws Exception
     */
    public byte[] desEncrypt(byte[] src) throws Exception {

        byte[] rawKeyData;
        SecretKey key;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec uses the first 8 bytes of this platform-charset encoding and throws
            // InvalidKeyException if there are fewer; encrypt and decrypt catch that and return an
            // empty string.
            rawKeyData = this.key.getBytes();
            key = keyFactory.generateSecret(new DESKeySpec(rawKeyData));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(src);
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * des解密
     *
     * @throws Exception
     */

    public byte[] desDecrypt(byte[] src) throws Exception {
        byte[] rawKeyData;
        SecretKey key;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            rawKeyData = this.key.getBytes();
            // The key is rebuilt exactly as in desEncrypt, so both sides must use the same key
            // string; text made with another key usually makes doFinal throw, which decrypt turns
            // into an empty string.
            key = keyFactory.generateSecret(new DESKeySpec(rawKeyData));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result = cipher.doFinal(src);
            return result;
        } catch (Exception e) {
            throw e;
        }

    }
}
