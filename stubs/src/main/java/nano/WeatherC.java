// Stand-in for the weather service's messages (not served): the current weather of one place.
package nano;

public final class WeatherC {

  private WeatherC() {
  }

  public static final class GetWeatherResponse {
    public Location location;
    public Realtime realtime;
  }

  public static final class Location {
    public String code;
    public String name;
  }

  public static final class Realtime {
    public float temperature;
    public String code;
  }
}
