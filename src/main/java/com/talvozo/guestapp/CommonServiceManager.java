package com.talvozo.guestapp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.talvozo.guestapp.repositories.NetworkBoundResource;
import com.talvozo.guestapp.repositories.Resource;
import com.talvozo.guestapp.services.api.model.ApiResponse;
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkRequest;
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkResponse;
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion;
import com.talvozo.guestapp.services.api.model.common.map.GetLocationByIpAddress;
import com.talvozo.guestapp.services.api.server.CommonApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide services that are not tied to the signed-in user.
 */
public class CommonServiceManager {
    private final CommonApiService commonApiService = new CommonApiService();
    private final AppExecutors appExecutors;

    public CommonServiceManager(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    public CommonApiService getCommonApiService() {
        return commonApiService;
    }

    /**
     * The position the device's IP address points to; onCompleted runs only when it is known.
     */
    public void getDefaultLocation(Function1<AddressSuggestion, Unit> onCompleted) {
        commonApiService.getLocationService().getLocationByIpAddress().enqueue(new Callback<GetLocationByIpAddress>() {
            @Override
            public void onResponse(@NonNull Call<GetLocationByIpAddress> call, @NonNull Response<GetLocationByIpAddress> response) {
                GetLocationByIpAddress location = response.body();
                if (response.isSuccessful() && location != null) {
                    onCompleted.invoke(new AddressSuggestion(location.getLatitude(), location.getLongitude()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetLocationByIpAddress> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Links the external account the sign-in code belongs to.
     */
    public LiveData<Resource<LinkHaraworkResponse>> linkHaraworkAccount(String codeHaravan) {
        return new NetworkBoundResource<LinkHaraworkResponse, LinkHaraworkResponse>(appExecutors, null) {
            @NonNull
            @Override
            public LiveData<ApiResponse<LinkHaraworkResponse>> createCall() {
                return commonApiService.getExternalAccountService().linkHaravanAccount(new LinkHaraworkRequest(codeHaravan));
            }
        }.asLiveData();
    }
}
