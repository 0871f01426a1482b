/*
 * Stores single Java-serialized objects as files in the app's private files directory, one file
 * per name, and loads or deletes them by that name. All three methods hold the same static lock,
 * so saves, loads and deletes from any instance run one at a time and a load never sees a file
 * that is still being written.
 */
package com.alnevio.fund.data.b;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileObjectStore{
	public FileObjectStore(Context context){
		this.context=context;
	}
	private Context context; 
	/**
	 * Static rather than per instance, so stores built from different contexts still exclude each
	 * other.
	 */
	private static final Object lock=new Object();
	
	public final boolean saveObject(String fileName,Object object){
		synchronized(lock){
			String filePath=context.getFilesDir()+"/";		
			File file=new File(filePath);
			file.mkdirs();
			File cachedFile= new File(file,fileName);
			// The old file is removed before writing, so a null object just deletes the entry and
			// still returns true, and a failed write leaves no earlier copy behind.
			if(cachedFile.exists()){
				cachedFile.delete();
			}
			if(object!=null){
				FileOutputStream fileStream=null;
				ObjectOutputStream out=null;
				try {
					 fileStream=new FileOutputStream(cachedFile);
					 out=new ObjectOutputStream(fileStream);
						out.writeObject(object);	  
				}
				catch(Exception e){
					e.printStackTrace();
					return false;
				}
				finally{
					try {
						if(out!=null) out.close();
				      	if(fileStream!=null) fileStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	            }	
			}
			return true;
		}
	}
	 
	public final Object loadObject(String cacheFileName){
		synchronized(lock){
		    File file=new File(context.getFilesDir(),cacheFileName); 
			if(file.exists()){
				FileInputStream fileStream=null;
				ObjectInputStream  in=null;		
				try {
					 fileStream=new FileInputStream(file);
					 in=new ObjectInputStream(fileStream);
					 // Any failure, including a stored class that no longer deserializes, is
					 // caught and falls through to return null, so null means missing or
					 // unreadable alike.
					 return in.readObject();
				}
				catch(Exception e){
					e.printStackTrace();
				}
				finally{
		                try {
		                	if(in!=null) in.close();
		                	if(fileStream!=null)fileStream.close();
		                } catch (IOException e) {
		                	 e.printStackTrace();
		                }

				}
			}			
			return null;
		}
	}
	
	/**
	 * Returns true only if the file existed and was removed; a name that was never saved gives
	 * false.
	 */
	public final boolean deleteObject(String cacheFileName){
		synchronized(lock){
			File file=new File(context.getFilesDir(),cacheFileName);
			if(file.exists())
			  return file.delete();
			else
			  return false;
		}
	}
}
