// Stands in for MVPArms (com.jess.arms): hands models their Retrofit services and cache providers.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    Context getContext();
}
