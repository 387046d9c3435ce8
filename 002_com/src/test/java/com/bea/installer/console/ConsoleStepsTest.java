/*
 * Runs each console installer step in its own JVM through HostRunner, writes the scripted answers
 * to the step's stdin and keeps the combined output in out. The assertions then look in that
 * output for prompt messages and for the "=== SET name=value" lines that record each variable a
 * step sets. Each test calls run before assertSet, because assertSet reads only the output of the
 * latest run. Chooser tests first call installed to write an installed release into a home, so the
 * step has an existing installation to find. They also use with to add the product variables the
 * steps expect.
 */
package com.bea.installer.console;

import static org.junit.Assert.*;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each console step run by the host runner (HostRunner console CLASS) with typed answers on stdin. */
public class ConsoleStepsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Output of the most recent run, with stdout and stderr merged; each call to run overwrites
     * it.
     */
    String out;

    /**
     * Builds a java command for the runner, passes vars as name=value arguments after the step's
     * class name, and returns the child's exit code: 0 when the step finishes, 3 after "back" and
     * 255 when the installer is ended. The class path comes from surefire.test.class.path when
     * set, and from java.class.path otherwise.
     */
    int run(String input, Class<?> step, String... vars) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", cp));
        // Only the ConfigureTlistener step gets its child JVM's os.name property forced to
        // Windows; every other step sees the real OS name.
        if (step == ConfigureTlistener.class) cmd.add("-Dos.name=Windows");
        cmd.addAll(Arrays.asList("com.zerog.ia.api.pub.HostRunner", "console", step.getName()));
        cmd.addAll(Arrays.asList(vars));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Each run gets a new empty temporary folder in IAHOST_STATE, so two runs in one test
        // cannot see each other's state.
        pb.environment().put("IAHOST_STATE", tmp.newFolder().getPath());
        Process p = pb.start();
        // Closing the child's stdin after writing gives it end of input, so a step that asks for
        // more answers than were scripted cannot wait forever.
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // Reads until the child closes its output. Because of redirectErrorStream, stack traces
        // also end up in out and show in the failure messages.
        out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return p.waitFor();
    }

    /**
     * The trailing newline makes this an exact match: "BEAHOME=/t" does not match a line "=== SET
     * BEAHOME=/t/x".
     */
    void assertSet(String nameValue) {
        assertTrue(nameValue + " in\n" + out, out.contains("=== SET " + nameValue + "\n"));
    }

    /**
     * Opens the registry in home for writing and records release 9.0 of Product as installed in
     * home/tux. It then closes the registry so the file is written and the lock released before
     * the child JVM opens it. The dir, name and version match PRODUCT.
     */
    void installed(File home) throws Throwable {
        Registry r = new Registry(home.getPath(), true);
        ReleaseEntry.setRegistry(r);
        ReleaseEntry e = new ReleaseEntry("Product", "9.0");
        e.setAttribute("InstallDir", home + "/tux");
        e.setAttribute("Status", "installed");
        r.closeRegistry();
    }

    static final String[] PRODUCT = {"PRODUCT_DIR=tux", "PRODUCT_NAME_SHORT=Product", "PRODUCT_VERSION=9.0"};

    /**
     * Appends extra variables after the product ones; with("BEAHOMES=") gives PRODUCT_DIR=tux,
     * PRODUCT_NAME_SHORT=Product, PRODUCT_VERSION=9.0, BEAHOMES=.
     */
    String[] with(String... vars) {
        List<String> all = new ArrayList<>(Arrays.asList(PRODUCT));
        all.addAll(Arrays.asList(vars));
        return all.toArray(new String[0]);
    }

    @Test
    public void homeChooserCreatesANewHomeAfterRefusingABadPath() throws Exception {
        String home = tmp.getRoot() + "/newhome";
        // An empty BEAHOMES lists no homes. After the menu answer, the relative path must be
        // refused with the message checked below, and the absolute path that follows is taken as
        // the new home.
        assertEquals(0, run("1\nrelative\n" + home + "\n", HomeChooser.class, with("BEAHOMES=")));
        assertTrue(out, out.contains("The home directory is not a valid path."));
        assertSet("BEAHOME=" + home);
        assertSet("C_CHOOSE_PRODUCT_DIRECTORY=true");
    }

    @Test
    public void homeChooserReusesAProductInstalledInAnExistingHome() throws Throwable {
        File home = tmp.newFolder("home");
        installed(home);
        // The home holds the installed release, so the step takes its install directory home/tux
        // and does not ask for a product directory.
        assertEquals(0, run("2\n1\n1\n", HomeChooser.class, with("BEAHOMES=" + home)));
        assertSet("USER_INSTALL_DIR=" + home + "/tux");
        assertSet("C_CHOOSE_PRODUCT_DIRECTORY=false");
    }

    @Test
    public void gaHomeChooserAsksAgainWhenTheUserPicksAnotherHome() throws Throwable {
        File old = tmp.newFolder("old"), fresh = tmp.newFolder("fresh");
        installed(old);
        // BEAHOMES separates homes with ';'. The step reports the install in old, the answers then
        // pick fresh, and BEAHOME must end up as fresh.
        assertEquals(0, run("2\n1\n2\n2\n", GAHomeChooser.class, with("BEAHOMES=" + old + ";" + fresh)));
        assertTrue(out, out.contains("An installation was found in " + old + "/tux."));
        assertSet("BEAHOME=" + fresh);
        // Checks the whole output, not just SET lines, so old's install directory must not be set
        // at all.
        assertFalse(out, out.contains("USER_INSTALL_DIR=" + old));
    }

    @Test
    public void rpHomeChooserOffersTheDefaultHomeWhenNoneIsListed() throws Exception {
        // No listed homes, so the expected default is BEAHOME_PARENT plus "/bea", and the install
        // dir adds PRODUCT_DIR: root/bea and root/bea/tux.
        assertEquals(0, run("1\n1\n", RPHomeChooser.class, with("BEAHOMES=", "BEAHOME_PARENT=" + tmp.getRoot())));
        assertSet("BEAHOME=" + tmp.getRoot() + "/bea");
        assertSet("USER_INSTALL_DIR=" + tmp.getRoot() + "/bea/tux");
    }

    @Test
    public void productDirectoryChooserValidatesBeforeContinuing() throws Exception {
        String dir = tmp.getRoot() + "/prod";
        // No product variables are passed here. The relative path must draw the same invalid-path
        // message as HomeChooser, and the run must end with the absolute dir and with samples
        // declined.
        assertEquals(0, run("1\nrelative\ny\n2\ny\n1\n" + dir + "\nn\n2\nn\n", ProductDirectoryChooser.class,
                "CHOSEN_INSTALL_SET=Full"));
        assertTrue(out, out.contains("The home directory is not a valid path."));
        assertSet("USER_INSTALL_DIR=" + dir);
        assertSet("INSTALL_SAMPLES=no");
    }

    @Test
    public void configureTlistenerChecksPortAndPasswords() throws Exception {
        // The answers try each check in turn: 70000 is out of range, abc is not a number, 4000 is
        // accepted, two blank passwords are refused, a and b differ, and secret twice is accepted.
        assertEquals(0, run("70000\nabc\n4000\n\n\na\nb\nsecret\nsecret\n", ConfigureTlistener.class));
        String[] messages = {"port must be between 1 and 65535", "port must be a number", "A password is required",
                "passwords do not match", "passwords match"};
        // Walks the messages from the port prompt onwards, and each one must first appear after
        // the previous one, so the checks must fire in the order of the typed answers.
        int at = out.indexOf("Tlisten port");
        for (String m : messages) {
            assertTrue(m + " in order in\n" + out, out.indexOf(m) > at);
            at = out.indexOf(m);
        }
        assertSet("TLISTEN_PORT=4000");
        // Only checks that the password variable is set; its stored value is not compared.
        assertTrue(out, out.contains("=== SET TLISTEN_PASSWORD="));
    }

    @Test
    public void configureLdapStoresAnswersAndClearsThemOnBack() throws Exception {
        // Host, port, base and a blank answer. The filter file is expected to be built from
        // USER_INSTALL_DIR: /opt/tux + "/ldap_filter.dat".
        assertEquals(0, run("ldap.host\n389\no=example\n\n", ConfigureLDAP.class, "USER_INSTALL_DIR=/opt/tux"));
        assertSet("LDAP_HOSTNAME=ldap.host");
        assertSet("LDAP_FILTER_FILE=/opt/tux/ldap_filter.dat");
        assertSet("SSL_INSTALL_CHOICE=yes");
        // A separate process with a fresh state folder: "back" after the host name ends the step
        // with code 3, the host name is cleared and SSL is set to no.
        assertEquals(3, run("ldap.host\nback\n", ConfigureLDAP.class));
        assertSet("LDAP_HOSTNAME=");
        assertSet("SSL_INSTALL_CHOICE=no");
    }

    @Test
    public void getLicenseAsksUntilTheFileIsReadable() throws Exception {
        File lic = tmp.newFile("lic.txt");
        // The first answer is a directory, which cannot be read as a license, so the step must ask
        // again and accept the file.
        assertEquals(0, run(tmp.getRoot() + "\n" + lic + "\n", GetLicense.class));
        // With a limit of -1, split keeps trailing empty pieces, so pieces minus one counts the
        // occurrences exactly: a single message gives 2 pieces, so the count is 1.
        assertEquals(1, out.split("The license file cannot be read.", -1).length - 1);
        assertSet("USER_LIC_FILE=" + lic);
    }

    @Test
    public void getClientLicenseRecordsThePathAndLeavesOnBack() throws Exception {
        // The first "back" comes inside the step and only returns to its menu, so the following
        // choice and path are still recorded and the run exits with 0.
        assertEquals(0, run("1\nback\n1\n/opt/lic.txt\n", GetClientLicense.class));
        assertSet("PathToLicense=/opt/lic.txt");
        assertSet("LICENSE_INSTALL_CHOICE=yes");
        // "back" as the very first answer leaves the step with exit code 3.
        assertEquals(3, run("back\n", GetClientLicense.class));
    }

    @Test
    public void continueMessageShowsTheStoredText() throws Exception {
        // $USER_LIC_FILE$ in the message is expected to be replaced by that variable's value,
        // giving "Copy of lic.txt failed.".
        assertEquals(0, run("\n", ContinueMessage.class, "CONTINUE_TITLE=License Error",
                "CONTINUE_MESSAGE=Copy of $USER_LIC_FILE$ failed.", "USER_LIC_FILE=lic.txt"));
        // The title must be followed directly by a dashed underline.
        assertTrue(out, out.contains("License Error\n-----"));
        assertTrue(out, out.contains("Copy of lic.txt failed.\nPRESS <ENTER>"));
    }

    @Test
    public void exitBeforeCopyingShowsTheMessageAndEndsTheInstaller() throws Exception {
        // Ending the installer exits with 255. The console form of the message is read from
        // EXIT_MESSAGE_CONSOLE.
        assertEquals(255, run("\n", ExitBeforeCopying.class, "EXIT_TITLE=Failed", "EXIT_MESSAGE_CONSOLE=No folder."));
        assertTrue(out, out.contains("Failed\n-----") && out.contains("No folder.\nPRESS <ENTER>"));
    }
}
