/*
 * Tests the steps written for Windows against the registry store that Host.reg reads from
 * registry.ser in the state folder. Where a step calls an executable, a small shell script with
 * that name is written into the install folder, and tests check the registry values, variables and
 * printed output each step leaves. ENV is the environment key every registry assertion reads.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Windows actions on the host's registry store; their Windows programs are absent here. */
public class WindowsActionsTest {
    private static final String ENV = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\\Environment";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File tux;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The install folder is bea/tux, so its parent is the home folder used in the program
        // group test.
        tux = tmp.newFolder("bea", "tux");
        host = new Host(new File(tmp.getRoot(), "state"));
    }

    @Test
    public void registryEntriesComeFromTheBundleAndGoOnUninstall() throws Exception {
        // Initialization loads the locale bundle, which supplies the entries the next step adds.
        host.run("install", InstallerInit.class, "INSTALLER_LOCALE=en", "UNIX_USER_HOME=" + tmp.getRoot(), "USER_INSTALL_DIR=" + tux);
        host.run("install", AddNtRegistryEntries.class);
        assertEquals(tux.getPath(), host.reg(ENV, "TUXDIR"));
        // TLISTEN_PORT is stored as the Integer 3050, not as a string.
        assertEquals(3050, host.reg(ENV, "TLISTEN_PORT"));
        host.run("uninstall", AddNtRegistryEntries.class);
        // Uninstall deletes the entries the install run added.
        assertNull(host.reg(ENV, "TUXDIR"));
    }

    @Test
    public void sslChoicesBecomeRegistryValues() throws Exception {
        // The script prints enc(arg), so the stored encrypted password shows which argument it was
        // given.
        Host.write(new File(tux, "bin/convertp2e.exe"), "#!/bin/sh\necho \"enc($1)\"\n").setExecutable(true);
        // Each choice is a set of 0/1 flags: the second encrypt flag, the second minimum flag and
        // the third maximum flag are set.
        host.run("install", SSLregistry.class, "PRODUCT_VERSION=11.1.1.3.0", "USER_INSTALL_DIR=" + tux, "SSL_PNAME=admin",
                "SSL_PLOC=/keys", "SSL_PPASS=pw", "ENCRYPT_CHOICE_BOOLEAN_1=0", "ENCRYPT_CHOICE_BOOLEAN_2=1",
                "min_crypt_bits_1=0", "min_crypt_bits_2=1", "min_crypt_bits_3=0", "min_crypt_bits_4=0",
                "max_crypt_bits_1=0", "max_crypt_bits_2=0", "max_crypt_bits_3=1", "max_crypt_bits_4=0");
        assertEquals("admin", host.reg(ENV, "SECURITY_PRINCIPAL_NAME"));
        assertEquals("/keys", host.reg(ENV, "SECURITY_PRINCIPAL_LOCATION"));
        assertEquals(1, host.reg(ENV, "IS_SSL"));
        // Minimum flag 2 becomes 56 bits and maximum flag 3 becomes 128, while
        // ENCRYPT_CHOICE_BOOLEAN_2=1 gives IS_SSL 1.
        assertEquals(56, host.reg(ENV, "MINENCRYPTBITS"));
        assertEquals(128, host.reg(ENV, "MAXENCRYPTBITS"));
        assertEquals("enc(pw)", host.reg(ENV, "SECURITY_PRINCIPAL_ENCPW"));
    }

    @Test
    public void programGroupIsTakenFromTheRegistryOrReportedWhenItCannotBeMade() throws Throwable {
        File bea = tux.getParentFile();
        // The program group name is stored on the host entry of the registry in the home folder
        // before the step runs.
        Registry r = new Registry(bea.getPath(), true);
        r.setAttribute(r.openHost(ReleaseEntry.getHost()), "BeaProgramGroup", "Group");
        r.closeRegistry();
        // menu is the folder that holds an existing Group folder.
        File menu = tmp.newFolder("menu", "Group").getParentFile();
        host.run("install", PrepairProgramGroup.class, "BEAHOME=" + bea, "WIN_PROGRAMS_MENU=" + menu,
                "DefaultWindowsProgramGroupName=Product", "BeaHomeLocationFileName=home");
        assertEquals("Group", host.var("ProgramGroupName"));
        // BeaHomeFilePath is the group folder plus BeaHomeLocationFileName with .txt added.
        assertEquals(new File(menu, "Group/home.txt").getPath(), host.var("BeaHomeFilePath"));

        File notDir = Host.write(new File(tmp.getRoot(), "file"), "");
        // A plain file given as the menu folder makes the group impossible to create, raising an
        // exit message that names the path, with the same text for the console.
        host.run("install", PrepairProgramGroup.class, "WIN_PROGRAMS_MENU=" + notDir);
        assertEquals("true", host.var("EXIT_WITH_MESSAGE"));
        assertEquals("Program Group Creation Failed", host.var("EXIT_TITLE"));
        assertTrue(((String) host.var("EXIT_MESSAGE")).contains(notDir.getPath()));
        assertEquals(host.var("EXIT_MESSAGE"), host.var("EXIT_MESSAGE_CONSOLE"));
    }

    @Test
    public void quickLaunchMovesFromTheWindowsToTheUserFolder() throws Exception {
        // The Windows folder prefix of USER_SHORTCUTS is swapped for USER_HOME, keeping the rest
        // of the path.
        host.run("install", QuickLaunchBarFix.class, "USER_HOME=C:\\Users\\u", "WIN_WINDOWS=C:\\Windows",
                "USER_SHORTCUTS=C:\\Windows\\Application Data\\Microsoft\\Internet Explorer\\Quick Launch");
        assertEquals("C:\\Users\\u\\Application Data\\Microsoft\\Internet Explorer\\Quick Launch", host.var("USER_SHORTCUTS"));
    }

    @Test
    public void ntServiceUninstallRunsTheLoggedDomainScript() throws Exception {
        // The domain and server names given at install are used by the uninstall run, which prints
        // a command under the install folder's bin.
        host.run("install", InstallNtService.class, "USER_INSTALL_DIR=" + tux, "C_domainName=dom", "C_serverName=srv");
        host.run("uninstall", InstallNtService.class);
        assertTrue(host.out.contains(tux + "/\\bin\\beaexec.exe"));
    }

    @Test
    public void dotNetRegistrationFailsWithoutItsTools() throws Exception {
        // Without the registration tools, install records a GAC error and its message.
        host.run("install", RegdNETWrap.class, "USER_INSTALL_DIR=" + tux, "framework_ver=v2.0.50727");
        assertEquals("true", host.var("GAC_REG_ERROR"));
        assertEquals("executing RegGac.exe failed", host.var("GAC_REG_ERROR_MSG"));
        // Uninstall still exits 0 and prints the v2 removal tool name, with framework_ver kept
        // from the install run.
        assertEquals(0, host.run("uninstall", RegdNETWrap.class));
        assertTrue(host.out.contains("RemoveGac_v2.exe"));
        assertEquals(0, host.run("uninstall", UnregdNETWrap.class, "FEATURE_UNINSTALL_LIST=.NET Client"));
    }
}
