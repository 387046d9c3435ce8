/*
 * Holds a set of strings kept sorted in a TreeSet and derives new lists from it by union,
 * intersection, difference, and by dropping names that already exist as files in a directory. Each
 * derived list starts as a copy of this one, and only the copy is changed, so neither operand is
 * altered. getSet returns the live set, so edits made through it change the list. Lists are saved
 * and restored with Java object serialization, either on a given stream or on a named file.
 */
package com.bea.installer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class IUList {
	
	/**
	 * Sorted by String natural order, so iteration and println output are alphabetical, and a
	 * duplicate add is kept once.
	 */
	private TreeSet hashSet_ = null;

	public IUList() throws Throwable {
		
		hashSet_ = new TreeSet();
	}

	public IUList(Set set) throws Throwable{
		
		
		hashSet_ = new TreeSet(set);
	}

	public IUList(IUList list) throws Throwable{
		
		
		hashSet_ = new TreeSet(list.getSet());
	}
	/**
	 * Adopts the given set itself rather than a copy; only deserialize calls it, with a freshly
	 * read set.
	 */
	private IUList(TreeSet theSet) throws Throwable{
		
		hashSet_ = theSet;
	}

	public boolean add(String s) throws Throwable{
		
		return hashSet_.add(s);
	}
	
	public Set getSet() throws Throwable{
		return hashSet_;
	}
	
	public IUList union(IUList that) throws Throwable{
		
		IUList union = new IUList(this);
		
		Set unionSet = union.getSet();
		
		// Works on the copy made above: {a, b} union {b, c} gives {a, b, c} and leaves both inputs
		// as they were.
		unionSet.addAll(that.getSet()); 
		
		return union;
	}
	
	public IUList intersect(IUList that) throws Throwable{
		
		IUList common = new IUList(this);
		
		Set commonSet = common.getSet();
		commonSet.retainAll(that.getSet());

		return common;
	}
	
	public IUList exclude(IUList that) throws Throwable{

		IUList exclude = new IUList(this);

		Set excludeSet = exclude.getSet();
		excludeSet.removeAll(that.getSet());

		return exclude;
	}
	 
	/**
	 * Returns the entries that do not exist as files in the given directory.
	 * If dir is not a directory, a copy of this list is returned.
	 */
	public IUList exclude(String dir) throws Throwable{
		
		File pfolder = new File(dir);
		if (!pfolder.isDirectory()) return (new IUList(this)); 
		
		IUList newList = new IUList();

		Iterator iter = this.getSet().iterator();
		while (iter.hasNext()) {
			String name = (String) iter.next();
			// Builds the path from the directory's File form plus the separator, so dir "lib" and
			// entry "x.jar" check "lib/x.jar" on Unix.
			String checkName = pfolder + File.separator + name;
			File check = new File(checkName);
			if (!check.exists()) newList.add(name);
		}
		
		return newList;
	}

	public boolean remove(String s) throws Throwable {
		
		return hashSet_.remove(s);
	}

	public boolean exists(String s) throws Throwable {
		
		return hashSet_.contains(s);
	}

	public Iterator getIterator() throws Throwable{

		return getSet().iterator();
	}
	public void serialize(ObjectOutputStream out) throws Throwable{

		out.writeObject(hashSet_);
		out.flush();
		// Closing here also closes the caller's stream, so it cannot be written to again.
		out.close();
	}
	public static IUList deserialize(ObjectInputStream in) throws Throwable{

		TreeSet s = null;
		s = (TreeSet) in.readObject();
		
		return (new IUList(s));
	}

	public void serialize(String file) throws Throwable{

		FileOutputStream f_out = new FileOutputStream(file);
		
		ObjectOutputStream out = new ObjectOutputStream(f_out);
		serialize(out);
	}
	public static IUList deserialize(String file) throws Throwable{

		IUList list = new IUList();
		FileInputStream f_in = new FileInputStream(file);
		
		ObjectInputStream in = new ObjectInputStream(f_in);

		list = deserialize(in);
		in.close();
		return(list);
	}
	final public void println(String myListName) throws Throwable{

		Iterator iter = getIterator();
		int i = 0;
		System.out.println("Start printing " + myListName);
		while (iter.hasNext()) 
		System.out.println(++i + "\t: " + (String) iter.next());
		System.out.println("Finish printing " + myListName);
	}
}
