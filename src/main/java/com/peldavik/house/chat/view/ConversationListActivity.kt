/*
 * Screen that hosts ConversationListFragment in the flContent container below a TopBarSimple whose
 * left icon acts as the back button. initData adds the fragment only when the container is still
 * empty.
 */
package com.peldavik.house.chat.view

import com.peldavik.chatuikit.conversationlist.ConversationListFragment
import com.peldavik.house.R
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple

class ConversationListActivity : BaseActivity() {

    private lateinit var tbSimple: TopBarSimple

    override fun getLayoutResId(): Int = R.layout.activity_conversation_list2
    override fun initData() {
        // After a configuration change the fragment manager restores the fragment it added before,
        // so this check keeps a second copy from being stacked in flContent.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            val fragment = ConversationListFragment.newInstance(100, null);
            supportFragmentManager.beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    override fun initView() {
        tbSimple = findViewById(R.id.tbSimple)
        tbSimple.setOnIconClickListener(object :TopBarSimple.IconClickListener{
            override fun onIconLeftClick() {
                onBackPressed()
            }

            override fun onIconRightClick() {
            }
        })

    }
}
