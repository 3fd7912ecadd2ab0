package com.talvozo.guestapp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.talvozo.guestapp.repositories.NetworkBoundResource;
import com.talvozo.guestapp.repositories.Resource;
import com.talvozo.guestapp.services.api.model.ApiResponse;
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackRequest;
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackResponse;
import com.talvozo.guestapp.services.api.model.login.Profile;
import com.talvozo.guestapp.services.api.server.UserAPIService;

/**
 * The signed-in user: the profile and its token are kept in the app's preferences, so every
 * ClientManager of the process sees the same user.
 */
public class ClientManager {
    private static final String PREFS_NAME = "tchClientManager";
    private static final String KEY_PROFILE = "user_profile";
    private static final String KEY_TOKEN = "user_token";

    private final Context context;
    private final UserAPIService userAPIService = new UserAPIService();
    private AppExecutors appExecutors;

    public ClientManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in user's profile with its token, or null for a guest.
     */
    public Profile getUserProfile() {
        String json = prefs().getString(KEY_PROFILE, null);
        if (json == null) return null;
        Profile profile = new Gson().fromJson(json, Profile.class);
        profile.setToken(prefs().getString(KEY_TOKEN, ""));
        return profile;
    }

    /**
     * Keeps the profile (and its token) of the user who signed in; null signs the user out.
     */
    public void setUserProfile(@Nullable Profile profile) {
        SharedPreferences.Editor editor = prefs().edit();
        if (profile == null) {
            editor.remove(KEY_PROFILE).remove(KEY_TOKEN);
        } else {
            editor.putString(KEY_PROFILE, new Gson().toJson(profile)).putString(KEY_TOKEN, profile.getToken());
        }
        editor.apply();
    }

    public boolean isLoggedIn() {
        Profile profile = getUserProfile();
        return profile != null && profile.getToken() != null && !profile.getToken().isEmpty();
    }

    public LiveData<Resource<FeedbackResponse>> sendFeedback(FeedbackRequest request) {
        return new NetworkBoundResource<FeedbackResponse, FeedbackResponse>(executors(), null) {
            @NonNull
            @Override
            public LiveData<ApiResponse<FeedbackResponse>> createCall() {
                return userAPIService.getFeedbackService().sendFeedback(request);
            }
        }.asLiveData();
    }

    /**
     * The page that lists the benefits of the user's rank.
     */
    public String getYourInterestUrl() {
        Profile profile = getUserProfile();
        int rankId = profile == null ? 1 : profile.getRankId();
        return TCHApplication.instance.getApiUrlV5() + "pages/your-interest?rank_id=" + rankId;
    }

    private AppExecutors executors() {
        if (appExecutors == null) appExecutors = new AppExecutors();
        return appExecutors;
    }
}
