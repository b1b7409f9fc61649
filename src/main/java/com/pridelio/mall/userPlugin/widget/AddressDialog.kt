/*
 * Runs a three-level province, city and area picker inside a bottom dialog, with one RecyclerView
 * whose adapter is swapped between three AreaAdapter instances and three radio buttons that act as
 * tabs. Each adapter's checkId holds the chosen id at its level, with -1 for none, and each item's
 * c list feeds the next level's adapter. Choosing at one level clears the level below, moves the
 * tab and list forward, and reports the path so far to addressSelectListener. The names it reports
 * are read back from the tab texts, so those texts also hold the selected names. The adapters are
 * built in initView, so no setter may be called before it has run.
 */
package com.pridelio.mall.userPlugin.widget

import android.content.Context
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog

class AddressDialog(context: Context) : CustomBottomSelectDialog(context, R.layout.dialog_address) {

    /**
     * Holds the top level; its checkId is the province id that the city and area setters pass to
     * the listener.
     */
    lateinit var provinceAdapter: AreaAdapter

    lateinit var cityAdapter: AreaAdapter

    lateinit var areaAdapter: AreaAdapter

    /**
     * Told of changes at each level; a level with nothing chosen arrives as id -1 and an empty
     * name.
     */
    var addressSelectListener: AddressSelectListener? = null

    /**
     * Resets the province tab to the prompt text and loads the top level, without touching any
     * checkId already set.
     */
    fun setProvinceBeans(provinceBeans: List<AreaBean>) {
        findViewById<RadioButton>(R.id.rbProvinceName).text = "请选择"
        provinceAdapter.data = provinceBeans
    }

    // An id of -1 clears the selection at that level
    fun setProvinceId(provinceId: Int) {
        // A new id loads that province's children into the city level, while the same id again
        // only reopens the city list. The city list is shown and checkId updated even when no
        // province matches the id.
        if (provinceId != -1 && provinceId != provinceAdapter.checkId) {
            provinceAdapter.data?.find { it.v == provinceId }?.let {
                // Clears the city level before its data is replaced, setting its checkId to -1 and
                // its tab text back to the prompt.
                setCityId(-1)
                cityAdapter.data = it.c
                findViewById<RadioButton>(R.id.rbProvinceName).text = it.n
                addressSelectListener?.onAddressSelect(provinceId, -1, -1, it.n, "", "")
                findViewById<RadioGroup>(R.id.rgArea).check(R.id.rbCityName)
                // Empty text makes the area tab ignore clicks, because its click handler acts only
                // on non-empty text, until a city is chosen and setAreaId puts the prompt back.
                findViewById<RadioButton>(R.id.rbAreaName).text = ""
            }
            provinceAdapter.checkId = provinceId
            findViewById<RecyclerView>(R.id.recArea).adapter = cityAdapter
        } else if(provinceId == -1) {
            addressSelectListener?.onAddressSelect(-1, -1, -1, "", "", "")
            findViewById<RadioButton>(R.id.rbProvinceName).text = "请选择"
            findViewById<RecyclerView>(R.id.recArea).adapter = provinceAdapter
        } else {
            provinceAdapter.checkId = provinceId
            findViewById<RecyclerView>(R.id.recArea).adapter = cityAdapter
        }
    }

    fun setCityId(cityId: Int) {
        if (cityId != -1 && cityId != cityAdapter.checkId) {
            cityAdapter.data?.find { it.v == cityId }?.let {
                // The area level is cleared first, and the area list is filled and its tab checked
                // only when the chosen city has a child list.
                setAreaId(-1)
                if (it.c != null) {
                    addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityId, -1, findViewById<RadioButton>(R.id.rbProvinceName).text.toString(), it.n, "")
                    areaAdapter.data = it.c
                    findViewById<RadioButton>(R.id.rbCityName).text = it.n
                    findViewById<RadioGroup>(R.id.rgArea).check(R.id.rbAreaName)
                }
            }
        } else if(cityId == -1) {
            findViewById<RadioButton>(R.id.rbCityName).text = "请选择"
            addressSelectListener?.onAddressSelect(provinceAdapter.checkId, -1, -1, findViewById<RadioButton>(R.id.rbProvinceName).text.toString(), "", "")
        }
        // Runs for every id, so the area list is shown even for -1 or an unchanged id; when called
        // from setProvinceId, that method then puts the city list back.
        cityAdapter.checkId = cityId
        findViewById<RecyclerView>(R.id.recArea).adapter = areaAdapter
    }
    fun setAreaId(areaId: Int) {
        // Unlike the upper levels, choosing an area leaves the shown list as it is.
        if (areaId != -1 && areaId != areaAdapter.checkId) {
            areaAdapter.data?.find { it.v == areaId }?.let {
                findViewById<RadioGroup>(R.id.rgArea).check(R.id.rbAreaName)
                findViewById<RadioButton>(R.id.rbAreaName).text = it.n
                addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityAdapter.checkId, areaId, findViewById<RadioButton>(R.id.rbProvinceName).text.toString(), findViewById<RadioButton>(R.id.rbCityName).text.toString(), it.n)
            }
        } else if(areaId == -1) {
            findViewById<RadioButton>(R.id.rbAreaName).text = "请选择"
            addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityAdapter.checkId, -1, findViewById<RadioButton>(R.id.rbProvinceName).text.toString(), findViewById<RadioButton>(R.id.rbCityName).text.toString(), "")
        }
        areaAdapter.checkId = areaId
    }

    override fun initView(dialog: CustomBottomSelectDialog) {
        provinceAdapter = AreaAdapter(context)
        cityAdapter = AreaAdapter(context)
        areaAdapter = AreaAdapter(context)
        // One layout manager serves all three adapters, so seekTo can scroll whichever list is
        // shown.
        var layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recArea).apply {
            this.layoutManager = layoutManager
            adapter = provinceAdapter
        }
        findViewById<ImageView>(R.id.ivAddressClose).setOnClickListener { dismiss() }
        // Example: tapping the current province again only reopens the city list, and seekTo
        // scrolls to the city picked before; a new province has reset the city checkId to -1, so
        // no scroll happens.
        provinceAdapter.setItemClickListener { _, position ->
            setProvinceId(provinceAdapter.getItem(position).v)
            seekTo(layoutManager, cityAdapter)
        }

        cityAdapter.setItemClickListener { _, position ->
            setCityId(cityAdapter.getItem(position).v)
            seekTo(layoutManager, areaAdapter)
        }

        areaAdapter.setItemClickListener { _, position ->
            setAreaId(areaAdapter.getItem(position).v)
            seekTo(layoutManager, areaAdapter)
        }

        // The province tab always reopens the top list and rebuilds its text from the checked
        // province, or shows the prompt when checkId is -1.
        findViewById<RadioButton>(R.id.rbProvinceName).setOnClickListener {
            findViewById<RecyclerView>(R.id.recArea).adapter = provinceAdapter
            findViewById<RadioButton>(R.id.rbProvinceName).isChecked = true
            if (provinceAdapter.checkId != -1) {
                findViewById<RadioButton>(R.id.rbProvinceName).text = provinceAdapter.data.find { it.v == provinceAdapter.checkId }?.n
                seekTo(layoutManager, provinceAdapter)
            } else {
                findViewById<RadioButton>(R.id.rbProvinceName).text = "请选择"
            }
        }

        findViewById<RadioButton>(R.id.rbCityName).setOnClickListener {
            if (findViewById<RadioButton>(R.id.rbCityName).text.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.recArea).adapter = cityAdapter
                findViewById<RadioButton>(R.id.rbCityName).isChecked = true
                if (cityAdapter.checkId != -1) {
                    // Replaces the prompt with the chosen city's name, so the tab text stays in
                    // step with checkId.
                    findViewById<RadioButton>(R.id.rbCityName).text = cityAdapter.data.find { it.v == cityAdapter.checkId }?.n
                    seekTo(layoutManager, cityAdapter)
                } else {
                    findViewById<RadioButton>(R.id.rbCityName).text = "请选择"
                }
            }
        }

        findViewById<RadioButton>(R.id.rbAreaName).setOnClickListener {
            if (findViewById<RadioButton>(R.id.rbAreaName).text.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.recArea).adapter = areaAdapter
                findViewById<RadioButton>(R.id.rbAreaName).isChecked = true
                if (areaAdapter.checkId != -1) {
                    findViewById<RadioButton>(R.id.rbAreaName).text = areaAdapter.data.find { it.v == areaAdapter.checkId }?.n
                    seekTo(layoutManager, areaAdapter)
                } else {
                    findViewById<RadioButton>(R.id.rbAreaName).text = "请选择"
                }
            }
        }
    }

    // Scrolls the list to the adapter's currently checked item, if any
    private fun seekTo(layoutManager: LinearLayoutManager, adapter: AreaAdapter) {
        // indexOfFirst gives -1 when no item carries checkId, such as after a level was cleared to
        // -1, and then the list is not scrolled.
        val position = adapter.data.indexOfFirst { it.v == adapter.checkId }
        if (position != -1) {
            layoutManager.scrollToPosition(position)
        }
    }

    interface AddressSelectListener {
        /**
         * Ids and names come in province, city, area order; names are taken from the tab texts,
         * not from the beans.
         */
        fun onAddressSelect(provinceId: Int, cityId: Int, areaId: Int, provinceName: String, cityName: String, areaName: String)
    }
}
