// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import java.io.IOException;
import java.net.URL;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class TextView extends JScrollPane {
    private final JEditorPane pane = new JEditorPane();

    public TextView() {
        pane.setEditable(false);
        setViewportView(pane);
    }

    public void setText(String text) {
        pane.setContentType("text/plain");
        pane.setText(text);
    }

    public String getText() {
        return pane.getText();
    }

    public void showUrl(URL url) {
        try {
            pane.setPage(url);
        } catch (IOException e) {
            setText(url + ": " + e);
        }
    }

    public void refresh() {
        revalidate();
        repaint();
    }
}
