/*
 * Wires the StockRepository to two Retrofit services, the shared public API and the stock API,
 * each wrapped in its data source.
 */
package com.dorrotix.stock.app;

import com.dorrotix.base.source.http.BaseHttpDataSourceImpl;
import com.dorrotix.base.source.http.service.PublicApiService;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.data.source.http.HttpDataSourceImpl;
import com.dorrotix.stock.data.source.http.service.StockApiService;

public class Injection {

    public static StockRepository provideDemoRepository() {
        PublicApiService baseApiService = RetrofitClient.getInstance().create(PublicApiService.class);
        StockApiService apiService = RetrofitClient.getInstance().create(StockApiService.class);
        // Only the first call's data sources are kept; later calls create services the cached
        // repository ignores.
        return StockRepository.getInstance(BaseHttpDataSourceImpl.getInstance(baseApiService), HttpDataSourceImpl.getInstance(apiService));
    }
}
