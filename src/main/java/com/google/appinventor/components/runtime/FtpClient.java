/*
 * Exposes FTP operations as App Inventor blocks. Each remote action runs on a background thread
 * through AsynchUtil and reports back through an After event posted to the UI thread. Every action
 * (create, list, delete, download, upload) builds a fresh ftp4j client, connects and logs in
 * through connectAndLogin using the connection properties held in the fields, does one operation,
 * then closes with disconnectQuietly, so no connection is shared between calls. Failures are
 * raised through reportError as ErrorOccurred events, and the matching After event then carries
 * false. Local paths go through resolvePath before any file access.
 */
package com.google.appinventor.components.runtime;

import android.os.Environment;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailList;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class FtpClient extends AndroidNonvisibleComponent implements Component {
	/**
	 * Read by connectAndLogin: "FTPS" and "FTPES" select the matching ftp4j security mode, and any
	 * other value leaves the client at its default.
	 */
	private String serviceType="FTP";
	private String host="127.0.0.1";
	private int port=21;
	/**
	 * Handed unchanged to the ftp4j connector before each connect.
	 */
	private int connectionTimeout=5;
	/**
	 * "AUTO", null or empty leaves the client's charset as it is; any other name is given to ftp4j
	 * before connecting.
	 */
	private String charset="AUTO";
	private String username="anonymous";
	private String password="";
	boolean transferInBinary=true;
	public FtpClient(ComponentContainer container) {
		super(container.$form());
	}

	/**
	 * Returns at once; AfterDirectoryCreated later carries the same dirPath, with true only when
	 * both the login and the create call succeeded.
	 */
	@SimpleFunction
	public void CreateDirectoryAsync(final String dirPath){
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				boolean ok=createRemoteDirectory(dirPath);
				AfterDirectoryCreated(ok,dirPath);
			}
		});
	}

	/**
	 * The caller is a worker thread, so the dispatch is posted to the UI thread rather than run
	 * here.
	 */
	@SimpleEvent
	public void AfterDirectoryCreated(boolean success, String dirPath){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterDirectoryCreated",success,dirPath));
	}

	/**
	 * Always returns an empty list immediately; the real listing arrives asynchronously through
	 * AfterDirectoryList.
	 */
	@SimpleFunction
	@Deprecated
	public YailList listDirectories(String dirPath){
		listDirectoriesAsync(dirPath);
		return new YailList();
	}

	@SimpleFunction
	public void listDirectoriesAsync(final String dirPath){
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				// listRemote returns null on any failure and a list that may be empty on success,
				// so success means the listing worked even if it found nothing.
				YailList list=listRemote(dirPath, true);
				AfterDirectoryList(list != null, list);
			}
		});
	}

	@SimpleEvent
	public void AfterDirectoryList(boolean success, YailList dirs){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterDirectoryList",success,dirs));
	}

	/**
	 * Like listDirectories, returns an empty list at once and delivers the files through
	 * AfterFileList.
	 */
	@SimpleFunction
	@Deprecated
	public YailList listFiles(String dirPath){
		listFilesAsync(dirPath);
		return new YailList();
	}

	@SimpleFunction
	public void listFilesAsync(final String dirPath){
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				YailList list=listRemote(dirPath, false);
				AfterFileList(list != null, list);
			}
		});
	}

	@SimpleEvent
	public void AfterFileList(boolean success, YailList files){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterFileList",success,files));
	}

	@SimpleProperty
	public String Charset() {
		return charset;
	}

	@DesignerProperty(defaultValue = "AUTO", editorType = "[\"AUTO\",\"GBK\",\"UTF-8\"]")
	@SimpleProperty
	public void Charset(String charset) {
		this.charset = charset;
	}

	@SimpleProperty
	public int ConnectionTimeout() {
		return connectionTimeout;
	}

	@DesignerProperty(defaultValue = "5", editorType = "integer")
	@SimpleProperty
	public void ConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	/**
	 * Only starts DeleteDirectoryAsync, so nothing is deleted yet when it returns; DeleteFile
	 * behaves the same way.
	 */
	@SimpleFunction
	@Deprecated
	public void DeleteDirectory(String dirPath){
		DeleteDirectoryAsync(dirPath);
	}

	@SimpleFunction
	public void DeleteDirectoryAsync(final String dirPath){
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				boolean ok=deleteRemoteDirectory(dirPath);
				AfterDirectoryDelete(ok,dirPath);
			}
		});
	}
	
	@SimpleEvent
	public void AfterDirectoryDelete(boolean success,String dirPath){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterDirectoryDelete",success,dirPath));
	}
	
	@SimpleFunction
	@Deprecated
	public void DeleteFile(String filePath){
		DeleteFileAsync(filePath);
	}
	
	@SimpleFunction
	public void DeleteFileAsync(final String filePath){
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				boolean ok=deleteRemoteFile(filePath);
				AfterFileDelete(ok,filePath);
			}
		});
	}
	
	@SimpleEvent
	public void AfterFileDelete(boolean success, String filePath){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterFileDelete",success,filePath));
	}
	
	/**
	 * The save directory is resolved, checked and created on the calling thread; only the transfer
	 * itself runs in the background.
	 */
	@SimpleFunction
	public void Download(final String dirPath, final String remotePath, final String fileName) {
		final String saveDir = resolvePath(dirPath);
		// resolvePath rewrites asset URLs to a "//" prefix, so this test rejects the asset
		// directory and reports failure without starting a thread.
		if (saveDir.startsWith("//")) {
			AfterDownload(false,"不能下载文件到应用的素材目录");
			return;
		}
		File d=new File(saveDir);
		if (!d.exists()) {
			d.mkdirs();
		}
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				String sfile="";
				boolean isok=false;
				FTPClient client = new FTPClient();
				// When connect or login fails, connectAndLogin has already reported the error, so
				// AfterDownload fires with false and an empty path.
				if (connectAndLogin(client)) {
					try {
						// isok is set only after downloadFile returns, so a rejected local path or
						// a transfer error leaves it false and sfile empty.
						sfile = downloadFile(client, saveDir, remotePath, fileName) ;
						isok=true;
					} catch (Exception e) {
						reportError("download",e.getMessage());
					}
					disconnectQuietly(client);
				}
				AfterDownload(isok, sfile);
			}
		});
	}

	@SimpleEvent
	public void AfterDownload(boolean success, Object targetFile){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterDownload",success,targetFile));
	}
	
	@SimpleProperty
	public String Host() {
		return host;
	}

	@DesignerProperty(defaultValue="127.0.0.1",editorType = "string")
	@SimpleProperty
	public void Host(String host) {
		this.host = host;
	}

	@SimpleProperty
	public String Password() {
		return password;
	}

	@DesignerProperty(editorType = "string")
	@SimpleProperty
	public void Password(String password) {
		this.password = password;
	}

	@SimpleProperty
	public int Port() {
		return port;
	}

	@DesignerProperty(defaultValue = "21", editorType = "integer")
	@SimpleProperty
	public void Port(int port) {
		this.port = port;
	}

	@DesignerProperty(defaultValue = "True", editorType = "boolean")
	@SimpleProperty
	public void TransferInBinary(boolean enabled){
		transferInBinary=enabled;
	}

	@SimpleProperty
	public boolean TransferInBinary(){
		return transferInBinary;
	}

	@SimpleProperty
	public String Type() {
		return serviceType;
	}

	@DesignerProperty(defaultValue = "FTP", editorType = "[\"FTP\",\"FTPS\",\"FTPES\"]")
	@SimpleProperty
	public void Type(String type) {
		this.serviceType = type;
	}

	/**
	 * The whole upload runs in the background, and the remote directory must already exist because
	 * the client changes into it first.
	 */
	@SimpleFunction
	public void Upload(final String remotePath, final String filePath) {
		AsynchUtil.runAsynchronously(new Runnable() {public void run() {
				String sfile="";
				boolean isok=false;
				FTPClient client = new FTPClient();
				if (connectAndLogin(client)) {
					try {
						File localFile = new File(resolvePath(filePath));
						client.changeDirectory(remotePath);
						client.upload(localFile);
						// Names the remote copy: remotePath "/up" with local file a.txt gives
						// "/up/a.txt". Any exception in these steps leaves isok false and sfile
						// empty.
						sfile = remotePath + "/" + localFile.getName();
						isok=true;
					} catch (Exception e) {
				
					}
					disconnectQuietly(client);
				}
				AfterUpload(isok, sfile);
			}
		});
	}

	@SimpleEvent
	public void AfterUpload(boolean success, Object targetFile){
		form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this,"AfterUpload",success,targetFile));
	}

	@SimpleProperty
	public String Username() {
		return username;
	}

	@DesignerProperty(editorType = "string")
	@SimpleProperty
	public void Username(String username) {
		this.username = username;
	}


	/**
	 * Charset and security are set before connect so they apply to the new session. Returns true
	 * only after login succeeds and passive mode is on. A failed connect reports the exception
	 * message; a failed login disconnects and reports a login error. Both return false.
	 */
	private boolean connectAndLogin(FTPClient client){
		try {
			if(!"AUTO".equals(charset) && charset!=null && charset.length()>0){
				try {
					// A charset that ftp4j rejects is reported, but the connection attempt still
					// goes on with the client's charset unchanged.
					client.setCharset(charset);
				} catch (Exception e) {
					reportError("login", "登录失败：设置服务器字符集失败");
				}
			}
			if ("FTPS".equals(serviceType)) {
				client.setSecurity(FTPClient.SECURITY_FTPS);
			}else if ("FTPES".equals(serviceType)) {
				client.setSecurity(FTPClient.SECURITY_FTPES);
			}
			client.getConnector().setConnectionTimeout(connectionTimeout);
			client.connect(host, port);
			try {
				client.login(username, password);
				// Passive mode makes the client open each later data connection itself.
				client.setPassive(true);
				return true;
			} catch (Exception e) {
				disconnectQuietly(client);
				reportError("login", "登录失败：用户名或密码不正确");
			}
		} catch (Exception e) {
			reportError("login", "登录失败：" + e.getMessage());
		}
		return false;
	}

	/**
	 * Logout and disconnect sit in separate try blocks, so a failing logout still lets the
	 * disconnect run. Every error is dropped, which lets callers use it inside catch blocks.
	 */
	private void disconnectQuietly(FTPClient client){
		try {
			client.logout();
		} catch (Exception e) {
		}
		try {
			client.disconnect(false);
		} catch (Exception e) {
		}
	}

	/**
	 * The file is saved in dirPath as fileName, or under the remote file's own name when fileName
	 * is empty, and the canonical result must stay inside dirPath. For example, dirPath "/data/x"
	 * with "../y" gives "/data/y", which is rejected. The trailing separator keeps "/data/xy" from
	 * passing as inside "/data/x".
	 */
	final String downloadFile(FTPClient client, String dirPath, String remotePath, String fileName) throws Exception {
		// With an empty fileName, remotePath "/pub/a.txt" and dirPath "/data/x" give
		// "/data/x/a.txt".
		String localPath = dirPath + File.separator + (fileName.isEmpty() ? new File(remotePath).getName() : fileName);
		String basePath = new File(dirPath).getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!new File(localPath).getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid local path: " + localPath);
		}
		client.download(remotePath, new File(localPath));
		return localPath;
	}

	/**
	 * Returns true only if login and createDirectory both succeed, and disconnects on both the
	 * success and the error path. deleteRemoteDirectory and deleteRemoteFile follow the same
	 * shape.
	 */
	private boolean createRemoteDirectory(String dirPath){
		FTPClient client=new FTPClient();
		if (connectAndLogin(client)) {
			try {
				client.createDirectory(dirPath);
				disconnectQuietly(client);
				return true;
			} catch (Exception e) {
				reportError("createDirectory",e.getMessage());
				disconnectQuietly(client);
			}
		}
		return false;
	}
	
	final boolean deleteRemoteDirectory(String dirPath){
		FTPClient client=new FTPClient();
		if (connectAndLogin(client)) {
			try {
				client.deleteDirectory(dirPath);
				disconnectQuietly(client);
				return true;
			} catch (Exception e) {
				reportError("deleteDirectory",e.getMessage());
				disconnectQuietly(client);
			}
		}
		return false;
	}

	private boolean deleteRemoteFile(String filePath) {
		FTPClient client = new FTPClient();
		if (connectAndLogin(client)) {
			try {
				client.deleteFile(filePath);
				disconnectQuietly(client);
				return true;
			} catch (Exception e) {
				reportError("deleteFile",e.getMessage());
				disconnectQuietly(client);
			}
		}
		return false;
	}

	/**
	 * Keeps plain files or directories according to dirs, and drops entries of any other type in
	 * both modes. Each kept entry becomes a three-item list of name, size and modified date.
	 */
	private YailList listRemote(String dirPath, boolean dirs) {
		FTPClient client=new FTPClient();
		if (connectAndLogin(client)) {
			try {
				ArrayList<YailList> lst=new ArrayList<YailList>();
				client.changeDirectory(dirPath);
				FTPFile[] files=client.list();
				if (files!=null && files.length>0) {
					for (FTPFile file : files) {
						if ((!dirs && file.getType()==FTPFile.TYPE_FILE) || (dirs && FTPFile.TYPE_DIRECTORY==file.getType())) {
							YailList yl = YailList.makeList(new Object[] {file.getName(), file.getSize(), file.getModifiedDate()});
							lst.add(yl);
						}
					}
					// The comparator returns d1.compareTo(d2), so entries are ordered oldest
					// first: one dated yesterday comes before one dated today.
					Collections.sort(lst, new Comparator<YailList>() {
							public int compare(YailList l1, YailList l2) {
								Date d1=(Date)l1.getObject(2);
								Date d2=(Date)l2.getObject(2);
								return 0-d2.compareTo(d1);
							}
						});
				}
				// An empty directory skips the sort and still returns an empty list, which callers
				// treat as success; null is kept for failures.
				disconnectQuietly(client);
				return YailList.makeList(lst);
			} catch (Exception e) {
				reportError("list",e.getMessage());
				disconnectQuietly(client);
			}
		}
		return null;
	}

	/**
	 * Every FTP error uses number -1, and methodName tells which step failed.
	 */
	private void reportError(String methodName,String msg){
		form.dispatchErrorOccurredEvent(this,methodName,-1,msg);
	}

	final String resolvePath(String path){
		if (path.startsWith("file:///android_asset/")) {
			path="//"+path.substring(22);
		}
		if (path.startsWith("file:///")) {
			// substring(7) keeps the third slash, so the result stays an absolute path.
			return path.substring(7);
		}else if (path.startsWith("//")) {
			return path;
		}else if (path.startsWith("/")){
			if (path.startsWith("/sdcard/")) {
				// substring(7) drops "/sdcard" but keeps its trailing slash, so the rest joins
				// cleanly to the storage root.
				path=Environment.getExternalStorageDirectory().getAbsolutePath()+path.substring(7);
			}
			return path;
		}else if (path.startsWith("~/")){
			return form.getFilesDir().getPath()+"/"+path.substring(2);
		}else{
			return form.getFilesDir().getPath()+"/"+path;
		}
	}
}
