/*
 * Shares one selected string through LiveData, and select uses setValue, so it must be called on
 * the main thread.
 */
package com.weibo.wbalk.mvp.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ExamDetailViewModel: ViewModel() {
    val selected = MutableLiveData<String>()

    fun select(str: String) {
        selected.value = str
    }
}
