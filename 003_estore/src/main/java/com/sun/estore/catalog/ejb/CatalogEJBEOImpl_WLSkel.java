/*
 * Serves incoming remote calls for the catalog object. It decodes a numeric method identifier,
 * reads the arguments in a fixed order from the request, calls the matching Catalog method on the
 * server reference's implementation, and writes the result to the response. Thirteen identifiers,
 * 0 through 12, are handled, and any other is rejected. After each implementation call that
 * returns normally, the transaction context is associated between request and response before any
 * result is written. Argument and result types are resolved through static Class fields filled
 * lazily by loadClass.
 */
package com.sun.estore.catalog.ejb;

import com.sun.estore.catalog.model.Category;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.inventory.ejb.Inventory;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Final dispatcher for Catalog calls; all per-call data stays in locals of invoke, and the only
 * shared state is the static class cache.
 */
public final class CatalogEJBEOImpl_WLSkel extends Skeleton
{
private static final boolean verbose_methods = false;
static final int WEBLOGIC_TEMPLATE_VERSION = 4;

/**
 * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION but not read from it, so changing one
 * does not change the other.
 */
protected final int get_weblogic_template_version()
{
	return 4;
}

/**
 * Runs operation number i and returns the same outboundresponse it was given. Read failures become
 * UnmarshalException and write failures become MarshalException. An exception thrown by the
 * Catalog method itself leaves this method as it is, skipping associateTxContext and the result
 * write.
 */
public OutboundResponse invoke(ServerReference serverreference, int i, InboundRequest inboundrequest, OutboundResponse outboundresponse)
throws Throwable
	{
		// Mapping: 0 isIdentical, 1 getCategory, 2 getItem, 3 getProduct, 4 getPrimaryKey, 5
		// getInventory, 6 getCategories, 7 getItems, 8 getProducts, 9 searchProducts, 10
		// getEJBHome, 11 getHandle, 12 remove; a caller must use the same number for the same
		// operation.
		switch(i)
	{
											case 0: // '\0'
										    {
											// Only a boolean is written back, so the plain
											// DataOutput view of the message output is used
											// instead of MsgOutput.
											DataOutput dataoutput = outboundresponse.getMsgOutput();
											MsgInput msginput = (MsgInput)inboundrequest.getMsgInput();
											EJBObject ejbobject;
											try
											{
											// Class cache on first use: when ejbObjectClass is
											// null, loadClass resolves it, the assignment stores
											// it for later calls, and the assigned value is also
											// the argument.
											ejbobject = (EJBObject)msginput.readObject((ejbObjectClass == null ? (CatalogEJBEOImpl_WLSkel.ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
											}
											catch(IOException ioexception)
											{
											// Both read failures are reported as
											// UnmarshalException with the original as cause, so
											// the caller sees an argument-decoding failure.
											throw new UnmarshalException("error unmarshalling arguments", ioexception);
											}
											catch(ClassNotFoundException classnotfoundexception)
											{
											throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
											}
											// The identity comparison runs on the implementation
											// cast to Catalog, before the transaction context is
											// associated.
											boolean identical = ((Catalog)serverreference.getImplementation()).isIdentical(ejbobject);
											// Runs only after the implementation call returns
											// normally, and before anything is written to the
											// response.
											BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
											try
											{
											dataoutput.writeBoolean(identical);
											}
											catch(IOException ioexception)
											{
											throw new MarshalException("error marshalling return", ioexception);
											}
											break;
											}

	            // Cases 1 to 3 share one shape: read one String key, call one lookup, write one
	            // typed object back.
	            case 1: // '\001'
	            {
						MsgOutput msgoutput = (MsgOutput)outboundresponse.getMsgOutput();
					    MsgInput msginput = (MsgInput)inboundrequest.getMsgInput();
						String s;
						try
					{
						// A null key read from the stream is passed on as null; a non-String
						// object would fail the cast with ClassCastException, which is not caught
						// here.
						s = (String)msginput.readObject((stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass));
					}
						catch(IOException ioexception)
								{
						throw new UnmarshalException("error unmarshalling arguments", ioexception);
									}
				 catch(ClassNotFoundException classnotfoundexception)
							   {
				     throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
							   }
							   Category category = ((Catalog)serverreference.getImplementation()).getCategory(s);
							   BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
							   try
							   {
						 // The result is written with its declared type Category, resolved once
						 // into categoryClass.
						 msgoutput.writeObject(category, categoryClass == null ? (CatalogEJBEOImpl_WLSkel.categoryClass = loadClass("com.sun.estore.catalog.model.Category")) : categoryClass);
							   }
							  catch(IOException ioexception)
							   {
					throw new MarshalException("error marshalling return", ioexception);
							   }
							  break;
	            }

		    // Same shape as case 1, routed to getItem and written with the Item type.
		    case 2:
	            {
								MsgOutput msgoutput = (MsgOutput)outboundresponse.getMsgOutput();
						MsgInput msginput = (MsgInput)inboundrequest.getMsgInput();
				        String s;
				        try
						{
						s = (String)msginput.readObject((stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass));
						}
						catch(IOException ioexception)
						{
						throw new UnmarshalException("error unmarshalling arguments", ioexception);
						}
						catch(ClassNotFoundException classnotfoundexception)
						{
				throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
						}
				Item item = ((Catalog)serverreference.getImplementation()).getItem(s);
				BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
				try
				{
				msgoutput.writeObject(item, itemClass == null ? (CatalogEJBEOImpl_WLSkel.itemClass = loadClass("com.sun.estore.catalog.model.Item")) : itemClass);
				}
				catch(IOException ioexception)
				{
				throw new MarshalException("error marshalling return", ioexception);
				}
				break;
	       }

			// Same shape as case 1, routed to getProduct and written with the Product type.
			case 3:
            {
			MsgOutput msgoutput = (MsgOutput)outboundresponse.getMsgOutput();
			MsgInput msginput = (MsgInput)inboundrequest.getMsgInput();
            String s;
            try
			{
            s = (String)msginput.readObject((stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass));
			}
			catch(IOException ioexception)
					{
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
					}
		     catch(ClassNotFoundException classnotfoundexception)
		          {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
		   }
				Product product = ((Catalog)serverreference.getImplementation()).getProduct(s);
			   BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
							   try
							   {
					msgoutput.writeObject(product, productClass == null ? (CatalogEJBEOImpl_WLSkel.productClass = loadClass("com.sun.estore.catalog.model.Product")) : productClass);
							   }
				catch(IOException ioexception)
							   {
			throw new MarshalException("error marshalling return", ioexception);
								}
			break;
		}

									// No arguments are read; only the primary key is written,
									// declared as java.lang.Object.
									case 4: // '\004'
										MsgOutput keyOutput = (MsgOutput)outboundresponse.getMsgOutput();
										Object primaryKey = ((Catalog)serverreference.getImplementation()).getPrimaryKey();
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											keyOutput.writeObject(primaryKey, objectClass == null ? (CatalogEJBEOImpl_WLSkel.objectClass = loadClass("java.lang.Object")) : objectClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// A FinderException from getInventory leaves invoke before
									// associateTxContext, like any other exception from the called
									// method.
									case 5: // '\005'
										MsgOutput inventoryOutput = (MsgOutput)outboundresponse.getMsgOutput();
										MsgInput inventoryInput = (MsgInput)inboundrequest.getMsgInput();
										String inventoryKey;
										try
										{
											inventoryKey = (String)inventoryInput.readObject(stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass);
										}
										catch(IOException ioexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", ioexception);
										}
										catch(ClassNotFoundException classnotfoundexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
										}
										Inventory inventory = ((Catalog)serverreference.getImplementation()).getInventory(inventoryKey);
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											inventoryOutput.writeObject(inventory, inventoryClass == null ? (CatalogEJBEOImpl_WLSkel.inventoryClass = loadClass("com.sun.estore.inventory.ejb.Inventory")) : inventoryClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// getCategories takes no arguments, so the request input is
									// never read in this case.
									case 6: // '\006'
										MsgOutput msgoutput = (MsgOutput)outboundresponse.getMsgOutput();
										Collection collection = ((Catalog)serverreference.getImplementation()).getCategories();
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											msgoutput.writeObject(collection, collectionClass == null ? (CatalogEJBEOImpl_WLSkel.collectionClass = loadClass("java.util.Collection")) : collectionClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									case 7: // '\007'
										MsgOutput itemsOutput = (MsgOutput)outboundresponse.getMsgOutput();
										MsgInput itemsInput = (MsgInput)inboundrequest.getMsgInput();
										String itemsKey;
										int itemsStart;
										int itemsCount;
										try
										{
											itemsKey = (String)itemsInput.readObject(stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass);
											// Order matters: the key string is read first, then
											// start and count as two ints through the DataInput
											// view; a call getItems(key, 0, 5) must arrive as the
											// string, then 0, then 5.
											itemsStart = ((DataInput)itemsInput).readInt();
											itemsCount = ((DataInput)itemsInput).readInt();
										}
										catch(IOException ioexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", ioexception);
										}
										catch(ClassNotFoundException classnotfoundexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
										}
										Collection items = ((Catalog)serverreference.getImplementation()).getItems(itemsKey, itemsStart, itemsCount);
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											itemsOutput.writeObject(items, collectionClass == null ? (CatalogEJBEOImpl_WLSkel.collectionClass = loadClass("java.util.Collection")) : collectionClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// Same argument layout as case 7, routed to getProducts.
									case 8: // '\b'
										MsgOutput productsOutput = (MsgOutput)outboundresponse.getMsgOutput();
										MsgInput productsInput = (MsgInput)inboundrequest.getMsgInput();
										String productsKey;
										int productsStart;
										int productsCount;
										try
										{
											productsKey = (String)productsInput.readObject(stringClass == null ? (CatalogEJBEOImpl_WLSkel.stringClass = loadClass("java.lang.String")) : stringClass);
											productsStart = ((DataInput)productsInput).readInt();
											productsCount = ((DataInput)productsInput).readInt();
										}
										catch(IOException ioexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", ioexception);
										}
										catch(ClassNotFoundException classnotfoundexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
										}
										Collection products = ((Catalog)serverreference.getImplementation()).getProducts(productsKey, productsStart, productsCount);
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											productsOutput.writeObject(products, collectionClass == null ? (CatalogEJBEOImpl_WLSkel.collectionClass = loadClass("java.util.Collection")) : collectionClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									case 9: // '\t'
										MsgOutput searchOutput = (MsgOutput)outboundresponse.getMsgOutput();
										MsgInput searchInput = (MsgInput)inboundrequest.getMsgInput();
										Collection searchTerms;
										int searchStart;
										int searchCount;
										try
										{
											// Here the first argument is a whole Collection rather
											// than a String, followed by the same two ints;
											// collectionClass serves both this argument and the
											// result.
											searchTerms = (Collection)searchInput.readObject(collectionClass == null ? (CatalogEJBEOImpl_WLSkel.collectionClass = loadClass("java.util.Collection")) : collectionClass);
											searchStart = ((DataInput)searchInput).readInt();
											searchCount = ((DataInput)searchInput).readInt();
										}
										catch(IOException ioexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", ioexception);
										}
										catch(ClassNotFoundException classnotfoundexception)
										{
											throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
										}
										Collection searchResults = ((Catalog)serverreference.getImplementation()).searchProducts(searchTerms, searchStart, searchCount);
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											searchOutput.writeObject(searchResults, collectionClass == null ? (CatalogEJBEOImpl_WLSkel.collectionClass = loadClass("java.util.Collection")) : collectionClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// No arguments; returns the home object, written with the
									// EJBHome type.
									case 10: // '\n'
										MsgOutput homeOutput = (MsgOutput)outboundresponse.getMsgOutput();
										EJBHome ejbhome = ((Catalog)serverreference.getImplementation()).getEJBHome();
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											homeOutput.writeObject(ejbhome, ejbHomeClass == null ? (CatalogEJBEOImpl_WLSkel.ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// No arguments; returns the handle, written with the Handle
									// type.
									case 11: // '\013'
										MsgOutput handleOutput = (MsgOutput)outboundresponse.getMsgOutput();
										Handle handle = ((Catalog)serverreference.getImplementation()).getHandle();
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										try
										{
											handleOutput.writeObject(handle, handleClass == null ? (CatalogEJBEOImpl_WLSkel.handleClass = loadClass("javax.ejb.Handle")) : handleClass);
										}
										catch(IOException ioexception)
										{
											throw new MarshalException("error marshalling return", ioexception);
										}
										break;

									// remove has no return value, so nothing is written to the
									// output in this case.
									case 12: // '\f'
										((Catalog)serverreference.getImplementation()).remove();
										BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);
										break;

									default:
										// Identifiers outside 0 to 12, negative ones included, end
										// here with the weblogic.rmi UnmarshalException, whose
										// message embeds methodInfo(i).
										throw new weblogic.rmi.UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodInfo(i)).append("] out of range").toString());
									}
        // Every handled case breaks to here, returning the response object that was passed in.
        return outboundresponse;
	}

   /**
    * Resolves a class by name with Class.forName and turns ClassNotFoundException into
    * NoClassDefFoundError; the ClassNotFoundException catches around readObject in invoke
    * therefore cover decoding, not this lookup.
    */
   static Class loadClass(String className)
	{
		Class loadedClass = null;
		try
	{
			loadedClass = Class.forName(className);
	}
		catch(ClassNotFoundException classnotfoundexception)
									{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
										                      }
				return loadedClass;
									  }
	  /**
	   * Per-type Class caches used by invoke, null until the first call that needs each type; the
	   * null check and the assignment happen inline at each use.
	   */
	  private static Class ejbObjectClass;
	   /**
	    * Shared by every String argument, in cases 1, 2, 3, 5, 7 and 8.
	    */
	   private static Class stringClass;
	  private static Class categoryClass;
	   private static Class itemClass;
	 private static Class productClass;
	  private static Class objectClass;
	  private static Class inventoryClass;
	  /**
	   * Shared by cases 6 through 9, for the searchProducts argument and for every Collection
	   * result.
	   */
	  private static Class collectionClass;
	 private static Class ejbHomeClass;
	  private static Class handleClass;
		   }
