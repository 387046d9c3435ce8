/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.bea.installer.classloader;

public class ClassInvoker
{
}
