/*
 * Lazily created singleton that hands out a resource-zip download call from the shared NetWork
 * service factory.
 */
package com.brivomex.fashionshow.publicaudience.splash.model;

import com.brivomex.fashionshow.baselib.net.NetWork;
import com.brivomex.fashionshow.publicaudience.service.AudienceEditionService;

import retrofit2.Call;

public class WelcomeHttp<T> {

    private WelcomeHttp() {
    }

    /**
     * Class initialisation creates the instance once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final WelcomeHttp instance = new WelcomeHttp();
    }

    public static WelcomeHttp getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The string is passed to downLoadResourceZip as the request URL; the returned call is cast
     * unchecked to Call<T>.
     */
    public Call<T> downloadResourceZip(String saveFilePath) {
        return (Call<T>) NetWork.createService(AudienceEditionService.class).downLoadResourceZip(saveFilePath);
    }
}
