package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.*;

import com.zerog.ia.api.pub.TestHost;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.LicenseAgrAction;
import com.zerog.ia.installer.util.iGetUserInput;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

/** The host's part: an action set up as the host would, then prepare, panelShown, storeValues. */
public class HostPanelsTest {
    static class Dialog extends CreateDialog {
        Dialog(String method, String... labels) {
            inputMethod = method;
            this.labels = labels;
            variableName = "CHOICE";
            prompt = "Choose:";
        }

        Vector results() {
            return results;
        }

        void stored(String... values) {
            storedValues = values;
        }
    }

    static class Panel extends CreateDialogPanel {
        Panel(CreateDialog action) {
            super(action);
        }

        Container box() {
            return panelContainer;
        }
    }

    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(all((Container) k, type));
        }
        return found;
    }

    @Test
    public void createDialogStoresWhatWasTyped() {
        Dialog d = new Dialog(iGetUserInput.TEXT_FIELDS, "&Host:", "&Port:");
        Panel p = new Panel(d);
        assertTrue(p.prepare(null));
        p.panelShown();
        List<JTextField> fields = all(p.box(), JTextField.class);
        fields.get(0).setText("ldap.host");
        fields.get(1).setText("389");
        assertTrue(p.storeValues());
        assertEquals(Arrays.asList("ldap.host", "389"), d.results());
    }

    @Test
    public void createDialogStoresTheChosenEntryForEachChoiceMethod() {
        List<Boolean> second = Arrays.asList(false, true, false);
        for (String method : new String[] {"Checkboxes", "Radio buttons", "Popup menu", "List"}) {
            Dialog d = new Dialog(method, "a", "b", "c");
            Panel p = new Panel(d);
            p.prepare(null);
            p.panelShown();
            if (method.equals("Popup menu")) all(p.box(), JComboBox.class).get(0).setSelectedIndex(1);
            else if (method.equals("List")) all(p.box(), JList.class).get(0).setSelectedIndex(1);
            else all(p.box(), AbstractButton.class).get(1).doClick();
            p.storeValues();
            assertEquals(method, second, d.results());
        }
    }

    @Test
    public void createDialogReselectsStoredValuesOnAReturnVisit() {
        Dialog d = new Dialog("List", "a", "b", "c");
        Panel p = new Panel(d);
        p.prepare(null);
        d.stored("a", "c");
        p.prepare(null);
        p.storeValues();
        assertEquals(Arrays.asList(true, false, true), d.results());
    }

    @Test
    public void licensePanelEnablesNextOnlyWhileAgreed() {
        LicenseAgrAction action = new LicenseAgrAction() {
            {
                messageText = "The terms.";
            }
        };
        LicenseAgrActionPanel p = new LicenseAgrActionPanel(action);
        AbstractButton next = AAMgr.getInstance().getAAFrame().getNavigation().getNextButton();
        assertTrue(p.prepare(null));
        p.panelShown();
        assertEquals("The terms.", p.licenseView.getText());
        assertFalse(next.isEnabled());
        p.agreeRadio.doClick();
        assertTrue(next.isEnabled());
        TestHost.clickLater("Return");
        p.disagreeRadio.doClick();
        assertFalse(next.isEnabled());
        assertTrue(p.storeValues());
    }
}
