package com.bea.installer.registry;

import java.util.Iterator;
import java.util.Vector;

/**
 * Checks a product release's dependencies against the registry of this host.
 */
public class ProdRegistryDep {
    private final Registry registry;

    public ProdRegistryDep(Registry registry) {
        this.registry = registry;
    }

    /**
     * Each entry of products (with the level at the same index of levels, when given) must have an
     * installed release on this host; those that have none are added to missing (when given) and
     * reported in the RegistryException thrown for product and version. Null lists need nothing.
     */
    public void validateDependencies(String product, String version, Vector products, Vector levels,
            Vector missing) throws Throwable {
        Vector absent = new Vector();
        // When levels is given, it must be at least as long as products.
        for (int i = 0; products != null && i < products.size(); i++) {
            String name = (String) products.get(i);
            String level = levels == null ? null : (String) levels.get(i);
            // Recorded as name and level, e.g. "Server 6.1", or as the name alone when there is no
            // level.
            if (!installed(name, level)) absent.add(level == null ? name : name + " " + level);
        }
        // missing is filled before the exception, so a caller can still list what is absent.
        if (missing != null) missing.addAll(absent);
        if (!absent.isEmpty())
            throw new RegistryException(product + " " + version + " needs " + absent);
    }

    private boolean installed(String name, String level) throws Throwable {
        // Only this host's entry counts. Without a host element, nothing is installed.
        Object host = registry.findElement("host", "name", ReleaseEntry.getHost());
        Object prod = host == null ? null : registry.findElement(host, "product", "name", name);
        if (prod == null) return false;
        for (Iterator it = registry.getAllReleases(prod).iterator(); it.hasNext();) {
            Object rel = it.next();
            // Status is compared ignoring case, while the level must match exactly when given.
            if ("installed".equalsIgnoreCase(registry.getOneAttribute(rel, "Status"))
                    && (level == null || level.equals(registry.getOneAttribute(rel, "level"))))
                return true;
        }
        return false;
    }
}
