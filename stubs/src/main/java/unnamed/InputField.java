// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class InputField extends javax.swing.JTextField {
}
