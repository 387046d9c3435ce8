/*
 * Tests the steps that record and remove an installed release: the registry update, component
 * uninstall, the inventory file and log cleanup. install runs InstallerRegistryUpdate with a full
 * GA variable set for two bundles, and release reopens the registry in the test JVM to inspect the
 * entry the child wrote. Later runs in a test pass few or no variables and rely on those the
 * install run left in the state folder.
 */
package com.bea.installer;

import static org.junit.Assert.*;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.InstallerUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegistryActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File bea;
    private File tux;
    private File uninst;
    private Host host;

    @Before
    public void setUp() throws Exception {
        bea = tmp.newFolder("bea");
        tux = new File(bea, "tux");
        uninst = new File(tux, "uninstaller");
        uninst.mkdirs();
        host = new Host(new File(tmp.getRoot(), "state"));
    }

    private ReleaseEntry release() throws Throwable {
        // A new Registry is opened on each call, so the entry is read as the latest child run
        // saved it.
        ReleaseEntry.setRegistry(new Registry(bea.getPath(), false));
        return new ReleaseEntry("Product", "11.1.1.3.0");
    }

    private void install() throws Exception {
        // CHOSEN_INSTALL_BUNDLE_NUM=2 with bundles numbered from 1; both complist variables name
        // the same uninstaller folder.
        host.run("install", InstallerRegistryUpdate.class, "BEAHOME=" + bea, "USER_INSTALL_DIR=" + tux,
                "PRODUCT_NAME_SHORT=Product", "PRODUCT_VERSION=11.1.1.3.0", "InstallerName=Product", "INSTALL_MODE=GA",
                "CHOSEN_INSTALL_SET=Full", "InstallerType=Product", "BuiltInServicePackLevel=2",
                "CHOSEN_INSTALL_BUNDLE_NUM=2", "CHOSEN_INSTALL_BUNDLE_1=tuxtsrv", "CHOSEN_INSTALL_BUNDLE_2=tuxtcli",
                "COMPLISTPATH_ORIG=" + uninst, "COMPLISTPATH_NEW=" + uninst);
    }

    @Test
    public void registryUpdateRecordsTheReleaseAndMarksItUninstalled() throws Throwable {
        install();
        ReleaseEntry r = release();
        assertEquals("installed", r.getAttribute("Status"));
        assertEquals(tux.getPath(), r.getAttribute("InstallDir"));
        assertEquals("Full", r.getAttribute("CHOSEN_INSTALL_SET"));
        // BuiltInServicePackLevel=2 is expected to be recorded as ServicePackLevel 2.
        assertEquals("2", r.getAttribute("ServicePackLevel"));
        assertEquals(2, r.getComponentCount());
        // The complist keeps the bundle order tuxtsrv, then tuxtcli.
        assertEquals(Arrays.asList("tuxtsrv", "tuxtcli"), InstallerUtils.deserialize(new File(uninst, "complist").getPath()));
        assertTrue(Host.read(new File(bea, "logs/log.txt")).contains("installed Product at " + tux));

        // Uninstall passes no variables and works from those the install run left.
        host.run("uninstall", InstallerRegistryUpdate.class);
        r = release();
        assertEquals("uninstalled", r.getAttribute("Status"));
        // Uninstall resets the level to 0, clears the components, deletes complist and leaves no
        // lock file.
        assertEquals("0", r.getAttribute("ServicePackLevel"));
        assertEquals(0, r.getComponentCount());
        assertFalse(new File(uninst, "complist").exists());
        assertFalse(new File(bea, "registry.xml.lock").exists());
    }

    @Test
    public void uninstallComponentRemovesTheFeatureFilesAndEntries() throws Throwable {
        install();
        // The file lists live under FileList in the folder given by USER_MAGIC_FOLDER_5;
        // lib/libtux.so appears in both lists.
        File magic = new File(tmp.getRoot(), "magic5");
        Host.write(new File(magic, "FileList/wletsrvlist"), "bin/tmboot\nlib/libtux.so\n");
        Host.write(new File(magic, "FileList/wletclilist"), "bin/wsl\nlib/libtux.so\n");
        for (String f : new String[] {"bin/tmboot", "bin/wsl", "lib/libtux.so"}) Host.write(new File(tux, f), f);

        // Removing both features removes the whole release: status uninstalled and complist gone.
        host.run("uninstall", UninstallComponent.class, "USER_MAGIC_FOLDER_5=" + magic, "UninstallerDirectoryName=uninstaller",
                "FEATURE_UNINSTALL_LIST=ATMI Client, Server");
        assertFalse(new File(tux, "bin/wsl").exists());
        assertEquals("uninstalled", release().getAttribute("Status"));
        assertFalse(new File(uninst, "complist").exists());

        // Reinstall and recreate the files the first uninstall removed.
        install();
        for (String f : new String[] {"bin/tmboot", "lib/libtux.so"}) Host.write(new File(tux, f), f);
        // Removing only Server deletes bin/tmboot but keeps lib/libtux.so, which the client list
        // still names; tuxtcli remains as the one installed component.
        host.run("uninstall", UninstallComponent.class, "FEATURE_UNINSTALL_LIST=Server");
        assertFalse(new File(tux, "bin/tmboot").exists());
        assertTrue(new File(tux, "lib/libtux.so").exists());
        ReleaseEntry r = release();
        assertEquals("installed", r.getAttribute("Status"));
        assertEquals(1, r.getComponentCount());
        assertEquals(Arrays.asList("tuxtcli"), InstallerUtils.deserialize(new File(uninst, "complist").getPath()));
    }

    @Test
    public void inventoryAndLogsAreWrittenAndRemoved() throws Exception {
        File comps = new File(tux, "inventory/ContentsXML/comps.xml");
        // comps.xml records the install folder in INST_LOC; uninstall deletes the whole inventory
        // folder.
        host.run("install", InstallerInventory.class, "USER_INSTALL_DIR=" + tux, "PRODUCT_NAME_SHORT=Product",
                "PRODUCT_NAME_IN_PATH=product", "PRODUCT_VERSION=11.1.1.3.0", "PRODUCT_NAME=Product");
        assertTrue(Host.read(comps).contains("INST_LOC=\"" + tux + "\""));
        host.run("uninstall", InstallerInventory.class);
        assertFalse(new File(tux, "inventory").exists());

        // In install mode only sp.log is removed; spu.log goes on uninstall.
        Host.write(new File(bea, "sp.log"), "x");
        Host.write(new File(bea, "spu.log"), "x");
        host.run("install", RemoveLog.class, "BEAHOME=" + bea);
        assertFalse(new File(bea, "sp.log").exists());
        assertTrue(new File(bea, "spu.log").exists());
        host.run("uninstall", RemoveLog.class);
        assertFalse(new File(bea, "spu.log").exists());
    }
}
