package com.bea.installer.classloader;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

/**
 * Loads classes from the given class path (directories and jars joined with File.pathSeparator)
 * before asking the parent, so an installed product's classes win over the installer's own.
 */
public class ClasspathClassLoader extends URLClassLoader
{
    public ClasspathClassLoader(String classPath)
    {
        super(toUrls(classPath), ClasspathClassLoader.class.getClassLoader());
    }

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

    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        Class c = findLoadedClass(name);
        if (c == null)
        {
            try
            {
                c = findClass(name);
            }
            catch (ClassNotFoundException e)
            {
                return super.loadClass(name, resolve);
            }
        }
        if (resolve)
            resolveClass(c);
        return c;
    }
}
