/*
 * Declares one refresh() callback for installer components to implement.
 */
package com.bea.installer;

public interface InstallerComponent
{
    public abstract void refresh();
}
