package com.bea.installer.registry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParser {
	// the value of the user who locked the file.
	private static final String USER_ = System.getProperty("user.name",
			"UNKNOWN USER");
	/**
	 * Working directory at class load; only the create-new test routine uses it, as its target
	 * folder.
	 */
	private static final String DIRNAME_ = System.getProperty("user.dir", ".");

	// root of the xml tree.
	private Document document_;
	/**
	 * Set only when an existing non-empty file is parsed; otherwise it stays null.
	 */
	private DocumentBuilder parser_;
	private File aFile_;
	/**
	 * Set only for writable instances; the lock sits in the same directory as the data file, with
	 * ".lock" appended to its name.
	 */
	private File lockFile_;
	/**
	 * Becomes true only inside lockFile, after the existence check has passed, so removeLockFile
	 * deletes only a lock this instance made.
	 */
	private boolean needToUnlinkLockFile_;
	/**
	 * Set by the mutators; save writes nothing while it is false.
	 */
	private boolean objectChanged_ = false;
	/**
	 * Chosen at construction and gates lock creation and every update; removeLockFile clears it,
	 * which makes the instance read-only from then on.
	 */
	private boolean writable_;

	/**
	 * Directory and name, either as given or split from a full path; lockFile and getDirName both
	 * read them.
	 */
	private String dirName_;
	private String fileName_;

	/**
	 * XmlParser constructor root contains the name of root, if mode is create , we will
	 * create a xml file with root elements if the file already exist, then
	 * rootElementName will not take effect
	 */
	public XmlParser(String dirName, String fileName, String rootName,
			boolean modifiable) throws Throwable {
		dirName_ = dirName;
		fileName_ = fileName;
		document_ = null;
		parser_ = null;
		needToUnlinkLockFile_ = false;
		writable_ = modifiable;
		lockFile_ = null;

		// lock it first
		lockFile(dirName_, fileName_);

		// The lock is taken before the file is inspected, so a second writer is refused even when
		// the file does not exist yet.
		aFile_ = new File(dirName_, fileName_);
		System.out.println("DEBUG dir is " + dirName_ + ", file is "
				+ fileName_);
		// length() is 0 both for a missing file and for an empty one, so only a file with content
		// is parsed; an existing empty file falls through both branches and leaves document_ null.
		if (aFile_.length() > 0) {
			System.out.println("DEBUG this file exist");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();

			factory.setValidating(true); // turn on the validation
			// DocumentBuilder.parse(String) expects a URI, so the path is prefixed with the file
			// scheme; a path data/reg.xml becomes "file:data/reg.xml".
			String uri = "file:" + aFile_.getPath();
			parser_ = factory.newDocumentBuilder();
			parseFile(uri);
		} else {
			// A missing writable file gets an in-memory root named rootName, and nothing reaches
			// disk until save; a missing read-only file is an error.
			if (!aFile_.exists()) { // target file does not exist
				if (writable_) {
					System.out.println("DEBUG this file don't exist "
							+ "create one");
					createRoot(rootName);
				} else {
					System.out
							.println("DEBUG this file don't exist and "
									+ "not writeable");
					fail(aFile_.getCanonicalPath() + " does not exist");
				}
			}
		}
	};

	/**
	 * XmlParser on a file given by its path
	 *
	 * @param filename
	 * @param modifiable
	 * @throws Throwable
	 */
	public XmlParser(String filename, boolean modifiable) throws Throwable {
		// getParent returns null for a bare file name, and File(null, name) then resolves against
		// the working directory, so the lock lands beside the data file either way.
		aFile_ = new File(filename);
		dirName_ = aFile_.getParent();
		fileName_ = aFile_.getName();
		document_ = null;
		parser_ = null;
		needToUnlinkLockFile_ = false;
		writable_ = modifiable;
		lockFile_ = null;

		// lock it first
		lockFile(dirName_, fileName_);
		// Unlike the other constructor, a missing writable file gets no root here: document_ stays
		// null and the caller must call createRoot before adding elements.
		if (aFile_.length() > 0) {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();

			factory.setValidating(true); // turn on the validation
			String uri = "file:" + aFile_.getPath();
			parser_ = factory.newDocumentBuilder();
			parseFile(uri);
		} else {
			if (!aFile_.exists()) {
				if (!writable_) {
					fail(aFile_.getCanonicalPath() + " does not exist");
				}
			}
		}
	}

	/**
	 * returns DirName
	 *
	 * @return
	 */
	protected String getDirName() {
		// Returns a new String equal to the directory given or derived at construction.
		return new String(dirName_);
	}

	/**
	 * destructor calls removeLockFile;
	 */
	@Override
	protected void finalize() {
		// Runs when the collector reclaims the object, as a fallback for instances that were never
		// closed; when that happens is up to the collector.
		removeLockFile();
	}

	/**
	 * Delete lock file
	 */
	final public synchronized void removeLockFile() {
		// Clearing the flag first makes later calls no-ops, so close after save does not delete
		// twice; clearing writable_ blocks any further update or save once the lock is gone.
		if (needToUnlinkLockFile_ && lockFile_ != null) {
			needToUnlinkLockFile_ = false;
			writable_ = false;
			lockFile_.delete();
		}
	}

	/**
	 * Lock file
	 *
	 * @param dirName
	 * @param fileName
	 */
	synchronized private void lockFile(String dirName, String fileName)
			throws Throwable {
		try {
			// Read-only instances take no lock, so they may coexist with a writer.
			if (writable_) {
				lockFile_ = new File(dirName, fileName + ".lock");

				// An existing lock means another instance or process holds the file; fail always
				// throws, so nothing below runs in that case.
				if (lockFile_.exists())
					fail("lock file:" + lockFile_.getCanonicalPath()
							+ " already exist");
				Date today = new Date();
				// Set before the file is created so removeLockFile will delete it from now on.
				needToUnlinkLockFile_ = true;
				FileOutputStream out = new FileOutputStream(lockFile_);
				// Registers deletion at normal JVM exit in case removeLockFile is never reached.
				lockFile_.deleteOnExit();
				PrintWriter output = new PrintWriter(out);
				output.println("File was locked by user: " + USER_ + " on "
						+ today.toString());
				output.close();
			}
		} catch (IOException e) {
			// Each branch prints the stack trace and rethrows the same exception unchanged, so the
			// constructor's caller sees the original failure.
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} catch (Throwable th) {
			th.printStackTrace();
			throw th;
		}
	}

	/**
	 * create the root node
	 *
	 * @param rootName
	 * @return Object
	 * @throws Throwable
	 */
	final public Object createRoot(String rootName) throws Throwable {
		// Only a writable instance may build a root, and only when no document exists yet; a
		// parsed file or a second call fails.
		if (!writable_) {
			fail("file is read only can not update");
		}

		if (document_ == null) {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// A fresh non-validating builder is used because parser_ exists only when a file was
			// parsed.
			document_ = factory.newDocumentBuilder().newDocument();
			Element root = document_.createElement(rootName);
			document_.appendChild(root);
		} else {
			fail("Root element is already created");
		}
		// Marking the change makes save write even a document that holds nothing but the new root.
		objectChanged_ = true;

		return (Object) document_.getDocumentElement();
	}

	/**
	 * return the root
	 *
	 * @return Object
	 * @throws Throwable
	 */
	final public Object getRoot() throws Throwable {
		// Returns null when there is no document, so callers can test for it before calling
		// createRoot.
		if (document_ != null && document_.getDocumentElement() != null)
			return (Object) document_.getDocumentElement();
		else
			return null;
	}

	/**
	 * return a list of objects whose name is elementName
	 *
	 * @param elementName
	 * @return List
	 * @throws Throwable
	 */
	public List findElements(String elementName) throws Throwable {
		// Searches the direct children of the root with an empty condition set, so every child
		// element with this tag is returned; the result is null when there is no document.
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		Properties props = new Properties();
		return findElements(elementName, props);
	}

	/**
	 * return a list of objects whose name is elementName
	 *
	 * @param element
	 * @param elementName
	 * @return List
	 * @throws Throwable
	 */
	public List findElements(Object element, String elementName)
			throws Throwable {
		// Same as the root form, but searches the direct children of the given element.
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		Properties props = new Properties();
		return findElements(element, elementName, props);
	}

	/**
	 * return object by a name and properties
	 */
	final public Object findElement(String elementName, Properties props)
			throws Throwable {
		// Starts from the root element and returns null, rather than failing, when there is no
		// document.
		if (document_ != null && document_.getDocumentElement() != null)
			return findElement(document_.getDocumentElement(),
					elementName, props);
		else
			return null;
	}

	/**
	 * find the elements in a node
	 */
	final public Object findElement(Object anObject, String elementName,
			Properties props) throws Throwable {
		Element node = null;
		// The type check comes first, so a null anObject is reported as a wrong type rather than
		// as null.
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		node = (Element) anObject;

		// Only direct children are scanned, in document order, and the first match is returned.
		NodeList childList = node.getChildNodes();
		Node aNode = null;
		boolean alreadyInList = false;
		for (int i = 0; !alreadyInList && i < childList.getLength(); i++) {
			aNode = childList.item(i);
			if (aNode.getNodeType() == Node.ELEMENT_NODE) {
				if (elementName.equals(aNode.getNodeName())) {
					NamedNodeMap attributeList = aNode.getAttributes();
					// An empty condition set matches the first child with this tag, whatever its
					// attributes.
					if (props.size() == 0)
						return aNode;
					// elementName is the only element , no condition needed
					if (props.size() <= attributeList.getLength()) {
						int matchCount = 0;
						// match only when props is smaller
						// than object's attributes
						for (int j = 0; j < attributeList.getLength(); j++) {
							String value = (String) props.get(attributeList
									.item(j).getNodeName());

							if (value != null
									&& value.equals(attributeList.item(j)
											.getNodeValue())) {
								matchCount++;
								if (matchCount == props.size()) {
									// all properties matched
									return aNode;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * return the a list of object whose name is elementName and have properties
	 * the same as props
	 */
	final public List findElements(String elementName, Properties props)
			throws Throwable {
		if (document_ != null && document_.getDocumentElement() != null)
			return findElements(document_.getDocumentElement(),
					elementName, props);
		else
			return null;
	}

	/**
	 * return the object
	 */
	final public Object findElement(Object anObject, String elementName,
			String key1, String val1, String key2, String val2) throws Throwable {
		Properties props = new Properties();
		props.setProperty(key1, val1);
		props.setProperty(key2, val2);
		return findElement(anObject, elementName, props);
	}

	/**
	 * return the object
	 */
	final public Object findElement(String elementName, String key, String val)
			throws Throwable {
		// Convenience form: a single attribute condition, checked against the root's direct
		// children.
		return findElement(document_.getDocumentElement(),
				elementName, key, val);
	}

	/**
	 * find the object
	 */
	final public Object findElement(Object anObject, String elementName,
			String key, String val) throws Throwable {
		// Wraps the single key and value in a Properties object and applies the same matching rule
		// as the Properties form.
		Properties props = new Properties();
		props.setProperty(key, val);
		return findElement(anObject, elementName, props);
	}

	/**
	 * find all elements in anObject
	 */
	final public List findElements(Object anObject, String elementName,
			Properties props) throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}

		// Uses the same matching rule as findElement, but collects every matching direct child
		// instead of stopping at the first; no match gives an empty list, not null.
		List o = new LinkedList();
		node = (Element) anObject;
		NodeList childList = node.getChildNodes();
		Node aNode = null;
		boolean alreadyInList = false;
		for (int i = 0; !alreadyInList && i < childList.getLength(); i++) {
			aNode = childList.item(i);
			if (aNode.getNodeType() == Node.ELEMENT_NODE) {
				if (elementName.equals(aNode.getNodeName())) {
					NamedNodeMap attributeList = aNode.getAttributes();
					// With no conditions, each same-named child is added here. The attribute loop
					// below then adds nothing, because every lookup in an empty props returns
					// null, so no element is added twice.
					if (props.size() == 0)
						o.add(childList.item(i));
					// elementName is the only element , no condition needed
					if (props.size() <= attributeList.getLength()) {
						int matchCount = 0;
						// add this object into list only when props is smaller
						// than object's attributes
						for (int j = 0; j < attributeList.getLength(); j++) {
							String value = (String) props.get(attributeList
									.item(j).getNodeName());

							if (value != null
									&& value.equals(attributeList.item(j)
											.getNodeValue())) {
								matchCount++;
								if (matchCount == props.size()) {
									// all properties matched
									o.add(childList.item(i));
								}
							}
						}
					}
				}
			}
		}
		return o;
	}

	/**
	 * return the name of the object
	 */
	final public String getNodeName(Object anObject) throws Throwable {
		Element node = null;
		// Requires an Element; the returned name is the tag name, the same one the find methods
		// compare against.
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		node = (Element) anObject;
		return node.getNodeName();
	}

	/**
	 * return a list of objects whose parent is the root
	 */
	final public List getChildren() throws Throwable {
		// Returns null when there is no document; otherwise it lists the root's direct children.
		if (document_ != null && document_.getDocumentElement() != null)
			return getChildren(document_.getDocumentElement());
		else
			return null;
	}

	/**
	 * return a list of all child nodes of anObject
	 */
	final public List getChildren(Object anObject) throws Throwable {
		Node node = null;
		// Unlike the tag lookups, any Node is accepted here.
		if (!(anObject instanceof Node)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		List o = new LinkedList();
		node = (Node) anObject;
		// Every child node is returned in document order, including text, whitespace and comment
		// nodes, not only elements.
		NodeList rootChildren = node.getChildNodes();
		for (int i = 0; i < rootChildren.getLength(); i++) {
			o.add((Object) rootChildren.item(i));
		}
		return o;
	}

	/**
	 * return a list of all the elements with tag tagName
	 */
	final public List getAllNodesWithTag(String tagName) throws Throwable {
		// Returns null when there is no document; otherwise it lists the root's direct children
		// with this tag.
		if (document_ != null && document_.getDocumentElement() != null)
			return getAllNodesWithTag(document_.getDocumentElement(),
					tagName);
		else
			return null;
	}

	/**
	 * return a list of all the elements with tag tagName
	 */
	final public List getAllNodesWithTag(Object anObject, String tagName)
			throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		List o = new LinkedList();
		node = (Element) anObject;
		NodeList rootChildren = node.getChildNodes();
		Node aNode = null;
		// Only direct element children with an exact tag match are kept; no attribute test is
		// applied.
		for (int i = 0; i < rootChildren.getLength(); i++) {
			aNode = rootChildren.item(i);
			if (aNode.getNodeType() == Node.ELEMENT_NODE) {
				if (tagName.equals(aNode.getNodeName())) {
					o.add((Object) aNode);
				}
			}
		}
		return o;
	}

	/**
	 * return a list of all the elements with tag tagName
	 */
	final public List getAllNodesWithTagAnyWhere(String tagName)
			throws Throwable {
		// Returns null when there is no document; otherwise it searches the whole tree under the
		// root.
		if (document_ != null && document_.getDocumentElement() != null)
			return getAllNodesWithTagAnyWhere(
					document_.getDocumentElement(), tagName);
		else
			return null;
	}

	/**
	 * return a list of all the elements with tag tagName
	 */
	final public List getAllNodesWithTagAnyWhere(Object anObject,
			String tagName) throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		List o = new LinkedList();
		node = (Element) anObject;
		// getElementsByTagName searches all descendants at any depth, in document order, and does
		// not include anObject itself; "*" matches every element.
		NodeList nl = node.getElementsByTagName(tagName);
		Element element = null;
		for (int i = 0; i < nl.getLength(); i++) {
			element = (Element) nl.item(i);
			o.add((Object) element);
		}
		return o;
	}

	/**
	 * open an element
	 */
	public Object openElement(String elementName) throws Throwable {
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		Properties props = new Properties();
		// Returns the first root child with this tag, creating one without attributes only when
		// none exists. openOnly true skips the duplicate check, since the search has already found
		// nothing.
		Object o = findElement(elementName, props);
		if (o == null)
			o = addElement(elementName, props, true);
		return o;
	}

	/**
	 * open an element
	 */
	public Object openElement(Object anObject, String elementName)
			throws Throwable {
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		Properties props = new Properties();
		// Same find-or-create step, but under the given element instead of the root.
		Object o = findElement(anObject, elementName, props);
		if (o == null) {
			o = addElement(anObject, elementName, props, true);
		}
		return o;
	}

	/**
	 * add an object in the form of <elementName (with properties)</elementName>
	 */
	final public Object addElement(String elementName, Properties props,
			boolean openOnly) throws Throwable {
		// Elements are added under the root, so a document with a root element is required.
		if (document_ == null || document_.getDocumentElement() == null) {
			fail("document is null");
		}

		return addElement(document_.getDocumentElement(), elementName,
				props, openOnly);
	}

	/**
	 * add an object in the form of <elementName (with properties)</elementName>
	 */
	final public Object addElement(Object anObject, String elementName,
			Properties props, boolean openOnly) throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document is null");
		}
		node = (Element) anObject;
		// With openOnly false, a child with the same name and matching attribute values under this
		// parent is refused; with true, duplicates are allowed.
		if (!openOnly) {
			if (findElement(anObject, elementName, props) != null) {
				// duplicate key..
				fail("duplicate keys:" + props.toString());
			}
		}

		Element product = null;
		product = document_.createElement(elementName);
		// Keys and values come from two separate enumerations of props, paired step by step; the
		// pairing relies on both walking props in the same order.
		Enumeration keys = props.keys();
		Enumeration values = props.elements();
		String key, value;
		while (keys.hasMoreElements() && values.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = (String) values.nextElement();
			// Empty keys or values are refused. The new element is appended only after this loop,
			// so a refusal leaves the document unchanged.
			if (key != null && key.length() != 0)
				;
			else
				fail("key name is empty ");
			if (value != null && value.length() != 0)
				;
			else
				fail("value for key '" + key + "' is empty ");

			product.setAttribute(key, value);
		}
		// The new element always goes last among the parent's children.
		node.appendChild(product);

		objectChanged_ = true;
		return (Object) product;
	}

	/**
	 * Remove the element
	 */
	public void removeElement(String elementName) throws Throwable {
		// Removes the first root child with this tag, whatever its attributes.
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		Properties props = new Properties();
		removeElement(elementName, props);
	}

	/**
	 * Remove the element
	 */
	public void removeElement(Object anObject, String elementName)
			throws Throwable {
		if (elementName == null || elementName.length() == 0)
			fail(" elementName is empty.");
		// With an empty condition set, the first child of anObject with this tag is the one
		// removed.
		Properties props = new Properties();
		removeElement(anObject, elementName, props);
	}

	/**
	 * Remove the element
	 */
	final public void removeElement(String elementName, Properties props)
			throws Throwable {
		// Requires a document with a root element, then removes from the root's direct children.
		if (document_ == null || document_.getDocumentElement() == null) {
			fail("document is null ");
		}
		removeElement(document_.getDocumentElement(), elementName, props);
	}

	/**
	 * Remove the element
	 */
	final public void removeElement(Object anObject) throws Throwable {
		Element node = null;
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || document_.getDocumentElement() == null) {
			fail("document is null ");
		}
		if (anObject == null) {
			fail("element is null ");
		}
		node = (Element) anObject;

		// The document element is never removed through this method.
		if (node == document_.getDocumentElement()) {
			fail(" the root to the document should not be removed");
		}
		Node parent = node.getParentNode();
		// A node that is already detached has no parent; it is left alone and the document is not
		// marked changed.
		if (parent != null) {
			parent.removeChild(node);
			objectChanged_ = true;
		}
		return;
	}

	/**
	 * Remove the element
	 */
	final public void removeElement(Object anObject, String elementName,
			Properties props) throws Throwable {
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		// Only the first direct child that matches the name and attribute values is removed; no
		// match is a silent no-op and leaves objectChanged_ unchanged.
		Object o = findElement(anObject, elementName, props);
		if (o != null) {
			((Node) anObject).removeChild((Node) o);
			objectChanged_ = true;
		}
	}

	/**
	 * return the content of the attribute
	 */
	public String getOneAttribute(Object anObject, String key) throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		node = (Element) anObject;

		// The DOM getAttribute returns an empty string for a missing attribute, so absence and an
		// empty value look the same to the caller.
		return new String(node.getAttribute(key));
	}

	/**
	 * return all the attribute whose key is "key"
	 */
	final public Properties getAttribute(Object anObject, String key)
			throws Throwable {
		Node node = null;
		if (!(anObject instanceof Node)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		Properties props = new Properties();
		node = (Node) anObject;
		NamedNodeMap nodeMap = node.getAttributes();

		// The result holds at most one entry, the attribute named key, and is empty when that
		// attribute is absent.
		for (int i = 0; i < nodeMap.getLength(); i++) {
			if (key.equals(nodeMap.item(i).getNodeName())) {
				props.setProperty(nodeMap.item(i).getNodeName(), nodeMap.item(i)
						.getNodeValue());
				break;
			}
		}
		return props;
	}

	/**
	 * return the attributes of an object
	 */
	final public Properties getAttributes(Object anObject) throws Throwable {
		Node node = null;
		if (!(anObject instanceof Node)) {
			fail("incorrect object type, expected type Element");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}
		Properties props = new Properties();
		node = (Node) anObject;
		NamedNodeMap nodeMap = node.getAttributes();
		// Every attribute is copied into a new Properties object, so editing the result does not
		// touch the node.
		for (int i = 0; i < nodeMap.getLength(); i++) {
			props.setProperty(nodeMap.item(i).getNodeName(), nodeMap.item(i)
					.getNodeValue());
		}
		return props;
	}

	/**
	 * set the attribute of an object
	 *
	 * @param theObject
	 * @param name
	 * @param val
	 * @throws Throwable
	 */
	public void setAttribute(Object theObject, String name, String val)
			throws Throwable {
		Element node = null;
		System.out.println("DEBUG xml.setAttribute1 805");
		if (!(theObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || theObject == null) {
			fail("document or element is null ");
		}

		// The DOM setAttribute replaces an existing value or adds the attribute; unlike
		// addElement, empty values are accepted.
		objectChanged_ = true;

		node = (Element) theObject;
		node.setAttribute(name, val);
	}

	/**
	 * set the attribute of an object
	 *
	 * @param anObject
	 * @param key
	 * @param name
	 * @param val
	 * @throws Throwable
	 */
	final public void setAttribute(Object anObject, Set key, String name,
			String val) throws Throwable {
		Element node = null;
		System.out.println("DEBUG xml.setAttribute1 827");
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}

		// Unlike the three-argument form, a null or empty name is refused here.
		if (name == null || name.length() == 0)
			fail("key name is empty ");
		node = (Element) anObject;
		if (key.contains(name)) {
			node.getAttribute(name);
		}
		// Replaces the value or adds the attribute, then marks the document changed.
		node.setAttribute(name, val);
		objectChanged_ = true;
	}

	/**
	 * set the attribute of an object
	 *
	 * @param anObject
	 * @param key
	 * @param attributes
	 * @throws Throwable
	 */
	final public void setAttributes(Object anObject, Set key,
			Properties attributes) throws Throwable {
		Element node = null;
		System.out.println("DEBUG xml.setAttributes 859");
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}

		Enumeration names = attributes.keys();
		Enumeration values = attributes.elements();
		String name, val;
		// Each entry is written in turn, and values are not checked for emptiness. Entries written
		// before a refused empty name stay applied, and objectChanged_ is set only if at least one
		// pair was written.
		while (names.hasMoreElements() && values.hasMoreElements()) {
			name = (String) names.nextElement();
			val = (String) values.nextElement();
			if (name == null || name.length() == 0)
				fail("key name is empty ");

			node = (Element) anObject;
			node.setAttribute(name, val);
			objectChanged_ = true;
		}
	}

	/**
	 * delete an attribute of an object
	 *
	 * @param anObject
	 * @param key
	 * @param name
	 * @throws Throwable
	 */
	final public void deleteAttribute(Object anObject, Set key, String name)
			throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}

		node = (Element) anObject;
		// Removing an attribute that does not exist changes nothing in the DOM, yet the document
		// is still marked changed.
		node.removeAttribute(name);
		objectChanged_ = true;
	}

	/**
	 * delete the attributes of an object
	 *
	 * @param anObject
	 * @param key
	 * @param attributes
	 * @throws Throwable
	 */
	final public void deleteAttributes(Object anObject, Set key,
			Properties attributes) throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document or element is null ");
		}

		// Only the names in attributes are used; their values are ignored. Names processed before
		// a refused empty one have already been removed.
		Enumeration names = attributes.keys();
		String name;
		while (names.hasMoreElements()) {
			name = (String) names.nextElement();
			if (name == null || name.length() == 0)
				fail("key name is empty ");
			node = (Element) anObject;
			node.removeAttribute(name);
			objectChanged_ = true;
		}
	}

	/**
	 * print the document
	 */
	final public void printDocument() {
		// Dumps the whole tree to standard output, starting at the document node.
		printNode(document_, 0);
	}

	/**
	 * parse the file
	 *
	 * @param uri
	 * @throws Throwable
	 */
	private void parseFile(String uri) throws Throwable {
		try {
			// normalize merges adjacent text nodes under the root, so printing and traversal see
			// one text node per run.
			document_ = parser_.parse(uri);
			if (document_ != null)
				document_.getDocumentElement().normalize();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * print file with tab
	 */
	private void printTabs(int numTabs) {
		// Prints one space per level, not a tab.
		for (int i = 0; i < numTabs; i++) {
			System.out.print(" ");
		}
	}

	/**
	 * print the node
	 */
	private void printNode(Node node, int level) {
		// Works by recursion: attributes follow the tag name as name,value, each preceded by
		// level+1 spaces; text nodes, including whitespace-only ones, print on their own line;
		// comments and other node types are skipped.
		switch (node.getNodeType()) {
		case Node.DOCUMENT_NODE:
			// recurse on the document element
			printNode(((Document) node).getDocumentElement(), level);
			break;
		case Node.ELEMENT_NODE:
			printTabs(level);
			// header
			System.out.print("<" + node.getNodeName());
			// attributes
			Node child = null;
			NamedNodeMap attrs = node.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				printTabs(level + 1);
				System.out.print(attrs.item(i).getNodeName() + ","
						+ attrs.item(i).getNodeValue());
			}
			// An element with any child, even whitespace text, is printed with separate open and
			// close tags.
			if (node.getFirstChild() == null) {
				// end of an empty tag
				System.out.println("/>");
			} else {
				printTabs(level);
				// end of a non-empty tag
				System.out.println(">");
				// children
				child = node.getFirstChild();
				while (child != null) {
					printNode(child, level + 1);
					child = child.getNextSibling();
				}
				// footer
				printTabs(level);
				System.out.println("</" + node.getNodeName() + ">");
			}
			break;
		case Node.TEXT_NODE:
			printTabs(level + 1);
			System.out.println(node.getNodeValue());
			break;
		default:
			break;
		}
	}

	/**
	 * throw a RegistryException
	 */
	protected void fail(String msg) throws RegistryException {
		// Always throws, which is why the callers use it as a guard: code after a fail call runs
		// only when the check passed.
		throw new RegistryException(msg);

	}

	/**
	 * close the document
	 */
	final public synchronized void close(boolean toSave) throws Throwable {
		// With toSave true the document is written first. removeLockFile then does nothing
		// further, because save has already released the lock; after close the instance can no
		// longer be saved or updated.
		if (toSave)
			save();
		removeLockFile();
	}

	/**
	 * save the document to file
	 */
	protected final synchronized void save() throws RegistryException {
		// Must be called while the instance is still writable, that is, before close or
		// removeLockFile.
		if (!writable_) {
			fail("file is read only can not update");
		}

		// ensure that it will not continue to be called if the
		// lock file no longer exists.
		removeLockFile();

		// With no changes, the lock is still released but the file is left untouched.
		if (!objectChanged_)
			return;

		FileOutputStream o = null;

		try {

			// Truncates and rewrites the whole file through an identity Transformer, which copies
			// the DOM out as XML without a stylesheet.
			o = new FileOutputStream(aFile_);
			DOMSource source = new DOMSource(document_);
			StreamResult result = new StreamResult(o);

			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();

			transformer.transform(source, result);
			o.close();

		} catch (TransformerConfigurationException e) {
			// Each failure is printed and rewrapped as a RegistryException that carries only the
			// message.
			e.printStackTrace();
			throw new RegistryException(e.getMessage());
		} catch (TransformerException e) {
			e.printStackTrace();
			throw new RegistryException(e.getMessage());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new RegistryException(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new RegistryException(e.getMessage());
		}
	}

	// TEST ROUTINE
	// test for add elment
	private final Object testAddElement(String name, String release,
			String format, Properties attributes) throws Throwable {
		// Builds a PRODUCT under the root with NAME, RELEASE and FORMAT attributes; openOnly false
		// makes a second PRODUCT with the same three values fail as a duplicate.
		Properties props = new Properties();
		props.setProperty("NAME", name);
		props.setProperty("RELEASE", release);
		props.setProperty("FORMAT", format);

		return addElement("PRODUCT", props, false); // openOnly is false
	}

	// test for add elment
	Object testAddComponent(Object product, String name, Properties attributes)
			throws Throwable {
		Element comp;
		Properties props = new Properties();
		props.setProperty("NAME", name);

		// Looks up a COMPONENT with this NAME first and adds one only when none is found, so a
		// repeated name returns the existing element instead of failing the duplicate check.
		comp = (Element) findElement(product, "COMPONENT", props);
		if (comp == null) {
			// don't allow duplicate
			comp = (Element) addElement(product, "COMPONENT", props, false); // openOnly is false
		}

		return (Object) comp;
	}

	/**
	 * return the host name of the local machine
	 */
	final public static String getLocalHostName() throws Throwable {
		String hostName;
		// On HP-UX the JVM-wide IPv4/IPv6 preference properties are set before the host lookup.
		if (System.getProperty("os.name").equals("HP-UX")) {
			System.setProperty("java.net.preferIPv4Stack", "false");
			System.setProperty("java.net.preferIPv6Stack", "true");
		}

		// Keeps only the first dot-separated label of the host name: a host named alpha.beta.gamma
		// yields alpha.
		StringTokenizer st = new StringTokenizer(InetAddress.getLocalHost()
				.getHostName(), ".");
		hostName = new String(st.nextToken());

		return hostName;
	}

	@Override
	public String toString() {
		String o = new String("null");
		if (parser_ != null)
			o = parser_.toString();
		return "";
	}

	// test for reading a read only file
	static void testReadOnly() throws Throwable {
		// Read-only open: no lock is taken, and a missing file fails in the constructor.
		XmlParser xml = new XmlParser(
				"/nfs/home/sample/data",
				"personal.xml", "ROOT", false);
		xml.printDocument();
	}

	// test creating a new file
	static void testCreateNew() throws Throwable {
		// Writable open of test.xml in the working directory; a missing file gets a ROOT element.
		XmlParser xml = new XmlParser(DIRNAME_, "test.xml", "ROOT", true);
		try {
			Properties props = new Properties();
			props.setProperty("tmp", "attr");
			Object product = xml.testAddElement("sample", "rel", "for", props);
			// The second WLS2 call finds the first one and returns it, so the tree ends up holding
			// two COMPONENT elements.
			xml.testAddComponent(product, "WLS", props);
			xml.testAddComponent(product, "WLS2", props);
			xml.testAddComponent(product, "WLS2", props);
			xml.printDocument();
			// save writes the file and releases the lock; close(false) in finally then only makes
			// sure the lock is gone, including after a failure.
			xml.save();
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			xml.close(false);
		}
	}

	public static void main(String args[]) {
		try {

			// Both tests share one try, so if the read-only test throws, the create test never
			// runs.
			testReadOnly();
			testCreateNew();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Exposes the live Document. Edits made through it bypass writable_ and objectChanged_, so
	 * save ignores them unless some mutator here also ran.
	 */
	public final Object getDocument() throws Throwable {
		return (Object) document_;
	}

	final public Object addElement(String elementName, Properties props,
			boolean openOnly, boolean appendOnlyAsFirstChild) throws Throwable {
		// Same as the three-argument root form, plus a choice of where to place the new element.
		if (document_ == null || document_.getDocumentElement() == null) {
			fail("document is null");
		}

		return addElement(document_.getDocumentElement(),
				elementName, props, openOnly, appendOnlyAsFirstChild);
	}

	public final Object addElement(Object anObject, String elementName,
			Properties props, boolean openOnly, boolean appendOnlyAsFirstChild)
			throws Throwable {
		Element node = null;
		if (!(anObject instanceof Element)) {
			fail("incorrect object type, expected type Element");
		}
		if (!writable_) {
			fail("file is read only can not update");
		}
		if (document_ == null || anObject == null) {
			fail("document is null");
		}
		node = (Element) anObject;
		// The duplicate check and the attribute validation below match the other addElement.
		if (!openOnly) {
			if (findElement(anObject, elementName, props) != null) {
				// duplicate key..
				fail("duplicate keys:" + props.toString());
			}
		}

		Element product = null;
		product = document_.createElement(elementName);
		Enumeration keys = props.keys();
		Enumeration values = props.elements();
		String key, value;
		while (keys.hasMoreElements() && values.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = (String) values.nextElement();
			if (key != null && key.length() != 0)
				;
			else
				fail("key name is empty ");
			if (value != null && value.length() != 0)
				;
			else
				fail("value for key '" + key + "' is empty ");

			product.setAttribute(key, value);
		}

		// Places the new element before the current first child of any kind, including whitespace
		// text; an empty parent simply gets it appended.
		if (appendOnlyAsFirstChild) {
			Node child = node.getFirstChild();
			if (child != null)
				node.insertBefore(product, child);
			else
				node.appendChild(product);
		} else
			node.appendChild(product);

		objectChanged_ = true;
		return (Object) product;
	}

	/**
	 * open the child elementName of anObject whose Name attribute is name, adding it if missing
	 */
	public Object openElement(Object anObject, String elementName, String name)
			throws Throwable {
		// Matches on the Name attribute alone, so extra attributes on an existing element do not
		// matter; when none matches, a child carrying only Name is added, with openOnly true since
		// the search has already failed.
		Object o = findElement(anObject, elementName, "Name", name);
		if (o == null) {
			Properties props = new Properties();
			props.setProperty("Name", name);
			o = addElement(anObject, elementName, props, true);
		}
		return o;
	}

	/**
	 * open the child elementName of the root whose Name attribute is name
	 */
	public Object openElement(String elementName, String name) throws Throwable {
		// With no document, getRoot returns null and the lookup then fails its type check.
		return openElement(getRoot(), elementName, name);
	}
}
