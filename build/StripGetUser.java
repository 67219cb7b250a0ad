// Build step: android-all 35's Context and ContextWrapper declare getUser() returning UserHandle, which clashes at
// compile time with the app's ChatApplication.getUser() returning its UserEntity (the app was written for an SDK
// whose public Context had no such method). This writes copies of those two classes without getUser() into the class
// folder that javac reads first; the build deletes them after compiling, so everything runs on the real classes.
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import jdk.internal.org.objectweb.asm.*;

public class StripGetUser {
    public static void main(String[] args) throws IOException {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String name : new String[]{"android/content/Context.class", "android/content/ContextWrapper.class"}) {
                ClassReader reader = new ClassReader(jar.getInputStream(jar.getEntry(name)));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] ex) {
                        if (method.equals("getUser") && desc.equals("()Landroid/os/UserHandle;")) return null;
                        return super.visitMethod(access, method, desc, sig, ex);
                    }
                }, 0);
                Path out = Paths.get(args[1], name);
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
