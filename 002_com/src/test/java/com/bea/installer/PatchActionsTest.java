/*
 * Runs the CopyFile and UninstallRP actions through a Host against temporary src, tux and magic
 * folders, then checks the files on disk. Each copy test first writes file lists under
 * magic/FileList. It then does an install run with the variables that copy() builds, and often an
 * uninstall run on the same Host that is given only PLATFORM. GA copies overwrite and move files
 * outright. RP copies leave .sbk backups and .dmy markers, and uninstall later turns these back
 * into the earlier state.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatchActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File src;
    private File tux;
    private File magic;
    private Host host;

    /**
     * TemporaryFolder gives each test a new root, so the three folders and the Host's state
     * directory start empty every time.
     */
    @Before
    public void setUp() throws Exception {
        src = tmp.newFolder("src");
        tux = tmp.newFolder("tux");
        magic = tmp.newFolder("magic3");
        host = new Host(new File(tmp.getRoot(), "state"));
    }

    /**
     * Builds the variables for an install run of CopyFile: the nine fixed NAME=value pairs first,
     * then the test's extras after them, such as the bundle list for GA or COMPLISTPATH_ORIG for
     * RP. The Host's result is returned, but the tests check CONTINUE instead.
     */
    private int copy(String mode, String... more) throws Exception {
        String[] vars = {"INSTALL_MODE=" + mode, "BEAHOME=" + tmp.getRoot(), "CopyDirectory_Source=" + src,
                "CopyDirectory_Destination=" + tux, "ADDITIONAL_INSTALL_DNET=false", "USER_MAGIC_FOLDER_3=" + magic,
                "UninstallerDirectoryName=uninstaller", "CHOSEN_INSTALL_SET=Full", "INSTALL_SAMPLES=no"};
        String[] all = new String[vars.length + more.length];
        System.arraycopy(vars, 0, all, 0, vars.length);
        System.arraycopy(more, 0, all, vars.length, more.length);
        return host.run("install", CopyFile.class, all);
    }

    @Test
    public void gaCopyMovesTheListedFilesAndUninstallDeletesThem() throws Exception {
        // A file list is plain text with one path per line, relative to both the source and the
        // destination folder, e.g. bin/tmboot maps src/bin/tmboot to tux/bin/tmboot.
        Host.write(new File(magic, "FileList/wletsrvlist"), "bin/tmboot\nlib/libtux.so\n");
        Host.write(new File(magic, "FileList/wlecsrvlist"), "lib/libtux.so\n");
        for (String f : new String[] {"bin/tmboot", "lib/libtux.so", "tux.env"}) Host.write(new File(src, f), "new " + f);
        // These are leftovers in the destination. The uninstaller folder named by
        // UninstallerDirectoryName is created up front, and the copied list is expected to end up
        // inside it.
        for (String f : new String[] {"samples/x", "SP_temp/FileList/wletsrvlist"}) Host.write(new File(tux, f), f);
        new File(tux, "uninstaller").mkdirs();
        // An old tmboot lets the check below show that the file is overwritten, not skipped.
        Host.write(new File(tux, "bin/tmboot"), "old");

        copy("GA", "CHOSEN_INSTALL_BUNDLE_LIST=tuxtsrv");
        assertEquals("true", host.var("CONTINUE"));
        assertEquals("new bin/tmboot", Host.read(new File(tux, "bin/tmboot")));
        assertTrue(new File(tux, "tux.env").exists());
        // The source copy is gone afterwards, so files are moved rather than copied.
        assertFalse(new File(src, "lib/libtux.so").exists());
        // samples is expected gone, with INSTALL_SAMPLES=no set in copy().
        assertFalse(new File(tux, "samples").exists());
        assertTrue(new File(tux, "uninstaller/FileList/wletsrvlist").exists());

        // Runs on the same Host as the install and is given only PLATFORM; the copied files are
        // expected gone, bin included.
        host.run("uninstall", CopyFile.class, "PLATFORM=Unix");
        assertFalse(new File(tux, "bin").exists());
        assertFalse(new File(tux, "tux.env").exists());
    }

    @Test
    public void rpCopyKeepsBackupsThatUninstallRestores() throws Throwable {
        File orig = tmp.newFolder("orig");
        // CheckActionsTest.complist prepares orig for tuxtcli, and copy() hands the folder over as
        // COMPLISTPATH_ORIG.
        CheckActionsTest.complist(orig, "tuxtcli");
        Host.write(new File(magic, "FileList/pwletclilist"), "bin/wsl\nlib/libnew.so\n");
        Host.write(new File(src, "bin/wsl"), "patched");
        Host.write(new File(src, "lib/libnew.so"), "patched");
        // Only wsl exists before the patch; libnew.so is new to tux.
        Host.write(new File(tux, "bin/wsl"), "ga");

        copy("RP", "COMPLISTPATH_ORIG=" + orig);
        assertEquals("patched", Host.read(new File(tux, "bin/wsl")));
        // The replaced file keeps its earlier content as wsl.sbk, and the file that had no earlier
        // version gets a libnew.so.dmy marker instead.
        assertEquals("ga", Host.read(new File(tux, "bin/wsl.sbk")));
        assertTrue(new File(tux, "lib/libnew.so.dmy").exists());

        host.run("uninstall", CopyFile.class, "PLATFORM=Unix");
        // Uninstall puts the .sbk content back and deletes the backup, and lib is gone entirely.
        assertEquals("ga", Host.read(new File(tux, "bin/wsl")));
        assertFalse(new File(tux, "bin/wsl.sbk").exists());
        assertFalse(new File(tux, "lib").exists());
    }

    @Test
    public void aMissingFileListLeavesContinueFalse() throws Throwable {
        // No list is written for joltcli, so the GA run ends with CONTINUE=false. The RP run that
        // follows has no pwletclilist either and also ends false.
        copy("GA", "CHOSEN_INSTALL_BUNDLE_LIST=joltcli");
        assertEquals("false", host.var("CONTINUE"));
        File orig = tmp.newFolder("orig");
        CheckActionsTest.complist(orig, "tuxtcli");
        copy("RP", "COMPLISTPATH_ORIG=" + orig);
        assertEquals("false", host.var("CONTINUE"));
    }

    @Test
    public void uninstallRpRestoresEarlierPatchMarkers() throws Exception {
        Host.write(new File(tux, "bin/tmadmin"), "rp");
        Host.write(new File(tux, "bin/tmadmin.pbk"), "ga");
        Host.write(new File(tux, "udataobj/patchlev"), "rp");
        Host.write(new File(tux, "udataobj/patchlev.dummy"), "");
        // UninstallRP runs as an install action on USER_INSTALL_DIR. The .pbk backup goes back
        // over tmadmin, and patchlev is deleted together with its .dummy marker.
        host.run("install", UninstallRP.class, "PLATFORM=Unix", "USER_INSTALL_DIR=" + tux);
        assertEquals("ga", Host.read(new File(tux, "bin/tmadmin")));
        assertFalse(new File(tux, "bin/tmadmin.pbk").exists());
        assertFalse(new File(tux, "udataobj/patchlev").exists());
        assertFalse(new File(tux, "udataobj/patchlev.dummy").exists());
    }
}
