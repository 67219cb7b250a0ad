/*
 * Turns a Gson JSON element into a java.util.Date by reading it as a string in the "yyyy-MM-dd
 * HH:mm:ss" layout. deserialize hands straight to parseDate, and every call on one instance shares
 * a single formatter guarded by a lock.
 */
package app.util2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer{
	
 
        //SimpleDateFormat类有标记了很多方法没有加上synchronized，存在多线程并发访问的问题
        private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                        JsonDeserializationContext context) throws JsonParseException {
                // Type and context are passed along but parseDate ignores them, so the declared
                // target type never changes the result.
                return parseDate(json, typeOfT, context);
        }

        public java.util.Date parseDate(JsonElement json, Type arg2,
                        JsonDeserializationContext arg3) throws JsonParseException {
        	java.util.Date date = null;
        	try {
        		synchronized (format) {   //SimpleDateFormat不是线程安全的，多线程访问时加锁
        			// json.getAsString is called inside the lock, so a non-primitive element fails
        			// there before parsing.
        			date = format.parse(json.getAsString());
        		}
				
			} catch (ParseException e) {
				// On a layout mismatch the trace is printed and null is returned, so Gson stores
				// null rather than failing.
				e.printStackTrace();
			}
            return date;
        }

}
