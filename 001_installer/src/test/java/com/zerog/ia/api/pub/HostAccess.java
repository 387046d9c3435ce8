// Test access to the installer host stand-in's proxy, set up for a step the way HostRunner sets it up.
package com.zerog.ia.api.pub;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class HostAccess {
    /** The proxy over the state folder for this step class, with NAME=VALUE variables added. */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(File state, Class<?> step, String... vars) {
        HostProxy p = new HostProxy(state, step.getName());
        for (String v : vars) {
            // Splits at the first '=', so a value may itself contain '='. An argument without '='
            // throws.
            p.vars.put(v.substring(0, v.indexOf('=')), v.substring(v.indexOf('=') + 1));
        }
        // Set as statics, so steps created after this call reach this same proxy.
        CustomCodePanel.customCodePanelProxy = p;
        CustomCodeConsoleAction.cccp = CustomCodeConsoleAction.consoleProxy = p;
        return (T) p;
    }

    /** Ends the step as the runner does: closes its install log and saves the state. */
    public static void finish(Object proxy) throws Exception {
        ((HostProxy) proxy).saveState();
    }

    public static void gui(Object proxy, GUIAccess gui) {
        ((HostProxy) proxy).gui = gui;
    }

    /** Typed console answers; for a choice list the answer is the choice's number. */
    public static Iterator<String> answers(Object proxy, String... answers) {
        Iterator<String> it = List.of(answers).iterator();
        ((HostProxy) proxy).console = (ConsoleUtils) java.lang.reflect.Proxy.newProxyInstance(
                ConsoleUtils.class.getClassLoader(), new Class<?>[] {ConsoleUtils.class},
                (o, m, a) -> m.getName().equals("createChoiceListAndGetValue") ? Integer.parseInt(it.next()) - 1 : it.next());
        return it;
    }
}
