// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class RadioGroup extends javax.swing.ButtonGroup {
    public void addButton(RadioButton button) {
        add(button);
    }
}
