/*
 * Builds view-model factories, each wrapping the repository instance returned by that repository's
 * getSharedInstance. @JvmStatic lets Java code call these as plain static methods on
 * InjectorUtils.
 */
package com.peldavik.house.chat.utilities

import android.content.Context
import com.peldavik.house.data.repository.NewHouseSubjectRepository
import com.peldavik.house.index.viewModel.NewHouseViewModelFactory
import com.peldavik.house.material.viewModel.RecommendHouseRepository
import com.peldavik.house.material.viewModel.RecommendHouseViewModelFactory
import kotlin.jvm.JvmStatic

object InjectorUtils {
    @JvmStatic
    fun provideNewHouseViewModelFactory(context: Context): NewHouseViewModelFactory {
        val repository = NewHouseSubjectRepository.getSharedInstance()
        return NewHouseViewModelFactory(repository)
    }

    @JvmStatic
    fun provideRecommendHouseViewModelFactory(context: Context): RecommendHouseViewModelFactory {
        val repository = RecommendHouseRepository.getSharedInstance()
        return RecommendHouseViewModelFactory(repository)
    }
}
