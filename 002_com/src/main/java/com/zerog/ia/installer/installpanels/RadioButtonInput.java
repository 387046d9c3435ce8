/*
 * Shows one radio button per label, all joined to the same group, and maps between them and the
 * dialog's data by position. Results are one Boolean per button, while defaults and stored values
 * stop at the first button they select.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ComponentFactory;
import unnamed.RadioButton;
import unnamed.RadioGroup;

public class RadioButtonInput extends InputComponent {

    private RadioButton[] radioButtons;

    public RadioButtonInput(String[] labels) {
        super(labels);
    }

    public void buildComponents(String[] labels) {
        Vector radioButtonsVector = new Vector();
        RadioGroup rbg = ComponentFactory.createRadioGroup();
        for (int i = 0; i < labels.length; i++) {
            MnemonicString ms = new MnemonicString(labels[i]);
            RadioButton radioButton = ComponentFactory.createRadioButton(ms.toString());
            radioButton.setMnemonic(ms.getMnemonicChar());
            // Every button starts unselected, so nothing is chosen until defaults or stored values
            // are applied.
            radioButton.setSelected(false);
            rbg.addButton(radioButton);
            radioButtonsVector.addElement(radioButton);
            addComponent((Component) radioButton, 0, i, 0, 1, 0, new Insets(0, 0, 0, 0), 18, 1.0D, i == labels.length - 1 ? 1.0D : 0.0D);
        }
        radioButtons = new RadioButton[radioButtonsVector.size()];
        radioButtonsVector.copyInto(radioButtons);
    }

    public void setLabels(String[] labels) {
        for (int i = 0; i < labels.length; i++) {
            MnemonicString ms = new MnemonicString(labels[i]);
            // The labels must not outnumber the buttons built earlier.
            radioButtons[i].setLabel(ms.toString());
        }
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            EntryAtom entry = entries[i];
            // Stops after the first default; for example, defaults false, true, true clear button
            // 0, select button 1 and leave button 2 untouched. The entries must not outnumber the
            // buttons.
            radioButtons[i].setSelected(entry.getDefaultSelected());
            if (entry.getDefaultSelected()) {
                break;
            }
        }
    }

    public void collectSelections(Vector targetVector) {
        for (int i = 0; i < radioButtons.length; i++) {
            targetVector.addElement(new Boolean(radioButtons[i].isSelected()));
        }
    }

    public void selectByValues(String[] values) {
        for (int i = 0; i < radioButtons.length; i++) {
            RadioButton radioButton = radioButtons[i];
            // Buttons before the first label found in the values are cleared, and later buttons
            // are not visited.
            boolean selected = containsValue(values, radioButton.getLabel()); 
            radioButton.setSelected(selected);         
			if (selected) {
			    break;
			}
        }
    }
}
