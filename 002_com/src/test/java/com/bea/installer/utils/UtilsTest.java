/*
 * Checks the install utilities: string substitution in text and in files, IUList set operations on
 * relative paths, listing and deleting files under a base directory, IUJar write, read and
 * extract, AES text round trips, bundle lookups with fallback and a missing-key default, Vector
 * serialization, and the map of Linux library links. The expected lists come out sorted although
 * the inputs are HashSets, so the assertions rely on IUList keeping its entries in order.
 */
package com.bea.installer.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One substitution pair: every orig in the text becomes replacement.
     */
    private static IUInputData pair(String orig, String replacement) {
        IUInputData d = new IUInputData();
        d.setOrigString(orig);
        d.setNewString(replacement);
        return d;
    }

    /**
     * Writes UTF-8 text under the temporary root and creates parent directories first, so names
     * such as "base/bin/a" work.
     */
    private File write(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Drains the list's iterator into a List so whole lists can be compared with assertEquals.
     */
    private static List<String> list(IUList l) throws Throwable {
        List<String> out = new Vector<>();
        for (Iterator it = l.getIterator(); it.hasNext();) out.add((String) it.next());
        return out;
    }

    @Test
    public void substitutionReplacesEveryOccurrenceInPairOrder() throws Exception {
        // Replacements are not scanned again: "aa" with a→ab gives "ab"+"ab", not an endless
        // expansion.
        assertEquals("abab", InstallUtility.substituteString("aa", "a", "ab"));
        assertEquals("none", InstallUtility.substituteString("none", "x", "y"));
        File f = write("tux.env", "TUXDIR=@T@\nPATH=@T@/bin:@P@\n");
        // Pairs apply in array order to the whole file: @T@ becomes /opt/tux first, then /opt
        // becomes /usr, so TUXDIR ends as /usr/tux, while @P@ matches no pair and stays.
        InstallUtility.globalStrSubst(f.getPath(), new IUInputData[] {pair("@T@", "/opt/tux"), pair("/opt", "/usr")});
        assertEquals("TUXDIR=/usr/tux\nPATH=/usr/tux/bin:@P@\n", new String(Files.readAllBytes(f.toPath())));
        // Substitution must leave no extra or temporary file next to tux.env.
        assertEquals(1, tmp.getRoot().list().length);
        try {
            // Even with no pairs, a missing file raises InstallFileIOException.
            InstallUtility.globalStrSubst(new File(tmp.getRoot(), "absent").getPath(), new IUInputData[0]);
            fail("missing file");
        } catch (InstallFileIOException expected) {
        }
    }

    @Test
    public void fileListsSetOperationsAndJarsAgree() throws Throwable {
        IUList a = new IUList(new HashSet(Arrays.asList("bin/a", "bin/b", "lib/c")));
        IUList b = new IUList(new HashSet(Arrays.asList("bin/b", "lib/d")));
        assertEquals(Arrays.asList("bin/a", "bin/b", "lib/c", "lib/d"), list(a.union(b)));
        assertEquals(Arrays.asList("bin/b"), list(a.intersect(b)));
        assertEquals(Arrays.asList("bin/a", "lib/c"), list(a.exclude(b)));

        File base = tmp.newFolder("base");
        write("base/bin/a", "A");
        write("base/lib/c", "C");
        // Excluding a directory drops every name that exists under it: bin/a and lib/c exist in
        // base, so only bin/b is left.
        assertEquals(Arrays.asList("bin/b"), list(a.exclude(base.getPath())));
        // Listing a directory gives its own entry with a trailing slash and then its files.
        assertEquals(Arrays.asList("bin/", "bin/a"), list(IUFile.getIUList(base.getPath(), "bin")));
        File tasks = write("tasks", "bin\nlib\n");
        // The tasks file names one directory per line. Expanding each against base gives each
        // directory entry followed by its files.
        IUList all = IUFile.expandIUList(base.getPath(), IUFile.getIUListFromFile(tasks.getPath()));
        assertEquals(Arrays.asList("bin/", "bin/a", "lib/", "lib/c"), list(all));

        String jar = new File(tmp.getRoot(), "t.jar").getPath();
        IUJar w = new IUJar(jar, IUJar.WRITE);
        // Writes each listed path, read from base, into the jar; the jar must be closed before it
        // can be opened for reading.
        w.append(base.getPath(), all);
        w.close();
        IUJar r = new IUJar(jar, IUJar.READ);
        // The jar's listing must match the list that was appended, entry for entry.
        assertEquals(list(all), list(r.getIUList()));
        File out = tmp.newFolder("out");
        r.extract(out.getPath());
        r.close();
        assertEquals("C", new String(Files.readAllBytes(new File(out, "lib/c").toPath())));

        // Delete takes paths relative to base and removes only those listed.
        IUFile.delete(base.getPath(), new IUList(new HashSet(Arrays.asList("bin/a"))));
        assertFalse(new File(base, "bin/a").exists());
        assertTrue(IUFile.copy(new File(base, "lib/c").getPath(), new File(tmp.getRoot(), "c2").getPath()));
    }

    @Test
    public void encryptedTextDecryptsBackInTheSameRun() {
        // The result must differ from the input and use only Base64 characters, and it must
        // decrypt back within this JVM.
        String enc = AESUtil.encrypt("tlisten password");
        assertNotEquals("tlisten password", enc);
        assertTrue(enc.matches("[A-Za-z0-9+/=]+"));
        assertEquals("tlisten password", AESUtil.decrypt(enc));
    }

    @Test
    public void bundlesFallBackFromLocaleToEnglishToInstaller() throws Throwable {
        InstallerUtils.setLocale("en");
        assertEquals("License Error", InstallerUtils.getString("Configuration.License.Title.error"));
        assertEquals("3050", InstallerUtils.getString("installer.variables.DEFAULT_TLISTEN_PORT"));
        // An unknown key yields an empty string by default; with the required flag the next call
        // must throw MissingResourceException.
        assertEquals("", InstallerUtils.getString("no.such.key"));
        try {
            InstallerUtils.getString("installer.chmod.none.mode", true);
            fail("required key");
        } catch (java.util.MissingResourceException expected) {
        }
        String file = new File(tmp.getRoot(), "complist").getPath();
        // Serialization must keep the element order of the Vector.
        InstallerUtils.serialize(new Vector(Arrays.asList("tuxtsrv", "dnetcli")), file);
        assertEquals(Arrays.asList("tuxtsrv", "dnetcli"), InstallerUtils.deserialize(file));
    }

    @Test
    public void linuxLibraryLinks() {
        // Maps a versioned library file to the link names made for it: libtxml.so.25.0 gets
        // libtxml.so and libtxml.so.25.
        Map libs = LinkedLibraries.getLibInfo();
        assertEquals(Arrays.asList("libtxml.so", "libtxml.so.25"), libs.get("libtxml.so.25.0"));
    }
}
