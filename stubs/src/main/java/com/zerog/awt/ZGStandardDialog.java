// Stand-in for the installer host (the real host is not available).
package com.zerog.awt;

import com.zerog.ui.gui.iStandardDialog;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

// A modal message dialog: the default button gives 1, the cancel button gives 2.
public class ZGStandardDialog extends JDialog implements iStandardDialog {
    private final JButton defaultButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private ActionListener listeners;
    private int lastButton;

    public ZGStandardDialog(Frame frame, String title, String label, String message) {
        super(frame, title, true);
        JLabel heading = new JLabel(label);
        heading.setFont(heading.getFont().deriveFont(Font.BOLD));
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setOpaque(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancelButton);
        buttons.add(defaultButton);
        cancelButton.setVisible(false);
        defaultButton.addActionListener(e -> press(1));
        cancelButton.addActionListener(e -> press(2));
        add(heading, BorderLayout.NORTH);
        add(text, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(defaultButton);
        pack();
        setLocationRelativeTo(frame);
    }

    private void press(int button) {
        lastButton = button;
        setVisible(false);
        if (listeners != null) {
            listeners.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, String.valueOf(button)));
        }
    }

    public void setDefaultButtonLabel(String label) {
        defaultButton.setText(label);
    }

    public void setCancelButtonLabel(String label) {
        cancelButton.setText(label);
    }

    public void setCancelButtonVisible(boolean visible) {
        cancelButton.setVisible(visible);
        pack();
    }

    public void addActionListener(ActionListener listener) {
        listeners = java.awt.AWTEventMulticaster.add(listeners, listener);
    }

    public int getLastButtonPressed() {
        return lastButton;
    }
}
