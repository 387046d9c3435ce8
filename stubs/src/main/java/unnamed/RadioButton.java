// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class RadioButton extends javax.swing.JRadioButton {
    public RadioButton(String text) {
        super(text);
    }
}
