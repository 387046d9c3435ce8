/*
 * Tests the steps that run early in an install: initialization from a user home, deriving the home
 * from the install folder, keeping the homes list, choosing the install mode and checking disk
 * space. Each step runs in its own JVM through Host and is judged by its exit code and the
 * variables it leaves in the state folder.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartupActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File root;
    private Host host;

    @Before
    public void setUp() {
        root = tmp.getRoot();
        host = new Host(new File(root, "state"));
    }

    @Test
    public void installerInitReadsTheHomesListAndLoadsBundleVariables() throws Exception {
        File user = new File(root, "user");
        // beahomelist lives under bea in the folder given by UNIX_USER_HOME and holds homes
        // separated by semicolons.
        Host.write(new File(user, "bea/beahomelist"), "/opt/a;/opt/b");
        assertEquals(0, host.run("install", InstallerInit.class, "UNIX_USER_HOME=" + user,
                "PRODUCT_NAME=Product", "ORACLEHOME=/opt/home"));
        assertEquals("Unix", host.var("PLATFORM"));
        assertEquals(user.getPath(), host.var("BEAHOME_PARENT"));
        // The value is trimmed before comparing, so whitespace around the file's content is
        // tolerated.
        assertEquals("/opt/a;/opt/b", ((String) host.var("BEAHOMES")).trim());
        // BEAHOME comes from ORACLEHOME, not from the list.
        assertEquals("/opt/home", host.var("BEAHOME"));
        assertEquals(new File(user, "bea/beahomelist").getPath(), host.var("C_BEAHOMESFILE"));
        assertEquals("HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0", host.var("regTUXkey"));
    }

    @Test
    public void homeActionsDeriveAndRecordTheBeaHome() throws Exception {
        File bea = new File(root, "bea");
        File list = new File(root, "beahomelist");
        // The home is the parent of the install folder: root/bea/tux gives root/bea.
        host.run("install", GetBEAHOME.class, "USER_INSTALL_DIR=" + new File(bea, "tux"));
        assertEquals(bea.getPath(), host.var("BEAHOME"));
        // /usr/java/jre gives /usr/java, the parent of the given path, in JAVA_HOME0.
        host.run("install", ModifyJavaHome.class, "JAVA_HOME=/usr/java/jre");
        assertEquals("/usr/java", host.var("JAVA_HOME0"));
        // With BEAHOME from the earlier run, the home moves to the front and its other occurrence
        // is dropped: /opt/a;bea;/opt/b becomes bea;/opt/a;/opt/b.
        host.run("install", UpdateBeaHomes.class, "BEAHOMES=/opt/a;" + bea + ";/opt/b");
        assertEquals(bea + ";/opt/a;/opt/b", host.var("BEAHOMES"));
        // The list is written unchanged to the file named by C_BEAHOMESFILE.
        host.run("install", AfterCopying.class, "C_BEAHOMESFILE=" + list);
        assertEquals(bea + ";/opt/a;/opt/b", Host.read(list));
    }

    @Test
    public void beaHomesListDropsOnlyAnEntryThatEqualsTheHome() throws Exception {
        // /x/opt/bea only ends with the home, so it stays and the home is prepended:
        // /opt/bea;/x/opt/bea;/y.
        host.run("install", UpdateBeaHomes.class, "BEAHOME=/opt/bea", "BEAHOMES=/x/opt/bea;/y");
        assertEquals("/opt/bea;/x/opt/bea;/y", host.var("BEAHOMES"));
        // /opt/bea is a prefix of the home /opt/bea2 but not equal to it, so it stays too.
        assertEquals(0, host.run("install", UpdateBeaHomes.class, "BEAHOME=/opt/bea2", "BEAHOMES=/opt/bea;/y"));
        assertEquals("/opt/bea2;/opt/bea;/y", host.var("BEAHOMES"));
    }

    @Test
    public void installModeFollowsThePatchChoice() throws Exception {
        // The label variables supply the texts of the two patch choices.
        String[] labels = {"EntryAtom.98c02de2bbb7.label=Rolling Patch", "EntryAtom.98d54a0fbc0b.label=Service Pack"};
        // Full Install matches neither label, so the mode is GA; Service Pack then gives RP.
        host.run("install", SetInstallMode.class, labels[0], labels[1], "MODE_INPUT_RESULTS=Full Install");
        assertEquals("GA", host.var("INSTALL_MODE"));
        host.run("install", SetInstallMode.class, "MODE_INPUT_RESULTS=Service Pack");
        assertEquals("RP", host.var("INSTALL_MODE"));
        host.run("install", CheckInstallMode.class, "Found_11.1.1.3=true");
        assertEquals("GA", host.var("INSTALL_MODE"));
        assertEquals("true", host.var("TUX11gR1PS2_INSTALLED"));
    }

    @Test
    public void diskCheckAbortsOnlyWhenTheSpaceIsShort() throws Exception {
        File bea = tmp.newFolder("bea");
        // 1048576 is reported as spaceRequired 1L, a Long scaled down by 1048576.
        assertEquals(0, host.run("install", GetDiskInfo.class, "BEAHOME=" + bea, "REQUIRED_DISK_SPACE=1048576"));
        assertEquals(1L, host.var("spaceRequired"));
        assertTrue((Long) host.var("spaceAvail") > 1);
        // Half of Long.MAX_VALUE cannot fit, so the step aborts with exit 4 and writes the silent
        // install log under the home.
        assertEquals(4, host.run("install", GetDiskInfo.class, "REQUIRED_DISK_SPACE=" + Long.MAX_VALUE / 2));
        assertTrue(Host.read(new File(bea, "TUX11gR1PS2_silent_install.log")).length() > 0);
    }
}
