/*
 * Runs FtpClient inside Screen1 against an in-process FTP server with one user, whose home is a
 * temporary folder, and checks the events each command fires. setUp wires the client's events into
 * the form's environment as procedures that record them in events, in arrival order. A test issues
 * a command on the UI thread and then reads the events with expect() or next(). stored collects
 * the secure flag and the argument of every upload the server sees, showing the transport and file
 * name that reached it.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.*;
import gnu.mapping.Procedure;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import kawa.lib.misc;
import org.apache.ftpserver.*;
import org.apache.ftpserver.ftplet.*;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.impl.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** FtpClient in Screen1 against a server on 127.0.0.1 (listeners: plain or explicit TLS, implicit TLS). */
@RunWith(RobolectricTestRunner.class)
public class FtpClientTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  BlockingQueue<String> events = new LinkedBlockingQueue<>();
  List<String> stored = new Vector<>();
  FtpServerFactory f = new FtpServerFactory();
  FtpServer server;
  Screen1 screen;
  FtpClient ftp;
  File home;

  @Before
  public void setUp() throws Exception {
    home = tmp.newFolder();
    File ks = new File(tmp.getRoot(), "ks");
    // keytool writes a key pair into a fresh keystore that both listeners use for TLS, and waitFor
    // makes sure the file exists before the SSL configuration loads it.
    new ProcessBuilder("keytool", "-genkey", "-keystore", ks + "", "-storepass", "secret", "-keyalg", "RSA", "-dname",
        "CN=a").start().waitFor();
    SslConfigurationFactory ssl = new SslConfigurationFactory();
    ssl.setKeystoreFile(ks);
    ssl.setKeystorePassword("secret");
    for (String n : List.of("default", "ftps")) {
      ListenerFactory l = new ListenerFactory();
      l.setServerAddress("127.0.0.1");
      // Port 0 lets each listener pick a free port, which is read back later through getListener.
      l.setPort(0);
      l.setSslConfiguration(ssl.createSslConfiguration());
      // Only the ftps listener speaks TLS from the start; the default one takes plain FTP or an
      // upgrade after connecting.
      l.setImplicitSsl(n == "ftps");
      f.addListener(n, l.createListener());
    }
    f.getFtplets().put("s", new DefaultFtplet() {
      public FtpletResult onUploadStart(FtpSession s, FtpRequest r) {
        // Records whether the session was secure, followed by the file name, for charsetAndType to
        // compare.
        stored.add(s.isSecure() + r.getArgument());
        return null;
      }
    });
    BaseUser u = new BaseUser();
    u.setName("u");
    u.setPassword("口令");
    u.setHomeDirectory(home + "");
    u.setAuthorities(List.of(new WritePermission()));
    f.getUserManager().save(u);
    (server = f.createServer()).start();
    ui(() -> {
      screen = Robolectric.buildActivity(Screen1.class).setup().get();
      ftp = new FtpClient(screen);
      ftp.Port(f.getListener("default").getPort());
      ftp.Username("u");
      ftp.Password("口令");
    });
    // Handlers set a label as blocks do (UI thread only), then note the event.
    screen.addToFormEnvironment(misc.string$To$Symbol("F"), ftp);
    // Each name is component$event. The symbol is bound to a procedure, and the pair is registered
    // for delegation, so the form routes the event to that procedure.
    for (String e : ("F$AfterUpload F$AfterDownload F$AfterFileList F$AfterDirectoryList F$AfterDirectoryCreated "
        + "F$AfterDirectoryDelete F$AfterFileDelete Screen1$ErrorOccurred").split(" ")) {
      String[] n = e.split("\\$");
      screen.addToFormEnvironment(misc.string$To$Symbol(e), new Procedure() {
        public Object applyN(Object[] a) {
          screen.状态栏消息.Text(e);
          // The component itself is dropped from the arguments when it comes first, leaving for
          // example [true, /up/a] for an upload.
          return events.add(n[1] + Arrays.asList(a).subList(a[0] == ftp ? 1 : 0, a.length));
        }
      });
      EventDispatcher.registerEventForDelegation(screen, n[0], n[1]);
    }
  }

  @After
  public void tearDown() {
    server.stop();
  }

  void ui(Runnable call) {
    Start.onUiThread(call);
  }

  String next() throws Exception {
    return events.poll(10, TimeUnit.SECONDS);
  }

  void expect(String... got) throws Exception {
    for (String event : got) {
      assertEquals(event, next());
    }
  }

  // Each command's connection is closed by the time its event has come (the server counts open ones).
  void allClosed() throws Exception {
    FtpStatistics s = ((DefaultFtpServer) server).getServerContext().getFtpStatistics();
    // Waits up to 50 × 100 ms for the server's count of open connections to reach zero.
    for (int i = 0; i < 50 && s.getCurrentConnectionNumber() > 0; i++) {
      Thread.sleep(100);
    }
    assertEquals(0, s.getCurrentConnectionNumber());
  }

  File write(String path) throws Exception {
    // The two characters take 6 bytes in UTF-8, which is the size the listings report.
    return Files.writeString(Path.of(path), "数据").toFile();
  }

  @Test
  public void upload() throws Exception {
    String local = write(tmp.getRoot() + "/a").getPath();
    new File(home, "up").mkdir();
    ui(() -> ftp.Upload("/up", local));
    expect("AfterUpload[true, /up/a]");
    assertTrue(new File(home, "up/a").exists());
  }

  @Test
  public void download() throws Exception {
    write(home + "/b");
    new File(home, "s").mkdir();
    write(home + "/s/c");
    String dir = tmp.getRoot() + "/d";
    ui(() -> {
      ftp.Download(dir, "b", "");
      ftp.Download(dir, "s/c", "e");
      // The ../ name must be refused as a local path, and nothing may be written outside dir.
      ftp.Download(dir, "b", "../b");
      ftp.Download("file:///android_asset/x", "b", "");
    });
    // The asset directory is refused before anything else, so its event comes first; the other
    // four may arrive in any order, hence the set.
    expect("AfterDownload[false, 不能下载文件到应用的素材目录]");
    assertEquals(Set.of("AfterDownload[true, " + dir + "/b]", "AfterDownload[true, " + dir + "/e]", "AfterDownload[false, ]",
        "ErrorOccurred[download, -1, Invalid local path: " + dir + "/../b]"), Set.of(next(), next(), next(), next()));
    assertTrue(new File(dir, "b").exists() && new File(dir, "e").exists() && !new File(tmp.getRoot(), "b").exists());
  }

  @Test
  public void lists() throws Exception {
    write(home + "/new").setLastModified(1600000000000L);
    write(home + "/old").setLastModified(1500000000000L);
    new File(home, "d").mkdir();
    // The list returned at once is empty, and the entries come in the event instead. old is listed
    // before new, though it was written second.
    ui(() -> assertEquals(List.of(), ftp.listFiles("/")));
    assertTrue(next().matches("AfterFileList\\[true, \\[\\[old, 6, .*2017], \\[new, 6, .*2020]]]"));
    ui(() -> assertEquals(List.of(), ftp.listDirectories("/")));
    assertTrue(next().matches("AfterDirectoryList\\[true, \\[\\[d, 0, .*]]]"));
    allClosed();
  }

  @Test
  public void folderAndFileCommands() throws Exception {
    write(home + "/f");
    ui(() -> ftp.CreateDirectoryAsync("n"));
    expect("AfterDirectoryCreated[true, n]");
    assertTrue(new File(home, "n").isDirectory());
    ui(() -> ftp.DeleteDirectory("n"));
    expect("AfterDirectoryDelete[true, n]");
    ui(() -> ftp.DeleteFile("f"));
    expect("AfterFileDelete[true, f]");
    assertEquals(0, home.list().length);
    allClosed();
  }

  @Test
  public void wrongPasswordOrServerDown() throws Exception {
    ui(() -> {
      ftp.Password("x");
      ftp.CreateDirectoryAsync("n");
    });
    // A failed login still ends the command with its own event, reporting false.
    expect("ErrorOccurred[login, -1, 登录失败：用户名或密码不正确]", "AfterDirectoryCreated[false, n]");
    server.stop();
    ui(() -> ftp.listFilesAsync("/"));
    expect("ErrorOccurred[login, -1, 登录失败：Connection refused]", "AfterFileList[false, null]");
  }

  @Test
  public void charsetAndType() throws Exception {
    String local = write(tmp.getRoot() + "/门").getPath();
    // Each entry is type/charset/listener: explicit TLS on the default port, implicit TLS on the
    // ftps port, then plain FTP. The server must receive the file name intact each time.
    for (String t : "FTPES/AUTO/default FTPS/UTF-8/ftps FTP/UTF-8/default".split(" ")) {
      ui(() -> {
        ftp.Type(t.split("/")[0]);
        ftp.Charset(t.split("/")[1]);
        ftp.Port(f.getListener(t.split("/")[2]).getPort());
        ftp.Upload("/", local);
      });
      expect("AfterUpload[true, //门]");
    }
    // Only the plain FTP upload arrives on an insecure session.
    assertEquals(List.of("true门", "true门", "false门"), stored);
  }
}
