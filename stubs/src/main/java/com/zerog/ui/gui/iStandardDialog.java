// Stand-in for the installer host (the real host is not available).
package com.zerog.ui.gui;

import java.awt.event.ActionListener;

public interface iStandardDialog {
    void setDefaultButtonLabel(String label);
    void setCancelButtonLabel(String label);
    void setCancelButtonVisible(boolean visible);
    void addActionListener(ActionListener listener);
    void setVisible(boolean visible);
    int getLastButtonPressed();
}
