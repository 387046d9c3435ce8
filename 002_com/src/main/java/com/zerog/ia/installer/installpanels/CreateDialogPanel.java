/*
 * Builds the panel for a user-input dialog action: the action's input method picks one
 * InputComponent subclass, which is placed below an optional prompt label. prepare builds this
 * layout on its first call. Later calls only refresh the prompt and labels. Every call then
 * reapplies any stored values over the entry defaults. storeValues hands the component's
 * selections back to the action as its results.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.iGetUserInput;

import java.awt.Insets;

import unnamed.PromptLabel;

public class CreateDialogPanel extends ZGInstallPanelProxy {

    private PromptLabel promptLabel;

    private InputComponent inputComponent;
    /**
     * False until the first prepare finishes; it switches prepare from building the layout to
     * refreshing texts.
     */
    private boolean initialized;

    private CreateDialog dialogAction;

    public CreateDialogPanel(InstallPanelAction panelAction) {
        super(panelAction);
        dialogAction = (CreateDialog) panelAction;
    }

    public boolean prepare(CustomCodePanelProxy panel) {
        if (!initialized) {
            inputComponent = createInputComponent();

            String inputMethod = dialogAction.getInputMethod();
            int indentIfPromptAndLinesPresent = 0;
            int indentToLineUpWithPrompt = 0;
            // Text fields and lists get no horizontal insets. Check boxes and radio buttons get 15
            // on the left and 5 on the right, and the popup menu gets 15 on both sides.
            if (!(inputMethod.equals(iGetUserInput.TEXT_FIELDS) || inputMethod.equals("List"))) {
                indentIfPromptAndLinesPresent = 15;
                if (inputMethod.equals("Popup menu")) {
                    indentToLineUpWithPrompt = 15;
                } else {
                    indentToLineUpWithPrompt = 5;
                }
            }

            int spaceBetweenPromptAndInputComponent = 10;
            int numLines = dialogAction.getLineCount();

            /* Use a wider gap below the prompt when there are fewer than
             * 3 lines of input areas, except for lists.
             */
            if (!inputMethod.equals("List")) {
                // For example, a check-box dialog with two lines gets a gap of 25, while a list
                // keeps 10 whatever its line count.
                if(numLines < 3) {
                    spaceBetweenPromptAndInputComponent = 25;
                }
            }

            String prompt = dialogAction.getPrompt();
            String variableName = dialogAction.variableName;

            // The prompt label is made only when both the prompt and the variable name are
            // non-blank; otherwise promptLabel stays null, and the later refresh and repaint calls
            // skip it.
            if ((prompt != null) && !prompt.trim().equals("") && (variableName != null) && !variableName.trim().equals("")) {
                promptLabel = new PromptLabel(prompt);
                panelContainer.addComponent(promptLabel, 0, 0, 0, 1, 1, new Insets(0, 0, spaceBetweenPromptAndInputComponent, 0), 18, 1.0D, 0.0D);
            }
            panelContainer.addComponent(inputComponent, 0, 1, 0, 0, 1, new Insets(0, indentIfPromptAndLinesPresent, 0, indentToLineUpWithPrompt), 18, 1.0D, 1.0D);
            // Entry defaults are applied only on this first build; later prepares do not reapply
            // them.
            inputComponent.setDefaultSelections(dialogAction.getEntries());
        } else {
            if (promptLabel != null) {
                promptLabel.setPrompt(dialogAction.getPrompt());
            }
            inputComponent.setLabels(dialogAction.getLabels());
        }
        // Runs on every prepare and after the defaults, so stored values take precedence over
        // entry defaults.
        applyDefaultValues();
        initialized = true;
        return true;
    }

    private void applyDefaultValues() {
        String[] defaultValues = dialogAction.getStoredValues();
        if (defaultValues != null) {
            inputComponent.selectByValues(defaultValues);
        }
    }

    private InputComponent createInputComponent() {
        String inputMethod = dialogAction.getInputMethod();
        String[] labels = dialogAction.getLabels();
        if (inputMethod.equals(iGetUserInput.TEXT_FIELDS)) {
            return new TextFieldInput(labels);
        }
        if (inputMethod.equals("Checkboxes")) {
            return new CheckBoxInput(labels);
        }
        if (inputMethod.equals("Radio buttons")) {
            return new RadioButtonInput(labels);
        }
        if (inputMethod.equals("Popup menu")) {
            return new ComboBoxInput(labels);
        }
        if (inputMethod.equals("List")) {
            return new ListInput(labels);
        }
        // Any other input method string fails here, during the first prepare.
        throw new IllegalStateException("Unable to identify input method: " + inputMethod);
    }

    public void panelShown() {
        if (promptLabel != null) {
            promptLabel.repaint();
        }
    }

    public boolean storeValues() {
        // Text fields return their strings, and the other components return one Boolean per
        // choice.
        dialogAction.setResults(inputComponent.getSelections());
        return true;
    }

    public String getTitleProxy() {
        return dialogAction.getTitle();
    }

    public String getAccessibleDescriptionProxy() {
        return dialogAction.getPrompt();
    }
}
