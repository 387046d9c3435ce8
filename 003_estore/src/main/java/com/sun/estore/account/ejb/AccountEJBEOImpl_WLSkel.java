/*
 * Dispatches incoming remote calls for an Account object. invoke takes a numeric method id, reads
 * any argument from the request, calls the matching method on the server reference's
 * implementation, attaches the transaction context and writes any result to the response, which it
 * returns. Ids 0 to 7 select isIdentical, getDetails, getPrimaryKey, getEJBHome, getHandle,
 * changeContactInformation, remove and setPrimaryKey, and any other id fails. Class objects used
 * for marshalling are resolved on first use and kept in static fields.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.ContactInformation;

import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;

public final class AccountEJBEOImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{

  public AccountEJBEOImpl_WLSkel()
  {
  }

  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Returns the literal 4, the same value as the constant above but written out rather than
   * referenced.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  /**
   * The only failures translated here are IO and missing-class errors during marshalling;
   * exceptions from the implementation leave invoke unchanged because no case catches them.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference serverreference, int i, weblogic.rmi.spi.InboundRequest inboundrequest, weblogic.rmi.spi.OutboundResponse outboundresponse)
  throws java.lang.Throwable
  {
    
	  switch(i){
	  
	  case 4: // '\004'
	  {
		  weblogic.rmi.spi.MsgOutput msgoutput = outboundresponse.getMsgOutput();
		  // The call runs before associateTxContext, so the context is attached after the work is
		  // done but before the result is written.
		  Handle result = ((EntityEJBObjectIntf)serverreference.getImplementation()).getHandle();
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  try
		  {
			  // On first use the Class is resolved and stored in handleClass, and later calls
			  // reuse it; two threads racing on first use each resolve and store the same Class.
			  msgoutput.writeObject(result, (handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))));
		  }
		  catch(java.io.IOException ioexception4)
		  {
			  // By this point the implementation call has already completed, so a failure to write
			  // the result does not undo it.
			  throw new MarshalException("error marshalling return", ioexception4);
		  }
		  break;
	  }

	  case 3: // '\003'
	  {
		  weblogic.rmi.spi.MsgOutput msgoutput1 = outboundresponse.getMsgOutput();
		  EJBHome result = ((EntityEJBObjectIntf)serverreference.getImplementation()).getEJBHome();
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  try
		  {
			  msgoutput1.writeObject(result, (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))));
		  }
		  catch(java.io.IOException ioexception3)
		  {
			  throw new MarshalException("error marshalling return", ioexception3);
		  }
		  break;
	  }

	  case 2: // '\002'
	  {
		  weblogic.rmi.spi.MsgOutput msgoutput2 = outboundresponse.getMsgOutput();
		  Object result = ((EntityEJBObjectIntf)serverreference.getImplementation()).getPrimaryKey();
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  try
		  {
			  msgoutput2.writeObject(result, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
		  }
		  catch(java.io.IOException ioexception2)
		  {
			  throw new MarshalException("error marshalling return", ioexception2);
		  }
		  break;
	  }

	  case 5: // '\005'
	  {
		  weblogic.rmi.spi.MsgInput msginput = inboundrequest.getMsgInput();
		  ContactInformation contactinformation;
		  try
		  {
			  // The argument is read before the call, so a bad stream or an unknown class raises
			  // UnmarshalException and the implementation is never invoked.
			  contactinformation = (ContactInformation)msginput.readObject((contactInformationClass != null ? contactInformationClass : (contactInformationClass = classForName("com.sun.estore.util.ContactInformation"))));
		  }
		  catch(java.io.IOException ioexception5)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", ioexception5);
		  }
		  catch(java.lang.ClassNotFoundException classnotfoundexception5)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception5);
		  }
        ((Account)serverreference.getImplementation()).changeContactInformation(contactinformation);
        // Void methods write nothing to the response; only the transaction context is attached.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
        break;
	  }

	  case 6: // '\006'
        ((EntityEJBObjectIntf)serverreference.getImplementation()).remove();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
        break;

	  case 0: // '\0'
	  {
		  weblogic.rmi.spi.MsgOutput msgoutput3 = outboundresponse.getMsgOutput();
		  weblogic.rmi.spi.MsgInput msginput1 = inboundrequest.getMsgInput();
		  EJBObject ejbobject;
		  try
		  {
			  ejbobject = (EJBObject)msginput1.readObject((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
		  }
		  catch(java.io.IOException ioexception)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", ioexception);
		  }
		  catch(java.lang.ClassNotFoundException classnotfoundexception)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
		  }
		  // The argument must be fully read before this comparison; the result is then written as
		  // a primitive boolean, not as an object.
		  boolean flag = ((EntityEJBObjectIntf)serverreference.getImplementation()).isIdentical(ejbobject);
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  try
		  {
			  msgoutput3.writeBoolean(flag);
		  }
		  catch(java.io.IOException ioexception1)
		  {
			  throw new MarshalException("error marshalling return", ioexception1);
		  }
		  break;
	  }

	  case 1: // '\001'
	  {
		  weblogic.rmi.spi.MsgOutput msgoutput4 = outboundresponse.getMsgOutput();
		  AccountModel accountmodel = ((Account)serverreference.getImplementation()).getDetails();
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  try
		  {
			  msgoutput4.writeObject(accountmodel, (accountModelClass != null ? accountModelClass : (accountModelClass = classForName("com.sun.estore.account.model.AccountModel"))));
		  }
		  catch(java.io.IOException ioexception6)
		  {
			  throw new MarshalException("error marshalling return", ioexception6);
		  }
		  break;
	  }

	  case 7: // '\007'
		  weblogic.rmi.spi.MsgInput msginput2 = inboundrequest.getMsgInput();
		  Object obj;
		  try
		  {
			  // objectClass is shared with the getPrimaryKey case, so whichever of the two runs
			  // first fills the cache.
			  obj = msginput2.readObject((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
		  }
		  catch(java.io.IOException ioexception7)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", ioexception7);
		  }
		  catch(java.lang.ClassNotFoundException classnotfoundexception7)
		  {
			  throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception7);
		  }
		  ((EntityEJBObjectIntf)serverreference.getImplementation()).setPrimaryKey(obj);
		  weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
		  break;

	  default:
		  // An id outside 0 to 7, for example 8 or -1, reads nothing and calls nothing; the
		  // message includes the text from methodInfo(i).
		  throw new weblogic.rmi.UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodInfo(i)).append("] out of range").toString());
	  }

    return outboundresponse;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the cache expressions
   * can call this inline; being an Error, it escapes invoke's marshalling catches, which handle
   * only IOException and ClassNotFoundException.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(java.lang.ClassNotFoundException classnotfoundexception)
    {
      throw new java.lang.NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Each cache is null until its first use in invoke and then holds the resolved Class for the
   * life of the class loader.
   */
  static Class ejbObjectClass;
  static Class accountModelClass;
  static Class objectClass;
  static Class ejbHomeClass;
  static Class handleClass;
  static Class contactInformationClass;

}
