/*
 * A weather reply parsed in three levels. results is a list, each entry holds weather_data, and
 * each of those is one day with date, picture URL, weather, temperature and wind strings. To reach
 * the first day's temperature, a caller goes through
 * results.get(0).getWeather_data().get(0).getTemperature(). Nothing here checks that either list
 * is non-empty.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class WeatherBean {
    private List<ResultsEntity> results;

    public List<ResultsEntity> getResults() {
        return results;
    }

    public static class ResultsEntity {
        private List<WeatherDataEntity> weather_data;

        public List<WeatherDataEntity> getWeather_data() {
            return weather_data;
        }

        public static class WeatherDataEntity {
            private String date;
            private String dayPictureUrl;
            private String weather;
            private String temperature;
            private String wind;

            public String getDate() {
                return date;
            }

            public String getDayPictureUrl() {
                return dayPictureUrl;
            }

            public String getWeather() {
                return weather;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWind() {
                return wind;
            }
        }
    }
}
