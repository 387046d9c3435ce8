/*
 * Drives the installer's Swing panels the way the wizard does: setupUI with a TestHost proxy, then
 * okToContinue for Next, then reads back the variables the panel set. Each test gets a fresh
 * TestHost backed by its own temporary folder and NAME=value variables. entry() writes registry
 * records into a home, so the home choosers meet installed, uninstalled or patch products.
 * Questions a panel asks during okToContinue are answered by TestHost.clickLater, queued before
 * the call that opens them, and input verifiers are called directly since no focus moves.
 */
package com.bea.installer.installpanels;

import static org.junit.Assert.*;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.AESUtil;
import com.zerog.ia.api.pub.TestHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The GUI panels run as the host runs them: setupUI, then Next (okToContinue). Needs a display. */
public class PanelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call makes a new temporary folder, so two hosts in one test never share files.
     */
    TestHost host(String... vars) throws Exception {
        return new TestHost(tmp.newFolder(), vars);
    }

    /**
     * Returns null for a variable that no one set, as homeChooserRefusesBlankAndRelativeHomes
     * relies on for BEAHOME.
     */
    static String var(TestHost h, String name) {
        return (String) h.proxy.getVariable(name);
    }

    /**
     * Opens the registry in home and makes it the one ReleaseEntry uses. It records Product 9.0
     * with InstallDir home/tux and the given Status and InstallerType, then closes the registry.
     * Calling it again on the same home changes what the panels read next, which is how the tests
     * switch a home from installed to uninstalled.
     */
    static void entry(File home, String status, String type) throws Throwable {
        Registry r = new Registry(home.getPath(), true);
        ReleaseEntry.setRegistry(r);
        ReleaseEntry e = new ReleaseEntry("Product", "9.0");
        e.setAttribute("InstallDir", home + "/tux");
        e.setAttribute("Status", status);
        e.setAttribute("InstallerType", type);
        r.closeRegistry();
    }

    /**
     * Every home is followed by a semicolon, the last one included: fresh and old give
     * BEAHOMES=<tmp>/fresh;<tmp>/old;.
     */
    String homes(File... homes) {
        StringBuilder s = new StringBuilder("BEAHOMES=");
        for (File h : homes) s.append(h).append(';');
        return s.toString();
    }

    @Test
    public void homeChooserOffersListedHomesAndOverridesAnInstalledProduct() throws Throwable {
        File fresh = tmp.newFolder("fresh"), old = tmp.newFolder("old");
        entry(old, "installed", "Product");
        TestHost h = host(homes(fresh, old), "PRODUCT_DIR=tux", "PRODUCT_NAME_SHORT=Product", "PRODUCT_VERSION=9.0");
        HomeChooser p = new HomeChooser();
        p.setupUI(h.proxy);
        // The first listed home fills the text field. It holds no product, so Next passes at once
        // and sets both BEAHOME and USER_INSTALL_DIR to the bare home path.
        assertEquals(fresh.getPath(), p.m_beaHomeTextField.getText());
        assertTrue(p.m_beahomeList.isEnabled());
        assertTrue(p.okToContinue());
        assertEquals(fresh.getPath(), var(h, "BEAHOME"));
        assertEquals(fresh.getPath(), var(h, "USER_INSTALL_DIR"));

        // old has an installed Product 9.0, so Next asks a question. Declining keeps the wizard on
        // the panel; accepting points USER_INSTALL_DIR at the recorded InstallDir and sets
        // C_CHOOSE_PRODUCT_DIRECTORY to false.
        p.m_beahomeList.setSelectedIndex(1);
        TestHost.clickLater("Select another home");
        assertFalse(p.okToContinue());
        TestHost.clickLater("Install over it");
        assertTrue(p.okToContinue());
        assertEquals(old + "/tux", var(h, "USER_INSTALL_DIR"));
        assertEquals("false", var(h, "C_CHOOSE_PRODUCT_DIRECTORY"));

        // Once the record says uninstalled, Next no longer asks and C_CHOOSE_PRODUCT_DIRECTORY
        // becomes true, while USER_INSTALL_DIR still names old/tux.
        entry(old, "uninstalled", "Product");
        p.setupUI(h.proxy);
        assertTrue(p.okToContinue());
        assertEquals(old + "/tux", var(h, "USER_INSTALL_DIR"));
        assertEquals("true", var(h, "C_CHOOSE_PRODUCT_DIRECTORY"));
    }

    @Test
    public void homeChooserRefusesBlankAndRelativeHomes() throws Exception {
        // With no BEAHOMES, the text field is the only input and starts empty.
        TestHost h = host("PRODUCT_DIR=tux");
        HomeChooser p = new HomeChooser();
        p.setupUI(h.proxy);
        assertTrue(p.m_beaHomeTextField.isEnabled());
        assertFalse(p.okToContinue());
        // Typing and then clearing leaves the field blank after an edit, which is also refused,
        // with the message below.
        p.m_beaHomeTextField.setText("/typed");
        p.m_beaHomeTextField.setText("");
        assertFalse(p.okToContinue());
        assertEquals("The home directory is not a valid path. Enter a full path to a writable directory.", p.m_errmsg.getText());
        p.m_beaHomeTextField.setText("relative");
        assertFalse(p.okToContinue());
        // None of the refused attempts stored a home.
        assertNull(var(h, "BEAHOME"));
    }

    @Test
    public void gaHomeChooserOverridesOnlyAnInstalledProduct() throws Throwable {
        File home = tmp.newFolder("home");
        // An installed record of InstallerType Patch is not treated as a product to install over.
        // There is no question, the mode is GA and C_CHOOSE_PRODUCT_DIRECTORY is true.
        entry(home, "installed", "Patch");
        TestHost h = host(homes(home), "PRODUCT_DIR=tux", "PRODUCT_NAME_SHORT=Product", "PRODUCT_VERSION=9.0");
        GAHomeChooser p = new GAHomeChooser();
        p.setupUI(h.proxy);
        assertTrue(p.okToContinue());
        assertEquals("GA", var(h, "INSTALL_MODE"));
        assertEquals("true", var(h, "C_CHOOSE_PRODUCT_DIRECTORY"));

        // The record changes without setupUI being called again, yet the next okToContinue already
        // asks, so the check reads the registry at Next time.
        entry(home, "installed", "Product");
        TestHost.clickLater("Install over it");
        assertTrue(p.okToContinue());
        assertEquals(home + "/tux", var(h, "USER_INSTALL_DIR"));
        assertEquals("false", var(h, "C_CHOOSE_PRODUCT_DIRECTORY"));
    }

    @Test
    public void rpHomeChooserPatchesInTheDefaultHomeWhenNoneIsListed() throws Throwable {
        File bea = tmp.newFolder("bea");
        entry(bea, "installed", "Product");
        // There is no BEAHOMES here. BEAHOME_PARENT is the temporary root, whose bea folder is the
        // one holding a Product record, and the text field is expected to show that folder.
        TestHost h = host("BEAHOME_PARENT=" + tmp.getRoot(), "PRODUCT_DIR=tux", "PRODUCT_NAME_SHORT=Product");
        RPHomeChooser p = new RPHomeChooser();
        p.setupUI(h.proxy);
        assertEquals(bea.getPath(), p.m_beaHomeTextField.getText());
        // RP asks before patching. Answering Patch it sets RP mode, BEAHOME to bea and
        // USER_INSTALL_DIR to bea/tux.
        TestHost.clickLater("Patch it");
        assertTrue(p.okToContinue());
        assertEquals("RP", var(h, "INSTALL_MODE"));
        assertEquals(bea + "/tux", var(h, "USER_INSTALL_DIR"));
        assertEquals(bea.getPath(), var(h, "BEAHOME"));
    }

    @Test
    public void productDirectoryChooserTakesAValidDirectoryAndTheSamplesChoice() throws Exception {
        TestHost h = host("USER_INSTALL_DIR=relative", "CHOSEN_INSTALL_SET=Full");
        ProductDirectoryChooser p = new ProductDirectoryChooser();
        p.setupUI(h.proxy);
        // The relative USER_INSTALL_DIR given to the host is shown, then refused on Next with the
        // message below.
        assertFalse(p.okToContinue());
        assertEquals("The product directory must be a valid path.", p.m_errmsg.getText());
        String dir = tmp.getRoot() + "/prod";
        p.m_productDirTextField.setText(dir);
        // Ticking the samples box is what turns INSTALL_SAMPLES to yes.
        p.installSamples.doClick();
        assertTrue(p.okToContinue());
        assertEquals(dir, var(h, "USER_INSTALL_DIR"));
        assertEquals("yes", var(h, "INSTALL_SAMPLES"));
        // Next only records the path; the directory is not created.
        assertFalse(new File(dir).exists());
    }

    @Test
    public void productDirectoryChooserOffersSamplesByInstallSet() throws Exception {
        // Each pair is an install set and a feature list, matched by whether samples are offered.
        // ATMI, and Custom with only tuxcli, are not offered samples; Custom with tuxtsrv and doc
        // is. The assertion message joins the pair, e.g. Customtuxcli.
        String[][] cases = {{"ATMI", ""}, {"Custom", "tuxcli"}, {"Custom", "tuxtsrv,doc"}};
        boolean[] offered = {false, false, true};
        for (int i = 0; i < cases.length; i++) {
            // A fresh panel and host per case keep one case's state out of the next.
            ProductDirectoryChooser p = new ProductDirectoryChooser();
            p.setupUI(host("CHOSEN_INSTALL_SET=" + cases[i][0], "CHOSEN_INSTALL_FEATURE_LIST=" + cases[i][1]).proxy);
            assertEquals(cases[i][0] + cases[i][1], offered[i], p.installSamples.isEnabled());
        }
    }

    @Test
    public void configureTlistenerStoresTheMatchedPasswordEncrypted() throws Exception {
        TestHost h = host();
        ConfigureTlistener p = new ConfigureTlistener();
        p.setupUI(h.proxy);
        p.passwordField.setText("secret");
        p.verifiedPasswordField.setText("secreX");
        // The verifier is run by hand because nothing moves focus in the test. A mismatch sets the
        // error text, and Next is then refused.
        p.verifiedPasswordField.getInputVerifier().verify(p.verifiedPasswordField);
        assertEquals("The passwords do not match.", p.errorMsg.getText());
        assertFalse(p.okToContinue());
        p.verifiedPasswordField.setText("secret");
        p.verifiedPasswordField.getInputVerifier().verify(p.verifiedPasswordField);
        assertTrue(p.okToContinue());
        // The stored variable is not the plain text; AESUtil.decrypt turns it back into secret.
        assertEquals("secret", AESUtil.decrypt(var(h, "TLISTEN_PASSWORD")));
    }

    @Test
    public void configureTlistenerChecksPortRangeAndRequiresAPassword() throws Exception {
        ConfigureTlistener p = new ConfigureTlistener();
        p.setupUI(host().proxy);
        // A new port field that is not on screen replaces the panel's own after setupUI. The
        // verifier is still expected to treat it as the port, so it matches against the panel's
        // current portField.
        p.portField = new javax.swing.JTextField();
        // 65536 is one past the top and x1 is not a number, so both fail with their own messages,
        // while 65535, the top of 1 to 65535, passes.
        String[][] cases = {{"65536", "The port must be between 1 and 65535."}, {"x1", "The port must be a number."}};
        for (String[] c : cases) {
            p.portField.setText(c[0]);
            assertFalse(c[0], p.verifiedPasswordField.getInputVerifier().verify(p.portField));
            assertEquals(c[1], p.errorMsg.getText());
        }
        p.portField.setText("65535");
        assertTrue(p.verifiedPasswordField.getInputVerifier().verify(p.portField));
        // The same verifier, given the empty password field, reports the password as required.
        assertFalse(p.verifiedPasswordField.getInputVerifier().verify(p.passwordField));
        assertEquals("A password is required.", p.errorMsg.getText());
    }

    @Test
    public void configureLdapNeedsAllFourFields() throws Exception {
        TestHost h = host("USER_INSTALL_DIR=/opt/tux");
        ConfigureLDAP p = new ConfigureLDAP();
        p.setupUI(h.proxy);
        // setupUI fills defaults that pass at once: localhost, USER_INSTALL_DIR plus
        // /ldap_filter.dat, and SSL_INSTALL_CHOICE yes.
        assertTrue(p.okToContinue());
        assertEquals("localhost", var(h, "LDAP_HOSTNAME"));
        assertEquals("/opt/tux/ldap_filter.dat", var(h, "LDAP_FILTER_FILE"));
        assertEquals("yes", var(h, "SSL_INSTALL_CHOICE"));
        // Each of the four fields in turn is set to a single space, which is refused and turns
        // SSL_INSTALL_CHOICE to no. The field is then restored so that each round tests one field
        // alone.
        for (javax.swing.JTextField f : new javax.swing.JTextField[] {p.m_ldapHostNameField, p.m_ldapPortIDField,
                p.m_ldapBaseObjectField, p.m_ldapFilterFileField}) {
            String was = f.getText();
            f.setText(" ");
            assertFalse(p.okToContinue());
            assertEquals("no", var(h, "SSL_INSTALL_CHOICE"));
            f.setText(was);
        }
    }

    @Test
    public void getLicenseFileTakesOnlyAReadableFile() throws Exception {
        TestHost h = host();
        GetLicenseFile p = new GetLicenseFile();
        p.setupUI(h.proxy);
        // A directory path is refused as unreadable, while a real file with content is accepted
        // and stored as USER_LIC_FILE.
        p.m_tuxLicenseTextField.setText(tmp.getRoot().getPath());
        assertFalse(p.okToContinue());
        assertEquals("The license file cannot be read.", p.m_errmsg.getText());
        File lic = tmp.newFile("lic.dat");
        Files.write(lic.toPath(), "key".getBytes());
        p.m_tuxLicenseTextField.setText(lic.getPath());
        assertTrue(p.okToContinue());
        assertEquals(lic.getPath(), var(h, "USER_LIC_FILE"));
    }

    @Test
    public void continueMessageShowsTheStoredTextAndMovesTheWizard() throws Exception {
        // $USER_LIC_FILE$ in the stored message is replaced by that variable's value, giving Copy
        // of lic.txt failed.
        TestHost h = host("CONTINUE_TITLE=License Error", "CONTINUE_MESSAGE=Copy of $USER_LIC_FILE$ failed.",
                "USER_LIC_FILE=lic.txt", "CONTINUE_WITH_MESSAGE=true");
        ContinueMessage p = new ContinueMessage();
        p.setupUI(h.proxy);
        assertEquals("License Error", p.frameTitle);
        assertEquals("Copy of lic.txt failed.", p.msg);
        // panelIsDisplayed shows the message. The queued Previous click moves the wizard back once
        // and sets CONTINUE_WITH_MESSAGE to false, and the Next click moves it on once, both
        // counted by the host.
        TestHost.clickLater("Previous");
        p.panelIsDisplayed();
        assertEquals(1, h.previouses);
        assertEquals("false", var(h, "CONTINUE_WITH_MESSAGE"));
        TestHost.clickLater("Next");
        p.panelIsDisplayed();
        assertEquals(1, h.nexts);
    }
}
