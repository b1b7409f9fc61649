// Rewrites the relocated IntelliJ package prefix in every class file of a jar, so that a compiler
// plugin built for kotlin-compiler-embeddable loads into the plain kotlin-compiler that
// kotlin-maven-plugin runs. Usage: java Unshade.java in.jar out.jar
import java.io.*;
import java.util.zip.*;

public class Unshade {
    static final String[][] PREFIXES = {
        {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
        {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};

    static String fix(String s) {
        for (String[] p : PREFIXES) s = s.replace(p[0], p[1]);
        return s;
    }

    /**
     * Tag 1 holds a modified UTF-8 string, which readUTF and writeUTF read and write with its
     * two-byte length prefix. A rewritten string gets its new length written, and no pool index
     * moves, so the rest of the class file stays valid.
     */
    static byte[] fixClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool indices run from 1 to count - 1, so the loop starts at 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int skip;
            switch (tag) {
                case 1: out.writeUTF(fix(in.readUTF())); continue;
                // Long and double entries fill two pool slots, so i skips the slot after them.
                case 5: case 6: skip = 8; i++; break;
                // Every other known tag has a fixed size and is copied byte for byte.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: skip = 4; break;
                case 15: skip = 3; break;
                case 7: case 8: case 16: case 19: case 20: skip = 2; break;
                default: throw new IOException("constant pool tag " + tag);
            }
            byte[] raw = new byte[skip];
            in.readFully(raw);
            out.write(raw);
        }
        // Only names held in pool strings are rewritten; everything after the pool is copied
        // unchanged.
        in.transferTo(out);
        return bo.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = fixClass(data);
                else if (e.getName().startsWith("META-INF/services/")) data = fix(new String(data, "UTF-8")).getBytes("UTF-8");
                // A fresh entry with only the name lets the zip stream work out the size and CRC
                // of the rewritten data.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
