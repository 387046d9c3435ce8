/*
 * Applies a service pack to a BEA home built in a temporary folder and checks install, uninstall
 * and rollback after failures. installTree writes a registry with a Server 6.1 release at
 * ServicePackLevel 0 with no components, two lib files, an sp_delete.txt naming lib/old.txt, and
 * an uninstaller folder. install runs ServicePack with every variable it reads and saves the state
 * through finish, so a later uninstall proxy sees it. level reads ServicePackLevel and the
 * component count back as "level/count", for example "1/1" after one pack is applied.
 */
package com.bea.installer.servicepack;

import static com.bea.installer.InstallerActionsTest.jar;
import static com.bea.installer.InstallerActionsTest.read;
import static com.bea.installer.InstallerActionsTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.IUList;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.HostAccess;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServicePackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File bea;
    File wls;
    File lib;

    @Before
    public void installTree() throws Throwable {
        // the host runs each install in a new JVM, where ServicePack's static proxy starts empty
        Field f = ServicePack.class.getDeclaredField("m_ip");
        f.setAccessible(true);
        // The first null is the receiver, which a static field ignores; the second clears the
        // value.
        f.set(null, null);
        bea = tmp.newFolder("bea");
        wls = new File(bea, "wls");
        lib = new File(wls, "lib");
        write(new File(bea, "registry.xml"), "<registry><host name=\"" + ReleaseEntry.getHost()
                + "\"><product name=\"Server\"><release level=\"6.1\" InstallDir=\"" + wls
                + "\" Status=\"installed\" ServicePackLevel=\"0\"/></product></host></registry>");
        write(new File(lib, "a.txt"), "old-a");
        write(new File(lib, "old.txt"), "old");
        // Paths relative to wls, one per line, of files the pack must delete.
        write(new File(wls, "sp_delete.txt"), "lib/old.txt\n");
        new File(wls, "uninstaller").mkdirs();
    }

    InstallerProxy install() throws Throwable {
        InstallerProxy ip = HostAccess.proxy(tmp.getRoot(), ServicePack.class, "BEAHOME=" + bea,
                "PRODUCT_NAME=Server", "PRODUCT_VERSION=6.1", "ServicePackLevel=1", "ProductDirName=wls",
                "USER_INSTALL_DIR=" + wls, "UninstallerDirectory=" + wls + "/uninstaller", "InstallerName=sp1",
                "USER_SHORTCUTS=" + bea, "BeaHomeLogNameInProgramGroup=log", "USER_MAGIC_FOLDER_4=" + bea);
        new ServicePack().install(ip);
        HostAccess.finish(ip);
        return ip;
    }

    /** The index that an earlier service pack left. */
    static IUList earlierToc(String toc) throws Throwable {
        // Saved to the last-SP index file, so a failed install can be checked for putting exactly
        // this set back.
        IUList earlier = new IUList();
        earlier.add("lib/earlier.txt");
        earlier.serialize(toc);
        return earlier;
    }

    String level() throws Throwable {
        // Opened read-only; setRegistry must come before new ReleaseEntry, because each entry
        // copies the static registry when it is built.
        Registry r = new Registry(bea.getPath(), false);
        ReleaseEntry.setRegistry(r);
        ReleaseEntry re = new ReleaseEntry("Server", "6.1");
        return re.getAttribute("ServicePackLevel") + "/" + re.getComponentCount();
    }

    @Test
    public void servicePackIsAppliedAndUninstallRestoresTheInstall() throws Throwable {
        // The pack replaces lib/a.txt and adds lib/new.txt.
        jar(new File(wls, "sp.jar"), "lib/a.txt", "new-a", "lib/new.txt", "new");
        assertEquals("succeeded", install().getVariable("INSTALLATION_RESULT"));
        assertEquals("new-a", read(new File(lib, "a.txt")));
        assertEquals("new", read(new File(lib, "new.txt")));
        assertFalse(new File(lib, "old.txt").exists());
        // The pack's jar is removed once it has been applied.
        assertFalse(new File(wls, "sp.jar").exists());
        assertEquals("1/1", level());

        UninstallerProxy up = HostAccess.proxy(tmp.getRoot(), ServicePack.class);
        // Uninstall must restore old-a and old.txt, remove new.txt, set the release back to 0/0
        // and leave no uninstaller/baseRest.jar.
        new ServicePack().uninstall(up);
        assertEquals("old-a", read(new File(lib, "a.txt")));
        assertEquals("old", read(new File(lib, "old.txt")));
        assertFalse(new File(lib, "new.txt").exists());
        assertEquals("0/0", level());
        assertFalse(new File(wls, "uninstaller/baseRest.jar").exists());
    }

    @Test
    public void failedExtractionRollsBackFilesAndTheLastServicePackIndex() throws Throwable {
        String toc = wls + "/uninstaller/IUListOfLastSP.data";
        IUList earlier = earlierToc(toc);
        // A plain file named zz makes extracting lib/zz/b.txt fail, even though lib/a.txt comes
        // earlier in the pack.
        write(new File(lib, "zz"), "a file where the pack needs a directory");
        jar(new File(wls, "sp.jar"), "lib/a.txt", "new-a", "lib/zz/b.txt", "b");
        InstallerProxy ip = install();
        assertEquals("failed", ip.getVariable("INSTALLATION_RESULT"));
        assertEquals("true", ip.getVariable("EXIT_WITH_MESSAGE"));
        assertEquals("old-a", read(new File(lib, "a.txt")));
        // The earlier index comes back, and neither its .backup copy nor bea/backup.jar remains.
        assertEquals(earlier.getSet(), IUList.deserialize(toc).getSet());
        assertFalse(new File(toc + ".backup").exists());
        assertFalse(new File(bea, "backup.jar").exists());
        assertEquals("0/0", level());
        assertNull(ip.getVariable("FINAL_MESSAGE"));
    }

    @Test
    public void failureAfterExtractionAlsoRemovesThePacksFiles() throws Throwable {
        String toc = wls + "/uninstaller/IUListOfLastSP.data";
        IUList earlier = earlierToc(toc);
        // The lock file left beside registry.xml makes the registry update fail after the pack's
        // files are already extracted.
        write(new File(bea, "registry.xml.lock"), "held by another installer");
        jar(new File(wls, "sp.jar"), "lib/a.txt", "new-a", "lib/new.txt", "new");
        assertEquals("failed", install().getVariable("INSTALLATION_RESULT"));
        assertEquals("old-a", read(new File(lib, "a.txt")));
        // The rollback removes files the pack added as well as restoring the ones it replaced.
        assertFalse(new File(lib, "new.txt").exists());
        assertEquals(earlier.getSet(), IUList.deserialize(toc).getSet());
    }
}
