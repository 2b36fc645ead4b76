/*
 * Base ViewModel with a helper that obtains a ViewModel either from a store owner or by direct
 * construction.
 */
package com.soldevel.sdk.api.dModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseViewModel : ViewModel() {

    companion object {
        /**
         * 根据 ViewModelStoreOwner 获取不同的 ViewModel
         */
        fun  <VM: ViewModel> getViewModel(vm: Class<VM>,  owner: ViewModelStoreOwner? = null) : VM {
             return if(owner != null){
                 // For one owner and class, later calls return the cached instance.
                 ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(vm)
             }else{
                 // Without an owner, each call makes a new instance that no store keeps.
                 vm.newInstance()
             }
        }
    }
}
