/*
 * Builds a new ConversationViewModel around ConversationRepository.getInstance(context) whatever
 * modelClass is asked for, so the unchecked cast assumes callers request that class.
 */
package com.peldavik.chatuikit.conversation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peldavik.chatuikit.data.repository.ConversationRepository

/**
 * 会话 ViewModel 工厂，每个 ViewModelStoreOwner 各得一个 ConversationViewModel
 */
class ConversationViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConversationViewModel(ConversationRepository.getInstance(context)) as T
    }
}
