package com.bea.installer.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The product registry <BEAHOME>/registry.xml: host, product, release and component elements.
 * A writable registry holds <BEAHOME>/registry.xml.lock until closeRegistry. The open* methods
 * return a handle (the path of the element) that the other members accept in place of the element.
 */
public class Registry extends XmlParser {
    private boolean modifiable;
    private final Map handles = new HashMap();

    public Registry(String beaHome, boolean modifiable) throws Throwable {
        super(beaHome, "registry.xml", "registry", modifiable);
        this.modifiable = modifiable;
    }

    public String openHost(String hostName) throws Throwable {
        return open(null, "host", "name", hostName, null);
    }

    public String openProduct(Object host, String name, String format) throws Throwable {
        return open(host, "product", "name", name, format);
    }

    public String openRelease(Object product, String level) throws Throwable {
        return open(product, "release", "level", level, null);
    }

    /** Finds the child element, adding it when writable; read-only, a missing one fails. */
    String open(Object parent, String tag, String key, String val, String format) throws Throwable {
        // A String parent is a handle from an earlier open, and null means the root element.
        Object node = parent == null ? getRoot() : resolve(parent);
        Object e = findElement(node, tag, key, val);
        if (e == null) {
            if (!modifiable) fail(tag + " " + val + " is not in the registry");
            Properties props = new Properties();
            props.setProperty(key, val);
            if (format != null) props.setProperty("format", format);
            e = addElement(node, tag, props, true);
        }
        // A String parent extends its path, e.g. "host=h/product=Server/release=6.1". An element
        // parent has no path, so "#" and the current handle count stand in front, e.g.
        // "#3/component=x".
        String handle = (parent instanceof String ? parent + "/" : parent != null ? "#" + handles.size() + "/" : "") + tag + "=" + val;
        // Opening the same path again maps the handle to the element found again.
        handles.put(handle, e);
        return handle;
    }

    Object resolve(Object handleOrElement) {
        return handleOrElement instanceof String ? handles.get(handleOrElement) : handleOrElement;
    }

    public ArrayList getAllProducts(Object host) throws Throwable {
        // A new list on each call, holding the product elements.
        return new ArrayList(getAllNodesWithTag(resolve(host), "product"));
    }

    public ArrayList getAllReleases(Object product) throws Throwable {
        return new ArrayList(getAllNodesWithTag(resolve(product), "release"));
    }

    @Override
    public String getOneAttribute(Object handleOrElement, String key) throws Throwable {
        return super.getOneAttribute(resolve(handleOrElement), key);
    }

    @Override
    public void setAttribute(Object handleOrElement, String name, String val) throws Throwable {
        super.setAttribute(resolve(handleOrElement), name, val);
    }

    /** Saves a writable registry and releases its lock; a second call does nothing. */
    public void closeRegistry() throws RegistryException {
        if (modifiable) {
            // Cleared before save, so a call after a failed save only releases the lock.
            modifiable = false;
            save();
        }
        // Runs for read-only registries too.
        removeLockFile();
    }
}
