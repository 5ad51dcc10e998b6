package com.seldevio.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.jakewharton.DiskLruCache;
import com.seldevio.impl.Utility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores serialized objects in a DiskLruCache with one value per entry. Methods are synchronized,
 * so only one thread at a time uses the cache through this class.
 */
public class DiskLruAdapterCache {
	private static final int VALUE_COUNT = 1;
	private static final String TAG = DiskLruAdapterCache.class.getName();
	
	/**
	 * 1024 * 1024 * 60 = 62,914,560 bytes. Beyond this, least recently used entries are evicted.
	 */
	private static final int DISK_CACHE_SIZE = 1024 * 1024 * 60; // 60MB

	private static final String DISK_CACHE_SUBDIR = "adapterdata";
	/**
	 * DiskLruCache discards existing entries when opened with a different version.
	 */
	private static final int APP_VERSION = 1;
	
	private DiskLruCache mDiskCache;

	public DiskLruAdapterCache(Context context) {
       try {
    	   // On failure this is only logged, and mDiskCache stays null.
    	   mDiskCache = DiskLruCache.open(getDiskCacheDir(context, DISK_CACHE_SUBDIR), APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
       }  catch (Exception e) {
        	Log.e(TAG, "An error occured in initializing disk cache", e);
        }
	}
	/**
	 * Deletes the entry if the key exists.
	 */
	public synchronized void deleteIfKeyExists(final String key) {
         // The check and the removal run under the same monitor, so no other method here can
         // change the entry between them.
         if(containsKey(key)){
                 try {

                            mDiskCache.remove(key);

                       }catch (Exception e) {

                               e.printStackTrace();

                      }
          }
	}
	 private synchronized boolean writeAdapterDataToFile(Object adapterData, DiskLruCache.Editor editor)
	            throws IOException, FileNotFoundException {
	        ObjectOutputStream out = null;
	        try {
	            // Slot 0 is the only value, since VALUE_COUNT is 1. Closing in finally pushes
	            // buffered bytes into the editor's file before commit.
	            out = new ObjectOutputStream(new BufferedOutputStream(editor.newOutputStream(0), Utility.IO_BUFFER_SIZE));
	            out.writeObject(adapterData);
	        } finally {
	            if (out != null) {
	                out.close();
	            }
	        }
	        // Always true once writeObject returns. Failures surface as exceptions instead,
	        // including for values that are not Serializable.
	        return true;
	  }
	 
	 private File getDiskCacheDir(Context context, String uniqueName) {
	        // Use the external cache dir if media is mounted and not removable,
	        // otherwise use internal cache dir
	        final String cachePath =
	                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
	                        !Utility.isExternalStorageRemovable() ?
	                        Utility.getExternalCacheDir(context).getPath() :
	                        context.getCacheDir().getPath();

	        return new File(cachePath + File.separator + uniqueName);
	 }
	 
	/** 
	 * Adds adapter data to the disk cache (expiration information is not retained here) 
	 * @param key
	 *            the cache key
	 * @param data
	 *            adapter data to be cached
	 */
	public synchronized void put(String key, Object data) {
		DiskLruCache.Editor editor = null;
		try {
			// edit returns null while another edit of the same key is open. The put is then
			// dropped without a log line.
			editor = mDiskCache.edit(key);
			if (editor == null) {
				return;
			}

			if (writeAdapterDataToFile(data, editor)) {
				mDiskCache.flush();
				editor.commit();
				Log.i(TAG, "data put on disk cache " + key);
			} else {
				editor.abort();
				Log.e(TAG, "ERROR on: data put on disk cache " + key);
			}
		} catch (final Exception e) {
			Log.e(TAG, "ERROR on: data put on disk cache " + key);
			try {
				if (editor != null) {
					editor.abort();
				}
			} catch (final Exception ignored) {
			}
		}
	}
	

	/** 
	 * Gets adapter data from cache. Returns null if not found or something went wrong.
	 * 
	 * @param adapterNameKey
	 * 
	 * @return the cached adapter data or null
	 */
	public synchronized Object getAdapterData(String adapterNameKey) {
		Object adapterData = null;
		DiskLruCache.Snapshot snapshot = null;
		try {
			snapshot = mDiskCache.get(adapterNameKey);
			if (snapshot == null) {
				return null;
			}
			final InputStream in = snapshot.getInputStream(0);
			if (in != null) {
				// Any read or deserialization error is caught below and returns null, the same as
				// a miss.
				ObjectInputStream buffIn = new ObjectInputStream(new BufferedInputStream(in, Utility.IO_BUFFER_SIZE));
				adapterData = buffIn.readObject();
			}
		} catch (final Exception e) {
			 e.printStackTrace();
		} finally {
			if (snapshot != null) {
				snapshot.close();
			}
		}

		Log.i(TAG, adapterData == null ? "" :  "data read from disk " + adapterNameKey);
		return adapterData;
	}


	/**
	 * Checks for existence of cached adapter data (but does not attempt to
	 * parse it)
	 * 
	 * @param key
	 * 
	 * @return true if a corresponding adapter data is found in the cache.
	 */
	public synchronized boolean containsKey(String key) {
		DiskLruCache.Snapshot snapshot = null;

		try {
			// get also marks the entry as recently used, so a presence check affects eviction
			// order.
			snapshot = mDiskCache.get(key);
			return snapshot != null;

		} catch (final Exception e) {
			Log.e(TAG, "Error occured in checking key: " + key, e);
		} finally {
			if (snapshot != null) {
				snapshot.close();
			}
		}

		return false;
	}

	/** 
	 * Clears this disk cache. Note that this includes disk access so this
	 * should not be executed on the main/UI thread.
	 */
	public synchronized void clearCache() {
		Log.i(TAG, "disk cache CLEARED");
		try {
			// delete also closes the cache, so it is opened again, empty, for later entries.
			mDiskCache.delete();
			mDiskCache = DiskLruCache.open(mDiskCache.getDirectory(), APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * Returns the directory of the cache.
	 * 
	 */
	public File getCacheFolder() {
		return mDiskCache.getDirectory();
	}
	 /**
	  * Closes the cache.
	  */
	  public synchronized void close() {
	      try {
	          mDiskCache.close();
	          
	      } catch (Exception e) {
	    	  Log.e(TAG, "A error occured in closing mDiskCache: ", e);
	      }
	  }
	
}
