/*
 * Keeps the area tree in shared preferences as a JSON-serialized BaseResponse whose timestamp
 * field holds an expiry instant rather than a fetch time. getArea reads that string and either
 * replays it through Observable.just or falls back to update. update calls getAreaTree, wraps the
 * result with code 200 and a timestamp three days ahead, stores it and emits it. The string under
 * AREA_CACHE is the only state the two paths share, and in this class only update writes it; the
 * network path is subscribed on the io scheduler.
 */
package com.pridelio.mall.userPlugin

import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.pridelio.http.HttpApi
import com.pridelio.mall.BaseMallApp
import com.pridelio.mall.http.UserMallApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.utils.SharedPreferenceUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserApp : BaseMallApp() {

    override fun init(isDebug: Boolean, context: Context?) {
        super.init(isDebug, context)
    }

    companion object {
        /**
         * Shared-preferences key under which the serialized area response is stored.
         */
        val AREA_CACHE = "areaCache"

        /**
         * Returns the cached area response if one exists, parses and has not expired, otherwise
         * fetches it from the network.
         */
        fun getArea(context: Context): Observable<BaseResponse<List<AreaBean>>> {
            val areaTree = SharedPreferenceUtils.get(context, AREA_CACHE)
            return if (areaTree == null) {
                update(context)

            } else {
                try {
                    val listBaseResponse = JSON.parseObject(areaTree, object : TypeReference<BaseResponse<List<AreaBean>>>() {

                    })
                    // A cache written at 1,000,000 ms carries 260,200,000 (that plus 259,200,000)
                    // and stays valid until the clock passes it; a non-numeric timestamp throws
                    // and is caught below.
                    if (listBaseResponse.timestamp.toLong() < System.currentTimeMillis()) update(context)
                    else Observable.just<BaseResponse<List<AreaBean>>>(listBaseResponse)
                } catch (e: Exception) {/*缓存出异常，重新获取*/
                    update(context)
                }

            }
        }

        private fun update(context: Context): Observable<BaseResponse<List<AreaBean>>> {
            return HttpApi.get(UserMallApi::class.java).getAreaTree()
                    .map<BaseResponse<List<AreaBean>>> { areaBeans ->
                        val response = BaseResponse<List<AreaBean>>()
                        response.timestamp = (System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000).toString()
                        response.code = 200
                        response.data = areaBeans
                        val cache = JSON.toJSONString(response)
                        SharedPreferenceUtils.put(context, AREA_CACHE, cache)
                        response
                    }
                    .subscribeOn(Schedulers.io())
        }
    }
}
