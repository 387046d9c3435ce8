// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class StepLabel extends javax.swing.JLabel {
    public void setStepText(String text) {
        setText(text);
    }
}
