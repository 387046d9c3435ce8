/*
 * Wraps one release element of a product on this host. The static registry set by setRegistry is
 * copied into reg when an instance is built, so setRegistry must be called first, and later calls
 * do not change existing instances. The constructor opens host, product and release in turn; a
 * writable registry adds any that is missing, while a read-only one fails.
 */
package com.bea.installer.registry;

import java.util.Properties;

import org.w3c.dom.Element;

/**
 * One release of a product on the local host, in the registry given by setRegistry.
 */
public class ReleaseEntry {
    private static Registry registry;
    private final Registry reg = registry;
    private final Element release;

    public static void setRegistry(Registry r) {
        registry = r;
    }

    public static String getHost() throws Throwable {
        return XmlParser.getLocalHostName();
    }

    public ReleaseEntry(String productName, String level) throws Throwable {
        // Each open returns a path handle, for example host=h/product=Server and then
        // host=h/product=Server/release=6.1; resolve turns the last one back into the element.
        release = (Element) reg.resolve(reg.openRelease(reg.openProduct(reg.openHost(getHost()), productName, null), level));
    }

    /** The attribute value, or null when the release has none. */
    public String getAttribute(String name) throws Throwable {
        // Checking hasAttribute first gives null for an absent attribute.
        return release.hasAttribute(name) ? reg.getOneAttribute(release, name) : null;
    }

    public void setAttribute(String name, String value) throws Throwable {
        reg.setAttribute(release, name, value);
    }

    public Object openComponent(String name) throws Throwable {
        // The release is passed as an element, so the handle gets a numbered # prefix instead of a
        // path.
        return reg.open(release, "component", "name", name, null);
    }

    public void deleteComponent(String name) throws Throwable {
        Properties props = new Properties();
        props.setProperty("name", name);
        // Removes the release's component child whose name attribute matches.
        reg.removeElement(release, "component", props);
    }

    public int getComponentCount() throws Throwable {
        return reg.getAllNodesWithTag(release, "component").size();
    }
}
