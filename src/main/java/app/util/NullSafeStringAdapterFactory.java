/*
 * Gson factory that supplies a String adapter which reads JSON null as an empty string but still
 * writes a null String as JSON null.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullSafeStringAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            // Returning null lets Gson try its other factories for every type that is not String.
            return null;
        } else {
            return (TypeAdapter<T>) new NullSafeStringAdapter();
        }
    }

    public class NullSafeStringAdapter extends TypeAdapter {

        @Override
        public Object read(JsonReader in) throws IOException {
            return readString(in);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeString(out, (String) value);
        }

        public String readString(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                // The null token must be consumed so the reader moves past it before "" is
                // returned.
                in.nextNull();
                return "";
            }
            Logger.logInfo("peek = " + in.peek());
            // nextString also accepts numbers and returns their text; it throws for objects,
            // arrays and booleans.
            return in.nextString();
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            // A null String writes JSON null, so after one read and one write a JSON null comes
            // back as "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

}
