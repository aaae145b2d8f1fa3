/*
 * Wires the repository by creating both API services from the shared RetrofitClient, wrapping each
 * in its data-source singleton and passing both to CateringRepository.getInstance; once the
 * repository exists, that call returns it and the newly built services go unused.
 */
package com.dorrotix.catering.app;

import com.dorrotix.base.source.http.BaseHttpDataSourceImpl;
import com.dorrotix.base.source.http.service.PublicApiService;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.data.source.http.HttpDataSourceImpl;
import com.dorrotix.catering.data.source.http.service.CateringApiService;

public class Injection {

    public static CateringRepository provideDemoRepository() {
        PublicApiService publicApiService = RetrofitClient.getInstance().create(PublicApiService.class);
        CateringApiService mCateringApiService = RetrofitClient.getInstance().create(CateringApiService.class);
        return CateringRepository.getInstance(BaseHttpDataSourceImpl.getInstance(publicApiService), HttpDataSourceImpl.getInstance(mCateringApiService));
    }
}
