/*
 * Assembles the TaskRepository: it asks RetrofitClient for the public API service and the task API
 * service, wraps each in its data source through getInstance, and passes both to
 * TaskRepository.getInstance.
 */
package com.dorrotix.task.app;

import com.dorrotix.base.source.http.BaseHttpDataSourceImpl;
import com.dorrotix.base.source.http.service.PublicApiService;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.task.data.TaskRepository;
import com.dorrotix.task.data.source.http.HttpDataSourceImpl;
import com.dorrotix.task.data.source.http.service.TaskApiService;

public class Injection {

    //用于注入，需要跟源数据唯一的实例
  public static TaskRepository provideDemoRepository() {

      PublicApiService publicApiService = RetrofitClient.getInstance().create(PublicApiService.class);
      TaskApiService taskApiService = RetrofitClient.getInstance().create(TaskApiService.class);

      // TaskRepository.getInstance returns its existing instance once one is set, so repeated
      // calls hand back the same repository and it does not use the newly requested services.
      return TaskRepository.getInstance(BaseHttpDataSourceImpl.getInstance(publicApiService), HttpDataSourceImpl.getInstance(taskApiService));
  }
}
