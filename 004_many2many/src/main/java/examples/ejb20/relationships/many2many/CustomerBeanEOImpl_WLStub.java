/*
 * Client-side proxy for a remote Customer: each Customer and EJBObject method becomes a request
 * over the remote reference ror, named by a Method handle and an index. One static table of eleven
 * Method handles, filled once by ensureInitialized under a lock, maps each index to its Method,
 * and wl_getMethods hands that table out. Each delegate method opens an outbound request, writes
 * its arguments, calls sendReceive, reads any return value and closes any response it kept.
 * Errors, runtime exceptions, RemoteExceptions and declared checked exceptions reach the caller
 * unchanged; any other checked exception arrives wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.many2many;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/*-----------------------------------------------------------------
 * Client-side RMI stub for the Customer entity bean. Each call
 * is marshalled and sent through the remote reference; the
 * result is read back from the inbound response.
 *-----------------------------------------------------------------
 */

public class CustomerBeanEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf,EntityEJBObjectIntf,Customer,Remote,Externalizable,Stub 
{


    /**
     * A public no-argument constructor is required for an Externalizable class to be rebuilt when
     * read from a stream. It still fills the method table so calls work on the rebuilt object.
     */
    public CustomerBeanEOImpl_WLStub() 
    {
        ensureInitialized();
    }

    /**
     * The reference goes to the superclass; each delegate method later sends its request through
     * super.ror.
     */
    public CustomerBeanEOImpl_WLStub(RemoteReference ref) throws RemoteException
    {
        super(ref);
        ensureInitialized();
    }

    /**
     * Guards the one-time filling of the method table.
     */
    private static volatile Object lock = new Object();
    /**
     * Volatile, so a thread that reads true also sees the Method fields and table slots written
     * before the flag was set.
     */
    private static volatile boolean initialized=false;
    /**
     * Double-checked lazy setup: each Method handle is looked up by name and parameter types,
     * stored in its field and in the methods slot whose number is the index the matching delegate
     * passes to getOutboundRequest. A NoSuchMethodException leaves the flag false, so the next
     * call tries again.
     */
    private static void ensureInitialized() {
        // Fast path without the lock once setup has finished.
        if (initialized) return;
        try{
            synchronized (lock){
            // Checked again under the lock, because another thread may have finished setup while
            // this one waited.
            if (initialized) return;

            // Each nested conditional loads the declaring class only if its static cache field is
            // still null. isIdentical takes an EJBObject parameter, so that class is looked up
            // twice in this one statement.
            isIdenticalMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")) }); methods[0] = isIdenticalMethod;        
            // getPrimaryKey fills slot 1, and the getPrimaryKey delegate sends index 1.
            getPrimaryKeyMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {}); methods[1] = getPrimaryKeyMethod;        
            // getName, getBalance, getAllAccounts, addAccount and removeAccount come from
            // Customer; the others come from EJBObject or EntityEJBObjectIntf.
            getNameMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.many2many.Customer"))).getMethod("getName", new Class[] {}); methods[2] = getNameMethod;        
            getBalanceMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.many2many.Customer"))).getMethod("getBalance", new Class[] {}); methods[3] = getBalanceMethod;        
            getAllAccountsMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.many2many.Customer"))).getMethod("getAllAccounts", new Class[] {}); methods[4] = getAllAccountsMethod;        
            getEJBHomeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {}); methods[5] = getEJBHomeMethod;        
            getHandleMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {}); methods[6] = getHandleMethod;        
            // addAccount and removeAccount are found by their single Account parameter, so the
            // Account class is loaded here as well.
            addAccountMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.many2many.Customer"))).getMethod("addAccount", new Class[] {accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.many2many.Account")) }); methods[7] = addAccountMethod;        
            // remove is taken from EJBObject and fills slot 8.
            removeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {}); methods[8] = removeMethod;        
            removeAccountMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.many2many.Customer"))).getMethod("removeAccount", new Class[] {accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.many2many.Account")) }); methods[9] = removeAccountMethod;        
            // setPrimaryKey comes from EntityEJBObjectIntf with an Object parameter and fills the
            // last slot, 10.
            setPrimaryKeyMethod =
                (entityEJBObjectIntfClass != null ? entityEJBObjectIntfClass : (entityEJBObjectIntfClass = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey", new Class[] {objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) }); methods[10] = setPrimaryKeyMethod;        
            // The flag is set only after all eleven slots are filled, so no thread skips setup
            // while the table is still partly empty.
            initialized = true;
            }
        }catch(NoSuchMethodException e){
                // A missing method is turned into an Error, since ensureInitialized is called from
                // constructors and wl_getMethods, which declare no checked exception.
                throw new NoSuchMethodError(e.toString());
        }
    }

    //--------------- beginWLMethodDeclarations ---------------
    private static Method isIdenticalMethod ;
    /**
     * These fields have no initializer and stay null until ensureInitialized assigns them.
     */
    private static Method getPrimaryKeyMethod ;
    private static Method getNameMethod ;
    private static Method getBalanceMethod ;
    private static Method getAllAccountsMethod ;
    private static Method getEJBHomeMethod ;
    private static Method getHandleMethod ;
    private static Method addAccountMethod ;
    private static Method removeMethod ;
    private static Method removeAccountMethod ;
    /**
     * Static initializers run in textual order, so the methods array below is built while these
     * fields are still null; its slots hold real handles only after ensureInitialized writes them.
     */
    private static Method setPrimaryKeyMethod ;
    //--------------- endWLMethodDeclarations ---------------

    private static Method[] methods = {
    //--------------- beginWeblogicMethodArray ---------------
        isIdenticalMethod, getPrimaryKeyMethod, getNameMethod, getBalanceMethod, getAllAccountsMethod, getEJBHomeMethod, getHandleMethod, addAccountMethod, removeMethod, removeAccountMethod, setPrimaryKeyMethod
    //--------------- endWeblogicMethodArray ---------------
    };

    //--------------- beginDelegateMethods ---------------
    public boolean isIdentical(EJBObject the_ejb_obj) throws RemoteException
    {
        // Declared outside the try so the finally block can close it.
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                // Index 0 matches methods[0]. The argument is written with EJBObject as its
                // declared type.
                request = super.ror.getOutboundRequest(isIdenticalMethod, 0);                try 
                { 
                  {request.getMsgOutput().writeObject(the_ejb_obj, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));}
                } 
                 catch(RemoteException ex) {
                  // RemoteException is a subclass of IOException, so it is caught first and passed
                  // on unchanged instead of being wrapped in a MarshalException.
                  throw ex;
                } 
                 catch(IOException ex) {
                  // Any other write failure becomes a MarshalException.
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  // The outer handlers also cover getOutboundRequest itself, with the same
                  // RemoteException-first order.
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            // Sends the request and waits for the reply; the response is kept so the finally block
            // can close it.
            response = request.sendReceive();
            try 
            { 
              {return((DataInput) response.getMsgInput()).readBoolean();}
            } 
             catch(IOException ex) {
              // A failure while reading the returned boolean becomes an UnmarshalException.
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            // Errors, runtime exceptions and RemoteExceptions pass through unchanged; isIdentical
            // declares no other checked exception, so any other one is wrapped.
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            // The cast assumes any remaining Throwable is an Exception, since Errors were rethrown
            // above.
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            // A failure while closing is ignored, so it cannot replace the result or the exception
            // already on its way out.
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * No arguments are written, so the request goes out right after it is opened. The String
     * result is read as an object, so a ClassNotFoundException while reading also becomes an
     * UnmarshalException.
     */
    public java.lang.String getName() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getNameMethod, 2);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (java.lang.String) response.getMsgInput().readObject(
                          stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * The balance comes back as a primitive double, read through DataInput, so no class lookup or
     * ClassNotFoundException handler is needed.
     */
    public double getBalance() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getBalanceMethod, 3);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return((DataInput) response.getMsgInput()).readDouble();}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * The server-side bean returns a new ArrayList of its accounts, so the collection read here
     * holds account references and does not stay linked to the relationship.
     */
    public java.util.Collection getAllAccounts() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getAllAccountsMethod, 4);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (java.util.Collection) response.getMsgInput().readObject(
                          collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 5; the home comes back as an object read with EJBHome as its declared type.
     */
    public javax.ejb.EJBHome getEJBHome() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getEJBHomeMethod, 5);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (javax.ejb.EJBHome) response.getMsgInput().readObject(
                          ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 6; the handle comes back as an object read with Handle as its declared type.
     */
    public javax.ejb.Handle getHandle() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getHandleMethod, 6);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (javax.ejb.Handle) response.getMsgInput().readObject(
                          handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 1. Client.keys calls this once for each element to build its sorted key lists.
     */
    public java.lang.Object getPrimaryKey() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getPrimaryKeyMethod, 1);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (java.lang.Object) response.getMsgInput().readObject(
                          objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * The Account argument is written with Account as its declared type before the request is
     * sent.
     */
    public void addAccount(Account value) throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(addAccountMethod, 7);
                try 
                { 
                  {request.getMsgOutput().writeObject(value, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.many2many.Account")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            // The return type is void, so the reply of sendReceive is not stored and response
            // stays null; the finally block then has nothing to close.
            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 8; no arguments are written and no value is read.
     */
    public void remove() throws RemoteException, javax.ejb.RemoveException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(removeMethod, 8);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            // RemoveException is a declared checked exception, so it needs its own branch; without
            // it, it would be wrapped in UnexpectedException.
            if (throwable instanceof javax.ejb.RemoveException)
            throw ((javax.ejb.RemoveException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 9; sent the same way as addAccount, with the Account written as the only argument.
     */
    public void removeAccount(Account value) throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(removeAccountMethod, 9);
                try 
                { 
                  {request.getMsgOutput().writeObject(value, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.many2many.Account")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Index 10; the key is written with Object as its declared type, and nothing is read back.
     */
    public void setPrimaryKey(java.lang.Object key) throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(setPrimaryKeyMethod, 10);
                try 
                { 
                  {request.getMsgOutput().writeObject(key, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    //--------------- endDelegateMethods ---------------

    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    protected final int get_weblogic_template_version()
    {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Runs setup first in case this is called before any constructor. It returns the shared static
     * array itself, whose positions match the indexes the delegate methods send.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        return methods;
    }

    private static final boolean verbose_methods = false;
    /**
     * Class caches filled on first use through the nested conditionals. They are read and written
     * without the lock, but a thread that finds null just loads the class again and stores the
     * same Class object.
     */
    static Class ejbObjectClass;
    static Class customerClass;
    static Class accountClass;
    static Class collectionClass;
    static Class entityEJBObjectIntfClass;
    static Class objectClass;
    static Class ejbHomeClass;
    static Class handleClass;
    static Class stringClass;
    /**
     * Class.forName uses this class's loader; a missing class becomes a NoClassDefFoundError
     * carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
