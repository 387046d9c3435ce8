/*
 * Lays out one label and one text field per message, with each label bound to its field and given
 * a mnemonic. Unlike the choice components, it returns the fields' strings in order as results,
 * and it writes defaults and stored values into the fields by position.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.RuntimeFlags;
import unnamed.Fonts;
import unnamed.ComponentFactory;
import unnamed.UiMode;
import unnamed.FieldLabel;
import unnamed.InputField;

public class TextFieldInput extends InputComponent {

    private FieldLabel[] labels;
    private InputField[] textFields;

    public TextFieldInput(String[] messages) {
        super(messages);
    }

    public void buildComponents(String[] messages) {
        if (messages.length == 0) {
            // An empty message array still yields one field with an empty label, so
            // collectSelections returns at least one string.
            messages = new String[]{ "" };
        }

        int insetLeft = 0;
        int insetBottom = 0;
        // In UI mode 2 each field gets a left inset of 10, and insetBottom, set to 2, is passed as
        // the label's top inset.
        if (UiMode.current() == 2) {
            insetLeft = 10;
            insetBottom = 2;
        }

        Vector labelsVector = new Vector(messages.length);
        Vector textFieldsVector = new Vector(messages.length);
        for (int i = 0; i < messages.length; i++) {
            MnemonicString ms = new MnemonicString(messages[i]);
            FieldLabel label = ComponentFactory.createLabel(ms.toString());
            InputField textField = ComponentFactory.createTextField();
            label.setField(textField);
            label.setDisplayedMnemonic(ms.getMnemonicChar());

            if(! RuntimeFlags.keepLabelFont)
                label.setFont(Fonts.labelFont);

            labelsVector.addElement(label);
            textFieldsVector.addElement(textField);
            addComponent((Component) label, 0, i, 1, 1, 0, new Insets(insetBottom, 0, 5, 0), 18, 0.0D, i == messages.length - 1 ? 1.0D : 0.0D);
            addComponent((Component) textField, 1, i, 0, 1, 2, new Insets(0, insetLeft, 5, 0), 18, 1.0D, i == messages.length - 1 ? 1.0D : 0.0D);
        }

        labels = new FieldLabel[labelsVector.size()];
        labelsVector.copyInto(labels);

        textFields = new InputField[textFieldsVector.size()];
        textFieldsVector.copyInto(textFields);
    }

    public void setLabels(String[] messages) {
        for (int i = 0; i < messages.length; i++) {
            MnemonicString ms = new MnemonicString(messages[i]);
            labels[i].setText(ms.toString());
        }
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            // Entry i's default value goes into field i, so the entries must not outnumber the
            // fields.
            textFields[i].setText(entries[i].getDefaultValue());
        }
    }

    public void collectSelections(Vector targetVector) {
        for (int i = 0; i < textFields.length; i++) {
            // Values are added as strings in field order, not as Booleans.
            targetVector.addElement(textFields[i].getText());
        }
    }

    public void selectByValues(String[] values) {
        // Stops at the shorter array; for example, one value with three fields sets only the first
        // field and leaves the others as they are.
        for (int i = 0; i < textFields.length && i < values.length; i++) {
            textFields[i].setText(values[i]);
        }
    }
}
