// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface VariableAccess {
    Object getVariable(String name);
    Object setVariable(String name, Object value);
    String substitute(String text);
}
