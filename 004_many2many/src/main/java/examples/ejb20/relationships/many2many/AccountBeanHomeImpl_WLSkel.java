/*
 * Server side of remote calls on the Account home. invoke receives a method index and reads that
 * method's arguments from the request's MsgInput. It then calls the object behind sref, cast to
 * AccountHome for indexes 1 to 5 or to RemoteHome for the others, associates the transaction
 * context and writes any result to the response's MsgOutput. Errors while reading arguments become
 * UnmarshalException, errors while writing results become MarshalException, and exceptions from
 * the home itself leave invoke unchanged. Class objects used for reading and writing are resolved
 * on first use through classOf and kept in static fields.
 */
package examples.ejb20.relationships.many2many;

import java.io.DataOutput;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.RemoteHome;

public final class AccountBeanHomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{

  private static final boolean verbose_methods = false;

  /**
   * Reported by get_weblogic_template_version below.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4 ;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION ;
  }

 public AccountBeanHomeImpl_WLSkel() { }

  /**
   * Only the index identifies the method, so this numbering has to match the one used by whoever
   * built the request. Every handled index returns the same res, and an unknown index throws.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(
    weblogic.rmi.internal.ServerReference sref,
    int index,
    weblogic.rmi.spi.InboundRequest req,
    weblogic.rmi.spi.OutboundResponse res)
    throws Throwable
  {
    switch(index){

    // usesBeanManagedTx takes no arguments, so nothing is read from the request; the boolean is
    // written through the plain DataOutput view of the response.
    case 0:
      {
        DataOutput out;
        boolean result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).usesBeanManagedTx();

        // This runs after the home call and before the result is written, in the same order in
        // every case, including the cases that return nothing.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeBoolean(result);
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 1:
      {
        weblogic.rmi.spi.MsgOutput out;
        Account result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.String objectA;
        double objectB;
        java.lang.String objectC;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        // Arguments are read in create's parameter order: accountId, balance, accountType. The
        // values sit back to back in the stream, so reading them in another order would take the
        // wrong bytes.
        try {
              // On the first call stringClass is null, so classOf loads java.lang.String and
              // caches it, and later reads reuse the cached Class. A failure inside classOf throws
              // NoClassDefFoundError, which these catch blocks do not catch.
              objectA = (java.lang.String) in.readObject(stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))); 
              objectB = in.readDouble(); 
              objectC = (java.lang.String) in.readObject(stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          // Any exception the home throws here, such as CreateException, leaves invoke before
          // anything is written.
          result = ((AccountHome)sref.getImplementation()).create(objectA, objectB, objectC);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          // The result is written with the declared Account type as its class hint, and
          // accountClass is cached the same way as stringClass.
          out.writeObject(result, accountClass!=null? accountClass : (accountClass = classOf("examples.ejb20.relationships.many2many.Account"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 2:
      {
        weblogic.rmi.spi.MsgOutput out;
        Account result;
        weblogic.rmi.spi.MsgInput in;
        double objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              // A primitive double needs no class lookup, so IOException is the only checked
              // exception that can arise here and the only one caught.
              objectA = in.readDouble(); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        }

          // findAccount returns one Account for a balance; case 4 reads the same single double but
          // calls findBigAccounts, which returns a Collection.
          result = ((AccountHome)sref.getImplementation()).findAccount(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, accountClass!=null? accountClass : (accountClass = classOf("examples.ejb20.relationships.many2many.Account"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 3:
      {
        weblogic.rmi.spi.MsgOutput out;
        Account result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.String objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              objectA = (java.lang.String) in.readObject(stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          result = ((AccountHome)sref.getImplementation()).findByPrimaryKey(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, accountClass!=null? accountClass : (accountClass = classOf("examples.ejb20.relationships.many2many.Account"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 4:
      {
        weblogic.rmi.spi.MsgOutput out;
        java.util.Collection result;
        weblogic.rmi.spi.MsgInput in;
        double objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              objectA = in.readDouble(); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        }

          result = ((AccountHome)sref.getImplementation()).findBigAccounts(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          // Collections are written under java.util.Collection, the declared return type.
          out.writeObject(result, collectionClass!=null? collectionClass : (collectionClass = classOf("java.util.Collection"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 5:
      {
        weblogic.rmi.spi.MsgOutput out;
        java.util.Collection result;

        out = res.getMsgOutput();
        // findNullAccounts takes no arguments, so the request's input is never read.
        result = ((AccountHome)sref.getImplementation()).findNullAccounts();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, collectionClass!=null? collectionClass : (collectionClass = classOf("java.util.Collection"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 6:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.ejb.EJBMetaData result;
        out = res.getMsgOutput();
        // Cases 6 to 10 call RemoteHome methods rather than AccountHome's own ones.
        result = ((RemoteHome)sref.getImplementation()).getEJBMetaData();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbMetaDataClass!=null? ejbMetaDataClass : (ejbMetaDataClass = classOf("javax.ejb.EJBMetaData"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 7:
      {
        weblogic.rmi.spi.MsgOutput out;
        EJBObject result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.Object objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              // The primary key arrives as a plain Object and goes to allocateEJBObject(Object),
              // whereas case 8 calls the overload that takes no argument.
              objectA = (java.lang.Object) in.readObject(objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          result = ((RemoteHome)sref.getImplementation()).allocateEJBObject(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classOf("javax.ejb.EJBObject"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 8:
      {
        weblogic.rmi.spi.MsgOutput out;
        EJBObject result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).allocateEJBObject();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classOf("javax.ejb.EJBObject"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 9:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.ejb.HomeHandle result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).getHomeHandle();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, homeHandleClass!=null? homeHandleClass : (homeHandleClass = classOf("javax.ejb.HomeHandle"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 10:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.naming.Name result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).getDeployedJNDIName();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, nameClass!=null? nameClass : (nameClass = classOf("javax.naming.Name"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 11:
      {
        // Cases 11 and 12 both call remove: here with a key Object, in case 12 with a Handle, and
        // Java picks the overload from the static type of objectA. Neither case writes a result,
        // so the response output is never fetched.
        weblogic.rmi.spi.MsgInput in;
        java.lang.Object objectA;

        in = req.getMsgInput();
        try {
              objectA = (java.lang.Object) in.readObject(objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          ((RemoteHome)sref.getImplementation()).remove(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    case 12:
      {
        weblogic.rmi.spi.MsgInput in;
        javax.ejb.Handle objectA;

        in = req.getMsgInput();
        try {
              objectA = (javax.ejb.Handle) in.readObject(handleClass!=null? handleClass : (handleClass = classOf("javax.ejb.Handle"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          ((RemoteHome)sref.getImplementation()).remove(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    // undeploy takes nothing and returns nothing, so only the transaction context is associated.
    case 13:
      { 
        ((RemoteHome)sref.getImplementation()).undeploy();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    default:
      {
        // Any index outside 0 to 13 ends here, and the message includes methodInfo(index).
        throw new weblogic.rmi.UnmarshalException(
          "Method identifier ["
          + methodInfo(index)
          + "] out of range");
      }

    }

    // Returns res, into which the case above has written its result, if it has one.
    return res;

  }
 // Lazily resolved classes used when (un)marshalling
 static Class stringClass;
 /**
  * Each of these stays null until the first invoke that needs it and then holds the resolved Class
  * for later calls.
  */
 static Class accountClass;
 static Class collectionClass;
 static Class ejbMetaDataClass;
 static Class objectClass;
 static Class ejbObjectClass;
 static Class homeHandleClass;
 static Class nameClass;
 static Class handleClass;

 /**
  * Resolves a name with Class.forName and turns a missing class into NoClassDefFoundError carrying
  * the original message. That is an Error, which invoke's ClassNotFoundException handlers do not
  * catch.
  */
 static Class classOf(String className) {
   try {
     return Class.forName(className);
   } catch(ClassNotFoundException e) {
     throw new NoClassDefFoundError(e.getMessage());
   }
 }

}
