/*
 * Keeps a local cache of ad media files in step with a list of AdBean records. A singleton gets
 * its cache folder from init and a new list from start. start then runs the work on a background
 * thread. That thread loads the stored records, reuses files whose media link matches, replaces
 * every stored row with the new list, and downloads each file not marked downloaded. The
 * downloading flag and oldList are shared by start, run and deleteOld. Leftover old files are
 * deleted only after a run that downloaded at least one file.
 */
package com.garvoto.homestead.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.greendao.gen.AdBeanDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class HttpCatcher implements Runnable {
	/**
	 * Checked first in each method; when PatchProxy reports the call as supported, the method
	 * returns at once, with the proxy's result where it has one, instead of running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private static HttpCatcher sInstance = null;
	private List<AdBean> requestList = null;
	/**
	 * Records stored before the current run; once compareLists removes the matched ones, the rest
	 * are the entries whose files deleteOld removes.
	 */
	private List<AdBean> oldList = null;
	/**
	 * Set by start and cleared when run ends; deleteOld does nothing while it is true.
	 */
	private boolean downloading = false;
	private String folder;

	public HttpCatcher() {
	}

	public static void init(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4129, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		if (sInstance == null) {
			sInstance = new HttpCatcher();
		}
		// The folder is not created here; downloadNetFile creates it when a file's parent is
		// missing.
		File mediaFolder = new File(context.getCacheDir().getAbsoluteFile(), "ad_media");
		sInstance.folder = mediaFolder.getAbsolutePath();
	}

	/**
	 * Returns null until init has run; the context is not used.
	 */
	public static HttpCatcher getInstance(Context context) {
		return sInstance;
	}

	public void start(List<AdBean> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4130, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null list keeps the previous requestList, so start(null) repeats the last list, or
		// ends run early if there never was one.
		if (list != null) {
			this.requestList = list;
		}

		Thread thread = new Thread(this);
		thread.setPriority(Thread.currentThread().getPriority() - 1);
		downloading = true;
		thread.start();
	}

	private void deleteOld() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4131, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!downloading && oldList != null) {
			for (AdBean adBean : oldList) {
				File file = new File(adBean.getFilePath());
				if (file.exists()) {
					file.delete();
				}
				oldList = null;
			}
		}
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4132, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		AdBeanDao adBeanDao = DaoManager.getInstance().getDaoSession().getAdBeanDao();
		// Loaded only when null, so records left over from a run that did not reach deleteOld
		// carry into the next comparison.
		if (oldList == null) {
			oldList = adBeanDao.queryBuilder().list();
		}
		compareLists();
		// Every stored row is replaced by the request list; with no list nothing is deleted and
		// the run ends.
		if (requestList != null) {
			adBeanDao.deleteAll();
		} else {
			downloading = false;
			return;
		}

		try {
			for (AdBean adBean : requestList) {
				// Entries not matched to an existing file get a path in the cache folder built
				// from their link.
				if (adBean.getDownloaded() == 0) {
					adBean.setFilePath(getFileName(adBean.getMedia_link()));
				}
				// One failed insert skips the remaining entries; the exception is only printed.
				adBeanDao.insert(adBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		int downloadedCount = 0;
		requestList = adBeanDao.queryBuilder().list();
		if (requestList != null) {
			for (AdBean adBean : requestList) {
				if (adBean.getDownloaded() == 0) {
					// Only a successful download is written back with downloaded set to 1; a
					// failed entry stays 0 and is tried again on a later run.
					if (downloadFile(adBean)) {
						adBeanDao.update(adBean);
						downloadedCount++;
					}
				}
				adBean.refresh();
			}
		}

		downloading = false;
		// A run where every download fails keeps the previous media files.
		if (downloadedCount > 0) {
			deleteOld();
		}
	}

	private void compareLists() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4133, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (requestList == null) {
			return;
		}
		for (AdBean adBean : requestList) {
			// Recomputed on each pass because matches are removed. With old links A,B and request
			// A,C: A reuses A's path and is removed, C finds nothing, and oldList ends as [B],
			// whose file deleteOld later deletes.
			int size = oldList == null ? 0 : oldList.size();
			for (int i = 0; i < size; i++) {
				AdBean adbean2 = oldList.get(i);
				if (adbean2.getMedia_link().equals(adBean.getMedia_link())) {
					// Same media link: reuse the existing file and mark it downloaded, if that file
					// still exists, so run() skips fetching it again.
					adBean.setFilePath(adbean2.getFilePath());
					adBean.setDownloaded(new File(adbean2.getFilePath()).exists() ? 1 : 0);
					oldList.remove(i);
					break;
				}
			}
		}
	}

	private boolean downloadFile(AdBean adBean) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{adBean}, this, changeQuickRedirect, false, 4134, new Class[]{AdBean.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		boolean downloaded = downloadNetFile(adBean.getMedia_link(), adBean.getFilePath());
		if (downloaded) {
			adBean.setDownloaded(1);
		} else {
			// A failed transfer leaves no partial file behind.
			File file = new File(adBean.getFilePath());
			if (file.exists()) {
				file.delete();
			}
		}
		return downloaded;
	}

	private String getFileName(String filePath) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 4135, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		int nameStartIndex = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
		if (nameStartIndex >= 0) {
			filePath = filePath.substring(nameStartIndex + 1);
		}

		int nameStopIndex = filePath.lastIndexOf(".");
		String fileName;
		if (nameStopIndex >= 0) {
			// The two parts rejoin to the same name, so "ad.mp4" stays "ad.mp4"; a name without a
			// dot, such as "video", is replaced by md5Decode16 of itself plus the current time.
			fileName = filePath.substring(0, nameStopIndex) + filePath.substring(nameStopIndex);
		} else {
			fileName = AppUtils.md5Decode16(filePath + System.currentTimeMillis());
		}

		File path = new File(folder, fileName);
		return path.getAbsolutePath();
	}

	private boolean downloadNetFile(String remoteAddress, String localAddress) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{remoteAddress, localAddress}, this, changeQuickRedirect, false, 4136, new Class[]{String.class, String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		if (localAddress == null || localAddress.isEmpty()) {
			return false;
		}

		File file = new File(localAddress);
		// The parent folders and an empty file are created before connecting; an existing file is
		// overwritten when the output stream opens.
		if (!file.exists()) {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		InputStream stream = null;
		FileOutputStream output = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(remoteAddress);
			conn = (HttpURLConnection) url.openConnection();
			conn.connect();                                       // Make Request to the Server
			// The response code and length are read but their values are not used.
			conn.getResponseCode();
			conn.getContentLength();
			stream = conn.getInputStream(); // input - incoming data
			output = new FileOutputStream(file); // output - outgoing data

			byte[] data = new byte[1024]; // read chunks of data in 1k bytes
			// fetch, read stream, store in data, result = how many bytes were read.
			int readByte;
			// Copies up to 1 KB per read until end of stream, then reports success.
			while ((readByte = stream.read(data)) != -1) { // read each chunk
				// writing data at n'th position
				output.write(data, 0, readByte);
			}
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
				if (output != null) {
					output.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
