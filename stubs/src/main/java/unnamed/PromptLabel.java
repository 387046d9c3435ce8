// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class PromptLabel extends javax.swing.JLabel {
    public PromptLabel(String prompt) {
        setPrompt(prompt);
    }

    public void setPrompt(String prompt) {
        setText("<html>" + prompt.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>");
    }
}
