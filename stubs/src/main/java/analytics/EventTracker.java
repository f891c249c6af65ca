// Stand-in for the analytics service (not rebuilt): records events in memory and the log, sends
// nothing. Callers use several names for one call; each goes to logEventWithParams.
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EventTracker {

  private static final EventTracker INSTANCE = new EventTracker();

  private final List<String> events = Collections.synchronizedList(new ArrayList<>());

  public static EventTracker getInstance(Context context) {
    return INSTANCE;
  }

  public static EventTracker get(Context context) {
    return INSTANCE;
  }

  public static EventTracker getTracker(String key) {
    return INSTANCE;
  }

  public void logEventWithParams(String event, Map<String, ?> params) {
    String entry = params == null || params.isEmpty() ? event : event + " " + params;
    events.add(entry);
    Log.i("EventTracker", entry);
  }

  public void logEvent(String event) {
    logEventWithParams(event, null);
  }

  public void logEvent(String event, Map<String, ?> params) {
    logEventWithParams(event, params);
  }

  public void onEvent(String event) {
    logEventWithParams(event, null);
  }

  public void track(String event) {
    logEventWithParams(event, null);
  }

  public void track(String event, Map<String, ?> params) {
    logEventWithParams(event, params);
  }

  public void onEventWithParams(String event, Map<String, ?> params) {
    logEventWithParams(event, params);
  }

  public void trackWithParams(String event, Map<String, ?> params) {
    logEventWithParams(event, params);
  }

  public void logEventWithParam(String event, String key, String value) {
    logEventWithParams(event, Collections.singletonMap(key, value));
  }

  public void trackWithValue(String event, String key, String value) {
    logEventWithParam(event, key, value);
  }

  public static EventTracker with(Context context) {
    return INSTANCE;
  }

  public void log(String event) {
    logEventWithParams(event, null);
  }
}
