// Stand-in for the weather service's messages (its generated message classes are not served):
// plain holders of the fields the app reads, filled by the service stand-in LMWeatherOwnApi.
package nano;

public final class Weather {

  private Weather() {
  }

  public static final class DetailWeatherInfoResponse {
    public DayWeather[] days;
  }

  public static final class DayWeather {
    /** yyyy-MM-dd */
    public String date;
    public LMWeatherRealTimeEntity realTime;
    public Hour[] hours;
    /** The day's two halves: day (14:00) and night (02:00). */
    public Hour[] forecasts;
    public LMLiveCalendarEntity calendar;
    public LMLiveSuggestionEntity[] suggestions;
  }

  public static final class LMWeatherRealTimeEntity {
    public String weatherCode;
    public String weatherText;
    public String detailText;
    public String airQuality;
    public String summaryTitle;
    public String summaryValue;
    /** HH:mm */
    public String sunrise;
    public String sunset;
    public String observeTime;
    public double latitude;
    public double longitude;
    public int minTemp;
    public int maxTemp;
    public float temperature;
    public int percent;
    public int aqi;
    public int humidity;
    public int pressure;
    /** Degrees from north, where the wind comes from. */
    public int windDirection;
    /** m/s */
    public double windSpeed;
  }

  public static final class Hour {
    /** HH:mm */
    public String time;
    public String weatherCode;
    public int temperature;
    /** m/s */
    public int windSpeed;
  }

  public static final class LMLiveCalendarEntity {
    public String solarDate;
    public String week;
    public String lunarDate;
  }

  public static final class LMLiveSuggestionEntity {
    public String title;
    public String level;
    public String detail;
  }

  public static final class LMHotCityEntity {
    public String city;
    public String areaCode;
    public String cityGeocode;
    public Double latitude;
    public Double longitude;
  }

  public static final class LMHotScenicEntity {
    public String name;
    public String areaCode;
    public String idCode;
    public Double latitude;
    public Double longitude;
  }
}
