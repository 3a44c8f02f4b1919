/*
 * Loads pages of any class from a GET endpoint for Paging 3, using item offsets as keys and
 * converting them to 1-based page numbers for the server. Each load runs the blocking OkHttp call
 * on the IO dispatcher, reads data.list from the JSON reply, decodes each element with Gson, and
 * returns a Page or, on any exception, an Error.
 */
package com.evsatro.http

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagingDataSource<T : Any>(
    val clazz: Class<T>,
    val url: String,
    val httpParams: Map<String, String>? = null
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        // For example, offset 20 with loadSize 10 gives page 2, which is sent as page=3.
        val page = offset / params.loadSize

        try {
            val response = withContext(Dispatchers.IO) {
                // The httpParams map is added after page and size, so it overrides those keys if
                // it repeats them.
                OkHttpUtils.get()
                    .url(url)
                    .headers(CommonUtils.getHeader())
                    .params(
                        mutableMapOf(
                            "page" to "${page + 1}",
                            "size" to "${params.loadSize}"
                        ).apply { putAll(httpParams ?: mapOf()) }
                    )
                    .build().execute().body()?.string()
            }
            val json = JSONObject.parseObject(response)
            val code = json.getInteger("code")

            val jsonArray = json.getJSONObject("data").getJSONArray("list")
            val message = json.getString("message")
            val request_id = json.getString("request_id")

            val list = ArrayList<T>()
            val gson = Gson()
            jsonArray.forEach {
                list.add(
                    gson.fromJson(it.toString(),clazz)
                )
            }

            return LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (list.size >= params.loadSize) offset + list.size else null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    /**
     * A null key makes each refresh start again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
