/*
 * Runs a single installer step in a separate JVM and reads back what it stored. run builds a
 * classpath from where the runner and InstallerInit classes were loaded plus the folder holding
 * resources/installer.properties, passes the mode, the step class and NAME=VALUE variables, and
 * gives the child the state folder through IAHOST_STATE. var and reg deserialize vars.ser and
 * registry.ser from that folder on every call, so they see the latest run.
 */
package com.bea.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runs one step through the host stand-in's runner in its own JVM, on a state folder. */
final class Host {
    final File state;
    /**
     * Combined stdout and stderr of the last run, replaced by each call to run.
     */
    String out;

    Host(File state) {
        this.state = state;
    }

    /** HostRunner kind CLASS NAME=VALUE...; returns its exit code (0 done, 1 rule false, 4 aborted). */
    int run(String kind, Class<?> step, String... vars) throws Exception {
        // The resource's parent is the resources folder, and that folder's parent is the classpath
        // root that contains it.
        String cp = where(com.zerog.ia.api.pub.HostRunner.class)
                + File.pathSeparator + where(InstallerInit.class) + File.pathSeparator + new File(
                Host.class.getResource("/resources/installer.properties").toURI()).getParentFile().getParent();
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", cp,
                "com.zerog.ia.api.pub.HostRunner", kind, step.getName()));
        cmd.addAll(Arrays.asList(vars));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Each Host passes the same folder to every run it starts.
        pb.environment().put("IAHOST_STATE", state.getPath());
        Process p = pb.start();
        // Output is drained completely before waitFor, so a child writing more than the pipe
        // buffer cannot block forever.
        out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return p.waitFor();
    }

    private static String where(Class<?> c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    Object var(String name) throws Exception {
        return load("vars.ser").get(name);
    }

    /** Value of a key of the host's registry store, or null. */
    Object reg(String key, String value) throws Exception {
        // registry.ser maps each key path to a map from value names to values.
        Map k = (Map) load("registry.ser").get(key);
        return k == null ? null : k.get(value);
    }

    private Map load(String name) throws Exception {
        File f = new File(state, name);
        // Before any run has written the file, lookups return null instead of failing.
        if (!f.exists()) return new HashMap();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Map) in.readObject();
        }
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static File write(File f, String text) throws Exception {
        // Parents are created first; returning f lets callers chain setExecutable or pass it on.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }
}
