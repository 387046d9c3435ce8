/*
 * Tests the configuration steps that write into an install folder: license copying, client RDP
 * selection, placeholder substitution, file modes, library links, locale links and LDAP
 * registration. Each step runs in its own JVM through Host, and the assertions read the files it
 * leaves in the install folder and the variables in the state folder. Later runs in a test pass
 * only the variables that change.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import com.bea.installer.utils.Chmod;
import com.bea.installer.utils.LocaleHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File tux;
    private Host host;
    private String dir;

    @Before
    public void setUp() throws Exception {
        tux = tmp.newFolder("tux");
        // Kept as a NAME=VALUE argument because each test passes it to its first run.
        dir = "USER_INSTALL_DIR=" + tux;
        host = new Host(new File(tmp.getRoot(), "state"));
    }

    @Test
    public void licenseIsCopiedOrTheUserIsWarned() throws Exception {
        // The license sits outside the install folder and is copied to udataobj/lic.txt; on
        // success no message is raised.
        File lic = Host.write(new File(tmp.getRoot(), "my.lic"), "licence text");
        host.run("install", LicenseCopying.class, dir, "USER_LIC_FILE=" + lic);
        assertEquals("licence text", Host.read(new File(tux, "udataobj/lic.txt")));
        assertEquals("false", host.var("CONTINUE_WITH_MESSAGE"));

        // Replacing the target with a directory makes the copy fail, which is expected to raise
        // the License Error message and clear USER_LIC_FILE.
        new File(tux, "udataobj/lic.txt").delete();
        new File(tux, "udataobj/lic.txt").mkdir();
        host.run("install", LicenseCopying.class);
        assertEquals("true", host.var("CONTINUE_WITH_MESSAGE"));
        assertEquals("License Error", host.var("CONTINUE_TITLE"));
        assertTrue(((String) host.var("CONTINUE_MESSAGE")).startsWith("The license file could not be copied"));
        assertEquals("", host.var("USER_LIC_FILE"));
    }

    @Test
    public void clientRdpFollowsTheChosenBundles() throws Throwable {
        // Both RDP variants exist; with tuxtcli among the chosen bundles the tgiop file is
        // expected as System.rdp, and the security keys folder is created.
        Host.write(new File(tux, "udataobj/SysRegtgiop.rdp"), "tgiop");
        Host.write(new File(tux, "udataobj/SysRegiiop.rdp"), "iiop");
        host.run("install", CopySystemRdpClient.class, dir, "CHOSEN_INSTALL_BUNDLE_LIST=tuxtcli,tuxtsrv");
        assertEquals("tgiop", Host.read(new File(tux, "udataobj/System.rdp")));
        assertTrue(new File(tux, "udataobj/security/keys").isDirectory());

        // Reuses CheckActionsTest.complist to record only joltcli as installed; with that list the
        // uninstall run removes System.rdp.
        CheckActionsTest.complist(tux, "joltcli");
        host.run("uninstall", CopySystemRdpClient.class, "COMPLISTPATH_NEW=" + tux);
        assertFalse(new File(tux, "udataobj/System.rdp").exists());
    }

    @Test
    public void bundleListsDriveSubstitutionAndModes() throws Exception {
        // Every @TUXDIR@ occurrence, on any line, is expected to become the install path.
        File env = Host.write(new File(tux, "tux.env"), "TUXDIR=@TUXDIR@; export TUXDIR\n# @TUXDIR@/bin\n");
        File boot = Host.write(new File(tux, "bin/tmboot"), "#!/bin/sh\n");
        host.run("install", StringSubst.class, dir);
        assertEquals("TUXDIR=" + tux + "; export TUXDIR\n# " + tux + "/bin\n", Host.read(env));
        assertNotNull(host.var("CURRENT_DATE"));

        // With PLATFORM=Windows the script, written without the execute bit, stays non-executable;
        // with Unix it becomes executable.
        host.run("install", Chmod.class, "PLATFORM=Windows");
        assertFalse(boot.canExecute());
        host.run("install", Chmod.class, "PLATFORM=Unix");
        assertTrue(boot.canExecute());
    }

    @Test
    public void libraryLinksAreMadeAndRemoved() throws Exception {
        File lib = new File(tux, "lib");
        // Only the fully versioned file exists; install adds libtxml.so as a symlink and
        // libtxml.so.25, and creates nothing for a library that is absent.
        Host.write(new File(lib, "libtxml.so.25.0"), "");
        host.run("install", SymbolLinkLibAction.class, dir);
        assertTrue(Files.isSymbolicLink(new File(lib, "libtxml.so").toPath()));
        assertTrue(new File(lib, "libtxml.so.25").exists());
        assertFalse(new File(lib, "libticuio.so").exists());
        // Uninstall removes the link but keeps the real versioned file.
        host.run("uninstall", SymbolLinkLibAction.class);
        assertFalse(new File(lib, "libtxml.so").exists());
        assertTrue(new File(lib, "libtxml.so.25.0").exists());
    }

    @Test
    public void currentLocaleIsLinkedToCUnlessAlreadyLinked() throws Exception {
        File locale = new File(tux, "locale");
        new File(locale, "C").mkdirs();
        // Computed in the test JVM; a link is expected only when the name is not C, since C
        // already exists as a real folder.
        String current = LocaleHelper.getCurrentLocale();
        // EUC chosen and SJIS not, so only ja_JP.eucJP is reported as linked.
        host.run("install", CreatejaLocaleLink.class, dir, "EUC_INSTALL=true", "SJIS_INSTALL=false");
        assertEquals(Collections.singleton("ja_JP.eucJP"), host.var("LINKED_LOCALES"));

        host.run("install", CreateLocaleLink.class);
        File link = new File(locale, current);
        // When the current locale is C, the folder made above is not a link and none is added.
        assertEquals(!current.equals("C"), Files.isSymbolicLink(link.toPath()));
        host.run("uninstall", CreateLocaleLink.class);
        assertFalse(Files.isSymbolicLink(link.toPath()));
    }

    @Test
    public void ldapIsRegisteredWithTheProductTool() throws Exception {
        // Shared by both runs, so the only difference between them is whether the registration
        // tool exists.
        String[] ldap = {dir, "LDAP_HOSTNAME=ldap.example", "LDAP_PORTID=389", "LDAP_BASE_OBJECT=o=example", "LDAP_FILTER_FILE=/f.dat"};
        // No bin/epifregedt yet: the step reports an LDAP configuration error and clears
        // LDAP_HOSTNAME.
        host.run("install", RegisterLDAP.class, ldap);
        assertEquals("true", host.var("CONTINUE_WITH_MESSAGE"));
        assertEquals("LDAP Configuration Error", host.var("CONTINUE_TITLE"));
        assertEquals("", host.var("LDAP_HOSTNAME"));

        File calls = new File(tmp.getRoot(), "calls");
        // A shell script with the tool's name appends its TUXDIR value and arguments to the calls
        // file, recording how the step invokes it.
        File tool = Host.write(new File(tux, "bin/epifregedt"), "#!/bin/sh\necho \"$TUXDIR $*\" >> " + calls + "\n");
        tool.setExecutable(true);
        host.run("install", RegisterLDAP.class, ldap);
        assertEquals("yes", host.var("SSL_DONE"));
        assertEquals("false", host.var("CONTINUE_WITH_MESSAGE"));
        String log = Host.read(calls);
        assertTrue(log.startsWith(tux + " -s -k SYSTEM/impl/security/BEA/key_management"));
        assertTrue(log.contains("Params=userCertificateLdap=ldap://ldap.example:389/ -a Params=ldapBaseObject=o=example"));
    }
}
