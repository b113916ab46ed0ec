/*
 * Holds the shop's HTTP settings in one object: the API credentials, two page URLs built from the
 * base URL, and one Retrofit instance with Gson conversion and RxJava 2 call adapters. Retrofit is
 * built lazily on first use. It uses an OkHttp client that logs each call and waits up to 60
 * seconds to connect or to read.
 */
package com.beltalix.shop.util

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiUtils {
    // The shop server's address is a setting: the JVM system property shop.baseUrl.
    private var baseUrl: String = System.getProperty("shop.baseUrl", "http://shop.example/")

    var username: String = "YOUR_API_USERNAME"
        private set
    var password: String = "YOUR_API_PASSWORD"
        private set

    /**
     * Built once from baseUrl when the object is first loaded. It ends in product_id=, so
     * appending a product id completes the link. This join and Retrofit both need baseUrl to end
     * in a slash.
     */
    var shopUrl: String = baseUrl + "index.php?route=product/product&product_id="
        private set

    var checkoutPage: String = baseUrl + "index.php?route=checkout/checkout&ismobile=1&token="
        private set

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build()
    }


    private fun getOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Request and response lines only: bodies carry the API credentials, tokens and customers.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
    }
}
