package sort;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (pinyin4j), for sorting lists A–Z and for matching typed letters: each
 * hanzi becomes its first reading in lower case without tone ("北京" gives "beijing"); any other
 * character stays as it is.
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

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
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // LOWERCASE, WITHOUT_TONE and WITH_V are a valid combination.
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
