// Stand-in for the EJB server: the export table; an object is exported with <impl>_WLSkel and <impl>_WLStub.
package weblogic.rmi.internal;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

public final class ServerReference {
  private static final Map<Integer, ServerReference> BY_ID = new HashMap<>();
  private static final Map<Object, ServerReference> BY_IMPL = new IdentityHashMap<>();
  private static int lastId;

  private final int id;
  private final Object impl;
  final Skeleton skeleton;
  private final Stub stub;

  private ServerReference(int id, Object impl) throws ReflectiveOperationException {
    this.id = id;
    this.impl = impl;
    ClassLoader cl = impl.getClass().getClassLoader();
    String name = impl.getClass().getName();
    skeleton = (Skeleton) Class.forName(name + "_WLSkel", true, cl).getConstructor().newInstance();
    stub = (Stub) Class.forName(name + "_WLStub", true, cl).getConstructor(RemoteReference.class)
        .newInstance(new LocalRemoteRef(id));
  }

  public Object getImplementation() {
    return impl;
  }

  /** The client stub of impl; exports impl on first use. */
  public static synchronized Stub stubFor(Object impl) throws RemoteException {
    ServerReference r = BY_IMPL.get(impl);
    if (r == null) {
      try {
        r = new ServerReference(++lastId, impl);
      } catch (ReflectiveOperationException e) {
        throw new RemoteException("Cannot export " + impl.getClass().getName(), e);
      }
      BY_IMPL.put(impl, r);
      BY_ID.put(r.id, r);
    }
    return r.stub;
  }

  /** After this, calls through impl's stubs fail with NoSuchObjectException. */
  public static synchronized void unexport(Object impl) {
    ServerReference r = BY_IMPL.remove(impl);
    if (r != null) {
      BY_ID.remove(r.id);
    }
  }

  static synchronized ServerReference byId(int id) throws NoSuchObjectException {
    ServerReference r = BY_ID.get(id);
    if (r == null) {
      throw new NoSuchObjectException("Object " + id + " is not exported");
    }
    return r;
  }
}
