// Stand-in for ftp4j's FTPClient: only the members FtpClient calls, handed on to commons-net
// (FTPS: implicit TLS, FTPES: explicit AUTH TLS). A refused command throws IOException with the reply.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

public class FTPClient {
  public static final int SECURITY_FTPS = 1;
  public static final int SECURITY_FTPES = 2;
  private int security;
  private String charset;
  private int timeout;
  private org.apache.commons.net.ftp.FTPClient ftp;

  public class Connector {
    public void setConnectionTimeout(int seconds) { timeout = seconds * 1000; }
  }

  public Connector getConnector() { return new Connector(); }

  public void setCharset(String charset) { this.charset = charset; }

  public void setSecurity(int security) { this.security = security; }

  private void check(boolean ok) throws IOException {
    if (!ok) {
      throw new IOException(ftp.getReplyString().trim());
    }
  }

  public void connect(String host, int port) throws IOException {
    ftp = security == 0 ? new org.apache.commons.net.ftp.FTPClient() : new FTPSClient(security == SECURITY_FTPS);
    // With no charset ftp4j uses UTF-8 where the server offers it, else the platform's: UTF-8 on Android.
    ftp.setControlEncoding(charset != null ? charset : "UTF-8");
    ftp.setConnectTimeout(timeout);
    ftp.connect(host, port);
    check(FTPReply.isPositiveCompletion(ftp.getReplyCode()));
  }

  public void login(String user, String password) throws IOException {
    check(ftp.login(user, password));
    // Every transfer is made binary here, while ftp4j's default transfer type picks textual or
    // binary from the file's extension.
    check(ftp.setFileType(FTP.BINARY_FILE_TYPE));
    if (ftp instanceof FTPSClient) {
      ((FTPSClient) ftp).execPBSZ(0);
      ((FTPSClient) ftp).execPROT("P");
    }
  }

  public void setPassive(boolean passive) {
    // A false argument changes nothing here, so an earlier passive setting stays; ftp4j's
    // setPassive(false) switches to active mode.
    if (passive) {
      ftp.enterLocalPassiveMode();
    }
  }

  public void changeDirectory(String path) throws IOException { check(ftp.changeWorkingDirectory(path)); }

  public void createDirectory(String path) throws IOException { check(ftp.makeDirectory(path)); }

  public void deleteDirectory(String path) throws IOException { check(ftp.removeDirectory(path)); }

  public void deleteFile(String path) throws IOException { check(ftp.deleteFile(path)); }

  public void upload(File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      check(ftp.storeFile(file.getName(), in));
    }
  }

  public void download(String remotePath, File file) throws IOException {
    try (OutputStream out = new FileOutputStream(file)) {
      check(ftp.retrieveFile(remotePath, out));
    }
  }

  public FTPFile[] list() throws IOException {
    org.apache.commons.net.ftp.FTPFile[] entries = ftp.listFiles();
    check(FTPReply.isPositiveCompletion(ftp.getReplyCode()));
    FTPFile[] files = new FTPFile[entries.length];
    for (int i = 0; i < entries.length; i++) {
      files[i] = new FTPFile(entries[i]);
    }
    return files;
  }

  public void logout() throws IOException { ftp.logout(); }

  /** FtpClient passes false: the connection is closed without QUIT. */
  public void disconnect(boolean sendQuit) throws IOException { ftp.disconnect(); }
}
