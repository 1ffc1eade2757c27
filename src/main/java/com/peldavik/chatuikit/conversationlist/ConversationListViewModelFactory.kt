/*
 * Returns ConversationListViewModel.getInstance(context) for any requested class instead of
 * constructing one, so the instance's lifetime follows getInstance, not the ViewModelStoreOwner.
 */
package com.peldavik.chatuikit.conversationlist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 会话列表 ViewModel 工厂，返回 ConversationListViewModel 单例
 */
class ConversationListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConversationListViewModel.getInstance(context) as T
    }
}
