/*
 * Client-side proxy for the customer home. Each interface method packs its arguments into an
 * Object array and hands them to the remote reference ror inherited from the base class, together
 * with a reflective Method and a fixed index, then casts the reply. The indices 0 to 10 line up
 * with the cases of CustomerBeanHomeImpl_WLSkel.invoke, and the methods array holds the Method
 * objects in that same order. Both constructors call ensureInitialized, which fills the static
 * Method fields and the array once per class under a lock, and wl_getMethods calls it again before
 * returning the array.
 */
package examples.ejb20.relationships.many2many;

import java.lang.reflect.Method;

import javax.ejb.EJBObject;

public class CustomerBeanHomeImpl_WLStub
  extends weblogic.rmi.internal.AbstractStub
  implements CustomerHome, weblogic.ejb20.interfaces.RemoteHome, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{

  private static final boolean verbose_methods = false;

  /**
   * Same value, 4, as the skeleton's constant; returned by get_weblogic_template_version.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4 ;

  /**
   * One static Method per remote operation; each stays null until ensureInitialized assigns it.
   */
  private static Method usesBeanManagedTxMethod;
  private static Method createMethod;
  private static Method findByPrimaryKeyMethod;
  private static Method getEJBMetaDataMethod;
  private static Method allocateEJBObjectWithKeyMethod;
  private static Method allocateEJBObjectMethod;
  private static Method getHomeHandleMethod;
  private static Method getDeployedJNDINameMethod;
  private static Method removeByKeyMethod;
  private static Method removeByHandleMethod;
  private static Method undeployMethod;
  /**
   * Built during class initialization, when every Method field above is still null, so the array
   * starts as eleven nulls. ensureInitialized therefore stores each resolved Method into its slot
   * by index rather than relying on this initializer.
   */
  private static Method methods[] = {
    usesBeanManagedTxMethod,
    createMethod,
    findByPrimaryKeyMethod,
    getEJBMetaDataMethod,
    allocateEJBObjectWithKeyMethod,
    allocateEJBObjectMethod,
    getHomeHandleMethod,
    getDeployedJNDINameMethod,
    removeByKeyMethod,
    removeByHandleMethod,
    undeployMethod
  };
  /**
   * Monitor guarding the one-time setup in ensureInitialized.
   */
  private static volatile java.lang.Object lock = new java.lang.Object();
 /**
  * Class objects resolved by classOf the first time setup needs them and reused by later getMethod
  * lookups.
  */
 static Class remoteHomeClass;
 static Class customerHomeClass;
 static Class stringClass;
 static Class ejbHomeClass;
 static Class objectClass;
 static Class handleClass;

  /**
   * Set to true only after all eleven slots are filled; being volatile, a thread that reads true
   * also sees the Method fields and array entries written before it.
   */
  private static volatile boolean initialized = false;

  /**
   * Public no-argument constructor, as java.io.Externalizable requires; resolves the Method table
   * without setting a remote reference.
   */
  public CustomerBeanHomeImpl_WLStub()  {
    ensureInitialized();
  }

  /**
   * Passes the remote reference to the base class before the Method table is resolved.
   */
  public CustomerBeanHomeImpl_WLStub(weblogic.rmi.extensions.server.RemoteReference ror)
    throws java.rmi.RemoteException
  {
    super(ror);
    ensureInitialized();
  }

    /**
     * Index 1: sends the String as the single argument and casts the reply to Customer.
     */
    public Customer create(java.lang.String objectA)

      throws javax.ejb.CreateException
      , java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[1];
      args[0] = objectA;
      return (Customer) this.ror.invoke(this, createMethod, args, 1);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(javax.ejb.CreateException __jl_ex) {
      throw __jl_ex;

    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      // Wrapping keeps the method within its throws clause, with the original throwable as the
      // cause.
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

  // Resolves the reflective Method objects once, indexed like the skeleton's dispatch
  private static void ensureInitialized() {
    // Fast path without locking once setup has finished.
    if( initialized ) return;
    try {
      synchronized( lock ) {
        // Checked again under the lock, so a thread that waited while another finished setup
        // returns without repeating it.
        if( initialized ) return;
      // Each lookup goes through the interface that declares the method: RemoteHome for container
      // calls, CustomerHome for create and findByPrimaryKey, EJBHome for metadata, home handle and
      // remove.
      usesBeanManagedTxMethod
        = (remoteHomeClass!=null? remoteHomeClass : (remoteHomeClass = classOf("weblogic.ejb20.interfaces.RemoteHome"))).getMethod(
        "usesBeanManagedTx",
        new Class[] {});
      methods[0]=usesBeanManagedTxMethod;

      createMethod
        = (customerHomeClass!=null? customerHomeClass : (customerHomeClass = classOf("examples.ejb20.relationships.many2many.CustomerHome"))).getMethod(
        "create",
        new Class[] {stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))});
      methods[1]=createMethod;

      findByPrimaryKeyMethod
        = (customerHomeClass!=null? customerHomeClass : (customerHomeClass = classOf("examples.ejb20.relationships.many2many.CustomerHome"))).getMethod(
        "findByPrimaryKey",
        new Class[] {stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))});
      methods[2]=findByPrimaryKeyMethod;

      getEJBMetaDataMethod
        = (ejbHomeClass!=null? ejbHomeClass : (ejbHomeClass = classOf("javax.ejb.EJBHome"))).getMethod(
        "getEJBMetaData",
        new Class[] {});
      methods[3]=getEJBMetaDataMethod;

      // Indices 4 and 5 are the two allocateEJBObject overloads, told apart only by the parameter
      // array: one Object parameter versus none.
      allocateEJBObjectWithKeyMethod
        = (remoteHomeClass!=null? remoteHomeClass : (remoteHomeClass = classOf("weblogic.ejb20.interfaces.RemoteHome"))).getMethod(
        "allocateEJBObject",
        new Class[] {objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))});
      methods[4]=allocateEJBObjectWithKeyMethod;

      allocateEJBObjectMethod
        = (remoteHomeClass!=null? remoteHomeClass : (remoteHomeClass = classOf("weblogic.ejb20.interfaces.RemoteHome"))).getMethod(
        "allocateEJBObject",
        new Class[] {});
      methods[5]=allocateEJBObjectMethod;

      getHomeHandleMethod
        = (ejbHomeClass!=null? ejbHomeClass : (ejbHomeClass = classOf("javax.ejb.EJBHome"))).getMethod(
        "getHomeHandle",
        new Class[] {});
      methods[6]=getHomeHandleMethod;

      getDeployedJNDINameMethod
        = (remoteHomeClass!=null? remoteHomeClass : (remoteHomeClass = classOf("weblogic.ejb20.interfaces.RemoteHome"))).getMethod(
        "getDeployedJNDIName",
        new Class[] {});
      methods[7]=getDeployedJNDINameMethod;

      // Likewise, the two remove overloads at 8 and 9 differ only by an Object parameter versus a
      // Handle parameter.
      removeByKeyMethod
        = (ejbHomeClass!=null? ejbHomeClass : (ejbHomeClass = classOf("javax.ejb.EJBHome"))).getMethod(
        "remove",
        new Class[] {objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))});
      methods[8]=removeByKeyMethod;

      removeByHandleMethod
        = (ejbHomeClass!=null? ejbHomeClass : (ejbHomeClass = classOf("javax.ejb.EJBHome"))).getMethod(
        "remove",
        new Class[] {handleClass!=null? handleClass : (handleClass = classOf("javax.ejb.Handle"))});
      methods[9]=removeByHandleMethod;

      undeployMethod
        = (remoteHomeClass!=null? remoteHomeClass : (remoteHomeClass = classOf("weblogic.ejb20.interfaces.RemoteHome"))).getMethod(
        "undeploy",
        new Class[] {});
      methods[10]=undeployMethod;
        // Set last, so a NoSuchMethodException part-way leaves initialized false and the next
        // constructor call retries every lookup.
        initialized = true;
      }

    } catch(java.lang.NoSuchMethodException nse) {
      // A missing method is reported as the Error NoSuchMethodError rather than as a checked
      // exception.
      throw new java.lang.NoSuchMethodError(nse.toString());
    }
  }

   /**
    * Index 4: the key-taking allocateEJBObject overload; the reply is cast to EJBObject.
    */
   public EJBObject allocateEJBObject(java.lang.Object objectA)

     throws java.rmi.RemoteException

   {
     try {
       java.lang.Object[] args = new java.lang.Object[1];
       args[0] = objectA;
       return (EJBObject) this.ror.invoke(this, allocateEJBObjectWithKeyMethod, args, 4);
     } catch(java.lang.Error __jl_err) {
       throw __jl_err;
     } catch(java.lang.RuntimeException __jl_rex) {
       throw __jl_rex;
     } catch(java.rmi.RemoteException __jl_ex) {
      throw __jl_ex;
     } catch(java.lang.Throwable __jl_unchecked_ex) {
       throw new java.rmi.UnexpectedException(
         "Undeclared checked exception",
         (java.lang.Exception) __jl_unchecked_ex);
     }
   }

    /**
     * Index 2: passes the String and casts the reply to Customer; FinderException is passed
     * through as declared.
     */
    public Customer findByPrimaryKey(java.lang.String objectA)

      throws javax.ejb.FinderException
      , java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[1];
      args[0] = objectA;
      return (Customer) this.ror.invoke(this, findByPrimaryKeyMethod, args, 2);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(javax.ejb.FinderException __jl_ex) {
      throw __jl_ex;

    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

    /**
     * Index 5: sends an empty argument array.
     */
    public EJBObject allocateEJBObject()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
      return (EJBObject) this.ror.invoke(this, allocateEJBObjectMethod, args, 5);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

    /**
     * Index 7: the reply is cast to javax.naming.Name.
     */
    public javax.naming.Name getDeployedJNDIName()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
      return (javax.naming.Name) this.ror.invoke(this, getDeployedJNDINameMethod, args, 7);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

    /**
     * Index 3: the reply is cast to EJBMetaData.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
      return (javax.ejb.EJBMetaData) this.ror.invoke(this, getEJBMetaDataMethod, args, 3);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

    /**
     * Index 6: the reply is cast to HomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
      return (javax.ejb.HomeHandle) this.ror.invoke(this, getHomeHandleMethod, args, 6);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

   /**
    * Index 8: the value returned by invoke is discarded because the operation is void;
    * RemoveException is passed through.
    */
   public void remove(java.lang.Object objectA)

     throws java.rmi.RemoteException
     , javax.ejb.RemoveException

   {
     try {
       java.lang.Object[] args = new java.lang.Object[1];
       args[0] = objectA;
        this.ror.invoke(this, removeByKeyMethod, args, 8);
     } catch(java.lang.Error __jl_err) {
       throw __jl_err;
     } catch(java.lang.RuntimeException __jl_rex) {
       throw __jl_rex;
     } catch(javax.ejb.RemoveException __jl_ex) {
       throw __jl_ex;

     } catch(java.rmi.RemoteException __jl_ex) {
      throw __jl_ex;
     } catch(java.lang.Throwable __jl_unchecked_ex) {
       throw new java.rmi.UnexpectedException(
         "Undeclared checked exception",
         (java.lang.Exception) __jl_unchecked_ex);
     }
   }

    /**
     * Index 9: like the Object overload, but sent with removeByHandleMethod and index 9, whose
     * skeleton case reads the argument as a Handle.
     */
    public void remove(javax.ejb.Handle objectA)

      throws java.rmi.RemoteException
      , javax.ejb.RemoveException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[1];
      args[0] = objectA;
       this.ror.invoke(this, removeByHandleMethod, args, 9);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(javax.ejb.RemoveException __jl_ex) {
      throw __jl_ex;

    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

    /**
     * Index 10: no arguments and no result.
     */
    public void undeploy()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
       this.ror.invoke(this, undeployMethod, args, 10);
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

    /**
     * Index 0: the reply arrives as a Boolean object and is unwrapped with booleanValue.
     */
    public boolean usesBeanManagedTx()

      throws java.rmi.RemoteException

    {
    try {
      java.lang.Object[] args = new java.lang.Object[0];
      return ((java.lang.Boolean) this.ror.invoke(this, usesBeanManagedTxMethod, args, 0)).booleanValue();
    } catch(java.lang.Error __jl_err) {
      throw __jl_err;
    } catch(java.lang.RuntimeException __jl_rex) {
      throw __jl_rex;
    } catch(java.rmi.RemoteException __jl_ex) {
     throw __jl_ex;
    } catch(java.lang.Throwable __jl_unchecked_ex) {
      throw new java.rmi.UnexpectedException(
        "Undeclared checked exception",
        (java.lang.Exception) __jl_unchecked_ex);
    }
  }

  /**
   * Calls ensureInitialized first, so the array is returned only after every slot has been filled;
   * the static array itself is returned, not a copy.
   */
  public java.lang.reflect.Method[] wl_getMethods() {
    ensureInitialized();
    return methods;
  }

 /**
  * Same helper as in the skeleton: a Class.forName failure becomes NoClassDefFoundError.
  */
 static Class classOf(String className) {
   try {
     return Class.forName(className);
   } catch(ClassNotFoundException e) {
     throw new NoClassDefFoundError(e.getMessage());
   }
 }

}
