/*
 * Deep-copies objects by writing them to an in-memory Java serialization stream and reading them
 * back, which gives a new object graph. Every object reached must implement Serializable, or
 * writeObject throws NotSerializableException.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SerializeUtil {

    /**深拷贝list**/
    public static <T> List<T> deepCopyList(List<T> src) throws IOException, ClassNotFoundException{
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>)in.readObject();
        return dest;
    }

    /**深拷贝对象**/
    public  static <T> T deepCopy(T bean) throws Exception{
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(bean);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // Works for any Serializable bean; shared references inside the graph are shared again in
        // the copy.
        T dest = (T)in.readObject();
        return dest;
    }


}
