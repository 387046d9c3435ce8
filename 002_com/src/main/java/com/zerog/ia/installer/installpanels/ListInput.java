/*
 * Wraps a multi-select list whose entries are the labels and keeps selections as positions.
 * Defaults and stored values are turned into index lists and applied after the list is cleared.
 * Relabeling restores the same positions on the new entries, and results are one Boolean per
 * entry.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ComponentFactory;
import unnamed.SelectionList;

public class ListInput extends InputComponent {

	private SelectionList list;

	public ListInput(String[] labels) {
		super(labels);
	}

	public void buildComponents(String[] labels) {
		list = ComponentFactory.createList();
		for (int i = 0; i < labels.length; i++) { list.addEntry(labels[i]); }
		list.setMultipleMode(true);
		addComponent((Component) list, 0, 0, 0, 0, 2, new Insets(0, 0, 0, 0), 18, 1.0D, 1.0D);

	}

	public void setLabels(String[] labels) {
		// Indices are taken before the entries are cleared. For example, entries a, b, c with b
		// selected give {1}, so after relabeling to x, y, z the entry y is selected.
		int[] selectedIndices = indicesOf(list.getSelectedObjects());

		// the following code removes the previous selections.
		list.removeAllEntries();

		for (int i = 0; i < labels.length; i++) {
			list.addEntry(labels[i]);
		}
		list.selectIndices(selectedIndices);
    }

	private int[] indicesOf(Object[] items) {
		int[] indices = new int[items.length];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = indexOf(items[i]);
		}
		return indices;
	}

	private int indexOf(Object item) {
		Object[] items = list.getEntries();
		for (int j = 0; j < items.length; j++) {
			// Matches by equals and returns the first equal entry; a selected object that is
			// missing from the entries throws.
			if (item.equals(items[j])) {
				return j;
			}
		}
		throw new IllegalStateException("The item should have been found in list: " + item);
	}

	public void setDefaultSelections(EntryAtom[] entries) {
		Vector defaultIndices = new Vector();
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].getDefaultSelected()) {
				defaultIndices.addElement(new Integer(i));
			}
		}
		selectIndices(defaultIndices);
	}

	private void selectIndices(Vector indices) {
		// Clearing first makes the given indices the whole selection rather than an addition to
		// it.
		list.deselectAll();
		int[] indiciesInArray = new int[indices.size()];
		for (int i = 0; i < indices.size(); i++) {
			indiciesInArray[i] = ((Integer) indices.elementAt(i)).intValue();
		}
		list.selectIndices(indiciesInArray);
	}

	public void collectSelections(Vector targetVector) {
		Vector selections = new Vector();
		Object[] selectedObjects = list.getSelectedObjects();
		for (int j = 0; j < selectedObjects.length; j++) {
			selections.addElement(selectedObjects[j]);
		}

		Object[] centerSelections = list.getEntries();
		for (int i = 0; i < centerSelections.length; i++) {
			// Entries a, b, c with only c selected add false, false, true.
			targetVector.addElement(new Boolean(selections.contains(centerSelections[i])));
		}
	}
	
	public void selectByValues(String[] values) {
		Vector indicesToSelect = new Vector();
		for (int i = 0; i < list.getEntryCount(); i++) {
			// Entries are compared in their toString form against the stored values.
			if (containsValue(values, list.getEntry(i).toString())) {
				indicesToSelect.addElement(new Integer(i));
			}
		}
		selectIndices(indicesToSelect);
	}
}
