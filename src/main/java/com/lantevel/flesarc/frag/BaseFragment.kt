/*
 * Base fragment that builds a Retrofit client for ApiInterface, with Gson conversion, against the
 * backend URL held by AdHelper. It also routes the framework's onCreate and onCreateView through
 * the open methods c and a, so a subclass can replace that behaviour by overriding c or a. The
 * other one-letter functions forward to Fragment accessors.
 */
package com.lantevel.flesarc.frag

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinonix.seedcrps.api.ApiInterface
import com.lantevel.flesarc.helper.AdHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseFragment : Fragment() {

    fun createApiService(): ApiInterface {
        val builder = Retrofit.Builder()
        // A null backend URL throws here, before any client is built, and a new client and service
        // are made on every call.
        builder.baseUrl(AdHelper.backendUrl!!)
        builder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        return retrofit.create(ApiInterface::class.java)
    }

    // Hook for subclasses that keep views to release when the fragment goes away.
    open fun setUpViews() {
    }

    // Short names of the Fragment members, as WalletFragment and its listeners call them.
    override fun onCreate(savedInstanceState: Bundle?) {
        c(savedInstanceState)
    }

    open fun c(savedInstanceState: Bundle?) {
        // An override of c must call through to this, since Fragment.onCreate has to run or the
        // framework throws.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return a(inflater, container, savedInstanceState)
    }

    open fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * requireContext throws when the fragment is not attached, whereas d returns null in that
     * case.
     */
    fun aa(): Context = requireContext()

    fun d(): Activity? = activity

    fun p(): LayoutInflater = layoutInflater

    fun C(): Boolean = isAdded
}
