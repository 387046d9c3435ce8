/*
 * Builds Swing install panels over a proxy whose GUIAccess returns one shared Frame and counts
 * goNext calls in nexts, then checks the labels, variables and frame state each panel leaves. find
 * walks the component tree depth-first, collecting every component of a type, and texts turns the
 * labels into a list string such as [Ready, Copied to /bea]. The previous-installation test runs
 * setupUI on another thread because it blocks on a modal dialog, finds the dialog among the open
 * windows and presses its Continue button on the Swing thread.
 */
package com.bea.installer.installpanels;

import static com.bea.installer.InstallerActionsTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.installer.SetFrameSize;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.HostAccess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PanelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit creates a new instance for each test, so each test gets its own frame, which dispose
     * releases afterwards.
     */
    final Frame frame = new Frame();
    /**
     * Counts goNext calls, so a test can assert that a panel moved the installer on by itself.
     */
    int nexts;

    @After
    public void dispose() {
        frame.dispose();
    }

    CustomCodePanelProxy proxy(Class<?> panel, String... vars) {
        CustomCodePanelProxy p = HostAccess.proxy(tmp.getRoot(), panel, vars);
        HostAccess.gui(p, new GUIAccess() {
            public Frame getFrame() {
                return frame;
            }

            public void goNext() {
                nexts++;
            }

            public void goPrevious() {
            }
        });
        return p;
    }

    /**
     * Pre-order: a matching container is added before its children, so the list follows the
     * on-screen tree order that the button index in the password test relies on.
     */
    static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) find((Container) child, type, found);
        }
        return found;
    }

    static String texts(Container c) {
        return find(c, JLabel.class, new ArrayList<>()).stream().map(JLabel::getText).toList().toString();
    }

    @Test
    public void setFrameSizeResizesOnlyForGermanAndMovesOn() {
        // The frame's size before any panel runs; the en panel must leave it and the de panel must
        // set 800 by 600.
        Dimension unchanged = frame.getSize();
        for (String locale : new String[] {"en", "de"}) {
            SetFrameSize panel = new SetFrameSize();
            // setupUI must return true for both locales, and panelIsDisplayed must call goNext
            // each time, giving two calls in all.
            assertTrue(panel.setupUI(proxy(SetFrameSize.class, "INSTALLER_LOCALE=" + locale)));
            panel.panelIsDisplayed();
            assertEquals(locale, locale.equals("de") ? new Dimension(800, 600) : unchanged, frame.getSize());
        }
        assertEquals(2, nexts);
    }

    @Test
    public void messagePanelShowsTheDynamicTitleAndText() {
        MessagePanel panel = new MessagePanel();
        // $BEAHOME$ in the text must be replaced by the BEAHOME variable, giving Copied to /bea.
        panel.setupUI(proxy(MessagePanel.class, "DynamicMessagePanelTitle=Ready", "DynamicMessagePanelText=Copied to $BEAHOME$", "BEAHOME=/bea"));
        assertEquals("[Ready, Copied to /bea]", texts(panel));
        assertTrue(panel.okToContinue());
    }

    @Test
    public void updateConfigXmlPanelShowsTheMessageWithTheChosenNames() {
        UpdateConfigXmlPanel panel = new UpdateConfigXmlPanel();
        panel.setupUI(proxy(UpdateConfigXmlPanel.class, "C_domainName=pet", "C_serverName=s"));
        assertEquals("[The installer will now write domain pet and server s into config.xml.]", texts(panel));
    }

    @Test
    public void passwordIniFileRecordsTheChosenButton() {
        PasswordIniFile panel = new PasswordIniFile();
        CustomCodePanelProxy p = proxy(PasswordIniFile.class);
        panel.setupUI(p);
        // With no click the first button stays chosen and records false; clicking the second
        // button makes the next okToContinue record true.
        assertTrue(panel.okToContinue());
        assertEquals("false", p.getVariable("C_savePassword"));
        find(panel, JRadioButton.class, new ArrayList<>()).get(1).doClick();
        assertTrue(panel.okToContinue());
        assertEquals("true", p.getVariable("C_savePassword"));
    }

    @Test
    public void registryCheckCreatesTheHomeAndSkipsWhenNothingIsInstalled() {
        // newbea does not exist yet; with nothing installed, setupUI returns false, creates the
        // folder and calls goNext once.
        File home = new File(tmp.getRoot(), "newbea");
        InstallerRegistryCheckPanel panel = new InstallerRegistryCheckPanel();
        assertFalse(panel.setupUI(proxy(InstallerRegistryCheckPanel.class, "BEAHOME=" + home,
                "PRODUCT_NAME=Server", "PRODUCT_VERSION=6.1")));
        assertTrue(home.isDirectory());
        assertEquals(1, nexts);
    }

    @Test
    public void registryCheckWarnsOfAPreviousInstallation() throws Throwable {
        File bea = tmp.newFolder("bea");
        // A registry holding a Server 6.1 release on this host with InstallDir /bea/wls, which the
        // panel must report.
        write(new File(bea, "registry.xml"), "<registry><host name=\"" + ReleaseEntry.getHost()
                + "\"><product name=\"Server\" format=\"1.0\"><release level=\"6.1\" InstallDir=\"/bea/wls\"/></product></host></registry>");
        CustomCodePanelProxy p = proxy(InstallerRegistryCheckPanel.class, "BEAHOME=" + bea,
                "PRODUCT_NAME=Server", "PRODUCT_VERSION=6.1");
        InstallerRegistryCheckPanel panel = new InstallerRegistryCheckPanel();
        // setupUI waits on the modal dialog, so it runs on a pool thread while the test thread
        // polls the open windows for up to 15 seconds for a showing JDialog.
        CompletableFuture<Boolean> shown = CompletableFuture.supplyAsync(() -> panel.setupUI(p));
        JDialog dialog = null;
        long deadline = System.currentTimeMillis() + 15000;
        while (dialog == null) {
            assertTrue("no dialog within 15 s", System.currentTimeMillis() < deadline);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
            }
            Thread.yield();
        }
        assertTrue(texts(dialog.getContentPane()).contains("An installation was found in /bea/wls."));
        Thread.sleep(500); // the option pane clears its value once it has been shown
        for (AbstractButton b : find(dialog.getContentPane(), AbstractButton.class, new ArrayList<>())) {
            // Clicked through invokeLater so the button acts on the Swing thread.
            if (b.getText().equals("Continue")) SwingUtilities.invokeLater(b::doClick);
        }
        // Continue makes setupUI return false, record the found folder in PREVIOUS_INSTALLDIR and
        // call goNext once.
        assertFalse(shown.get(10, TimeUnit.SECONDS));
        assertEquals("/bea/wls", p.getVariable("PREVIOUS_INSTALLDIR"));
        assertEquals(1, nexts);
    }
}
