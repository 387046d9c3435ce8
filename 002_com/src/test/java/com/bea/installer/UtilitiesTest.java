/*
 * Tests helpers called directly in the test JVM, with no Host run: path and input validation,
 * feature-name mapping, running a command, deleting files with their empty parents, and protecting
 * logon data. Each test checks fixed inputs against expected results.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import com.bea.LogonData;
import com.zerog.ia.api.pub.InstallException;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.Security.OpaqueHolder;

public class UtilitiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void directoriesAreValidWhenTheyCanBeCreated() throws Throwable {
        File dir = new File(tmp.getRoot(), "a/b/c");
        // A path that could be created counts as valid, and checking it creates nothing: a is
        // still absent afterwards.
        assertTrue(Validator.isDirectoryValid(dir.getPath()));
        assertFalse(new File(tmp.getRoot(), "a").exists());
        // Relative and empty paths are invalid, as is a path beneath an existing file.
        assertFalse(Validator.isDirectoryValid("relative/dir"));
        assertFalse(Validator.isDirectoryValid(""));
        File file = Host.write(new File(tmp.getRoot(), "f"), "");
        assertFalse(Validator.isDirectoryValid(new File(file, "sub").getPath()));
        assertTrue(Validator.isAllNumeric("3050"));
        assertFalse(Validator.isAllNumeric("30a"));
        assertTrue(Validator.isOneAlphaNumeric("tux1"));
        // Only upper-case Y is accepted; lower-case y is not.
        assertTrue(Validator.validateYesNo('Y'));
        assertFalse(Validator.validateYesNo('y'));
    }

    @Test
    public void featureNamesMapBothWays() throws Exception {
        // Mapping works both ways between display names and component names; Server maps to two
        // components joined by a comma.
        assertEquals("dnetcli", VarsUtil.getShortFeatureName(".NET Client"));
        assertEquals("ATMI Client", VarsUtil.getFullFeatureName("tuxtcli"));
        assertEquals("wletsrv,wlecsrv", VarsUtil.get_feature_component().get("Server"));
        try {
            // Names are not trimmed: a leading space makes the lookup throw InstallException.
            VarsUtil.getShortFeatureName(" Server");
            fail("untrimmed name");
        } catch (InstallException expected) {
        }
    }

    @Test(timeout = 30000)
    public void execReturnsTheOutputAndFailsOnANonZeroExit() throws Exception {
        HashMap env = new HashMap();
        env.put("TUXDIR", "/opt/tux");
        // The map sets TUXDIR and the third argument the working folder; output lines are joined
        // with a newline and the trailing one dropped.
        assertEquals("/opt/tux\n" + tmp.getRoot(),
                VarsUtil.exec(new String[] {"/bin/sh", "-c", "echo $TUXDIR; pwd"}, env, tmp.getRoot()));
        // 200000 bytes on stderr must not block the command, and only stdout, done, is returned;
        // the timeout fails the test if it hangs.
        assertEquals("done", VarsUtil.exec(new String[] {"/bin/sh", "-c", "head -c 200000 /dev/zero | tr '\\0' x >&2; echo done"}, null, null));
        try {
            // A non-zero exit is reported as IOException.
            VarsUtil.exec(new String[] {"/bin/sh", "-c", "exit 3"}, null, null);
            fail("exit 3");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void deletingAFilePrunesItsEmptyParents() throws Exception {
        File f = Host.write(new File(tmp.getRoot(), "x/y/z.txt"), "z");
        Host.write(new File(tmp.getRoot(), "x/keep"), "k");
        // Deleting z.txt removes y too, now empty, but stops at x, which still holds keep.
        InstallerUtil.del(f.getPath());
        assertFalse(new File(tmp.getRoot(), "x/y").exists());
        assertTrue(new File(tmp.getRoot(), "x/keep").exists());
        // delDir removes a folder together with its contents.
        InstallerUtil.delDir(new File(tmp.getRoot(), "x").getPath());
        assertFalse(new File(tmp.getRoot(), "x").exists());
    }

    @Test
    public void logonDataIsEncryptedWithThePasswordKey() {
        OpaqueHolder a = new OpaqueHolder();
        OpaqueHolder b = new OpaqueHolder();
        OpaqueHolder c = new OpaqueHolder();
        // Identical inputs must give identical output, and a different password a different one,
        // so the result is deterministic and depends on the password.
        new LogonData().protectLogonData("user", "realm", "secret", "hdr", null, new byte[] {1, 2}, a);
        new LogonData().protectLogonData("user", "realm", "secret", "hdr", null, new byte[] {1, 2}, b);
        new LogonData().protectLogonData("user", "realm", "other!", "hdr", null, new byte[] {1, 2}, c);
        // Length is a multiple of 8 and at least 3+4+5+6+3+2 = 23, so at least 24 bytes.
        assertEquals(0, a.value.length % 8);
        assertTrue(a.value.length >= 3 + 4 + 5 + 6 + 3 + 2);
        assertArrayEquals(a.value, b.value);
        assertFalse(java.util.Arrays.equals(a.value, c.value));
        // ISO-8859-1 maps each byte to one character, so the plain user name must not appear
        // anywhere.
        assertFalse(new String(a.value, java.nio.charset.StandardCharsets.ISO_8859_1).contains("user"));
    }
}
