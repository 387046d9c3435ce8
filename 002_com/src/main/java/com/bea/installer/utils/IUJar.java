package com.bea.installer.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

/**
Class to manipulate an Installer Unit Jar file.
 
 */
public class IUJar {
    public static final int READ = 0;
    public static final int WRITE = 1;

    /**
     * Default extraction target, the working directory when the installer starts, or "." if the
     * property is unset.
     */
    private final static String DIRNAME_ =
            System.getProperty("user.dir", ".");

    private JarFile jar_ = null;
    private IUList iuList_;
    private String fileName_;
    private File aFile_;
    private int mode_;
    private JarOutputStream jarOutStream_ = null;
    private FileOutputStream outputStream_ = null;
    private boolean okToWrite_ = false;
    private boolean addedAtLeastOneEntry_ = false;

    public static void main(String[] args) {
        if (args.length > 0) {
            try {
                IUJar jar = new IUJar(args[0], READ);
                IUJar jar2 = new IUJar(args[0] + ".copy", WRITE);
                jar.extract("d:\\java_pao\\TEST"); // Extract
                jar2.append("d:\\java_pao\\TEST", jar.getIUList()); // append to another jar
                jar2.append(jar); // Copy extracted jar to another jar
                jar2.append(jar, jar.getIUList()); // Append extracted jar to another jar
                jar2.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Create an IUJar File object based on a given jar file. This opens the jar file with mode read or write. In read
     * mode the entries of the existing jar are listed. In write mode a new, empty jar is created and filled through
     * IUJar.append; the writing stream is opened only if the file does not exist. Errors are printed, not thrown.
     * 
     * @param filename file name of the file to open
     * @param mode read if open for read, write if for write
     * @throws Throwable generic
     */

    public IUJar(String filename, int mode) throws Throwable {
        try {
            fileName_ = filename;
            mode_ = mode;
            aFile_ = new File(fileName_);
            iuList_ = new IUList();
            okToWrite_ = false;
            switch (mode_) {
                case READ:
                    if (aFile_.exists()) {
                        jar_ = new JarFile(fileName_);
                        Enumeration entries = jar_.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = (JarEntry) entries
                                    .nextElement();
                            // iuList_ records entry names so later appends can skip names that are
                            // already there.
                            iuList_.add(new String(entry.getName()));
                        }
                    } else {
                        throw new FileNotFoundException(fileName_);
                    }
                    break;
                case WRITE:
                    // An existing file is never overwritten; okToWrite_ then stays false and every
                    // append fails.
                    if (!aFile_.exists()) {
                        outputStream_ = new FileOutputStream(fileName_);
                        jarOutStream_ = new JarOutputStream(outputStream_);
                        okToWrite_ = true;
                    } else {
                        fail("file:" + fileName_ + " already exist");
                    }
                    break;
                default:
                    throw new IllegalArgumentException(mode_ + "");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * returns the IUList of this jar file
     * 
     * @throws Throwable generic exception
     * @return IUList
     */

    public IUList getIUList() throws Throwable {
        return iuList_;
    }

    /**
     * returns the java.util.jar.JarFile associated with this IUJar object
     * 
     * @throws Throwable generic exception
     * @return the java.util.jar.JarFile
     */

    public final JarFile getJar() throws Throwable {
        return jar_;
    }

    /**
     * appends to this jar file all entries of another jar file
     * 
     * @param someJar jar whose entries are appended
     * @throws Throwable generic exception
     */

    public void append(IUJar someJar) throws Throwable {
        append(someJar, someJar.getIUList());
    }

    /**
     * appends the listed entries of the jar file specified by someJar. If an entry already exists it will not add it.
     * 
     * @param someJar jar to copy the entries from
     * @param iul entries to append
     * @throws Throwable generic exception
     */

    public void append(IUJar someJar, IUList iul) throws Throwable {
        if (mode_ != WRITE) fail("Not in write Mode");
        if (!okToWrite_) fail("is Not ok write");
        Set s = iul.getSet();
        Iterator iter = s.iterator();

        while (iter.hasNext()) {
            String entry = (String) iter.next();
            // Backslashes become forward slashes because jar entry names use '/', and the lookup
            // and duplicate check use the normalized name.
            String winBadSlash = entry.replace('\\', '/');
            if (iuList_.exists(winBadSlash)) {
                System.out.println("ignoring entry " + winBadSlash
                        + "already exists");
                continue;
            }

            // The name is recorded before the lookup, so a missing entry still counts as present
            // if the append is retried.
            iuList_.add(winBadSlash);
            JarEntry jarEntry = someJar.getJar().getJarEntry(winBadSlash);
            if (jarEntry == null) {
                System.err.println("jar Entry " + winBadSlash
                        + " was not found");
                throw new FileNotFoundException(winBadSlash);
            }
            addedAtLeastOneEntry_ = true;
            JarEntry outEntry = new JarEntry(jarEntry);
            outEntry.setCompressedSize(-1);
            jarOutStream_.putNextEntry(outEntry);
            BufferedInputStream bis = new BufferedInputStream(someJar.getJar()
                    .getInputStream(jarEntry));
            // Not closed on purpose, because closing would close the shared jar stream; flush
            // pushes the bytes into the current entry.
            BufferedOutputStream jarOutput = new BufferedOutputStream(
                    jarOutStream_);
            int c;
            while ((c = bis.read()) != -1)
                jarOutput.write(c);
            jarOutput.flush();
            bis.close();
        }
    }

    /**
     * Add to the jar file the files specified in the IUList. The files are relative to an excluded base directory.
     * 
     * @param dirName_ directory to append
     * @param iul IULIst containing the list of files to add
     * @throws Throwable generic exception
     */
    public void append(String dirName_, IUList iul) throws Throwable {
        // A null list is taken as nothing to add.
        if (iul == null) return;
        if (mode_ != WRITE) fail("Not in write Mode");
        if (!okToWrite_) fail("is Not ok write");
        Set s = iul.getSet();
        Iterator iter = s.iterator();
        JarEntry jarEntry = null;
        while (iter.hasNext()) {
            String entry = (String) iter.next();
            String winBadSlash = entry.replace('\\', '/');
            if (iuList_.exists(winBadSlash)) {
                System.out.println("ignoring entry " + winBadSlash
                        + "already exists");
                continue;
            }
            // The name is recorded even when the file is then skipped because it does not exist.
            iuList_.add(winBadSlash);
            String tmpEntryName = dirName_ + File.separator + winBadSlash;
            File aEntry = new File(tmpEntryName);
            if (!aEntry.exists())
                continue;
            // Directory entries need a trailing '/' for JarEntry.isDirectory to report them as
            // directories.
            if (aEntry.isDirectory() && !winBadSlash.endsWith("/"))
                winBadSlash += "/";
            jarEntry = new JarEntry(winBadSlash);
            jarOutStream_.putNextEntry(jarEntry);
            addedAtLeastOneEntry_ = true;
            if (aEntry.isDirectory())
                continue;
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(aEntry));
            BufferedOutputStream jarOutput = new BufferedOutputStream(
                    jarOutStream_);
            int c;
            while ((c = bis.read()) != -1)
                jarOutput.write(c);
            jarOutput.flush();
            bis.close();
        }
    }

    /**
     * close the stream and flush it
     * 
     * @throws Throwable generic exception
     */
    public void close() throws Throwable {
        // JarOutputStream throws on close when it holds no entries, so an empty jar only closes
        // the underlying file stream.
        if (addedAtLeastOneEntry_ && jarOutStream_ != null)
            jarOutStream_.close();
        else if (outputStream_ != null) outputStream_.close();
        if (jar_ != null) {
            jar_.close();
            jar_ = null;
        }
    }

    /**
     * Extract all entries of this jar file to the given directory. Does NOT extract nested jar files.
     * 
     * @param dest directory to extract to
     * @throws Throwable generic exception
     */

    public void extract(String dest) throws Throwable {
        extract(dest, iuList_);
    }

    /**
     * Extract all entries of this jar file to the user.dir directory
     */

    public void extract() throws Throwable {
        extract(DIRNAME_, iuList_);
    }

    /**
     * extract the entries specified in IUList iLs from this jar to dirName_. Will not extract jars recursively.
     * 
     * @param dirName_ directory to extract to
     * @param iLs List of ItemS
     * @throws Throwable generic exception
     */
    public void extract(String dirName_, IUList iLs) throws Throwable {
        System.out.println("Extracting to " + dirName_);
        try {

            if (dirName_.length() > 0) {
                File d = new File(dirName_);
                if (!d.exists())
                    if (!d.mkdirs())
                        System.err.println("unable to mkdir " + dirName_);
            }
            Set s = iLs.getSet();
            Iterator iter = s.iterator();
            while (iter.hasNext()) {
                String entry = (String) iter.next();
                JarEntry jarEntry = jar_.getJarEntry(entry);
                if (jarEntry == null) {
                    System.err.println("jar Entry " + entry
                            + " was not found");

                    throw new FileNotFoundException(entry);
                }
                System.out.println(jarEntry.getName());
                FileOutputStream outF;
                String tmpEntryName;

                if (dirName_.length() > 0)
                    tmpEntryName = dirName_ + File.separator
                            + jarEntry.getName();
                else
                    tmpEntryName = jarEntry.getName();
                File aFile = new File(tmpEntryName);
                // An empty target means the working directory, which is also the base for the
                // containment check.
                File baseDir = new File(dirName_.length() > 0 ? dirName_ : ".");
                // Rejects entry names such as "../x" or absolute paths that would write outside
                // the target directory.
                if (!isWithin(baseDir, aFile)) {
                    System.err.println("jar Entry " + entry
                            + " is outside of " + baseDir.getPath());
                    throw new IOException("jar entry outside of target directory: " + entry);
                }

                // Parent directories are created first, because jars need not list directory
                // entries before their files.
                File subDir = aFile.getParentFile(); // could be null
                if (subDir != null && !subDir.exists() && !subDir.mkdirs())
                    System.out.println("unable to mkdir " + jarEntry.getName());

                if (!jarEntry.isDirectory()) {
                    outF = new FileOutputStream(aFile);
                    BufferedOutputStream output = new BufferedOutputStream(outF);
                    BufferedInputStream inStream = new BufferedInputStream(jar_
                            .getInputStream(jarEntry));
                    int c;
                    while ((c = inStream.read()) != -1)
                        output.write(c);
                    outF.flush();
                    output.flush();
                    output.close();
                    outF.close();
                    inStream.close();
                    // The length is checked against the size in the jar entry; a missing size of
                    // -1 would also fail here.
                    if (aFile.length() != jarEntry.getSize()) {
                        System.err.println("file size error for " + tmpEntryName);
                        throw new IOException("file size error for" + tmpEntryName);
                    }
                } else {
                    if (jarEntry.isDirectory())
                        if (!aFile.exists())
                            if (!aFile.mkdirs())
                                System.err.println("unable to mkdir "
                                        + jarEntry.getName());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Throws a generic exception
     * 
     * @param msg message to pass as detail of the exception
     * @throws Throwable generic exception
     */
    private static void fail(String msg) throws Throwable {
        throw new Exception(msg);
    }

    /**
     * Canonical paths resolve ".." and links; the added separator stops "/a/bc" from matching the
     * base "/a/b".
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) return true;
        if (!basePath.endsWith(File.separator)) basePath += File.separator;
        return targetPath.startsWith(basePath);
    }

    /**
     * get a jar entry based on a name
     * 
     * @param name name of the entry
     * @throws Throwable generic error
     * @return the jar entry
     */

    public JarEntry getJarEntry(String name) throws Throwable {
        return getJar().getJarEntry(name);
    }

    /**
     * get the data contained in a jar entry
     * 
     * @param jarEntry initialized jarentry
     * @throws Throwable generic exception
     * @return byte array containing the jar entry data
     */

    public byte[] getJarEntryData(JarEntry jarEntry) throws Throwable {
        // Returns null for a null entry; otherwise reads the whole entry into memory.
        byte[] byteArray = null;
        if (jarEntry != null) {
            BufferedInputStream inStream = new BufferedInputStream(
                    getJar().getInputStream(jarEntry));
                ByteArrayOutputStream outb = new ByteArrayOutputStream();
                int c;
                while ((c = inStream.read()) != -1)
                    outb.write(c);
                byte[] outToBA = outb.toByteArray();
                byteArray = new byte[outb.size()];
                for (int i = 0; i < outb.size(); i++)
                    byteArray[i] = outToBA[i];
                System.out.println("+++outsize=" + outb.size() + " outToBA="
                        + outb.toByteArray() + " byteArray=" + byteArray + " tmpArray="
                        + outToBA);
            inStream.close();
            outb.close();

        }
        return byteArray;
    }

    // (this could run out of memory)
    /**
     * appends to this jar file based on an entry and a byte array
     * 
     * @param entry JarEntry describing the entry to add
     * @param jarData byte array containing the data
     * @throws Throwable generic exception
     */

    public void append(JarEntry entry, byte[] jarData) throws Throwable {
        if (mode_ != WRITE) fail("Not in write Mode");
        if (!okToWrite_) fail("is Not ok write");
        // The name is used without slash normalization, unlike the other append methods.
        String winBadSlash = entry.getName();
        if (iuList_.exists(winBadSlash)) {
            System.out
                    .println("ignoring entry " + winBadSlash + "already exists");
            return;
        }
        addedAtLeastOneEntry_ = true;
        iuList_.add(winBadSlash);
        JarEntry outEntry = new JarEntry(entry);
        outEntry.setCompressedSize(-1);
        jarOutStream_.putNextEntry(outEntry);
        ByteArrayInputStream bais = new ByteArrayInputStream(jarData);
        int c;
        BufferedOutputStream jarOutput = new BufferedOutputStream(jarOutStream_);
        while ((c = bais.read()) != -1)
            jarOutput.write(c);
        bais.close();
        jarOutput.flush();
    }
}
