/*
 * Converts between objects and JSON with Gson, building a new GsonBuilder on every call from the
 * options passed in. The toJson overloads that take no builder funnel into the six-argument
 * version, which sets null handling, version, date format and the Expose filter. It then hands the
 * builder to the three-argument toJson, which serializes and falls back to "{}" or "[]" on
 * failure. The fromJson paths return null for empty input or unparseable JSON instead of throwing.
 */
package app.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenriren.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class GsonUtil {

    public static final String EMPTY_OBJECT = "{}";
    public static final String EMPTY_ARRAY = "[]";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final double VERSION_1_0 = 1.0d;
    public static final double VERSION_1_1 = 1.1d;
    public static final double VERSION_1_2 = 1.2d;
    public static final double GSON_VERSION_1_0 = 1.0d;
    public static final double GSON_VERSION_1_1 = 1.1d;
    public static final double GSON_VERSION_1_2 = 1.2d;

    /**
     * 将Object对象转换成JSON字符串，如果对象为空，返回"{}"，否则返回JSON字符串表示
     *
     * @param obj             要转换的对象
     * @param serializeNulls  是否序列化NULL属性
     * @param gsonVersion     Gson版本号，如果为null，则不设置版本号
     * @param isExposeAnnotation Gson解析方式是否由expose注解来标记
     * @return 如果对象为空，返回"{}"，否则返回JSON字符串表示
     */
    public static String toJson(Object obj, Type type, boolean serializeNulls, Double gsonVersion, String datePattern, boolean isExposeAnnotation) {
        // A null obj short-circuits to "{}" before any builder is made, so type and the other
        // options are ignored.
        String ret = null;
        if (obj == null) {
            ret = EMPTY_OBJECT;
        } else {
            GsonBuilder builder = new GsonBuilder();
            if (serializeNulls) {/*lint_suppress*/
                builder.serializeNulls();
            }
            if (gsonVersion != null) {
                // setVersion makes Gson skip fields whose @Since value is above this number, or
                // whose @Until value is at or below it.
                builder.setVersion(gsonVersion);
            }
            // An empty or null pattern falls back to DATE_FORMAT, so dates are always written with
            // an explicit pattern.
            builder.setDateFormat(StringUtil.isEmpty((CharSequence) datePattern) ? DATE_FORMAT : datePattern);
            if (isExposeAnnotation) {/*lint_suppress*/
                // Only fields marked @Expose are written once this is set; a class with no @Expose
                // fields then serializes to "{}".
                builder.excludeFieldsWithoutExposeAnnotation();
            }
            ret = toJson(obj, type, builder);
        }
        return ret;
    }

    public static String toJson(Object obj) {
        // The short overloads differ only in which arguments they fix: none serializes nulls, and
        // those without an isExposeAnnotation parameter require @Expose.
        return toJson(obj, null, false, null, null, true);
    }

    public static String toJson(Object obj, String datePattern) {
        return toJson(obj, null, false, null, datePattern, true);
    }

    public static String toJson(Object obj, Double gsonVersion) {
        return toJson(obj, null, false, gsonVersion, null, true);
    }

    public static String toJson(Object obj, boolean isExposeAnnotation) {
        return toJson(obj, null, false, null, null, isExposeAnnotation);
    }

    public static String toJson(Object obj, Double gsonVersion, boolean isExposeAnnotation) {
        return toJson(obj, null, false, gsonVersion, null, isExposeAnnotation);
    }

    public static String toJson(Object obj, Type type) {
        return toJson(obj, type, false, null, null, true);
    }

    public static String toJson(Object obj, Type type, Double gsonVersion) {
        return toJson(obj, type, false, gsonVersion, null, true);
    }

    public static String toJson(Object obj, Type type, boolean isExposeAnnotation) {
        return toJson(obj, type, false, null, null, isExposeAnnotation);
    }

    public static String toJson(Object obj, Type type, Double gsonVersion, boolean isExposeAnnotation) {
        return toJson(obj, type, false, gsonVersion, null, isExposeAnnotation);
    }


    /**
     * 将JSON转换成相应的对象，如果JSON字符串无法正确解析，那么返回null
     *
     * @param json         JSON字符串
     * @param typeToken    要转换的对象类型
     * @param datePattern  日期格式，如果为空，则为默认格式：yyyy-MM-dd HH:mm:ss
     * @param isExposeAnnotation Gson解析方式是否由expose注解来标记
     * @return 返回相应类型的对象
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken, String datePattern, boolean isExposeAnnotation) {
        T t = null;
        // Null or empty JSON skips parsing and returns null.
        if (!StringUtil.isEmpty((CharSequence) json)) {/*lint_suppress*/

            GsonBuilder builder = new GsonBuilder();
            if (isExposeAnnotation) {/*lint_suppress*/
                builder.excludeFieldsWithoutExposeAnnotation();
            }
            Gson gson = builder.setDateFormat(StringUtil.isEmpty((CharSequence) datePattern) ? DATE_FORMAT : datePattern).create();
            try {
                // The TypeToken keeps generic arguments, for example List<User>, which a plain
                // Class cannot carry.
                t = gson.fromJson(json, typeToken.getType());
            } catch (Exception e) {/*lint_suppress*/
                e.printStackTrace();
                // The log tag is the raw JSON followed by the target class name; after logging,
                // the method returns null.
                String tagStr = json + "" + typeToken.getRawType().getName() + "";
                Log.e(tagStr, e.getMessage());
            }
        }
        return t;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // A null date pattern is mapped to DATE_FORMAT further down, and @Expose filtering is on.
        return fromJson(json, typeToken, null);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken, String datePattern) {
        return fromJson(json, typeToken, datePattern, true);
    }

    /**
     * 将JSON转换成相应的对象，如果JSON字符串无法正确解析，那么返回null
     *
     * @param json        JSON字符串
     * @param clazz       要转换的对象类型
     * @param datePattern 日期格式，如果为空，则为默认格式：yyyy-MM-dd HH:mm:ss
     * @param isExposeAnnotation Gson解析方式是否由expose注解来标记
     * @return 返回相应类型的对象
     */
    public static <T> T fromJson(String json, Class<T> clazz, String datePattern, boolean isExposeAnnotation) {
        T t = null;
        // Same flow as the TypeToken variant, except that the failure path logs without printing a
        // stack trace.
        if (!StringUtil.isEmpty((CharSequence) json)) {/*lint_suppress*/
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(StringUtil.isEmpty((CharSequence) datePattern) ? DATE_FORMAT : datePattern);
            if (isExposeAnnotation) {
                builder.excludeFieldsWithoutExposeAnnotation();
            }
            Gson gson = builder.create();
            try {
                t = gson.fromJson(json, clazz);
            } catch (Exception e) {/*lint_suppress*/
                String tagStr = json + "" + clazz.getName() + "";
                Log.e(tagStr, e.getMessage());
            }
        }
        return t;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Delegates with a null date pattern, which becomes DATE_FORMAT, and with @Expose
        // filtering on.
        return fromJson(json, clazz, (String) null);
    }

    public static <T> T fromJson(String json, Class<T> clazz, String datePattern) {
        return fromJson(json, clazz, datePattern, true);
    }

    /**
     * 将Object对象转换成JSON字符串，如果对象为空，返回"{}"，否则返回JSON字符串表示
     *
     * @param obj          要转换的对象
     * @param gsonBuilder 序列化Gson
     * @return 如果对象为空，返回"{}"，否则返回JSON字符串表示
     */
    public static String toJson(Object obj, Type type, GsonBuilder gsonBuilder) {
        String serializer;

        if (obj == null) {/*lint_suppress*/
            serializer = EMPTY_OBJECT;
        } else {
            Gson gson;
            // A null builder gives a default Gson that keeps HTML escaping; a supplied builder has
            // escaping turned off, so characters such as < and = are written literally.
            if (gsonBuilder == null) {
                gson = new Gson();
            } else {
                gson = gsonBuilder.disableHtmlEscaping().create();
            }
            try {
                // With a type, Gson uses the declared generic information; without one, it uses
                // the runtime class of obj.
                serializer = type == null ? gson.toJson(obj) : gson.toJson(obj, type);
            } catch (Exception e) {/*lint_suppress*/
                String info = "" + obj.getClass().getName() + " 转换 JSON 字符串时，发生异常！";
                // Goes through Logger, so the warning appears only while Logger logging is
                // enabled.
                Logger.logWarn(info, e.getMessage());
                // 如果 obj 为集合、迭代器、枚举或数组类型，则返回 "[]"
                if (obj instanceof Collection || obj instanceof Iterator || obj instanceof Enumeration || obj.getClass().isArray()) {
                    // A failing ArrayList or array therefore yields "[]", while a failing plain
                    // bean gets "{}" from the else branch.
                    serializer = EMPTY_ARRAY;
                } else {
                    serializer = EMPTY_OBJECT;
                }
            }
        }
        return serializer;
    }
}
