// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.actions;

import com.zerog.ia.api.pub.VariableAccess;
import com.zerog.ia.installer.util.EntryAtom;
import java.util.Vector;

public class CreateDialog extends InstallPanelAction {
    public String variableName;
    protected String inputMethod;
    protected String prompt;
    protected String[] labels;
    protected String[] storedValues;
    private final VariableAccess variables;

    // Set up as the host sets up its input step: the answers land in the variable variableName.
    public CreateDialog(VariableAccess variables, String variableName, String inputMethod, String prompt,
            String... labels) {
        this.variables = variables;
        this.variableName = variableName;
        this.inputMethod = inputMethod;
        this.prompt = prompt;
        this.labels = labels;
    }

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
        variables.setVariable(variableName, results);
    }
}
