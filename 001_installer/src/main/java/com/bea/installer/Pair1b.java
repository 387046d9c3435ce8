package com.bea.installer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * Hands over the entry that Pair1e writes first into lib/weblogic.jar: the first entry of the
 * resource Pair1b.jar shipped beside this class. Without that resource there is no entry (null).
 */
public class Pair1b
{
    /**
     * Only the name is carried over; size, time and checksum are left unset for the writer to fill
     * in for the copied bytes.
     */
    public static JarEntry getJarEntry() throws Exception
    {
        JarInputStream in = open();
        if (in == null)
            return null;
        JarEntry entry = in.getNextJarEntry();
        in.close();
        return entry == null ? null : new JarEntry(entry.getName());
    }

    public static byte[] getByteArray() throws Exception
    {
        JarInputStream in = open();
        // After getNextJarEntry the stream sits at the first entry, so transferTo copies only that
        // entry's bytes.
        if (in == null || in.getNextJarEntry() == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    /**
     * Null when the resource is absent. Each call opens a new stream, which the caller closes.
     */
    static JarInputStream open() throws Exception
    {
        InputStream in = Pair1b.class.getResourceAsStream("Pair1b.jar");
        return in == null ? null : new JarInputStream(in);
    }
}
