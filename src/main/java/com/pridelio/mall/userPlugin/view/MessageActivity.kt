/*
 * Shows a two-tab message screen: a ViewPager holds two fragments, and an XTabLayout is linked to
 * it. Tab titles are restyled by reflection, which reaches the tab's private mView and then its
 * mTextView. initView must run before initData, because initData reads tab 0 from the linked
 * layout.
 */
package com.pridelio.mall.userPlugin.view

import android.graphics.Typeface
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.view.adapter.MessagePageAdapter
import com.pridelio.widget.xtablayout.XTabLayout

class MessageActivity : CommonBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("消息").setToolbarListener(this)
    }

    override fun initView() {
        // The fragment list and the title list are matched by index, so their order must stay the
        // same.
        findViewById<ViewPager>(R.id.vPMessage).adapter = MessagePageAdapter(supportFragmentManager, listOf(UserMessageFragment(), SystemMessageFragment()), listOf("我的消息", "系统消息"))
        findViewById<XTabLayout>(R.id.xtbMessage).setupWithViewPager(findViewById(R.id.vPMessage))

    }

    override fun initData() {
        // The first tab is styled by hand because the listener is attached afterwards and only
        // reacts to later changes.
        setChecked(findViewById<XTabLayout>(R.id.xtbMessage).getTabAt(0), true)
        findViewById<XTabLayout>(R.id.xtbMessage).setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                setChecked(tab, false)
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                setChecked(tab, true)
                tab?.apply {
                    // Selecting a tab also moves the pager to that tab's position.
                    findViewById<ViewPager>(R.id.vPMessage).currentItem = position
                }
            }

        })

    }

    /**
     * Makes the title bold in appcolor when checked, and normal in app_textcolor3 when not. The
     * tab must not be null despite its type, since reading an instance field from null throws.
     * Renamed private fields would throw NoSuchFieldException.
     */
    private fun setChecked(tab: XTabLayout.Tab?, checked: Boolean) {
        val tabClass = XTabLayout.Tab::class.java
        val field = tabClass.getDeclaredField("mView")
        field.isAccessible = true
        val mView = field.get(tab)

        // Reach the tab's title TextView through its private fields
        val textViewField = mView.javaClass.getDeclaredField("mTextView")
        textViewField.isAccessible = true
        val mTextView = textViewField.get(mView) as TextView

        if (checked) {
            mTextView?.setTextColor(resources.getColor(R.color.appcolor))
            mTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mTextView?.setTextColor(resources.getColor(R.color.app_textcolor3))
            mTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        }

    }


}
