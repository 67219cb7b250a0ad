/*
 * Sends one GET to a fixed weather URL through OkHttpManager.getAsync, with a ResultCallback typed
 * to Object for the reply.
 */
package app.api2;

import app.net2.OkHttpManager;

public class WeatherApi {

    public void fetchWeather(){
        OkHttpManager.getAsync("http://www.weather.com.cn/data/sk/101090402.html", new OkHttpManager.ResultCallback<Object>() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onSuccess(Object response) {

            }
        });
    }
}
