/*
 * Drives install panels inside the test JVM the way the host runner does. It builds the action,
 * calls prepare, then panelShown, changes the Swing components as a user would, then calls
 * storeValues and reads the stored variable back from a TestHost proxy. The components are found
 * by walking the panel's container tree.
 */
package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.*;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.TestHost;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.LicenseAgrAction;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The host's part, as the runner does it: the action set up, then prepare, panelShown, storeValues. */
public class HostPanelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Depth-first search that adds a match before the matches inside it, so get(1) means the
     * second such component in tree order.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(all((Container) k, type));
        }
        return found;
    }

    @Test
    public void createDialogStoresTheAnswersOfEachInputMethodInItsVariable() {
        CustomCodePanelProxy host = new TestHost(tmp.getRoot()).proxy;
        // Expected answers for every method except text fields: only the second of the three
        // options chosen.
        List<Boolean> second = Arrays.asList(false, true, false);
        for (String method : new String[] {"Text fields", "Checkboxes", "Radio buttons", "Popup menu", "List"}) {
            // A new panel per input method, all storing into CHOICE with the options a, b and c.
            CreateDialogPanel p = new CreateDialogPanel(new CreateDialog(host, "CHOICE", method, "Choose:", "a", "b", "c"));
            assertTrue(p.prepare(host));
            p.panelShown();
            Container box = p.getPanelContainer();
            // Picks the second option in the way each component takes input: text fields get "389"
            // typed in the second field, popup menus and lists select index 1, and checkbox or
            // radio groups click the second button.
            if (method.equals("Text fields")) all(box, JTextField.class).get(1).setText("389");
            else if (method.equals("Popup menu")) all(box, JComboBox.class).get(0).setSelectedIndex(1);
            else if (method.equals("List")) all(box, JList.class).get(0).setSelectedIndex(1);
            else all(box, AbstractButton.class).get(1).doClick();
            assertTrue(p.storeValues());
            // Text fields store each field's text, so the blank first and third fields give "",
            // "389", "".
            assertEquals(method, method.equals("Text fields") ? Arrays.asList("", "389", "") : second, host.getVariable("CHOICE"));
        }
    }

    @Test
    public void licensePanelEnablesNextOnlyWhileAgreed() {
        LicenseAgrActionPanel p = new LicenseAgrActionPanel(new LicenseAgrAction("The terms."));
        // The Next button of the shared frame that AAMgr returns; the panel enables and disables
        // it.
        AbstractButton next = AAMgr.getInstance().getAAFrame().getNavigation().getNextButton();
        assertTrue(p.prepare(null));
        p.panelShown();
        assertEquals("The terms.", p.licenseView.getText());
        assertFalse(next.isEnabled());
        p.agreeRadio.doClick();
        assertTrue(next.isEnabled());
        // Scheduled before the disagree click, because clickLater exists for modal dialogs: a
        // dialog opened by the click would keep doClick from returning until "Return" is pressed.
        TestHost.clickLater("Return");
        p.disagreeRadio.doClick();
        assertFalse(next.isEnabled());
        assertTrue(p.storeValues());
    }
}
