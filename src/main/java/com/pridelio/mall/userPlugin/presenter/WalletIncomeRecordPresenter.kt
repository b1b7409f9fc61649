/*
 * Feeds BaseListPresenter pages of income records, taking them from a source chosen by the view's
 * type, and loads the income total. Type 0 requests the share-profit list, and any other type
 * requests the income-record list with that type passed through. Each item is wrapped in an
 * IncomeBaseBean tagged 0 or 1, and the page is rebuilt around the wrapped items so that one
 * IncomeBaseBean list can hold both kinds. incomeCount is a separate call that reports to the view
 * only on success.
 */
package com.pridelio.mall.userPlugin.presenter

import android.text.TextUtils
import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.UserMallApi
import com.pridelio.mall.http.bean.BasePageResponse
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.request.IncomeRecordRequest
import com.pridelio.mall.http.bean.request.ShareProfitParam
import com.pridelio.mall.userPlugin.IView.WalletIncomeRecordView
import com.pridelio.mall.userPlugin.model.IncomeBaseBean
import io.reactivex.Observable

class WalletIncomeRecordPresenter(view: WalletIncomeRecordView) : BaseListPresenter<IncomeBaseBean<*>, WalletIncomeRecordView>(view) {

    /**
     * Builds the request for the given page; isLoadMore is not used. For example, view.type 2
     * sends IncomeRecordRequest(page, 2) and still tags every item 1, because the tag only
     * separates the share-profit source from all the others.
     */
    override fun getListObservable(page: Int, isLoadMore: Boolean): Observable<out IPageResponse<IncomeBaseBean<*>>> {

        return when (view.type) {

            0 -> {

                // Sends an empty string, the page, 10 and the view's mifansType in the
                // share-profit request.
                HttpApi.get(UserMallApi::class.java)
                        .shareProfitList(ShareProfitParam("", page, 10,view.mifansType))
                        .map({

                            // Copies timestamp, otherResult, message and code, so the list base
                            // class sees the same status as the server response.
                            val basePageResponse = BasePageResponse<IncomeBaseBean<*>>()
                            basePageResponse.timestamp = it.timestamp;
                            basePageResponse.otherResult = it.otherResult
                            basePageResponse.message = it.message
                            basePageResponse.code = it.code;

                            val pageBean = it.data;

                            // With no data, the rebuilt response is returned with its data unset;
                            // an empty server list gives an empty page.
                            if (null != pageBean) {

                                val items = pageBean.list.map {

                                    val incomeBaseBean = IncomeBaseBean<Any>();
                                    incomeBaseBean.type = 0
                                    incomeBaseBean.data = it

                                    incomeBaseBean

                                }.toMutableList<IncomeBaseBean<*>>()

                                // Count, page count, page number and page size are copied
                                // unchanged, so only the item type differs from the server page.
                                val incomePage = PageBean<IncomeBaseBean<*>>()
                                incomePage.list = items
                                incomePage.count = pageBean.count
                                incomePage.pageCount = pageBean.pageCount
                                incomePage.pageNo = pageBean.pageNo
                                incomePage.pageSize = pageBean.pageSize

                                basePageResponse.data = incomePage

                            }
                            basePageResponse
                        })

            }
            else -> {

                HttpApi.get(UserApi::class.java)
                        .getIncomeRecord(IncomeRecordRequest(page, view.type))

                        .map({

                            val basePageResponse = BasePageResponse<IncomeBaseBean<*>>()
                            basePageResponse.timestamp = it.timestamp;
                            basePageResponse.otherResult = it.otherResult
                            basePageResponse.message = it.message
                            basePageResponse.code = it.code;

                            val pageBean = it.data;

                            if (null != pageBean) {

                                val items = pageBean.list.map {

                                    val incomeBaseBean = IncomeBaseBean<Any>();
                                    // Tag 1 marks every item that comes from the income-record
                                    // source.
                                    incomeBaseBean.type = 1
                                    incomeBaseBean.data = it

                                    incomeBaseBean

                                }.toMutableList<IncomeBaseBean<*>>()

                                val incomePage = PageBean<IncomeBaseBean<*>>()
                                incomePage.list = items
                                incomePage.count = pageBean.count
                                incomePage.pageCount = pageBean.pageCount
                                incomePage.pageNo = pageBean.pageNo
                                incomePage.pageSize = pageBean.pageSize

                                basePageResponse.data = incomePage

                            }
                            basePageResponse
                        })
            }
        }
    }


    fun incomeCount() {
        addApiCallback(
                HttpApi.get(UserApi::class.java).incomeCount,
                object : ApiCallback<String> {
                    override fun onFailure(code: Int, msg: String?) {
                    }

                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: String?) {
                        // A null or empty total is shown as "0"; onFailure is empty, so a failure
                        // leaves the view unchanged.
                        var income = if (TextUtils.isEmpty(model)) {
                            "0"
                        } else {
                            model!!;
                        }
                        view.loadIncomeCount(income)
                    }


                })

    }
}
