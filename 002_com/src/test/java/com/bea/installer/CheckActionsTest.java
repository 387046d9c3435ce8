/*
 * Tests the install-time check steps by running each one in its own JVM through Host and reading
 * back the variables it leaves in a state folder. Fixtures are built in the test JVM: release
 * writes a product entry into the registry opened on a home folder, and complist serializes a
 * component list into a folder the steps are pointed at. Within a test the runs happen in order on
 * one state folder, so later runs pass only the variables that change.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.InstallerUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File bea;
    private File tux;
    private Host host;

    @Before
    public void setUp() throws Exception {
        bea = tmp.newFolder("bea");
        // The install folder lies inside the home folder, and its uninstaller subfolder is made up
        // front for the complist fixtures.
        tux = new File(bea, "tux");
        new File(tux, "uninstaller").mkdirs();
        // TemporaryFolder gives each test a new root, so no variables leak from one test's state
        // folder into another's.
        host = new Host(new File(tmp.getRoot(), "state"));
    }

    /**
     * Sets the opened registry as the one ReleaseEntry uses, creates the Product entry at the
     * given level and applies the attributes as name/value pairs; an odd count makes the last name
     * read past the array end.
     */
    static void release(File home, String level, String... attributes) throws Throwable {
        Registry r = new Registry(home.getPath(), true);
        ReleaseEntry.setRegistry(r);
        ReleaseEntry e = new ReleaseEntry("Product", level);
        for (int i = 0; i < attributes.length; i += 2) e.setAttribute(attributes[i], attributes[i + 1]);
        r.closeRegistry();
    }

    /**
     * Writes the names, in order, as a serialized Vector to dir/complist, the file the patch and
     * uninstall checks read.
     */
    static void complist(File dir, String... components) throws Throwable {
        InstallerUtils.serialize(new Vector(Arrays.asList(components)), new File(dir, "complist").getPath());
    }

    @Test
    public void previousVersionsAreReported() throws Exception {
        // Found_10.1=true is expected to be reported through REG_FOUND together with the matching
        // release label.
        host.run("install", CheckPrevVersions.class, "Found_10.1=true");
        assertEquals("true", host.var("REG_FOUND"));
        assertEquals("Tuxedo 10gR3", host.var("REG_FOUND_MESSAGE"));
        // A different step class writes the same message variable; with 10.1 now false and 6.5
        // true, the label follows the flag that is set.
        host.run("install", CheckLhasa.class, "Found_10.1=false", "Found_6.5=true");
        assertEquals("Tuxedo 6.5", host.var("REG_FOUND_MESSAGE"));
    }

    @Test
    public void anotherVersionInTheInstallDirStopsASilentInstall() throws Throwable {
        // The registry records version 11.1.1.2.0 as installed in the install folder.
        release(bea, "11.1.1.2.0", "InstallDir", tux.getPath(), "Status", "installed");
        String[] vars = {"BEAHOME=" + bea, "USER_INSTALL_DIR=" + tux, "PRODUCT_NAME_SHORT=Product"};
        // Same version as the one recorded, so no overwrite flag is set and the variable stays
        // null.
        host.run("install", CheckOtherVersion.class, vars[0], vars[1], vars[2], "PRODUCT_VERSION=11.1.1.2.0");
        assertNull(host.var("TUXEDOOTHERVERSIONOVERWRITE"));
        // Only the version is passed; with a different version in the same folder the overwrite
        // flag is set and CONTINUE becomes false.
        host.run("install", CheckOtherVersion.class, "PRODUCT_VERSION=11.1.1.3.0");
        assertEquals("true", host.var("TUXEDOOTHERVERSIONOVERWRITE"));
        assertEquals("false", host.var("CONTINUE"));
    }

    @Test
    public void anInstalledRollingPatchIsNotInstallableAgain() throws Throwable {
        String[] vars = {"PLATFORM=Unix", "USER_INSTALL_DIR=" + tux, "PRODUCT_NAME_SHORT=Product", "PRODUCT_VERSION=11.1.1.3.0"};
        // A GA release of the same version is already installed, so installing it again gives
        // GA_SP_SP false.
        release(bea, "11.1.1.3.0", "InstallMode", "GA", "Status", "installed");
        host.run("install", CheckInstallable.class, vars);
        assertEquals("false", host.var("GA_SP_SP"));
        // Marking the same release as a rolling patch flips GA_SP_SP to true and CONTINUE to
        // false.
        release(bea, "11.1.1.3.0", "InstallMode", "RP");
        host.run("install", CheckInstallable.class);
        assertEquals("true", host.var("GA_SP_SP"));
        assertEquals("false", host.var("CONTINUE"));
        // The step is expected to leave no registry lock file behind once it has run.
        assertFalse(new File(bea, "registry.xml.lock").exists());
    }

    @Test
    public void aPatchMustCoverEveryInstalledComponent() throws Throwable {
        String dir = "USER_INSTALL_DIR=" + tux;
        // No complist exists yet, so any feature list is reported as not matching.
        host.run("install", CheckInstallSet.class, dir, "INSTALL_MODE=RP", "TOTAL_FEATURES=tuxtsrv,tuxtcli");
        assertEquals("true", host.var("INSTALLSET_NOTMATCH"));
        // Installed are tuxtsrv and joltcli; the offered list lacks joltcli, so the patch does not
        // cover every installed component and CONTINUE is false.
        complist(new File(tux, "uninstaller"), "tuxtsrv", "joltcli");
        host.run("install", CheckInstallSet.class);
        assertEquals("false", host.var("CONTINUE"));
        // Adding joltcli covers both installed components; the extra tuxtcli does not stop the
        // check from passing.
        host.run("install", CheckInstallSet.class, "TOTAL_FEATURES=tuxtsrv,tuxtcli,joltcli");
        assertEquals("true", host.var("CONTINUE"));
        assertEquals("false", host.var("INSTALLSET_NOTMATCH"));
    }

    @Test
    public void patchMarkersAndComponentListsAreFound() throws Throwable {
        // An empty patchlev.pbk under udataobj is enough for FOUND_PATCH.
        Host.write(new File(tux, "udataobj/patchlev.pbk"), "");
        host.run("install", CheckRPExist.class, "USER_INSTALL_DIR=" + tux);
        assertEquals("true", host.var("FOUND_PATCH"));

        complist(new File(tux, "uninstaller"), "tuxtsrv", "joltrly");
        // max_comp=6 with comp_0 to comp_5 lists the candidates; only those also in the complist
        // get a FOUND_ flag and go into the chosen bundle list.
        host.run("install", GetComplist.class, "TUXDIR_VAL=" + tux, "max_comp=6", "comp_0=tuxtsrv", "comp_1=tuxtcli",
                "comp_2=tuxccli", "comp_3=joltcli", "comp_4=dnetcli", "comp_5=joltrly");
        assertEquals("true", host.var("FOUND_tuxtsrv"));
        // The flag for joltrly is named FOUND_jrly, so flag names do not always equal component
        // names.
        assertEquals("true", host.var("FOUND_jrly"));
        assertNull(host.var("FOUND_tuxtcli"));
        assertEquals(Arrays.asList("tuxtsrv", "joltrly"), host.var("CHOSEN_INSTALL_BUNDLE_LIST"));
    }

    @Test
    public void continueFalseAbortsTheInstall() throws Exception {
        // Exit code 0 when CONTINUE is true and 4, the abort code, when it is false.
        assertEquals(0, host.run("install", CheckContinue.class, "CONTINUE=true"));
        assertEquals(4, host.run("install", CheckContinue.class, "CONTINUE=false"));
        // In uninstall mode, with CONTINUE still false from the previous run, the step is checked
        // only by the line it prints.
        host.run("uninstall", CheckContinue.class);
        assertTrue(host.out.contains("continue flag = false"));
    }

    @Test
    public void atmiClientLeavesDotNetWhenOnlyAtmiGoes() throws Throwable {
        // Both the tuxtcli and dnetcli components are recorded as installed.
        complist(tux, "tuxtcli", "dnetcli");
        // Removing both features leaves nothing extra to uninstall and no dnetcli left behind; the
        // feature list is separated by a comma and a space.
        host.run("uninstall", CheckUninstallSet.class, "COMPLISTPATH_NEW=" + tux, "FEATURE_UNINSTALL_LIST=.NET Client, ATMI Client");
        assertEquals("", host.var("ADDITIONAL_UNINSTALL"));
        assertEquals("false", host.var("ATMI_LEFT_DNET"));
        // Removing only ATMI Client while dnetcli stays sets ATMI_LEFT_DNET to true.
        host.run("uninstall", CheckUninstallSet.class, "FEATURE_UNINSTALL_LIST=ATMI Client");
        assertEquals("true", host.var("ATMI_LEFT_DNET"));
    }

    @Test
    public void serverRuleHoldsWhenServerIsUninstalled() throws Exception {
        // The rule holds (exit 0) for an entry "server" and is false (exit 1) for "Servers", so a
        // longer name that contains the word does not count.
        assertEquals(0, host.run("rule", ServerInstallRule.class, "FEATURE_UNINSTALL_LIST=ATMI Client, server"));
        assertEquals(1, host.run("rule", ServerInstallRule.class, "FEATURE_UNINSTALL_LIST=ATMI Client, Servers"));
    }
}
