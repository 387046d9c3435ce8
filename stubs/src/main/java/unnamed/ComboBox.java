// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class ComboBox extends javax.swing.JComboBox<String> {
    public String getItem(int index) {
        return getItemAt(index);
    }
}
