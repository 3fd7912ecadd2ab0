/*
 * Hands out the app-wide Retrofit interfaces, all built from the one Retrofit that APIService
 * returns, so they share its base URL, client, converters and main-thread callbacks.
 */
package com.talvozo.guestapp.services.api.server;

import com.talvozo.guestapp.services.api.model.common.config.MetadataAPI;
import com.talvozo.guestapp.services.api.model.common.extenalaccount.ExternalAccountService;
import com.talvozo.guestapp.services.api.model.common.home.HomeAPI;
import com.talvozo.guestapp.services.api.model.common.map.LocationService;
import com.talvozo.guestapp.services.api.model.common.media.MediaService;
import com.talvozo.guestapp.services.api.model.common.music.MusicAPI;
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionService;
import com.talvozo.guestapp.services.api.model.common.notification.NotificationService;

/**
 * The app-wide API services: config, home, notifications, media, news, music, external account
 * and location.
 */
public class CommonApiService extends APIService {

    /**
     * Retrofit.create makes a new proxy on each call, while the Retrofit behind it is cached, so
     * calling a getter repeatedly costs only the proxy.
     */
    public MetadataAPI getConfigService() {
        return getRetrofit().create(MetadataAPI.class);
    }

    public HomeAPI getHomeService() {
        return getRetrofit().create(HomeAPI.class);
    }

    /**
     * Like every getter here, this needs the application set, since getRetrofit calls
     * requireApplication.
     */
    public NotificationService getNotificationService() {
        return getRetrofit().create(NotificationService.class);
    }

    public MediaService getMediaService() {
        return getRetrofit().create(MediaService.class);
    }

    public NewsAndPromotionService getNewsAndPromotionService() {
        return getRetrofit().create(NewsAndPromotionService.class);
    }

    public MusicAPI getMusicService() {
        return getRetrofit().create(MusicAPI.class);
    }

    public ExternalAccountService getExternalAccountService() {
        return getRetrofit().create(ExternalAccountService.class);
    }

    /**
     * LocationService uses the same base URL as the rest; no getter here switches host.
     */
    public LocationService getLocationService() {
        return getRetrofit().create(LocationService.class);
    }
}
