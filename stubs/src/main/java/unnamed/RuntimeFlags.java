// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

public class RuntimeFlags {
    public static boolean keepLabelFont;
    public static boolean buildOnDemand;
    public static boolean indentChoices;
    public static boolean noChoiceIndent;
}
