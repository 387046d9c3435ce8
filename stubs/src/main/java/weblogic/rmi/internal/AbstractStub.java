// Stand-in for the EJB server: the client side of a remote object; it travels as its reference.
package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

public abstract class AbstractStub implements Stub, Externalizable {
  protected RemoteReference ror;

  public AbstractStub() {
  }

  public AbstractStub(RemoteReference ror) {
    this.ror = ror;
  }

  protected abstract int get_weblogic_template_version();

  public abstract Method[] wl_getMethods();

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeObject(ror);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    ror = (RemoteReference) in.readObject();
  }

  public boolean equals(Object o) {
    return o instanceof AbstractStub && ror.equals(((AbstractStub) o).ror);
  }

  public int hashCode() {
    return ror.hashCode();
  }
}
