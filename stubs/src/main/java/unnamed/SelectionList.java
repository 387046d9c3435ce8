// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class SelectionList extends JScrollPane {
    private final DefaultListModel<Object> model = new DefaultListModel<>();
    private final JList<Object> list = new JList<>(model);

    public SelectionList() {
        setViewportView(list);
    }

    public void addEntry(String entry) {
        model.addElement(entry);
    }

    public void setMultipleMode(boolean multiple) {
        list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public Object[] getSelectedObjects() {
        return list.getSelectedValuesList().toArray();
    }

    public void removeAllEntries() {
        model.clear();
    }

    public void selectIndices(int[] indices) {
        list.setSelectedIndices(indices);
    }

    public Object[] getEntries() {
        return model.toArray();
    }

    public void deselectAll() {
        list.clearSelection();
    }

    public int getEntryCount() {
        return model.size();
    }

    public Object getEntry(int index) {
        return model.get(index);
    }
}
