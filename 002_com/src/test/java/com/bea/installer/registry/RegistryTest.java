/*
 * Checks how Registry stores installed releases under a home directory. A writable open creates
 * registry.xml entries and holds registry.xml.lock until closeRegistry, and a second writable open
 * fails while the lock exists. A read-only open requires the file and the named entries and
 * refuses updates. ReleaseEntry works on the registry handed to the static setRegistry, so that
 * call must come before each new ReleaseEntry. The handle strings from openHost, openProduct and
 * openRelease, and the objects from getAllProducts, address elements for later attribute reads and
 * writes.
 */
package com.bea.installer.registry;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegistryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens a registry, makes it the one ReleaseEntry uses, and opens that release. In read-only
     * mode this throws when the release is absent.
     */
    private ReleaseEntry release(String home, boolean writable, String product, String level) throws Throwable {
        Registry r = new Registry(home, writable);
        ReleaseEntry.setRegistry(r);
        return new ReleaseEntry(product, level);
    }

    @Test
    public void writableOpenCreatesEntriesAndHoldsTheLockUntilClosed() throws Throwable {
        String home = tmp.getRoot().getPath();
        File lock = new File(home, "registry.xml.lock");
        Registry r = new Registry(home, true);
        ReleaseEntry.setRegistry(r);
        ReleaseEntry e = new ReleaseEntry("Product", "11.1.1.3.0");
        e.setAttribute("Status", "installed");
        e.openComponent("tuxtsrv");
        // Opening the same component twice must not add a second one, so the count read back later
        // is 2, not 3.
        e.openComponent("tuxtsrv");
        e.openComponent("tuxtcli");
        assertTrue(lock.exists());
        try {
            // Only a failure whose message mentions the lock counts.
            new Registry(home, true);
            fail("second writable open while locked");
        } catch (RegistryException expected) {
            assertTrue(expected.getMessage().contains("lock"));
        }
        r.closeRegistry();
        // A second close must be harmless, and the lock file must be gone once the registry is
        // closed.
        r.closeRegistry();
        assertFalse(lock.exists());

        ReleaseEntry back = release(home, false, "Product", "11.1.1.3.0");
        assertEquals("installed", back.getAttribute("Status"));
        // An attribute that was never set reads back as null, not as an empty string.
        assertNull(back.getAttribute("InstallDir"));
        assertEquals(2, back.getComponentCount());
        // A read-only open never creates the lock file.
        assertFalse(lock.exists());
    }

    @Test
    public void readOnlyOpenFailsOnMissingFileOrEntry() throws Throwable {
        String home = tmp.getRoot().getPath();
        try {
            // Read-only open of a home with no registry.xml fails.
            new Registry(home, false);
            fail("no registry.xml");
        } catch (RegistryException expected) {
        }
        Registry w = new Registry(home, true);
        ReleaseEntry.setRegistry(w);
        new ReleaseEntry("Product", "11.1.1.3.0");
        w.closeRegistry();
        try {
            // The product exists but has no release 9.0, so the read-only ReleaseEntry constructor
            // must throw.
            release(home, false, "Product", "9.0");
            fail("no such release");
        } catch (RegistryException expected) {
        }
        Registry r = new Registry(home, false);
        try {
            // ReleaseEntry.getHost gives the host name the release was filed under, so the host
            // lookup succeeds and only the product is missing.
            r.openProduct(r.openHost(ReleaseEntry.getHost()), "Other", "1.0");
            fail("no such product");
        } catch (RegistryException expected) {
        }
        try {
            // Any write through a read-only registry throws, even on an existing host.
            r.setAttribute(r.openHost(ReleaseEntry.getHost()), "BeaProgramGroup", "x");
            fail("read-only update");
        } catch (RegistryException expected) {
        }
    }

    @Test
    public void handlesReachTheElementsTheyName() throws Throwable {
        String home = tmp.getRoot().getPath();
        Registry w = new Registry(home, true);
        // Builds host vm, product 1.0 with two releases, and a host attribute, all through
        // handles, then closes to write the file.
        String host = w.openHost("vm");
        String prod = w.openProduct(host, "Product", "1.0");
        w.setAttribute(w.openRelease(prod, "11.1.1.3.0"), "InstallDir", "/opt/tux");
        w.openRelease(prod, "9.0");
        w.setAttribute(host, "BeaProgramGroup", "Group");
        w.closeRegistry();

        Registry r = new Registry(home, false);
        String h = r.openHost("vm");
        assertEquals("Group", r.getOneAttribute(h, "BeaProgramGroup"));
        assertEquals("/opt/tux", r.getOneAttribute(r.openRelease(r.openProduct(h, "Product", "1.0"), "11.1.1.3.0"), "InstallDir"));
        assertEquals(1, r.getAllProducts(h).size());
        // Elements from getAllProducts serve as handles too, and a product's "name" attribute is
        // readable like a stored one.
        Object p = r.getAllProducts(h).get(0);
        assertEquals("Product", r.getOneAttribute(p, "name"));
        assertEquals(2, r.getAllReleases(p).size());
        // findElement searches the product's release children for the one whose InstallDir equals
        // the given value.
        assertNotNull(r.findElement(p, "release", "InstallDir", "/opt/tux"));
    }
}
