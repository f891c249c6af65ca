/*
 * Reads go straight to the wrapped preferences and writes go through edit(). For getBytes to read
 * a byte value, it must be stored as Base64 text under a string key.
 */
package storage;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * One named preferences file; byte values are kept as Base64 text.
 */
public final class PrefsStore {

  private final SharedPreferences preferences;

  public PrefsStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public byte[] getBytes(String key, byte[] defValue) {
    String value = preferences.getString(key, null);
    // A missing key returns defValue itself. A stored string that isn't valid Base64 makes decode
    // throw IllegalArgumentException.
    return value == null ? defValue : Base64.decode(value, Base64.DEFAULT);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences.getBoolean(key, defValue);
  }

  public SharedPreferences.Editor edit() {
    return preferences.edit();
  }
}
