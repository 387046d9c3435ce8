// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

import java.awt.BorderLayout;
import javax.swing.JPanel;

public abstract class CustomCodePanel extends JPanel {
    protected static CustomCodePanelProxy customCodePanelProxy;

    public CustomCodePanel() {
        super(new BorderLayout());
    }

    public abstract boolean setupUI(CustomCodePanelProxy proxy);

    public void panelIsDisplayed() {
    }

    public boolean okToContinue() {
        return true;
    }

    public boolean okToGoPrevious() {
        return true;
    }

    public String getTitle() {
        return "";
    }

    protected void clickNextButton() {
        ((GUIAccess) customCodePanelProxy.getService(GUIAccess.class)).goNext();
    }
}
