package com.bea.installer.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

/**
 * File manipulation utilities for the installer.
 * 
 */
public class IUFile {
    private IUFile() {
    }

    public static void main(String[] args) {
        try {
            if (args.length > 1) {
                getIUList(args[0], args[1]);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * moves one file or directory to another by copying it and then deleting the original
     * 
     * @param from file to be moved
     * @param to new file name
     * @return true if success
     * @throws Throwable generic error
     */

    public static boolean move(String from, String to) throws Throwable {
        File fromFile = new File(from);
        File toFile = new File(to);
        // File.equals compares abstract paths, so two different spellings of the same file are not
        // caught here.
        if (fromFile.equals(toFile)) {
            System.err.println("from and to file names '" + from + " are identical, not copying");
            return false;
        }

        boolean ok = copy(fromFile, toFile);
        // The source is deleted only after every copy succeeded, so a failed copy leaves the
        // original in place.
        if (ok) ok = deleteFile(fromFile);
        return ok;
    }

    /**
     * copies one file or directory to another
     * 
     * @param from file or directory to be copied
     * @param to new file or directory name
     * @return true if success
     * @throws Throwable generic error
     */
    public static boolean copy(String from, String to) throws Throwable {
        File fromFile = new File(from);
        File toFile = new File(to);
        if (fromFile.equals(toFile)) {
            System.err.println("from and to file names '" + from + " are identical, not copying");
            return false;
        }
        return copy(fromFile, toFile);
    }

    /**
     * Copies a directory tree, or a file into a file or into an existing directory; copying stops
     * after the first failed entry.
     */
    private static boolean copy(File from, File to) throws Throwable {
        boolean ok = true;
        if (from.isDirectory()) {
            String entry;
            File entFile;
            File[] entries = from.listFiles();
            // A plain file at the target path is replaced by a directory of the same name.
            if (to.isFile()) {
                if (!to.delete()) System.err.println("unable to delete dir " + to.getAbsolutePath());
            }
            if (!to.exists()) {
                if (!to.mkdir()) System.err.println("unable to create dir " + to.getAbsolutePath());
            }
            for (int i = 0; i < entries.length; ++i) {
                if (entries[i].isDirectory()) {
                    entry = to.getAbsolutePath() + File.separator + entries[i].getName();
                    entFile = new File(entry);
                    if (ok) ok = copy(entries[i], entFile);
                } else {
                    entry = to.getAbsolutePath() + File.separator + entries[i].getName();
                    entFile = new File(entry);
                    if (ok) ok = copyFile(entries[i], entFile);
                }
            }
            // The directory time is set after its contents are written, because writing entries
            // updates it.
            to.setLastModified(from.lastModified());
        } else if (to.isDirectory()) {
            String entry = to.getAbsolutePath() + File.separator + from.getName();
            ok = copyFile(from, new File(entry));
        } else {
            ok = copyFile(from, to);
        }
        return ok;
    }

    /**
     * Copies byte by byte, then succeeds only if both lengths match and the source modification
     * time could be set on the copy.
     */
    private static boolean copyFile(File from, File to) throws Throwable {
        BufferedInputStream fromS = new BufferedInputStream(new FileInputStream(from));
        BufferedOutputStream toS = new BufferedOutputStream(new FileOutputStream(to));
        int c;
        while ((c = fromS.read()) != -1) {
            toS.write(c);
        }
        toS.flush();
        fromS.close();
        toS.close();
        boolean ok = false;
        if (from.length() == to.length()) {
            ok = to.setLastModified(from.lastModified());
        } else {
            System.err.println("file size error " + to.getAbsolutePath());
        }
        return ok;
    }

    /**
     * deletes one file or directory
     * 
     * @param entry name of file or directory to be deleted
     * @return true if success
     * @throws Throwable generic error
     */
    public static boolean deleteFile(String entry) throws Throwable {
        return deleteFile(new File(entry));
    }

    /**
     * deletes one file or directory
     * 
     * @param entryFile file or directory to be deleted
     * @return true if success
     * @throws Throwable generic error
     */
    public static boolean deleteFile(File entryFile) throws Throwable {
        // Children are deleted first because File.delete refuses a non-empty directory; the first
        // failure stops the rest.
        boolean ok = true;
        if (entryFile.isDirectory()) {
            File[] entries = entryFile.listFiles();
            for (int i = 0; i < entries.length; ++i) {
                if (ok) ok = deleteFile(entries[i]);
            }
        }
        if (ok) ok = entryFile.delete();
        return ok;
    }

    /**
     * checks that the source is a directory and creates the target directory; the listed entries are not moved
     * 
     * @param from source directory
     * @param to target directory
     * @param moveList entries to be moved
     * @return always null
     * @throws Throwable generic error
     */
    public static IUList move(String from, String to, IUList moveList) throws Throwable {
        File fromF = new File(from);
        File toF = new File(to);
        if (fromF.equals(toF)) {
            System.out.println("ERROR(IUList::name): " + from + " and " + to + " are identical, not copying");
            return null;
        }
        if (!fromF.isDirectory()) {
            System.out.println("ERROR(IUList::move): " + from + " is not a directory");
            return null;
        }
        if (!toF.isDirectory()) {
            if (!toF.mkdirs()) {
                System.out.println("ERROR(IUList::move): Can not create directory " + to);
                return null;
            }
        }
        return null;
    }

    /**
     * deletes all files in an IUList, ignoring failures
     * 
     * @param dir optional directory relative to which the list is relative to
     * @param list files to delete
     * @throws Throwable generic error
     */
    public static void delete(String dir, IUList list) throws Throwable {

        Iterator iter = list.getIterator();
        while (iter.hasNext()) {
            String entry = (String) iter.next();
            String item = dir + File.separator + entry;
            try {
                // The result is ignored on purpose, so one failed delete does not stop the rest of
                // the list.
                if (!IUFile.deleteFile(new File(item))) ;
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * returns the list of files and directories found under a path
     * 
     * @param baseDir base directory for the configuration
     * @param lookFor file or directory to search for
     * @throws Throwable generic error
     * @return IUList configuration
     */
    public static IUList getIUList(String baseDir, String lookFor) throws Throwable {
        IUList iul = new IUList();
        getIUList(iul, new File(baseDir + File.separator + lookFor), baseDir);
        return iul;
    }

    /**
     * Adds paths relative to baseDir, with directories ending in '/', and walks them recursively.
     */
    private static void getIUList(IUList iul, File lookFor, String baseDir) throws Throwable {
        if (!lookFor.exists()) { return; }
        String tmp;
        if (lookFor.isDirectory()) {
            int baseindex = new File(baseDir).getAbsolutePath().length();
            String tmpBaseDir = lookFor.getAbsolutePath();
            // When the absolute base already ends in a separator (a root such as "/"), baseindex
            // is moved back so the + 1 below skips that separator.
            String lastChar = tmpBaseDir.substring(baseindex - 1, baseindex);
            if (lastChar.equals(File.separator)) baseindex--;
            // The + 1 skips the separator after baseDir; for baseDir "/opt" and "/opt/lib/a.jar"
            // the entry is "lib/a.jar".
            tmp = tmpBaseDir.substring(baseindex + 1);
            iul.add(tmp + '/');
            File[] entries = lookFor.listFiles();
            for (int i = 0; i < entries.length; ++i) {
                getIUList(iul, entries[i], baseDir);
            }
        } else {
            int baseindex = new File(baseDir).getAbsolutePath().length();
            String tmpBaseDir = lookFor.getAbsolutePath();
            String lastChar = tmpBaseDir.substring(baseindex - 1, baseindex);
            if (lastChar.equals(File.separator)) baseindex--;
            tmp = tmpBaseDir.substring(baseindex + 1);
            iul.add(tmp);
        }
    }

    /**
     * returns an IUList for the files listed in an external file, one entry per line
     * 
     * @param taskList external file path to the list of task
     * @throws Throwable generic error
     * @return IUList
     */
    public final static synchronized IUList getIUListFromFile(String taskList) throws Throwable {
        IUList list = new IUList();
        String input = null;
        System.out.println("getting From File " + taskList);
        try {
            BufferedReader inp = new BufferedReader(new FileReader(taskList));
            // ready() may be false before the end of the file, so lines could be left unread when
            // the stream blocks.
            while (inp.ready()) {
                input = inp.readLine();
                if (input != null) list.add(input);
            }
            inp.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return list;
    }

    /**
     * returns an expanded IUList based on the base dir supplied by baseDir
     * 
     * @param baseDir base directory
     * @param iul IUList to expand
     * @throws Throwable generic exception
     * @return expanded IUList
     */

    public static IUList expandIUList(String baseDir, IUList iul) throws Throwable {
        IUList newList = new IUList();
        Iterator elements = iul.getIterator();
        System.out.println("expanding " + baseDir + " items");
        while (elements.hasNext()) {
            // Each listed item is expanded to all paths beneath it, and the results are merged
            // with union.
            newList = newList.union(getIUList(baseDir, (String) elements.next()));
        }
        return newList;
    }
}
