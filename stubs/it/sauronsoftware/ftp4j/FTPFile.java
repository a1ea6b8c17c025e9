// Stand-in for ftp4j's FTPFile: only the members FtpClient calls, read from commons-net's entry.
package it.sauronsoftware.ftp4j;

import java.util.Date;

public class FTPFile {
  public static final int TYPE_FILE = org.apache.commons.net.ftp.FTPFile.FILE_TYPE;
  public static final int TYPE_DIRECTORY = org.apache.commons.net.ftp.FTPFile.DIRECTORY_TYPE;
  private final org.apache.commons.net.ftp.FTPFile file;

  FTPFile(org.apache.commons.net.ftp.FTPFile file) { this.file = file; }

  public String getName() { return file.getName(); }

  public long getSize() { return file.getSize(); }

  public Date getModifiedDate() { return file.getTimestamp() == null ? null : file.getTimestamp().getTime(); }

  /**
   * Passes commons-net's type code through, so UNKNOWN_TYPE can come back, which ftp4j does not
   * define.
   */
  public int getType() { return file.getType(); }
}
