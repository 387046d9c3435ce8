/*
 * Wraps a single combo box whose items are the labels and selects by index. Entry defaults pick
 * the first entry marked as selected, stored values pick the first item that matches any value,
 * and results are one Boolean per item with only the selected position true.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ComponentFactory;
import unnamed.ComboBox;

public class ComboBoxInput extends InputComponent {

    private ComboBox comboBox;

    public ComboBoxInput(String[] labels) {
        super(labels);
    }

    public void buildComponents(String[] labels) {
        comboBox = ComponentFactory.createComboBox();
        for (int i = 0; i < labels.length; i++) {
            comboBox.addItem(labels[i]);
        }
        addComponent((Component) comboBox, 0, 0, 0, 0, 2, new Insets(0, 0, 0, 0), 18, 1.0D, 1.0D);
    }

    public void setLabels(String[] labels) {
        // The index is read first because clearing the items below drops the selection. A saved
        // index past the new item count falls back to 0; for example, index 4 with three new
        // labels reselects item 0.
        int selectedIndex = comboBox.getSelectedIndex();

        // selection is being cleared by the following two lines of code
        comboBox.removeAllItems();
        for (int i = 0; i < labels.length; i++) {
            comboBox.addItem(labels[i]);
        }

        if (selectedIndex >= labels.length) {
            selectedIndex = 0;
        }
        comboBox.setSelectedIndex(selectedIndex);
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            EntryAtom entry = entries[i];
            // The first entry marked as default wins, and later marked entries are ignored.
            if (entry.getDefaultSelected()) {
                comboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    public void collectSelections(Vector targetVector) {
        int selectedOne = comboBox.getSelectedIndex();
        int numberSelections = comboBox.getItemCount();
        for (int i = 0; i < numberSelections; i++) {
            // With three items and index 1 selected, this adds false, true, false.
            targetVector.addElement(new Boolean(i == selectedOne));
        }
    }

    public void selectByValues(String[] values) {
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            // The items are scanned in order, and the first one equal to any stored value is
            // selected.
            if (containsValue(values, comboBox.getItem(i))) {
                comboBox.setSelectedIndex(i);
			    break;
			}
        }
    }
}
