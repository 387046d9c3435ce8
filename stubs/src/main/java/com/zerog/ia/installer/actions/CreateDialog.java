// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.iGetUserInput;
import java.util.Vector;

public class CreateDialog extends InstallPanelAction {
    public String variableName = "";
    protected String inputMethod = iGetUserInput.TEXT_FIELDS;
    protected String prompt = "";
    protected String[] labels = new String[0];
    protected String[] storedValues;
    protected Vector results = new Vector();

    public String getInputMethod() {
        return inputMethod;
    }

    public int getLineCount() {
        return labels.length;
    }

    public String getPrompt() {
        return prompt;
    }

    public EntryAtom[] getEntries() {
        EntryAtom[] entries = new EntryAtom[labels.length];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new EntryAtom();
        }
        return entries;
    }

    public String[] getLabels() {
        return labels;
    }

    public String[] getStoredValues() {
        return storedValues;
    }

    public void setResults(Vector results) {
        this.results = results;
    }
}
