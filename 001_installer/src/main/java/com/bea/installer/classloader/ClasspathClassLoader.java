package com.bea.installer.classloader;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

/**
 * Loads classes from the given class path (directories and jars joined with File.pathSeparator)
 * after asking the parent, so the installer's own classes win over those of the class path.
 */
public class ClasspathClassLoader extends URLClassLoader
{
    public ClasspathClassLoader(String classPath)
    {
        super(toUrls(classPath), ClasspathClassLoader.class.getClassLoader());
    }

    /**
     * Empty path elements are dropped by the tokenizer, and an empty class path gives no URLs.
     * File.toURI ends the URL in a slash only for an existing directory, so a directory that does
     * not exist yet is treated as a jar.
     */
    static URL[] toUrls(String classPath)
    {
        StringTokenizer st = new StringTokenizer(classPath, File.pathSeparator);
        URL[] urls = new URL[st.countTokens()];
        for (int i = 0; i < urls.length; i++)
        {
            try
            {
                urls[i] = new File(st.nextToken()).toURI().toURL();
            }
            catch (java.net.MalformedURLException e)
            {
                throw new IllegalArgumentException(e);
            }
        }
        return urls;
    }
}
