// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class CheckBox extends javax.swing.JCheckBox {
    public CheckBox(String text) {
        super(text);
    }
}
