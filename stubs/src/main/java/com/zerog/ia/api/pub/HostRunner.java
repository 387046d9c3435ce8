// Stand-in for the installer host: runs one step (action, panel, console step or rule) the way the host does.
package com.zerog.ia.api.pub;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.LicenseAgrAction;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * HostRunner install|uninstall|panel|console|rule CLASS [NAME=VALUE ...]
 * HostRunner input VARIABLE METHOD PROMPT LABEL [LABEL ...]   (the host's own input panel)
 * HostRunner license FILE                                     (the host's own licence panel)
 * Variables, registry and install logs persist in $IAHOST_STATE (default ./iahost-state).
 * Exit code: 0 done, 1 rule false, 2 exception, 3 previous, 4 abortInstallation, 5 cancel or quit.
 */
public class HostRunner {
    static volatile String result = "OK";
    private static HostProxy proxy;

    public static void main(String[] args) throws Exception {
        String kind = args.length == 0 ? "" : args[0];
        boolean hostPanel = kind.equals("input") || kind.equals("license");
        if (args.length < (kind.equals("input") ? 5 : 2)
                || !java.util.List.of("install", "uninstall", "panel", "console", "rule", "input", "license").contains(kind)) {
            System.err.println("usage: HostRunner install|uninstall|panel|console|rule CLASS [NAME=VALUE ...]\n"
                    + "       HostRunner input VARIABLE METHOD PROMPT LABEL [LABEL ...]\n       HostRunner license FILE");
            System.exit(2);
        }
        String state = System.getenv("IAHOST_STATE");
        proxy = new HostProxy(new File(state == null ? "iahost-state" : state), hostPanel ? kind : args[1]);
        for (int i = 2; i < args.length && !hostPanel; i++) {
            int eq = args[i].indexOf('=');
            proxy.vars.put(HostProxy.name(args[i].substring(0, eq)), args[i].substring(eq + 1));
        }
        proxy.vars.putIfAbsent("INSTALLER_UI", kind.equals("panel") || hostPanel ? "SWING" : kind.equals("console") ? "CONSOLE" : "SILENT");
        proxy.vars.putIfAbsent("INSTALLER_LOCALE", "en");
        Runtime.getRuntime().addShutdownHook(new Thread(HostRunner::finish));
        int code = 0;
        try {
            code = run(kind, kind.equals("input")
                    ? hostPanel("CreateDialogPanel", new CreateDialog(proxy, args[1], args[2], args[3], Arrays.copyOfRange(args, 4, args.length)))
                    : kind.equals("license") ? hostPanel("LicenseAgrActionPanel", new LicenseAgrAction(Files.readString(Path.of(args[1]))))
                    : Class.forName(args[1]).getDeclaredConstructor().newInstance());
        } catch (NonfatalInstallException e) {
            result = "NONFATAL " + e.getMessage();
        } catch (PreviousRequestException e) {
            result = "PREVIOUS";
            code = 3;
        } catch (Throwable e) {
            e.printStackTrace();
            result = "EXCEPTION " + e;
            code = 2;
        }
        if (proxy.abortCode != null) {
            result = "ABORTED";
            code = 4;
        }
        System.exit(code);
    }

    private static int run(String kind, Object step) throws Exception {
        if (kind.equals("install")) {
            CustomCodeAction action = (CustomCodeAction) step;
            System.out.println("STATUS " + action.getInstallStatusMessage());
            action.install(proxy);
        } else if (kind.equals("uninstall")) {
            CustomCodeAction action = (CustomCodeAction) step;
            System.out.println("STATUS " + action.getUninstallStatusMessage());
            action.uninstall(proxy);
        } else if (kind.equals("rule")) {
            CustomCodeRule.ruleProxy = proxy;
            boolean ok = ((CustomCodeRule) step).evaluateRule();
            result = "RULE " + ok;
            return ok ? 0 : 1;
        } else if (kind.equals("console")) {
            CustomCodeConsoleAction console = (CustomCodeConsoleAction) step;
            CustomCodeConsoleAction.cccp = CustomCodeConsoleAction.consoleProxy = proxy;
            IASys.out.println("=====\n" + console.getTitle() + "\n-----");
            console.executeConsoleAction();
        } else if (step instanceof ZGInstallPanelProxy) {
            ZGInstallPanelProxy panel = (ZGInstallPanelProxy) step;
            return panel(panel.getPanelContainer(), () -> panel.prepare(proxy), panel::getTitleProxy, panel::panelShown,
                    panel::storeValues, () -> true);
        } else {
            CustomCodePanel panel = (CustomCodePanel) step;
            return panel(panel, () -> panel.setupUI(proxy), panel::getTitle, panel::panelIsDisplayed,
                    panel::okToContinue, panel::okToGoPrevious);
        }
        return 0;
    }

    // The host's own panel for the action it set up (the panels ship with the installer framework).
    private static Object hostPanel(String name, InstallPanelAction action) throws Exception {
        return Class.forName("com.zerog.ia.installer.installpanels." + name).getConstructor(InstallPanelAction.class)
                .newInstance(action);
    }

    // Shows the panel in a frame with Previous and Next until one of them is accepted.
    private static int panel(Component panel, BooleanSupplier setup, Supplier<String> title,
            Runnable displayed, BooleanSupplier okToContinue, BooleanSupplier okToGoPrevious) throws Exception {
        BlockingQueue<String> answer = new LinkedBlockingQueue<>();
        JFrame frame = new JFrame();
        JButton previous = new JButton("Previous");
        JButton next = AAMgr.getInstance().getAAFrame().getNavigation().getNextButton();
        JButton cancel = new JButton("Cancel");
        proxy.gui = new GUIAccess() {
            public Frame getFrame() {
                return frame;
            }

            public void goNext() {
                SwingUtilities.invokeLater(next::doClick);
            }

            public void goPrevious() {
                SwingUtilities.invokeLater(previous::doClick);
            }
        };
        CustomCodePanel.customCodePanelProxy = proxy;
        boolean[] shown = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            shown[0] = setup.getAsBoolean();
            if (!shown[0]) {
                return;
            }
            next.addActionListener(e -> {
                if (okToContinue.getAsBoolean()) {
                    answer.add("NEXT");
                }
            });
            previous.addActionListener(e -> {
                if (okToGoPrevious.getAsBoolean()) {
                    answer.add("PREVIOUS");
                }
            });
            cancel.addActionListener(e -> answer.add("CANCEL"));
            frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    answer.add("CANCEL");
                }
            });
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttons.add(cancel);
            buttons.add(previous);
            buttons.add(next);
            frame.setTitle(title.get());
            frame.add(panel, BorderLayout.CENTER);
            frame.add(buttons, BorderLayout.SOUTH);
            frame.setSize(640, 480);
            frame.setVisible(true);
            SwingUtilities.invokeLater(displayed);
        });
        if (!shown[0]) {
            result = "SKIPPED";
            return 0;
        }
        result = answer.take();
        frame.dispose();
        return result.equals("NEXT") ? 0 : result.equals("PREVIOUS") ? 3 : 5;
    }

    // Runs at every exit, also when the step itself calls System.exit.
    private static synchronized void finish() {
        try {
            proxy.saveState();
        } catch (Exception e) {
            System.err.println("cannot save state: " + e);
        }
        System.out.println("=== RESULT: " + result);
        if (proxy.setByStep.contains("EXIT_WITH_MESSAGE") && "true".equals(proxy.getValue("EXIT_WITH_MESSAGE"))) {
            System.out.println("=== EXIT_WITH_MESSAGE: " + proxy.getValue("EXIT_TITLE") + " | "
                    + proxy.getValue("EXIT_MESSAGE") + " | " + proxy.getValue("EXIT_MESSAGE_CONSOLE"));
        }
        if (proxy.abortCode != null) {
            System.out.println("=== ABORT: abortInstallation(" + proxy.abortCode + ")");
        }
        for (String name : proxy.setByStep) {
            Object v = proxy.vars.get(name);
            String type = v == null || v instanceof String ? "" : " (" + v.getClass().getName() + ")";
            System.out.println("=== SET " + name + "=" + HostProxy.render(v) + type);
        }
    }
}
