package sort;

import java.nio.charset.Charset;

/**
 * Chinese text to pinyin initials, for sorting lists A–Z and for matching typed letters: each
 * GB2312 (level-1) hanzi becomes the lower-case initial of its reading; letters and digits stay
 * as they are (lower-cased); other characters are dropped.
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    /** GB2312 codes where each initial's run of hanzi starts, a..z (i, u, v have none). */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'};

    private final Charset gb2312 = Charset.forName("GB2312");

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                if (Character.isLetterOrDigit(c)) {
                    builder.append(Character.toLowerCase(c));
                }
                continue;
            }
            char initial = initialOf(c);
            if (initial != 0) {
                builder.append(initial);
            }
        }
        return builder.toString();
    }

    private char initialOf(char c) {
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length < 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < BOUNDARIES[0] || code > 0xD7F9) {
            return 0;
        }
        for (int i = INITIALS.length - 1; i >= 0; i--) {
            if (code >= BOUNDARIES[i]) {
                return INITIALS[i];
            }
        }
        return 0;
    }
}
