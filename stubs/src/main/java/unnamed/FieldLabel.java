// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class FieldLabel extends javax.swing.JLabel {
    public FieldLabel(String text) {
        super(text);
    }

    public void setField(InputField field) {
        setLabelFor(field);
    }
}
