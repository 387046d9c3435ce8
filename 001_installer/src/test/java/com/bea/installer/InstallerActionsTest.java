/*
 * Runs installer actions against a temporary folder: each test writes input files, builds a
 * HostAccess proxy holding NAME=VALUE variables for one step class, calls the step's install or
 * uninstall, then checks the files and variables it left. The static helpers write, read and jar
 * are also imported by the service pack and panel tests. The Cleanup test shows that what install
 * records reaches a later uninstall only after HostAccess.finish saves the proxy's state to the
 * shared folder.
 */
package com.bea.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.installer.utils.SslStrengthChecker;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.HostAccess;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallerActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates any missing parent folders first, so callers can name a file deep inside folders
     * that do not exist yet.
     */
    public static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
    }

    public static String read(File f) throws Exception {
        return Files.readString(f.toPath());
    }

    /**
     * Arguments alternate entry name and entry text, so the count must be even; for example
     * ("a/one.txt", "1", "a/two.txt", "2") writes two entries in that order.
     */
    public static void jar(File f, String... namesAndTexts) throws Exception {
        f.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new JarEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes());
            }
        }
    }

    /**
     * Names come back in the zip's stored order, which lets a test assert the order in which
     * entries were written.
     */
    static List<String> entries(File jar) throws Exception {
        try (ZipFile z = new ZipFile(jar)) {
            return Collections.list(z.entries()).stream().map(ZipEntry::getName).toList();
        }
    }

    @Test
    public void updateConfigXmlFileGetsOrCreatesServerElements() throws Throwable {
        File config = tmp.newFile("config.xml");
        write(config, "<Domain Name=\"old\"><Server Name=\"s\" ListenPort=\"1\"><SSL Name=\"s\" ListenPort=\"2\"/></Server></Domain>");
        // the second run finds what the first one made or changed, and adds nothing
        for (String port : new String[] {"7101", "7201"}) {
            // The proxy points the step at the folder holding config.xml through
            // USER_MAGIC_FOLDER_2 and carries the domain, server and port values it writes.
            InstallerProxy ip = HostAccess.proxy(tmp.getRoot(), UpdateConfigXmlFile.class,
                    "USER_MAGIC_FOLDER_2=" + config.getParent(), "C_domainName=pet", "C_serverName=s",
                    "C_serverListenPort=" + port, "C_serverSSLListenPort=7102");
            new UpdateConfigXmlFile().install(ip);
        }
        // No config.xml.lock may remain after the two runs.
        assertFalse(new File(config.getPath() + ".lock").exists());
        // Reopened read-only (false) to check what the step saved.
        ConfigXml c = new ConfigXml(config.getPath(), false);
        assertTrue(c.isValid());
        assertEquals("pet", c.getDomainName());
        // Exactly one Server named s, so the second run updated the element it found instead of
        // adding another.
        assertArrayEquals(new Object[] {"s"}, c.getAllNamesOfElementType("Server"));
        Object server = c.getAllChildElementsOfType("Server")[0];
        // 7201 is the port of the second run, so a later run overwrites ListenPort.
        assertEquals("7201", c.getOneAttribute(server, "ListenPort"));
        Object[] ssl = c.getAllChildElementsOfType(server, "SSL");
        assertEquals(1, ssl.length);
        assertEquals("7102", c.getOneAttribute(ssl[0], "ListenPort"));
        // The step also adds a WebServer whose DefaultWebApp is DefaultWebApp_ plus the server
        // name, and an Application of that name with one WebAppComponent.
        assertEquals("DefaultWebApp_s", c.getOneAttribute(c.getAllChildElementsOfType("WebServer")[0], "DefaultWebApp"));
        Object app = c.openElement("Application", "DefaultWebApp_s");
        assertEquals(1, c.getAllChildElementsOfType(app, "WebAppComponent").length);
    }

    @Test
    public void configXmlNeedsDomainRootAndExistingFileToRead() throws Throwable {
        File config = tmp.newFile("config.xml");
        write(config, "<registry/>");
        // A file whose root is not Domain still opens, but isValid is false and getReason explains
        // why; a missing file throws RegistryException instead.
        ConfigXml c = new ConfigXml(config.getPath(), false);
        assertFalse(c.isValid());
        assertEquals("'Domain' needs to be the root element", c.getReason());
        try {
            new ConfigXml(new File(tmp.getRoot(), "none.xml").getPath(), false);
            fail();
        } catch (com.bea.installer.registry.RegistryException expected) {
        }
    }

    @Test
    public void verifyEncryptionAsksTheCheckerWhichTheLicenceCheckRefuses() throws Throwable {
        String bea = tmp.newFolder("bea").getPath();
        InstallerProxy ip = HostAccess.proxy(tmp.getRoot(), VerifyEncryption.class, "BEAHOME=" + bea,
                "PRODUCT_NAME=Server", "PRODUCT_VERSION=6.1", "USER_INSTALL_DIR=" + tmp.newFolder("wls"));
        // Cleared first so the assertion that follows proves the step set bea.home.
        System.clearProperty("bea.home");
        new VerifyEncryption().install(ip);
        assertEquals(bea, System.getProperty("bea.home")); // set by the checker it loaded
        // A weak result sets IS_STRONG_ENCRYPTION to false while EXIT_WITH_MESSAGE stays false.
        assertEquals("false", ip.getVariable("IS_STRONG_ENCRYPTION"));
        assertEquals("false", ip.getVariable("EXIT_WITH_MESSAGE"));
        assertEquals("weak", SslStrengthChecker.verify("Server", "6.1", bea));
        assertEquals("weak", Class.forName("mc").getMethod("verify", String.class, String.class, String.class)
                .invoke(null, "Server", "6.1", bea));
    }

    @Test
    public void pair1eWritesAShippedEntryFirstAndOtherwiseLeavesTheJar() throws Throwable {
        // First phase: with no Pair1b.jar resource beside Pair1b, the jar's bytes must come out
        // identical.
        File wls = tmp.newFolder("wls");
        File weblogic = new File(wls, "lib/weblogic.jar");
        jar(weblogic, "a/one.txt", "1", "a/two.txt", "2");
        byte[] before = Files.readAllBytes(weblogic.toPath());
        InstallerProxy ip = HostAccess.proxy(tmp.getRoot(), Pair1e.class, "USER_INSTALL_DIR=" + wls);
        new Pair1e().install(ip);
        assertArrayEquals(before, Files.readAllBytes(weblogic.toPath()));

        // Second phase: Pair1b.jar is placed under ship/com/bea/installer, where
        // Pair1b.class.getResourceAsStream("Pair1b.jar") finds it when Pair1b is loaded by a
        // loader that searches ship.
        File ship = tmp.newFolder("ship");
        jar(new File(ship, "com/bea/installer/Pair1b.jar"), "x/Shipped.txt", "shipped");
        // an installer class path that holds the shipped entry beside Pair1e and Pair1b
        ClassLoader app = getClass().getClassLoader();
        // A parent with no parent of its own that refuses every class whose name starts with
        // com.bea.installer.Pair1, so Pair1e and Pair1b are defined again by the URLClassLoader
        // below; all other classes come from the test's loader, so CustomCodeAction and the proxy
        // types stay the same classes.
        ClassLoader others = new ClassLoader(null) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith(Pair1e.class.getPackageName() + ".Pair1")) throw new ClassNotFoundException(name);
                return app.loadClass(name);
            }
        };
        // The folder or jar holding the compiled installer classes.
        URL classes = Pair1e.class.getProtectionDomain().getCodeSource().getLocation();
        // ship comes before the classes location, so the resource lookup finds the shipped
        // Pair1b.jar there.
        Class<?> shipped = new URLClassLoader(new URL[] {ship.toURI().toURL(), classes}, others).loadClass(Pair1e.class.getName());
        ((CustomCodeAction) shipped.getDeclaredConstructor().newInstance()).install(ip);
        // The shipped entry is written first, followed by the original entries in their original
        // order.
        assertEquals(List.of("x/Shipped.txt", "a/one.txt", "a/two.txt"), entries(weblogic));
        // lib holds only weblogic.jar afterwards, so the step leaves no other file behind.
        assertArrayEquals(new String[] {"weblogic.jar"}, weblogic.getParentFile().list());
    }

    @Test
    public void cleanupRemovesTheDomainSecretsOnUninstall() throws Throwable {
        File wls = tmp.newFolder("wls");
        File domain = new File(wls, "config/pet");
        for (String f : new String[] {"password.ini", "SerializedSystemIni.dat", "config.xml"}) {
            write(new File(domain, f), f);
        }
        InstallerProxy ip = HostAccess.proxy(tmp.getRoot(), Cleanup.class, "USER_INSTALL_DIR=" + wls,
                "C_domainName=pet", "C_serverName=s");
        // Install alone deletes nothing; all three files are still there when checked after
        // finish.
        new Cleanup().install(ip);
        // Saves the state so that the uninstall proxy built next, over the same folder and step
        // class, sees what install recorded.
        HostAccess.finish(ip);
        assertEquals(3, domain.list().length);
        UninstallerProxy up = HostAccess.proxy(tmp.getRoot(), Cleanup.class);
        new Cleanup().uninstall(up);
        // Uninstall deletes password.ini and SerializedSystemIni.dat and keeps config.xml.
        assertArrayEquals(new String[] {"config.xml"}, domain.list());
    }
}
