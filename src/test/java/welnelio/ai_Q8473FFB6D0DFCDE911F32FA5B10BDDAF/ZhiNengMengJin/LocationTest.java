/*
 * Checks GaodeLocation and Navigation inside Screen1, with the location manager replaced by
 * Robolectric's shadow and Geocoder by Geo, which always returns one fixed address. fix() feeds
 * one network fix on the UI thread and returns the event it produced, or null. requests() shows
 * the network requests and the number of gps ones, so a test can see what the component asked for.
 * ReverseGeocode runs against AmapRegeoService started locally.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.appinventor.components.runtime.GaodeLocation;
import com.google.appinventor.components.runtime.Navigation;

import com.sun.net.httpserver.HttpServer;

import gnu.lists.LList;
import gnu.math.IntNum;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import service.AmapRegeoService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.Geo.class)
public class LocationTest {
  private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
  private ActivityController<Screen1> screen;
  private GaodeLocation gaode;
  private ShadowLocationManager manager;
  private long time; // of the fixes, an interval (10 s) apart
  /**
   * Holds the latest toast text seen by error(); it starts as "null" to match String.valueOf when
   * no toast has been shown yet.
   */
  private String shown = "null";

  @Implements(Geocoder.class)
  public static class Geo {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) {
      Address found = new Address(null);
      found.setCountryName("中国");
      found.setAddressLine(0, "北京市东长安街");
      return List.of(found);
    }
  }

  @Before
  public void start() {
    Start.onUiThread(() -> {
      screen = Robolectric.buildActivity(Screen1.class).setup();
      manager = shadowOf(screen.get().getSystemService(LocationManager.class));
      manager.setProviderEnabled("network", true);
      gaode = new GaodeLocation(screen.get()) {
        @Override
        public void LocationChanged(double latitude, double longitude, double altitude, float speed) {
          events.add(String.format("%.4f,%.4f", latitude, longitude));
        }

        @Override
        public void OnError(int code, String info) {
          events.add(code + " " + info);
        }
      };
    });
  }

  private String fix(double latitude) {
    Location fix = new Location("network");
    fix.setLatitude(latitude);
    fix.setLongitude(116.3912757);
    // Each fix is 10 s later than the last, matching the 10000 ms interval set in the first test.
    fix.setElapsedRealtimeNanos(time += 10_000_000_000L);
    Start.onUiThread(() -> manager.simulateLocation(fix));
    // The empty call lets posted work finish, so the queue can be read without waiting.
    Start.onUiThread(() -> { });
    return events.poll();
  }

  private String requests() {
    return manager.getLocationRequests("network") + " " + manager.getLocationRequests("gps").size();
  }

  @Test
  public void fixesSetThePropertiesAndFireByDistance() {
    Start.onUiThread(() -> {
      gaode.Enabled(true);
      gaode.TimeInterval(0); // a single fix, then repeating again
      gaode.TimeInterval(10000);
    });
    // The reported coordinates differ from the raw fix, so the test pins the values the component
    // gives.
    assertEquals("39.9076,116.3975", fix(39.906217));
    assertEquals("北京市东长安街 中国 2", gaode.CurrentAddress() + " " + gaode.GetAddressField(1)
        + gaode.GetAddressField(12) + " " + gaode.LocationType());
    // A 3 m step fires no event, yet Latitude() still moves to the new fix; the 7 m step that
    // follows fires.
    assertEquals(null, fix(39.906244)); // 3 m
    assertEquals(39.907645, gaode.Latitude(), 0.00001);
    assertEquals("39.9077,116.3975", fix(39.906307)); // 7 m
    manager.setProviderEnabled("network", false);
    Start.onUiThread(() -> gaode.Enabled(true));
    // With the provider off, enabling reports error 12, and the last latitude stays as it was.
    assertEquals("12 定位服务未开启：network 39.9077", events.poll() + String.format(" %.4f", gaode.Latitude()));
  }

  @Test
  public void settingsKeepTheirRangesAndReachTheClient() {
    Start.onUiThread(() -> {
      gaode.Enabled(true);
      gaode.TimeInterval(2000);
      // 999 is not taken, so the request keeps the 2 s interval; likewise DistanceInterval 1001
      // and LocationMode 4 leave the values 5 and 2.
      gaode.TimeInterval(999);
      gaode.DistanceInterval(1001);
      gaode.LocationMode(4);
    });
    assertEquals("5 2", gaode.DistanceInterval() + " " + gaode.LocationMode());
    assertEquals("[Request[network @+2s0ms BALANCED]] 0", requests());
    // Mode 3 replaces the network request with a single gps one.
    Start.onUiThread(() -> gaode.LocationMode(3));
    assertEquals("[] 1", requests());
    Start.onUiThread(screen::pause);
    // Pausing the activity removes the request and resuming restores it, but only while the
    // component is enabled.
    assertEquals("[] 0", requests());
    Start.onUiThread(screen::resume);
    assertEquals("[] 1", requests());
    Start.onUiThread(() -> gaode.Enabled(false));
    Start.onUiThread(() -> screen.pause().resume());
    assertEquals("[] 0", requests());
    Start.onUiThread(() -> screen.pause().stop().destroy());
    assertEquals("[] 0", requests());
  }

  private String error(Runnable call) throws InterruptedException {
    call.run();
    // Waits up to 99 × 100 ms for a toast that differs from the last one, since the failing
    // request finishes off the test thread.
    for (int i = 0; i < 99 && shown.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
      Thread.sleep(100);
    }
    // The first 16 characters of the toast are cut off, leaving only the part each check compares.
    return (shown = ShadowToast.getTextOfLatestToast()).substring(16);
  }

  @Test
  public void reverseGeocodeReachesTheProcedureOrReports4005() throws Exception {
    HttpServer server = AmapRegeoService.start(0);
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v3/";
    Navigation navigation = new Navigation(screen.get());
    // Three points as a form's list of (latitude longitude) lists: Beijing, Shanghai, Berlin.
    LList points = LList.list3(LList.list2(39.9, 116.4), LList.list2(31.2, IntNum.make(121)), LList.list2(52.5, 13.4));
    Runnable call = () -> Start.call(navigation, "ReverseGeocode", "number text list any", 0, "", points, null);
    navigation.ServiceURL(url + "geocode/regeo");
    navigation.ApiKey("key");
    Start.call(navigation, "ReverseGeocode", "number text list any", 9, "商务住宅", points,
        Start.procedure(a -> events.add(Looper.getMainLooper().isCurrentThread() + " " + a.get(0))));
    // The integer 121 comes back as 121.0, so integer coordinates are read as numbers too.
    assertEquals("true [[[formatted_address, 经度116.4 纬度39.9]], [[formatted_address, 经度121.0 纬度31.2]], "
        + "[[formatted_address, 经度13.4 纬度52.5]]]", events.poll(9, SECONDS));
    navigation.ApiKey("");
    // call passes no procedure, so each failure can only be seen in a toast.
    assertEquals("INVALID_USER_KEY", error(call));
    navigation.ServiceURL(url + "other");
    assertEquals("404::Not Found", error(call));
    server.stop(0);
    assertEquals("Connection refused", error(call));
  }
}
