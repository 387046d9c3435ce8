/*
 * Serves incoming remote calls on an Account entity object by turning a numeric method index into
 * a call on the server-side implementation. For each index, invoke first reads any arguments from
 * the request's MsgInput and then calls the matching method on sr.getImplementation(). It then
 * attaches the transaction context to the response and finally writes any return value to the
 * response's MsgOutput. Declared argument and return types are resolved by name on first use and
 * cached in static Class fields that all calls share. Read failures surface as UnmarshalException
 * and write failures as MarshalException, while an unknown index is rejected before anything is
 * read.
 */
package examples.ejb20.relationships.many2many;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class AccountBeanEOImpl_WLSkel extends Skeleton
{
  final  static  int         WEBLOGIC_TEMPLATE_VERSION  = 4;
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }
private static final boolean verbose_methods = false;

  /**
   * Each cache stays null until the first case that needs it calls lookupClass, and then keeps the
   * resolved Class for the life of the class.
   */
  static Class handleClass;
  static Class objectClass;
  static Class stringClass;
  static Class ejbHomeClass;
  static Class customerClass;
  static Class collectionClass;
  static Class ejbObjectClass;

  /**
   * The index picks the operation: 0 isIdentical, 1 getPrimaryKey, 2 accountType, 3 getAccountId,
   * 4 balance, 5 deposit, 6 withdraw, 7 getAllCustomers, 8 getEJBHome, 9 getHandle, 10
   * addCustomer, 11 remove, 12 setPrimaryKey. A sender must use this same numbering. An exception
   * from the implementation propagates out of invoke, and then neither the transaction context nor
   * a result is written.
   */
  public OutboundResponse invoke(ServerReference sr,
                          final int methodIndex,
                          InboundRequest request,
                          OutboundResponse response)
    throws Throwable
  {
    // This holds the declared type handed to readObject, and the cases that read an object
    // argument reuse it.
    Class extraArg;

    switch (methodIndex)
    {
      case 0 :
      {
        // The output stream is fetched before the call but is written only after the call and the
        // context association succeed.
        MsgOutput out = response.getMsgOutput();
        // begin unmarshall( request ):
        MsgInput in = request.getMsgInput();
        EJBObject arg0;
        try{
          // The argument is read against the declared EJBObject type. Both I/O and
          // class-resolution failures become UnmarshalException, with the cause attached.
          extraArg = ejbObjectClass != null? ejbObjectClass : (ejbObjectClass = lookupClass("javax.ejb.EJBObject"));
          arg0 = (EJBObject)in.readObject(extraArg);
          } catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (ClassNotFoundException cnfe) {
          throw new UnmarshalException("error unmarshalling arguments", cnfe);
        }
        // end unmarshall( request )

        boolean result = ((Account)sr.getImplementation()).isIdentical(arg0);

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // The boolean is written as a primitive, not as an object, so no class lookup is needed.
          out.writeBoolean(result);
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 1 :
      {
        MsgOutput out = response.getMsgOutput();

        Object result = ((Account)sr.getImplementation()).getPrimaryKey();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // The key is written with Object as its declared type, since no narrower key type is
          // named here.
          out.writeObject(result, objectClass != null? objectClass : (objectClass = lookupClass("java.lang.Object")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 2 :
      {
        MsgOutput out = response.getMsgOutput();

        String result = ((Account)sr.getImplementation()).accountType();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // Object results such as this String go through writeObject with their declared class,
          // which is resolved once and then shared with case 3.
          out.writeObject(result, stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 3 :
      {
        MsgOutput out = response.getMsgOutput();

        String result = ((Account)sr.getImplementation()).getAccountId();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          out.writeObject(result, stringClass != null? stringClass : (stringClass = lookupClass("java.lang.String")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 4 :
      {
        MsgOutput out = response.getMsgOutput();

        double result = ((Account)sr.getImplementation()).balance();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // The double results of balance, deposit and withdraw use writeDouble with no class
          // lookup.
          out.writeDouble(result);
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 5 :
      {
        MsgOutput out = response.getMsgOutput();
        // begin unmarshall( request ):
        MsgInput in = request.getMsgInput();
        double arg0;
        try{
          // The amount is read as a raw double, and the skeleton does no range or sign check
          // before passing it on.
          arg0 = in.readDouble();
          } catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
        }
        // end unmarshall( request )

        double result = ((Account)sr.getImplementation()).deposit(arg0);

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          out.writeDouble(result);
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 6 :
      {
        MsgOutput out = response.getMsgOutput();
        // begin unmarshall( request ):
        MsgInput in = request.getMsgInput();
        double arg0;
        try{
          arg0 = in.readDouble();
          } catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
        }
        // end unmarshall( request )

        double result = ((Account)sr.getImplementation()).withdraw(arg0);

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          out.writeDouble(result);
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 7 :
      {
        MsgOutput out = response.getMsgOutput();

        java.util.Collection result = ((Account)sr.getImplementation()).getAllCustomers();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // The declared type is the Collection interface, not the concrete class the bean happens
          // to return.
          out.writeObject(result, collectionClass != null? collectionClass : (collectionClass = lookupClass("java.util.Collection")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 8 :
      {
        MsgOutput out = response.getMsgOutput();

        EJBHome result = ((Account)sr.getImplementation()).getEJBHome();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          // Cases 8 and 9 return the home and a handle, and both are written against the javax.ejb
          // interface types.
          out.writeObject(result, ejbHomeClass != null? ejbHomeClass : (ejbHomeClass = lookupClass("javax.ejb.EJBHome")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 9 :
      {
        MsgOutput out = response.getMsgOutput();

        Handle result = ((Account)sr.getImplementation()).getHandle();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        try{
          out.writeObject(result, handleClass != null? handleClass : (handleClass = lookupClass("javax.ejb.Handle")));
          } catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
        }
        // end marshall( request, response )
        break;
      }

      case 10 :
      {
        // begin unmarshall( request ):
        MsgInput in = request.getMsgInput();
        // None of the void operations (cases 10, 11 and 12) fetches an output stream. After the
        // call they only associate the transaction context.
        examples.ejb20.relationships.many2many.Customer arg0;
        try{
          extraArg = customerClass != null? customerClass : (customerClass = lookupClass("examples.ejb20.relationships.many2many.Customer"));
          // A Customer class missing on this side surfaces as an UnmarshalException wrapping the
          // ClassNotFoundException, before addCustomer is reached.
          arg0 = (examples.ejb20.relationships.many2many.Customer)in.readObject(extraArg);
          } catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (ClassNotFoundException cnfe) {
          throw new UnmarshalException("error unmarshalling arguments", cnfe);
        }
        // end unmarshall( request )

        ((Account)sr.getImplementation()).addCustomer(arg0);

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        // end marshall( request, response )
        break;
      }

      // remove takes no arguments, so nothing is read, and a RemoveException it throws propagates
      // out of invoke.
      case 11 :
      {
        ((Account)sr.getImplementation()).remove();

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        // end marshall( request, response )
        break;
      }

      case 12 :
      {
        // begin unmarshall( request ):
        MsgInput in = request.getMsgInput();
        Object arg0;
        try{
          extraArg = objectClass != null? objectClass : (objectClass = lookupClass("java.lang.Object"));
          arg0 = (Object)in.readObject(extraArg);
          } catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
        }
        catch (ClassNotFoundException cnfe) {
          throw new UnmarshalException("error unmarshalling arguments", cnfe);
        }
        // end unmarshall( request )

        ((EntityEJBObjectIntf)sr.getImplementation()).setPrimaryKey(arg0);

        // begin marshall( request, response )
        BasicServerAdapter.associateTxContext(request, response);
        // end marshall( request, response )
        break;
      }

      default :
        // An index outside 0 to 12, for example 13, ends up here before any request data is read.
        // The message uses the text that methodInfo gives for that index.
        throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(methodIndex)+"] out of range");
    }
    // The response object that was passed in is returned, now holding the marshalled result for
    // the cases that have one.
    return response;
  }

  // Resolves a class by name; a missing class is reported as a linkage error.
  static Class lookupClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turning the checked exception into an Error lets callers use lookupClass inside
      // expressions without a catch block, and a missing class then aborts the current call.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
