/*
 * Hashes a string with one lazily created, shared MessageDigest and writes each digest byte as two
 * characters looked up in HEX_DIGITS.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	private static MessageDigest digest = null;
	
	private static char HEX_DIGITS[] = {};
	private static MessageDigest getDigest(){
		if ( digest == null ){
			try {
				digest = MessageDigest.getInstance("");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		return digest;
	}
	
	/**
	 * synchronized because the shared digest keeps state between update and digest; any exception,
	 * including one from null content, makes the method return null.
	 */
	public final static synchronized String md5Hex(String content){
		try {
			byte[] sources = content.getBytes();
			getDigest().update(sources);
			byte[] digests = getDigest().digest();
			int j = digests.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = digests[i];
				// High nibble first: a byte with bits 1010 0101 uses index 10 and then index 5;
				// the mask drops the sign bits added when the byte is promoted to int.
				str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
}
