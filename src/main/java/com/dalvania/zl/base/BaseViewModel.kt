/*
 * Abstract ViewModel that gets its model from the subclass through createModel, which the base
 * init block calls before any subclass property initializers have run.
 */
package com.dalvania.zl.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel<M : com.soldevel.sdk.api.dModel.BaseModel?> : ViewModel() {
    private val events = lazy { LiveEvents() }

    init {
        createModel()
    }

    abstract fun createModel(): M

    inner class LiveEvents {

        private val stringEvent by lazy {
            UILiveEvent<String>()
        }

        private val voidEvent by lazy {
            UILiveEvent<Nothing>()
        }

        private val messageEvent by lazy {
            UILiveEvent<String>()
        }

    }

}
