/*
 * Holds shared constants and a check that accepts tab, line feed, carriage return and characters
 * inside the listed XML character ranges.
 */
package app.util;

public class AppConstants {

	public static final String PHONE_NUMBER_KEY = "AW_PHONE_NUMBER";
	public static final int MAX_LENGTH = 10;
	public static final int FLAG_ON = 1;
	public static String cachedValue="";
	public static boolean isValidXmlChar(char character) {
		return (character == 0x9) || (character == 0xA) || (character == 0xD)
				|| ((character >= 0x20) && (character <= 0xD7FF))
				|| ((character >= 0xE000) && (character <= 0xFFFD))
				|| ((character >= 0x10000) && (character <= 0x10FFFF));
	}

}
