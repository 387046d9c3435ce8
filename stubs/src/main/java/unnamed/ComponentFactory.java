// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class ComponentFactory {
    public static CheckBox createCheckBox(String text) {
        return new CheckBox(text);
    }

    public static ComboBox createComboBox() {
        return new ComboBox();
    }

    public static FieldLabel createLabel(String text) {
        return new FieldLabel(text);
    }

    public static SelectionList createList() {
        return new SelectionList();
    }

    public static RadioButton createRadioButton(String text) {
        return new RadioButton(text);
    }

    public static RadioGroup createRadioGroup() {
        return new RadioGroup();
    }

    public static InputField createTextField() {
        return new InputField();
    }
}
