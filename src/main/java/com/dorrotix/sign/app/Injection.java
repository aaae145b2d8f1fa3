/*
 * Builds the login repository from two Retrofit service interfaces, a public API and a login API.
 * Both are created from the one RetrofitClient instance, and each is wrapped in the data source
 * returned by that source's getInstance.
 */
package com.dorrotix.sign.app;

import com.dorrotix.base.source.http.BaseHttpDataSourceImpl;
import com.dorrotix.base.source.http.service.PublicApiService;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.sign.data.LoginRepository;
import com.dorrotix.sign.data.source.http.HttpDataSourceImpl;
import com.dorrotix.sign.data.source.http.service.LoginApiService;

public class Injection {

    public static LoginRepository provideDemoRepository() {
        PublicApiService publicApiService = RetrofitClient.getInstance().create(PublicApiService.class);
        LoginApiService loginApiService = RetrofitClient.getInstance().create(LoginApiService.class);
        return LoginRepository.getInstance(BaseHttpDataSourceImpl.getInstance(publicApiService), HttpDataSourceImpl.getInstance(loginApiService));
    }
}
