// Stand-in for the installer host (the real host is not available).
package com.zerog.ui.gui.liteweight;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.JPanel;

public class ZGGridBagContainer extends JPanel {
    public ZGGridBagContainer() {
        super(new GridBagLayout());
    }

    public void addComponent(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill,
            Insets insets, int anchor, double weightx, double weighty) {
        add(c, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0));
    }
}
