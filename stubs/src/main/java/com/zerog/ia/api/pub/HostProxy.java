// Stand-in for the installer host: the one proxy the runner hands to every kind of step.
package com.zerog.ia.api.pub;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class HostProxy implements InstallerProxy, UninstallerProxy, CustomCodePanelProxy, CustomCodeConsoleProxy,
        RuleProxy, InstallerResources {
    final File state;
    final Map<String, Object> vars;
    final Set<String> setByStep = new LinkedHashSet<>();
    final HostRegistry registry;
    final File log;
    DataOutputStream logOut;
    ConsoleUtils console;
    GUIAccess gui;
    Integer abortCode;

    HostProxy(File state, String stepClass) {
        this.state = state;
        vars = load(new File(state, "vars.ser"));
        registry = new HostRegistry(load(new File(state, "registry.ser")));
        log = new File(state, "logs/" + stepClass + ".log");
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> load(File f) {
        if (!f.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Map<String, V>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read " + f + ": " + e, e);
        }
    }

    static void save(File f, Object map) throws IOException {
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(map);
        }
    }

    void saveState() throws IOException {
        if (logOut != null) {
            logOut.close();
        }
        HashMap<String, Object> plain = new HashMap<>();
        vars.forEach((k, v) -> plain.put(k, v instanceof Serializable ? v : String.valueOf(v)));
        save(new File(state, "vars.ser"), plain);
        save(new File(state, "registry.ser"), registry.keys);
    }

    // "$NAME$" and "NAME" are the same variable.
    static String name(String n) {
        return n.length() > 1 && n.startsWith("$") && n.endsWith("$") ? n.substring(1, n.length() - 1) : n;
    }

    public Object getVariable(String n) {
        return vars.get(name(n));
    }

    public Object setVariable(String n, Object value) {
        setByStep.add(name(n));
        return vars.put(name(n), value);
    }

    public String substitute(String text) {
        return subst(text, 0);
    }

    // Pairs each "$" with the next one, left to right; a value is expanded again.
    private String subst(String s, int depth) {
        if (s == null || depth > 16) {
            return s;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int open = s.indexOf('$', i);
            int close = open < 0 ? -1 : s.indexOf('$', open + 1);
            if (close < 0) {
                out.append(s, i, s.length());
                break;
            }
            out.append(s, i, open);
            String token = s.substring(open + 1, close);
            if (token.isEmpty() || token.chars().anyMatch(Character::isWhitespace)) {
                out.append('$');
                i = open + 1;
                continue;
            }
            if (token.equals("/")) {
                out.append(File.separator);
            } else if (vars.get(token) != null) {
                out.append(subst(render(vars.get(token)), depth + 1));
            }
            i = close + 1;
        }
        return out.toString();
    }

    static String render(Object v) {
        return v instanceof Collection
                ? ((Collection<?>) v).stream().map(String::valueOf).collect(Collectors.joining(","))
                : String.valueOf(v);
    }

    public Object getService(Class c) {
        if (c == ConsoleUtils.class) {
            return console == null ? console = new HostConsoleUtils() : console;
        }
        if (c == GUIAccess.class) {
            return gui;
        }
        if (c == SimpleRegistryManager.class) {
            return registry;
        }
        return c == InstallerResources.class ? this : null;
    }

    public String getValue(String key) {
        Object v = getVariable(key);
        return v == null ? null : render(v);
    }

    public void abortInstallation(int exitCode) {
        abortCode = exitCode;
    }

    public DataOutput getLogOutput() {
        if (logOut == null) {
            log.getParentFile().mkdirs();
            try {
                logOut = new DataOutputStream(new FileOutputStream(log));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return logOut;
    }

    public DataInput getLogInput() {
        try {
            return new DataInputStream(log.exists() ? new FileInputStream(log) : new ByteArrayInputStream(new byte[0]));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getRequiredDiskSpace() {
        String v = substitute("$REQUIRED_DISK_SPACE$").trim();
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }
}
