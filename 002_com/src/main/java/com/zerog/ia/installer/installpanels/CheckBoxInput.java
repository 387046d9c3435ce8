/*
 * Presents one check box per label in a vertical stack and converts between their states and the
 * dialog's data. Entry defaults and stored string values decide which boxes are ticked, and
 * collectSelections reports one Boolean per box in label order. The checkBoxes array is filled
 * during construction, so index i in every later call refers to the box built from labels[i].
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ComponentFactory;
import unnamed.CheckBox;

public class CheckBoxInput extends InputComponent {

    /**
     * Assigned by buildComponents while the superclass constructor runs; the field has no
     * initializer, which keeps that assignment from being overwritten once the subclass part of
     * construction starts.
     */
    private CheckBox[] checkBoxes;

    public CheckBoxInput(String[] labels) {
        super(labels);
    }

    /**
     *  Use MnemonicString to provide Mnemonic support for each checkbox
     *  provided in setLabels and constructor call.
     */
    public void buildComponents(String[] labels) {
        Vector checkBoxesVector = new Vector();
        for (int i = 0; i < labels.length; i++) {
            MnemonicString ms = new MnemonicString(labels[i]);
            CheckBox checkBox = ComponentFactory.createCheckBox(ms.toString());
            checkBox.setMnemonic(ms.getMnemonicChar());
            checkBoxesVector.addElement(checkBox);
            addComponent((Component) checkBox, 0, i, 0, 1, 0, new Insets(0, 0, 0, 0), 18, 1.0D, i == labels.length - 1 ? 1.0D : 0.0D);
        }

        checkBoxes = new CheckBox[checkBoxesVector.size()];
        checkBoxesVector.copyInto(checkBoxes);
    }

    /**
     *  Use MnemonicString to provide Mnemonic support for each checkbox
     *  provided in buildComponents() method.
     */
    public void setLabels(String[] labels) {
        for (int i = 0; i < labels.length; i++) {
            MnemonicString ms = new MnemonicString(labels[i]);
            // Only the text changes here, and the labels must not outnumber the boxes built at
            // construction.
            checkBoxes[i].setLabel(ms.toString());
        }
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            EntryAtom entry = entries[i];
            // Entry i sets box i, so the entries must not outnumber the boxes.
            checkBoxes[i].setSelected(entry.getDefaultSelected());
        }
    }

    public void collectSelections(Vector targetVector) {
        for (int i = 0; i < checkBoxes.length; i++) {
            targetVector.addElement(new Boolean(checkBoxes[i].isSelected()));
        }
    }

    public void selectByValues(String[] values) {
        for (int i = 0; i < checkBoxes.length; i++) {
            CheckBox checkBox = checkBoxes[i];
            // A box ends up ticked exactly when its displayed label equals one of the values, so
            // boxes whose labels are absent are cleared; for example, labels A, B, C with values
            // {C} leave only C ticked.
            checkBox.setSelected(containsValue(values, checkBox.getLabel()));
        }
    }
}
